/*
 * Drives a gift-card entry form. createView inflates the layout and wires the parts: text watchers
 * strip non-digits, space the card number, mirror both fields into preview views and re-validate.
 * Editor-action and focus listeners run the same checks, and the apply button hands the cleaned
 * values to the presenter from getPresenter(). The presenter answers through the view callbacks
 * below, which dismiss the progress dialog, show inline text or a popup, and make the button
 * clickable again. createView must run before onStart or any callback, because binding is only
 * assigned there.
 */
package app.giftcard;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.analytics.ApptentiveHelper;
import app.databinding.CardButtonBinding;
import app.databinding.LayoutBaseBinding;
import app.ui.common.AccessibleDialog;
import app.mvp.BaseFormDelegate;
import app.ui.ProgressDialog;
import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.KeyboardUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;

import java.util.Locale;

public class GiftCardAddPresenter
        extends BaseFormDelegate<AddGiftCardPresenter>
        implements AddGiftCardPresenter.GiftCardAddView
{

    /**
     * Read once in createView. It hides the terms checkbox, skips the move to the PIN field on
     * NEXT, and sends saveGiftCard down the balance-check path instead of the add path.
     */
    public boolean guestUser = false;

    /**
     * Created in createView. Shown by the non-guest save path and by setLoading(true), and
     * dismissed by every result callback.
     */
    public ProgressDialog progressDialog;
    public CardButtonBinding errorPopupBinding;
    /**
     * Kept between calls so showMessage and showErrorDialog return early instead of stacking a
     * second popup while one is visible.
     */
    public AccessibleDialog errorDialog;
    /**
     * Null until createView assigns it, so every other method depends on createView having run
     * first.
     */
    public LayoutBaseBinding binding;

    public GiftCardAddPresenter( Activity activity )
    {
        super( activity );
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Hides any error text and FAQ tap handler left over from an earlier visit before the card
        // animation is queued.
        this.showRetryPrompt();
        // Scale the card image in from the center of its container once it is laid out
        this.binding.cardContainer.getViewTreeObserver().addOnPreDrawListener( new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                // Unregistering first makes the animation run once per registration, and returning
                // true lets the pending frame draw.
                binding.cardContainer.getViewTreeObserver().removeOnPreDrawListener( this );
                // Pivots sit at the container's centre, so the view grows outward from there: a
                // 320×200 container gives pivots of 160 and 100.
                binding.separatorView.setPivotX( binding.cardContainer.getWidth() / 2.0f );
                binding.separatorView.setPivotY( binding.cardContainer.getHeight() / 2.0f );
                binding.separatorView.setScaleX( 0.0f );
                binding.separatorView.setScaleY( 0.0f );
                binding.separatorView.setBackground( ContextCompat.getDrawable( getActivity(), R.drawable.bg_subway_giftcard ) );
                binding.separatorView.animate().scaleX( 1.0f ).scaleY( 1.0f ).setDuration( 300L ).start();
                return true;
            }
        } );
    }

    @Override
    public View createView()
    {
        // Inflated without a parent; the root is returned at the end for the caller to attach.
        this.binding = DataBindingUtil.inflate( this.getActivity().getLayoutInflater(), R.layout.addgiftcard_reorder, null, false );
        this.progressDialog = new ProgressDialog( this.getActivity() );
        this.progressDialog.setMessage( this.getActivity().getString( R.string.paymentmethod_saving_giftcard ) );
        // Read once per view creation; a later change in guest status is not picked up until the
        // view is built again.
        this.guestUser = UserManager.getInstance().isGuestUser();
        this.binding.termsCheckBox.setVisibility( this.guestUser ? View.GONE : View.VISIBLE );
        this.binding.cardContainer.getViewTreeObserver().addOnPreDrawListener( new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                binding.cardContainer.getViewTreeObserver().removeOnPreDrawListener( this );
                binding.separatorView.setPivotX( binding.cardContainer.getWidth() / 2.0f );
                binding.separatorView.setPivotY( binding.cardContainer.getHeight() / 2.0f );
                binding.separatorView.setScaleX( 0.0f );
                binding.separatorView.setScaleY( 0.0f );
                binding.separatorView.setBackground( ContextCompat.getDrawable( getActivity(), R.drawable.bg_subway_giftcard ) );
                binding.separatorView.animate().scaleX( 1.0f ).scaleY( 1.0f ).setDuration( 300L ).start();
                return true;
            }
        } );
        // The cap applies to the formatted text, so it must count the spaces that
        // cardNumberWatcher inserts between groups of four.
        this.binding.addressEditText.setFilters( new InputFilter[]
        { new InputFilter.LengthFilter( this.getPresenter().getMaxFormattedLength() ) } );
        // These watchers clean and re-validate every edit, so setText calls elsewhere, such as in
        // resetForm, also pass through them.
        this.binding.addressEditText.addTextChangedListener( this.cardNumberWatcher );
        this.binding.codeEditText.addTextChangedListener( this.pinWatcher );
        this.applyCustomFont();
        this.binding.addressEditText.setOnEditorActionListener( ( view, actionId, event) -> this.handleCardNumberAction( view, actionId, event ) );

        this.binding.addressEditText.setOnFocusChangeListener( (view, hasFocus) -> this.onCardNumberFocusChanged( view, hasFocus ) );

        this.binding.codeEditText.setOnEditorActionListener( (view, actionId, event) -> this.handlePinEditorAction( view, actionId, event ) );

        this.binding.codeEditText.setOnFocusChangeListener( (view, hasFocus) -> this.onPinFocusChanged( view, hasFocus ) );

        this.binding.applyButton.setOnClickListener( view -> this.saveGiftCard( view ) );

        // Replaces the editors' default accessibility text with the typed value or a spoken label.
        this.setupAccessibility();
        return this.binding.getRoot();
    }

    /**
     * Leaving the field validates and reports any error to analytics; while typing, the watchers
     * validate without reporting.
     */
    private void onCardNumberFocusChanged( View view, boolean hasFocus )
    {
        if ( !hasFocus )
        {
            this.validateCardNumber( true );
        }
    }

    /**
     * NEXT validates silently. Only signed-in users are moved on to the PIN field, since guests do
     * not get that focus hop, and the action is always reported as handled.
     */
    private boolean handleCardNumberAction( TextView textView, int actionId, KeyEvent event )
    {
        boolean handled = false;
        if ( actionId == EditorInfo.IME_ACTION_NEXT )
        {
            this.validateCardNumber( false );
            if ( !this.guestUser )
            {
                this.binding.codeEditText.requestFocus();
            }
            handled = true;
        }
        return handled;
    }

    private void onPinFocusChanged( View view, boolean hasFocus )
    {
        if ( !hasFocus )
        {
            this.validatePin( true );
        }
    }

    /**
     * DONE validates both fields silently. The handler returns false, so the framework's own
     * handling of the action still runs.
     */
    private boolean handlePinEditorAction( TextView textView, int actionId, KeyEvent event )
    {
        boolean handled = false;
        if ( actionId == EditorInfo.IME_ACTION_DONE )
        {
            this.validatePin( false );
            this.validateCardNumber( false );
        }
        return handled;
    }

    private void saveGiftCard( View v )
    {
        ApptentiveHelper.engage(this.getActivity(),"save_gift_card_method");
        // Blocks repeat taps while a request is pending. Result callbacks, the local guest failure
        // below, and any text edit (through clear*Error) make the button clickable again.
        this.binding.applyButton.setClickable( false );
        this.dismissPaymentPrompt();
        // Spaces from formatting are removed before sending, so "1234 5678" becomes "12345678".
        String gcNumber = this.binding.addressEditText.getText().toString().replaceAll( "\\s+", "" );
        if ( this.guestUser )
        {
            if ( this.getPresenter().isValidCardNumber( gcNumber ) )
            {
                Locale defaultLocale = Locale.getDefault();
                // Only the Canadian English and French locales map to "CAN"; any other default
                // locale, for example fr_FR, falls back to "USA".
                String countryCode = defaultLocale.equals( Locale.CANADA_FRENCH ) || defaultLocale.equals( Locale.CANADA ) ? "CAN" : "USA";
                // No progress dialog is shown on this path; the PIN is sent as typed, along with a
                // caller ID taken from resources.
                this.getPresenter().checkGiftCardBalance( countryCode, gcNumber, this.binding.codeEditText.getText().toString(), this.getActivity().getString( R.string.obleBexServiceCallerID ) );
            }
            else
            {
                this.binding.addressInputLayout.setError( this.getActivity().getString( R.string.giftcard_invalid_number ) );
                // No request went out, so the button is freed here and the page-load timer is
                // closed directly.
                this.binding.applyButton.setClickable( true );
                PageLoadTracker.getInstance().finishTimer( ScreenName.PAYMENT_METHODS );
            }
        }
        else
        {
            // Signed-in users save the card with the terms checkbox state. The number is not
            // re-checked here because updateSubmitState only enables the button for a valid number
            // and PIN.
            this.progressDialog.show();
            this.getPresenter().addGiftCard( this.binding.addressEditText.getText().toString().replaceAll( "\\s+", "" ), this.binding.codeEditText.getText().toString(), this.binding.termsCheckBox.isChecked() );
        }
    }

    @Override
    public void showMessage( String title, String message )
    {
        // Dismissed before the guard, so loading ends even when an existing popup makes this call
        // return early.
        progressDialog.dismiss();
        if ( errorDialog != null && errorDialog.isShowing() ) return;

        errorDialog = new AccessibleDialog( getActivity() );
        errorPopupBinding = DataBindingUtil.inflate( getActivity().getLayoutInflater(),
                R.layout.gift_card_error_pop_up_layout, null, false );
        // Requests a window without a title bar, the same feature showErrorDialog asks for by
        // name.
        errorDialog.requestWindowFeature( 1 );
        errorDialog.setContentView( errorPopupBinding.getRoot() );
        // Back and outside taps cannot close the popup; only its button does.
        errorDialog.setCancelable( false );

        errorPopupBinding.cardSubtitle.setText( message );
        errorPopupBinding.cardTitle.setText( title );
        errorPopupBinding.cardButton.setText( R.string.pdp_ok_back_to_cta );
        errorPopupBinding.cardButton.setOnClickListener( view -> onErrorPopupDismissed( view ) );

        // The dialog window is stretched to the full screen width in pixels, with height wrapping
        // its content.
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        if ( errorDialog.getWindow() != null )
        {
            errorDialog.getWindow().setLayout( width,ViewGroup.LayoutParams.WRAP_CONTENT );
        }
        errorDialog.show();

        // Analytics records the default error only when both title and message are empty.
        if ( TextUtils.isEmpty( title ) && TextUtils.isEmpty( message ) )
        {
            CartUtils.trackStateEvent(
                    getPresenter().getAnalyticsManager(),
                    "acme gift card",
                    "payment method added page",
                    "payment method added page",
                    getActivity().getString( R.string.payment_add_default_error )
            );
        }
    }

    @Override
    public void showPinError( String pinErrorMessage )
    {
        this.progressDialog.dismiss();
        this.binding.errorText.setVisibility( View.VISIBLE );
        // A case-insensitive match on the FAQ phrase selects the clickable variant; any other
        // message is shown as plain red text.
        if ( pinErrorMessage.toLowerCase().contains( "See the FAQs to learn more".toLowerCase() ) )
        {
            this.binding.applyButton.setClickable( true );
            this.binding.errorText.setTextColor( ContextCompat.getColor( this.getActivity(), R.color.red ) );
            Spannable pinErrorSpannable = new SpannableString( pinErrorMessage );
            // Style 1 is bold. The span runs from the first period to the end, so "PIN locked. See
            // the FAQs to learn more" bolds ". See the FAQs to learn more".
            pinErrorSpannable.setSpan( new StyleSpan( 1 ), pinErrorMessage.indexOf( "." ), pinErrorMessage.length(), 33 );
            this.binding.errorText.setText( pinErrorSpannable, TextView.BufferType.SPANNABLE );
            this.binding.errorText.setContentDescription( AccessibilityUtils.removeTrademarks( pinErrorSpannable.toString() ) );
            // Tapping the message ends the card session through the presenter.
            this.binding.errorText.setOnClickListener( view -> this.onFaqLinkClicked( view ) );
        }
        else
        {
            // This branch leaves the button's clickability and any earlier click listener on
            // errorText unchanged.
            this.binding.errorText.setTextColor( ContextCompat.getColor( this.getActivity(), R.color.red ) );
            this.binding.errorText.setText( pinErrorMessage, TextView.BufferType.SPANNABLE );
            this.binding.errorText.setContentDescription( AccessibilityUtils.removeTrademarks( pinErrorMessage ) );
        }
    }

    /**
     * Checks run in order and the first failure wins: empty field, then digit count, then the
     * presenter's number check. A failure disables the button, but success only shows promoImage;
     * re-enabling is left to updateSubmitState.
     */
    public final void validateCardNumber( boolean triggerAnalytics )
    {
        // Analytics labels switch between order-checkout and account wording depending on the flow
        // the presenter reports.
        String analyticsPageName = this.getPresenter().isInOrderFlow() ? "order checkout" : "account";
        String analyticsPageLabel = this.getPresenter().isInOrderFlow() ? "order checkout:add a payment method:acme\u00ae gift card" : "account:add a payment method:acme\u00ae gift card";
        String analyticsCategory = this.getPresenter().isInOrderFlow() ? "order checkout:add a payment method" : "account:add a payment method";
        String errorMessage = "";
        String unformattedCardNumber = this.binding.addressEditText.getText().toString().replaceAll( "\\s+", "" );


        // Tests the raw text, spaces included, so the empty case only fires when nothing was
        // entered.
        if ( TextUtils.isEmpty( this.binding.addressEditText.getText().toString() ) )
        {
            // Analytics records the empty-field string while the layout shows the presenter's
            // invalid-number message.
            errorMessage = this.getActivity().getString( R.string.payment_empty_field_error );
            this.binding.addressInputLayout.setError(
                    this.getPresenter().getInvalidCardNumberMessage() );
            this.binding.promoImage.setVisibility( View.GONE );
            this.binding.applyButton.setEnabled( false );
        }
        else if ( !this.getPresenter().isValidCardLength( unformattedCardNumber.length() ) )
        {
            errorMessage = this.getPresenter().getInvalidCardNumberMessage();
            this.binding.addressInputLayout.setError( this.getPresenter().getInvalidCardNumberMessage() );
            this.binding.promoImage.setVisibility( View.GONE );
            this.binding.applyButton.setEnabled( false );
        }
        else if ( !this.getPresenter().isValidCardNumber( unformattedCardNumber ) )
        {
            errorMessage = this.getActivity().getString( R.string.giftcard_invalid_number );
            this.binding.addressInputLayout.setError( this.getActivity().getString( R.string.giftcard_invalid_number ) );
            this.binding.promoImage.setVisibility( View.GONE );
            this.binding.applyButton.setEnabled( false );
        }
        else
        {
            this.binding.promoImage.setVisibility( View.VISIBLE );
        }

        // Analytics fires only when the caller asks for it and one of the failure branches set a
        // message.
        if ( triggerAnalytics && !TextUtils.isEmpty( errorMessage ) )
        {
            CartUtils.trackStateEvent( this.getPresenter().getAnalyticsManager(), analyticsPageName, analyticsCategory, analyticsPageLabel, errorMessage );
        }
    }

    /**
     * The PIN rule depends on the card's digit count, so the card number is read here too. Unlike
     * validateCardNumber, this method never changes the button state.
     */
    public final void validatePin( boolean triggerAnalytics )
    {
        String analyticsPageName = this.getPresenter().isInOrderFlow() ? "order checkout" : "account";
        String analyticsPageLabel = this.getPresenter().isInOrderFlow() ? "order checkout:add a payment method:acme\u00ae gift card" : "account:add a payment method:acme\u00ae gift card";
        String analyticsCategory = this.getPresenter().isInOrderFlow() ? "order checkout:add a payment method" : "account:add a payment method";
        String errorMessage = "";
        String unformattedCardNumber = this.binding.addressEditText.getText().toString().replaceAll( "\\s+", "" );


        if ( TextUtils.isEmpty( this.binding.codeEditText.getText().toString() ) )
        {
            errorMessage = this.getActivity().getString( R.string.payment_empty_field_error );
            this.binding.errorInputLayout.setError(
                    this.getPresenter().getInvalidPinMessage( unformattedCardNumber.length() ) );
            this.binding.nonQualifyingImage.setVisibility( View.GONE );
        }
        else if ( !this.getPresenter().isValidPinLength( unformattedCardNumber.length(),
                this.binding.codeEditText.getText().toString().length() ) )
        {
            errorMessage = this.getActivity().getString( R.string.giftcard_invalid_pin );
            this.binding.errorInputLayout.setError(
                    this.getPresenter().getInvalidPinMessage( unformattedCardNumber.length() ) );
            this.binding.nonQualifyingImage.setVisibility( View.GONE );
        }
        else
        {
            this.binding.nonQualifyingImage.setVisibility( View.VISIBLE );
        }

        if ( triggerAnalytics && !TextUtils.isEmpty( errorMessage ) )
        {
            CartUtils.trackStateEvent( this.getPresenter().getAnalyticsManager(),
                    analyticsPageName, analyticsCategory, analyticsPageLabel, errorMessage );
        }
    }

    @Override
    public void onError( String message )
    {
        // Frees the button and shows the inline error; an empty message falls back to the default
        // error string.
        this.binding.applyButton.setClickable( true );
        this.progressDialog.dismiss();
        this.binding.errorText.setVisibility( View.VISIBLE );
        this.binding.errorText.setTextColor( ContextCompat.getColor( this.getActivity(), R.color.red ) );
        this.binding.errorText.setText( !TextUtils.isEmpty( message ) ? message : this.getActivity().getString( R.string.payment_add_default_error ) );
        this.binding.errorText.setContentDescription( AccessibilityUtils.removeTrademarks( this.binding.errorText.getText().toString() ) );
        // Clears any FAQ handler so tapping a generic error does not end the card session.
        this.binding.errorText.setOnClickListener( null );
        // As in showMessage, analytics fires only when the fallback text was used.
        if ( TextUtils.isEmpty( message ) )
        {
            CartUtils.trackStateEvent( this.getPresenter().getAnalyticsManager(), "acme gift card", "payment method added page", "payment method added page", this.getActivity().getString( R.string.payment_add_default_error ) );
        }
    }

    @Override
    public void showSuccess()
    {
        this.binding.applyButton.setClickable( true );
        this.progressDialog.dismiss();
    }

    @Override
    public void setLoading( boolean loading )
    {
        // Stopping the loading state also leaves the button unclickable until a result callback or
        // a text edit frees it.
        if ( loading )
        {
            this.progressDialog.show();
        }
        else
        {
            this.binding.applyButton.setClickable( false );
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void hideLoading()
    {
        // The activity title depends on whether the presenter offers card selection.
        if ( this.getPresenter().isCardSelectionAvailable() )
        {
            this.getActivity().setTitle( this.getActivity().getString( R.string.accessibilty_add_a_subway_gift_card ) );
        }
        else
        {
            this.getActivity().setTitle( this.getActivity().getString( R.string.subway_card_gift_cards ) );
        }
    }

    @Override
    public void showRetryPrompt()
    {
        // Hides the shared error line and drops its FAQ tap handler, as onStart does on each
        // visit.
        this.binding.errorText.setVisibility( View.GONE );
        this.binding.errorText.setOnClickListener( null );
    }

    @Override
    public void showSessionError( String failedMessage )
    {
        this.progressDialog.dismiss();
        // Frees the button and shows the session message inline with no tap action.
        this.binding.applyButton.setClickable( true );
        this.binding.errorText.setVisibility( View.VISIBLE );
        this.binding.errorText.setTextColor( ContextCompat.getColor( this.getActivity(), R.color.red ) );
        this.binding.errorText.setText( failedMessage );
        this.binding.errorText.setContentDescription( AccessibilityUtils.removeTrademarks( failedMessage ) );
        this.binding.errorText.setOnClickListener( null );
    }

    @Override
    public void showErrorDialog( String title, String description )
    {
        progressDialog.dismiss();
        if (errorDialog != null && errorDialog.isShowing()) return;

        errorDialog = new AccessibleDialog(getActivity());
        errorPopupBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.gift_card_error_pop_up_layout, null, false);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(errorPopupBinding.getRoot());
        errorDialog.setCancelable(false);

        // With no description the subtitle is hidden and its maximum size set to zero, so it takes
        // no space.
        if (StringUtils.isNullOrEmpty(description)) {
            errorPopupBinding.cardSubtitle.setVisibility(View.GONE);
            errorPopupBinding.cardSubtitle.setMaxHeight(0);
            errorPopupBinding.cardSubtitle.setMaxWidth(0);
        } else {
            errorPopupBinding.cardSubtitle.setText(description);
        }
        errorPopupBinding.cardTitle.setText(title);
        errorPopupBinding.cardButton.setText(R.string.pdp_ok_back_to_cta);
        // Unlike showMessage, this popup never reports to analytics.
        errorPopupBinding.cardButton.setOnClickListener(view -> onInfoPopupDismissed(view));

        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        if (errorDialog.getWindow() != null) {
            errorDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        errorDialog.show();
    }

    @Override
    public String getTitle()
    {
        // Both titles are upper-cased; the first fills the add-payment template with the gift-card
        // name.
        if ( this.getPresenter().isCardSelectionAvailable() )
        {
            return this.getActivity().getString( R.string.payment_add_title, this.getActivity().getString( R.string.subway_gift_card ) ).toUpperCase();
        }
        else
        {
            return this.getActivity().getString( R.string.subway_card_gift_cards ).toUpperCase();
        }
    }

    @Override
    public void resetForm()
    {
        // The fields are cleared first because setText runs the watchers, which flag the empty
        // fields; the clear calls that follow remove those errors.
        super.resetForm();
        this.binding.addressEditText.setText( "" );
        this.binding.codeEditText.setText( "" );
        this.clearCardNumberError();
        this.clearPinError();
        // Removes the card background that the pre-draw animation set.
        this.binding.separatorView.setBackgroundColor( ContextCompat.getColor( this.getActivity(), android.R.color.transparent ) );
    }

    /**
     * Filters the PIN to digits, mirrors it into pinPreview, and re-runs both validations.
     */
    public TextWatcher pinWatcher = new TextWatcher()
    {

        // Keeps only digits in the PIN field
        @Override
        public void afterTextChanged( Editable editable )
        {
            String currentText = editable.toString();
            // Every non-digit is removed: "12a3" becomes "123".
            String unformattedText = currentText.replaceAll( "\\D", "" );

            if ( !currentText.equals( unformattedText ) )
            {
                // The replace triggers this watcher again; the second pass finds clean text and
                // stops, so there is no loop.
                editable.replace( 0, currentText.length(), unformattedText );
            }
            // The card number is re-checked too, because the PIN rule depends on the card's
            // length.
            GiftCardAddPresenter.this.validatePin( false );
            GiftCardAddPresenter.this.validateCardNumber( false );
        }

        @Override
        public void beforeTextChanged( CharSequence s, int start, int count, int after )
        {
        }

        @Override
        public void onTextChanged( CharSequence s, int start, int before, int count )
        {
            // Each keystroke clears old errors and refreshes the button before afterTextChanged
            // cleans the text and validates.
            GiftCardAddPresenter.this.clearPinError();
            GiftCardAddPresenter.this.binding.pinPreview.setText( GiftCardAddPresenter.this.binding.codeEditText.getText().toString() );
            GiftCardAddPresenter.this.updateSubmitState();

        }

    };

    /**
     * Each edit clears errors, mirrors the text into cardNumberPreview, refreshes the button, then
     * rewrites the field as spaced digits and validates it.
     */
    public TextWatcher cardNumberWatcher = new TextWatcher()
    {

        // Keeps only digits and groups them in blocks of four separated by a space
        @Override
        public void afterTextChanged( Editable editable )
        {
            String currentText = editable.toString();
            String unformattedText = currentText.replaceAll( "\\D", "" );
            // The lookahead adds a space only when another digit follows: "12345678901" becomes
            // "1234 5678 901", and "12345678" ends without a trailing space.
            String formattedText = unformattedText.replaceAll( "(\\d{4})(?=\\d)", "$1 " );

            if ( !currentText.equals( formattedText ) )
            {
                // Replacing the whole text triggers this watcher again; the second pass finds the
                // text already formatted and stops.
                editable.replace( 0, currentText.length(), formattedText );
            }
            GiftCardAddPresenter.this.validateCardNumber( false );
        }

        @Override
        public void beforeTextChanged( CharSequence s, int start, int count, int after )
        {
        }

        @Override
        public void onTextChanged( CharSequence s, int start, int before, int count )
        {
            GiftCardAddPresenter.this.clearCardNumberError();
            GiftCardAddPresenter.this.binding.cardNumberPreview.setText( GiftCardAddPresenter.this.binding.addressEditText.getText().toString() );
            GiftCardAddPresenter.this.updateSubmitState();
        }
    };

    /**
     * Called on every card-number keystroke. It also blanks the shared errorText line and makes
     * the button clickable again, so a new edit frees a button blocked by a failed request.
     */
    public final void clearCardNumberError()
    {
        this.binding.errorText.setText( "" );
        this.binding.errorText.setContentDescription( "" );
        this.binding.applyButton.setClickable( true );
        this.binding.addressInputLayout.setErrorEnabled( false );
        this.binding.addressEditText.setError( null );
    }

    /**
     * The PIN counterpart of clearCardNumberError, with the same side effects on errorText and the
     * button.
     */
    public final void clearPinError()
    {
        this.binding.errorText.setText( "" );
        this.binding.errorText.setContentDescription( "" );
        this.binding.applyButton.setClickable( true );
        this.binding.errorInputLayout.setErrorEnabled( false );
        this.binding.codeEditText.setError( null );
    }

    /**
     * Closes the popup from showMessage; errorDialog is set before the button listener can fire.
     */
    private void onErrorPopupDismissed( View view )
    {
        errorDialog.dismiss();
    }

    /**
     * Reached only from the FAQ variant of showPinError.
     */
    private void onFaqLinkClicked( View view )
    {
        this.getPresenter().endCardSession();
    }

    /**
     * Closes the popup from showErrorDialog.
     */
    private void onInfoPopupDismissed( View view )
    {
        errorDialog.dismiss();

    }

    public final void setupAccessibility()
    {
        View.AccessibilityDelegate cardNumberAccessibilityDelegate = new View.AccessibilityDelegate()
        {
            @Override
            public void onInitializeAccessibilityNodeInfo( View host, AccessibilityNodeInfo info )
            {
                super.onInitializeAccessibilityNodeInfo( host, info );
                // Announces the typed digits, or a spoken label when the field is empty.
                info.setText( binding.addressEditText.getText().toString().isEmpty() ? getActivity().getString( R.string.card_number_accessibilty ) : binding.addressEditText.getText().toString() );
            }
        };

        this.binding.addressEditText.setAccessibilityDelegate( cardNumberAccessibilityDelegate );
        View.AccessibilityDelegate pinAccessibilityDelegate = new View.AccessibilityDelegate()
        {
            @Override
            public void onInitializeAccessibilityNodeInfo( View host, AccessibilityNodeInfo info )
            {
                super.onInitializeAccessibilityNodeInfo( host, info );
                // Same rule for the PIN field: its current digits, or its label when empty.
                info.setText( binding.codeEditText.getText().toString().isEmpty() ? getActivity().getString( R.string.pin_accessibilty ) : binding.codeEditText.getText().toString() );
            }
        };

        this.binding.codeEditText.setAccessibilityDelegate( pinAccessibilityDelegate );
    }

    public final void applyCustomFont()
    {
        // Loads the font from the app's assets and applies it to the floating labels of both input
        // layouts.
        AssetManager mgr = getActivity().getAssets();
        String fontPathName = "fonts/SubwaySansLCGApp-Regular.ttf";
        Typeface tf = Typeface.createFromAsset( mgr, fontPathName );
        this.binding.errorInputLayout.setTypeface( tf );
        this.binding.addressInputLayout.setTypeface( tf );
    }

    public final void updateSubmitState()
    {
        String unformattedCardNumber = this.binding.addressEditText.getText().toString().replaceAll( "\\s+", "" );
        // Checks the digit count and the presenter's card check on the number with spaces removed.
        boolean isCardNumberValid = this.getPresenter().isValidCardLength( unformattedCardNumber.length() ) && this.getPresenter().isValidCardNumber( unformattedCardNumber );
        boolean isPinValid = this.getPresenter().isValidPinLength( unformattedCardNumber.length(), this.binding.codeEditText.getText().toString().length() );
        // The button is enabled only when the number and the PIN both pass; the validate methods
        // can still disable it afterwards.
        this.binding.applyButton.setEnabled( isCardNumberValid && isPinValid );
    }

    @Override
    public boolean hasSavedCards()
    {
        // Reports the state of the terms checkbox, which is hidden for guests.
        return this.binding.termsCheckBox.isChecked();
    }

    @Override
    public void dismissPaymentPrompt()
    {
        // Called at the start of saveGiftCard; it only hides the soft keyboard.
        KeyboardUtils.hideKeyboard( this.getActivity() );
    }


}
