/*
 * Drives an account screen with two tabs: a profile form (names, phone, postal code, country,
 * birthday) and a preferences panel (language, email opt-in, biometric, notification and location
 * toggles). The two tab layouts are inflated once in createView and swapped into one container by
 * selectTab, so both keep their state while hidden. onStart fills the fields from the presenter
 * and then attaches text watchers and spinner listeners, so the initial fill does not count as an
 * edit. Watchers, focus changes and spinner picks validate input and enable the submit or save
 * buttons. Submitting passes the collected values and the current tab mode to the presenter, which
 * reports back through the ProfileFormView callbacks. A country change to or from PR first shows a
 * sign-out pop-up.
 */
package app.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import auth.MsalAuthHelper;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;

import app.databinding.CartSummaryBinding2;
import app.databinding.CheckoutFormBinding2;
import app.databinding.PairTextBinding;
import app.databinding.SettingsBinding2;
import app.databinding.ToggleSwitchBinding;

import logging.Logger;

import app.mvp.BaseDialogView;

import app.storelocator.AccessibleDialogWrapper;

import app.ui.ProgressDialog;

import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.KeyboardUtils;
import app.util.LocaleUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CustomerProfileFragment extends BaseDialogView<AccountProfilePresenter> implements AccountProfilePresenter.ProfileFormView {

    /**
     * Bindings for the two tab layouts; both are created in createView and swapped into the root's
     * itemsLayout by selectTab.
     */
    private CheckoutFormBinding2 profileBinding = null;
    private SettingsBinding2 preferenceBinding = null;
    /**
     * First field that failed validation in the current pass; the "next" click resets it to null
     * before validating and focuses it afterwards.
     */
    private EditText firstInvalidField;
    private CartSummaryBinding2 rootBinding;
    private ToggleSwitchBinding optInBinding;
    private AccessibleDialogWrapper logoutDialog;
    /**
     * Country code sent with the profile; onStart overwrites it and the country spinner listener
     * updates it on each pick.
     */
    private String country = "US";
    /**
     * Pending biometric choice as read by the presenter through getBiometricStatus: 1 means
     * enabled and -1 not set, starting from the stored value.
     */
    private int biometricStatus = -1;
    /**
     * Starts true and is set true again on every phone edit; onPhoneFocusChanged passes it to
     * validatePhone as ignoreRequireDigits.
     */
    private boolean formChanged = true;
    /**
     * Set once the user clicks the biometric toggle; isBiometricSupported returns it.
     */
    private boolean biometricTouched = false;
    private String languageTag;
    /**
     * Set by several presenter callbacks below; showError reverts the opt-in toggle only when it
     * holds NOTIFICATION.
     */
    private ProfileField activeField;
    private ProgressDialog loadingDialog;
    private TextWatcher firstNameWatcher;
    private TextWatcher lastNameWatcher;
    private TextWatcher phoneWatcher;
    private TextWatcher zipWatcher;
    /**
     * Country at the time onStart ran, kept to detect a country change and whether that change
     * involves PR.
     */
    private String initialCountry;
    private String currentHeader;
    private final String appChannel = "MobileAppAndroid";
    /**
     * Birthday as MM/DD/YYYY, or empty when unset or incomplete; while it stays null
     * setSubmitEnabled keeps the submit button disabled.
     */
    private String birthdate;
    private boolean birthdayTouched = false;
    private final static Character HYPHEN = '-';
    private final static Character SPACE = ' ';

    private ProfileAnalytics analytics = new ProfileAnalytics();

    /**
     * Tab modes; selectTab also uses them as indexes into its list of header strings, so
     * PROFILE_MODE must stay 0 and PREFERENCE_MODE 1.
     */
    final int PROFILE_MODE = 0;
    final int PREFERENCE_MODE = 1;


    private int currentMode = PROFILE_MODE;
    private ArrayAdapter<String> dayAdapter;

    public CustomerProfileFragment(Activity activity) {
        super(activity);
    }

    /**
     * Clears any named watchers left on the fields, since onStart adds them again after filling
     * the inputs. Both action buttons start disabled. The country flags come from comparing the
     * presenter's getEmailAddress value with "CA" and "PR", the same value onStart uses as the
     * country code. executePendingBindings applies the binding variables at once, so the first
     * frame already shows them.
     */
    @Override
    public void onViewCreated() {
        super.onViewCreated();
        initWatchers();
        bindFocusListeners();
        removeTextWatchers();
        optInBinding.toggleSwitch.setText(null);
        optInBinding.toggleSwitch.setTextOff(null);
        optInBinding.toggleSwitch.setTextOn(null);
        optInBinding.toggleSwitch.setOnCheckedChangeListener(null);
        setSubmitEnabled(false);
        setPreferenceSaveEnabled(false);
        profileBinding.setChecked("CA".equalsIgnoreCase(getPresenter().getEmailAddress()));
        profileBinding.setPuertoRico("PR".equalsIgnoreCase(getPresenter().getEmailAddress()));
        profileBinding.setSubmitListener(clickListener);
        preferenceBinding.setClickListener(clickListener);
        profileBinding.linkText.setPaintFlags(profileBinding.linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        profileBinding.executePendingBindings();

    }

    /**
     * Creates each watcher only when missing, so removeTextWatchers and addTextWatchers work on
     * the same instances each time.
     */
    private void initWatchers() {
        if (firstNameWatcher == null) {
            firstNameWatcher = new NameTextWatcher(profileBinding.firstNameInput);
        }
        if (lastNameWatcher == null) {
            lastNameWatcher = new NameTextWatcher(profileBinding.lastNameInput);
        }
        if (phoneWatcher == null) {
            phoneWatcher = new PhoneTextWatcher(profileBinding.phoneInput);
        }
        if (zipWatcher == null) {
            zipWatcher = new PostalCodeWatcher();
        }
    }

    /**
     * Each field is validated when it loses focus with userVisible true, so analytics events are
     * sent on leaving a field rather than on every keystroke.
     */
    private void bindFocusListeners() {
        profileBinding.firstNameInput.setOnFocusChangeListener(((v, hasFocus) -> onNameFocusChanged(v, hasFocus)));
        profileBinding.lastNameInput.setOnFocusChangeListener(((v, hasFocus) -> onLastNameFocusChanged(v, hasFocus)));
        profileBinding.phoneInput.setOnFocusChangeListener(((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus)));
        profileBinding.postalCodeInput.setOnFocusChangeListener(((v, hasFocus) -> onZipFocusChanged(v, hasFocus)));
        profileBinding.postalCodeInput.setOnEditorActionListener((v, i, e) -> onZipEditorAction(v, i, e));

    }

    private void onNameFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            validateFirstName(true);
        }
    }

    private void onLastNameFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            validateLastName(true);
        }
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            validatePhone(true, formChanged);
        }
    }

    private void onZipFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            validateZip(true);
        }
    }

    /**
     * Returns false on both paths so the keyboard still performs its default Done handling after
     * the postal code is validated.
     */
    private boolean onZipEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateZip(true);
            return false;
        }
        return false;
    }

    /**
     * Empty input counts as valid and skips the presenter check. On an invalid value the binding's
     * valid flag is set true, the error text is shown, and the field is recorded as first invalid
     * only when no earlier field was. An analytics state event is sent only when userVisible is
     * true. The valid path clears the flag and flushes bindings.
     */
    private boolean validateZip(boolean userVisible) {
        if (!StringUtils.isNullOrEmpty(profileBinding.postalCodeInput.getText().toString())) {
            // getVisible is the same binding flag that makes PostalCodeWatcher insert a space, so
            // formatting and validation both follow it.
            boolean isValidZip = getPresenter().isValidPostalCode(profileBinding.postalCodeInput.getText().toString(), profileBinding.getVisible());
            if (!isValidZip) {
                if (firstInvalidField == null) {
                    firstInvalidField = profileBinding.postalCodeInput;
                }
                profileBinding.setValid(true);
                String error = getActivity().getString(R.string.info_edit_invalid_field);
                profileBinding.zipErrorText.setText(R.string.info_edit_invalid_field);
                if (userVisible) {
                    if (!TextUtils.isEmpty(error)) {
                        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, getPresenter().getAnalyticsManager(), "account", "account:customer profile", "account:customer profile", profileBinding.zipErrorText.getText().toString(), "");
                    }
                }
                return false;
            }
        }
        profileBinding.setValid(false);
        profileBinding.executePendingBindings();
        return true;
    }


    /**
     * Refreshes the error indicators of all four inputs; onStart calls it after filling them so
     * saved values that are invalid show their indicators straight away.
     */
    private void updateFieldIndicators() {
        updateFieldIndicator(profileBinding.firstNameInput);
        updateFieldIndicator(profileBinding.lastNameInput);
        updateFieldIndicator(profileBinding.phoneInput);
        updateFieldIndicator(profileBinding.postalCodeInput);
    }

    private void updateFieldIndicator(EditText view) {
        switch (view.getId()) {
            case R.id.first_name:
                // The error indicator is shown when the value is invalid, and the same pattern holds
                // for every field below.
                if (!getPresenter().isNonBlank(view.getText().toString())) {
                    profileBinding.firstNameError.setVisibility(View.VISIBLE);
                } else {
                    profileBinding.firstNameError.setVisibility(View.GONE);
                }
                break;
            case R.id.last_name:
                if (!getPresenter().isNonBlank(view.getText().toString())) {
                    profileBinding.lastNameError.setVisibility(View.VISIBLE);
                } else {
                    profileBinding.lastNameError.setVisibility(View.GONE);
                }
                break;
            case R.id.phone:
                // The phone indicator uses the presenter's isValidPostalCodeForCountry, the same
                // check as validatePhone, so the icon and the error text agree.
                if (!getPresenter().isValidPostalCodeForCountry(view.getText().toString())) {
                    profileBinding.phoneError.setVisibility(View.VISIBLE);
                } else {
                    profileBinding.phoneError.setVisibility(View.GONE);
                }
                break;
            case R.id.zipcode:
                if (!getPresenter().isValidPostalCode(view.getText().toString(), profileBinding.getVisible())) {
                    profileBinding.zipError.setVisibility(View.VISIBLE);
                } else {
                    profileBinding.zipError.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Inflates the root layout and both tab layouts. The tabs get itemsLayout as parent for their
     * layout params but are not attached, because selectTab adds exactly one of them. The profile
     * tab is selected before its click handlers are bound. The reset-password row is shown only
     * when its feature flag is on, and the biometric row only when the device can use biometrics.
     * Clearing the switch texts hides their on and off labels.
     */
    @Override
    public View createView() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        rootBinding = DataBindingUtil.inflate(layoutInflater, R.layout.info_edit, null, false);
        profileBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.customer_profile, rootBinding.itemsLayout, false);
        preferenceBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.customer_preference, rootBinding.itemsLayout, false);
        profileBinding.setEditable(true);
        preferenceBinding.labelF.setVisibility(View.GONE);
        preferenceBinding.setEnabled(false);
        preferenceBinding.setExpanded(false);
        profileBinding.setRequired(false);
        profileBinding.setSaveAddress(false);
        if (LaunchDarklyFlags.isResetPasswordEnabled()) {
            profileBinding.resetPasswordRow.setVisibility(View.VISIBLE);
            profileBinding.resetPasswordSeparator.setVisibility(View.VISIBLE);
        } else {
            profileBinding.resetPasswordRow.setVisibility(View.GONE);
            profileBinding.resetPasswordSeparator.setVisibility(View.GONE);
        }

        selectProfileTab();

        bindTabClicks();

        optInBinding = preferenceBinding.switchBar;

        loadingDialog = new ProgressDialog(getActivity());
        // Seeds the pending biometric choice from storage, so getBiometricStatus reports the
        // stored value until the user confirms a change.
        biometricStatus = getPresenter().getStorage().isBiometricRequired();
        setupCountryAdapter();
        setupSpinners();
        if (CartUtils.canUseBiometric(getActivity())) {
            preferenceBinding.rowContainer.setVisibility(View.VISIBLE);
            preferenceBinding.toggleA.setText(null);
            preferenceBinding.toggleA.setTextOff(null);
            preferenceBinding.toggleA.setTextOn(null);
            // The toggle is checked only when storage holds 1; any other stored value shows it
            // unchecked.
            preferenceBinding.toggleA.setChecked(getPresenter().getStorage().isBiometricRequired() == 1);
            preferenceBinding.toggleA.setOnClickListener((v) -> onBiometricToggleClick(v));
        } else {
            preferenceBinding.rowContainer.setVisibility(View.GONE);
        }
        preferenceBinding.toggleC.setText(null);
        preferenceBinding.toggleC.setTextOff(null);
        preferenceBinding.toggleC.setTextOn(null);
        preferenceBinding.toggleC.setOnClickListener((v) -> openNotificationSettings(v));
        preferenceBinding.toggleB.setText(null);
        preferenceBinding.toggleB.setTextOff(null);
        preferenceBinding.toggleB.setTextOn(null);
        preferenceBinding.toggleB.setOnClickListener((v) -> openAppSettings(v));
        return rootBinding.getRoot();

    }

    /**
     * A dialog opens only when the toggle now differs from storage: stored 1 and now unchecked, or
     * stored -1 and now checked. Any other click, such as returning the toggle to its stored
     * state, resets biometricStatus to the stored value without a dialog.
     */
    private void onBiometricToggleClick(View v) {
        biometricTouched = true;
        if (getPresenter().getStorage().isBiometricRequired() == 1 && !preferenceBinding.toggleA.isChecked()) {
            getPresenter().trackBiometricModalView();
            showBiometricDialog();
        } else if (getPresenter().getStorage().isBiometricRequired() == -1 && preferenceBinding.toggleA.isChecked()) {
            getPresenter().trackBiometricModalView();
            showBiometricDialog();
        } else {
            biometricStatus = getPresenter().getStorage().isBiometricRequired();
        }
    }

    /**
     * Opens the system app-details screen for this package; the toggleB state is read back from
     * the location permission in showLoading.
     */
    private void openAppSettings(View v) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        getActivity().startActivity(intent);
    }

    /**
     * The loading dialog is shown before leaving for the system notification screen and stays up
     * until dismissDialog, onDialogClosed, showError or the matching branch of showEditForm
     * dismisses it.
     */
    private void openNotificationSettings(View v) {
        loadingDialog.show();
        Intent i = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());
        getActivity().startActivity(i);
    }

    /**
     * The adapter shows the display names; setupSpinners maps a picked position to a code from a
     * second array, so both resource arrays must list countries in the same order.
     */
    private void setupCountryAdapter() {
        List<String> countryArrayList = Arrays.asList(getCountryList());
        CountryAdapter countryAdapter = new CountryAdapter(getActivity(), countryArrayList);
        profileBinding.countrySpinner.setAdapter(countryAdapter);
    }

    private void bindTabClicks() {
        rootBinding.taxRow.setOnClickListener((v) -> onProfileTabClick(v));
        rootBinding.discountRow.setOnClickListener((v) -> onPreferencesTabClick(v));
    }

    /**
     * The first analytics argument is the page being left and the second the target tab. For
     * example, clicking profile while on preferences sends ("account:customer preferences",
     * "profile").
     */
    private void onProfileTabClick(View v) {
        if (currentMode == PREFERENCE_MODE) {
            analytics.trackAccountAction(getPresenter().getAnalyticsManager(), "account:customer preferences", "profile");
        } else {
            analytics.trackAccountAction(getPresenter().getAnalyticsManager(), "account:customer profile", "profile");
        }
        currentMode = PROFILE_MODE;
        selectTab(PROFILE_MODE);
    }

    private void onPreferencesTabClick(View v) {
        if (currentMode == PROFILE_MODE) {
            analytics.trackAccountAction(getPresenter().getAnalyticsManager(), "account:customer profile", "preferences");
        } else {
            analytics.trackAccountAction(getPresenter().getAnalyticsManager(), "account:customer preferences", "preferences");
        }
        currentMode = PREFERENCE_MODE;
        selectTab(PREFERENCE_MODE);
    }

    /**
     * Switches to the preferences tab without sending the tab-click analytics action;
     * showBiometricSetup reaches it too.
     */
    @Override
    public void showNotificationsPrompt() {
        currentMode = PREFERENCE_MODE;
        selectTab(PREFERENCE_MODE);
    }

    private void selectProfileTab() {
        selectTab(PROFILE_MODE);
    }

    /**
     * Sets currentHeader from the header list on first use and then to the selected tab's header.
     * The divider swap marks the active tab, and the content swap replaces whatever is in
     * itemsLayout. Any mode other than the two constants changes neither the dividers nor the
     * content.
     */
    private void selectTab(int mode) {
        List<String> tabs = new ArrayList<>();
        tabs.add(getActivity().getString(R.string.customer_profile_header));
        tabs.add(getActivity().getString(R.string.customer_preference_header));
        if (currentHeader == null) {
            currentHeader = tabs.get(PROFILE_MODE);
        }
        showTab(mode);
        switch (mode) {
            case PROFILE_MODE:
                showProfileContent();
                break;
            case PREFERENCE_MODE:
                showPreferencesContent();
                break;
            default:
                break;
        }
        currentHeader = tabs.get(mode);
    }

    /**
     * Profile shows only the bottom divider, preferences only the top one; INVISIBLE rather than
     * GONE keeps the row height the same.
     */
    private void showTab(int mode) {
        switch (mode) {
            case PROFILE_MODE:
                rootBinding.divider.setVisibility(View.INVISIBLE);
                rootBinding.bottomDivider.setVisibility(View.VISIBLE);
                break;

            case PREFERENCE_MODE:
                rootBinding.bottomDivider.setVisibility(View.INVISIBLE);
                rootBinding.divider.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showProfileContent() {
        // removeAllViews first, since a view can have only one parent and the other tab may be
        // attached.
        rootBinding.itemsLayout.removeAllViews();
        rootBinding.itemsLayout.addView(profileBinding.getRoot());
        analytics.trackAccountState(getPresenter().getAnalyticsManager(), "account:customer profile");
    }

    private void showPreferencesContent() {
        rootBinding.itemsLayout.removeAllViews();
        rootBinding.itemsLayout.addView(preferenceBinding.getRoot());
        analytics.trackAccountState(getPresenter().getAnalyticsManager(), "account:customer preferences");
    }


    /**
     * Wires the country spinner and the language spinner. Each country pick updates the country
     * code and languageTag, loads that country's language list into the language spinner, and sets
     * the profile and preference binding flags. Setting the language spinner's selection fires its
     * own listener, which sets languageTag again from the country and the position.
     */
    private void setupSpinners() {

        profileBinding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the code array, not the shown names; for example picking the
                // third name yields the third code.
                country = getUnsupportedCountryCodes()[position];

                languageTag = getPresenter().getLocaleForCountry(country);
                // The branch is chosen by the shown name compared with the Canada, PR, FI and DE
                // resource strings, so the resource text and the adapter entries must match,
                // ignoring case.
                if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.canada_country))) {
                    ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(getActivity(), R.layout.account_country_list_item, getUnsupportedCaLanguagesList());
                    languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    preferenceBinding.spinner.setAdapter(languageAdapter);
                    preferenceBinding.setExpanded(true);
                    profileBinding.setChecked(true);
                    profileBinding.setEditable(false);
                } else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.pr_country))) {
                    ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(getActivity(), R.layout.account_country_list_item, getPrLanguageList());
                    languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    preferenceBinding.spinner.setAdapter(languageAdapter);
                    preferenceBinding.setEnabled(true);
                    preferenceBinding.setExpanded(false);
                    profileBinding.setPuertoRico(true);
                    profileBinding.setChecked(false);
                    profileBinding.setEditable(false);
                } else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.fi_country))) {
                    if (getActivity() != null) {
                        ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(getActivity(), R.layout.account_country_list_item, getFiLanguageList());
                        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        preferenceBinding.spinner.setAdapter(languageAdapter);
                        preferenceBinding.setEnabled(true);
                        preferenceBinding.setExpanded(false);
                        profileBinding.setPuertoRico(true);
                        profileBinding.setChecked(false);
                        profileBinding.setEditable(false);
                    }
                } else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.de_country))) {
                    if (getActivity() != null) {
                        ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(getActivity(), R.layout.account_country_list_item, getDeLanguageList());
                        languageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        preferenceBinding.spinner.setAdapter(languageAdapter);
                        preferenceBinding.setEnabled(true);
                        preferenceBinding.setExpanded(false);
                        profileBinding.setPuertoRico(true);
                        profileBinding.setChecked(false);
                        profileBinding.setEditable(false);
                    }
                } else {
                    profileBinding.setChecked(false);
                    profileBinding.setPuertoRico(false);
                    preferenceBinding.setExpanded(false);
                    preferenceBinding.setEnabled(false);
                    preferenceBinding.spinner.setSelection(0);

                    if (country.equalsIgnoreCase("IE")) {
                        languageTag = "en-IE";
                    } else {
                        languageTag = "en-GB";
                    }
                }
                String langPreference = getPresenter().getLanguagePreference();
                // Selects the second language entry when the stored preference is one of the
                // listed non-English tags, and the first otherwise.
                if (langPreference.equalsIgnoreCase("fr") || langPreference.equalsIgnoreCase("fr-CA") || langPreference.equalsIgnoreCase("es") || langPreference.equalsIgnoreCase("es-PR")|| langPreference.equalsIgnoreCase("fi-FI")|| langPreference.equalsIgnoreCase("de-DE")) {
                    preferenceBinding.spinner.setSelection(1);
                } else {
                    preferenceBinding.spinner.setSelection(0);
                }
                // Only a change away from the starting country enables submit; picking the
                // starting country again does not disable it.
                if (getPresenter().isValueChanged(initialCountry, country)) {
                    setSubmitEnabled(true);
                }
                // A country change to or from PR sets the agreed flag and shows the sign-out
                // pop-up's profile-page error when the presenter supplies one; submitForm then
                // takes the sign-out path.
                if (getPresenter().isValueChanged(initialCountry, country) && getPresenter().isPuertoRicoInvolved(initialCountry, country)) {
                    profileBinding.setAgreed(true);
                    if (getPresenter() != null && getPresenter().getSignOutPopUp() != null && getPresenter().getSignOutPopUp().getProfilePageError() != null) {
                        profileBinding.profilePageErrorText.setText(getPresenter().getSignOutPopUp().getProfilePageError());
                    }
                } else {
                    profileBinding.setAgreed(false);
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        preferenceBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Maps position 0 to the English tag and any other position to the local one for PR,
            // FI and DE; any other country falls to the en-CA and fr-CA pair. Save is enabled only
            // when the presenter reports a difference from the stored preference; it is never
            // disabled here.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (country.equalsIgnoreCase("PR")) {
                    if (position == 0) {
                        languageTag = "en-PR";
                    } else {
                        languageTag = "es-PR";
                    }
                } else if (country.equalsIgnoreCase("FI")) {

                    if (position == 0) {
                        languageTag = "en-FI";
                    } else {
                        languageTag = "fi-FI";
                    }
                } else if (country.equalsIgnoreCase("DE")) {
                    if (position == 0) {
                        languageTag = "en-DE";
                    } else {
                        languageTag = "de-DE";
                    }
                } else {
                    if (position == 0) {
                        languageTag = "en-CA";
                    } else {
                        languageTag = "fr-CA";
                    }
                }
                String language = getPresenter().getLanguagePreference();
                if (getPresenter().isLanguageChanged(language, languageTag)) {
                    setPreferenceSaveEnabled(true);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Getters for the string arrays that fill the country and language spinners; each reads
     * resources from the activity.
     */
    protected String[] getPrLanguageList() {
        return getActivity().getResources().getStringArray(R.array.unsupported_pr_language_list_customer_profile);
    }

    public String[] getDeLanguageList() {
        return getActivity().getResources().getStringArray(R.array.de_supported_language_list);
    }

    protected String[] getFiLanguageList() {
        return getActivity().getResources().getStringArray(R.array.fi_supported_language_list);
    }

    private String[] getCountryList() {
        return getActivity().getResources().getStringArray(R.array.tuki_country_list_customer_profile);
    }

    /**
     * Country codes indexed in step with the names from getCountryList; both the spinner listener
     * and findCountryIndex depend on that alignment.
     */
    private String[] getUnsupportedCountryCodes() {
        return getActivity().getResources().getStringArray(R.array.tuki_unsupported_country_code_list_customer_profile);
    }

    private String[] getUnsupportedCaLanguagesList() {
        return getActivity().getResources().getStringArray(R.array.unsupported_ca_language_list_customer_profile);
    }

    /**
     * Shared click handler set on both tab bindings in onViewCreated.
     */
    View.OnClickListener clickListener = v -> onProfileButtonClick(v);

    /**
     * Attached to the opt-in switch in onStart after its initial state is set, and detached in
     * showError while the switch is reverted.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> onOptInChanged(buttonView, isChecked);

    /**
     * Hides the keyboard before acting on any button. The "next" path clears firstInvalidField so
     * the validation pass records a fresh first failure; on failure it scrolls to the top and
     * focuses that field. The preference save button runs the same name checks and submitForm,
     * with currentMode telling the presenter which tab's data is saved.
     */
    private void onProfileButtonClick(View v) {
        KeyboardUtils.hideKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.reset_tv:
                analytics.trackPasswordReset(getPresenter().getAnalyticsManager());
                getPresenter().resetPassword();
                break;
            case R.id.next:
                firstInvalidField = null;
                try {
                    if (!TextUtils.isEmpty(getPresenter().getPhoneNumber()))
                        getPresenter().getPhoneNumber().replace("-", "");
                    if (!TextUtils.isEmpty(profileBinding.phoneInput.getText().toString()))
                        profileBinding.phoneInput.getText().toString().trim().replace("-", "");
                    if (isFormValid()) {
                        submitForm();
                    } else {
                        profileBinding.scrollView.fullScroll(View.FOCUS_UP);
                        focusAndShowKeyboard(firstInvalidField);
                    }
                } catch (Exception e) {
                    //Do nothing for input field
                }
                break;
            case R.id.save_pref_details:
                if (isFormValid()) {
                    submitForm();
                }
                break;
            case R.id.cancel:
                getActivity().onBackPressed();
                break;
            case R.id.delete_account:
                // Delete only sends the attempt event and asks the presenter to refresh the
                // profile.
                getPresenter().trackAccountDeleteAttempt("delete account?");
                getPresenter().refreshProfile();
                break;
            default:
                break;
        }
    }

    /**
     * Only the two names are checked, and && short-circuits: with both names blank only the first
     * name is validated, so firstInvalidField ends up as the first-name input.
     */
    public boolean isFormValid() {
        return (validateFirstName(false) && validateLastName(false));
    }

    /**
     * SHOW_IMPLICIT asks the input method to open without forcing it; a null field, when no
     * validator failed, does nothing.
     */
    private void focusAndShowKeyboard(EditText invalidField) {
        if (invalidField == null)
            return;
        invalidField.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(invalidField, InputMethodManager.SHOW_IMPLICIT);
    }


    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reads biometricStatus from storage again so the positive button flips the stored value, not
     * an earlier pending one. The message describes disabling when storage holds 1 and enabling
     * otherwise. The dialog cannot be cancelled, so it closes only through one of its two buttons.
     */
    private void showBiometricDialog() {
        biometricStatus = getPresenter().getStorage().isBiometricRequired();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.biometric_confirmation_dialog_title))
                .setMessage(getPresenter().getStorage().isBiometricRequired() == 1 ?
                        getActivity().getResources().getString(R.string.biometric_confirmation_disabled_dialog_description) :
                        getActivity().getResources().getString(R.string.biometric_confirmation_enabled_dialog_description))
                .setPositiveButton(getActivity().getResources().getString(R.string.biometric_confirmation_dialog_positive_button), (dialog, pos) -> onBiometricPositive(dialog, pos))
                .setNegativeButton(getActivity().getResources().getString(R.string.biometric_prompt_cancel_button), (dialog, b) -> onBiometricNegative(dialog, b));
        AlertDialog confirmationDialog = builder.create();
        confirmationDialog.setCancelable(false);
        confirmationDialog.setOnShowListener(dialog -> styleDialogButtons(confirmationDialog, dialog));
        confirmationDialog.show();
    }

    private void onBiometricPositive(DialogInterface dialog, int pos) {
        // Toggle between enabled (1) and not set (-1)
        if (biometricStatus == -1) {
            // Any status other than -1 becomes -1; for example stored 1 yields -1 and an unchecked
            // toggle. The save button is enabled so the change can be sent.
            biometricStatus = 1;
        } else {
            biometricStatus = -1;
        }
        setPreferenceSaveEnabled(true);
        preferenceBinding.toggleA.setChecked(biometricStatus == 1);
        getPresenter().trackBiometricModalAction(getActivity().getResources().getString(R.string.biometric_confirmation_dialog_positive_button));
        dialog.dismiss();
    }

    /**
     * Cancelling puts the toggle back to the stored value and leaves biometricStatus as
     * showBiometricDialog set it.
     */
    private void onBiometricNegative(DialogInterface dialog, int b) {
        preferenceBinding.toggleA.setChecked(getPresenter().getStorage().isBiometricRequired() == 1);
        getPresenter().trackBiometricModalAction(getActivity().getResources().getString(R.string.biometric_prompt_cancel_button));
        dialog.dismiss();
    }

    /**
     * Runs from the show listener because the dialog's buttons exist only once it is shown; both
     * buttons get 17sp mixed-case text, and only the positive one is bold.
     */
    private static void styleDialogButtons(AlertDialog dialogFragment, DialogInterface dialog) {
        AlertDialog dialogClone = dialogFragment;
        dialogClone.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        dialogClone.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(17);
        dialogClone.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        dialogClone.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(17);
        dialogClone.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
    }

    /**
     * Dismisses the loading dialog before showing the message. The OK handler does nothing when
     * profileFetched is false; otherwise closeScreen finishes the screen without a toast, and the
     * other case asks the presenter to reload the account.
     */
    private void showErrorDialog(int message, final boolean profileFetched, final boolean closeScreen) {
        dismissDialog();
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.txt_ok, (dialog, which) -> onErrorDialogOk(profileFetched, closeScreen, dialog, which)).show();
    }

    private void onErrorDialogOk(boolean profileFetched, boolean closeScreen, DialogInterface dialog, int which) {
        if (!profileFetched) {
            return;
        }
        if (closeScreen) {
            showBiometricEnabled(false);
        } else {
            getPresenter().onAccountReload();
        }
    }

    /**
     * Shows the success toast only when asked, and always finishes the activity.
     */
    @Override
    public void showBiometricEnabled(boolean showSuccess) {
        if (showSuccess) {
            showToast(getActivity().getString(R.string.contact_information_success_message));
        }
        getActivity().finish();
    }

    /**
     * Any opt-in change enables preference save; switching back does not disable it again.
     */
    private void onOptInChanged(CompoundButton buttonView, boolean isChecked) {
        KeyboardUtils.hideKeyboard(getActivity());
        setPreferenceSaveEnabled(true);
    }

    protected boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
    }

    protected boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the trimmed field values and the opt-in switch. A country change that involves PR
     * shows the loading dialog and routes through the sign-out pop-up, which saves on
     * confirmation. Every other case saves straight away with the current tab mode.
     */
    public void submitForm() {
        String firstName = profileBinding.firstNameInput.getText().toString().trim();
        String lastName = profileBinding.lastNameInput.getText().toString().trim();
        String telephoneNumber = profileBinding.phoneInput.getText().toString().trim();
        String postCode = profileBinding.postalCodeInput.getText().toString().trim();
        boolean newOptIn = optInBinding.toggleSwitch.isChecked();

        if ((getPresenter().isValueChanged(initialCountry, country) && getPresenter().isPuertoRicoInvolved(initialCountry, country))) {
            loadingDialog.show();
            showLogoutPopup(firstName, lastName, telephoneNumber, postCode, birthdate, newOptIn);
            return;
        }
        loadingDialog.show();
        getPresenter().saveProfile(firstName, lastName, telephoneNumber, postCode, country, languageTag, birthdate, newOptIn, currentMode);
    }

    /**
     * Returns early while a pop-up is already showing, so repeated submits create no second
     * dialog. Title, description and button text come from the presenter's sign-out pop-up content
     * when present. The window is set to the full screen width with wrapped height, and the dialog
     * cannot be cancelled.
     */
    public void showLogoutPopup(String firstName, String lastName, String telephoneNumber, String postCode, String birthdate, boolean newOptIn) {
        if (logoutDialog != null && logoutDialog.isShowing()) return;
        CartUtils.trackEventByType(AnalyticsDataModelBuilder.EventType.EVENT_STATE,
                getPresenter().getAnalyticsManager(), "account", "change in location modal", "change in location modal", profileBinding.zipErrorText.getText().toString(), "");
        logoutDialog = new AccessibleDialogWrapper(getActivity());
        PairTextBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.pr_user_logout_popup, null, false);
        if (getPresenter() != null && getPresenter().getSignOutPopUp() != null) {
            binding.labelText.setText(getPresenter().getSignOutPopUp().getTitle());
            binding.valueText.setText(getPresenter().getSignOutPopUp().getDescription());
            binding.actionButton.setText(getPresenter().getSignOutPopUp().getSignoutCTA());
        }
        logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoutDialog.setContentView(binding.getRoot());
        logoutDialog.setCancelable(false);
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        if (logoutDialog.getWindow() != null) {
            logoutDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.actionButton.setOnClickListener((view) -> onLogoutConfirmed(firstName, lastName, telephoneNumber, postCode, birthdate, newOptIn, view));
        logoutDialog.show();
    }

    /**
     * Sends the sign-out action event, dismisses the pop-up and clears the reference so a later
     * submit can build a new one, then saves with the values captured when the pop-up opened.
     */
    private void onLogoutConfirmed(String firstName, String lastName, String telephoneNumber, String postCode, String birthdate, boolean newOptIn, View v) {
        CartUtils.trackEventByType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION,
                getPresenter().getAnalyticsManager(), "account", "change in location modal", "change in location modal", profileBinding.zipErrorText.getText().toString(), "sign out");
        logoutDialog.dismiss();
        logoutDialog = null;
        getPresenter().saveProfile(firstName, lastName, telephoneNumber, postCode, country, languageTag, birthdate, newOptIn, currentMode);
    }

    /**
     * Each call adds new HyphenTextWatcher instances, while the name, phone and postal watchers
     * are the shared fields that removeTextWatchers can detach.
     */
    private void addTextWatchers() {
        profileBinding.firstNameInput.addTextChangedListener(new HyphenTextWatcher(profileBinding.firstNameInput));
        profileBinding.firstNameInput.addTextChangedListener(firstNameWatcher);
        profileBinding.lastNameInput.addTextChangedListener(new HyphenTextWatcher(profileBinding.lastNameInput));
        profileBinding.lastNameInput.addTextChangedListener(lastNameWatcher);
        profileBinding.phoneInput.addTextChangedListener(phoneWatcher);
        profileBinding.postalCodeInput.addTextChangedListener(zipWatcher);
    }

    private void removeTextWatchers() {
        profileBinding.firstNameInput.removeTextChangedListener(firstNameWatcher);
        profileBinding.lastNameInput.removeTextChangedListener(lastNameWatcher);
        profileBinding.phoneInput.removeTextChangedListener(phoneWatcher);
        profileBinding.postalCodeInput.removeTextChangedListener(zipWatcher);
    }

    public class HyphenTextWatcher implements TextWatcher {

        private final EditText field;

        public HyphenTextWatcher(EditText editText) {
            this.field = editText;
        }

        /**
         * Moves the cursor to the end after replacing the text, since setText would otherwise
         * place it at the start.
         */
        private void setTextSafely(String text) {
            field.setText(text);
            field.setSelection(text.length());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //Check if the EditText has "--".If it has, replace "--" with one Hyphen
            if (s.toString().contains("--")) {
                // The replacement is posted because it calls setText, which would re-enter this
                // watcher during the current change. For example "Ann--Marie" becomes "Ann-Marie".
                // Three hyphens become two on the first pass, and the setText then triggers a
                // second pass that leaves one.
                final String fullText = s.toString().replaceAll("--", HYPHEN.toString());
                field.post(() -> setTextSafely(fullText));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public class NameTextWatcher implements TextWatcher {

        private View inputView;

        public NameTextWatcher(View view) {
            inputView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Any name edit enables submit before validating. The watcher tells the fields apart by
         * identity: any view other than the first-name input is treated as the last name.
         */
        @Override
        public void afterTextChanged(Editable s) {

            setSubmitEnabled(true);
            if (inputView == profileBinding.firstNameInput) {
                updateFieldIndicator(profileBinding.firstNameInput);
                validateFirstName(false);
            } else {
                updateFieldIndicator(profileBinding.lastNameInput);
                validateLastName(false);
            }

        }

    }

    public class PostalCodeWatcher implements TextWatcher {

        public PostalCodeWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Insert a space before the fourth character when the postal code format requires it
            if (profileBinding.getVisible()) {
                if (s.length() > 0 && s.length() == 4) {
                    final char c = s.charAt(s.length() - 1);
                    if (SPACE == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                if (s.length() > 0 && s.length() == 4) {
                    final int modulo = TextUtils.split(s.toString(), String.valueOf(SPACE)).length;
                    if (modulo <= 2) {
                        s.insert(s.length() - 1, String.valueOf(SPACE));
                    }
                }
            }
            setSubmitEnabled(true);
            updateFieldIndicator(profileBinding.postalCodeInput);
            validateZip(false);

        }


    }

    public class PhoneTextWatcher implements TextWatcher {

        private View inputView;

        public PhoneTextWatcher(View inputView) {
            this.inputView = inputView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        /**
         * The Editable is changed in place, which calls this method again with the new text; the
         * length checks keep that from looping.
         */
        @Override
        public void afterTextChanged(Editable s) {
            formChanged = true;
            setSubmitEnabled(true);
            // Insert hyphens at the fourth and eighth characters
            if (s.length() > 0 && (s.length() == 4 || s.length() == 8)) {
                final char c = s.charAt(s.length() - 1);
                if (HYPHEN == c) {
                    s.delete(s.length() - 1, s.length());
                }
            }
            if (s.length() > 0 && (s.length() == 4 || s.length() == 8)) {
                final int modulo = TextUtils.split(s.toString(), String.valueOf(HYPHEN)).length;
                char firstchar = s.charAt(s.length() - 1);
                if (Character.isDigit(firstchar) && modulo <= 2) {
                    s.insert(s.length() - 1, String.valueOf(HYPHEN));
                }
            }
            updateFieldIndicator(profileBinding.phoneInput);
            validatePhone(false, true);

        }
    }

    /**
     * Submit is enabled only when requested and a birthdate is set; any non-null birthdate passes,
     * including the empty value the birthday spinners store. A disabled button is shown at 40%
     * opacity.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (enabled && birthdate != null) {
            profileBinding.submitButton.setAlpha(1);
            profileBinding.submitButton.setEnabled(true);
        } else {
            profileBinding.submitButton.setAlpha(0.4f);
            profileBinding.submitButton.setEnabled(false);
        }
    }

    /**
     * Unlike submit, the preference save button depends only on the requested state.
     */
    public void setPreferenceSaveEnabled(boolean enabled) {
        if (enabled) {
            preferenceBinding.button.setAlpha(1);
            preferenceBinding.button.setEnabled(true);
        } else {
            preferenceBinding.button.setAlpha(0.4f);
            preferenceBinding.button.setEnabled(false);
        }
    }

    /**
     * Blank input sets the binding's postcode text to the first-name error and its enabled flag.
     * This validator always overwrites firstInvalidField, while the others set it only when it is
     * null; since isFormValid checks the first name first, the topmost field is still the one
     * focused.
     */
    private boolean validateFirstName(boolean userVisible) {
        boolean isValidFieldFirst = getPresenter().isNonBlank(profileBinding.firstNameInput.getText().toString());
        if (!isValidFieldFirst) {
            firstInvalidField = profileBinding.firstNameInput;
            profileBinding.setPostcode(getActivity().getString(R.string.info_edit_first_name_error));
            profileBinding.setEnabled(true);
            if (userVisible)
                CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, getPresenter().getAnalyticsManager(), "account", "account:customer profile", "account:customer profile", getActivity().getString(R.string.info_edit_first_name_error), "");
            return false;
        }
        profileBinding.setEnabled(false);
        profileBinding.executePendingBindings();
        return true;
    }

    /**
     * The last-name error uses the binding's street and focused variables; analytics are sent only
     * for userVisible calls, from focus loss.
     */
    private boolean validateLastName(boolean userVisible) {
        boolean isValidLastName = getPresenter().isNonBlank(profileBinding.lastNameInput.getText().toString());
        if (!isValidLastName) {
            if (firstInvalidField == null) {
                firstInvalidField = profileBinding.lastNameInput;
            }
            profileBinding.setStreet(getActivity().getString(R.string.info_edit_last_name_error));
            profileBinding.setFocused(true);
            if (userVisible)
                CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, getPresenter().getAnalyticsManager(), "account", "account:customer profile", "account:customer profile", getActivity().getString(R.string.info_edit_last_name_error), "");

            return false;
        }
        profileBinding.setFocused(false);
        profileBinding.executePendingBindings();

        return true;
    }

    /**
     * Empty input shows the required-field message and other invalid input the invalid-field
     * message, both in phoneErrorText, which is also the text sent to analytics. On success the
     * loading flag ends up as the opposite of ignoreRequireDigits: the watcher passes true, so the
     * flag is cleared.
     */
    private boolean validatePhone(boolean userVisible, boolean ignoreRequireDigits) {
        boolean isValidPhone;
        isValidPhone = getPresenter().isValidPostalCodeForCountry(profileBinding.phoneInput.getText().toString());
        if (!isValidPhone) {
            String error = "";
            if (firstInvalidField == null) {
                firstInvalidField = profileBinding.phoneInput;
            }
            profileBinding.setLoading(true);
            if (TextUtils.isEmpty(profileBinding.phoneInput.getText().toString())) {
                error = getActivity().getString(R.string.error_fields_required_delivery_loc);
                profileBinding.phoneErrorText.setText(R.string.error_fields_required_delivery_loc);
            } else {
                error = getActivity().getString(R.string.info_edit_invalid_field);
                profileBinding.phoneErrorText.setText(R.string.info_edit_invalid_field);
            }
            if (userVisible)
                if (!TextUtils.isEmpty(error)) {
                    CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, getPresenter().getAnalyticsManager(), "account", "account:customer profile", "account:customer profile", profileBinding.phoneErrorText.getText().toString(), "");
                }
            return false;
        }
        profileBinding.setLoading(ignoreRequireDigits ? false : true);
        profileBinding.executePendingBindings();
        return true;
    }

    /**
     * This callback and several like it only record which field the next showError refers to; only
     * NOTIFICATION changes what showError does.
     */
    @Override
    public void showMarketingPrompt() {
        activeField = ProfileField.BIRTHDATE;
    }

    @Override
    public void showErrorDialog() {
        activeField = ProfileField.NAME;
    }

    @Override
    public boolean isPromoEnabled() {
        return false;
    }

    /**
     * Reports the negation of toggleC's checked state.
     */
    @Override
    public boolean isPushNotificationEnabled() {
        return !preferenceBinding.toggleC.isChecked();
    }

    /**
     * Syncs toggleC with the system notification setting; showEditForm calls it when the stored
     * opt-in already matches the system setting.
     */
    @Override
    public void navigateToHome() {
        preferenceBinding.toggleC.setChecked(isNotificationEnabled());
    }

    @Override
    public boolean isEmailOptInEnabled() {
        return preferenceBinding.switchBar.toggleSwitch.isChecked();
    }

    @Override
    public boolean isBiometricEnabled() {
        return preferenceBinding.toggleA.isChecked();
    }

    /**
     * Always passes profileFetched true, so the dialog's OK either finishes the screen or reloads
     * the account.
     */
    @Override
    public void showMessage(int message, boolean closeScreen) {
        showErrorDialog(message, true, closeScreen);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after a successful save: clears the loading dialog, shows the success toast and lets
     * the presenter continue.
     */
    @Override
    public void showRatingPrompt() {
        dismissDialog();
        showToast(getActivity().getString(R.string.contact_information_success_message));
        getPresenter().onProfileUpdated();
    }

    /**
     * Re-enables submit so the user can retry. The generic error is tracked only when no message
     * is given. When the failing request concerned notifications, the opt-in switch is flipped
     * back with its listener detached, so reverting does not enable preference save.
     */
    @Override
    public void showError(String title, String message) {
        loadingDialog.dismiss();
        setSubmitEnabled(true);
        if (TextUtils.isEmpty(message))
            CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, getPresenter().getAnalyticsManager(), "account", "account:customer profile", "account:customer profile", getActivity().getString(R.string.platform_default_message_unexpected_error), "");
        if (activeField.equals(ProfileField.NOTIFICATION)) {
            // Revert the opt-in toggle without notifying the listener
            optInBinding.toggleSwitch.setOnCheckedChangeListener(null);
            optInBinding.toggleSwitch.setChecked(!optInBinding.toggleSwitch.isChecked());
            optInBinding.toggleSwitch.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    @Override
    public void onDialogClosed() {
        super.onDialogClosed();
        loadingDialog.dismiss();
    }

    /**
     * Fills the fields from the presenter before adding the watchers below, so the fill does not
     * enable submit. It then sets up the birthday spinners, locked when a birthday is already
     * saved, and wires their listeners. Finally it applies the saved opt-in, language and country;
     * setting the country selection runs the country listener, which can change languageTag again.
     */
    @Override
    public void onStart() {
        super.onStart();
        profileBinding.phoneDisplay.setText(getPresenter().getPhoneNumber());
        profileBinding.firstNameInput.setText(getPresenter().getProfileFirstName());
        profileBinding.lastNameInput.setText(getPresenter().getProfileLastName());
        profileBinding.phoneInput.setText(getPresenter().getFormattedPhone());
        profileBinding.postalCodeInput.setText(getPresenter().getAccountNumber());
        profileBinding.postalCodeLayout.setHintEnabled(true);
        profileBinding.postalCodeLayout.setHintAnimationEnabled(true);

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getActivity(), R.layout.account_country_list_item, getActivity().getResources().getStringArray(R.array.birthday_month_name_list));
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        profileBinding.birthMonthSpinner.setAdapter(monthAdapter);

        // The day list is built for the month spinner's current position, which is 0 right after
        // the adapter is set.
        dayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.account_country_list_item, buildDayList(profileBinding.birthMonthSpinner.getSelectedItemPosition()));
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        profileBinding.birthDaySpinner.setAdapter(dayAdapter);

        if (getPresenter().getFormattedBirthday() != null && !getPresenter().getFormattedBirthday().isEmpty()) {
            profileBinding.birthdayRow.setVisibility(View.VISIBLE);
            birthdate = getPresenter().getFormattedBirthday();
            // getPosition finds the two-digit day string in the list, such as "07" for
            // "03/07/1900"; the placeholder at index 0 makes the position equal to the day number.
            int dayPosition = dayAdapter.getPosition(getBirthDay());
            profileBinding.birthDaySpinner.setSelection(dayPosition);

            int monthPosition = findMonthIndex(getBirthMonth());
            profileBinding.birthMonthSpinner.setSelection(monthPosition);

            profileBinding.birthMonthIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grey_17), PorterDuff.Mode.SRC_ATOP);
            profileBinding.birthDayIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.grey_17), PorterDuff.Mode.SRC_ATOP);

            // A saved birthday cannot be edited here, so both spinners are disabled and their
            // icons greyed.
            profileBinding.birthMonthSpinner.setEnabled(false);
            profileBinding.birthDaySpinner.setEnabled(false);
        } else {
            profileBinding.birthdayRow.setVisibility(View.GONE);
            profileBinding.birthDaySpinner.setEnabled(true);
            profileBinding.birthMonthSpinner.setEnabled(true);
        }


        profileBinding.birthMonthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Without a saved birthday, each month pick rebuilds the day list for that month,
                // which resets the day selection, so birthdate is cleared and submit disabled
                // until a day is chosen again. With a saved birthday, the shown item is only
                // recoloured grey.
                if (getPresenter().getFormattedBirthday() == null) {
                    dayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.account_country_list_item, buildDayList(profileBinding.birthMonthSpinner.getSelectedItemPosition()));
                    dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    profileBinding.birthDaySpinner.setAdapter(dayAdapter);
                    birthdate = "";
                    setSubmitEnabled(false);
                } else {
                    final TextView textView = (TextView) profileBinding.birthMonthSpinner.getChildAt(0);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_17));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        profileBinding.birthDaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (getPresenter().getFormattedBirthday() == null) {
                    // The empty clear branch applies only right after a user touch with both
                    // spinners on their placeholders. With both picked, the positions become the
                    // date, for example month 3 and day 7 give "03/07/1900". Any partial pick
                    // clears birthdate and disables submit. birthdayTouched is reset after each
                    // pick, so clearing needs a fresh touch.
                    if (birthdayTouched && profileBinding.birthMonthSpinner.getSelectedItemPosition() == 0 && profileBinding.birthDaySpinner.getSelectedItemPosition() == 0) {
                        birthdate = "";
                        setSubmitEnabled(true);
                    } else if (profileBinding.birthMonthSpinner.getSelectedItemPosition() > 0 && profileBinding.birthDaySpinner.getSelectedItemPosition() > 0) {
                        birthdate = String.format(Locale.getDefault(), "%02d/%02d/%04d", profileBinding.birthMonthSpinner.getSelectedItemPosition(), profileBinding.birthDaySpinner.getSelectedItemPosition(), 1900);
                        setSubmitEnabled(true);
                    } else {
                        birthdate = "";
                        setSubmitEnabled(false);
                    }
                    birthdayTouched = false;
                } else {
                    final TextView textView = (TextView) adapterView.getChildAt(0);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_17));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Both touch handlers mark the birthday as touched and return false, so the spinner still
        // handles the touch and opens.
        profileBinding.birthDaySpinner.setOnTouchListener((v, e) -> onProfileTouch(v, e));
        profileBinding.birthMonthSpinner.setOnTouchListener((v, e) -> onPreferenceTouch(v, e));

        addTextWatchers();
        // Limit the postal code input to 7 characters
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(7);
        profileBinding.postalCodeInput.setFilters(fArray);
        // The switch state is set before its listener is attached, so loading the saved opt-in
        // does not enable preference save.
        optInBinding.toggleSwitch.setChecked(getPresenter().getMarketingOptIn());
        optInBinding.toggleSwitch.setOnCheckedChangeListener(checkedChangeListener);
        String selectedLanguage = getPresenter().getLanguagePreference();
        // languageTag starts from the stored preference and is only replaced when a spinner
        // listener fires.
        languageTag = selectedLanguage;
        if (selectedLanguage.equalsIgnoreCase("fr") || selectedLanguage.equalsIgnoreCase("fr-CA") || selectedLanguage.equalsIgnoreCase("es") || selectedLanguage.equalsIgnoreCase("es-PR") || selectedLanguage.equalsIgnoreCase("fi-FI")|| selectedLanguage.equalsIgnoreCase("de-DE")) {
            preferenceBinding.spinner.setSelection(1);
        } else {
            preferenceBinding.spinner.setSelection(0);
        }
        String userCurrentCountry;
        // A null value from getEmailAddress falls back to "US"; the result is both the current
        // country and the baseline for change checks.
        if (getPresenter().getEmailAddress() == null) {
            userCurrentCountry = "US";
        } else {
            userCurrentCountry = getPresenter().getEmailAddress();
        }
        country = userCurrentCountry;
        initialCountry = userCurrentCountry;
        int tukiCountryIndex = findCountryIndex(userCurrentCountry);
        profileBinding.countrySpinner.setSelection(tukiCountryIndex);
        updateFieldIndicators();
        // Stops the page-load timer for this screen once the form is filled and its listeners are
        // attached.
        PageLoadTracker.getInstance().finishTimer(ScreenName.CUSTOMER_PROFILE);
    }

    private boolean onProfileTouch(View v, MotionEvent event) {
        birthdayTouched = true;
        if (event.getAction() == MotionEvent.ACTION_BUTTON_PRESS) {
            v.performClick();
        }
        return false;
    }

    private boolean onPreferenceTouch(View v, MotionEvent event) {
        birthdayTouched = true;
        if (event.getAction() == MotionEvent.ACTION_BUTTON_PRESS) {
            v.performClick();
        }
        return false;
    }

    /**
     * Linear search over the code array; an unknown code falls back to position 0, the first
     * country. For example, a code stored third in the array returns 2.
     */
    private int findCountryIndex(String country) {
        String[] unsupportedCountryList = getUnsupportedCountryCodes();
        for (int i = 0; i < unsupportedCountryList.length; ++i) {
            if (unsupportedCountryList[i].equals(country)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Both assume the MM/DD/YYYY layout: "03/07/1900" gives day "07" from characters 3 to 4 and
     * month "03" from 0 to 1.
     */
    private String getBirthDay() {
        return getPresenter().getFormattedBirthday().substring(3, 5);
    }

    private String getBirthMonth() {
        return getPresenter().getFormattedBirthday().substring(0, 2);
    }

    /**
     * Parses the month and returns the matching position from 1 upward, so "03" gives 3. A value
     * that cannot be parsed is logged and falls back to 0, the placeholder, as does any number
     * outside 1 to the array length.
     */
    private int findMonthIndex(String selectedMonth) {
        try {
            String[] months = getActivity().getResources().getStringArray(R.array.birthday_month_name_list);
            for (int i = 1; i <= months.length; ++i) {
                if (i == Integer.parseInt(selectedMonth)) {
                    return i;
                }
            }
        } catch (Exception ex) {
            Logger.error("Error: %s", ex.getMessage());
        }
        return 0;
    }

    /**
     * Reads the day count for the given month position and builds the placeholder followed by
     * zero-padded days. For example a count of 30 gives the placeholder plus "01" to "30", 31
     * entries in all. If the resources cannot be read, the error is logged and the list returned
     * holds whatever was added before the failure.
     */
    private ArrayList<String> buildDayList(int month) {
        ArrayList<String> strMonthListList = new ArrayList<>();

        try {
            int[] monthOfDaysList = getActivity().getResources().getIntArray(R.array.birthday_month_days_list);
            int selectedMonth = monthOfDaysList[month];
            strMonthListList.add(getActivity().getResources().getString(R.string.account_select));
            for (int k = 1; k <= selectedMonth; ++k) {
                if (k < 10) {
                    strMonthListList.add("0" + k);
                } else {
                    strMonthListList.add("" + k);
                }
            }
        } catch (Exception ex) {
            Logger.error("Error: %s", ex.getMessage());
        }

        return strMonthListList;
    }

    /**
     * When the stored opt-in matches the system notification setting, only the toggle is synced
     * and the loading dialog closed. Otherwise the presenter is asked to update push
     * notifications, with opted-out meaning system notifications are off, along with the app
     * channel and the current languageTag.
     */
    @Override
    public void showEditForm() {
        if ((getPresenter().getStorage().getNotificationOptIn() == isNotificationEnabled())) {
            navigateToHome();
            loadingDialog.dismiss();
        } else {
            final boolean isNotificationOptedOut = !isNotificationEnabled();
            getPresenter().updatePushNotification(isNotificationOptedOut, appChannel, languageTag);
        }
    }

    /**
     * Syncs toggleB with the fine-location permission, for example after returning from the app
     * settings screen.
     */
    @Override
    public void showLoading() {
        preferenceBinding.toggleB.setChecked(hasLocationPermission());
    }

    @Override
    public void showEnablePrompt() {
        activeField = ProfileField.PHONE;
    }

    @Override
    public void showDisablePrompt() {
        activeField = ProfileField.ZIP;
    }

    @Override
    public void showTermsPrompt() {
        activeField = ProfileField.LANGUAGE_PREF;
    }

    @Override
    public void showCountryPicker() {
        activeField = ProfileField.NOTIFICATION;

    }

    @Override
    public void showBiometricSetup() {
        showNotificationsPrompt();
    }


    /**
     * Returns the pending choice after the dialog, which can differ from storage until the
     * presenter saves it.
     */
    @Override
    public int getBiometricStatus() {
        return biometricStatus;
    }

    @Override
    public boolean isBiometricSupported() {
        return biometricTouched;
    }

    /**
     * Values stored in activeField by the presenter callbacks; each carries a display label.
     */
    enum ProfileField {
        NAME("Name"),
        PHONE("Phone"),
        ZIP("ZipCode"),
        BIRTHDATE("Birthday"),
        NOTIFICATION("Notification Settings"),
        LANGUAGE_PREF("Language Preference"),
        COUNTRY_REWARDS("Country Rewards");

        private String label;

        ProfileField(String label) {
            this.label = label;
        }
    }

    @Override
    public String getCountryCode() {
        return country;
    }

    /**
     * Signs the user out and resets app state after a country or language change: the default
     * locale returns to the system's first locale (getLocales on Android N and later, the older
     * locale field before). It then clears stored promo, delivery search, analytics and PR app
     * data, and sets the flags that mark the country and language as changed.
     */
    @Override
    public void navigateToAccount() {
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Resources.getSystem().getConfiguration().getLocales().get(0) : Resources.getSystem().getConfiguration().locale;
        getPresenter().getStorage().clearLastPromo();
        LocaleUtils.setDefaultLocale(locale);
        MsalAuthHelper.signOut(getActivity());
        getPresenter().clearRecentDeliverySearch();
        getPresenter().getStorage().clearAnalyticsData();
        getPresenter().getStorage().setLoggedInFromGuest(false);
        getPresenter().getStorage().setClearOrdersForLoggedIn(true);
        getPresenter().getStorage().setIsCountryUpdated(true);
        getPresenter().getStorage().clearCompleteAppDataForPr();
        getPresenter().getStorage().setIsLanguageOrCountryChanged(true);
    }
}
