/*
 * Binds a scan-to-pay screen. Each setter stores a value, sets one dirty bit and requests a
 * rebind, and executeBindings turns the stored values into visibilities, texts and fonts. The bits
 * are cameraReady 1, merchantName 2, torchOn 4, mode 32, scanning 64, flashEnabled 128 and
 * showOverlay 256. invalidateAll sets 512, which every mask guarding a view update includes, so it
 * refreshes all views. Each setter writes the field named by its parameter, not its method name,
 * and that field decides which views change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

import app.util.FontUtils;

public class ScanToPayBinding2 extends ScanToPayBinding {
    /**
     * Written by setCameraReady. When it is true and torchOff is also true, validPaymentMethod
     * becomes true, and that picks the texts for payButtonText, statusText and cancelText.
     */
    public boolean scanning;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-mapped views take slots 16 to 25. Slots 0 to 15 are the sixteen views found by binding
     * tag, whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.scan_to_pay_layout, 16);
        viewsWithIds.put(R.id.appbarlayout, 17);
        viewsWithIds.put(R.id.toolbar, 18);
        viewsWithIds.put(R.id.qrCode, 19);
        viewsWithIds.put(R.id.root_payment_view, 20);
        viewsWithIds.put(R.id.paymentContainerLayout, 21);
        viewsWithIds.put(R.id.paymentContainerCashLayout, 22);
        viewsWithIds.put(R.id.touch_intercept_layout, 23);
        viewsWithIds.put(R.id.rewards_card_view, 24);
        viewsWithIds.put(R.id.rewardsContainerLayout, 25);
    }

    @NonNull
    public final FrameLayout scanToPayRoot;
    @NonNull
    public final TextView disclaimerText;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 512.
     */
    public long dirtyFlags = -1L;

    public ScanToPayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot, 25, in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock before the values are read, so a setter that
        // runs during this pass leaves a fresh bit and another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean cameraReady = this.cameraReady;
        String merchantName = this.merchantName;
        boolean torchOn = this.torchOn;
        int mode = this.mode;
        boolean scanning = this.scanning;
        boolean flashEnabled = this.flashEnabled;
        boolean showOverlay = this.showOverlay;
        String disclaimerDescription = null;
        String disclaimer = null;
        int rightPanelVisibility = 0;
        int amountCardVisibility = 0;
        boolean torchOff = false;
        int scanCardVisibility = 0;
        String timerValue = null;
        boolean hasPositiveMode = false;
        String helpValue = null;
        boolean validPaymentMethod = false;
        String payButtonValue = null;
        String statusValue = null;
        int disclaimerVisibility = 0;
        // Mask 513 is bit 1 (cameraReady) plus 512. The disclaimer text and its content
        // description are chosen together: the _canada strings when cameraReady is true, the _us
        // strings otherwise.
        long disclaimerFlags = dirtyFlags & ((long) 513);
        if (disclaimerFlags != 0) {
            if (disclaimerFlags != 0) {
                if (cameraReady) {
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 1073741824L;
                }
            }
            disclaimer = this.disclaimerText.getResources().getString(cameraReady ? R.string.loyalty_disclaimer_canada : R.string.loyalty_disclaimer_us);
            disclaimerDescription = cameraReady ? this.disclaimerText.getResources().getString(R.string.accessibility_dashboard_loyalty_disclaimer_canada) : this.disclaimerText.getResources().getString(R.string.accessibility_dashboard_loyalty_disclaimer_us);
        }
        // Mask 516 is bit 4 (torchOn) plus 512. scanCard and amountCard get opposite visibilities:
        // with torchOn true, scanCard is GONE and amountCard is VISIBLE, and with torchOn false it
        // is the reverse.
        long torchFlags = dirtyFlags & (long) 516;
        if (torchFlags != 0) {
            if (torchFlags != 0) {
                if (torchOn) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
            scanCardVisibility = torchOn ? View.GONE : View.VISIBLE;
            torchOff = !torchOn;
            if ((dirtyFlags & (long) 516) != 0) {
                if (torchOff) {
                    dirtyFlags |= 134217728L;
                } else {
                    dirtyFlags |= 67108864L;
                }
            }
            amountCardVisibility = torchOff ? View.GONE : View.VISIBLE;
        }
        // Mask 544 is bit 32 (mode) plus 512. rightPanel is VISIBLE for any mode above zero, so a
        // mode of 0 or below hides it.
        long modeFlags = dirtyFlags & (long) 544;
        if ((modeFlags != 0)) {
            hasPositiveMode = mode > 0;
            if (modeFlags != 0) {
                if (hasPositiveMode) {
                    dirtyFlags |= 8589934592L;
                } else {
                    dirtyFlags |= 4294967296L;
                }
            }
            rightPanelVisibility = hasPositiveMode ? View.VISIBLE : View.GONE;
        }
        // Mask 582 is 512 plus bits 64 (scanning), 4 (torchOn) and 2 (merchantName), the inputs to
        // the cancelText value. A true scanning value sets local bit 8192, which the torchOff
        // block below tests.
        long scanningFlags = dirtyFlags & (long) 582;
        if (scanningFlags != 0) {
            if (scanningFlags != 0) {
                if (scanning) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
        }
        // Mask 640 is bit 128 (flashEnabled) plus 512; flashEnabled alone decides whether
        // disclaimerText is VISIBLE or GONE.
        long flashFlags = dirtyFlags & (long) 640;
        if (flashFlags != 0) {
            if (flashFlags != 0) {
                if (flashEnabled) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
            disclaimerVisibility = flashEnabled ? View.VISIBLE : View.GONE;
        }
        // Mask 768 is bit 256 (showOverlay) plus 512. When showOverlay is true, helpText gets
        // scan_to_pay_reedemed_text and timerText gets scan_to_pay_rewards_text. When it is false,
        // helpText gets scan_to_pay_rewards_text and timerText gets scan_to_pay_redeem_text.
        long overlayFlags = dirtyFlags & (long) 768;
        if (overlayFlags != 0) {
            if (overlayFlags != 0) {
                if (showOverlay) {
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4194304L;
                }
            }
            helpValue = this.helpText.getResources().getString(showOverlay ? R.string.scan_to_pay_reedemed_text : R.string.scan_to_pay_rewards_text);
            timerValue = this.timerText.getResources().getString(showOverlay ? R.string.scan_to_pay_rewards_text : R.string.scan_to_pay_redeem_text);
        }
        // Otherwise torchOff is computed only when mask 516 matches. This block recomputes it
        // while scanning is true, so a pass started only by setCameraReady(true), with dirty bits
        // 64, uses the current torch state rather than the local default of false.
        long torchOffFlags = dirtyFlags & (long) 8192;
        if (torchOffFlags != 0) {
            if ((dirtyFlags & (long) 516) != 0) {
                if (torchOn) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
            torchOff = !torchOn;
            if ((dirtyFlags & (long) 516) != 0) {
                if (torchOff) {
                    dirtyFlags |= 134217728L;
                } else {
                    dirtyFlags |= 67108864L;
                }
            }
        }
        // validPaymentMethod equals scanning && torchOff. For example, scanning true with torchOn
        // false gives true, while scanning false leaves it false whatever the torch state.
        if ((dirtyFlags & (long) 582) != 0) {
            if (scanning) {
                validPaymentMethod = torchOff;
            }
            if ((dirtyFlags & (long) 580) != 0) {
                if (validPaymentMethod) {
                    dirtyFlags |= 2097152L;
                    dirtyFlags |= 33554432L;
                } else {
                    dirtyFlags |= 1048576L;
                    dirtyFlags |= 16777216L;
                }
            }
            if ((dirtyFlags & (long) 582) != 0) {
                if (validPaymentMethod) {
                    dirtyFlags |= 536870912L;
                } else {
                    dirtyFlags |= 268435456L;
                }
            }
            // Mask 580 leaves out bit 2, so a merchantName change alone does not rewrite
            // payButtonText or statusText.
            if ((dirtyFlags & (long) 580) != 0) {
                statusValue = this.statusText.getResources().getString(validPaymentMethod ? R.string.scan_to_pay_has_valid_payment_method_using_text : R.string.scan_to_pay_has_invalid_payment_method_register_text);
                payButtonValue = this.payButtonText.getResources().getString(validPaymentMethod ? R.string.scan_to_pay_has_valid_payment_method_pay_text : R.string.scan_to_pay_has_invalid_payment_method_pay_text);
            }
        }
        // cancelText shows merchantName when validPaymentMethod is true and the
        // scan_to_pay_has_invalid_payment_method_sub_title_text string otherwise. The else branch
        // runs only when no relevant bit is set, and then cancelText is not written.
        long cancelFlags = dirtyFlags & (long) 582;
        if (cancelFlags != 0) {
            if (!validPaymentMethod) {
                merchantName = this.cancelText.getResources().getString(R.string.scan_to_pay_has_invalid_payment_method_sub_title_text);
            }
        } else {
            merchantName = null;
        }
        if ((dirtyFlags & (long) 513) != 0) {
            // The content description is set only when the build SDK int is at least 4; the text
            // itself is set in either case.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.disclaimerText.setContentDescription(disclaimerDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerText, disclaimer);
        }
        if ((dirtyFlags & (long) 640) != 0) {
            this.disclaimerText.setVisibility(disclaimerVisibility);
        }
        // Only invalidateAll produces bit 512, so these twelve fonts are applied at construction
        // and on later invalidateAll calls, not after setter changes.
        if ((dirtyFlags & (long) 512) != 0) {
            FontUtils.applyFont(this.disclaimerText, this.disclaimerText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.amountText, this.amountText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.hintText, this.hintText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.payButtonText, this.payButtonText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.cancelText, this.cancelText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.statusText, this.statusText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.helpText, this.helpText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.timerText, this.timerText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.methodText, this.methodText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.feeText, this.feeText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & (long) 516) != 0) {
            this.amountCard.setVisibility(amountCardVisibility);
            this.scanCard.setVisibility(scanCardVisibility);
        }
        if ((dirtyFlags & (long) 580) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payButtonText, payButtonValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
        if (cancelFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, merchantName);
        }
        if ((dirtyFlags & (long) 768) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, helpValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, timerValue);
        }
        if ((dirtyFlags & (long) 544) != 0) {
            this.rightPanel.setVisibility(rightPanelVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public ScanToPayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives every id-mapped view at slots 16 to 25 along with most
        // tag-located views. The slot-0 root and the slot-15 disclaimerText are kept as fields of
        // this class.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[24]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[18]
                , (com.gallavex.mobile.subwayapp03.utils.ScanToPayInterceptTouchEventLayout) bindings[23]
                );
        this.scanToPayRoot = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags releases the binding tags that mapBindings used to find these sixteen
        // views; setRootTag and invalidateAll then schedule the first full pass.
        this.scanToPayRoot.setTag(null);
        this.disclaimerText = (android.widget.TextView) bindings[15];
        this.disclaimerText.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.hintText.setTag(null);
        this.amountCard.setTag(null);
        this.payButtonText.setTag(null);
        this.cancelText.setTag(null);
        this.statusText.setTag(null);
        this.scanCard.setTag(null);
        this.helpText.setTag(null);
        this.timerText.setTag(null);
        this.methodText.setTag(null);
        this.feeText.setTag(null);
        this.rightPanel.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes showOverlay and bit 256, which pick the helpText and timerText strings.
     */
    @Override
    public void setTorchOn(boolean showOverlay) {
        this.showOverlay = showOverlay;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    /**
     * Writes scanning and bit 64, which feed validPaymentMethod and the cancelText choice.
     */
    @Override
    public void setCameraReady(boolean scanning) {
        this.scanning = scanning;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    /**
     * Writes torchOn and bit 4. These set the scanCard and amountCard visibilities and, through
     * torchOff, validPaymentMethod.
     */
    @Override
    public void setFlashEnabled(boolean torchOn) {
        this.torchOn = torchOn;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    /**
     * Writes cameraReady and bit 1, which pick the disclaimer text and description pair.
     */
    @Override
    public void setPermissionGranted(boolean cameraReady) {
        this.cameraReady = cameraReady;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    /**
     * Writes flashEnabled and bit 128, which set disclaimerText visibility.
     */
    @Override
    public void setShowOverlay(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }

    /**
     * Stores permissionGranted without setting a dirty bit or requesting a rebind, so on its own
     * it schedules no view update.
     */
    @Override
    public void setBusy(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    /**
     * Writes merchantName and bit 2; the value reaches cancelText only while validPaymentMethod is
     * true.
     */
    @Override
    public void setMerchantName(@Nullable String merchantName) {
        this.merchantName = merchantName;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(462);
        super.requestRebind();
    }

    /**
     * Stores selectedMethod without setting a dirty bit or requesting a rebind.
     */
    @Override
    public void setSelectedMethod(@Nullable PaymentMethod selectedMethod) {
        this.selectedMethod = selectedMethod;
    }

    /**
     * Writes mode and bit 32, which set rightPanel visibility.
     */
    @Override
    public void setMode(int mode) {
        this.mode = mode;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

}
