/*
 * Holds the views of a toggleable row: a container with start and end areas, a toggle button with
 * an icon and title, a subtitle, and an action button. It also holds expanded and enabled flags,
 * and leaves the setters that apply those flags to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ToggleRowBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Both flags start false until they are assigned.
     */
    public boolean expanded;

    public boolean enabled;

    public final RelativeLayout rowContainer;
    public final Button toggleButton;
    public final ImageView toggleIcon;
    public final TextView toggleTitle;
    public final RelativeLayout rowStart;
    public final RelativeLayout rowEnd;
    public final TextView rowSubtitle;
    public final Button rowAction;

    public ToggleRowBinding2(Object object, View view, int i, RelativeLayout rowContainer, Button toggleButton,
                              ImageView toggleIcon, TextView toggleTitle, RelativeLayout rowStart,
                              RelativeLayout rowEnd, TextView rowSubtitle, Button rowAction) {
        super(object, view, i);

        this.rowContainer = rowContainer;
        this.toggleButton = toggleButton;
        this.toggleIcon = toggleIcon;
        this.toggleTitle = toggleTitle;
        this.rowStart = rowStart;
        this.rowEnd = rowEnd;
        this.rowSubtitle = rowSubtitle;
        this.rowAction = rowAction;
    }

    public abstract void setExpanded(boolean expanded);

    /**
     * The name is setEnabledState, but it pairs with the enabled field. Each implementation
     * decides how it updates that field and the views.
     */
    public abstract void setEnabledState(boolean enabled);
}
