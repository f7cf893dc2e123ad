/*
 * Binds the main navigation screen. The constructor maps ten slots and passes eight views and an
 * included recent-order binding to the parent. It keeps the root frame itself and registers the
 * include as a contained binding. Only dirty bit 512 is used: invalidateAll sets it and also
 * invalidates the include. executeBindings applies the condensed-medium font to the action button
 * on that bit, then runs the include's bindings on every pass. Pending state counts the include
 * too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class MainNavBinding extends MainNavigationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout2;
    /**
     * Only bit 512 is meaningful, as the full-refresh marker.
     */
    public long mDirtyFlags = -1L;

	public MainNavBinding(DataBindingComponent component, View root) {
        // Ten slots: root 0, action button 1, include 2, and id-found views 3 to 9.
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    public MainNavBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 1, (RelativeLayout)objects[3], (BottomNavigationView)objects[7], (View)objects[5], (Button)objects[1], (FrameLayout)objects[8], (View)objects[9], (ImageRowBindingBase)objects[2], (FrameLayout)objects[4], (RelativeLayout)objects[6]);
        this.actionButton.setTag((Object)null);
        this.rootLayout2 = (FrameLayout)objects[0];
        this.rootLayout2.setTag((Object)null);
        // Registers the included row so it is rebound and invalidated along with this binding.
        this.setContainedBinding(this.includedView);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 512) != 0) {
            FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(R.string.graphik_cond_medium));
        }
        // Runs on every pass, whatever this binding's own bits are, so the include can update even
        // when only it has changes.
        executeBindingsOn(this.includedView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending also while the included binding still has work.
        return this.includedView.hasPendingBindings()?true:false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x200;
        }
        // Invalidates the include before scheduling, so the next pass refreshes both.
        this.includedView.invalidateAll();
        this.requestRebind();
    }

	static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sViewsWithIds = new SparseIntArray();
        String[] layouts = new String[]{"tutorial_recent_order"};
        // The recent-order layout is included into slot 2, and its enclosing view is slot 0, the
        // root frame.
        sIncludes.setIncludes(0, layouts, new int[]{ 2 }, new int[]{ R.layout.tutorial_recent_order });
        // Slots 3 to 9 are found by view id.
        sViewsWithIds.put(R.id.base_nav_parent, 3);
        sViewsWithIds.put(R.id.root_bottom_nav, 4);
        sViewsWithIds.put(R.id.bottom_navigation_shadow, 5);
        sViewsWithIds.put(R.id.start_button, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.overlay, 9);
	}

}
