/*
 * Abstract data-binding holder for a main screen layout: it stores the root and bottom-bar
 * layouts, the bottom navigation view, content and navigation frames, an action button, a divider
 * and an overlay view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;

/**
 * includedView is itself a nested binding, not a view. The first RelativeLayout is the root and the
 * second is the bottom bar.
 */
public abstract class MainNavigationBinding extends ViewDataBinding {
    public final Button actionButton;
    public final RelativeLayout bottomBar;
    public final FrameLayout contentFrame;
    public final View divider;
    public final ImageRowBindingBase includedView;
    public final FrameLayout navigationContainer;
    public final BottomNavigationView navigationView;
    public final View overlay;
    public final RelativeLayout rootLayout;

    /**
     * The two plain View arguments are positional: the first, right after the navigation view,
     * becomes divider and the second, after the content frame, becomes overlay; the two
     * RelativeLayouts likewise go first to rootLayout and last to bottomBar.
     */
    public MainNavigationBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, BottomNavigationView bottomNavigationView, View view2, Button button, FrameLayout frameLayout, View view3, ImageRowBindingBase imageRowBindingBase, FrameLayout frameLayout2, RelativeLayout relativeLayout2) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = relativeLayout;
        this.navigationView = bottomNavigationView;
        this.overlay = view3;
        this.actionButton = button;
        this.contentFrame = frameLayout;
        this.divider = view2;
        this.includedView = imageRowBindingBase;
        this.navigationContainer = frameLayout2;
        this.bottomBar = relativeLayout2;
    }
}
