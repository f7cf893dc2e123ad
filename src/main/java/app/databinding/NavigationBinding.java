/*
 * Declares the view handles of a screen that combines a toolbar header, bottom navigation, frame
 * containers and overlays. It also declares four bound values (title, subtitle, message, loading)
 * whose setters are abstract. The constructor stores each view and each nested binding once in a
 * final field, and the m-prefixed fields keep the latest values for a subclass to apply.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;

public abstract class NavigationBinding extends ViewDataBinding {

    public final RelativeLayout root;

    public final BottomNavigationView navigation;

    public final View divider;

    public final Button button;

    public String mMessage;

    public final FrameLayout frame;

    public String mTitle;

    public final RelativeLayout header;

    public String mSubtitle;

    /**
     * Not a View: this field, sheet, banner and footer are bindings of included layouts, so their
     * own views are reached through them.
     */
    public final LottieCardBinding panel;

    public final CoordinatorLayout coordinator;

    public final View overlay;

    public final View onboardingOverlay;

    public final ListBinding sheet;

    public final CoordinatorLayout coordinatorRoot;

    public final ImageRowBindingBase banner;

    public final FrameLayout frameContainer;

    public final RelativeLayout toolbarContainer;

    public final View spacer;

    public final LinearLayout footerLayout;

    public final ViewPagerButtonsBinding footer;

    /**
     * Boxed, so it can be null as well as true or false; any code that unboxes it must handle
     * null.
     */
    public Boolean mLoading;

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setLoading(Boolean loading);

    public abstract void setMessage(String message);

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then
     * copies the remaining arguments, which must come in this exact order, into the final fields.
     */
    public NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, BottomNavigationView navigation, View divider, Button button, FrameLayout frame, RelativeLayout header, LottieCardBinding panel, CoordinatorLayout coordinator, View overlay, View onboardingOverlay, ListBinding sheet, CoordinatorLayout coordinatorRoot, ImageRowBindingBase banner, FrameLayout frameContainer, RelativeLayout toolbarContainer, View spacer, LinearLayout footerLayout, ViewPagerButtonsBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.navigation = navigation;
        this.divider = divider;
        this.button = button;
        this.frame = frame;
        this.header = header;
        this.panel = panel;
        this.coordinator = coordinator;
        this.overlay = overlay;
        this.onboardingOverlay = onboardingOverlay;
        this.sheet = sheet;
        this.coordinatorRoot = coordinatorRoot;
        this.banner = banner;
        this.frameContainer = frameContainer;
        this.toolbarContainer = toolbarContainer;
        this.spacer = spacer;
        this.footerLayout = footerLayout;
        this.footer = footer;
    }
}
