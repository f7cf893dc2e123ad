/*
 * Holds twenty-four views of one layout, including a ScanToPayInterceptTouchEventLayout, an app
 * bar, three CardViews and many TextViews, along with nine bound values. Each bound value has
 * exactly one abstract setter: booleans for busy, flash, torch, overlay, camera readiness and
 * permission, an int mode, a merchant name and a selected PaymentMethod. The constructor only
 * stores views, so all state arrives through subclasses' setter implementations.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.utils.ScanToPayInterceptTouchEventLayout;

public abstract class ScanToPayBinding extends androidx.databinding.ViewDataBinding {

    public final ScanToPayInterceptTouchEventLayout touchLayout;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout bottomPanel;
    public final ImageView flashIcon;
    public final LinearLayout leftPanel;
    public final RelativeLayout footer;
    public final TextView payButtonText;
    public final LinearLayout rightPanel;
    public final TextView cancelText;
    public final CardView scanCard;
    public final RelativeLayout cameraContainer;
    public final TextView amountText;
    public final CardView amountCard;
    public final TextView methodText;
    public final TextView feeText;
    public final TextView hintText;
    public final TextView helpText;
    public final TextView timerText;
    public final CardView infoCard;
    public final TextView statusText;
    public final RelativeLayout overlayContainer;
    /**
     * The bound fields are plain and start at Java defaults: null for merchantName and
     * selectedMethod, false for the six booleans and 0 for mode.
     */
    public String merchantName;
    public boolean showOverlay;
    public boolean flashEnabled;
    public boolean torchOn;
    public boolean cameraReady;
    /**
     * No range is enforced here, so any int can be stored.
     */
    public int mode;
    public boolean busy;
    /**
     * Holds the same PaymentMethod model type that PaymentMethodItemBinding binds; it is null
     * until assigned.
     */
    public PaymentMethod selectedMethod;
    public boolean permissionGranted;

    /**
     * The argument order differs from field order and ends with toolbar and touchLayout. Eleven
     * TextView parameters make a silent mix-up easy, so a subclass must follow this exact
     * sequence.
     */
    public ScanToPayBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                            TextView titleText, TextView amountText, TextView hintText, CardView amountCard,
                            TextView payButtonText, TextView cancelText, TextView statusText,
                            CardView scanCard, RelativeLayout cameraContainer, RelativeLayout overlayContainer,
                            ImageView flashIcon, TextView helpText, TextView timerText, CardView infoCard,
                            RelativeLayout footer, TextView methodText, TextView feeText,
                            LinearLayout leftPanel, LinearLayout rightPanel, RelativeLayout bottomPanel,
                            TextView subtitleText, Toolbar toolbar, ScanToPayInterceptTouchEventLayout touchLayout) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observable-field
        // listener slots from it.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.amountText = amountText;
        this.hintText = hintText;
        this.amountCard = amountCard;
        this.payButtonText = payButtonText;
        this.cancelText = cancelText;
        this.statusText = statusText;
        this.scanCard = scanCard;
        this.cameraContainer = cameraContainer;
        this.overlayContainer = overlayContainer;
        this.flashIcon = flashIcon;
        this.helpText = helpText;
        this.timerText = timerText;
        this.infoCard = infoCard;
        this.footer = footer;
        this.methodText = methodText;
        this.feeText = feeText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.touchLayout = touchLayout;
    }

    /**
     * Concrete subclasses must implement all nine setters; none has a default here.
     */
    public abstract void setBusy(boolean busy);

    public abstract void setMode(int mode);

    public abstract void setFlashEnabled(boolean flashEnabled);

    public abstract void setTorchOn(boolean torchOn);

    public abstract void setMerchantName(String merchantName);

    public abstract void setShowOverlay(boolean showOverlay);

    public abstract void setCameraReady(boolean cameraReady);

    public abstract void setPermissionGranted(boolean permissionGranted);

    public abstract void setSelectedMethod(PaymentMethod selectedMethod);
}
