/*
 * Binds a product detail screen whose only dynamic work is applying fonts to its text views and
 * driving the binding of an included sticky add-to-cart layout. The constructor maps 42 view
 * slots, hands them to the superclass, registers the included binding held in mPresenter and calls
 * invalidateAll. A single bit, 0x2, set by invalidateAll, triggers the font pass.
 * hasPendingBindings, invalidateAll and executeBindings each also act on mPresenter, so the
 * included layout is checked, invalidated and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

/**
 * Adds only rootLayout and the flag word to the views the superclass declares.
 */
public class ProductDetailPageNewBinding extends OffersScreenBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 42, the same count passed to androidx.databinding.ViewDataBinding.w below. The sticky_add_to_cart entry uses
        // slot 4, which the constructor reads as rootLayout, and slot 12, which the constructor
        // casts to CheckoutItemBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(4,
                new String[]{"sticky_add_to_cart"},
                new int[]{12},
                new int[]{R.layout.sticky_add_to_cart});
        // Assigns ids to slots 13 to 41, the top of the 42-slot array, above the include's slot
        // 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 13);
        sViewsWithIds.put(R.id.toolbar_widget, 14);
        sViewsWithIds.put(R.id.toolbarLayout, 15);
        sViewsWithIds.put(R.id.store_selected_title, 16);
        sViewsWithIds.put(R.id.order_type_vehicle, 17);
        sViewsWithIds.put(R.id.toolbar_back, 18);
        sViewsWithIds.put(R.id.bag_animation_icon, 19);
        sViewsWithIds.put(R.id.empty_bag, 20);
        sViewsWithIds.put(R.id.bagText, 21);
        sViewsWithIds.put(R.id.toolbar_close, 22);
        sViewsWithIds.put(R.id.toasted_unavailable_warning_layout, 23);
        sViewsWithIds.put(R.id.toasted_unavailable_warning_close, 24);
        sViewsWithIds.put(R.id.modifier_list_layout, 25);
        sViewsWithIds.put(R.id.floating_header_modifier_list, 26);
        sViewsWithIds.put(R.id.recyclerViewParentProductDetail, 27);
        sViewsWithIds.put(R.id.overlay, 28);
        sViewsWithIds.put(R.id.scroll_overlay, 29);
        sViewsWithIds.put(R.id.overlay_img, 30);
        sViewsWithIds.put(R.id.divider_view, 31);
        sViewsWithIds.put(R.id.quick_addon_bottom_sheet, 32);
        sViewsWithIds.put(R.id.quick_add_on_layout, 33);
        sViewsWithIds.put(R.id.bottom_quickaddon_recycler_view, 34);
        sViewsWithIds.put(R.id.upsell_model_bottom_sheet, 35);
        sViewsWithIds.put(R.id.container_upsell_model, 36);
        sViewsWithIds.put(R.id.upsell_model_data_container, 37);
        sViewsWithIds.put(R.id.img_upsell_model_product_image, 38);
        sViewsWithIds.put(R.id.layout_title_image_container, 39);
        sViewsWithIds.put(R.id.img_upsell_Model_Title, 40);
        sViewsWithIds.put(R.id.ic_upsell_close, 41);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    // bit flags of the bindings still waiting to be executed
    public long mDirtyFlags = -1L;

    /**
     * Maps the view tree into 42 slots, passing sIncludes so the included sticky_add_to_cart
     * layout gets its own binding stored at slot 12.
     */
    public ProductDetailPageNewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    public ProductDetailPageNewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is cast to CoordinatorLayout and slot 4, read below, to RelativeLayout. Each cast
        // must match the layout or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (AppBarLayout) bindings[13]
                , (LottieAnimationView) bindings[19]
                , (TextView) bindings[21]
                , (RecyclerView) bindings[34]
                , (Button) bindings[10]
                , (RelativeLayout) bindings[36]
                , (TextView) bindings[5]
                , (View) bindings[31]
                , (ImageView) bindings[20]
                , (RecyclerView) bindings[26]
                , (ImageView) bindings[41]
                , (ImageView) bindings[38]
                , (ImageView) bindings[40]
                , (RelativeLayout) bindings[39]
                , (LinearLayout) bindings[25]
                , (TextView) bindings[7]
                , (ImageView) bindings[17]
                , (View) bindings[28]
                , (ImageView) bindings[30]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[33]
                , (RelativeLayout) bindings[32]
                , (RecyclerView) bindings[27]
                , (RelativeLayout) bindings[29]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (CheckoutItemBinding) bindings[12]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[3]
                , (ImageView) bindings[24]
                , (RelativeLayout) bindings[23]
                , (ImageView) bindings[18]
                , (ImageView) bindings[22]
                , (RelativeLayout) bindings[15]
                , (Toolbar) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (RelativeLayout) bindings[35]
                , (LinearLayout) bindings[37]
        );
        // Clears the mapping tag on each view that the font pass writes to, plus rootLayout and
        // the coordinator root.
        this.mTitle.setTag(null);
        this.mButton.setTag(null);
        this.mLabelA.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.mLabelB.setTag(null);
        this.mCoordinator.setTag(null);
        this.mLabelC.setTag(null);
        this.mLabelD.setTag(null);
        // register the binding of the included layout
        setContainedBinding(this.mPresenter);
        this.mLabelE.setTag(null);
        this.mLabelF.setTag(null);
        this.mLabelG.setTag(null);
        this.mLabelH.setTag(null);
        // Ties root to this binding. invalidateAll then replaces the initial -1 flags with 0x2 and
        // marks the included binding for the first frame.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then asks the included binding, so pending work on
        // either side makes the answer true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mPresenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 0x2 outright and invalidates the included binding before
            // scheduling, so one rebind covers both layouts.
            mDirtyFlags = 0x2L;
        }
        mPresenter.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a request made during this pass stays set
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fonts depend only on resources, so they are applied on the full-rebind bit and not
        // repeated on later passes.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils.applyFont(this.mTitle, this.mTitle.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.mButton, this.mButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.mLabelA, this.mLabelA.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.mLabelB, this.mLabelB.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.mLabelC, this.mLabelC.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.mLabelD, this.mLabelD.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.mLabelE, this.mLabelE.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mLabelF, this.mLabelF.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.mLabelG, this.mLabelG.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.mLabelH, this.mLabelH.getResources().getString(R.string.graphik_regular));
        }
        // Runs outside the flag test, so the included binding executes its own pending bindings on
        // every pass of this one, even when this binding had no dirty bits.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mPresenter);
    }
}
