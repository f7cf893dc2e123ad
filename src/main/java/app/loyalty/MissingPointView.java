/*
 * Runs the form for claiming missing loyalty points: store number, terminal ID, transaction
 * number, subtotal and date. Once the presenter calls showEmptyState, text watchers check each
 * field against a regex, and updateSubmitButton enables the secondary button only when every field
 * passes. The submitMode flag decides what both buttons do. In form mode the secondary button
 * submits through the presenter. After showSuccessMessage the buttons switch to start-an-order and
 * my-account, and hideProgress switches back. A link in the subheader opens a receipt-example
 * dialog whose image depends on the stored country or language.
 */
package app.loyalty;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.analytics.ApptentiveHelper;
import androidx.databinding.DataBindingUtil;
import app.mvp.BaseDialogView;
import app.ui.common.AccessibleDialog;
import app.ui.ProgressDialog;
import app.util.DateUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;

import app.databinding.ImageRowBinding;
import app.databinding.RegistrationFormBinding;

import com.gallavex.mobile.emea.tuki.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MissingPointView
        extends BaseDialogView<MissingPointsPresenter>
        implements MissingPointsPresenter.MissingPointsScreen {

    /**
     * Inflated in createView; every other method reads it, so createView must run before any of
     * them.
     */
    public RegistrationFormBinding binding;
    /**
     * Shown when a submission starts and closed only through dismissDialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Set to true on every subtotal edit and never reset here.
     */
    public boolean subTotalChanged = false;
    public final boolean isEnabled = true;
    /**
     * Kept so showReceiptDialog can refuse to open a second copy and closeReceiptDialog can
     * dismiss the open one.
     */
    public AccessibleDialog receiptDialog;
    /**
     * False while the form is shown, true after showSuccessMessage; both button click handlers
     * branch on it.
     */
    public boolean submitMode;
    /**
     * Kept so showErrorMessage does not stack a second alert on top of one still showing.
     */
    public AlertDialog alertDialog;

    public MissingPointView(Activity activity) {
        super(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds the screen, puts it into form mode with a disabled submit button and wires every
     * listener. The text watchers are not attached here but in showEmptyState.
     */
    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(
                getHostActivity().getLayoutInflater(),
                R.layout.submit_missing_point,
                null,
                false);


        // Must follow the inflate because hideProgress writes to binding; it sets form-mode labels
        // and visibility.
        hideProgress();
        progressDialog = new ProgressDialog(getHostActivity());
        // Starts disabled and dimmed; only updateSubmitButton turns it on once all fields
        // validate.
        binding.secondaryButton.setEnabled(false);
        binding.secondaryButton.setAlpha(0.5f);
        
        binding.close.setOnClickListener(this::onCancelClick);
        binding.continueButton.setOnClickListener(this::trackMenuClick);


        // In form mode, collects the trimmed field values and submits them; in success mode,
        // starts checkout. Either way it logs the tap with a tag naming the action.
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    String cancelAnalytics = null;


                    if (!submitMode) {
                        progressDialog.show();
                        String subtotal = binding.subtotalEditText.getText().toString().trim();
                        // The presenter gets a dot decimal separator, so "12,50" is sent as
                        // "12.50".
                        subtotal = subtotal.replace(",", ".");
                        String storeId = binding.storeNoEditText.getText().toString().trim();
                        String transactionId = binding.terminalIdEditText.getText().toString().trim();
                        String transactionNumber = binding.transactionNumberEditText.getText().toString().trim();
                        // formatDate turns the shown date into yyyy-MM-dd, or into "" if it cannot
                        // be parsed.
                        String purchaseDate = formatDate(binding.transactionDateEditText.getText().toString().trim());
                        String guestId = getPresenter().getGuestId();
                        // Today's date goes to the presenter in the same yyyy-MM-dd form as the
                        // purchase date.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String dateToday = simpleDateFormat.format(new Date());
                        cancelAnalytics = getHostActivity().getString(R.string.submit_analytics).toLowerCase();
                        getPresenter().submitMissingPoints(subtotal, storeId, transactionId, transactionNumber, purchaseDate, dateToday, guestId);
                    } else {
                        cancelAnalytics = getHostActivity().getString(R.string.start_an_order_analytics).toLowerCase();
                        getPresenter().proceedToCheckout();
                    }
                    HistoryAnalytics.trackMissingPointsTapFrom(getPresenter().getAnalyticsManager(), cancelAnalytics);

                } catch (Exception e) {
                }
            }
        });

        // Focus and click listeners both open the picker, so a tap opens it whether it gives the
        // field focus or lands on a field that already has it.
        binding.transactionDateEditText.setOnFocusChangeListener(this::onDateFocusChanged);
        binding.passwordRowAlt.setOnFocusChangeListener(this::onPickerFocusChanged);
        binding.passwordRowAlt.setOnClickListener(this::onPickerClick);
        binding.transactionDateEditText.setOnClickListener(this::onDateClick);

        binding.setPasswordError("0123456789,.");

        // Runs only after the listeners are set, so any state the presenter pushes back finds a
        // wired view.
        getPresenter().reset();


        setupSubheaderLink();

        return binding.getRoot();
    }

    @Override
    public void showFooter() {

    }


    private void onCancelClick(View view) {
        getPresenter().goBack();
    }

    private void onStartOrderClick(View view) {
        getPresenter().openLoyaltyHome();
    }


    /**
     * Checks the store number: empty gives the required error, 3–5 digits plus "-0" or "-1" (for
     * example "1234-0") gives the checkmark, and anything else such as "1234-2" or "12-0" gives
     * the format error.
     */
    public TextWatcher storeNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (binding.storeNoEditText.getText().toString().length() == 0) {
                binding.setStoreNoErrorMessage(getHostActivity().getString(R.string.store_number_required_error));
                binding.setStoreNoError(true);
                binding.storenoCheckmark.setVisibility(View.GONE);
            } else if (binding.storeNoEditText.getText().toString().matches("^\\d{3,5}-(0|1)$")) {
                binding.storenoCheckmark.setVisibility(View.VISIBLE);
                binding.setStoreNoError(false);
            } else {
                binding.setStoreNoErrorMessage(getHostActivity().getString(R.string.submit_missing_storeId_sub_error));
                binding.setStoreNoError(true);
                binding.storenoCheckmark.setVisibility(View.GONE);
            }

            // Every watcher ends here, so the button reflects all fields after each edit, not just
            // this one.
            updateSubmitButton();
        }

    };

    /**
     * Allows letters, digits, "/" and "-", so "AB-12/3" passes and "AB 12" fails on the space. The
     * empty case is caught first because the regex alone would accept "".
     */
    public TextWatcher transactionIdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (binding.terminalIdEditText.getText().toString().length() == 0) {
                binding.setTerminalIdErrorMessage(getHostActivity().getString(R.string.transaction_id_required_error));
                binding.setTerminalIdError(true);
                binding.terminalIdCheckmarkExpiry.setVisibility(View.GONE);
            } else if (binding.terminalIdEditText.getText().toString().matches("^[a-zA-Z0-9/-]*$")) {
                binding.terminalIdCheckmarkExpiry.setVisibility(View.VISIBLE);
                binding.setTerminalIdError(false);

            } else {
                binding.setTerminalIdErrorMessage(getHostActivity().getString(R.string.transaction_id_required_error_one));
                binding.setTerminalIdError(true);
                binding.terminalIdCheckmarkExpiry.setVisibility(View.GONE);

            }
            updateSubmitButton();
        }

    };

    /**
     * Accepts digits only. updateSubmitButton applies the same digit rule, so the button stays
     * disabled for any other text.
     */
    public TextWatcher transactionNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (binding.transactionNumberEditText.getText().toString().length() == 0) {
                binding.setTransactionNumberErrorMessage(getHostActivity().getString(R.string.transaction_number_required_error));
                binding.setTransactionNumberError(true);
                binding.transactionNumberCheckmark.setVisibility(View.GONE);
            } else if (binding.transactionNumberEditText.getText().toString().matches("^[0-9]*$")) {
                binding.transactionNumberCheckmark.setVisibility(View.VISIBLE);
                binding.setTransactionNumberError(false);


            }
            updateSubmitButton();
        }

    };
    /**
     * Checks the subtotal in order: empty; then five or more characters without a dot (e.g.
     * "12345") or a literal zero such as "0", "0.00" or "0,00", tested on the raw text before
     * commas are swapped; then 1–4 digits with an optional two-place decimal, or just ".dd". So
     * "12,5" becomes "12.5", fails the two-decimal rule and gets error_two.
     */
    public TextWatcher subTotalWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String rawSubtotal = binding.subtotalEditText.getText().toString();
            // One replace already swaps every comma, so the second call changes nothing.
            String strSubTotal = rawSubtotal.replace(",", ".").replace(",", ".");
            subTotalChanged = true;
            if (strSubTotal.length() == 0) {
                binding.setSubtotalErrorMessage(getHostActivity().getString(R.string.subTotal_required_error));
                binding.setSubtotalError(true);
                binding.subtotalCheckmark.setVisibility(View.GONE);
            } else if ((strSubTotal.length() >= 5 && (!strSubTotal.contains("."))) || (rawSubtotal.equalsIgnoreCase("0.00")) || (rawSubtotal.equalsIgnoreCase("0")) || (rawSubtotal.equalsIgnoreCase("0,00"))) {
                binding.setSubtotalErrorMessage(getHostActivity().getString(R.string.subTotal_required_error_one));
                binding.setSubtotalError(true);
                binding.subtotalCheckmark.setVisibility(View.GONE);
            } else if (strSubTotal.matches("^(?:\\d{1,4}(?:\\.\\d{2})?|\\.\\d{2})$")) {
                binding.subtotalCheckmark.setVisibility(View.VISIBLE);
                binding.setSubtotalError(false);
            } else {
                binding.setSubtotalErrorMessage(getHostActivity().getString(R.string.subTotal_required_error_two));
                binding.setSubtotalError(true);
                binding.subtotalCheckmark.setVisibility(View.GONE);
            }

            updateSubmitButton();
        }

    };


    /**
     * Enables the submit button only if all five fields are non-empty after trimming and each
     * passes its watcher's regex. The date needs only to be non-empty. Because the subtotal regex
     * already caps a dotless value at four digits, the final clause in effect just rejects the raw
     * texts "0", "0.00" and "0,00". The regexes run on untrimmed text, so " 123-0" fails.
     */
    public final void updateSubmitButton() {
        String rawSubtotal = binding.subtotalEditText.getText().toString();
        String strSubTotal = rawSubtotal.replace(",", ".");
        if (binding.storeNoEditText.getText().toString().trim().length() > 0 && binding.terminalIdEditText.getText().toString().trim().length() > 0 && binding.transactionNumberEditText.getText().toString().trim().length() > 0 && binding.subtotalEditText.getText().toString().trim().length() > 0 && binding.transactionDateEditText.getText().toString().trim().length() > 0 && binding.storeNoEditText.getText().toString().matches("^\\d{3,5}-(0|1)$") && binding.terminalIdEditText.getText().toString().matches("^[a-zA-Z0-9/-]*$") && binding.transactionNumberEditText.getText().toString().matches("^[0-9]*$") && strSubTotal.matches("^(?:\\d{1,4}(?:\\.\\d{2})?|\\.\\d{2})$") && ((strSubTotal.length() >= 5 && (!strSubTotal.contains("."))) || (!rawSubtotal.equalsIgnoreCase("0.00")) && (!rawSubtotal.equalsIgnoreCase("0")) && (!rawSubtotal.equalsIgnoreCase("0,00")))) {

            binding.secondaryButton.setEnabled(true);
            binding.secondaryButton.setAlpha(1.0f);
        } else {
            binding.secondaryButton.setEnabled(false);
            binding.secondaryButton.setAlpha(0.5f);
        }

    }

    /**
     * Opens the picker only when the field gains focus, not when it loses it.
     */
    private void onDateFocusChanged(View view, boolean show) {
        if (show) {
            showDatePicker();
        }
    }

    private void onPickerFocusChanged(View view, boolean show) {
        if (show) {
            showDatePicker();
        }
    }

    private void onPickerClick(View view) {
        showDatePicker();
    }

    private void onDateClick(View view) {
        showDatePicker();
    }

    /**
     * Opens a date picker that starts from today's date read back out of a "dd/MM/yyyy" string.
     * Any exception is caught and no picker is shown.
     */
    public final void showDatePicker() {

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String currentDateTime = simpleDateFormat.format(new Date());

            // The substring offsets rely on the fixed dd/MM/yyyy layout: day at 0–2, month at 3–5,
            // year from 6.
            int day = Integer.parseInt(currentDateTime.substring(0, 2));
            int month = Integer.parseInt(currentDateTime.substring(3, 5));
            int year = Integer.parseInt(currentDateTime.substring(6));

            DatePickerDialog datePickerDialog = new DatePickerDialog(getHostActivity(), (view, year1, monthOfYear, dayOfMonth) -> onDateSelected(view, year1, monthOfYear, dayOfMonth), day, month, year);

            datePickerDialog.updateDate(year, month, day);

            // only dates from the last month up to today can be picked
            Calendar maxDate = Calendar.getInstance();
            // Today is captured before add() because add() moves this same Calendar back a month,
            // which then gives the lower bound.
            long presentDate = maxDate.getTimeInMillis();
            maxDate.add(Calendar.MONTH, -1);
            long oneMonthDate = maxDate.getTimeInMillis();

            datePickerDialog.getDatePicker().setMaxDate(presentDate);
            datePickerDialog.getDatePicker().setMinDate(oneMonthDate);

            datePickerDialog.show();
        } catch (Exception exception) {
        }
    }

    /**
     * The month is the picker's zero-based value, passed unchanged to both DateUtils and the
     * presenter.
     */
    private void onDateSelected(DatePicker view, int year, int month, int dayOfMonth) {
        KeyboardUtils.hideKeyboard(getHostActivity());


        String dateString = DateUtils.formatDayMonthYear(dayOfMonth, month, year);
        binding.transactionDateEditText.setText(dateString);
        binding.transactionDateCheckmark.setVisibility(View.VISIBLE);
        getPresenter().setSelection(year, month, dayOfMonth);
    }

    /**
     * Switches to form mode: submitMode off, Submit and Cancel labels, form shown and result panel
     * hidden. The progress dialog is closed separately by dismissDialog.
     */
    @Override
    public void hideProgress() {
        submitMode = false;
        binding.secondaryButton.setText(getHostActivity().getResources().getString(R.string.submit));
        binding.continueButton.setText(getHostActivity().getResources().getString(R.string.biometric_prompt_cancel_button));
        binding.nestedScrollviewContainer.setVisibility(View.VISIBLE);
        binding.passwordLayout.setVisibility(View.GONE);

    }

    @Override
    public void dismissDialog() {
        // The null check covers a call made before createView has created the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void closeReceiptDialog(View view) {
        if (receiptDialog != null && receiptDialog.isShowing()) {
            receiptDialog.dismiss();
        }
    }


    /**
     * Switches to success mode, so the next secondary tap takes the proceedToCheckout branch and
     * the next continue tap opens the account. If the stored description is null or empty, the
     * label is blanked instead.
     */
    @Override
    public void showSuccessMessage() {
        submitMode = true;
        binding.nestedScrollviewContainer.setVisibility(View.GONE);
        binding.passwordLayout.setVisibility(View.VISIBLE);

        if (getPresenter().getStorage().getMissingPointsDescription() != null && !getPresenter().getStorage().getMissingPointsDescription().isEmpty()) {
            binding.labelText.setText(getPresenter().getStorage().getMissingPointsDescription());
        } else {
            binding.labelText.setText("");
        }
        binding.secondaryButton.setText(getHostActivity().getResources().getString(R.string.rewards_start_an_order).toUpperCase());
        binding.continueButton.setText(getHostActivity().getResources().getString(R.string.more_menu_title_my_account));

    }


    /**
     * Does nothing while an earlier alert is still showing, and shows nothing if the activity is
     * finishing, so no dialog is attached to a closing window. The alert cannot be cancelled, so
     * OK is the only way to close it.
     */
    @Override
    public void showErrorMessage() {
        if (alertDialog != null && alertDialog.isShowing()) {

        } else {
            if (!(getHostActivity().isFinishing())) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                builder.setTitle(getHostActivity().getString(R.string.payment_detail_default));
                builder.setMessage(getHostActivity().getString(R.string.alertdialog_default_error));
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dismissAlert(dialog, which));
                builder.setCancelable(false);
                alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    public static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public Activity getActivity() {
        return getHostActivity();
    }

    @Override
    public void showHeader() {

        setupSubheaderLink();
    }

    /**
     * Logs the "start_order" event before leaving for the loyalty home screen.
     */
    @Override
    public void showSignInPrompt() {

        ApptentiveHelper.engage(getHostActivity(), "start_order");
        getPresenter().openLoyaltyHome();
    }

    /**
     * Replaces the listener set in createView, so from now on the secondary button only opens
     * loyalty home, with no submit, checkout or tracking.
     */
    @Override
    public void showCheckoutPrompt() {
        binding.secondaryButton.setOnClickListener(this::onStartOrderClick);
    }

    /**
     * Starts field validation. Each call adds the watchers again, so a second call would run each
     * check twice per edit.
     */
    @Override
    public void showEmptyState() {

        binding.storeNoEditText.addTextChangedListener(storeNumberWatcher);
        binding.terminalIdEditText.addTextChangedListener(transactionIdWatcher);
        binding.transactionNumberEditText.addTextChangedListener(transactionNumberWatcher);
        binding.subtotalEditText.addTextChangedListener(subTotalWatcher);

    }


    /**
     * Handles the continue button: in form mode it tags "cancel" and goes back, in success mode it
     * tags "my account" and opens the account. The tap is logged through a different tracker call
     * than the secondary button uses.
     */
    private void trackMenuClick(View view) {
        String analyticsTag = "";
        if (!submitMode) {
            analyticsTag = getHostActivity().getString(R.string.cancel_analytics).toLowerCase();
            getPresenter().goBack();
        } else {
            analyticsTag = getHostActivity().getString(R.string.myAccount_analytics).toLowerCase();
            getPresenter().openAccount();
        }

        HistoryAnalytics.trackMissingPointsTap(getPresenter().getAnalyticsManager(), analyticsTag);

    }

    /**
     * Reads month/day/year in the "M/dd/yyyy" pattern and writes year-month-day, zero-padded.
     * Returns "" for null or empty input or a ParseException.
     */
    public final String formatDate(String string) {
        SimpleDateFormat sdf;
        Date date;

        try {
            if (!StringUtils.isNullOrEmpty(string)) {
                sdf = new SimpleDateFormat("M/dd/yyyy", Locale.getDefault());
                date = sdf.parse(string);
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                return sdf.format(date);
            }

        } catch (ParseException e) {
        }

        return "";
    }

    /**
     * Opens a full-width, untitled, non-cancellable dialog showing a receipt example. Only the
     * right image closes it. The image is chosen by profile country GB, IE or FI, then by
     * preferred language en-DE or de-DE; for other values the layout's own image stays.
     */
    public final void showReceiptDialog() {
        int width;
        if (receiptDialog != null && receiptDialog.isShowing()) return;
        receiptDialog = new AccessibleDialog(getHostActivity());
        // This local binding hides the field, so inside this method "binding" means the dialog's
        // layout.
        ImageRowBinding binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.dialog_grab_receipt, null, false);
        receiptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        receiptDialog.setContentView(binding.getRoot());
        receiptDialog.setCancelable(false);
        width = getHostActivity().getResources().getDisplayMetrics().widthPixels;
        if (receiptDialog.getWindow() != null) {
            receiptDialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        binding.rightImage.setOnClickListener(this::closeReceiptDialog);

        if (getPresenter().getStorage().getAccountProfileCountry().equalsIgnoreCase("GB")) {
            binding.leftImage.setImageDrawable(getHostActivity().getDrawable(R.drawable.receipt_en_gb));
        } else if (getPresenter().getStorage().getAccountProfileCountry().equalsIgnoreCase("IE")) {
            binding.leftImage.setImageDrawable(getHostActivity().getDrawable(R.drawable.receipt_en_ie));
        } else if (getPresenter().getStorage().getAccountProfileCountry().equalsIgnoreCase("FI")) {
            binding.leftImage.setImageDrawable(getHostActivity().getDrawable(R.drawable.finish_grab_receipt));
        } else {
            if (getPresenter().getStorage().getPreferedLanguage().equalsIgnoreCase("en-DE")) {
                binding.leftImage.setImageDrawable(getHostActivity().getDrawable(R.drawable.receipt_en_de));
            } else if (getPresenter().getStorage().getPreferedLanguage().equalsIgnoreCase("de-DE")) {
                binding.leftImage.setImageDrawable(getHostActivity().getDrawable(R.drawable.receipt_de_de));
            }
        }
        String fullText = getHostActivity().getResources().getString(R.string.submit_missing_receipt_footer);
        String boldText = getHostActivity().getResources().getString(R.string.underline_subway);
        SpannableString spannableString = new SpannableString(fullText);
        // updateDrawState leaves out the default link styling and only paints black, which is why
        // the underline is added as a separate span below.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setColor(Color.BLACK);
            }

            @Override
            public void onClick(View widget) {
                getPresenter().openSubwayWebsite(getHostActivity());
            }
        };


        // The underline text must occur in the footer string; if it does not, indexOf returns -1
        // and setSpan throws on the negative start.
        int startIndex = fullText.indexOf(boldText);
        int endIndex = startIndex + boldText.length();

        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, 0);

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        binding.label.setMovementMethod(new LinkMovementMethod());
        binding.label.setText(spannableString);

        receiptDialog.show();
    }


    /**
     * Turns part of the subheader into a black, underlined link that opens the receipt dialog. The
     * same -1 rule applies if that part is missing from the subheader. Called from createView and
     * again from showHeader.
     */
    public final void setupSubheaderLink() {

        String fullString = getHostActivity().getResources().getString(R.string.submit_missing_point_sub_header);
        String boldText = getHostActivity().getResources().getString(R.string.underline_string);

        SpannableString spannableString = new SpannableString(fullString);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setColor(Color.BLACK);
            }

            @Override
            public void onClick(View widget) {
                showReceiptDialog();
            }
        };

        int startIndex = fullString.indexOf(boldText);
        int endIndex = startIndex + boldText.length();

        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, 0);

        binding.subHeader.setMovementMethod(new LinkMovementMethod());
        binding.subHeader.setText(spannableString);

    }

}
