/*
 * Keeps typed references to the views of a row made of a button, a check box, a label, a relative
 * layout and two text views, all handed in already found. It declares no variables or setters, so
 * any binding logic lives in a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding3 extends ViewDataBinding {

    public final Button mButton;
    public final LinearLayout mRow;
    public final CheckBox mCheckBox;
    public final TextView mLabel;
    public final RelativeLayout mLayout;
    public final TextView mTextOne;
    public final TextView mTextTwo;

    /**
     * Hands the binding component, root view and observed-field count to the base class, then
     * stores the seven views unchanged.
     */
    public ButtonRowBinding3(Object bindingComponent, View root, int localFieldCount,
                             Button button, LinearLayout row, CheckBox checkBox, TextView label,
                             RelativeLayout layout, TextView textOne, TextView textTwo) {
        super(bindingComponent, root, localFieldCount);
        this.mButton = button;
        this.mRow = row;
        this.mCheckBox = checkBox;
        this.mLabel = label;
        this.mLayout = layout;
        this.mTextOne = textOne;
        this.mTextTwo = textTwo;
    }

}
