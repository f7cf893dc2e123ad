/*
 * Exposes final references to a toolbar, its title text and icon, and a frame container, with no
 * variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding7 extends androidx.databinding.ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final ImageView toolbarIcon;
    public final FrameLayout toolbarContainer;

    /**
     * The icon and container come before the toolbar and title in the argument list, which differs
     * from the field order.
     */
    public ToolbarBinding7(Object component, View root, int index, ImageView toolbarIcon, FrameLayout toolbarContainer,
                            Toolbar toolbar, TextView toolbarTitle) {
        super(component, root, index);

        this.toolbarIcon = toolbarIcon;
        this.toolbarContainer = toolbarContainer;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
