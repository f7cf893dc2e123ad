/*
 * Keeps the row's selected state and payment method in PaymentMethodBinding's fields and pushes
 * them to the views through bit flags, so a pass only redoes the views whose inputs changed. Bit
 * 0x1 marks the selected state, 0x2 the payment method and 0x4 a full refresh. executeBindings
 * reads and clears them under the lock, then sets the container's selected state and the brand
 * icon as the bits require.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

import app.payment.PaymentHelper;

/**
 * Binding for layout list_item_payment_method, the row of the stored payment methods list: its card, title, container,
 * subtitle, icon, amount and expiry views, and the row's payment method and selected state.
 */
public class ListItemPaymentMethodBinding extends PaymentMethodBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;

    public ListItemPaymentMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, and slots 1 to 7 go to the parent in order as card, title,
        // container, subtitle, icon, amount and expiry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ListItemPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mCard.setTag(null);
        this.mTitle.setTag(null);
        this.mContainer.setTag(null);
        this.mSubtitle.setTag(null);
        this.mIcon.setTag(null);
        this.mAmount.setTag(null);
        this.mExpiry.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            // OR keeps any bit already waiting, so setting the selected state and the method
            // before one pass refreshes both.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.mPaymentMethod = paymentMethod;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 alone already satisfies both masks in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** A selected row is the one shown as unavailable: its container is drawn in the selected state. The icon is the method's brand. */
    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means a setter called during the pass
        // queues a fresh pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            mContainer.setSelected(mSelected);
        }
        // Mask 0x6 matches on a method change or a full refresh. After only setPaymentMethod the
        // flags are 0x2, so 0x2 & 0x5 is 0 and the container is skipped, while 0x2 & 0x6 is
        // nonzero and the icon is set.
        if ((dirtyFlags & 0x6L) != 0) {
            PaymentHelper.setPaymentIcon(mIcon, PaymentHelper.getPaymentType(mPaymentMethod));
        }
    }
}
