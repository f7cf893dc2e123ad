/*
 * Keeps final references to the nine views of a two-sided action layout, so callers can reach them
 * without repeated view lookups. The views are two buttons, a check box, and an icon and label in
 * each of a left and a right container. It declares no variables or setters, so it only exposes
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActionButtonsBinding extends androidx.databinding.ViewDataBinding {
    public final Button primaryButton;
    public final TextView rightLabel;
    public final Button secondaryButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView leftLabel;
    public final CheckBox checkBox;
    public final LinearLayout rightContainer;
    public final LinearLayout leftContainer;

    /**
     * The parameter order differs from the field order. Arguments are matched by name, so callers
     * must pass views in this constructor's order, not in field order.
     */
    public ActionButtonsBinding(Object component, View root, int index, Button primaryButton, Button secondaryButton,
                                 LinearLayout leftContainer, LinearLayout rightContainer, ImageView leftIcon,
                                 ImageView rightIcon, CheckBox checkBox, TextView leftLabel, TextView rightLabel) {
        super(component, root, index);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.checkBox = checkBox;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }
}
