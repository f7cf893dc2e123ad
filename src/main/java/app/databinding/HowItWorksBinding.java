/*
 * Binds a how-it-works screen that has no variables: the only work in executeBindings is applying
 * fonts to ten views on a full rebind. The constructor maps 17 slots (0 to 10 are tagged views, 11
 * to 16 the id-only views in sViewsWithIds), passes the views it inherits to HeaderBindingBase,
 * and keeps the root and the step title locally. It then clears tags and calls invalidateAll,
 * which sets bit 1 and schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class HowItWorksBinding extends HeaderBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout id to slot for the six views that have an id but no binding expression.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.how_it_works_appbarlayout, 11);
        sViewsWithIds.put(R.id.empty_cart_collapsingToolbarLayout, 12);
        sViewsWithIds.put(R.id.how_it_works_toolbar_close, 13);
        sViewsWithIds.put(R.id.first_image_view, 14);
        sViewsWithIds.put(R.id.second_image_view, 15);
        sViewsWithIds.put(R.id.third_image_view, 16);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1, the only bit
     * executeBindings checks.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView stepTitleView;
    public final RelativeLayout rootLayout;

    /**
     * Since 0x1 is the only flag, the pass after an invalidateAll applies fonts, and a pass with
     * nothing newly invalidated does nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are only applied on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(backButton, backButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(subtitleText, subtitleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(rightText, rightText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(leftText, leftText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(stepTitleView, stepTitleView.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(centerText, centerText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(badgeText, badgeText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(footerText, footerText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(helperText, helperText.getResources().getString(R.string.graphik_bold));
        }
    }

    /**
     * Reports pending work until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return false || (mDirtyFlags != 0);
        }
    }

    /**
     * Sets bit 1 and schedules a pass that reapplies every font.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    public HowItWorksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * super takes the views in its own parameter order, for example bindings[10] first as the
     * Button, so each cast must agree with the slot of the view it names.
     */
    public HowItWorksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[10], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (Toolbar) bindings[12], (ImageView) bindings[14], (AppBarLayout) bindings[11], (ImageView) bindings[13], (TextView) bindings[8], (ImageView) bindings[15], (TextView) bindings[9], (ImageView) bindings[16], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6]
        );
        // Only tagged views get their tags cleared; the id-only views in slots 11 to 16 are left
        // as they are.
        backButton.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        rightText.setTag(null);
        leftText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepTitleView = (TextView) bindings[1];
        this.stepTitleView.setTag(null);
        centerText.setTag(null);
        badgeText.setTag(null);
        footerText.setTag(null);
        helperText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
