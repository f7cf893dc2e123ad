/*
 * Abstract binding base for one modifier option row. The constructor takes thirteen views in fixed
 * order and stores each as a final field: an image, labels for name, price, quantity, description,
 * title and default, a card, a check icon, two layouts and an attributes seekbar. Display state
 * such as title, prices, quantity, selection, options and which parts are shown is set through
 * abstract setters. Public fields beside the setters hold values of the same kinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.ui.customizer.ingredients.list.AttributesModifierSeekbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseModifierOptionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView optionImage;
  @NonNull
  public final TextView nameLabel;
  @NonNull
  public final CardView optionCard;
  @NonNull
  public final TextView priceLabel;
  @NonNull
  public final TextView quantityLabel;
  @NonNull
  public final ImageView checkIcon;
  @NonNull
  public final RelativeLayout optionLayout;
  @NonNull
  public final LinearLayout priceLayout;
  @NonNull
  public final TextView descriptionLabel;
  @NonNull
  public final TextView titleLabel;
  @NonNull
  public final AttributesModifierSeekbar attributesSeekbar;
  @NonNull
  public final LinearLayout seekbarLayout;
  @NonNull
  public final TextView defaultLabel;

  /**
   * Several parameters share a type: six TextViews, two ImageViews and two LinearLayouts. A
   * subclass that passes two of them in the wrong order still compiles but binds the wrong view.
   */
  public BaseModifierOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView optionImage, TextView nameLabel, CardView optionCard, TextView priceLabel,
      TextView quantityLabel, ImageView checkIcon, RelativeLayout optionLayout,
      LinearLayout priceLayout, TextView descriptionLabel, TextView titleLabel,
      AttributesModifierSeekbar attributesSeekbar, LinearLayout seekbarLayout,
      TextView defaultLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionImage = optionImage;
    this.nameLabel = nameLabel;
    this.optionCard = optionCard;
    this.priceLabel = priceLabel;
    this.quantityLabel = quantityLabel;
    this.checkIcon = checkIcon;
    this.optionLayout = optionLayout;
    this.priceLayout = priceLayout;
    this.descriptionLabel = descriptionLabel;
    this.titleLabel = titleLabel;
    this.attributesSeekbar = attributesSeekbar;
    this.seekbarLayout = seekbarLayout;
    this.defaultLabel = defaultLabel;
  }

  public abstract void setShowQuantity(boolean showQuantity);

  public boolean showQuantity;

  public abstract void setTitle(@Nullable String title);

  /**
   * Prices are boxed Double, so null stays distinct from zero; any code that reads mPrice or
   * mDefaultPrice must check for null before unboxing.
   */
  public abstract void setPrice(@Nullable Double price);

  public abstract void setSelectable(boolean selectable);

  public abstract void setDescription(@Nullable String description);

  public abstract void setChecked(boolean selected);

  public boolean mSelected;

  public abstract void setShowPrice(boolean showPrice);

  public abstract void setShowSeekbar(boolean showSeekbar);

  public abstract void setShowDescription(boolean showDescription);

  /**
   * Quantity is a primitive int, so mQuantity holds 0 until a value is stored.
   */
  public abstract void setQuantity(int quantity);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setModifierOptions(@Nullable ModifierOptions modifierOptions);

  public abstract void setDefaultPrice(@Nullable Double defaultPrice);

  public String mName;

  /**
   * Primitive fields here start at 0 or false, so a binding pass that runs before they are written
   * sees those defaults.
   */
  public int mQuantity;

  public boolean showPrice;

  public Double mDefaultPrice;

  public Double mPrice;

  public boolean showSeekbar;

  public String mDescription;

  public View.OnClickListener mClickListener;

  public boolean showDescription;

  public boolean mEnabled;

  public ModifierOptions mModifierOptions;
}
