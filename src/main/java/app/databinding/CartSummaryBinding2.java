/*
 * Holds direct references to the eight views of one inflated layout: two TextViews, two plain
 * Views, two RelativeLayouts and two LinearLayouts. Callers reach them without lookups. There are
 * no bound values and no rebind logic; concrete subclasses of this abstract type supply those.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CartSummaryBinding2 extends androidx.databinding.ViewDataBinding {

    public final TextView totalText;
    public final View bottomDivider;
    public final View divider;
    public final RelativeLayout discountRow;
    public final RelativeLayout taxRow;
    public final LinearLayout itemsLayout;
    public final LinearLayout footerLayout;
    public final TextView noteText;

    /**
     * Views arrive in constructor order, which differs from field order, with bottomDivider last.
     * A subclass must pass its arguments in exactly this sequence.
     */
    public CartSummaryBinding2(Object bindingComponent, View root, int localFieldCount, TextView totalText,
                               View divider, RelativeLayout discountRow,
                               RelativeLayout taxRow, LinearLayout itemsLayout,
                               LinearLayout footerLayout, TextView noteText, View bottomDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.totalText = totalText;
        this.divider = divider;
        this.discountRow = discountRow;
        this.taxRow = taxRow;
        this.itemsLayout = itemsLayout;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.bottomDivider = bottomDivider;
    }
}
