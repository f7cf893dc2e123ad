/*
 * Declares the views and data variables of a product-option row but binds none of them. Final
 * fields hold the views, and m-fields hold an option, a price, a name, a description and selected
 * and enabled flags. Abstract setters leave storing each value and refreshing the views to a
 * subclass, and all view references arrive in one constructor and stay fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductOption;

import androidx.databinding.ViewDataBinding;

public abstract class ProductOptionBinding2 extends ViewDataBinding {

  public final RelativeLayout rootLayout;

  public final TextView titleText;

  public final Button addButton;

  public final TextView subtitleText;

  public final LinearLayout sizeLayout;

  public final TextView sizeText;

  public final TextView priceText;

  public final TextView labelText;

  public final ImageView icon;

  public final LinearLayout optionLayout;

  public final LinearLayout optionContainer;

  public final TextView valueText;

  public final TextView valueSubtext;

  public final ImageView valueIcon;

  public final LinearLayout extraLayout;

  public final LinearLayout extraContainer;

  public final TextView extraText;

  public final TextView extraSubtext;

  public final ImageView extraIcon;

  public final LinearLayout bottomLayout;

  public final LinearLayout bottomContainer;

  public final TextView removeText;

  public final Button removeButton;

  public final LinearLayout removeLayout;

  /**
   * Unlike the other five variables, mProductOption has no setter declared here.
   */
  public ProductOption mProductOption;

  /**
   * The price is a boxed Double, so unlike a primitive it can hold null.
   */
  public Double mPrice;

  public String mName;

  public String mDescription;

  public boolean mSelected;

  public boolean mEnabled;
  /**
   * Although it is declared after the variables, it is assigned in the same constructor as the
   * other views, from the final argument.
   */
  public final android.widget.TextView bottomText;


  /**
   * Many parameters share a type, such as TextView, LinearLayout and ImageView, so a swapped pair
   * still compiles; the order must match the field list.
   */
  public ProductOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleText, Button addButton, TextView subtitleText,
      LinearLayout sizeLayout, TextView sizeText, TextView priceText, TextView labelText,
      ImageView icon, LinearLayout optionLayout, LinearLayout optionContainer, TextView valueText,
      TextView valueSubtext, ImageView valueIcon, LinearLayout extraLayout,
      LinearLayout extraContainer, TextView extraText, TextView extraSubtext, ImageView extraIcon,
      LinearLayout bottomLayout, LinearLayout bottomContainer, TextView removeText,
      Button removeButton, LinearLayout removeLayout,
      android.widget.TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.addButton = addButton;
    this.subtitleText = subtitleText;
    this.sizeLayout = sizeLayout;
    this.sizeText = sizeText;
    this.priceText = priceText;
    this.labelText = labelText;
    this.icon = icon;
    this.optionLayout = optionLayout;
    this.optionContainer = optionContainer;
    this.valueText = valueText;
    this.valueSubtext = valueSubtext;
    this.valueIcon = valueIcon;
    this.extraLayout = extraLayout;
    this.extraContainer = extraContainer;
    this.extraText = extraText;
    this.extraSubtext = extraSubtext;
    this.extraIcon = extraIcon;
    this.bottomLayout = bottomLayout;
    this.bottomContainer = bottomContainer;
    this.removeText = removeText;
    this.removeButton = removeButton;
    this.removeLayout = removeLayout;
    this.bottomText = bottomText;
  }

  /**
   * These setters give callers one way to set each variable through this base type, and the
   * subclass chooses how each value reaches the views.
   */
  public abstract void setPrice(Double Price);

  public abstract void setName(String Name);

  public abstract void setDescription(String Description);

  /**
   * setSelected and setEnabled take primitives, so unlike the Double and String setters they
   * cannot receive null.
   */
  public abstract void setSelected(boolean Selected);

  public abstract void setEnabled(boolean Enabled);
}
