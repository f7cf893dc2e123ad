/*
 * Holds typed references to the ten views of a certificate row and declares the bindable variables
 * (a selected flag, a certificate object and a code string) that a concrete subclass accepts
 * through the abstract setters. The subclass locates and casts the views, then passes them to the
 * constructor, which stores each once in a final field. The variable fields stay public and
 * mutable so the subclass has somewhere to keep values when a setter is called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CertificateItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView mTitle;
    @NonNull
    public final android.widget.LinearLayout mTopRow;
    @NonNull
    public final android.widget.LinearLayout mBottomRow;
    @NonNull
    public final android.widget.CheckBox mCheckBox;
    @NonNull
    public final android.widget.TextView mValueText;
    @NonNull
    public final android.widget.TextView mDateText;
    @NonNull
    public final android.widget.TextView mStatusText;
    @NonNull
    public final android.widget.TextView mAmountText;
    @NonNull
    public final android.widget.ImageView mStartImage;
    @NonNull
    public final android.widget.ImageView mEndImage;
    public boolean mSelected;
    public com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate mCertificate;
    public String mCertificateCode;

    /**
     * The views must arrive in this order, already cast. The constructor does no lookup of its
     * own, so swapping two same-typed arguments, such as the two ImageViews, compiles but wires a
     * field to the wrong view.
     */
    public CertificateItemBinding(Object _bindingComponent, View _root, int localFieldCount
        , android.widget.TextView title
        , android.widget.LinearLayout topRow
        , android.widget.LinearLayout bottomRow
        , android.widget.CheckBox checkBox
        , android.widget.TextView valueText
        , android.widget.TextView dateText
        , android.widget.TextView statusText
        , android.widget.TextView amountText
        , android.widget.ImageView startImage
        , android.widget.ImageView endImage
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.mTitle = title;
        this.mTopRow = topRow;
        this.mBottomRow = bottomRow;
        this.mCheckBox = checkBox;
        this.mValueText = valueText;
        this.mDateText = dateText;
        this.mStatusText = statusText;
        this.mAmountText = amountText;
        this.mStartImage = startImage;
        this.mEndImage = endImage;
    }
    public abstract void setSelectedState(boolean Selected);
    /**
     * Returns the field directly, so it reflects only what a subclass has written to mSelected and
     * is false until one does.
     */
    public boolean isSelected() {
        return mSelected;
    }
    public abstract void setCertificate(@Nullable com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate Certificate);
    public abstract void setCertificateNumber(@Nullable String CertificateCode);
}
