/*
 * Keeps three order text views plus four variables, two strings and two flags. Their setters are
 * abstract, so a concrete subclass decides how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class OrderInfoBinding extends androidx.databinding.ViewDataBinding {

    public String orderName;

    public String orderPhone;

    public boolean orderVisible;

    public boolean orderActive;

    public final TextView orderStatus;
    public final TextView orderDate;
    public final TextView orderTotal;

    /**
     * Only the views are set here. The four variables keep their Java defaults, null and false,
     * until they are written.
     */
    public OrderInfoBinding(Object object, View view, int i, TextView orderStatus, TextView orderDate, TextView orderTotal) {
        super(object, view, i);

        this.orderStatus = orderStatus;
        this.orderDate = orderDate;
        this.orderTotal = orderTotal;
    }

    public abstract void setName(String name);

    public abstract void setPhone(String phone);

    public abstract void setVisible(boolean visible);

    public abstract void setActive(boolean active);
}
