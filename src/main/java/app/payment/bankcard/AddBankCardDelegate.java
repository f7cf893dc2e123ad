/*
 * Drives an add-bank-card form: createView inflates the binding, attaches text watchers, input
 * filters and focus and click listeners to its inputs, then prefills them from a saved JSON body.
 * As the user types, the watchers do the field work. The card number is grouped with spaces and
 * its company detected, the expiry is coerced into MM/YY, the CVV is checked against a 3 or 4
 * digit length and the postal code against a 5-digit or letter-digit shape. Nearly every watcher
 * ends by calling updateSubmitButton to recompute the binding's required flag. The presenter
 * supplies region flags, validation data, state and country, and calls back through the
 * CreditCardAddView methods to read values and show or clear errors. The getters map inputs to
 * meaning: getCardNumber reads phoneInput, getExpiryDate reads countryInput, and getCvv reads
 * cityInput.
 */
package app.payment.bankcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.ui.ProgressDialog;

import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.CardPaymentAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardCompany;

import androidx.databinding.DataBindingUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import app.databinding.CheckoutFormBinding4;
import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.ValidationUtils;

import app.mvp.BaseFormDelegate;

/**
 * View delegate for the card form; the presenter type parameter ties it to CreditCardAddPresenter,
 * which it drives through validateAndSubmit and which calls back through the view interface.
 */
public class AddBankCardDelegate extends BaseFormDelegate<CreditCardAddPresenter> implements CreditCardAddPresenter.CreditCardAddView {
    /**
     * Created in createView; every other method dereferences it, so none may run before
     * createView.
     */
    public CheckoutFormBinding4 binding;
    public ProgressDialog dialogHelper;
    /**
     * Set true by showFormErrors and false by resetForm; isFormValid returns it while the form has
     * progress.
     */
    public boolean completed = false;
    /**
     * When true, isFormValid returns true whatever the form state.
     */
    public boolean exitAllowed = false;
    /**
     * The characters '0', '1' and '-'; the expiry logic compares typed month characters against
     * the first two.
     */
    public static final Character ZERO_CHAR = 0x30;
    public static final Character ONE_CHAR = 0x31;
    public static final Character DASH_CHAR = 0x2d;

    /**
     * The company detected by CardNumberWatcher, or null while fewer than two digits are entered;
     * also read by setCardNumberError to name the card.
     */
    public CardCompany cardCompany;

    public AddBankCardDelegate(Activity activity) {
        super(activity);
    }

    /**
     * Clears every input and error marker and hides the keyboard so the form starts again from an
     * empty state.
     */
    @Override
    public void resetForm() {
        super.resetForm();

        // Setting each text to empty fires the attached watchers, so their icon and submit-state
        // updates run as part of the reset.
        binding.phoneInput.setText("");
        binding.countryInput.setText("");
        binding.cityInput.setText("");
        binding.emailInput.setText("");
        binding.passwordInput.setText("");
        binding.firstNameInput.setText("");
        binding.lastNameInput.setText("");
        binding.confirmInput.setText("");
        binding.zipInput.setText("");
        binding.noteInput.setText("");
        // Only the error flags are switched off here; the custom error backgrounds are handled by
        // setCityError and setStateError below.
        binding.countryLayout.setErrorEnabled(false);
        binding.cityLayout.setErrorEnabled(false);
        binding.firstNameLayout.setErrorEnabled(false);
        binding.lastNameLayout.setErrorEnabled(false);
        binding.confirmLayout.setErrorEnabled(false);
        setCityError(false);
        setStateError(false);
        // Drops the flag showFormErrors set, so isFormValid again reports false for a form with
        // progress.
        completed = false;
        KeyboardUtils.hideKeyboard(getActivity());
    }

    /**
     * Builds the view: inflate, set initial binding flags, attach watchers and listeners, then
     * prefill. Prefill comes last so prefilled values pass through the same formatting and icon
     * watchers as typed text.
     */
    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.addbankcardguestcheckout, null, false);
        // Pan mode keeps the window size and moves the content so the focused input stays visible
        // above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.setRequired(false);
        hideKeyboard();
        dialogHelper = new ProgressDialog(getActivity());
        // With no storage or an empty store country the skip-address flag is left as the presenter
        // has it; otherwise it becomes true only when the store country equals "FI", ignoring
        // case.
        if (SubwayApplication.getServices().getStorage() == null || TextUtils.isEmpty(SubwayApplication.getServices().getStorage().getStoreCountry()))
            ;
        else {
            getPresenter().setSkipAddress(SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI"));
        }

        // The focused flag simply mirrors skip-address.
        if (getPresenter().isSkipAddress()) {
            binding.setFocused(true);
        } else {
            binding.setFocused(false);
        }
        // The reset button starts disabled.
        binding.resetButton.setEnabled(false);
        // The card watcher takes the presenter's validation data so server-supplied regexes can
        // replace the built-in defaults.
        binding.phoneInput.addTextChangedListener(new AddBankCardDelegate.CardNumberWatcher(getPresenter().getValidationData()));
        // emailInput and passwordInput (first and last name per the getters) each get a dash
        // collapser plus a watcher that toggles their marker icon.
        binding.emailInput.addTextChangedListener(new AddBankCardDelegate.DashReplacingWatcher(binding.emailInput));
        binding.emailInput.addTextChangedListener(firstNameClearWatcher);
        binding.passwordInput.addTextChangedListener(new AddBankCardDelegate.DashReplacingWatcher(binding.passwordInput));
        binding.passwordInput.addTextChangedListener(lastNameClearWatcher);
        binding.countryInput.addTextChangedListener(expiryWatcher);
        binding.cityInput.addTextChangedListener(cvvWatcher);
        binding.cityInput.addTextChangedListener(errorClearWatcher);
        binding.firstNameInput.addTextChangedListener(errorClearWatcher);
        // ExcludedCharacterFilter replaces any existing filters on the two address-line inputs.
        binding.firstNameInput.setFilters(new InputFilter[]{new KeyboardUtils.ExcludedCharacterFilter()});
        binding.lastNameInput.setFilters(new InputFilter[]{new KeyboardUtils.ExcludedCharacterFilter()});
        binding.confirmInput.addTextChangedListener(errorClearWatcher);

        // Gaining focus on the expiry input hides its error label and restores the normal border.
        binding.countryInput.setOnFocusChangeListener(this::onExpiryFocusChanged);

        binding.firstNameInput.addTextChangedListener(address1ClearWatcher);
        binding.lastNameInput.addTextChangedListener(address2ClearWatcher);
        binding.confirmInput.addTextChangedListener(zipWatcher);
        binding.setLoading(false);

        //bind buttons events
        binding.resetButton.setOnClickListener(this::onSaveClicked);
        // Both buttons go through the presenter's validateAndSubmit; only the flag passed differs
        // (false for resetButton, true for submitButton).
        binding.submitButton.setOnClickListener(this::onCityLookupClicked);
        binding.confirmInput.setOnEditorActionListener(this::onZipEditorAction);
        applyTypeface();
        // The editable flag follows the presenter's offline mode.
        binding.setEditable(getPresenter().isOfflineMode());

        // cityWatcher is attached to zipInput, which getCity reads.
        binding.zipInput.addTextChangedListener(cityWatcher);
        binding.noteLayout.setOnClickListener(this::onStateButtonClicked);
        binding.noteInput.setOnClickListener(this::onStateFieldClicked);
        binding.stateLayout.setOnClickListener(this::onCountryButtonClicked);
        binding.stateInput.setOnClickListener(this::onCountryFieldClicked);

        // Prefill must follow the watcher setup above so the saved expiry is reformatted by
        // expiryWatcher.
        prefillFromSavedBody();
        bindFocusListeners();

        // The inflated root is what the caller attaches to the screen.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    /**
     * Leaving is allowed freely when exitAllowed is set, or when the form has no progress (step
     * count at most 1 and no card number). Otherwise the answer is the completed flag, which
     * becomes true only after showFormErrors.
     */
    @Override
    public boolean isFormValid() {
        if (!exitAllowed && (binding.getStepCount() > 1 || !StringUtils.isNullOrEmpty(binding.phoneInput.getText().toString()))) {
            return completed;
        }
        return true;
    }

    /**
     * Focus-loss handlers that show the first and last name labels again when their inputs are
     * left empty.
     */
    public final void bindFocusListeners() {
        binding.emailInput.setOnFocusChangeListener(this::onFirstNameFocusChanged);
        binding.passwordInput.setOnFocusChangeListener(this::onLastNameFocusChanged);
    }

    @Override
    public CardCompany getCardCompany() {
        return cardCompany;
    }

    /**
     * Treats a visible helper text as the sign that a card type was picked, so callers depend on
     * helperText visibility being kept in step with the card checks.
     */
    @Override
    public boolean isCardTypeSelected() {
        return binding.helperText.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getCardNumber() {
        return (binding.phoneInput.getText() != null ? binding.phoneInput.getText().toString() : "");
    }

    /**
     * Shows the invalid-card message whatever the argument; the argument only decides whether an
     * analytics event is sent (it is sent when false).
     */
    @Override
    public void setCardNumberError(boolean isVisible) {
        binding.emailLayout.setBackgroundResource(R.drawable.error_editview_border);
        binding.helperText.setVisibility(View.VISIBLE);
        // The message template is filled with the detected company name, or a generic card word
        // when no company has been detected.
        binding.helperText.setText(String.format(Locale.US, getActivity().getString(R.string.addbankcard_invalid_Card), cardCompany == null ? getActivity().getString(R.string.addbankcard_card) : cardCompany.getName()));
        announceAndShake(binding.helperText);
        if (!isVisible)
            getPresenter().trackAnalyticsEvent("account:add a payment method", "account:add a payment method: " + "credit/debit cards".toLowerCase(), "account", String.format(Locale.US, getActivity().getString(R.string.addbankcard_invalid_Card), cardCompany == null ? getActivity().getString(R.string.addbankcard_card) : cardCompany.getName()));
    }

    /**
     * Keeps the card number, expiry and CVV (resetFieldsFrom clears only for values below 2) and
     * sets the step to 2, then restores the name markers for filled names.
     */
    @Override
    public void showCardTypeError() {
        resetFieldsFrom(2);
        showOptionalMarkers();
    }

    /**
     * Step 0 also clears the CVV and expiry inputs.
     */
    @Override
    public void showCardNumberInvalid() {
        resetFieldsFrom(0);
    }

    /**
     * Runs only on focus loss: an empty first name shows nationalityLabel, a filled one hides it.
     */
    private void onFirstNameFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (binding.emailInput.getText().toString().length() == 0) {
                binding.nationalityLabel.setVisibility(View.VISIBLE);
            } else {
                binding.nationalityLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getFirstName() {
        return (binding.emailInput.getText() != null ? binding.emailInput.getText().toString() : "");
    }

    @Override
    public void showFirstNameError() {
        binding.nationalityLabel.setVisibility(View.VISIBLE);
        binding.nationalityLabel.setText(getActivity().getString(R.string.info_edit_first_name_error));
        announceAndShake(binding.nationalityLabel);
    }

    private void onLastNameFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (binding.passwordInput.getText().toString().length() == 0) {
                binding.passwordHint.setVisibility(View.VISIBLE);
            } else {
                binding.passwordHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * These checks compare the binding's error message with company names: Visa and Mastercard
     * ignore case, while isAmex below compares exactly.
     */
    public boolean isMastercard() {
        return binding.getErrorMessage() != null && binding.getErrorMessage().equalsIgnoreCase(CardCompany.MASTER.getName());
    }

    public boolean isVisa() {
        return binding.getErrorMessage() != null && binding.getErrorMessage().equalsIgnoreCase(CardCompany.VISA.getName());
    }

    @Override
    public boolean isAmex() {
        return binding.getErrorMessage() != null && binding.getErrorMessage().equals(CardCompany.AMEX.getName());
    }

    /**
     * Collapses a typed "--" to a single dash in the given input. For example "Ann--Lee" becomes
     * "Ann-Lee" with the cursor moved to the end.
     */
    public class DashReplacingWatcher implements TextWatcher {
        public final EditText editText;

        /**
         * Holds the input it rewrites, so one instance serves exactly one field.
         */
        public DashReplacingWatcher(EditText et) {
            editText = et;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // replaceAll works on non-overlapping pairs, so "---" first becomes "--"; the
            // resulting text change triggers this watcher again and yields "-".
            if (s.toString().contains("--")) {
                final String replaced = s.toString().replaceAll("--", DASH_CHAR.toString());
                // Posted instead of set directly, so the text is replaced after the current change
                // notification finishes rather than from inside it.
                editText.post(() -> setTextAndCursor(replaced));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * The cursor goes to the end of the new text, since the old position may exceed the
         * shortened length.
         */
        private void setTextAndCursor(String text) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    /**
     * Shows or clears the empty address-line-1 error on firstNameLayout. Showing it also scrolls
     * there, moves focus and announces the message.
     */
    @Override
    public void setAddressLine1Error(boolean isVisible) {
        if (isVisible) {
            // The scroll is posted so it runs on a later pass of the UI thread, after the current
            // update.
            binding.formScroll.post(this::scrollToStreet);
            binding.submitHint.setText(getActivity().getString(R.string.payment_empty_street_address1_field_error));
            binding.submitHint.setVisibility(View.VISIBLE);
            binding.firstNameLayout.setBackgroundResource(R.drawable.error_editview_border);
            binding.firstNameLayout.requestFocus();
            announceAndShake(binding.submitHint);
        } else {
            binding.submitHint.setVisibility(View.GONE);
            binding.firstNameLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
        }
    }

    @Override
    public String getAddressLine1() {
        return (binding.firstNameInput.getText() != null ? binding.firstNameInput.getText().toString() : "");
    }

    @Override
    public void showLastNameError() {
        binding.passwordHint.setVisibility(View.VISIBLE);
        binding.passwordHint.setText(getActivity().getString(R.string.info_edit_last_name_error));
        announceAndShake(binding.passwordHint);
    }

    /**
     * Shows the empty-postal-code error and tracks it. Clearing it hides the message and restores
     * the border, and shows menuIcon again only if the text already has a valid postal shape.
     */
    @Override
    public void setZipCodeError(boolean isVisible) {
        if (isVisible) {
            binding.formScroll.post(this::scrollToZipError);
            binding.confirmHint.setText(getActivity().getString(R.string.payment_empty_field_error));
            binding.menuIcon.setVisibility(View.GONE);
            binding.confirmHint.setVisibility(View.VISIBLE);
            getPresenter().trackAnalyticsEvent("account:add a payment method", "account:add a payment method: " + "credit/debit cards".toLowerCase(), "account", getActivity().getString(R.string.payment_empty_field_error));
            binding.confirmLayout.setBackgroundResource(R.drawable.error_editview_border);
            binding.confirmLayout.requestFocus();
            announceAndShake(binding.confirmHint);
        } else {
            // The two accepted shapes are five digits, like 12345, or letter-digit-letter,
            // optional space, digit-letter-digit, like A1B 2C3.
            if (binding.confirmInput.getText().toString().matches("^\\d{5}$") || binding.confirmInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")) {
                binding.menuIcon.setVisibility(View.VISIBLE);

            }

            binding.confirmHint.setVisibility(View.GONE);
            binding.confirmLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
        }
    }

    @Override
    public String getZipCode() {
        return (binding.confirmInput.getText() != null ? binding.confirmInput.getText().toString() : "");
    }

    /**
     * Same layout as setZipCodeError but with the invalid-postal-code message, and the error is
     * not announced.
     */
    @Override
    public void setAddressError(boolean isVisible) {
        if (isVisible) {
            binding.formScroll.post(this::scrollToInvalidZip);
            binding.menuIcon.setVisibility(View.GONE);
            binding.confirmHint.setText(getActivity().getString(R.string.payment_invalid_zip_error));
            binding.confirmHint.setVisibility(View.VISIBLE);
            binding.menuIcon.setVisibility(View.GONE);
            getPresenter().trackAnalyticsEvent("account:add a payment method", "account:add a payment method: " + "credit/debit cards".toLowerCase(), "account", getActivity().getString(R.string.payment_invalid_zip_error));
            binding.confirmLayout.setBackgroundResource(R.drawable.error_editview_border);
            binding.confirmLayout.requestFocus();

        } else {

            // Clearing uses the same two postal shapes as zipWatcher, so menuIcon shows only for
            // text that would pass updateSubmitButton's postal check.
            if (binding.confirmInput.getText().toString().matches("^\\d{5}$") || binding.confirmInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")) {
                binding.menuIcon.setVisibility(View.VISIBLE);

            }

            binding.confirmHint.setVisibility(View.GONE);
            binding.confirmLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
        }
    }

    @Override
    public String getAddressLine2() {
        return (binding.lastNameInput.getText() != null ? binding.lastNameInput.getText().toString() : "");
    }

    @Override
    public String getLastName() {
        return (binding.passwordInput.getText() != null ? binding.passwordInput.getText().toString() : "");
    }

    /**
     * The city error is shown on zipLayout and zipLabel, since zipInput is the field getCity
     * reads; showing it also focuses that input and scrolls to it.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setCityError(boolean isVisible) {
        if (isVisible) {
            binding.errorIcon.setVisibility(View.GONE);
            binding.zipLabel.setVisibility(View.VISIBLE);
            getPresenter().trackAnalyticsEvent("account:add a payment method", "account:add a payment method: " + "credit/debit cards".toLowerCase(), "account", getActivity().getString(R.string.add_bank_card_error_city));
            binding.zipLayout.setBackgroundResource(R.drawable.error_editview_border);
            binding.formScroll.post(this::scrollToCity);
            binding.zipInput.requestFocus();
            announceAndShake(binding.zipLabel);
        } else {
            binding.errorIcon.setVisibility(View.VISIBLE);
            binding.zipLabel.setVisibility(View.INVISIBLE);
            binding.zipLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
        }
    }

    /**
     * noteLabel is set here and then set again in the branch below; the branch result is what
     * stays.
     */
    @Override
    public void setStateError(boolean isVisible) {
        // When hidden, the branch below makes the label GONE rather than INVISIBLE, so it takes no
        // space.
        binding.noteLabel.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        if (isVisible) {
            binding.stateHint.setVisibility(View.GONE);
            binding.noteLabel.setVisibility(View.VISIBLE);
            getPresenter().trackAnalyticsEvent("account:add a payment method", "account:add a payment method: " + "credit/debit cards".toLowerCase(), "account", getActivity().getString(R.string.add_bank_card_error_state));
            binding.noteLayout.setBackgroundResource(R.drawable.error_editview_border);
            binding.formScroll.post(this::scrollToBankCardError);
            announceAndShake(binding.noteLabel);
        } else {
            binding.noteLabel.setVisibility(View.GONE);
            binding.noteLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
        }
    }

    /**
     * Returns the text as shown, normally in MM/YY form after expiryWatcher has run.
     */
    @Override
    public String getExpiryDate() {
        return (binding.countryInput.getText() != null ? binding.countryInput.getText().toString() : "");
    }

    /**
     * Marks the expiry input, scrolls to it and focuses it; unlike the other error methods it
     * tracks through CartUtils.trackStateEvent.
     */
    @Override
    public void showExpiryError() {
        binding.countryLayout.setBackgroundResource(R.drawable.error_editview_border);
        binding.dobLabel.setText(getActivity().getString(R.string.payment_add_bank_card_expiration_error));
        binding.formScroll.post(this::scrollToExpiry);
        // The state event takes the analytics manager from the presenter plus the section, page
        // and message strings.
        CartUtils.trackStateEvent(getPresenter().getAnalyticsManager(), "account", "account:add a payment method".toLowerCase(), "account:add a payment method: " + "credit/debit cards".toLowerCase(), getActivity().getString(R.string.payment_add_bank_card_expiration_error));
        binding.countryLayout.requestFocus();
        announceAndShake(binding.dobLabel);
    }

    @Override
    public String getCvv() {
        return (binding.cityInput.getText() != null ? binding.cityInput.getText().toString() : "");
    }

    /**
     * Reuses the empty-field message for the CVV and hides the CVV check icon that cvvWatcher
     * shows.
     */
    @Override
    public void showCvvError() {
        binding.countryLabel.setVisibility(View.VISIBLE);
        binding.countryLabel.setText(getActivity().getString(R.string.payment_empty_field_error));
        binding.warningIcon.setVisibility(View.GONE);
        announceAndShake(binding.countryLabel);
    }

    @Override
    public String getCity() {
        return (binding.zipInput.getText() != null ? binding.zipInput.getText().toString() : "");
    }

    @Override
    public String getState() {
        return (binding.noteInput.getText() != null ? binding.noteInput.getText().toString() : "");
    }

    /**
     * The country is the tag on noteInput, which onStateMenuItemSelected sets to the chosen state
     * item's title; empty when no tag is set.
     */
    @Override
    public String getCountry() {
        return (binding.noteInput.getTag() != null ? (String) binding.noteInput.getTag() : "");
    }

    /**
     * Hides the keyboard and marks the form completed, which is what lets isFormValid return true
     * for a form with progress.
     */
    @Override
    public void showFormErrors() {
        KeyboardUtils.hideKeyboard(getActivity());
        completed = true;
    }

    /**
     * Offline mode shows the payment-type description inside the title template; both titles are
     * upper-cased.
     */
    @Override
    public String getTitle() {
        if (getPresenter().isOfflineMode()) {
            return getActivity().getString(R.string.payment_add_title, getActivity().getString(getPresenter().getPaymentType().getDescription())).toUpperCase();
        } else {
            return getActivity().getString(R.string.add_payment_method_button).toUpperCase();
        }
    }

    /**
     * Each scroll helper places the target's top 20 pixels below the top of formScroll's visible
     * area, leaving a margin above the field.
     */
    private void scrollToZipError() {
        binding.formScroll.smoothScrollTo(0, binding.confirmLayout.getTop() - 20);
    }

    private void scrollToStreet() {
        binding.formScroll.smoothScrollTo(0, binding.firstNameLayout.getTop() - 20);
    }

    private void scrollToExpiry() {
        binding.formScroll.smoothScrollTo(0, binding.countryLayout.getTop() - 20);
    }

    private void scrollToInvalidZip() {
        binding.formScroll.smoothScrollTo(0, binding.confirmLayout.getTop() - 20);
    }

    private void scrollToCity() {
        binding.formScroll.smoothScrollTo(0, binding.zipInput.getTop() - 20);
    }

    private void scrollToBankCardError() {
        binding.formScroll.smoothScrollTo(0, binding.noteLayout.getTop() - 20);
    }

    /**
     * Both the state layout and its input open the same menu so either tap target works.
     */
    private void onStateButtonClicked(View view) {
        showStateMenu();
    }

    private void onStateFieldClicked(View view) {
        showStateMenu();
    }

    private void onCountryButtonClicked(View view) {
        showCountryMenu();
    }

    private void onCountryFieldClicked(View view) {
        showCountryMenu();
    }

    /**
     * The popup is anchored to noteLayout, and its items come from the menu resource chosen by
     * statesMenuRes.
     */
    public final void showStateMenu() {
        PopupMenu popupMenu = new PopupMenu(getActivity(), binding.noteLayout);
        popupMenu.getMenuInflater().inflate(statesMenuRes(), popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onStateMenuItemSelected);
        popupMenu.show();
    }

    /**
     * The country popup is anchored to stateLayout, matching where onCountryMenuItemSelected
     * writes its result.
     */
    public final void showCountryMenu() {
        PopupMenu popupMenu = new PopupMenu(getActivity(), binding.stateLayout);
        popupMenu.getMenuInflater().inflate(countryMenuRes(), popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onCountryMenuItemSelected);
        popupMenu.show();
    }

    /**
     * US states unless Canada is selected or the account profile is Canadian.
     */
    public final int statesMenuRes() {
        // A US country code, or no Canadian selection and no Canadian profile, gives the US
        // list. The French Canadian list is used only when the default locale is exactly
        // CANADA_FRENCH.
        String country = getPresenter().getCountry();
        if ("US".equalsIgnoreCase(country) || "USA".equalsIgnoreCase(country)) {
            return R.menu.states_us_en;
        } else if ("CA".equalsIgnoreCase(country) || CartUtils.isAccountProfileCanada()) {
            if (Locale.CANADA_FRENCH.equals(Locale.getDefault())) {
                return R.menu.states_ca_fr;
            }
            return R.menu.states_ca_en;
        }
        return R.menu.states_us_en;
    }

    /**
     * Only the US country menu is offered.
     */
    public final int countryMenuRes() {
        // Always the same resource, whatever the presenter's country.
        return R.menu.country_us_en;
    }

    /**
     * Stores the chosen item's title as display text and its condensed title as the country code.
     * For example, a condensed title of "CA" sets the touched flag, which statesMenuRes then uses
     * to pick the Canadian list.
     */
    private boolean onCountryMenuItemSelected(MenuItem item) {
        binding.stateInput.setText(item.getTitle());
        // Touched is true only for the "CA" code, ignoring case.
        binding.setTouched(item.getTitleCondensed().toString().equalsIgnoreCase("CA"));
        binding.successIcon.setVisibility(View.VISIBLE);
        setStateError(false);
        getPresenter().setCountry(item.getTitleCondensed().toString());
        updateSubmitButton();
        return true;
    }

    /**
     * The visible title goes to noteInput as both text and tag (getCountry reads the tag), while
     * the condensed title goes to the presenter as the state code.
     */
    private boolean onStateMenuItemSelected(MenuItem item) {
        binding.noteInput.setText(item.getTitle());
        // The tag duplicates the title so getCountry can read it back without depending on the
        // displayed text.
        binding.noteInput.setTag(item.getTitle());
        binding.stateHint.setVisibility(View.VISIBLE);
        setStateError(false);
        getPresenter().setState(item.getTitleCondensed().toString());
        updateSubmitButton();
        return true;
    }

    /**
     * On the Done key, shows postal-code and address-line-1 errors in place without scrolling or
     * submitting.
     */
    private boolean onZipEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions pass through untouched.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            if (TextUtils.isEmpty(binding.confirmInput.getText().toString())) {
                binding.confirmHint.setText(getActivity().getString(R.string.payment_empty_field_error));
                binding.confirmHint.setVisibility(View.VISIBLE);
                binding.confirmLayout.setBackgroundResource(R.drawable.error_editview_border);
            } else if (!getPresenter().isValidPostalCode(binding.confirmInput.getText().toString())) {
                binding.confirmHint.setText(getActivity().getString(R.string.payment_invalid_zip_error));
                binding.confirmHint.setVisibility(View.VISIBLE);
                binding.confirmLayout.setBackgroundResource(R.drawable.error_editview_border);
            }

            // The address line is trimmed first, so text of only spaces counts as empty.
            if (TextUtils.isEmpty(binding.firstNameInput.getText().toString().trim())) {
                binding.submitHint.setText(getActivity().getString(R.string.payment_empty_street_address1_field_error));
                binding.submitHint.setVisibility(View.VISIBLE);
                binding.firstNameLayout.setBackgroundResource(R.drawable.error_editview_border);
                getPresenter().trackAnalyticsEvent("account:add a payment method", "account:add a payment method: " + "credit/debit cards".toLowerCase(), "account", getActivity().getString(R.string.payment_empty_field_error));
            }


        }
        // Returning false leaves the event unconsumed, so the default Done handling, such as
        // closing the keyboard, still runs.
        return false;
    }

    /**
     * Copies the visible text into the content description so screen readers speak the current
     * message, then hands the view to AccessibilityUtils.performClickDelayed.
     */
    public final void announceAndShake(TextView textView) {
        textView.setContentDescription(textView.getText().toString());
        AccessibilityUtils.performClickDelayed(textView, 100, 8, textView.getContext());
    }

    /**
     * Loads the font from assets on each call and applies it to the text-input layouts listed
     * below.
     */
    public final void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/SubwaySansLCGApp-Regular.ttf");
        binding.emailFieldLayout.setTypeface(typeface);
        binding.passwordLayout.setTypeface(typeface);
        binding.emailLayout.setTypeface(typeface);
        binding.countryLayout.setTypeface(typeface);
        binding.cityLayout.setTypeface(typeface);
        binding.firstNameLayout.setTypeface(typeface);
        binding.lastNameLayout.setTypeface(typeface);
        binding.confirmLayout.setTypeface(typeface);
    }

    /**
     * Despite its name, this only starts keyboard-visibility watching through KeyboardUtils.
     */
    public final void hideKeyboard() {
        KeyboardUtils.watchKeyboardVisibility(getActivity());
    }

    /**
     * True only for '0'; setDigitsKeyListener then allows 1-9 as the second month digit.
     */
    public final boolean isUsChar(char ch) {
        return ch == ZERO_CHAR;
    }

    public final boolean isCanadianChar(char ch) {
        return ch == ONE_CHAR;
    }

    public final boolean isNotZeroOrOne(char ch) {
        return ch != ZERO_CHAR && ch != ONE_CHAR;
    }

    /**
     * Only focus gain acts: it clears the expiry error label and border left by showExpiryError.
     */
    private void onExpiryFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            binding.dobLabel.setVisibility(View.GONE);
            binding.countryLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
        }
    }

    /**
     * The save path validates with false and records a save event.
     */
    private void onSaveClicked(View view) {
        getPresenter().validateAndSubmit(false);
        getPresenter().trackPaymentMethodAdded("save payment method");
    }

    /**
     * The other submit path validates with true and records an event labelled with the button's
     * current text, lower-cased.
     */
    private void onCityLookupClicked(View view) {
        getPresenter().validateAndSubmit(true);
        getPresenter().trackPaymentMethodRemoved(binding.submitButton.getText().toString().toLowerCase());
    }

    // Inner watcher for expiry date input
    public TextWatcher expiryWatcher = new TextWatcher() {

        // The text before each change, handed to formatExpiryInput so it can restore or compare
        // the previous value.
        String oldS;
        // Set just before this watcher's own setText calls so the re-entrant change notification
        // returns early instead of reformatting again.
        boolean modification = false;
        // Used to confirm a slice is all digits before Integer.parseInt, so non-digit slices leave
        // the value at 0.
        Pattern numPattern = Pattern.compile("[0-9]+");


        // Captures the pre-change text on every change, including changes caused by this watcher's
        // own setText calls.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            oldS = s.toString();
        }

        // Formats the expiry in two stages: formatExpiryInput first normalises month entry and may
        // rewrite the text itself, then the branches below pad or clamp by length. Any exception
        // is swallowed, leaving the text as it stands.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Skips one notification after a rewrite by this method; the rewrites inside
                // formatExpiryInput do not set the flag, so their re-entrant calls run the full
                // logic.
                if (modification) {
                    modification = false;
                    return;
                }
                // False means formatExpiryInput already replaced the text, so the nested
                // notification from that replacement does the formatting.
                if (!formatExpiryInput(s.toString(), oldS)) {
                    return;
                }
                // Keeps only digits and dots, so "12/25" gives "1225" for the slicing below.
                String valueRaw = s.toString().replaceAll("[^\\d.]", "");
                int cursorPosition = binding.countryInput.getSelectionStart();
                // Two characters with the change starting at index 1: a positive number is padded
                // and a slash added, so "12" becomes "12/" and the cursor moves past the slash
                // when there is room.
                if (start == 1 && s.length() == 2) {
                    int value = 0;
                    if (numPattern.matcher(valueRaw).matches()) {
                        value = Integer.parseInt(valueRaw);
                    }
                    if (value > 0) {
                        modification = true;
                        binding.countryInput.setText(String.format(Locale.US, "%02d/", value));
                        binding.countryInput.setSelection(cursorPosition < binding.countryInput.getText().toString().length() ? cursorPosition + 1 : binding.countryInput.getText().toString().length());
                    }
                } else if (start == 4 && s.length() == 3) {
                    // Four characters before the change starting at index 4, three after: the text
                    // is replaced by its digits and dots, with the cursor clamped to the new
                    // length.
                    modification = true;
                    binding.countryInput.setText(valueRaw);
                    binding.countryInput.setSelection(cursorPosition >= s.toString().length() ? s.toString().length() : cursorPosition);
                } else if (s.length() == 4 && !s.toString().contains("/")) {
                    // Four characters with no slash, such as "1225", become "12/25". This branch
                    // does not set modification, so the re-entrant call with five characters
                    // reaches the year clamp below.
                    int firstValue = 0;
                    int secondValue = 0;
                    if (numPattern.matcher(valueRaw.substring(0, 2)).matches()) {
                        firstValue = Integer.parseInt(valueRaw.substring(0, 2));
                    }
                    if (numPattern.matcher(valueRaw.substring(2)).matches()) {
                        secondValue = Integer.parseInt(valueRaw.substring(2));
                    }
                    binding.countryInput.setText(String.format(Locale.US, "%02d/%02d", firstValue, secondValue));
                    binding.countryInput.setSelection(2);
                } else if (s.length() == 5) {
                    // Five characters: the month is re-padded and the year is raised to the
                    // current two-digit year when lower.
                    int firstValue = 0;
                    int secondValue = 0;
                    if (numPattern.matcher(valueRaw.substring(0, 2)).matches()) {
                        firstValue = Integer.parseInt(valueRaw.substring(0, 2));
                    }
                    if (numPattern.matcher(valueRaw.substring(2)).matches()) {
                        secondValue = Integer.parseInt(valueRaw.substring(2));
                    }
                    /**
                     * checking if expiry year before current year or not
                     * if expiry year before current year automatic change current year instead of expiry year
                     */
                    int currentValue = Calendar.getInstance().get(Calendar.YEAR);
                    // A calendar year Y above 2000 gives Y minus 2000. For example, if that is 27,
                    // a typed year of 25 is replaced by 27 while 29 is kept.
                    if (currentValue > 2000) {
                        currentValue = currentValue - 2000;
                    } else {
                        currentValue = currentValue - 3000;
                    }
                    // Only the year part is clamped; the month keeps whatever formatExpiryInput
                    // allowed.
                    secondValue = Math.max(secondValue, currentValue);
                    modification = true;
                    binding.countryInput.setText(String.format(Locale.US, "%02d/%02d", firstValue, secondValue));
                    binding.countryInput.setSelection(cursorPosition >= binding.countryInput.getText().toString().length() ? binding.countryInput.getText().toString().length() : cursorPosition);
                }
            } catch (Exception ox) {
                // Ignored
            }
        }

        // Runs after every change, including rewrites by onTextChanged, so the icon and submit
        // state follow the final text.
        @Override
        public void afterTextChanged(Editable s) {
            // A full MM/YY of five characters shows the edit icon and moves focus on as if Next
            // were pressed.
            if (s.length() == 5) {
                binding.editIcon.setVisibility(View.VISIBLE);
                binding.countryInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            } else {
                binding.editIcon.setVisibility(View.GONE);
            }
            updateSubmitButton();
        }

    };

    /**
     * Step to show: 3 once the form is complete, otherwise 2.
     **/
    public final int getExpiryLength() {
        // Used as a step count for resetFieldsFrom; 2 and 3 both keep the expiry and CVV because
        // only values below 2 clear them.
        if (isFormComplete()) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Returns true when the month part before the slash got shorter than in the old value.
     */
    public final boolean isSlashDeletion(String oldValue, String newValue) {
        // Decides whether an edit removed a month digit while a slash is present, so
        // formatExpiryInput can restore the old text. For example, old "12/5" and new "1/5" gives
        // 2 > 1, so true.
        String slash = "/";
        int oldLength = oldValue.length();
        if (!newValue.contains(slash)) {
            return false;
        }
        // An old value longer than two characters with no slash is not a formatted value, so
        // nothing is treated as deleted.
        if (oldLength > 2 && !oldValue.contains(slash)) {
            return false;
        } else if (oldLength > 3 && oldValue.endsWith(slash) && newValue.length() == 3 && newValue.endsWith(slash)) {
            return false;
        } else if (oldLength > 2 && oldValue.endsWith(slash) && newValue.length() == 2 && newValue.endsWith(slash)) {
            return false;
        }
        // Compares the month parts; for old "12/" and new "1/" the third check above already
        // returned false, so formatExpiryInput handles that through its one-digit branch instead.
        return oldValue.split(slash)[0].length() > newValue.split(slash)[0].length();
    }

    /**
     * Normalises the expiry input towards the MM/YY form; returns false when the text was rewritten
     * and no further formatting should happen.
     */
    public final boolean formatExpiryInput(String newValue, String oldvalue) {
        // Handles the month half of MM/YY, case by case on the new text. It returns true only when
        // nothing was rewritten, and each rewrite fires this watcher again with the new text. It
        // also narrows the digits the key listener accepts.
        String slash = "/";
        // The month part is more than two characters long, or the text is more than two characters
        // with no slash.
        if (!isExpiryPartValid(newValue)) {
            // A two-character value ending in a slash is reduced to its first character, with the
            // digit set chosen from that character.
            if (newValue.length() == 2 && newValue.endsWith(slash)) {
                String clearVal = newValue.substring(0, 1);
                binding.countryInput.setText(clearVal);
                setDigitsKeyListener(clearVal);
                return false;
            } else if (newValue.length() > 2 && !newValue.endsWith(slash)) {
                // Longer text without a trailing slash gets a slash after two characters, so "125"
                // becomes "12/5".
                String clearFirstVal = newValue.substring(0, 2);
                String secondClearVal = newValue.substring(clearFirstVal.length());
                newValue = clearFirstVal.concat(slash).concat(secondClearVal);
                binding.countryInput.setText(newValue);
                binding.countryInput.setSelection(newValue.length());
                binding.countryInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                return false;
            } else {
                // Any other malformed value, such as "123/", is undone by restoring the previous
                // text.
                binding.countryInput.setText(oldvalue);
                binding.countryInput.setSelection(oldvalue.length());
                binding.countryInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                return false;
            }
        } else if (isSlashDeletion(oldvalue, newValue)) {
            // A month digit deleted while the year remains is undone, with the cursor placed at
            // the end.
            binding.countryInput.setText(oldvalue);
            binding.countryInput.setSelection(oldvalue.length());
            return false;
        } else {
            // Length of the part before the first slash, so "1/" and "1" both give 1.
            int newValueLength = newValue.split(slash)[0].length();
            if (newValueLength == 0) {
                binding.countryInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            } else if (newValueLength == 1) {
                // A first month digit of 2 to 9 becomes "0" plus the digit plus a slash, so "5"
                // becomes "05/".
                boolean isNotZeroOrOne = isNotZeroOrOne(newValue.charAt(0));
                setDigitsKeyListener(newValue);
                if (isNotZeroOrOne) {
                    // The slash is added only if missing, so "5/" becomes "05/" rather than
                    // "05//".
                    newValue = ZERO_CHAR.toString() + (newValue.concat(newValue.contains(slash) ? "" : slash));
                    binding.countryInput.setText(newValue);
                    binding.countryInput.setSelection(newValue.length());
                    return false;
                } else if (oldvalue.length() > 2 && oldvalue.endsWith(slash)) {
                    // Backspacing from "12/" to "1/" reaches here: the text becomes "1" with the
                    // cursor after it, ready for a new second digit.
                    if (newValue.endsWith(slash)) {
                        binding.countryInput.setText(newValue.substring(0, 1));
                        binding.countryInput.setSelection(1);
                        setDigitsKeyListener(newValue);
                        return false;
                    }
                }
            } else if (newValueLength == 2) {
                // An invalid two-digit month, such as "13" or "00", is cut back to its first
                // digit.
                if (!isValidMonthChar(newValue.charAt(0), newValue.charAt(1))) {
                    newValue = newValue.substring(0, 1);
                    binding.countryInput.setText(newValue);
                    binding.countryInput.setSelection(newValue.length());
                    return false;
                } else if (newValue.length() == 2 && !newValue.endsWith(slash) && !oldvalue.endsWith(slash)) {
                    // A completed month without a slash, such as "12" typed after "1", gets the
                    // slash appended. The old-value check stops this when the previous text
                    // already ended with a slash.
                    newValue = newValue.concat(slash);
                    binding.countryInput.setText(newValue);
                    binding.countryInput.setSelection(newValue.length());
                    return false;
                } else {
                    binding.countryInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                }
            }
            // The month part can be at most two characters once the isExpiryPartValid check above
            // has passed.
            if (newValue.contains(slash)) {
                if (newValueLength > 2) {
                    binding.countryInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                }
            }
        }
        return true;
    }

    /**
     * Narrows the keys allowed for the second month digit: after '0' only 1-9, after '1' only 0-2,
     * and otherwise all digits. The value must be non-empty, since charAt(0) is read.
     */
    public final void setDigitsKeyListener(String value) {
        boolean isUsChar = isUsChar(value.charAt(0));
        boolean isCanadianChar = isCanadianChar(value.charAt(0));
        String declaredDigits = (isUsChar ? "123456789" : (isCanadianChar ? "012" : "0123456789"));
        binding.countryInput.setKeyListener(DigitsKeyListener.getInstance(declaredDigits));
    }

    /**
     * A value is valid when its month part is at most two characters. Without a slash that means
     * two characters at most, so "125" fails and "12/5" passes.
     */
    public final boolean isExpiryPartValid(String value) {
        if (value.contains("/")) {
            return value.split("/")[0].length() <= 2;
        } else {
            return value.length() <= 2 && !value.endsWith("/");
        }
    }

    /**
     * Accepts 01-09 and 10-12: '0' with any second character except '0', and '1' with '0', '1' or
     * '2' (0x32). Any other first character fails.
     */
    public final boolean isValidMonthChar(char ch1, char ch2) {
        if (ch1 == ZERO_CHAR) {
            return ch2 != ZERO_CHAR;
        } else if (ch1 == ONE_CHAR) {
            return ch2 == ZERO_CHAR || ch2 == ONE_CHAR || ch2 == 0x32;
        }
        return false;
    }

    /**
     * Watches cityInput, which getCvv reads.
     */
    public TextWatcher cvvWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Shows the CVV check icon when the trimmed length is exactly 4 for Amex or 3 otherwise,
        // then recomputes the submit state.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().trim().length() == (isAmex() ? 4 : 3)) {
                binding.warningIcon.setVisibility(View.VISIBLE);
            } else {
                binding.warningIcon.setVisibility(View.GONE);
            }
            updateSubmitButton();
        }
    };

    /**
     * Detects the card company while the number is typed, validates the full number, limits the
     * card number and CVV lengths, and regroups the digits with spaces.
     */
    public class CardNumberWatcher implements TextWatcher {

        /**
         * Indexes here line up with cardPatterns, cardIcons and allRegexes, so all four arrays
         * must keep the same order.
         */
        public CardCompany[] cardCompanies = {
                CardCompany.VISA,
                CardCompany.MASTER,
                CardCompany.AMEX,
                CardCompany.DISCOVER,
                CardCompany.JCB,
                CardCompany.CUP
        };

        /**
         * Short prefix patterns for early detection. String.matches needs the whole string to
         * match, so each fires only at one exact length, for example "41" for Visa or "512" for
         * Mastercard.
         */
        public String[] cardPatterns = new String[]{
                "^4[0-9]$",
                "^(?:5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)[0-9]",
                "^3[47]$", "^6(?:011|5|4[4-9]|22)$",
                "^(?:2131|1800|35[0-9])$",
                "^(62|81[0-9])$"
        };

        /**
         * Icons in the same order as cardCompanies.
         */
        public int[] cardIcons = new int[]{R.drawable.ic_payment_methods_visa, R.drawable.ic_mastercard, R.drawable.ic_express_2, R.drawable.ic_discovercard, R.drawable.ic_jcb, R.drawable.ic_cup};
        /**
         * These four come from the validation data when present, otherwise from the built-in
         * defaults in the constructor.
         */
        public final String visaRegex;
        public final String mastercardRegex;
        public final String amexRegex;
        public final String discoverRegex;
        /**
         * JCB and UnionPay always use these fixed patterns; their matches are gated by presenter
         * region checks below.
         */
        public final String jcbRegex = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$";
        public final String unionPayRegex = "^(62|81)[0-9]{14,17}$";

        /**
         * Full-number patterns in the cardCompanies order, built once in the constructor.
         */
        public final String[] allRegexes;

        /**
         * Chooses each regex per company, so missing validation data, or a missing entry for one
         * company, falls back to that company's default only.
         */
        public CardNumberWatcher(CreditCardValidationData validationData) {
            String visaDefault = "^4[0-9]{12}(?:[0-9]{3}){0,2}$";
            String mastercardDefault = "^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)([0-9]{12}|[0-9]{15})$";
            String amexDefault = "^3[47][0-9]{13}$";
            String discoverDefault = "^6(?:011\\d{12}|5\\d{14}|4[4-9]\\d{13}|22(?:1(?:2[6-9]|[3-9]\\d)|[2-8]\\d{2}|9(?:[01]\\d|2[0-5]))\\d{10})$";
            // When the validation data object is present, a company with info takes its regex from
            // that info.
            if (validationData != null) {
                CreditCardValidationInfo visa = validationData.getVisa();
                CreditCardValidationInfo mastercard = validationData.getMastercard();
                CreditCardValidationInfo amex = validationData.getAmericanexpress();
                CreditCardValidationInfo discover = validationData.getDiscovercard();
                // A present info object supplies its regex even if that regex itself is null; only
                // a missing object triggers the default.
                visaRegex = visa != null ? visa.getRegex() : visaDefault;
                mastercardRegex = mastercard != null ? mastercard.getRegex() : mastercardDefault;
                amexRegex = amex != null ? amex.getRegex() : amexDefault;
                discoverRegex = discover != null ? discover.getRegex() : discoverDefault;
            } else {
                // Default values
                visaRegex = visaDefault; mastercardRegex = mastercardDefault; amexRegex = amexDefault; discoverRegex = discoverDefault;
            }

            // The order must match cardCompanies: Visa, Mastercard, Amex, Discover, JCB, UnionPay.
            allRegexes = new String[]{
                    visaRegex, mastercardRegex, amexRegex, discoverRegex, jcbRegex, unionPayRegex
            };
        }

        /**
         * Caps cityInput, the CVV per getCvv, at 4 characters for Amex and 3 otherwise, replacing
         * any earlier filters.
         */
        public void applyNameLengthFilter(String valueRaw) {
            boolean isAmex = valueRaw.equals(CardCompany.AMEX.getName());
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(isAmex ? 4 : 3);
            binding.cityInput.setFilters(filters);
        }

        /**
         * Caps the card number with its spaces: 23 when isVisa or isMastercard holds, 17 for Amex
         * (15 digits plus two spaces), otherwise 19 (16 digits plus three spaces).
         */
        public void applyNumberLengthFilter(String valueRaw) {
            boolean isAmex = valueRaw.equals(CardCompany.AMEX.getName());
            InputFilter[] filters = new InputFilter[1];
            // isVisa and isMastercard read the binding's error message, not the valueRaw argument.
            if (isVisa() || isMastercard()) {
                filters[0] = new InputFilter.LengthFilter(23);
            } else {
                filters[0] = new InputFilter.LengthFilter(isAmex ? 17 : 19);
            }
            binding.phoneInput.setFilters(filters);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Checks the space-free number against each company in order. The short prefix match sets
         * icon, company and length filters, and the full match validates and ends the loop.
         * Between them sit a Mastercard 2-series range check and the invalid-card error.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Spaces inserted by afterTextChanged are removed first, so "4111 1111" is tested as
            // "41111111".
            String value = s.toString().replaceAll("\\s+", "");
            // with fewer than two digits no card type can be detected yet
            if (value.length() < 2) {
                // With under two digits the icon, company and check mark are cleared, and step 0
                // empties the CVV and expiry.
                binding.infoIcon.setImageDrawable(null);
                binding.hideIcon.setVisibility(View.GONE);
                cardCompany = null;
                resetFieldsFrom(0);
                clearCardError();

            } else {

                // The loop runs through all six companies until a break.
                for (int i = 0; i < allRegexes.length; i++) {
                    String regExp = allRegexes[i];
                    String regExpTwo = cardPatterns[i];
                    // Prefix detection sets the icon, company, helper text and both length
                    // filters, but does not stop the loop.
                    if (value.matches(regExpTwo)) {
                        // Check if JCB or UnionPay is available for this region
                        if (regExpTwo.equalsIgnoreCase(cardPatterns[4]) && !getPresenter().isUsRegion()) {
                            break;
                        } else if (regExpTwo.equalsIgnoreCase(cardPatterns[5]) && !getPresenter().isCanadaRegion()) {
                            break;
                        }
                        // The company name set as helper text here is read again by the Amex
                        // checks that drive formatting.
                        binding.infoIcon.setImageResource(cardIcons[i]);
                        cardCompany = cardCompanies[i];
                        binding.setHelperText(cardCompany.getName());
                        applyNumberLengthFilter(cardCompany.getName());
                        applyNameLengthFilter(cardCompany.getName());
                    }

                    // A full match needs both the ValidationUtils card check and the company's
                    // regex. The region gates repeat here because the full patterns differ from
                    // the prefix ones.
                    if (ValidationUtils.isValidCardNumber(value) && value.matches(regExp)) {
                        // regional validation for jcb and unionpay
                        if (regExp.equalsIgnoreCase(jcbRegex) && !getPresenter().isUsRegion()) {
                            break;
                        } else if (regExp.equalsIgnoreCase(unionPayRegex) && !getPresenter().isCanadaRegion()) {
                            break;
                        }
                        // A full match clears the error, shows the check mark and advances the
                        // step. Step 1 is used for 15 digits or fewer (such as Amex), and that
                        // step clears the CVV and expiry.
                        clearCardError();
                        binding.hideIcon.setVisibility(View.VISIBLE);
                        binding.infoIcon.setImageResource(cardIcons[i]);
                        cardCompany = cardCompanies[i];
                        binding.setHelperText(cardCompany.getName());
                        // For longer numbers the step is 3 if isFormComplete holds and 2
                        // otherwise; both keep the entered expiry and CVV.
                        resetFieldsFrom(value.length() > 15 ? getExpiryLength() : 1);

                        break;
                    } else if (regExp.equals(mastercardRegex) && value.length() > 5) {
                        // The first six digits are read as a number to test the Mastercard
                        // 2-series range.
                        int mastercardNumber = 6;
                        String valueRawMaster = value.substring(0, mastercardNumber);
                        try {
                            // Bounds are inclusive, so 222100 and 272099 both count, while 272100
                            // does not.
                            int integerMinValue = 222100;
                            int integerMaxValue = 272099;
                            int mastercardIntVal = Integer.parseInt(valueRawMaster);
                            // In range, the number is shown as Mastercard and the step advances
                            // without the full regex having matched.
                            if (mastercardIntVal >= integerMinValue && mastercardIntVal <= integerMaxValue) {
                                // 2-series Mastercard range: show the Mastercard icon and mark
                                binding.hideIcon.setVisibility(View.VISIBLE);
                                binding.infoIcon.setImageResource(cardIcons[i]);
                                cardCompany = cardCompanies[i];
                                binding.setHelperText(cardCompany.getName());
                                resetFieldsFrom(isFormComplete() ? 3 : 2);
                                clearCardError();
                            }
                        } catch (NumberFormatException e) {
                            // not a number: ignore
                        }
                    } else if (!getPresenter().isSkipAddress()) {
                        // Unless skip-address is set, every company whose regex fails on this pass
                        // shows the invalid-card error and resets to step 0; only a later full
                        // match clears it and stops the loop.
                        binding.hideIcon.setVisibility(View.GONE);
                        binding.emailLayout.setBackgroundResource(R.drawable.error_editview_border);
                        binding.helperText.setVisibility(View.VISIBLE);
                        binding.helperText.setText(String.format(Locale.US, getActivity().getString(R.string.addbankcard_invalid_Card), getActivity().getString(R.string.addbankcard_card)));
                        // The presenter also checks the number against the regex that just failed.
                        resetFieldsFrom(0);
                        getPresenter().validateCardNumberPattern(value, regExp);
                    }
                }
            }
        }

        /**
         * Restores the normal card border and hides helperText; its visibility is what
         * isCardTypeSelected and updateSubmitButton read.
         */
        public final void clearCardError() {
            binding.emailLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
            binding.helperText.setVisibility(View.GONE);
        }

        /**
         * Regroups the number after each change. Amex uses 4-6-5 groups, such as "3782 822463
         * 10005"; other cards use groups of four. Once the length reaches a full card, the
         * presenter is notified.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // isAmex depends on the company name detected in onTextChanged, so grouping can switch
            // when detection changes.
            if (!isAmex()) {
                String initial = s.toString();
                // remove all non-digits characters
                String processed = initial.replaceAll("\\D", "");
                // insert a space after all groups of 4 digits that are followed by another digit
                processed = processed.replaceAll("(\\d{4})(?=\\d)", "$1 ");

                // Replacing the text fires this watcher again; the second pass finds the text
                // already grouped, so no further replacement happens.
                if (!initial.equals(processed)) {
                    // "4111111111111111" becomes "4111 1111 1111 1111", 19 characters.
                    s.replace(0, initial.length(), processed);
                }
            } else {
                // Remove a trailing space at a group boundary
                if (s.length() > 0 && (s.length() == 5 || s.length() == 12) && ' ' == s.charAt(s.length() - 1)) {
                    // Drops a trailing space at length 5 or 12, so backspacing over a digit does
                    // not leave a dangling separator.
                    s.delete(s.length() - 1, s.length());
                }

                // At length 5 or 12 with a digit last and at most two groups, a space goes before
                // that digit, so "37821" becomes "3782 1".
                if (s.length() > 0 && (s.length() == 5 || s.length() == 12) && Character.isDigit(s.charAt(s.length() - 1)) && TextUtils.split(s.toString(), String.valueOf(' ')).length <= 2) {
                    s.insert(s.length() - 1, String.valueOf(' '));
                }
            }
            // 17 and 19 are full Amex and 16-digit lengths with spaces; 23 is 19 digits in groups
            // of four.
            int valueLength = isAmex() ? 17 : 19;
            // The presenter is only told about numbers at one of these full lengths.
            if (valueLength == s.length() || 23 == s.length()) {
                getPresenter().onCardNumberChanged(s);
            }

        }

    }

    /**
     * True when a card number is entered, the card and name layouts show no error, both names are
     * non-blank, the expiry has more than four characters, and the CVV length is 4 for Amex or 3
     * otherwise.
     */
    public final boolean isFormComplete() {
        return binding.phoneInput.getText().length() > 0
                && binding.emailLayout.getError() == null
                && binding.emailFieldLayout.getError() == null
                && binding.emailInput.getText().toString().trim().length() > 0
                && binding.passwordLayout.getError() == null
                && binding.passwordInput.getText().toString().trim().length() > 0
                && (binding.countryInput.getText().length() > 4)
                && binding.cityInput.getText().length() == (isAmex() ? 4 : 3);
    }

    /**
     * Shows searchIcon for the last-name input while characters are being inserted.
     */
    public TextWatcher lastNameClearWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count is the number of characters inserted by this change, so any deletion hides the
            // icon even if text remains.
            if (count > 0) {
                binding.searchIcon.setVisibility(View.VISIBLE);
            } else {
                binding.searchIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };

    /**
     * Same marker logic as lastNameClearWatcher, for the first-name input and deleteIcon.
     */
    public TextWatcher firstNameClearWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                binding.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                binding.deleteIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };

    /**
     * Checks the postal code after each change: a valid shape shows menuIcon and clears the error,
     * and anything else shows the invalid-postal-code error, including empty text.
     */
    public TextWatcher zipWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Five digits, such as 12345, counts as valid.
            if (binding.confirmInput.getText().toString().matches("^\\d{5}$")) {
                binding.menuIcon.setVisibility(View.VISIBLE);
                binding.confirmHint.setVisibility(View.GONE);
                binding.confirmLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
            } else if (binding.confirmInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")) {
                binding.menuIcon.setVisibility(View.VISIBLE);
                binding.confirmHint.setVisibility(View.GONE);
                binding.confirmLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
            } else if (!binding.confirmInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")) {
                // Reached for any text that is neither shape; the message appears while typing,
                // before the code is complete.
                binding.confirmHint.setText(getActivity().getString(R.string.payment_invalid_zip_error));
                binding.menuIcon.setVisibility(View.GONE);
                binding.confirmHint.setVisibility(View.VISIBLE);
                binding.confirmLayout.setBackgroundResource(R.drawable.error_editview_border);
            }
            updateSubmitButton();
        }
    };


    public TextWatcher address1ClearWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                binding.clearIcon.setVisibility(View.VISIBLE);
            } else {
                binding.clearIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };

    public TextWatcher address2ClearWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) {
                binding.showIcon.setVisibility(View.VISIBLE);
            } else {
                binding.showIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };

    /**
     * Attached to cityInput, firstNameInput and confirmInput, but it clears the error on whichever
     * of the five listed inputs has focus, not on the changed one.
     */
    public TextWatcher errorClearWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the focused input's layout is cleared, so errors on other fields stay.
            if (binding.countryInput.isFocused()) {
                binding.countryLayout.setError(null);
            }

            if (binding.emailInput.isFocused()) {
                binding.emailFieldLayout.setError(null);
            }

            if (binding.passwordInput.isFocused()) {
                binding.passwordLayout.setError(null);
            }

            if (binding.cityInput.isFocused()) {
                binding.cityLayout.setError(null);

            }

            if (binding.firstNameInput.isFocused()) {
                binding.firstNameLayout.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Attached to zipInput, which getCity reads.
     */
    public TextWatcher cityWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-blank city clears the city error.
            if (s.toString().trim().length() > 0) {
                AddBankCardDelegate.this.setCityError(false);
            } else if (binding.confirmInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")
                    || binding.confirmInput.getText().toString().matches("^\\d{5}$")) {
                // An empty city shows its error only once the postal code already has a valid
                // shape, so the error does not appear early in the form.
                AddBankCardDelegate.this.setCityError(true);
            }
            updateSubmitButton();
        }
    };

    /**
     * Shows the name marker icons for names already filled, without hiding any for empty names.
     */
    public final void showOptionalMarkers() {
        if (!binding.emailInput.getText().toString().isEmpty()) {
            binding.deleteIcon.setVisibility(View.VISIBLE);
        }
        if (!binding.passwordInput.getText().toString().isEmpty()) {
            binding.searchIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void updateSubmitButton() {
        // helperText must be GONE, meaning no card error is displayed.
        if (getPresenter().isSkipAddress() && binding.phoneInput.getText().toString().trim().length() > 0
                && binding.helperText.getVisibility() == View.GONE
                && binding.countryInput.getText().toString().trim().length() > 0
                && binding.cityInput.getText().toString().trim().length() > 0) {
            binding.setRequired(true);
        } else {
            // The postal check accepts the same two shapes as zipWatcher, and the state and
            // country come from the presenter rather than the inputs.
            binding.setRequired((binding.emailInput.getText().toString().trim().length() > 0 && binding.passwordInput.getText().toString().trim().length() > 0
                    && binding.phoneInput.getText().toString().trim().length() > 0 && binding.helperText.getVisibility() == View.GONE
                    && binding.countryInput.getText().toString().trim().length() > 0
                    && binding.cityInput.getText().toString().trim().length() > 0)
                    && (binding.firstNameInput.getText().toString().trim().length() > 0)
                    && (binding.zipInput.getText().toString().trim().length() > 0)
                    && (binding.confirmInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$") || binding.confirmInput.getText().toString().matches("^\\d{5}$"))
                    && !TextUtils.isEmpty(getPresenter().getAddressState())
                    && !TextUtils.isEmpty(getPresenter().getCountry()));
        }
    }

    /**
     * Sets the binding's step count; values below 2 also clear the CVV and expiry.
     */
    public final void resetFieldsFrom(int startElement) {
        // Setting null text fires the expiry and CVV watchers, which recompute the submit state.
        if (startElement < 2) {
            binding.cityInput.setText(null);
            binding.countryInput.setText(null);
        }
        // isFormValid treats a step count above 1 as form progress.
        binding.setStepCount(startElement);
    }

    /**
     * Restores the form from a saved body when the presenter holds one. Any exception, such as a
     * missing address or a short expiry, is swallowed after the fields set so far.
     */
    public final void prefillFromSavedBody() {
        // The presenter's getPostalCode value is parsed as JSON into a BankCardAddBody.
        if (!TextUtils.isEmpty(getPresenter().getPostalCode())) {
            try {
                Gson gson = new Gson();
                // The result is declared as CardPaymentAddBody, so only the fields that type
                // exposes are read.
                CardPaymentAddBody bodyPrefill = gson.fromJson(getPresenter().getPostalCode(), BankCardAddBody.class);
                binding.phoneInput.setText(bodyPrefill.cardNumber);
                binding.cityInput.setText(bodyPrefill.cvv);
                binding.emailInput.setText(bodyPrefill.firstName);
                binding.passwordInput.setText(bodyPrefill.lastName);
                binding.firstNameInput.setText(bodyPrefill.address.addressLine1);
                binding.lastNameInput.setText(bodyPrefill.address.addressLine2);
                binding.confirmInput.setText(bodyPrefill.address.zip);
                binding.zipInput.setText(bodyPrefill.address.city);
                binding.noteInput.setText(bodyPrefill.address.stateTitle);
                getPresenter().setState(bodyPrefill.address.state);

                // Only "US"/"USA" and "CA" (ignoring case) set the country input and presenter;
                // any other code leaves both untouched.
                if (!TextUtils.isEmpty(bodyPrefill.address.country)) {
                    // Both US spellings are stored as "USA" in the presenter.
                    if (bodyPrefill.address.country.equalsIgnoreCase("US") || bodyPrefill.address.country.equalsIgnoreCase("USA")) {
                        binding.stateInput.setText(getActivity().getString(R.string.united_states));
                        getPresenter().setCountry("USA");
                    } else if (bodyPrefill.address.country.equalsIgnoreCase("CA")) {
                        binding.stateInput.setText("Canada");
                        getPresenter().setCountry(bodyPrefill.address.country);
                    }
                }
                // Keeps the first two and last two characters, so an MM/YYYY value becomes MMYY.
                // Setting it fires expiryWatcher, whose formatExpiryInput turns the four
                // characters into MM/YY.
                String expiry = bodyPrefill.expirationDate.substring(0, 2) + bodyPrefill.expirationDate.substring(Math.max(bodyPrefill.expirationDate.length() -2, 0));
                binding.countryInput.setText(expiry);
                binding.editIcon.setVisibility(View.VISIBLE);
                // The required and loading flags are forced on for a prefilled form.
                binding.setRequired(true);
                binding.setLoading(true);
            } catch (Exception ox) {
                // Ignored
            }
        }
    }
}
