/*
 * Holds references to fifteen views of one layout, among them a CoordinatorLayout, a hide-sheet
 * ImageView and an add Button. It also holds a SeekBarBinding2 for the stepper and two bound
 * strings. Three abstract setters take a price label, a description and a points balance. Concrete
 * subclasses implement them, and the constructor only stores views and the stepper.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ProductOptionBinding extends androidx.databinding.ViewDataBinding {

    public final Button addButton;
    public final TextView descriptionText;
    public final View divider;
    public final RelativeLayout container;
    public final RelativeLayout detailsRow;
    public final CoordinatorLayout coordinator;
    public final RelativeLayout footerRow;
    public final RelativeLayout headerRow;
    public final TextView labelText;
    public final ImageView hideSheetButton;
    public final RelativeLayout quantityRow;
    public final SeekBarBinding2 stepper;
    public final TextView priceText;
    public final TextView totalText;
    /**
     * Both start null, and the constructor does not touch them.
     */
    public String priceLabel;
    public String description;
    /**
     * overlayView and mapContainer are final like the views above and are set in the constructor,
     * even though they are declared after the plain fields.
     */
    public final View overlayView;
    public final View mapContainer;

    /**
     * Arguments run in their own order, ending with overlayView and mapContainer, both typed View.
     * The several RelativeLayout parameters can also be swapped without a compile error.
     */
    public ProductOptionBinding(Object bindingComponent, View root, int localFieldCount, TextView priceText,
                                ImageView hideSheetButton, View divider,
                                RelativeLayout container, TextView labelText, SeekBarBinding2 stepper,
                                RelativeLayout quantityRow, CoordinatorLayout coordinator,
                                Button addButton, RelativeLayout detailsRow, RelativeLayout footerRow,
                                RelativeLayout headerRow, TextView descriptionText, TextView totalText,
                                View overlayView, View mapContainer) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
        this.hideSheetButton = hideSheetButton;
        this.divider = divider;
        this.container = container;
        this.labelText = labelText;
        this.stepper = stepper;
        this.quantityRow = quantityRow;
        this.coordinator = coordinator;
        this.addButton = addButton;
        this.detailsRow = detailsRow;
        this.footerRow = footerRow;
        this.headerRow = headerRow;
        this.descriptionText = descriptionText;
        this.totalText = totalText;
        this.overlayView = overlayView;
        this.mapContainer = mapContainer;
    }

    public abstract void setPriceLabel(String priceLabel);

    public abstract void setDescription(String description);

    public abstract void setPointsBalance(String pointsBalance);
}
