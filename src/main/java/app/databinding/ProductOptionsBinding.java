/*
 * Declares the views and bound state of a product options card. It has a title and header, a
 * ViewPager, price and description texts, an add button, and a minus, quantity and plus row in a
 * footer. The constructor stores the views that a concrete subclass passes in order. The state
 * fields change through the abstract setters, while isFavorite and isAvailable read their fields
 * back directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

import androidx.databinding.ViewDataBinding;

public abstract class ProductOptionsBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final TextView titleView;
    public final RelativeLayout header;
    public final ViewPager pager;
    public final TextView priceView;
    public final TextView descriptionView;
    public final View divider;
    public final Button addButton;
    public final TextView quantityView;
    public final TextView minusView;
    public final TextView plusView;
    public final LinearLayout footer;

    public ModifierOptions modifierOptions;
    public int quantity;
    /**
     * A boxed Double, so it can hold null, unlike the primitive quantity, which starts at 0; code
     * that unboxes it must check for null first.
     */
    public Double price;
    public String label;
    /**
     * subtitle has no abstract setter here, so only code with direct field access changes it.
     */
    public String subtitle;
    public boolean expanded;
    public boolean favorite;
    public boolean inStock;
    public boolean available;

    public ProductOptionsBinding(Object bindingComponent, View root, int localFieldCount,
                                 LinearLayout containerLayout, TextView titleView,
                                 RelativeLayout header, ViewPager pager, TextView priceView,
                                 TextView descriptionView, View divider, Button addButton,
                                 TextView quantityView, TextView minusView,
                                 TextView plusView, LinearLayout footer) {
        // localFieldCount is the number of observable values the base class tracks for change
        // callbacks.
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.header = header;
        this.pager = pager;
        this.priceView = priceView;
        this.descriptionView = descriptionView;
        this.divider = divider;
        this.addButton = addButton;
        this.quantityView = quantityView;
        this.minusView = minusView;
        this.plusView = plusView;
        this.footer = footer;
    }

    public abstract void setModifierOptions(ModifierOptions modifierOptions);

    public abstract void setQuantity(int quantity);

    public abstract void setPrice(Double price);

    public abstract void setLabel(String label);

    public abstract void setExpanded(boolean expanded);

    public abstract void setFavorite(boolean favorite);

    public boolean isFavorite() {
        return favorite;
    }

    public abstract void setInStock(boolean inStock);

    /**
     * Returns the stored flag, which is false until something sets it.
     */
    public boolean isAvailable() {
        return available;
    }
    public abstract void setAvailable(boolean available);
}
