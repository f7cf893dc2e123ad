/*
 * Fills one benefit row from a BenefitData: the name and the three tier texts go to four text
 * views, and three check images show only while the row is not expanded. Both setters mark the one
 * dirty bit and request a rebind. executeBindings then rewrites every view from the current
 * benefit and expanded state, or writes nothing when no benefit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BenefitData;

/**
 * Binding for layout item_loyalty_benefits, one row of the benefits table: the benefit's name, then
 * for each tier (recruit, captain, all star) its text and a check when the tier has it. The expanded
 * row is the last one, the spend row, whose tiers show a text only.
 */
public class ItemLoyaltyBenefitsBinding extends BenefitItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemLoyaltyBenefitsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and nine tagged child views at 1 through 9, which the
        // constructor hands to the base in the order its parameters expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemLoyaltyBenefitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[4], (LinearLayout) bindings[0],
                (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7],
                (ImageView) bindings[6], (TextView) bindings[9], (ImageView) bindings[8]);
        // Each view loses its binding tag once mapBindings has found it.
        this.detailsLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueDetailsLayout.setTag(null);
        this.valueView.setTag(null);
        this.iconView.setTag(null);
        this.descriptionView.setTag(null);
        this.arrowView.setTag(null);
        this.footerView.setTag(null);
        this.badgeView.setTag(null);
        this.expiryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void setBenefit(BenefitData benefitData) {
        this.benefit = benefitData;
        synchronized (this) {
            // One bit covers both variables, so either change reruns the whole of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the null check and the getters below see the same
        // object.
        BenefitData data = benefit;
        // With no benefit nothing is written, not even the check visibility, so a change to
        // expanded alone leaves the row as it was.
        if (data == null) {
            return;
        }
        TextViewBindingAdapter.setText(titleView, data.getBenefit());
        TextViewBindingAdapter.setText(valueView, data.getRecruitBenefit());
        TextViewBindingAdapter.setText(descriptionView, data.getCaptainBenefit());
        TextViewBindingAdapter.setText(footerView, data.getAllStarBenefit());
        // Example: recruit checked with expanded false gives VISIBLE; with expanded true the image
        // is GONE whatever the check says.
        iconView.setVisibility(data.getRecruitChecked() && !mExpanded ? View.VISIBLE : View.GONE);
        arrowView.setVisibility(data.getCaptainChecked() && !mExpanded ? View.VISIBLE : View.GONE);
        badgeView.setVisibility(data.getAllStarChecked() && !mExpanded ? View.VISIBLE : View.GONE);
    }
}
