/*
 * Abstract binding for an address row that declares five views and five variables, with their
 * setters left to a subclass. The constructor only forwards the binding component, root and local
 * field count to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AddressRowBinding extends ViewDataBinding  {

    public final View divider;
    public final TextView line1Text;
    public final TextView line2Text;
    public final TextView cityText;
    public final View bottomDivider;
    // variables
    public boolean isDefault;
    public String city;
    public String line2;
    public String line1;
    public String postalCode;

    public abstract void setLine1(String line1);
    public abstract void setLine2(String line2);
    public abstract void setCity(String city);
    public abstract void setPostalCode(String postalCode);
    /**
     * Sets the field named isDefault.
     */
    public abstract void setDefault(boolean isDefault);

    /**
     * Stores each view exactly as passed, with no null check, so a null argument stays null in its
     * field.
     */
    public AddressRowBinding(Object bindingComponent, View root, int localFieldCount
        , View divider, TextView line1Text, TextView line2Text, TextView cityText
        , View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.line1Text = line1Text;
        this.line2Text = line2Text;
        this.cityText = cityText;
        this.bottomDivider = bottomDivider;
    }

}
