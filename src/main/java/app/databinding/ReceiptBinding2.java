/*
 * Stores the layout, scroll view, header, title, logo, amount and date views of a screen in final
 * fields, set once after the first three arguments go to ViewDataBinding. It has no setters and no
 * other state.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ReceiptBinding2 extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout contentLayout;
    public final RelativeLayout headerLayout;
    public final android.widget.ScrollView scrollView;
    public final TextView titleText;
    public final android.widget.ImageView logoImage;
    public final TextView amountText;
    public final TextView dateText;

    public ReceiptBinding2(
            Object bindingComponent,
            View view,
            int bindingIndex,
            android.widget.LinearLayout contentLayout,
            RelativeLayout headerLayout,
            android.widget.ScrollView scrollView,
            TextView titleText,
            android.widget.ImageView logoImage,
            TextView amountText,
            TextView dateText) {
        // ViewDataBinding uses the third argument as its local-field count. The views are then
        // stored in parameter order, and titleText, amountText and dateText share a type, so their
        // order matters.
        super(bindingComponent, view, bindingIndex);

        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.amountText = amountText;
        this.dateText = dateText;
    }
}
