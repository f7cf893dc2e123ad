/*
 * Concrete binding for a selectable payment method card that contains an included layout. Three
 * setters store a flag or the payment method in inherited fields, OR a dirty bit into mDirtyFlags,
 * notify the change and request a rebind. executeBindings then reads and clears those bits and
 * updates only the views whose inputs changed: the background and radio button, the card's
 * clickability, the payment icon and, on a full rebind, the fonts. The included binding is
 * registered as a child, invalidated along with this one and executed at the end of every pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

import app.payment.PaymentHelper;
import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class PaymentMethodItemBinding3 extends PaymentMethodBinding4 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout mLayoutStart;
    public final RelativeLayout mLayoutEnd;

    static {
        // The twelve slots match the count given to mapBindings; the include sits under the view
        // at index 2, and its binding is stored at index 10.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(
                2,
                new String[]{"payment_method_new"},
                new int[]{10},
                new int[]{R.layout.payment_method_new});

        sViewsWithIds = new SparseIntArray();
        // The item layout is found by its id rather than by a binding tag, and it lands at index
        // 11.
        sViewsWithIds.put(R.id.item_layout, 11);
    }

    public PaymentMethodItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setExpanded(boolean boolSelected) {
        super.selected = boolSelected;

        synchronized (this) {
            long delta = 8;
            mDirtyFlags |= delta;
        }

        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean expanded) {
        super.expanded = expanded;

        synchronized (this) {
            long delta = 2;
            mDirtyFlags |= delta;
        }

        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        super.paymentMethod = paymentMethod;

        synchronized (this) {
            long delta = 4;
            mDirtyFlags |= delta;
        }

        notifyPropertyChanged(463);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long currentFlags;
        // Copies and clears the flags under the lock, so a setter called while this pass runs
        // marks a fresh bit for another pass.
        synchronized (this) {
            currentFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // dirty bits: 0x2 expanded, 0x4 payment method, 0x8 selected, 0x10 full rebind
        boolean expanded = super.expanded;
        PaymentMethod paymentMethod = super.paymentMethod;
        boolean selected = super.selected;

        PaymentType paymentType = null;
        boolean clickable = false;
        // Mask 0x12 covers the expanded bit or a full rebind. After invalidateAll the flags are
        // 0x10, so this branch, the payment branch (0x14) and the selection branch (0x18) all run.
        long expandedDirty = currentFlags & 0x12L;
        Drawable background;
        if (expandedDirty != 0L) {
            if (expandedDirty != 0L) {
                long withBackground;
                long withCheck;
                if (expanded) {
                    withBackground = currentFlags | 0x100L;
                    withCheck = 1024L;
                } else {
                    withBackground = currentFlags | 0x80L;
                    withCheck = 512L;
                }
                currentFlags = withBackground | withCheck;
            }
            background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cardView.getContext(),
                    expanded ? R.drawable.selcted_payment_method : R.drawable.default_selected_payment);
        } else {
            background = null;
            expanded = false;
        }
        if ((currentFlags & 0x14L) != 0L) {
            paymentType = PaymentHelper.getPaymentType(paymentMethod);
        }
        long selectedDirty = currentFlags & 0x18L;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                // The card is clickable only while not selected; with selected true, clickable
                // becomes false.
                currentFlags |= selected ? 64L : 32L;
            }
            clickable = !selected;
        }

        if ((currentFlags & 0x12L) != 0L) {
            ViewBindingAdapter.setBackground(this.cardView, background);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, expanded);
        }
        if ((currentFlags & 0x18L) != 0L) {
            this.cardView.setClickable(clickable);
        }
        // The fonts depend on no variable, so they are set only on a full rebind, that is, after
        // construction or any invalidateAll.
        if ((0x10L & currentFlags) != 0L) {
            FontUtils.applyFont(super.titleView, super.titleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(super.subtitleView, super.subtitleView.getResources().getString(R.string.book));
            FontUtils.applyFont(super.priceView, super.priceView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(super.labelView, super.labelView.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(super.detailView, super.detailView.getResources().getString(R.string.graphik_regular));
        }
        if ((currentFlags & 0x14L) != 0L) {
            PaymentHelper.setPaymentIcon(this.iconView, paymentType);
        }
        // Runs the included layout's pending bindings at the end of every pass, whether or not
        // this binding's own flags changed.
        ViewDataBinding.executeBindingsOn(this.handler);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding is dirty, so the child is
        // counted too.
        if (this.handler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which the checks above treat as every input being
            // dirty; the child is invalidated as well so its views refresh in the same pass.
            this.mDirtyFlags = 0x10L;
        }
        this.handler.invalidateAll();
        requestRebind();
    }

    public PaymentMethodItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field. The casts fix which index fills each inherited role; for
        // example, index 1 is the card, index 4 the radio button and index 10 the included
        // binding.
        super(bindingComponent, root, 1,
                (CardView) bindings[1],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (RelativeLayout) bindings[11],
                (TextView) bindings[7],
                (OrderCardBindingBase) bindings[10],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (RadioButton) bindings[4],
                (TextView) bindings[3]);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.mLayoutStart = (RelativeLayout) bindings[0];
        this.mLayoutStart.setTag(null);
        this.mLayoutEnd = (RelativeLayout) bindings[2];
        this.mLayoutEnd.setTag(null);
        // Registers the included binding as a child, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.handler);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.radioButton.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
