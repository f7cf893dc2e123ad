/*
 * Binds a points-and-reward card. It formats a points-worth line and a redeemed-amount line as
 * highlighted text, and uses two flags to switch panel, text and card visibility and the
 * background drawable. Setters store a value, OR a bit into mDirtyFlags under the object lock,
 * notify the property and request a rebind. invalidateAll sets 0x40, which every mask in
 * executeBindings contains. executeBindings copies and clears the flags, computes values for each
 * dirty group, then writes them to the views, applying fonts only on a full refresh.
 */
package app.databinding;

import android.text.SpannableStringBuilder;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.FontUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PointsRewardBinding extends CounterCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.redeem_image, 13);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.add_button, 14);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.reset_button, 15);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkout_button, 16);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.currency_symbol, 17);
    }
    /**
     * All ones until the constructor's invalidateAll narrows the flags to the full-refresh bit
     * 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView titleText;
    public final android.widget.TextView pointsText;
    public final android.widget.RelativeLayout rewardBackground;
    public final android.widget.LinearLayout pointsPanel;
    public final android.widget.LinearLayout redeemPanel;

    public PointsRewardBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Eighteen slots. Slots 13 to 17 are found through the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public PointsRewardBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.view.View) bindings[17]
            );
        super.titleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.pointsText = (android.widget.TextView) bindings[2];
        this.pointsText.setTag(null);
        this.rewardBackground = (android.widget.RelativeLayout) bindings[4];
        this.rewardBackground.setTag(null);
        this.pointsPanel = (android.widget.LinearLayout) bindings[5];
        this.pointsPanel.setTag(null);
        this.redeemPanel = (android.widget.LinearLayout) bindings[8];
        this.redeemPanel.setTag(null);
        this.card.setTag(null);
        this.container.setTag(null);
        this.countText.setTag(null);
        this.badgeText.setTag(null);
        this.minText.setTag(null);
        this.maxText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is included in every mask tested by executeBindings. A full refresh therefore
            // rebuilds both highlighted texts, every visibility, the background and the fonts.
            mDirtyFlags = 0x40L;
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

    /**
     * count (bit 0x2) is the first value formatted into the points-worth line.
     */
    @Override
    public void setCount(final int Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Stores into minCount. Bit 0x4 rebuilds the redeemed line, where minCount is both the
     * currency-formatted highlight and the first amount.
     */
    @Override
    public void setTotal(final int Total) {
        this.minCount = Total;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    /**
     * hasDiscount (bit 0x8) hides pointsText and shows card and badgeText when true, and does the
     * reverse when false.
     */
    @Override
    public void setHasDiscount(final boolean HasDiscount) {
        this.hasDiscount = HasDiscount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }

    /**
     * hasBadge (bit 0x20) switches between the redeem panel with the green background and the
     * points panel with the white one.
     */
    @Override
    public void setHasBadge(final boolean HasBadge) {
        this.hasBadge = HasBadge;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    /**
     * Stores into maxCount, the second amount in the redeemed line (bit 0x10).
     */
    @Override
    public void setMinCount(final int MinCount) {
        this.maxCount = MinCount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(442);
        super.requestRebind();
    }

    /**
     * Stores into total. It is formatted as a whole amount and highlighted in the points-worth
     * line (bit 0x1).
     */
    @Override
    public void setMaxCount(final int MaxCount) {
        this.total = MaxCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so setters running during this pass
        // schedule another pass instead of losing their bits.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int total = this.total;
        int count = this.count;
        int minCount = this.minCount;
        boolean hasDiscount = this.hasDiscount;
        int maxCount = this.maxCount;
        boolean hasBadge = this.hasBadge;
        int redeemPanelVISIBLEGONE = 0;
        int lockTextViewINVISIBLEGONE = 0;
        int checkTextViewINVISIBLEGONE = 0;
        int pointsTextViewGONEVISIBLE = 0;
        int pointsPanelVisibility = 0;
        int pointPanelGONEVISIBLE = 0;
        android.graphics.drawable.Drawable viewInTouchEventBackground = null;
        SpannableStringBuilder pointsWorthSpannableStringBuilderHighlightedText = null;
        SpannableStringBuilder pointsRedeemedSpannableStringBuilderHighlightedTextOrderedString = null;

        if ((dirtyFlags & 0x43L) != 0) {
            // Example: count 120 and total 5 give the format arguments formatCount(120) then
            // formatWholeAmount(5). The formatted total is also passed as the part to colour with
            // scan_loyalty.
            java.lang.String totalText = CurrencyFormatter.formatWholeAmount(total);
            java.lang.String countText = CartUtils.formatCount(count);
            pointsWorthSpannableStringBuilderHighlightedText = CartUtils.buildHighlightedTextOrdered(String.format(super.titleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.points_worth_up_to), countText, totalText), totalText, ViewDataBinding.getColorFromResource(super.titleText, com.gallavex.mobile.emea.tuki.R.color.scan_loyalty), "");
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // cartMinMaxText is the currency resource formatted with minCount, and it is passed to
            // buildHighlightedText as the part to highlight. The format string itself receives
            // minCount as a whole amount and maxCount as a count. redeemed_text is passed as the
            // last argument.
            java.lang.String cartMinMaxText = this.minText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.currency, minCount);
            java.lang.String cartMinMaxIdText = CurrencyFormatter.formatWholeAmount(minCount);
            java.lang.String cartMinMaxViewSpaceText = CartUtils.formatCount(maxCount);
            pointsRedeemedSpannableStringBuilderHighlightedTextOrderedString = CartUtils.buildHighlightedText(String.format(this.minText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.points_redeemed_in_dollars), cartMinMaxIdText, cartMinMaxViewSpaceText), cartMinMaxText, ViewDataBinding.getColorFromResource(this.minText, com.gallavex.mobile.emea.tuki.R.color.scan_loyalty), this.minText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.redeemed_text));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (hasDiscount) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                }
            }
            // Visibility constants: 0 is VISIBLE, 4 INVISIBLE and 8 GONE. Example: hasDiscount
            // true gives pointsText 8, and gives card and badgeText 0.
            pointsTextViewGONEVISIBLE = ((hasDiscount) ? (0x8) : (0x0));
            pointPanelGONEVISIBLE = ((hasDiscount) ? (0x0) : (0x8));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (hasBadge) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            // With hasBadge true, countText is INVISIBLE (4) but keeps its space, redeemPanel is
            // VISIBLE, pointsPanel is GONE, maxText is VISIBLE and the background is green. False
            // reverses each of these, uses the white background and leaves maxText INVISIBLE.
            checkTextViewINVISIBLEGONE = ((hasBadge) ? (0x4) : (0x0));
            redeemPanelVISIBLEGONE = ((hasBadge) ? (0x0) : (0x8));
            pointsPanelVisibility = ((hasBadge) ? (0x8) : (0x0));
            if (hasBadge) {
                viewInTouchEventBackground = AppCompatResources.getDrawable(rewardBackground.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.checkout_manage_reward_green_background);
            } else {
                viewInTouchEventBackground = AppCompatResources.getDrawable(rewardBackground.getContext(), com.gallavex.mobile.emea.tuki.R.drawable.checkout_manage_reward_white_background);
            }
            lockTextViewINVISIBLEGONE = ((hasBadge) ? (0x0) : (0x4));
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(super.titleText, pointsWorthSpannableStringBuilderHighlightedText);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Fonts are set up only on the full-refresh bit 0x40. The inherited titleText and this
            // class's titleText are both styled, with different fonts.
            FontUtils.applyFont(super.titleText, super.titleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.pointsText, this.pointsText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.countText, this.countText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
            FontUtils.applyFont(this.badgeText, this.badgeText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
            FontUtils.applyFont(this.maxText, this.maxText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.pointsText.setVisibility(pointsTextViewGONEVISIBLE);
            // card and badgeText are given the same visibility value here, so they appear or
            // disappear together.
            this.card.setVisibility(pointPanelGONEVISIBLE);
            this.badgeText.setVisibility(pointPanelGONEVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapter.setBackground(this.rewardBackground, viewInTouchEventBackground);
            this.pointsPanel.setVisibility(pointsPanelVisibility);
            this.redeemPanel.setVisibility(redeemPanelVISIBLEGONE);
            this.countText.setVisibility(checkTextViewINVISIBLEGONE);
            this.maxText.setVisibility(lockTextViewINVISIBLEGONE);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The redeemed line is used as both the text and the content description; the content
            // description is set only from API level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.minText.setContentDescription(pointsRedeemedSpannableStringBuilderHighlightedTextOrderedString);
            }
            TextViewBindingAdapter.setText(this.minText, pointsRedeemedSpannableStringBuilderHighlightedTextOrderedString);
        }
    }

    @Override
    public void setPointsVisible(boolean pointsVisible) {
        this.pointsVisible = pointsVisible;
    }
}
