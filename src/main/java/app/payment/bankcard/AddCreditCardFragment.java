/*
 * Runs an Android form for adding a payment card together with the cardholder's name and billing
 * address, and serves as the view for BankCardAddPresenter. createView inflates the layout and
 * attaches text watchers and listeners to every field. As the user types, the watchers reformat
 * the card number and the MM/YY expiry, pick the card company from number prefixes, check the
 * postal code and ask the presenter to reverse-geocode it into a city and state. Shared boolean
 * flags and the binding's row count carry progress between the watchers, and the save button is
 * enabled only when they agree. The presenter reads the entered values through the getters and
 * reports back through the show and hide callbacks.
 */
package app.payment.bankcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardCompany;

import app.databinding.CheckoutFormBinding3;

import androidx.databinding.DataBindingUtil;

import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.KeyboardUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import app.util.ValidationUtils;

import app.analytics.ApptentiveHelper;

import logging.Logger;

import app.mvp.BaseFormDelegate;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

public class AddCreditCardFragment extends BaseFormDelegate<BankCardAddPresenter> implements BankCardAddPresenter.CardFormView {

    /**
     * These are boxed Characters, but comparing them with a char unboxes them, so checks such as
     * digit != ZERO_CHAR compare character values.
     */
    public static final Character ZERO_CHAR = '0';
    public static final Character ONE_CHAR = '1';
    public static final Character DASH_CHAR = '-';

    public CheckoutFormBinding3 binding;
    public ProgressDialog loadingDialog;
    /**
     * cityStateWatcher sets this to true when the city is emptied while the postal code is valid;
     * after that, showAddressError does not show the city error again.
     */
    public boolean cityStateResolved;
    /**
     * When true, CardNumberWatcher skips prefix detection and applies only the locked-number
     * check.
     */
    public boolean cardTypeLocked = false;
    public final boolean isAddMode;
    public final boolean isEditOnly;
    /**
     * The three flags below are the inputs to setSaveEnabled; securityCodeWatcher sets
     * addressValid from the security code length, not from any address field.
     */
    public boolean cardNumberValid = false;
    public boolean addressValid = false;
    public boolean expiryComplete = false;
    /**
     * Stays null until a number prefix matches, and goes back to null when fewer than two
     * characters remain in the card number; the error messages and getCardCompany read it.
     */
    public CardCompany selectedCardCompany;

    /**
     * Default constructor
     *
     * @param activity the container activity
     */
    public AddCreditCardFragment(Activity activity) {
        super(activity);
        isAddMode = true;
        isEditOnly = false;

    }

    /**
     * Shared by the name, expiry and security code fields, so Next or Done on any of them calls
     * advanceToStreet.
     */
    public TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorDone(v, actionId, event);


    @Override
    public View createView() {
        binding = (CheckoutFormBinding3) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.addbankcard, null, false);
        // Adjust-pan makes the window pan to keep the focused field visible above the keyboard
        // instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.cardTypeLocked = false;

        initUi();

        loadingDialog = new ProgressDialog(getActivity());
        binding.setEnabled(true);
        // Save starts disabled; the watchers enable it later through setSaveEnabled or
        // updateSaveButtonState.
        binding.primaryButton.setEnabled(false);

        binding.emailInput.setOnFocusChangeListener((v, hasFocus) -> onCardNumberFocusChanged(v, hasFocus));
        // The watcher fixes its regexes here from the presenter's validation data, so later
        // changes to that data do not reach this field.
        binding.emailInput.addTextChangedListener(new CardNumberWatcher(getPresenter().getCardValidationData()));
        binding.addressInput.addTextChangedListener(new NameFieldWatcher(binding.addressInput));
        // addressInput and cityInput each get three watchers, which run in the order added: dash
        // collapsing and empty-name errors, then updateProgress, then the save-button check.
        binding.addressInput.addTextChangedListener(nameCapitalWatcher);
        binding.addressInput.addTextChangedListener(firstNameWatcher);
        binding.cityInput.addTextChangedListener(new NameFieldWatcher(binding.cityInput));
        binding.cityInput.addTextChangedListener(nameCapitalWatcher);
        binding.cityInput.addTextChangedListener(lastNameWatcher);
        binding.cardInput.addTextChangedListener(expiryWatcher);
        binding.phoneInput.addTextChangedListener(securityCodeWatcher);
        binding.phoneInput.addTextChangedListener(clearErrorWatcher);

        binding.nameInput.addTextChangedListener(clearErrorWatcher);
        // Street input goes through KeyboardUtils.ExcludedCharacterFilter before any watcher sees
        // it.
        binding.nameInput.setFilters(new InputFilter[]{new KeyboardUtils.ExcludedCharacterFilter()});
        binding.postcodeInput.addTextChangedListener(clearErrorWatcher);
        binding.cardInput.setOnFocusChangeListener((v, hasFocus) -> onExpiryFocusChanged(v, hasFocus));
        binding.nameInput.addTextChangedListener(streetWatcher);
        binding.postcodeInput.addTextChangedListener(zipWatcher);
        binding.primaryButton.setOnClickListener(v -> onSaveClicked(v));
        binding.postcodeInput.setOnEditorActionListener((v, actionId, event) -> onZipEditorAction(v, actionId, event));

        applyCustomTypeface();
        binding.contactSaveCheck.setContentDescription(getActivity().getString(R.string.accessibility_payment_add_checked_default_payment_method));

        binding.contactSaveCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onDefaultCheckedChanged(buttonView, isChecked));

        // The expanded layout state is used only for the Canada locale.
        binding.setExpanded(getPresenter().isCanadaLocale());

        binding.codeInput.addTextChangedListener(cityStateWatcher);

        binding.notesLayout.setOnClickListener(v -> onStateFieldClicked(v));
        binding.notesInput.setOnClickListener(v -> onCityFieldClicked(v));

        binding.cityInput.setOnEditorActionListener(editorActionListener);
        binding.cardInput.setOnEditorActionListener(editorActionListener);
        binding.addressInput.setOnEditorActionListener(editorActionListener);
        binding.phoneInput.setOnEditorActionListener(editorActionListener);

        if (cardTypeLocked) {
            // An empty name never equals the amex name, so this limits the security code to three
            // characters.
            applySecurityCodeLength("");
        }

        return binding.getRoot();
    }

    /**
     * The state field and its layout open the same picker, so a tap on either one reaches
     * showStatePicker.
     */
    private void onStateFieldClicked(View v) {
        showStatePicker();
    }

    private void onCityFieldClicked(View v) {
        showStatePicker();
    }


    private void onDefaultCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switches the spoken description so screen readers announce whether the card will become
        // the default payment method.
        binding.contactSaveCheck.setContentDescription(getActivity().getString(isChecked ? R.string.accessibility_payment_add_checked_default_payment_method : R.string.accessibility_payment_add_make_default));
    }

    /**
     * Returns false so the keyboard action is not consumed and the system's own Next or Done
     * handling still runs after advanceToStreet.
     */
    private boolean onEditorDone(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            advanceToStreet();
        }
        return false;
    }

    /**
     * On Done in the postal code field, an empty code and an invalid code each show their own
     * message. Separately, a blank street field gets its own error and is announced. The action is
     * never consumed.
     */
    private boolean onZipEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (TextUtils.isEmpty(binding.postcodeInput.getText().toString())) {
                binding.textView10.setText(getActivity().getString(R.string.payment_empty_zipcode_field_error));
                binding.textView10.setVisibility(View.VISIBLE);
                binding.footerLayout.setBackgroundResource(R.drawable.error_editview_border);
            } else if (!getPresenter().isValidPostalCode(binding.postcodeInput.getText().toString())) {
                binding.textView10.setText(getActivity().getString(R.string.payment_invalid_zip_error));
                binding.textView10.setVisibility(View.VISIBLE);
                binding.footerLayout.setBackgroundResource(R.drawable.error_editview_border);
            }
            if (TextUtils.isEmpty(binding.nameInput.getText().toString().trim())) {
                binding.textView9.setText(getActivity().getString(R.string.payment_empty_street_address_field_error));
                binding.textView9.setVisibility(View.VISIBLE);
                binding.nameLayout.setBackgroundResource(R.drawable.error_editview_border);
                announceError(binding.textView9);
            }
            return false;
        }
        return false;
    }

    public static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onSaveClicked(View v) {
        if (getPresenter().isCanadaLocale()) {
            PageLoadTracker.getInstance().startScreenTimer(ScreenName.E_GIFT_CARD_PREVIEW);
            // The preferred-payment flag is raised only when the box is checked and a stored
            // default exists that differs, ignoring case, from "Gift Card".
            // saveDefaultPaymentMethod runs whether or not the box is checked.
            if (binding.contactSaveCheck.isChecked()
                    && SubwayApplication.getServices().getStorage().getDefaultPaymentMethod() != null
                    && !SubwayApplication.getServices().getStorage().getDefaultPaymentMethod().equalsIgnoreCase("Gift Card")) {
                SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(true);
            }
            SubwayApplication.getServices().getStorage().saveDefaultPaymentMethod("Gift Card");

        } else {
            if (binding.contactSaveCheck.isChecked()
                    && SubwayApplication.getServices().getStorage().getDefaultPaymentMethod() != null
                    && !SubwayApplication.getServices().getStorage().getDefaultPaymentMethod().equalsIgnoreCase("Card")) {
                SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(true);
            }
            SubwayApplication.getServices().getStorage().saveDefaultPaymentMethod("Card");
        }
        // When the flag is set, the LaunchDarklyFlags context is rebuilt with the application
        // context and the flag is cleared, so the rebuild happens once per change.
        if (SubwayApplication.getServices().getStorage() != null && SubwayApplication.getServices().getStorage().getIsDataUpdatedForPreferredPaymentMethodLD()) {
            LaunchDarklyFlags.setAppContext(getActivity().getApplicationContext());
            LaunchDarklyFlags.buildLaunchDarklyContext();
            SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(false);
        }
        ApptentiveHelper.engage(v.getContext(), "payment_method_saved");
        // The card is submitted only after the stored default and the flag handling above are
        // done.
        getPresenter().onSubmitCard();
    }

    public final void advanceToStreet() {
        // Row count 3 is what getProgressStep returns for a complete card section, so focus moves
        // to the street field only then. Posting the scroll lets it run after the current layout
        // pass.
        if (binding.getRowCount() == 3) {
            binding.scrollView.post(() -> scrollToStreet());
            binding.nameLayout.requestFocus();
        }
    }

   private void scrollToStreet() {
        // Scrolls so the top of the street layout sits 20 pixels below the top of the scroll view;
        // scrollToCity and scrollToState use the same offset.
        binding.scrollView.smoothScrollTo(0, binding.nameLayout.getTop() - 20);
    }

    private void scrollToCity() {
        binding.scrollView.smoothScrollTo(0, binding.codeInput.getTop() - 20);
    }

    private void scrollToState() {
        binding.scrollView.smoothScrollTo(0, binding.notesLayout.getTop() - 20);
    }


    private void onCardNumberFocusChanged(View v, boolean hasFocus) {
        // Toggles rather than shows the keyboard whenever the card number field gains focus.
        if (hasFocus)
            KeyboardUtils.toggleKeyboard(getActivity());
    }

    /**
     * Any focus change on the expiry field, gained or lost, hides the hint and marks the expiry
     * complete only when a full MM/YY has been entered.
     */
    private void onExpiryFocusChanged(View v, boolean hasFocus) {
        binding.textView4.setVisibility(View.GONE);
        expiryComplete = binding.cardInput.getText() != null && binding.cardInput.getText().length() == 5;
        setSaveEnabled(cardNumberValid, expiryComplete, addressValid);
        // Restores the normal border, which removes any error border set by showExpiryError.
        binding.cardLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
    }

    @Override
    public boolean isCardFormValid() {
        // While not saving, a form that has moved past row 1 or holds any card digits counts as
        // valid only once the user has confirmed leaving in the showFormInvalid dialog
        // (exitConfirmed). An untouched form, or one being saved, always counts as valid.
        if (!saving && (binding.getRowCount() > 1 || !StringUtils.isNullOrEmpty(binding.emailInput.getText().toString()))) {
            return exitConfirmed;
        }
        return true;
    }

    @Override
    public void resetForm() {
        // Each setText below runs that field's watchers, so clearing emailInput also clears the
        // detected company, sets the row count to 0 and clears the expiry and security code again.
        super.resetForm();
        binding.emailInput.setText("");
        binding.cardInput.setText("");
        binding.phoneInput.setText("");
        binding.addressInput.setText("");
        binding.cityInput.setText("");
        binding.nameInput.setText("");
        binding.postcodeInput.setText("");
        binding.codeInput.setText("");
        binding.notesInput.setText("");

        binding.cardLayout.setErrorEnabled(false);
        binding.phoneLayout.setErrorEnabled(false);
        binding.nameLayout.setErrorEnabled(false);
        binding.footerLayout.setErrorEnabled(false);
        showCityStateFields(false);
        showStateError(false);
        // Reset so that the next exit attempt asks for confirmation again.
        exitConfirmed = false;
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The name fields are prefilled only after the base class has finished creating the view.
        restoreNameFields();
    }


    /**
     * Fills the name fields with the account's name and moves on to the card number field
     */
    public final void restoreNameFields() {
        // Setting the names runs their watchers, including the empty-name error checks. The row
        // count is then forced to 1, whatever updateProgress computed along the way.
        binding.addressInput.setText(getPresenter().getAccountFirstName());
        binding.cityInput.setText(getPresenter().getAccountLastName());
        binding.setRowCount(1);
        binding.emailLayout.requestFocus();
    }

    public final void initUi() {
        // Keyboard visibility tracking starts once per createView, before the listeners are
        // attached.
        KeyboardUtils.watchKeyboardVisibility(getActivity());
    }

    @Override
    public void onCardAdded() {
        // Only the loading dialog is closed; fields and flags are left as they are.
        loadingDialog.dismiss();
    }

    @Override
    public String getTitle() {
        if (getPresenter().isCanadaLocale()) {
            // In the Canada locale the title includes the presenter's payment type description;
            // both titles are uppercased using the default locale.
            return getActivity().getString(R.string.payment_add_title, getActivity().getString(getPresenter().getPaymentType().getDescription())).toUpperCase();
        }
        return getActivity().getString(R.string.add_payment_method_button).toUpperCase();
    }

    public final boolean isCardFormComplete() {
        // Complete means a card number with no layout error, non-blank first and last names with
        // no errors, an expiry longer than 4 characters, and a security code of exactly 3
        // characters (4 for amex). For example, an amex with a 3-digit code is not complete.
        if (binding.emailInput.getText().length() > 0 && binding.emailLayout.getError() == null
                && binding.addressLayout.getError() == null && binding.addressInput.getText().toString().trim().length() > 0
                && binding.cityLayout.getError() == null && binding.cityInput.getText().toString().trim().length() > 0
                && binding.cardInput.getText().length() > 4 && binding.phoneInput.getText().length() == (!isAmex() ? 3 : 4)) {
            return true;
        }
        return false;
    }

    public final void updateProgress() {
        // Row count 0 is kept at 0; any other value becomes 3 when isCardFormComplete holds and 2
        // otherwise.
        int currentStep = binding.getRowCount();
        int newStep = currentStep == 0 ? 0 : getProgressStep();
        binding.setRowCount(newStep);
    }

    public final int getProgressStep() {
        if (isCardFormComplete()) {
            return 3;
        }
        return 2;
    }

    public final void resetFieldsForStep(int step) {
        // Steps 0 and 1 wipe the expiry and security code, so changing the card number back to an
        // early stage forces those fields to be re-entered.
        if (step < 2) {
            binding.phoneInput.setText(null);
            binding.cardInput.setText(null);
        }
        binding.setRowCount(step);
    }

    @Override
    public void onSubmitting() {
        // Setting saving makes isCardFormValid return true while the request runs.
        loadingDialog.setMessage(getActivity().getString(R.string.paymentmethod_saving));
        loadingDialog.show();
        saving = true;
    }

    @Override
    public void showError(String message, String label) {
        // Clearing saving makes isCardFormValid check for unsaved changes again after a failed
        // save.
        this.saving = false;
        loadingDialog.dismiss();
        new AlertDialog.Builder(getActivity())
                .setTitle(label)
                .setMessage(message)
                .setPositiveButton(getActivity().getString(R.string.txt_ok), (dialog, which) -> onOkDialog(dialog, which))
                .create().show();
    }

    @Override
    public String getCardNumber() {
        // These getters return an empty string when a field's text is null, so the presenter never
        // receives null.
        return binding.emailInput.getText() != null ? binding.emailInput.getText().toString() : "";
    }

    @Override
    public CardCompany getCardCompany() {
        return selectedCardCompany;
    }

    @Override
    public String getExpiryDate() {
        return binding.cardInput.getText() != null ? binding.cardInput.getText().toString() : "";
    }

    @Override
    public String getCvv() {
        return binding.phoneInput.getText() != null ? binding.phoneInput.getText().toString() : "";
    }

    @Override
    public boolean isGooglePayDefault() {
        // Returns the state of the make-default checkbox that onSaveClicked also reads.
        return binding.contactSaveCheck.isChecked();
    }

    @Override
    public String getAddressLine2() {
        return binding.postcodeInput.getText() != null ? binding.postcodeInput.getText().toString() : "";
    }

    @Override
    public String getCountryCode() {
        // The country code is the tag that onStateMenuItemSelected sets to the chosen menu title;
        // before any choice it is empty.
        return binding.notesInput.getTag() != null ? (String) binding.notesInput.getTag() : "";
    }

    public String getState() {
        return binding.notesInput.getText() != null ? binding.notesInput.getText().toString() : "";
    }

    @Override
    public String getFirstName() {
        return binding.addressInput.getText() != null ? binding.addressInput.getText().toString() : "";
    }

    @Override
    public String getLastName() {
        return binding.cityInput.getText() != null ? binding.cityInput.getText().toString() : "";
    }

    @Override
    public String getAddressLine1() {
        return binding.nameInput.getText() != null ? binding.nameInput.getText().toString() : "";
    }

    public String getCity() {
        return binding.codeInput.getText() != null ? binding.codeInput.getText().toString() : "";
    }

    @Override
    public void showFormInvalid() {
        // Hides the keyboard, then asks whether to discard unsaved changes. The dialog cannot be
        // cancelled outside its buttons: Yes goes through onExitConfirmed and No only dismisses.
        KeyboardUtils.hideKeyboard(getActivity());

        new AlertDialog.Builder(getActivity())
                .setMessage(getActivity().getString(R.string.credit_card_unsaved_changes_back_button))
                .setPositiveButton(R.string.credit_card_dialog_yes, (dialog, which) -> onExitConfirmed(dialog, which))
                .setNegativeButton(R.string.credit_card_dialog_no, (dialog, which) -> onCancelDialog(dialog, which))
                .setCancelable(false)
                .create()
                .show();

        // The analytics context is "order checkout" when the user reached payment from the cart
        // and "account" otherwise.
        getPresenter().trackCreditCardEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, "payment method added",
                getPresenter().getStorageInstance().isPaymentNavigationFromCart() ? "order checkout" : "account",
                getActivity().getString(R.string.credit_card_unsaved_changes_back_button));
    }

    public static void onOkDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public boolean exitConfirmed = false;


    /**
     * Save is enabled at full opacity only when all three arguments are true; otherwise it is
     * disabled at half opacity.
     */
    public void setSaveEnabled(boolean cardValid, boolean expiryValid, boolean addressValid) {
        if (cardValid && expiryValid && addressValid) {
            binding.primaryButton.setEnabled(true);
            binding.primaryButton.setAlpha(1f);
        } else {
            binding.primaryButton.setEnabled(false);
            binding.primaryButton.setAlpha(.5f);
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        // exitConfirmed is set before the back press is re-issued, so isCardFormValid returns true
        // on that pass.
        this.exitConfirmed = true;
        dialog.dismiss();
        getActivity().onBackPressed();
    }

    @Override
    public void showCardNumberBlank() {

        // A blank number clears cardNumberValid, which disables save. The message names the
        // detected company, or the generic card string when no company was detected.
        binding.emailLayout.setBackgroundResource(R.drawable.error_editview_border);
        binding.textView1.setVisibility(View.VISIBLE);
        this.cardNumberValid = false;
        setSaveEnabled(cardNumberValid, expiryComplete, addressValid);
        binding.textView1.setText(String.format(Locale.US, getActivity().getString(R.string.addbankcard_invalid_Card),
                selectedCardCompany == null ? getActivity().getString(R.string.addbankcard_card) : selectedCardCompany.getName()));
        announceError(binding.textView1);
    }

    @Override
    public void showExpiryError() {
        // Expiry errors also clear expiryComplete, which disables save until the expiry is
        // completed again.
        binding.cardLayout.requestFocus();
        binding.cardLayout.setBackgroundResource(R.drawable.error_editview_border);
        expiryComplete = false;
        setSaveEnabled(cardNumberValid, expiryComplete, addressValid);
        announceError(binding.textView4);
    }

    @Override
    public void showCvvError() {
        // Unlike the expiry error, this does not clear a flag; it only focuses the field, sets the
        // error border and hides the check icon.
        binding.phoneLayout.requestFocus();
        binding.phoneLayout.setBackgroundResource(R.drawable.error_editview_border);
        binding.imageView4.setVisibility(View.GONE);
        announceError(binding.textView3);
    }

    @Override
    public void showCardNumberError() {

        // Shows the same message as showCardNumberBlank but leaves cardNumberValid and the save
        // button unchanged.
        binding.emailLayout.setBackgroundResource(R.drawable.error_editview_border);
        binding.textView1.setVisibility(View.VISIBLE);
        binding.textView1.setText(String.format(Locale.US, getActivity().getString(R.string.addbankcard_invalid_Card),
                selectedCardCompany == null ? getActivity().getString(R.string.addbankcard_card) : selectedCardCompany.getName()));
        announceError(binding.textView1);
    }

    /**
     * Formats the card number and detects the card company
     */
    public class CardNumberWatcher implements TextWatcher {
        /**
         * cardCompanies, cardNumberPatterns, cardIcons and allRegexes are aligned by index, so
         * entry i of each describes one company.
         */
        public CardCompany[] cardCompanies = new CardCompany[]{
                CardCompany.VISA,
                CardCompany.MASTER,
                CardCompany.AMEX,
                CardCompany.DISCOVER,
                CardCompany.JCB,
                CardCompany.CUP
        };
        /**
         * String.matches must match the whole string, so each prefix pattern matches at only a few
         * lengths. For example, "41" matches entry 0 and "512" matches entry 1, but "4111" matches
         * neither.
         */
        public String[] cardNumberPatterns = new String[]{
                "^4[0-9]$",
                "^(?:5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)[0-9]",
                "^3[47]$",
                "^6(?:011|5|4[4-9]|22)$",
                "^(?:2131|1800|35[0-9])$",
                "^(62|81[0-9])$"
        };
        public int[] cardIcons = new int[]{
                R.drawable.ic_payment_methods_visa,
                R.drawable.ic_mastercard,
                R.drawable.ic_express_2,
                R.drawable.ic_discovercard,
                R.drawable.ic_jcb,
                R.drawable.ic_cup,
        };
        /**
         * Entries 4 and 5 of allRegexes use these fixed full-number patterns; the first four may
         * come from server validation data.
         */
        public final String amexTypeRegex = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$";  //jcb
        public final String unionPayRegex = "^(62|81[0-9]{14,17})$"; //china union pay
        public final String visaRegex;
        public final String mastercardRegex;
        public final String amexRegex;
        public final String discoverRegex;
        public final String[] allRegexes;

        /**
         * For each of the first four companies, the regex comes from the validation data when that
         * company's info is present, and from the built-in default otherwise.
         */
        public CardNumberWatcher(CreditCardValidationData creditCardValidationData) {
            String visaPatternDefault = "^4[0-9]{12}(?:[0-9]{3}){0,2}$";
            String mcPatternDefault = "^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)([0-9]{12}|[0-9]{15})$";
            String amexPatternDefault = "^3[47][0-9]{13}$";
            String discoverPatternDefault = "^6(?:011\\d{12}|5\\d{14}|4[4-9]\\d{13}|22(?:1(?:2[6-9]|[3-9]\\d)|[2-8]\\d{2}|9(?:[01]\\d|2[0-5]))\\d{10})$";
            if (creditCardValidationData != null) {
                CreditCardValidationInfo visaCardValidationInfo = creditCardValidationData.getVisa();
                CreditCardValidationInfo mastercardCardValidationInfo = creditCardValidationData.getMastercard();
                CreditCardValidationInfo americanExpressCardValidationInfo = creditCardValidationData.getAmericanexpress();
                CreditCardValidationInfo discoverCardValidationInfo = creditCardValidationData.getDiscovercard();
                visaRegex = visaCardValidationInfo != null ? visaCardValidationInfo.getRegex() : visaPatternDefault;
                mastercardRegex = mastercardCardValidationInfo != null ? mastercardCardValidationInfo.getRegex() : mcPatternDefault;
                amexRegex = americanExpressCardValidationInfo != null ? americanExpressCardValidationInfo.getRegex() : amexPatternDefault;
                discoverRegex = discoverCardValidationInfo != null ? discoverCardValidationInfo.getRegex() : discoverPatternDefault;
            } else {
                visaRegex = visaPatternDefault;
                mastercardRegex = mcPatternDefault;
                amexRegex = amexPatternDefault;
                discoverRegex = discoverPatternDefault;
            }
            // The order must match cardCompanies and cardIcons, because the match loop uses one
            // index for all of them.
            allRegexes = new String[]{visaRegex, mastercardRegex, amexRegex, discoverRegex, amexTypeRegex, unionPayRegex};
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only whitespace is removed here; afterTextChanged has already stripped non-digits
            // for every card except amex.
            String cleared = s.toString().replaceAll("\\s+", "");
            // With fewer than two characters, no company can be detected. The icon and company are
            // cleared, row 0 wipes the expiry and security code, and the number is treated as
            // valid so no error border remains.
            if (cleared.length() < 2) {
                binding.imageView1.setImageDrawable(null);
                selectedCardCompany = null;
                resetFieldsForStep(0);
                showCardNumberValid();
                return;
            }
            // Each index first tries the short prefix pattern to show an icon early, then the
            // full-number regex to accept the number.
            for (int i = 0; i < allRegexes.length; i++) {
                String regex = allRegexes[i];
                String regexPattern = cardNumberPatterns[i];
                // A prefix match sets the icon, company, label, number length limit and security
                // code length, unless the card type is locked.
                if (cleared.matches(regexPattern) && !cardTypeLocked) {
                    // In builds that fail the matching isProductionBuild or isStagingBuild check,
                    // a prefix match on entry 4 or 5 leaves the handler immediately without
                    // setting the company.
                    if ((regexPattern.equalsIgnoreCase(cardNumberPatterns[4]) && !getPresenter().isProductionBuild())
                            || (regexPattern.equalsIgnoreCase(cardNumberPatterns[5]) && !getPresenter().isStagingBuild())) {
                        return;
                    }
                    binding.imageView1.setImageResource(cardIcons[i]);
                    selectedCardCompany = cardCompanies[i];
                    binding.setLabel(selectedCardCompany.getName());
                    applyLengthFilter(selectedCardCompany.getName());
                    applySecurityCodeLength(selectedCardCompany.getName());
                }
                // The number is validated again on every loop pass, whichever regex is being
                // tried.
                boolean cardNumberValidated = ValidationUtils.isValidCardNumber(cleared);

                // A locked card type only accepts 16-digit numbers starting with 9
                if (cardTypeLocked) {
                    if (!cleared.matches("^9[0-9]{15}$") || !cardNumberValidated) {
                        showCardNumberBlank();
                        return;
                    }
                    showCardNumberValid();
                } else {
                    // The first index whose full regex matches a valid number wins; the handler
                    // returns, so later regexes are not tried.
                    if (cardNumberValidated && cleared.matches(regex)) {
                        if (regex.equalsIgnoreCase(amexTypeRegex) && !getPresenter().isProductionBuild()) {
                            return;
                        }
                        if (regex.equalsIgnoreCase(unionPayRegex) && !getPresenter().isStagingBuild()) {
                            return;
                        }
                        showCardNumberValid();
                        binding.imageView1.setImageResource(cardIcons[i]);
                        selectedCardCompany = cardCompanies[i];
                        binding.setLabel(selectedCardCompany.getName());
                        // A number with more than 15 digits moves to step 2 or 3; otherwise step 1
                        // is used, which clears the expiry and security code.
                        resetFieldsForStep(cleared.length() > 15 ? getProgressStep() : 1);
                        return;
                    }
                    // When the mastercard full regex fails but at least six digits are present,
                    // the six-digit prefix is checked against the 2-series range.
                    if ((regex.equals(mastercardRegex)) && cleared.length() > 5) {
                        // Check for 2-series Mastercard number prefixes
                        try {
                            int numberPrefix = Integer.parseInt(cleared.substring(0, 6));
                            // For example, "222100" and "272099" fall inside the range and select
                            // mastercard, while "272100" does not.
                            if (numberPrefix >= 222100 && numberPrefix <= 272099) {
                                binding.imageView1.setImageResource(cardIcons[i]);
                                selectedCardCompany = cardCompanies[i];
                                binding.setLabel(selectedCardCompany.getName());
                                resetFieldsForStep(isCardFormComplete() ? 3 : 2);
                                showCardNumberValid();
                            }

                        } catch (NumberFormatException e) {

                        }
                    } else {
                        // Any other regex, or the mastercard regex with five digits or fewer,
                        // resets to row 0 and asks the presenter to check the format. Because the
                        // loop continues, this can happen once for each remaining regex.
                        resetFieldsForStep(0);
                        getPresenter().checkCardNumberFormat(cleared, regex);
                    }
                }
            }
        }

        public final void showCardNumberValid() {
            binding.emailLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
            binding.textView1.setVisibility(View.GONE);
            cardNumberValid = true;
            // Passes true directly because cardNumberValid was set on the line before.
            setSaveEnabled(true, expiryComplete, addressValid);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For cards other than amex, the text is rebuilt as digits in groups of four. For
            // example, "41112222333" becomes "4111 2222 333".
            if (!isAmex()) {
                String initial = editable.toString();
                // remove all non-digits characters
                String processed = initial.replaceAll("\\D", "");
                // insert a space after all groups of 4 digits that are followed by another digit
                processed = processed.replaceAll("(\\d{4})(?=\\d)", "$1 ");
                if (!initial.equals(processed)) {
                    // Replacing the text runs the watchers again, but on that pass initial equals
                    // processed, so the text is not changed a second time.
                    editable.replace(0, initial.length(), processed);
                }
            } else {
                // Amex text is grouped 4-6-5 by inserting spaces as the text reaches 5 and 12
                // characters. A trailing space at those lengths is removed first, so deleting back
                // over a group boundary does not leave a dangling space.
                if (editable.length() > 0 && (editable.length() == 5 || editable.length() == 12) && ' ' == editable.charAt(editable.length() - 1)) {
                    editable.delete(editable.length() - 1, editable.length());
                }
                // For example, "37821" becomes "3782 1", and "3782 8224631" becomes "3782 822463
                // 1". The limit of two parts stops a third space from being added.
                if (editable.length() > 0 && (editable.length() == 5 || editable.length() == 12) && Character.isDigit(editable.charAt(editable.length() - 1)) && TextUtils.split(editable.toString(), String.valueOf(' ')).length <= 2) {
                    editable.insert(editable.length() - 1, String.valueOf(' '));
                }
            }
            isAmex();
        }


        /**
         * The limits count digits plus spaces: 23 fits 19 digits with four spaces, 17 fits 15 amex
         * digits with two spaces, and 19 fits 16 digits with three spaces.
         */
        public void applyLengthFilter(String cardName) {
            boolean isAmericanExpress = cardName.equals(CardCompany.AMEX.getName());
            if (isVisa() || isMastercard() ) {
                binding.emailInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
            } else {
                binding.emailInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isAmericanExpress ? 17 : 19)});
            }
        }
    }

    @Override
    public boolean isAmex() {
        // The binding label holds the name of the detected company, so isAmex, isVisa and
        // isMastercard all depend on the last prefix or full-number match.
        return binding.getLabel() != null && binding.getLabel().equals(CardCompany.AMEX.getName());
    }

    public boolean isVisa() {
        return binding.getLabel() != null && binding.getLabel().equalsIgnoreCase(CardCompany.VISA.getName());
    }

    public boolean isMastercard() {
        return binding.getLabel() != null && binding.getLabel().equalsIgnoreCase(CardCompany.MASTER.getName());
    }

    public final void showStatePicker() {
        // The popup is anchored on the state layout, and its menu is chosen by getStatesMenuRes
        // from the current postal code.
        PopupMenu popup = new PopupMenu(getActivity(), binding.notesLayout);
        popup.getMenuInflater().inflate(getStatesMenuRes(), popup.getMenu());
        popup.setOnMenuItemClickListener(item -> onStateMenuItemSelected(item));
        popup.show();
    }

    private boolean onStateMenuItemSelected(MenuItem item) {
        // The chosen title becomes both the shown state and the tag that getCountryCode returns.
        binding.notesInput.setText(item.getTitle());
        binding.notesInput.setTag(item.getTitle());
        binding.imageView8.setVisibility(View.VISIBLE);
        showStateError(false);
        // The condensed title goes to applyPostalCode and the full title to applyRegion; then the
        // save button is rechecked.
        getPresenter().applyPostalCode(item.getTitleCondensed().toString());
        getPresenter().applyRegion(item.getTitle().toString());
        updateSaveButtonState();

        return true;
    }

    public final int getStatesMenuRes() {
        // A five-digit code selects the US menu. A code shaped like "A1B 2C3" (with or without the
        // space), or an account profile in Canada, selects the Canadian menu, in French only when
        // the default locale equals Locale.CANADA_FRENCH. Anything else falls back to the US menu.
        if (binding.postcodeInput.getText().toString().matches("^\\d{5}$")) {
            return R.menu.states_us_en;
        } else {
            if (binding.postcodeInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$") || CartUtils.isAccountProfileCanada()) {
                return Locale.CANADA_FRENCH.equals(Locale.getDefault()) ? R.menu.states_ca_fr : R.menu.states_ca_en;
            } else {
                return R.menu.states_us_en;
            }
        }
    }

    public void showStateError(boolean show) {
        binding.textView8.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (show) {
            binding.imageView8.setVisibility(View.GONE);
            binding.textView8.setVisibility(View.VISIBLE);
            binding.notesLayout.setBackgroundResource(R.drawable.error_editview_border);
            // The scroll is posted so it runs after the error text has been laid out.
            binding.scrollView.post(() -> scrollToState());
            announceError(binding.textView8);
        } else {
            binding.textView8.setVisibility(View.GONE);
            binding.notesLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
        }

    }


    /**
     * Keeps the expiry field in MM/YY form. previousText lets the handlers undo a rejected edit,
     * and skipChange makes the handler ignore the nested callback caused by its own setText.
     */
    public TextWatcher expiryWatcher = new TextWatcher() {
        public boolean skipChange = false;
        public String digitsRegex = "[0-9]+";
        public Pattern digitsPattern = Pattern.compile(digitsRegex);
        public String previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saves the text before the edit so validateExpiryInput can restore it.
            previousText = s.toString();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // The nested onTextChanged from a setText below sees skipChange, clears it and
                // returns, so the reformatted text is not processed again.
                if (skipChange) {
                    skipChange = false;
                    return;
                }
                // validateExpiryInput returns false when it has already rewritten the field
                // itself, so the rest of this handler is skipped.
                if (!validateExpiryInput(s.toString(), previousText)) {
                    return;
                }
                // Keeps digits and dots only, so the slash is removed before month and year are
                // parsed.
                String expiry = s.toString().replaceAll("[^\\d.]", "");
                int currentCursorPosition = binding.cardInput.getSelectionStart();
                // When a second character is typed into an empty-looking field, for example "12",
                // the month is rewritten as "12/" and the cursor moves past the slash. A month
                // that does not parse to a positive number leaves the text as typed.
                if (start == 1 && s.length() == 2) {
                    int monthValue = digitsPattern.matcher(expiry).matches() ? Integer.parseInt(expiry) : 0;
                    if (monthValue > 0) {
                        skipChange = true;
                        binding.cardInput.setText(String.format(Locale.US, "%02d/", monthValue));
                        expiryComplete = false;
                        binding.cardInput.setSelection(currentCursorPosition < binding.cardInput.getText().toString().length() ? currentCursorPosition + 1 : binding.cardInput.getText().toString().length());
                    }
                } else if (start == 4 && s.length() == 3) {
                    // When the edit starts at index 4 and three characters remain, the field is
                    // replaced with its digits alone, and the cursor is kept within the new
                    // length.
                    skipChange = true;
                    binding.cardInput.setText(expiry);
                    expiryComplete = false;
                    binding.cardInput.setSelection(currentCursorPosition >= s.toString().length() ? s.toString().length() : currentCursorPosition);

                } else if (s.length() == 4 && !s.toString().contains("/")) {
                    // Four characters without a slash, for example "1225", become "12/25" with the
                    // cursor at 2. skipChange is not set, so the nested callback processes the
                    // five-character text through the branch below.
                    int monthValue = digitsPattern.matcher(expiry.substring(0, 2)).matches() ? Integer.parseInt(expiry.substring(0, 2)) : 0;
                    int yearValue = digitsPattern.matcher(expiry.substring(2)).matches() ? Integer.parseInt(expiry.substring(2)) : 0;
                    binding.cardInput.setText(String.format(Locale.US, "%02d/%02d", monthValue, yearValue));
                    expiryComplete = false;
                    binding.cardInput.setSelection(2);
                } else if (s.length() == 5) {
                    // Parsing uses the slash-free digits, so "12/25" gives month 12 and year 25.
                    int monthValue = digitsPattern.matcher(expiry.substring(0, 2)).matches() ? Integer.parseInt(expiry.substring(0, 2)) : 0;
                    int yearValue = digitsPattern.matcher(expiry.substring(2)).matches() ? Integer.parseInt(expiry.substring(2)) : 0;
                    int yearDigits = Calendar.getInstance().get(Calendar.YEAR);
                    // The four-digit current year minus 2000 gives its last two digits.
                    yearDigits = yearDigits > 2000 ? yearDigits - 2000 : yearDigits - 3000;
                    // A typed year earlier than the current two-digit year is replaced by the
                    // current one.
                    yearValue = Math.max(yearValue, yearDigits);
                    skipChange = true;
                    binding.cardInput.setText(String.format(Locale.US, "%02d/%02d", monthValue, yearValue));
                    expiryComplete = true;
                    setSaveEnabled(cardNumberValid, expiryComplete, addressValid);
                    binding.cardInput.setSelection(currentCursorPosition >= binding.cardInput.getText().toString().length() ? binding.cardInput.getText().toString().length() : currentCursorPosition);
                }
                setSaveEnabled(cardNumberValid, expiryComplete, addressValid);
            } catch (Exception e) {

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A full MM/YY shows the check icon and fires the Next action, which goes through
            // editorActionListener to advanceToStreet. The row count is updated after every
            // change.
            if (s.length() == 5) {
                binding.imageView5.setVisibility(View.VISIBLE);
                binding.cardInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            } else {
                binding.imageView5.setVisibility(View.GONE);
            }
            updateProgress();
        }
    };

    /**
     * Returns true only when the text may pass on to the formatting in onTextChanged. Every path
     * that rewrites the field or rejects the edit returns false.
     */
    public final boolean validateExpiryInput(String s, String previousText) {
        if (isExpiryPartial(s)) {
            // Deleting a month digit while a slash is present is undone by restoring the previous
            // text. For example, "12/3" edited to "1/3" goes back to "12/3".
            if (isExpiryDeletion(previousText, s)) {
                binding.cardInput.setText(previousText);
                binding.cardInput.setSelection(previousText.length());
                return false;
            }
            int monthDigits = s.split("/")[0].length();
            switch (monthDigits) {
                case 0:
                    // With no month digits yet, any digit may be typed.
                    binding.cardInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    break;
                case 1:
                    char firstChar = s.charAt(0);
                    boolean isInvalidFirst = isInvalidExpiryFirstDigit(firstChar);
                    applyDigitKeyListener(s);

                    if (isInvalidFirst) {
                        StringBuilder sb = new StringBuilder();
                        // A first digit other than 0 or 1 cannot start a month, so it is treated
                        // as a single-digit month. For example, "5" becomes "05/".
                        sb.append(ZERO_CHAR).append(s.concat(s.contains("/") ? "" : "/"));
                        binding.cardInput.setText(sb.toString());
                        binding.cardInput.setSelection(sb.toString().length());
                        return false;
                    }
                    // Deleting the second month digit from something like "12/" leaves "1/". The
                    // slash is dropped too, giving "1", and the key limits are recomputed.
                    if (previousText.length() > 2 && previousText.endsWith("/") && s.endsWith("/")) {
                        binding.cardInput.setText(s.substring(0, 1));
                        binding.cardInput.setSelection(1);
                        applyDigitKeyListener(s);
                        return false;
                    }
                    break;
                case 2:
                    // Only 01–09 and 10–12 are kept. For example, "13" is cut back to "1".
                    boolean validMonth = isValidExpiryDigits(s.charAt(0), s.charAt(1));
                    if (!validMonth) {
                        String expiry = s.substring(0, 1);
                        binding.cardInput.setText(expiry);
                        binding.cardInput.setSelection(expiry.length());
                        return false;
                    }
                    // Two valid month digits typed without a slash get one added, so "12" becomes
                    // "12/", unless the previous text already ended with a slash.
                    if (s.length() == 2 && !s.endsWith("/") && !previousText.endsWith("/")) {
                        s += "/";
                        binding.cardInput.setText(s);
                        binding.cardInput.setSelection(s.length());
                        return false;
                    }
                    binding.cardInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    break;
            }
            // Once the text has a slash and more than two month digits, any digit may be typed.
            if ((s.contains("/") && (monthDigits > 2))) {
                binding.cardInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
        } else if (s.length() == 2 && s.endsWith("/")) {
            // Two characters ending in a slash lose the slash, and the key limits follow the
            // remaining digit.
            String s1 = s.substring(0, s.length() - 1);
            binding.cardInput.setText(s1);
            applyDigitKeyListener(s1);
            return false;
        } else if (s.length() > 2 && !s.endsWith("/") && !s.startsWith("/")) {
            // Text longer than two characters with no slash at either end gets a slash after the
            // month. For example, "123" becomes "12/3".
            String s1 = s.substring(0, 2);
            String s2 = s.substring(2);
            s = s1.concat("/").concat(s2);
            try {
                binding.cardInput.setText(s);
                binding.cardInput.setSelection(s.length());
            } catch (Exception e) {

            }
            binding.cardInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            return false;
        } else {
            // Any other shape is rejected by restoring the previous text and allowing all digits.
            binding.cardInput.setText(previousText);
            binding.cardInput.setSelection(previousText.length());
            binding.cardInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            return false;
        }
        return true;
    }

    /**
     * A change counts as a deletion only when the month part before the slash became shorter.
     * Edits without a slash, edits from a long text that had no slash, and a trailing slash that
     * simply moves are excluded.
     */
    public final boolean isExpiryDeletion(String previousText, String s) {
        int previousTextLength = previousText.length();
        if (!s.contains("/")) {
            return false;
        }
        if (previousTextLength > 2 && !previousText.contains("/")) {
            return false;
        }
        if (previousTextLength > 3 && previousText.endsWith("/") && s.length() == 3 && s.endsWith("/")) {
            return false;
        }
        if (previousTextLength > 2 && previousText.endsWith("/") && s.length() == 2 && s.endsWith("/")) {
            return false;
        }
        int monthValue1 = previousText.split("/")[0].length();
        int monthValue2 = s.split("/")[0].length();
        return monthValue1 > monthValue2;
    }

    /**
     * The expiry is partial while the month part has at most two characters. For example, "12/3",
     * "1/" and "12" are partial, while "123" is not.
     */
    public final boolean isExpiryPartial(String expiry) {
        if (expiry.contains("/")) {
            String[] parts = expiry.split("/");
            int total = parts[0].length();
            return total <= 2;
        } else {
            return !(expiry.length() > 2 || expiry.endsWith("/"));
        }
    }

    public final boolean isInvalidExpiryFirstDigit(char digit) {
        // Only 0 and 1 can start a two-digit month.
        return digit != ZERO_CHAR && digit != ONE_CHAR;
    }

    public final boolean isValidExpiryDigits(char firstDigit, char secondDigit) {
        // Accepts 01 to 09 and 10 to 12; anything starting with 2 to 9, or "00", is rejected.
        if (firstDigit == ZERO_CHAR)
            return secondDigit != ZERO_CHAR;
        if (firstDigit == ONE_CHAR)
            return
                    secondDigit == ZERO_CHAR
                            || secondDigit == ONE_CHAR
                            || secondDigit == '2';
        return false;
    }

    public final boolean isSecondDigitOne(char digit) {
        return digit == ONE_CHAR;
    }

    public final boolean isFirstDigitZero(char digit) {
        return digit == ZERO_CHAR;
    }

    public final void applyDigitKeyListener(String textString) {
        // Both checks read the first character. A leading '0' allows only 1–9 next, a leading '1'
        // allows only 0–2, and anything else allows every digit.
        boolean isFirstDigitZero = isFirstDigitZero(textString.charAt(0));
        boolean isSecondDigitOne = isSecondDigitOne(textString.charAt(0));
        DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance(isFirstDigitZero ? "123456789" : isSecondDigitOne ? "012" : "0123456789");
        binding.cardInput.setKeyListener(digitsKeyListener);
    }

    /**
     * Once the security code reaches full length (4 for amex, 3 otherwise), the form moves to the
     * street field and addressValid becomes true. Any other length clears addressValid, which
     * disables save.
     */
    public TextWatcher securityCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateProgress();
            // Trimming means spaces never count toward the required length.
            if (editable.toString().trim().length() == (isAmex() ? 4 : 3)) {
                advanceToStreet();
                binding.imageView4.setVisibility(View.VISIBLE);
                addressValid = true;
                setSaveEnabled(cardNumberValid, expiryComplete, true);

                binding.phoneLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
            } else {
                binding.imageView4.setVisibility(View.GONE);
                addressValid = false;
                setSaveEnabled(cardNumberValid, expiryComplete, false);
            }
        }
    };


    /**
     * The last-name check icon appears only when the edit added characters and the form is past
     * row 1; any edit that adds none hides it.
     */
    public TextWatcher lastNameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (count > 0) {
                if (binding.getRowCount() > 1)
                    binding.imageView7.setVisibility(View.VISIBLE);
            } else {
                binding.imageView7.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSaveButtonState();
        }
    };
    /**
     * Only rechecks the save button; the empty-name error is handled by NameFieldWatcher.
     */
    public TextWatcher firstNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSaveButtonState();


        }
    };


    /**
     * After each postal code edit, a five-digit US code or a Canadian-form code picks the matching
     * presenter code type and starts a reverse geocode. The result reaches the form through
     * showCityRegion or showAddressError. Any other text shows the invalid-code error.
     */
    public TextWatcher zipWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (binding.postcodeInput.getText().toString().matches("^\\d{5}$")) {
                getPresenter().useUsCode();
                getPresenter().reverseGeocode(binding.postcodeInput.getText().toString());
                binding.imageView9.setVisibility(View.VISIBLE);
                binding.textView10.setVisibility(View.GONE);
                binding.footerLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
            } else if (binding.postcodeInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")) {
                // A code such as "A1B 2C3", with or without the space, is handled as Canadian.
                getPresenter().useCanadaCode();
                getPresenter().reverseGeocode(binding.postcodeInput.getText().toString());
                binding.imageView9.setVisibility(View.VISIBLE);
                binding.textView10.setVisibility(View.GONE);
                binding.footerLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
            } else {
                // The invalid message appears from the first character typed until the code takes
                // one of the two shapes.
                binding.textView10.setText(getActivity().getString(R.string.payment_invalid_zip_error));
                binding.imageView9.setVisibility(View.GONE);
                binding.textView10.setVisibility(View.VISIBLE);
                binding.footerLayout.setBackgroundResource(R.drawable.error_editview_border);
                announceError(binding.textView10);
            }
            updateSaveButtonState();
        }
    };
    /**
     * Shared by both name fields; it only recomputes the row count after each edit.
     */
    public TextWatcher nameCapitalWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateProgress();


        }
    };

    /**
     * A city being typed clears the city error. Emptying the city while the postal code is valid
     * shows the error again and records that in cityStateResolved.
     */
    public TextWatcher cityStateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() > 0) {
                showCityStateFields(false);
            } else {
                if (binding.postcodeInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")
                        || (binding.postcodeInput.getText().toString().matches("^\\d{5}$"))) {
                    cityStateResolved = true;
                    showCityStateFields(true);
                }
            }
        }
    };
    public TextWatcher streetWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The save button is rechecked both before and after each street edit.
            updateSaveButtonState();

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The street check icon shows only when the edit added characters.
            if (count > 0) {
                binding.imageView2.setVisibility(View.VISIBLE);
            } else {
                binding.imageView2.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSaveButtonState();
        }
    };
    /**
     * Clears the layout error of whichever field has focus. It is attached to the security code,
     * street and postal code fields, but it checks every field that has a layout error.
     */
    public TextWatcher clearErrorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (binding.cardInput.isFocused()) {
                binding.cardLayout.setError(null);
            }
            if (binding.addressInput.isFocused())
                binding.addressLayout.setError(null);
            if (binding.cityInput.isFocused())
                binding.cityLayout.setError(null);
            if (binding.phoneInput.isFocused())
                binding.phoneLayout.setError(null);
            if (binding.nameInput.isFocused())
                binding.nameLayout.setError(null);
            if (binding.postcodeInput.isFocused())
                binding.footerLayout.setError(null);

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSaveButtonState();
        }
    };

    public final void updateSaveButtonState() {
        // Save is enabled in either of two cases. The first needs every field filled, a US or
        // Canadian postal code, and a state and city. The second needs only the card number,
        // expiry and security code to be non-empty, with all three validity flags set. Otherwise
        // save is disabled at half opacity.
        if (binding.addressInput.getText().toString().trim().length() > 0 &&
                binding.cityInput.getText().toString().trim().length() > 0 &&
                binding.emailInput.getText().toString().trim().length() > 0 &&
                binding.cardInput.getText().toString().trim().length() > 0 &&
                binding.phoneInput.getText().toString().trim().length() > 0 &&
                binding.nameInput.getText().toString().trim().length() > 0 &&
                (binding.postcodeInput.getText().toString().matches("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")
                        || (binding.postcodeInput.getText().toString().matches("^\\d{5}$")))

                && !TextUtils.isEmpty(getState()) && !TextUtils.isEmpty(getCity())) {
            binding.primaryButton.setEnabled(true);
            binding.primaryButton.setAlpha(1f);
        } else if (binding.emailInput.getText().toString().trim().length() > 0 &&
                binding.cardInput.getText().toString().trim().length() > 0 &&
                binding.phoneInput.getText().toString().trim().length() > 0 && cardNumberValid && expiryComplete && addressValid) {
            binding.primaryButton.setEnabled(true);
            binding.primaryButton.setAlpha(1f);
        } else {
            binding.primaryButton.setEnabled(false);
            binding.primaryButton.setAlpha(.5f);
        }
    }

    /**
     * Set by onSubmitting and cleared by showError; isCardFormValid reads it.
     */
    public boolean saving = false;

    @SuppressLint("RestrictedApi")
    public void showCityStateFields(boolean show) {
        if (show) {
            binding.imageView3.setVisibility(View.GONE);
            binding.textView2.setVisibility(View.VISIBLE);
            binding.codeLayout.setBackgroundResource(R.drawable.error_editview_border);
            binding.scrollView.post(() -> scrollToCity());
            binding.codeInput.requestFocus();
            announceError(binding.textView2);
        } else {
            binding.imageView3.setVisibility(View.VISIBLE);
            binding.textView2.setVisibility(View.GONE);
            binding.codeLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
        }
    }

    @Override
    public void showAddressLoading() {
        // Shows the shared loading dialog only when it is not already showing, so repeated lookups
        // do not stack it.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        // Clears the postal code error and hides the state and city icons without touching their
        // text.
        binding.textView10.setText("");
        binding.textView10.setVisibility(View.GONE);
        binding.footerLayout.setBackgroundResource(R.drawable.delivery_details_editview_border);
        binding.imageView8.setVisibility(View.GONE);
        binding.imageView3.setVisibility(View.GONE);
    }

    @Override
    public void showCityRegion(String city, String region) {
        // A missing city or region empties that field and shows its error; a present one fills the
        // field and clears the error.
        if (!StringUtils.isNullOrEmpty(city)) {
            binding.codeInput.setText(city);
            showCityStateFields(false);
        } else {
            binding.codeInput.setText("");
            showCityStateFields(true);
        }
        if (!StringUtils.isNullOrEmpty(region)) {
            binding.notesInput.setText(region);
            showStateError(false);
        } else {
            binding.notesInput.setText("");
            showStateError(true);
        }
        // The keyboard is hidden after the lookup result so the filled fields are visible.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void hideAddressLoading() {
        loadingDialog.dismiss();
    }

    public void showFirstNameError() {
        binding.textView6.setVisibility(View.VISIBLE);
        binding.textView6.setText(getActivity().getString(R.string.info_edit_first_name_error));
        announceError(binding.textView6);
    }

    public void showLastNameError() {
        binding.textView7.setVisibility(View.VISIBLE);
        binding.textView7.setText(getActivity().getString(R.string.info_edit_last_name_error));
        announceError(binding.textView7);
    }

    @Override
    public void showAddressError() {
        Logger.log("Error retrieving city state from " + binding.postcodeInput.getText().toString());
        // After a failed lookup, city and state are emptied. The city error shows only if
        // cityStateWatcher has not already shown it, and the save button is rechecked.
        binding.codeInput.setText("");
        if (!cityStateResolved) {
            showCityStateFields(true);
        }
        binding.notesInput.setText("");
        showStateError(true);
        updateSaveButtonState();

        KeyboardUtils.hideKeyboard(getActivity());
    }

    public final void announceError(TextView view) {
        // The error text is copied into the content description so accessibility services speak
        // the message, then AccessibilityUtils.performClickDelayed is called on the view.
        String description = view.getText().toString();

        view.setContentDescription(description);
        AccessibilityUtils.performClickDelayed(view, 100,
                8, view.getContext());
    }

    /**
     * Sets the security code length for the given card company
     */
    public void applySecurityCodeLength(String name) {
        // Only the amex name gives a 4-character limit; any other name, including an empty one,
        // gives 3.
        boolean isAmericanExpress = name.equals(CardCompany.AMEX.getName());
        binding.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isAmericanExpress ? 4 : 3)});
    }

    public final void applyCustomTypeface() {
        // The font is loaded from assets each time this runs and applied to the layouts of seven
        // fields.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + "SubwaySansLCGApp-Regular.ttf");
        binding.addressLayout.setTypeface(typeface);
        binding.cityLayout.setTypeface(typeface);
        binding.emailLayout.setTypeface(typeface);
        binding.cardLayout.setTypeface(typeface);
        binding.phoneLayout.setTypeface(typeface);
        binding.nameLayout.setTypeface(typeface);
        binding.footerLayout.setTypeface(typeface);
    }

    /**
     * Attached separately to each name field. It collapses doubled dashes in its own field and
     * refreshes the empty-name errors for both fields on every edit.
     */
    public class NameFieldWatcher implements TextWatcher {
        public final EditText nameInput;

        public NameFieldWatcher(EditText editText) {
            this.nameInput = editText;
        }

        /**
         * The cursor goes to the end because the replaced text may be shorter than before.
         */
        private void setTextAndCursor(String newText) {
            nameInput.setText(newText);
            nameInput.setSelection(newText.length());
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // "--" becomes "-", so "a--b" becomes "a-b". The rewrite is posted because changing
            // the text from inside onTextChanged would re-enter the watchers mid-edit.
            if (charSequence.toString().contains("--")) {
                String newText = charSequence.toString().replaceAll("--", DASH_CHAR.toString());
                nameInput.post(() -> setTextAndCursor(newText));
            }
            // Both names are checked on every edit to either field, so an empty last name shows
            // its error even while the first name is being typed.
            if (binding.addressInput.getText().toString().length() == 0) {
                showFirstNameError();
            } else
                binding.textView6.setVisibility(View.GONE);
            if (binding.cityInput.getText().toString().length() == 0) {
                showLastNameError();
            } else
                binding.textView7.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
