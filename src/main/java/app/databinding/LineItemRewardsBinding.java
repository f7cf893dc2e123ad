/*
 * Shows one promotion reward: setPromotion and setHighlighted each set the single dirty bit and
 * request a rebind, and executeBindings then writes the offer title and shows or hides the footer
 * layout. The six views reach the base class through the bindings array, with the card at index 0
 * as the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

/**
 * Binding for layout line_item_rewards, one reward of the scan-at-register list: its title, and the
 * redeem button while redeeming rewards is on.
 */
public class LineItemRewardsBinding extends PromotionItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public LineItemRewardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root card and 1 to 5 its tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LineItemRewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (TextView) bindings[2], (CardView) bindings[0],
                (TextView) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[4]);
        // These calls clear the binding tags that let mapBindings locate each view.
        this.mCardView.setTag(null);
        this.mContentLayout.setTag(null);
        this.mTitleView.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mFooterLayout.setTag(null);
        this.mActionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void setPromotion(PaydiantPromotion promotion) {
        this.mPromotion = promotion;
        synchronized (this) {
            // Shares bit 0x1 with setHighlighted, so either setter triggers the full pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.mHighlighted = highlighted;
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
        // A null promotion skips only the title, leaving its last text in place; the footer line
        // below still runs.
        if (mPromotion != null) {
            TextViewBindingAdapter.setText(mTitleView, mPromotion.getOfferTitle());
        }
        // Example: highlighted true with no promotion yet shows the footer and keeps the old
        // title; highlighted false sets GONE, so the footer takes no space.
        mFooterLayout.setVisibility(mHighlighted ? View.VISIBLE : View.GONE);
    }
}
