/*
 * Binds an onboarding screen that contains four included layouts as child bindings. The
 * constructor maps 19 slots using sIncludes and sViewsWithIds, registers each child with
 * setContainedBinding, and calls invalidateAll. That call marks this binding's font bit 0x1000 and
 * invalidates every child. Each executeBindings pass sets the start button font only when that bit
 * is dirty, then runs each child's pending bindings. hasPendingBindings reports work if this
 * binding or any child has some.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class OnboardingBinding extends NavigationBinding {
    public Boolean loading;
    public String message;
    public String subtitle;
    public String title;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 19 binding slots. Each setIncludes call gives the slot of the parent view,
        // the included layout's name, the slot its binding takes and its layout id. For example,
        // the view in slot 1 includes tutorial_recent_order, whose binding lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
            1
            , new String[] {"tutorial_recent_order"}
            , new int[] {8}
            , new int[] {R.layout.tutorial_recent_order});
        sIncludes.setIncludes(
            3
            , new String[] {"bottom_navigation_popup"}
            , new int[] {6}
            , new int[] {R.layout.bottom_navigation_popup});
        sIncludes.setIncludes(
            4
            , new String[] {"filtering_product_bottom_navigation_popuo"}
            , new int[] {7}
            , new int[] {R.layout.filtering_product_bottom_navigation_popuo});
        sIncludes.setIncludes(
            5
            , new String[] {"slide_loyalty_viewpager"}
            , new int[] {9}
            , new int[] {R.layout.slide_loyalty_viewpager});
        // Views found by id fill slots 10 to 18; slots 6 to 9 hold included bindings and slots 0
        // to 5 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_nav_parent, 10);
        sViewsWithIds.put(R.id.root_bottom_nav, 11);
        sViewsWithIds.put(R.id.bottom_navigation_shadow, 12);
        sViewsWithIds.put(R.id.start_button, 13);
        sViewsWithIds.put(R.id.bottom_navigation, 14);
        sViewsWithIds.put(R.id.frameLayout, 15);
        sViewsWithIds.put(R.id.overlay_onboarding, 16);
        sViewsWithIds.put(R.id.overlay, 17);
        sViewsWithIds.put(R.id.uoverlay, 18);
    }
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mRoot;

    public OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 to 9 are passed as their child binding types, not as views.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[10]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (LottieCardBinding) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (ListBinding) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (ImageRowBindingBase) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (ViewPagerButtonsBinding) bindings[9]
            );
        this.button.setTag(null);
        this.header.setTag(null);
        // Slot 1 is the FrameLayout that hosts the tutorial_recent_order include; the layout root
        // in slot 0 goes to the superclass instead.
        this.mRoot = (android.widget.FrameLayout) bindings[1];
        this.mRoot.setTag(null);
        // Registers each of the four child bindings as contained in this one, all before
        // invalidateAll, which touches each of them.
        setContainedBinding(panel);
        this.coordinator.setTag(null);
        setContainedBinding(sheet);
        this.coordinatorRoot.setTag(null);
        setContainedBinding(banner);
        this.footerLayout.setTag(null);
        setContainedBinding(footer);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1000 is set only by invalidateAll, so the button font is applied once per full
        // invalidation.
        if ((dirtyFlags & 0x1000L) != 0) {

                FontUtils.applyFont(button, button.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
        }
        // included layouts bind on every pass
        androidx.databinding.ViewDataBinding.executeBindingsOn(panel);
        androidx.databinding.ViewDataBinding.executeBindingsOn(sheet);
        androidx.databinding.ViewDataBinding.executeBindingsOn(banner);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footer);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Children are checked only after this binding's own bits, and the method returns as soon
        // as any one of them has work pending.
        if (panel.hasPendingBindings()) {
            return true;
        }
        if (sheet.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L;
        }
        // Invalidating the children here means a full rebind of this screen also rebinds every
        // included layout.
        panel.invalidateAll();
        sheet.invalidateAll();
        banner.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public void setMessage(String message) {
        this.message = message;
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}
