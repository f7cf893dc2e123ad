/*
 * Binds one row: a RelativeLayout container holding a CheckBox, plus the row's text and a click
 * listener.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

public abstract class CheckableRowBinding extends androidx.databinding.ViewDataBinding {

    public String mRowText;

    public final RelativeLayout rowContainer;

    public final CheckBox rowCheckBox;

    /**
     * Has no setter in this class, so it is assigned directly; it starts null.
     */
    public View.OnClickListener mRowClickListener;


    public CheckableRowBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rowContainer, CheckBox rowCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowContainer = rowContainer;
        this.rowCheckBox = rowCheckBox;

    }

    /**
     * Only the text has a setter; the subclass decides how it reaches the row.
     */
    public abstract void setRowText(String rowText);

}
