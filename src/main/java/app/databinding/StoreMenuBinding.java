/*
 * Binds a store menu screen with a collapsing toolbar, a cart area, favourites and menu lists,
 * shimmer placeholders and a rewards card, and it drives the bindings of two included layouts. The
 * setters for searchQuery, empty and refreshing each store a value, mark a dirty bit and request a
 * rebind. executeBindings then formats the counter text from the query, sets the visibility of the
 * search layout and cart layout, and applies fonts on a full invalidation. invalidateAll,
 * hasPendingBindings and executeBindings each also reach both nested bindings, so those are
 * refreshed, reported and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class StoreMenuBinding extends HomeHeaderBinding {
    /**
     * Set by setCollapsed; executeBindings never reads it.
     */
    public boolean mCollapsed;
    public boolean mEmpty;
    /**
     * Controls cart layout visibility through dirty bit 0x20.
     */
    public boolean mRefreshing;
    /**
     * Inserted into the store_close_warning string to form the counter text; tracked by dirty bit
     * 0x4.
     */
    public String mSearchQuery;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 39 slots. View slot 5 holds the included layout whose binding goes in slot
        // 14, and view slot 12 holds the one whose binding goes in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(5
            , new String[] {"shimmer_placeholder_fav_layout"}
            , new int[] {14}
            , new int[] {R.layout.shimmer_placeholder_fav_layout});
        sIncludes.setIncludes(12
            , new String[] {"shimmer_placeholder_storemenu_layout"}
            , new int[] {15}
            , new int[] {R.layout.shimmer_placeholder_storemenu_layout});
        // Views in slots 16 to 38 are found by id. The slots below 16 are tagged views or the two
        // included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 16);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 17);
        sViewsWithIds.put(R.id.store_find_title, 18);
        sViewsWithIds.put(R.id.order_now_image_tool_bar, 19);
        sViewsWithIds.put(R.id.toolbarLayout, 20);
        sViewsWithIds.put(R.id.store_selected_title, 21);
        sViewsWithIds.put(R.id.order_type_vehicle, 22);
        sViewsWithIds.put(R.id.toolbar_back, 23);
        sViewsWithIds.put(R.id.bag_animation_icon, 24);
        sViewsWithIds.put(R.id.empty_bag, 25);
        sViewsWithIds.put(R.id.bagText, 26);
        sViewsWithIds.put(R.id.toolbar_close, 27);
        sViewsWithIds.put(R.id.warning_banner_close, 28);
        sViewsWithIds.put(R.id.favLayout_shimmer, 29);
        sViewsWithIds.put(R.id.fav_view_all_layout, 30);
        sViewsWithIds.put(R.id.fav_recycler, 31);
        sViewsWithIds.put(R.id.store_expanded_divider, 32);
        sViewsWithIds.put(R.id.menuLayout_shimmer, 33);
        sViewsWithIds.put(R.id.menu_recycler, 34);
        sViewsWithIds.put(R.id.signUp_for_rewards_cardview_devider, 35);
        sViewsWithIds.put(R.id.signUp_for_rewards_cardview, 36);
        sViewsWithIds.put(R.id.signUp_for_rewards_layout, 37);
        sViewsWithIds.put(R.id.reward_icon, 38);
    }

    // views
    public final TextView mHeadingView;
    /**
     * The binding of the included layout under view slot 12 (bindings slot 15). It is invalidated,
     * checked and executed along with this binding.
     */
    public final MenuGridBinding mProductGroupBinding;
    public final TextView mSubtitleView;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public StoreMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Passing sIncludes makes mapBindings also create bindings for the two included layouts,
        // in slots 14 and 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public StoreMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 is passed to the base class as a ProductCardBinding2, while slot 15 is kept
        // below as mProductGroupBinding. The views are given in the base class parameter order,
        // not index order.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (app.databinding.ProductCardBinding2) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.view.View) bindings[35]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[28]
            );
        this.cartLayout.setTag(null);
        this.searchText.setTag(null);
        this.locationText.setTag(null);
        // Slots 11 and 9 are held only by this class, as the heading and subtitle views that
        // receive fonts in executeBindings.
        this.mHeadingView = (android.widget.TextView) bindings[11];
        this.mHeadingView.setTag(null);
        this.mProductGroupBinding = (app.databinding.MenuGridBinding) bindings[15];
        // Registering the included binding makes this binding its container, so the child's rebind
        // requests go through this binding.
        setContainedBinding(this.mProductGroupBinding);
        this.mSubtitleView = (android.widget.TextView) bindings[9];
        this.mSubtitleView.setTag(null);
        this.coordinator.setTag(null);
        this.footerText.setTag(null);
        this.counterText.setTag(null);
        this.searchLayout.setTag(null);
        this.cartCountText.setTag(null);
        this.cartLabel.setTag(null);
        this.shimmerOne.setTag(null);
        this.shimmerTwo.setTag(null);
        // headerSection is registered as a contained binding in the same way.
        setContainedBinding(this.headerSection);
        this.sectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone triggers every branch in executeBindings, because each mask
                // tested there (0x84, 0x88, 0xa0, 0x80) contains it.
                mDirtyFlags = 0x80L;
        }
        // The nested bindings are invalidated first, so a full refresh also reapplies their views
        // when executeBindingsOn runs them.
        this.headerSection.invalidateAll();
        this.mProductGroupBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // A rebind is pending if this binding or either nested one has dirty bits. This binding's
        // own flags are checked first, under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerSection.hasPendingBindings()) {
            return true;
        }
        if (this.mProductGroupBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.mSearchQuery = searchQuery;
        synchronized(this) {
            // Bit 0x4 falls only under the 0x84 mask, so just the counter text is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(588);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean empty) {
        this.mEmpty = empty;
        synchronized(this) {
            // Bit 0x8 falls only under the 0x88 mask, so only the search layout visibility
            // changes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(587);
        super.requestRebind();
    }
    @Override
    public void setCollapsed(boolean collapsed) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so no view changes
        // in response.
        this.mCollapsed = collapsed;
    }
    @Override
    public void setRefreshing(boolean refreshing) {
        this.mRefreshing = refreshing;
        synchronized(this) {
            // Bit 0x20 falls only under the 0xa0 mask, so only the cart layout visibility is
            // updated.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under one lock, so a setter that runs meanwhile keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchQuery = mSearchQuery;
        boolean empty = mEmpty;
        boolean refreshing = mRefreshing;
        int emptyViewVISIBLEViewGONE = 0;
        java.lang.String counterTextAndroidStringStoreCloseWarningSearchQuery = null;
        int refreshingViewVISIBLEViewGONE = 0;

        // The query is formatted into the store_close_warning resource whenever bit 0x4 or the
        // full-refresh bit 0x80 is set. The result is set on counterText further down.
        if ((dirtyFlags & 0x84L) != 0) {
            // read String.format(counterText.getResources().getString(R.string.store_close_warning), searchQuery)
            counterTextAndroidStringStoreCloseWarningSearchQuery = java.lang.String.format(this.counterText.getResources().getString(R.string.store_close_warning), searchQuery);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            dirtyFlags |= empty ? 0x200L : 0x100L;

            // read empty ? View.VISIBLE : View.GONE
            emptyViewVISIBLEViewGONE = empty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A refreshing value of true maps to VISIBLE and false maps to GONE.
        if ((dirtyFlags & 0xa0L) != 0) {
            dirtyFlags |= refreshing ? 0x800L : 0x400L;

            // read refreshing ? View.VISIBLE : View.GONE
            refreshingViewVISIBLEViewGONE = refreshing ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Example: setRefreshing(false) sets 0x20, 0x20 & 0xa0 is non-zero, and cartLayout becomes
        // GONE.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.cartLayout.setVisibility(refreshingViewVISIBLEViewGONE);
        }
        // Fonts depend on no property, so they are applied only on a full invalidation, such as
        // the one the constructor starts.
        if ((dirtyFlags & 0x80L) != 0) {
            FontUtils.applyFont(this.searchText, this.searchText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.locationText, this.locationText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.mHeadingView, this.mHeadingView.getResources().getString(R.string.graphik_lcg_black));
            FontUtils.applyFont(this.mSubtitleView, this.mSubtitleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.counterText, this.counterText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.cartCountText, this.cartCountText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.cartLabel, this.cartLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.sectionTitle, this.sectionTitle.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.counterText, counterTextAndroidStringStoreCloseWarningSearchQuery);
        }
        // An empty value of true shows searchLayout and false hides it; this runs only when bit
        // 0x8 or 0x80 was set.
        if ((dirtyFlags & 0x88L) != 0) {
            this.searchLayout.setVisibility(emptyViewVISIBLEViewGONE);
        }
        // The nested bindings are run after this binding's own views are updated, on every pass,
        // whatever this binding's flags were.
        executeBindingsOn(headerSection);
        executeBindingsOn(mProductGroupBinding);
    }
    /* flag mapping
        flag 2 (0x4L): searchQuery
        flag 3 (0x8L): empty
        flag 5 (0x20L): refreshing
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
