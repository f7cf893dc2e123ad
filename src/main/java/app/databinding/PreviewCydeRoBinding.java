/*
 * Binds an e-gift order preview screen. Three setters store the order, the payment method and a
 * character count; each sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads those bits to decide which groups of views to refresh. Order data fills the send
 * button, the amount title, the faceplate image and the recipient, sender and message fields. The
 * payment method drives the ending-in label, its visibility, the payment container's visibility
 * and the payment icon. invalidateAll sets bit 0x8, which forces every group including fonts, and
 * the constructor calls it so the first pass refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.EgiftPlaceOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCard;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CydeRo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.ui.common.ClearableTextInputEditText;

import app.payment.PaymentHelper;
import app.util.FontUtils;
import app.util.ViewUtils;

import java.math.BigDecimal;

/**
 * Fills the views the superclass declares plus seven of its own, casting each entry of the mapped
 * bindings array to the type the superclass constructor expects.
 */
public class PreviewCydeRoBinding extends EgiftCheckoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 23 to 38 of the bindings array, so mapBindings can place views
     * found by id rather than by binding tag. The size 39 passed to mapBindings covers slots 0 to
     * 38, and sIncludes is null because this layout has no includes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView taxView;
    @NonNull
    public final TextView totalView;
    @NonNull
    public final LinearLayout paymentContainer;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView titleView2;
    @NonNull
    public final RelativeLayout rootLayout;
    // bit flags of the bindings still waiting to be executed
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.back_arrow, 25);
        sViewsWithIds.put(R.id.bottom_action_button_container, 26);
        sViewsWithIds.put(R.id.faceplate_container, 27);
        sViewsWithIds.put(R.id.faceplates_message_container, 28);
        sViewsWithIds.put(R.id.gift_card_details_container, 29);
        sViewsWithIds.put(R.id.recipient_name_input, 30);
        sViewsWithIds.put(R.id.recipient_email_input, 31);
        sViewsWithIds.put(R.id.sender_email_input, 32);
        sViewsWithIds.put(R.id.date_input, 33);
        sViewsWithIds.put(R.id.value_cardview, 34);
        sViewsWithIds.put(R.id.card_view, 35);
        sViewsWithIds.put(R.id.m_character_count, 36);
        sViewsWithIds.put(R.id.m_date_text, 37);
        sViewsWithIds.put(R.id.m_edit_card_button, 38);
    }

    /**
     * Maps the inflated view tree into a 39-entry array and hands it to the main constructor.
     */
    public PreviewCydeRoBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot index is fixed by the layout and must match the type it is cast to here, or
     * construction fails with a ClassCastException.
     */
    public PreviewCydeRoBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[23]
                , (ImageView) bindings[25]
                , (LinearLayout) bindings[26]
                , (Button) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[7]
                , (CardView) bindings[35]
                , (TextView) bindings[8]
                , (TextView) bindings[22]
                , (TextView) bindings[6]
                , (TextInputLayout) bindings[33]
                , (TextInputEditText) bindings[15]
                , (LinearLayout) bindings[27]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[28]
                , (ClearableTextInputEditText) bindings[5]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[29]
                , (TextView) bindings[21]
                , (ImageView) bindings[20]
                , (TextInputEditText) bindings[11]
                , (TextInputLayout) bindings[31]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[30]
                , (TextInputEditText) bindings[13]
                , (TextInputLayout) bindings[32]
                , (Toolbar) bindings[24]
                , (TextView) bindings[1]
                , (CardView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[38]
        );
        // Clears the tag each bound view carried so mapBindings could find it.
        this.mActionButton.setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        this.mLabelA.setTag(null);
        this.mLabelB.setTag(null);
        this.mLabelC.setTag(null);
        this.mInputA.setTag(null);
        this.mIconA.setTag(null);
        this.mClearableInput.setTag(null);
        this.mLabelD.setTag(null);
        this.mLabelE.setTag(null);
        // Fields declared in this class are final, so they can only be assigned here, after
        // super() returns.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (TextView) bindings[12];
        this.priceView.setTag(null);
        this.taxView = (TextView) bindings[14];
        this.taxView.setTag(null);
        this.totalView = (TextView) bindings[16];
        this.totalView.setTag(null);
        this.paymentContainer = (LinearLayout) bindings[18];
        this.paymentContainer.setTag(null);
        this.descriptionView = (TextView) bindings[19];
        this.descriptionView.setTag(null);
        this.titleView2 = (TextView) bindings[9];
        this.titleView2.setTag(null);
        this.mIconB.setTag(null);
        this.mInputB.setTag(null);
        this.mInputC.setTag(null);
        this.mInputD.setTag(null);
        this.mFooterLabel.setTag(null);
        // Ties root to this binding. invalidateAll then replaces the -1 that mDirtyFlags held
        // after field initialisation with 0x8 and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any set bit counts, so after construction this stays true until the first executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags rather than ORing them. 0x8 alone is enough because every group in
     * executeBindings tests a mask that contains it: 0x9, 0xa, 0xc or 0x8 itself.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stores the order before raising bit 0x1, so the rebind reads the new value. The flag write
     * is locked because executeBindings reads and clears the flags under the same monitor.
     */
    @Override
    public void setEgiftOrder(@Nullable EgiftPlaceOrderBody EgiftOrder) {
        this.mEgiftOrder = EgiftOrder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers using this property's id, then schedules executeBindings.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * Bit 0x2 marks the payment group. A null method is accepted and later hides the payment
     * container and the ending-in label.
     */
    @Override
    public void setPaymentMethod(@Nullable PaymentMethod PaymentMethod) {
        this.mPaymentMethod = PaymentMethod;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reaches only the max-length step, which also runs on a full rebind (mask 0xc).
     */
    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(424);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets a fresh bit for the next pass instead of having it erased here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on one set of inputs.
        EgiftPlaceOrderBody egiftOrder = mEgiftOrder;
        String faceplateImageUrl = null;
        PaymentMethod paymentMethod = mPaymentMethod;
        PaymentType paymentType = null;
        String price = null;
        boolean paypal = false;
        int count = mCount;
        String rectEmail = null;
        boolean ending = false;
        String recipName = null;
        int priceViewAndroidVisibility = 0;
        String senderEmail = null;
        String plainString = null;
        String text = null;
        String button = null;
        String lastFour = null;
        String endingInText = null;
        boolean usCurrencySelected = false;
        boolean paymentMethodNull = false;
        boolean hideEnding = false;
        String recipMessage = null;
        int endingAndroidVisibility = 0;
        int visaOrCA = 0;

        // the egift order changed
        if ((dirtyFlags & 0x9L) != 0) {
            // A null order leaves every order value null and usCurrencySelected false. The CA
            // currency string is then chosen, and nulls are written into the order's text fields.
            if (egiftOrder != null) {
                usCurrencySelected = egiftOrder.isUSCurrencySelected();
                CreditCard creditCard = egiftOrder.getCreditCard();
                BigDecimal amount = egiftOrder.getAmount();
                CydeRo cydeRo = egiftOrder.getCydeRo();
                if (creditCard != null) {
                    senderEmail = creditCard.getPurchaserEmail();
                }
                if (amount != null) {
                    // toPlainString avoids exponent notation, so an amount held as 1E+2 appears as
                    // 100.
                    plainString = amount.toPlainString();
                }
                if (cydeRo != null) {
                    rectEmail = cydeRo.getRecipientEmail();
                    recipMessage = cydeRo.getMessage();
                    faceplateImageUrl = cydeRo.getFaceplateImageUrl();
                    recipName = cydeRo.getRecipientName();
                }
            }
            // Records the currency branch in local bits, 0x20 for US and 0x10 otherwise; these
            // bits live only in the local copy and never reach mDirtyFlags.
            if ((dirtyFlags & 0x9L) != 0) {
                if (usCurrencySelected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (usCurrencySelected) {
                visaOrCA = R.string.preview_cydero_card_amount_currency_us;
            } else {
                visaOrCA = R.string.preview_cydero_card_amount_currency_ca;
            }
            // Both strings use the same plainString, so the send button and the amount title show
            // the same figure; the title also appends the currency text resolved from visaOrCA.
            button = String.format((this.mActionButton.getResources().getString(R.string.preview_cydero_send_button)), (plainString));
            price = String.format((this.mTitle.getResources().getString(R.string.preview_cydero_card_amount)), (plainString), (this.mTitle.getResources().getString(visaOrCA)));
        }
        // the payment method changed
        if ((dirtyFlags & 0xaL) != 0) {
            // getPaymentType and getLastFour receive paymentMethod even when it is null. Null is
            // tested separately to set the container's visibility.
            paymentType = PaymentHelper.getPaymentType(paymentMethod);
            paypal = paymentType == PaymentType.PAYPAL;
            paymentMethodNull = paymentMethod == null;
            lastFour = PaymentHelper.getLastFour(paymentMethod);
            if ((dirtyFlags & 0xaL) != 0) {
                if (paymentMethodNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // PayPal sets 0x80 and any other type sets 0x40. Only the 0x40 case formats the
            // ending-in text below, so for PayPal endingInText stays null.
            if ((dirtyFlags & 0xaL) != 0) {
                if (paypal) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // This value is applied to paymentContainer, not to priceView; with no payment method
            // the container is GONE and takes no space.
            if (paymentMethodNull) {
                priceViewAndroidVisibility = View.GONE;
            } else {
                priceViewAndroidVisibility = View.VISIBLE;
            }
            // ending is true when there is no last-four value; the false case sets bit 0x100,
            // which enables the isEmpty check below.
            ending = lastFour == null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (ending) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: a card whose lastFour is 1234 sets 0x40, so endingInText is the
            // payment_ending_in string formatted with 1234.
            endingInText = String.format((this.mLabelE.getResources().getString(R.string.payment_ending_in)), (lastFour));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only when lastFour is non-null. An empty lastFour hides the label, while a
            // value such as 1234 leaves hideEnding false.
            hideEnding = lastFour != null ? lastFour.isEmpty() : false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // PayPal shows its own text instead of the "ending in" label
            text = endingInText;
            if (paypal) {
                // For PayPal the label shows lastFour itself in place of the formatted ending-in
                // text.
                text = lastFour;
            }
            if (ending) {
                // A null lastFour forces hideEnding, because the 0x100 step above was skipped in
                // that case.
                hideEnding = true;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hideEnding) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (hideEnding) {
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                endingAndroidVisibility = View.INVISIBLE;
            } else {
                endingAndroidVisibility = View.VISIBLE;
            }
        }
        if ((0x9L & dirtyFlags) != 0) {
            // The order group writes every value, nulls included, so setting a null order on a
            // later call blanks these fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mActionButton, button);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, price);
            // faceplateImageUrl is null here when the order or its CydeRo is absent.
            ViewUtils.loadGlideImage(this.mIconA, faceplateImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mClearableInput, recipMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mInputB, rectEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mInputC, recipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mInputD, senderEmail);
        }
        // fonts are applied only on a full rebind
        if ((0x8L & dirtyFlags) != 0) {
            FontUtils.applyFont(this.mActionButton, this.mActionButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.mTitle, this.mTitle.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.mSubtitle, this.mSubtitle.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.mLabelA, this.mLabelA.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.mLabelB, this.mLabelB.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.mLabelC, this.mLabelC.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mInputA, this.mInputA.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mClearableInput, this.mClearableInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mLabelD, this.mLabelD.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mLabelE, this.mLabelE.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.priceView, this.priceView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.taxView, this.taxView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.totalView, this.totalView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.descriptionView, this.descriptionView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.titleView2, this.titleView2.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.mInputB, this.mInputB.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mInputC, this.mInputC.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mInputD, this.mInputD.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mFooterLabel, this.mFooterLabel.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((0xcL & dirtyFlags) != 0) {
            // Uses whatever mCount held when this pass started, and is applied again on every full
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mClearableInput, count);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The payment group is written last, once the text and visibility branches are
            // settled; the icon receives paymentType, which may come from a null method.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelE, text);
            this.mLabelE.setVisibility(endingAndroidVisibility);
            this.paymentContainer.setVisibility(priceViewAndroidVisibility);
            PaymentHelper.setPaymentIcon(this.mIconB, paymentType);
        }
    }
}
