/*
 * Binds the manage-rewards header and footer. setExpanded and setCount store values and set dirty
 * bits, and executeBindings snapshots and clears those bits under the lock and rewrites only the
 * affected views. The expanded value picks between the canada and us disclaimer resources for the
 * footer's text and content description, and count fills the title's format string. A full
 * invalidation, bit 0x8, additionally applies fonts and sets a fixed badge string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ManageRewardsBinding extends ToolbarBinding5 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no bound expressions land in slots 6 to 12 of the 13-slot array built
        // by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.logo_myway_btn, 8);
        sViewsWithIds.put(R.id.select_rewards_image_close_certificates, 9);
        sViewsWithIds.put(R.id.rewards_available_container, 10);
        sViewsWithIds.put(R.id.certificates_recycler, 11);
        sViewsWithIds.put(R.id.rlDone_selected_rewards, 12);
    }

    /**
     * Slot 0 of the binding array is kept here rather than passed to the superclass constructor.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * Delegates after mapBindings fills a 13-element array from the root view.
     */
    public ManageRewardsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ManageRewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every block runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 alone selects every block that does work in executeBindings, so assigning it
            // forces a complete rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExpanded(boolean Expanded) {

        // Bit 0x1 makes the next pass reselect both footer strings.
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {

        // A null count is stored as is and later passed unchanged as the format argument of
        // manage_rewards_applied.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(581);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears in one locked step so a setter racing with this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        Integer count = this.count;
        String androidStringAccessibilityDashboardLoyaltyDisclaimerCanadaAndroidStringAccessibilityDashboardLoyaltyDisclaimerCanada0 = null;
        String androidStringLoyaltyDisclaimerCanadaAndroidStringLoyaltyDisclaimerUs = null;
        String androidStringManageRewardsAppliedCount = null;

        // Mask 0x9 means a full rebind or a change of expanded; both footer strings come from
        // footerText's resources.
        if ((dirtyFlags & 0x9L) != 0) {




                    // True selects the canada accessibility string, false the us one; the visible
                    // text below follows the same choice.
                    if(expanded) {
                        androidStringAccessibilityDashboardLoyaltyDisclaimerCanadaAndroidStringAccessibilityDashboardLoyaltyDisclaimerCanada0= footerText.getResources().getString(R.string.accessibility_dashboard_loyalty_disclaimer_canada);
                    }
                    else {
                        androidStringAccessibilityDashboardLoyaltyDisclaimerCanadaAndroidStringAccessibilityDashboardLoyaltyDisclaimerCanada0 = footerText.getResources().getString(R.string.accessibility_dashboard_loyalty_disclaimer_us);
                    }



                    if(expanded) {
                        androidStringLoyaltyDisclaimerCanadaAndroidStringLoyaltyDisclaimerUs= footerText.getResources().getString(R.string.loyalty_disclaimer_canada);
                    }
                    else {
                        androidStringLoyaltyDisclaimerCanadaAndroidStringLoyaltyDisclaimerUs = footerText.getResources().getString(R.string.loyalty_disclaimer_us);
                    }
         if((dirtyFlags & 0x9L) != 0) {

             if(expanded) {
                 dirtyFlags |= 0x20L | 0x80L;
             }
             else {
                 dirtyFlags |= 0x10L | 0x40L;
             }
         }

        }
        // Example: a count of 2 formats manage_rewards_applied with 2 as its argument; this reruns
        // on a full rebind or a count change.
        if ((dirtyFlags & 0xcL) != 0) {


                androidStringManageRewardsAppliedCount= titleText.getResources().getString(R.string.manage_rewards_applied, count);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_cond_medium));
            // badgeText depends on no bound value, so its fixed string is written only on a full
            // rebind, next to the fonts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, this.badgeText.getResources().getString(R.string.scantopay_manage_rewards_more));
            FontUtils.applyFont(this.badgeText, this.badgeText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidStringManageRewardsAppliedCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {


            // The content description is set only when androidx.databinding.ViewDataBinding.getBuildSdkInt() returns 4 or more. Otherwise
            // only the visible text changes.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.footerText.setContentDescription(androidStringAccessibilityDashboardLoyaltyDisclaimerCanadaAndroidStringAccessibilityDashboardLoyaltyDisclaimerCanada0);
            }
            // The visible footer text is written on every pass that ran the 0x9 block, regardless
            // of the SDK check above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, androidStringLoyaltyDisclaimerCanadaAndroidStringLoyaltyDisclaimerUs);
        }

    }

}
