/*
 * Holds the views of a product detail layout: seven text views, an image, a badge and two
 * RelativeLayout sections. Its bound variables are public fields, among them title, description,
 * code, a boxed Double price, stock and selection flags, and quantity limits. Their setters are
 * abstract. Only getEnabled is implemented here, and it reads its field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailBinding2 extends ViewDataBinding {

    public final TextView nameText;
    public final ImageView image;
    public final TextView priceText;
    public final LinearLayout container;
    public final TextView codeText;
    public final ImageView badgeImage;
    public final TextView descriptionText;
    public final TextView stockText;
    public final TextView quantityText;
    public final TextView caloriesText;
    public final RelativeLayout actionLayout;
    public final RelativeLayout detailLayout;
    public String title;
    public String description;
    public String code;
    /**
     * Boxed Double, so price can be null, unlike the primitive fields, which start at 0 or false.
     */
    public Double price;
    public boolean enabled;
    public boolean inStock;
    public boolean loading;
    public boolean selected;
    public int quantity;
    public int maxQuantity;
    public boolean visible;
    public boolean expanded;
    public View.OnClickListener clickListener;

    /**
     * The seven TextView arguments and the two ImageView arguments are told apart only by
     * position, so a swapped pair binds silently.
     */
    public ProductDetailBinding2(Object bindingComponent, View root, int localFieldCount, TextView nameText, ImageView image, TextView priceText, LinearLayout container, TextView codeText, ImageView badgeImage, TextView descriptionText, TextView stockText, TextView quantityText, TextView caloriesText, RelativeLayout actionLayout, RelativeLayout detailLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.image = image;
        this.priceText = priceText;
        this.container = container;
        this.codeText = codeText;
        this.badgeImage = badgeImage;
        this.descriptionText = descriptionText;
        this.stockText = stockText;
        this.quantityText = quantityText;
        this.caloriesText = caloriesText;
        this.actionLayout = actionLayout;
        this.detailLayout = detailLayout;
    }

    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setInStock(boolean inStock);

    public abstract void setSelected(boolean selected);

    public abstract void setEnabled(boolean enabled);

    public abstract void setExpanded(boolean expanded);

    public abstract void setLoading(boolean loading);

    public abstract void setCode(String code);

    public abstract void setPrice(Double price);

    public abstract void setDescription(String description);

    /**
     * Reports the enabled field as stored, which matches a setEnabled call only if the subclass
     * writes the value into it.
     */
    public boolean getEnabled() {
        return enabled;
    }
}
