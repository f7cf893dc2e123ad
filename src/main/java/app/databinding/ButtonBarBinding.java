/*
 * Holds direct references to the views of a two-row layout with two icon and title pairs and two
 * buttons, for code that drives them by hand. It binds no variables and is abstract, so a concrete
 * subclass supplies any binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final RelativeLayout row;
    public final ImageView iconA;
    public final TextView titleA;
    public final ImageView iconB;
    public final TextView titleB;
    public final RelativeLayout row2;
    public final Button buttonA;
    public final Button buttonB;

    public ButtonBarBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout root1,
                            RelativeLayout row, ImageView iconA, TextView titleA, ImageView iconB,
                            TextView titleB, RelativeLayout row2, Button buttonA, Button buttonB) {
        super(bindingComponent, root, localFieldCount);
        // Inside the constructor the name root means the View parameter handed to super, so the
        // LinearLayout field is filled from root1 instead.
        this.root = root1;
        this.row = row;
        this.iconA = iconA;
        this.titleA = titleA;
        this.iconB = iconB;
        this.titleB = titleB;
        this.row2 = row2;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
    }

}
