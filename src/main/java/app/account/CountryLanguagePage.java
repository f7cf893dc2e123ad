/*
 * Builds a form with two spinners where the user picks a country and then a language, and turns
 * the pair into a locale tag. createView inflates the layout, fills the country spinner and only
 * then wires listeners, so binding must exist before either helper runs. The country listener sets
 * one of four boolean binding properties for each special country and swaps the language list.
 * saveLanguage later reads those same properties to pick the tag, so the two methods must stay in
 * step. Both listeners share resetPending as the completion state.
 */
package app.account;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingUtil;

import app.util.LaunchDarklyFlags;

import app.databinding.FilterSpinnerBinding;

import app.mvp.BaseFormDelegate;

public class CountryLanguagePage extends BaseFormDelegate<AccountCreatePresenter> implements AccountCreatePresenter.AccountCreateScreen {

	public FilterSpinnerBinding binding;

	public CountryLanguagePage(Activity activity) {
		super(activity);
	}

	@Override
	public View createView() {
		// Inflated without a parent and not attached. The root view is what createView returns.
		binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.unsupported_country_language, null, false);
		loadCountries();
		bindListeners();
		return binding.getRoot();
	}

	// load country array
	public final void loadCountries() {
		// Position 0 of this array is taken as a placeholder: the country listener ignores it and
		// clears only the complete flag (resetPending), which shows Continue.
		String[] listData = getActivity().getResources().getStringArray(R.array.tuki_supported_country_array);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.unsupported_country_list_item, listData);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		binding.sortSpinner.setAdapter(adapter);
		// Starts with the Canada flag off. The other three country flags are not set here.
		binding.setSortAscending(false);

	}

	// UI Interactions
	public final void bindListeners() {
		binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
				// Each real selection first clears all four country flags, so at most the one
				// matching branch below leaves a flag set. For example, picking Finland after
				// Canada leaves only showAll true.
				if (position > 0) {
					binding.setSortAscending(false);
					binding.setFilterEnabled(false);
					binding.setShowAll(false);
					binding.setCompact(false);
					// Countries are matched by display text, ignoring case, so these branches
					// depend on the exact strings in the country array resource. A label that
					// differs falls into the final else.
					if (adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("Canada")) {
						binding.setSortAscending(true);
						binding.setResetPending(false);
						String[] listData = getActivity().getResources().getStringArray(R.array.unsupported_language_list);
						ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.unsupported_country_list_item, listData);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						binding.categorySpinner.setAdapter(adapter);
					} else if (adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("Puerto Rico")) {
						binding.setFilterEnabled(true);
						binding.setResetPending(false);
						String[] listData = getActivity().getResources().getStringArray(R.array.prsupported_language_list);
						ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.unsupported_country_list_item, listData);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						binding.categorySpinner.setAdapter(adapter);
					}else if (adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("Finland")) {
						binding.setShowAll(true);
						binding.setResetPending(false);
						String[] listData = getActivity().getResources().getStringArray(R.array.fi_supported_language_array);
						ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.unsupported_country_list_item, listData);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						binding.categorySpinner.setAdapter(adapter);
					}
					else if (adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("Germany") || adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("Deutschland")) {
						binding.setCompact(true);
						binding.setResetPending(false);
						String[] listData = getActivity().getResources().getStringArray(R.array.de_supported_language_array);
						ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.unsupported_country_list_item, listData);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						binding.categorySpinner.setAdapter(adapter);
					}else {
						// Any other country clears all four country flags, resets the language
						// spinner to its first entry and marks the choice complete.
						binding.setSortAscending(false);
						binding.setFilterEnabled(false);
						binding.setShowAll(false);
						binding.setCompact(false);
						binding.categorySpinner.setSelection(0);
						binding.setResetPending(true);
					}
				}else {
					binding.setResetPending(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		// A real language choice (position above 0) completes the choice. The placeholder at 0 clears it.
		binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
				if (position > 0) {
					binding.setResetPending(true);
				} else {
					binding.setResetPending(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Continue visibility is read from the flag once, when listeners are bound. A later change
		// to the flag does not update the button here.
		if(LaunchDarklyFlags.isContinueVisible()) {
			binding.applyButton.setVisibility(View.VISIBLE);
		} else {
			binding.applyButton.setVisibility(View.GONE);
		}
		// Method references bind both buttons to this instance's handlers.
		binding.applyButton.setOnClickListener(this::onContinueClicked);
		binding.clearIcon.setOnClickListener(this::onBackClicked);
	}

	// Event handlers
	private void onBackClicked(View v) {
		getActivity().onBackPressed();
	}

	private void onContinueClicked(View v) {
		// Continue does nothing unless the enabled flag is on at click time. Visibility and
		// enablement are checked separately.
		if(LaunchDarklyFlags.isContinueEnabled()) {
			saveLanguage();
		}
	}

	// Maps the selected country and language to a locale tag
	public final void saveLanguage() {
		String language;
		// Flags: sortAscending Canada, filterEnabled Puerto Rico, showAll Finland, compact Germany.
		if(binding.isFilterEnabled()) {
			// Only an entry reading English yields the en- tag. Every other entry in the language
			// list yields the local tag. For example, Puerto Rico with a non-English entry
			// selected gives es-PR.
			language = binding.categorySpinner.getSelectedItem().toString().equalsIgnoreCase("English") ? "en-PR" : "es-PR";
		} else if(binding.isSortAscending()){
			language = binding.categorySpinner.getSelectedItem().toString().equalsIgnoreCase("English") ? "en-CA" : "fr-CA";
		}else if(binding.isShowAll()){
			language = binding.categorySpinner.getSelectedItem().toString().equalsIgnoreCase("English") ? "en-FI" : "fi-FI";
		}else if(binding.sortSpinner.getSelectedItem().equals("United Kingdom")) {
			language = "en-GB";
		} else if(binding.sortSpinner.getSelectedItem().equals("Republic of Ireland")) {
			language = "en-IE";
		} else {
			// Germany reaches this point with compact set. Any other country left unmatched
			// falls through to "en-US".
			if(binding.isCompact()) {
				language = binding.categorySpinner.getSelectedItem().toString().equalsIgnoreCase("English") ? "en-DE" : "de-DE";
			} else {
				language = "en-US";
			}
		}
		// The tag goes to the presenter, which shows it through the navigator as an account
		// message.
		getPresenter().showMessage(language);
	}
}
