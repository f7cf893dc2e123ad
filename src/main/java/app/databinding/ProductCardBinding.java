/*
 * Declares the view references and bindable values for a card layout, leaving all binding logic to
 * a concrete subclass. The constructor receives twenty views that have already been located and
 * stores each in a final field. It forwards the component, the root and the local field count to
 * ViewDataBinding. Each bindable value has a public field and an abstract setter, so what a value
 * does to the views is decided entirely by the implementing class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.utils.AspectRatioImageView;

public abstract class ProductCardBinding extends ViewDataBinding {

    /**
     * The first ten fields are typed to specific widget classes, so the views passed in must be
     * those classes or subclasses of them.
     */
    public final LinearLayout container;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleView;
    public final AspectRatioImageView imageView;
    public final View divider;
    public final RelativeLayout contentRoot;
    public final TextView subtitleView;
    public final TextView priceView;
    public final RelativeLayout footerLayout;
    public boolean pressed;
  /**
   * The pickup and delivery step views are typed only as View, so any view class in the layout
   * fits these fields.
   */
  public final android.view.View pickupStepReady;

  public final android.view.View pickupStepReceived;

  public final android.view.View pickupStepBuilding;

  public final android.view.View deliveryStepReceived;

  public final android.view.View deliveryStepPreparing;

  public final android.view.View deliveryStepOnTheWay;

  public final android.view.View deliveryStepDelivered;

  public final android.view.View progressContainer;

  public final android.widget.TextView addressText;

  public final android.view.View orderCard;


    /**
     * Parameter order must match the order in which the implementing class passes its views. Two
     * views of the same type swapped in that call would compile and bind to the wrong fields.
     */
    public ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , Button primaryButton
        , Button secondaryButton
        , TextView titleView
        , AspectRatioImageView imageView
        , View divider
        , RelativeLayout contentRoot
        , TextView subtitleView
        , TextView priceView
        , RelativeLayout footerLayout
    ,
      android.view.View pickupStepReady,
      android.view.View pickupStepReceived,
      android.view.View pickupStepBuilding,
      android.view.View deliveryStepReceived,
      android.view.View deliveryStepPreparing,
      android.view.View deliveryStepOnTheWay,
      android.view.View deliveryStepDelivered,
      android.view.View progressContainer,
      android.widget.TextView addressText,
      android.view.View orderCard) {
        // ViewDataBinding keeps the binding component, the root and the number of observable local
        // fields the implementation tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.imageView = imageView;
        this.divider = divider;
        this.contentRoot = contentRoot;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerLayout = footerLayout;
    this.pickupStepReady = pickupStepReady;
    this.pickupStepReceived = pickupStepReceived;
    this.pickupStepBuilding = pickupStepBuilding;
    this.deliveryStepReceived = deliveryStepReceived;
    this.deliveryStepPreparing = deliveryStepPreparing;
    this.deliveryStepOnTheWay = deliveryStepOnTheWay;
    this.deliveryStepDelivered = deliveryStepDelivered;
    this.progressContainer = progressContainer;
    this.addressText = addressText;
    this.orderCard = orderCard;
  }

    /**
     * No field here holds this value, so it reaches the implementation only through this call.
     */
    public abstract void setExpanded(boolean Expanded);

    /**
     * Until written, numeric fields start at 0, boolean fields at false and String fields at null.
     */
    public int quantity;

    public abstract void setQuantity(int quantity);

    public String price;

    /**
     * No code in this class reads or formats price; the implementing setter alone decides how the
     * stored string is shown.
     */
    public abstract void setPrice(String price);

    public String subtitle;

    public abstract void setSubtitle(String subtitle);

    public boolean inStock;

    public abstract void setInStock(boolean inStock);

    public boolean favorite;

    public abstract void setFavorite(boolean favorite);

    public String title;

    public abstract void setTitle(String title);

    public boolean promoted;

    public abstract void setPromoted(boolean promoted);

    public boolean selected;

    public abstract void setSelected(boolean selected);

    public boolean highlighted;

    public abstract void setHighlighted(boolean highlighted);

    public boolean available;

    /**
     * Every setter is abstract, so this class cannot be instantiated on its own.
     */
    public abstract void setAvailable(boolean available);
}
