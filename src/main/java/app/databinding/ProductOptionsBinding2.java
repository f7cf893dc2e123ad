/*
 * Binds a product customization panel: name, size, price, calorie and total texts, layouts for
 * bread, meat, cheese, veggie and sauce choices, an options list, an add button and a
 * QuantityPicker. The string variables and the customizable flag are plain public fields with no
 * setters here, so callers assign them directly. The views are final references fixed in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views.QuantityPicker;

public abstract class ProductOptionsBinding2 extends androidx.databinding.ViewDataBinding {
   /**
    * All five label strings are null until assigned, and no setter exists for them in this class.
    */
   public String productName;
   public String sizeLabel;
   public String priceLabel;
   /**
    * Primitive, so false until assigned.
    */
   public boolean customizable;
   public String calorieLabel;
   public String totalLabel;
   public final LinearLayout rootLayout;
   public final TextView nameText;
   public final TextView sizeText;
   public final TextView priceText;
   public final LinearLayout optionsContainer;
   public final TextView extraText;
   public final Button addButton;
   /**
    * A RecyclerView that needs an adapter and layout manager from the caller before it shows
    * anything.
    */
   public final RecyclerView optionsList;
   public final LinearLayout breadLayout;
   public final LinearLayout meatLayout;
   /**
    * Unlike the other ingredient sections, which are LinearLayouts, this one is a RelativeLayout,
    * so the caller must pass that type here.
    */
   public final RelativeLayout cheeseLayout;
   public final View separator;
   public final LinearLayout veggieLayout;
   public final ImageView thumbImage;
   public final LinearLayout sauceLayout;
   public final TextView calorieText;
   public final TextView totalText;
   /**
    * A custom view type, so the argument passed here must be a QuantityPicker and not a generic
    * View.
    */
   public final QuantityPicker quantityPicker;
   public final LinearLayout footerLayout;
   public final TextView footerText;

   /**
    * Twenty view arguments with several LinearLayout and TextView runs. Misordered same-type
    * arguments compile but bind the wrong view.
    */
   public ProductOptionsBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView nameText, TextView sizeText, TextView priceText, LinearLayout optionsContainer, TextView extraText, Button addButton, RecyclerView optionsList, LinearLayout breadLayout, LinearLayout meatLayout, RelativeLayout cheeseLayout, View separator, LinearLayout veggieLayout, ImageView thumbImage, LinearLayout sauceLayout, TextView calorieText, TextView totalText, QuantityPicker quantityPicker, LinearLayout footerLayout, TextView footerText) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.nameText = nameText;
      this.sizeText = sizeText;
      this.priceText = priceText;
      this.optionsContainer = optionsContainer;
      this.extraText = extraText;
      this.addButton = addButton;
      this.optionsList = optionsList;
      this.breadLayout = breadLayout;
      this.meatLayout = meatLayout;
      this.cheeseLayout = cheeseLayout;
      this.separator = separator;
      this.veggieLayout = veggieLayout;
      this.thumbImage = thumbImage;
      this.sauceLayout = sauceLayout;
      this.calorieText = calorieText;
      this.totalText = totalText;
      this.quantityPicker = quantityPicker;
      this.footerLayout = footerLayout;
      this.footerText = footerText;
   }
}
