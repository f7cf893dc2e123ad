/*
 * Holds final references to the views of a summary panel: a rewards container, a layout with title
 * and two icons, a button, amount and label texts, and a footer. It declares no variables, and
 * nothing in this class writes to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CartSummaryBinding3 extends androidx.databinding.ViewDataBinding {
    public final Button summaryButton;
    public final TextView summaryAmount;
    public final TextView summaryLabel;
    public final RelativeLayout summaryFooter;
    public final LinearLayout summaryLayout;
    public final ImageView summaryArrow;
    public final ImageView summaryIcon;
    public final TextView summaryTitle;
    public final RelativeLayout rewardsContainer;

    /**
     * Each argument is stored under the field with the matching name. The first three go to
     * ViewDataBinding unchanged, and the views stay fixed for the binding's lifetime.
     */
    public CartSummaryBinding3(Object component, View root, int index, RelativeLayout rewardsContainer,
                                LinearLayout summaryLayout, TextView summaryTitle, ImageView summaryIcon,
                                ImageView summaryArrow, Button summaryButton, TextView summaryAmount,
                                TextView summaryLabel, RelativeLayout summaryFooter) {
        super(component, root, index);

        this.rewardsContainer = rewardsContainer;
        this.summaryLayout = summaryLayout;
        this.summaryTitle = summaryTitle;
        this.summaryIcon = summaryIcon;
        this.summaryArrow = summaryArrow;
        this.summaryButton = summaryButton;
        this.summaryAmount = summaryAmount;
        this.summaryLabel = summaryLabel;
        this.summaryFooter = summaryFooter;
    }
}
