/*
 * Drives a send-gift-card form from a few state values: terms acceptance, form validity, page
 * index, step, loading, error visibility and the selected payment method. The constructor gathers
 * 56 view slots, sets every dirty bit and requests a rebind. Each setter stores its value in a
 * parent field, sets one dirty bit, notifies its property id and requests a rebind.
 * executeBindings takes the accumulated bits and runs only the groups whose mask matches. Each
 * mask is 256 plus one setter's bit, so invalidateAll, which sets 256 alone, refreshes every group
 * along with the fonts.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentHelper;
import app.util.FontUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard.CydeRoFaceplatesViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SendGiftCardBinding extends GiftCardBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 31 to 55, which are found by view id. Slots 0 to 30 are found by mapBindings
     * through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * These seven views are declared here rather than in GiftCardBinding2 and are assigned from
     * the slot array in the constructor.
     */
    public final LinearLayout otherValueLayout;
    public final RelativeLayout headerLayout;
    public final TextView recipientEmailLabel;
    public final TextView deliveryDateLabel;
    public final TextView recipientNameLabel;
    public final TextView senderEmailLabel;
    public final TextView valueLabel;
    /**
     * Bits 1, 4, 8, 16, 32, 64 and 128 belong to the terms, send-enabled, page-index, step,
     * loading, payment-method and error setters. Bit 256 means a full refresh.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 31);
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.back_arrow, 33);
        sViewsWithIds.put(R.id.bottom_action_button_container, 34);
        sViewsWithIds.put(R.id.scrollview_container, 35);
        sViewsWithIds.put(R.id.faceplates_viewpager, 36);
        sViewsWithIds.put(R.id.faceplates_message_container, 37);
        sViewsWithIds.put(R.id.editable_fields_container, 38);
        sViewsWithIds.put(R.id.recipient_name_rl, 39);
        sViewsWithIds.put(R.id.recipient_name_input, 40);
        sViewsWithIds.put(R.id.checkmark_Name, 41);
        sViewsWithIds.put(R.id.recipient_email_rl, 42);
        sViewsWithIds.put(R.id.recipient_email_input, 43);
        sViewsWithIds.put(R.id.checkmark_Email, 44);
        sViewsWithIds.put(R.id.sender_email_rl, 45);
        sViewsWithIds.put(R.id.sender_email_input, 46);
        sViewsWithIds.put(R.id.checkmark_Sender_Email, 47);
        sViewsWithIds.put(R.id.delivery_date_rl, 48);
        sViewsWithIds.put(R.id.date_input, 49);
        sViewsWithIds.put(R.id.checkmark_Delivery_Date, 50);
        sViewsWithIds.put(R.id.rv_currency, 51);
        sViewsWithIds.put(R.id.rv_card_value, 52);
        sViewsWithIds.put(R.id.othersValueLayout, 53);
        sViewsWithIds.put(R.id.otherValueTextLayout, 54);
        sViewsWithIds.put(R.id.card_view, 55);
    }

    public SendGiftCardBinding(DataBindingComponent bindingComponent, View view) {
        // The slot array has 56 entries, index 0 to 55, matching the highest id slot in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 56, sIncludes, sViewsWithIds));
    }

    public SendGiftCardBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (AppBarLayout) objects[31], (ImageView) objects[33], (LinearLayout) objects[34], (Button) objects[26], (Button) objects[4], (Button) objects[3], (CardView) objects[55], (TextView) objects[30], (TextView) objects[11], (ImageView) objects[50], (ImageView) objects[44], (ImageView) objects[41], (ImageView) objects[47], (RelativeLayout) objects[2], (TextInputLayout) objects[49], (TextView) objects[21], (RelativeLayout) objects[48], (TextInputEditText) objects[20], (TextInputEditText) objects[15], (TextInputEditText) objects[13], (TextInputEditText) objects[18], (TextInputEditText) objects[25], (LinearLayout) objects[38], (RelativeLayout) objects[5], (TextView) objects[8], (TextView) objects[6], (LinearLayout) objects[37], (TextInputEditText) objects[10], (TextView) objects[9], (TextView) objects[7], (CydeRoFaceplatesViewPager) objects[36], (TextView) objects[29], (TextInputLayout) objects[54], (LinearLayout) objects[53], (ImageView) objects[28], (TextView) objects[16], (TextView) objects[14], (TextInputLayout) objects[43], (RelativeLayout) objects[42], (TextInputLayout) objects[40], (RelativeLayout) objects[39], (RecyclerView) objects[52], (RecyclerView) objects[51], (ScrollView) objects[35], (TextView) objects[19], (TextInputLayout) objects[46], (RelativeLayout) objects[45], (Toolbar) objects[32], (TextView) objects[1]);
        // -1 sets every bit, so the first pass runs every group, including the font group gated by
        // 256.
        this.mDirtyFlags = -1;
        this.sendButton.setTag(null);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.recipientNameText.setTag(null);
        this.recipientEmailText.setTag(null);
        this.amountLayout.setTag(null);
        this.amountLabelText.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.messageInput.setTag(null);
        this.amountInput.setTag(null);
        this.codeInput.setTag(null);
        this.optionsLayout.setTag(null);
        this.summaryTotalText.setTag(null);
        this.summaryFeeText.setTag(null);
        this.dateInput.setTag(null);
        this.dateLabelText.setTag(null);
        this.expiryText.setTag(null);
        this.previewText.setTag(null);
        this.headerLayout = (RelativeLayout) objects[0];
        this.headerLayout.setTag(null);
        this.recipientNameLabel = (TextView) objects[12];
        this.recipientNameLabel.setTag(null);
        this.recipientEmailLabel = (TextView) objects[17];
        this.recipientEmailLabel.setTag(null);
        this.senderEmailLabel = (TextView) objects[22];
        this.senderEmailLabel.setTag(null);
        this.deliveryDateLabel = (TextView) objects[23];
        this.deliveryDateLabel.setTag(null);
        this.valueLabel = (TextView) objects[24];
        this.valueLabel.setTag(null);
        this.otherValueLayout = (LinearLayout) objects[27];
        this.otherValueLayout.setTag(null);
        this.faceplateImageView.setTag(null);
        this.priceText.setTag(null);
        this.taxText.setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        // Requested only after all fields are assigned, because executeBindings reads them.
        setRootTag(view);
        requestRebind();
    }

    @Override
    public void setStep(int step) {
        this.currentStep = step;
        synchronized (this) {
            // Step uses bit 16. executeBindings reads it through mask 272.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setTermsAccepted(boolean termsAccepted) {
        this.isTermsAccepted = termsAccepted;
        synchronized (this) {
            // Bit 1 feeds mask 257, which controls only amountLayout visibility.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setSendEnabled(boolean sendEnabled) {
        // The value is stored in formValid. executeBindings reads formValid for the codeInput
        // content description through mask 260.
        this.formValid = sendEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(330);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is stored in isSendEnabled. executeBindings reads it back as mLoading
        // to set the alpha and enabled state of cancelButton and saveButton.
        this.isSendEnabled = loading;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public void setErrorVisible(boolean messageShown) {
        this.isMessageShown = messageShown;
        synchronized (this) {
            // Bit 128 feeds mask 384, which picks the codeInput text color.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(398);
        super.requestRebind();
    }

    @Override
    public void setPageIndex(int pageIndex) {
        // Bit 8 feeds mask 264. The index is applied as dateInput's maximum length.
        this.pageIndex = pageIndex;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(424);
        super.requestRebind();
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // Bit 64 feeds mask 320, the largest group. It covers payment icon, preview text and the
        // visibility of cancelButton, saveButton and otherValueLayout.
        this.selectedPaymentMethod = paymentMethod;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long globalVisibility;
        String paymentMethodCallToAction = null;
        String isPaymentCallToAction = null;
        int fab = 0;
        boolean value = false;
        float gradient = 0.0F;
        int controlVisibility = 0;
        int optionsVisibility = 0;
        String contentDescription = null;
        boolean reserveSpace = false;
        int amountLayoutVisibility = 0;
        int displayMode = 0;
        int visibilityFlag = View.GONE;
        int textColor = 0;
        PaymentType paymentType = null;
        String paymentMethodLastFour = null;
        boolean isPaypal = false;
        boolean hasMethod = false;
        // Take the pending dirty bits and clear them before binding
        synchronized (this) {
            globalVisibility = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied to locals after the bits are cleared. A setter that runs after the
        // snapshot sets its bit again and causes another pass.
        boolean mTermsAccepted = this.isTermsAccepted;
        boolean mSendEnabled = this.formValid;
        int mPageIndex = this.pageIndex;
        int mStep = this.currentStep;
        boolean mLoading = this.isSendEnabled;
        PaymentMethod mPaymentMethod = this.selectedPaymentMethod;
        boolean errorVisible = this.isMessageShown;
        // amountLayoutVisibility starts at 0, which is View.VISIBLE. The layout is hidden only
        // while terms are accepted.
        if ((globalVisibility & 257) != 0) {
            if (mTermsAccepted) {
                globalVisibility |= 1048576;
            } else {
                globalVisibility |= 524288;
            }
            if (mTermsAccepted) {
                amountLayoutVisibility = View.GONE;
            }
        }
        if ((globalVisibility & 260) != 0) {
            Resources resources;
            int accessibilityInputIncompleteRes;
            if (mSendEnabled) {
                globalVisibility |= 1073741824;
            } else {
                globalVisibility |= 536870912;
            }
            // The description depends only on formValid. Both branches read from codeInput's
            // resources.
            if (mSendEnabled) {
                resources = this.codeInput.getResources();
                accessibilityInputIncompleteRes = R.string.accessibility_reload_input_other_selected;
            } else {
                resources = this.codeInput.getResources();
                accessibilityInputIncompleteRes = R.string.accessibility_reload_input_other_unselected;
            }
            contentDescription = resources.getString(accessibilityInputIncompleteRes);
        }
        if ((globalVisibility & 272) != 0) {
            // Example: step 1 gives hasStep true and multipleSteps false, so optionsLayout shows
            // and expiryText is gone. Step 2 shows both, and step 0 hides both.
            boolean multipleSteps = mStep > 1;
            boolean hasStep = mStep > 0;
            if ((globalVisibility & 272) != 0) {
                if (multipleSteps) {
                    globalVisibility |= 268435456;
                } else {
                    globalVisibility |= 134217728;
                }
            }
            if ((globalVisibility & 272) != 0) {
                if (hasStep) {
                    globalVisibility |= 16384;
                } else {
                    globalVisibility |= 8192;
                }
            }
            controlVisibility = multipleSteps ? View.VISIBLE : View.GONE;
            optionsVisibility = hasStep ? View.VISIBLE : View.GONE;
        }
        if ((globalVisibility & 288) != 0) {
            if (mLoading) {
                globalVisibility |= 4194304;
                globalVisibility |= 67108864;
            } else {
                globalVisibility |= 2097152;
                globalVisibility |= 33554432;
            }
            // Loading gives full opacity and enabled buttons. Otherwise the buttons are half
            // transparent and disabled.
            if (mLoading) {
                gradient = 1.0F;
            } else {
                gradient = 0.5F;
            }
            value = mLoading;
        }
        if ((globalVisibility & 320) != 0) {
            paymentType = PaymentHelper.getPaymentType(mPaymentMethod);
            // hasMethod2 is true when no payment method is set. In that case saveButton is
            // visible, while cancelButton and otherValueLayout stay at the View.GONE default.
            boolean hasMethod2 = mPaymentMethod == null;
            paymentMethodLastFour = PaymentHelper.getLastFour(mPaymentMethod);
            if ((globalVisibility & 320) != 0) {
                if (hasMethod2) {
                    globalVisibility |= 262144;
                    globalVisibility |= 4294967296L;
                } else {
                    globalVisibility |= 131072;
                    globalVisibility |= 2147483648L;
                }
            }
            if (paymentType == PaymentType.PAYPAL) {
                isPaypal = true;
            } else {
                isPaypal = false;
            }
            if (hasMethod2) {
                displayMode = View.VISIBLE;
            } else {
                displayMode = View.GONE;
            }
            if (!hasMethod2) {
                visibilityFlag = View.VISIBLE;
            }
            // hasMethod is true when getLastFour returns null. This later forces the preview to
            // View.INVISIBLE.
            hasMethod = paymentMethodLastFour == null;
            if ((globalVisibility & 320) != 0) {
                // Bits 512 and 1024 record the PayPal branch, and bits 2048 and 4096 record the
                // null check. Only 512 and 2048 are tested below, to decide whether the formatted
                // text and the empty check are computed. After the constructor's -1 both bits are
                // already set, so the first pass computes both.
                if (isPaypal) {
                    globalVisibility |= 1024;
                } else {
                    globalVisibility |= 512;
                }
            }
            if ((globalVisibility & 320) != 0) {
                if (hasMethod) {
                    globalVisibility |= 4096;
                } else {
                    globalVisibility |= 2048;
                }
            }
        }
        if ((globalVisibility & 384) != 0) {
            if (errorVisible) {
                globalVisibility |= 16777216;
            } else {
                globalVisibility |= 8388608;
            }
            if (errorVisible) {
                // Black is used while errorVisible is true, red while it is false.
                textColor = ViewDataBinding.getColorFromResource(this.codeInput, R.color.black);
            } else {
                textColor = ViewDataBinding.getColorFromResource(this.codeInput, R.color.red);
            }
        }
        if ((globalVisibility & 512) != 0) {
            // Example: last four "1234" for a non-PayPal method fills the payment_ending_in format
            // with "1234". This string is used only when isPaypal is false.
            isPaymentCallToAction = String.format(this.previewText.getResources().getString(R.string.payment_ending_in), new Object[]{paymentMethodLastFour});
        }
        // Runs only for a non-null last-four value. An empty string sets reserveSpace, so a blank
        // preview keeps its space.
        if ((globalVisibility & 2048) != 0 && paymentMethodLastFour != null) {
            reserveSpace = paymentMethodLastFour.isEmpty();
        }
        if ((globalVisibility & 320) != 0) {
            // PayPal shows the raw value from getLastFour instead of the formatted text. fab 4 is
            // INVISIBLE, which keeps the preview's space in the layout.
            paymentMethodCallToAction = isPaypal ? paymentMethodLastFour : isPaymentCallToAction;
            // Example: a null last four gives INVISIBLE, "" gives INVISIBLE, and "1234" gives
            // VISIBLE.
            if (hasMethod) {
                reserveSpace = true;
            }
            if (reserveSpace) {
                globalVisibility |= 65536;
            } else {
                globalVisibility |= 32768;
            }
            fab = reserveSpace ? View.INVISIBLE : View.VISIBLE;
        }
        if ((globalVisibility & 256) != 0) {
            // Mask 256 is set only by invalidateAll or the constructor's -1, so colors and fonts
            // are applied on full refreshes only, not on single property changes.
            this.sendButton.setTextColor(ViewDataBinding.getColorFromResource(this.sendButton, R.color.kelley_green));
            FontUtils.applyFont(this.sendButton, this.sendButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.cancelButton, this.cancelButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.saveButton, this.saveButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.recipientNameText, this.recipientNameText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.recipientEmailText, this.recipientEmailText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.amountLabelText, this.amountLabelText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.nameInput, this.nameInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.emailInput, this.emailInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.messageInput, this.messageInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.amountInput, this.amountInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.codeInput, this.codeInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.summaryTotalText, this.summaryTotalText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.summaryFeeText, this.summaryFeeText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.dateInput, this.dateInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.dateLabelText, this.dateLabelText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.expiryText, this.expiryText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.previewText, this.previewText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.recipientNameLabel, this.recipientNameLabel.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.recipientEmailLabel, this.recipientEmailLabel.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.senderEmailLabel, this.senderEmailLabel.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.deliveryDateLabel, this.deliveryDateLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.valueLabel, this.valueLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.taxText, this.taxText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.errorText, this.errorText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((globalVisibility & 288) != 0) {
            // setAlpha is skipped below SDK 11. Enabled state is still set on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.cancelButton.setAlpha(gradient);
                this.saveButton.setAlpha(gradient);
            }
            this.cancelButton.setEnabled(value);
            this.saveButton.setEnabled(value);
        }
        if ((globalVisibility & 320) != 0) {
            // cancelButton and otherValueLayout share visibilityFlag. saveButton uses the opposite
            // value, so exactly one of the two buttons is visible.
            this.cancelButton.setVisibility(visibilityFlag);
            this.saveButton.setVisibility(displayMode);
            TextViewBindingAdapter.setText(this.previewText, paymentMethodCallToAction);
            this.previewText.setVisibility(fab);
            this.otherValueLayout.setVisibility(visibilityFlag);
            // The icon is chosen by payment type; a null method passes a null type through
            // getPaymentType.
            PaymentHelper.setPaymentIcon(this.faceplateImageView, paymentType);
        }
        if ((globalVisibility & 257) != 0) {
            // Runs on bit 1 or 256. A terms change alone does not touch other views.
            this.amountLayout.setVisibility(amountLayoutVisibility);
        }
        if ((globalVisibility & 260) != 0) {
            // The content description is set only from SDK 4 up.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.codeInput.setContentDescription(contentDescription);
            }
        }
        if ((globalVisibility & 384) != 0) {
            // Runs on bit 128 or 256. The color was resolved from codeInput's context in the same
            // group.
            this.codeInput.setTextColor(textColor);
        }
        if ((globalVisibility & 272) != 0) {
            // Both visibilities come from the step group, which runs on bit 16 or 256.
            this.optionsLayout.setVisibility(optionsVisibility);
            this.expiryText.setVisibility(controlVisibility);
        }
        if ((globalVisibility & 264) != 0) {
            // Runs on bit 8 or 256 and passes pageIndex unchanged as the maximum length.
            TextViewBindingAdapter.setMaxLength(this.dateInput, mPageIndex);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 256 from invalidateAll, counts as a pending binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits. Every group mask includes 256, so all groups and
            // the fonts run on the next pass.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }
}
