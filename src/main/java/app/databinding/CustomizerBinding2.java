/*
 * Binds the customizer screen layout. The constructor gathers its 24 views into a slot array,
 * passes them to the superclass fields, then schedules a first full bind. Each setter stores its
 * variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set, so
 * several setter calls before one pass collapse into a single update. Bit 0x200 means everything
 * is dirty, which is why every view check also tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomizerBinding2 extends CustomizerBinding {
    public android.view.View.OnClickListener clickListener;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.actionbar, 9);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.collapsingLayout, 10);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.actionbar_layout, 11);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.toolbar_close, 12);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.ll_temp, 13);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.subtitle_calorie, 14);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.calorie_info, 15);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.ll_toast, 16);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.img_toast, 17);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.recyclerView, 18);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.ftue_help_icon, 19);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.addToBag, 20);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.add_ingredient, 21);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.amount_picker, 22);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.requirements, 23);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CustomizerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 must be one more than the highest slot used (23), or the cast of bindings[23]
        // fails.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public CustomizerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (com.gallavex.mobile.subwayapp03.ui.customizer.common.AmountPickerView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[8]
            , (com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerRecyclerView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.gallavex.mobile.subwayapp03.ui.dashboard.CountingTextView) bindings[23]
            );
        // The bound views' tags are cleared because mapBindings only needed them for lookup.
        // invalidateAll comes last, so the first bind sees every field assigned.
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.footer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        this.caloriesText.setTag(null);
        this.totalText.setTag(null);
        this.helpText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any bind runs. Bits read: 0x1 click listener, 0x2 expanded, 0x4 category name, 0x100 item
     * name, 0x200 full rebind.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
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
     * The listener is stored before the bit is set, so the rebind it schedules reads the new
     * value. With only 0x1 dirty, just the divider's click listener is rebound.
     */
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(457);
        super.requestRebind();
    }
    @Override
    public void setCategoryName(@Nullable String CategoryName) {
        this.categoryName = CategoryName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(539);
        super.requestRebind();
    }
    /**
     * Stores the flag only. No dirty bit is set and executeBindings never reads selected, so this
     * call changes no view.
     */
    public void setSelected(boolean Selected) {
        this.selected = Selected;
    }
    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setter running during
        // this pass sets its bit in the fresh field and gets its own later rebind instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // expanded
        boolean expanded = this.expanded;
        // categoryName
        java.lang.String categoryName = this.categoryName;
        // itemName
        java.lang.String itemName = this.itemName;
        // expanded ? View.VISIBLE : View.GONE
        int expandedViewVISIBLEViewGONE = 0;

        // Example: setExpanded(false) leaves flags at 0x2, so this block yields View.GONE and the
        // footer is hidden below; with expanded true it yields View.VISIBLE.
        if((dirtyFlags & 0x202L) != 0) {
            if((dirtyFlags & 0x202L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read expanded ? View.VISIBLE : View.GONE
            expandedViewVISIBLEViewGONE = (expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, categoryName);
        }
        // The fonts depend on no variable, so they are applied only on a full rebind, after
        // construction or a later invalidateAll, not on each setter call.
        if ((dirtyFlags & 0x200L) != 0) {
            app.util.FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.bold));
            app.util.FontUtils.applyFont(this.caloriesText, this.caloriesText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            app.util.FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.medium));
            app.util.FontUtils.applyFont(this.helpText, this.helpText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.bold));
            app.util.FontUtils.applyFont(this.summaryText, this.summaryText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.bold));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // setContentDescription exists only from API level 4, hence the guard; the same item
            // name also becomes the summary text.
            if(getBuildSdkInt() >= 4) {
                this.closeIcon.setContentDescription(itemName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, itemName);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.footer.setVisibility(expandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.divider.setOnClickListener(clickListener);
        }
    }

    /**
     * Marks bit 0x2 and schedules a rebind, but unlike the other setters notifies no
     * property-change observers.
     */
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
}
