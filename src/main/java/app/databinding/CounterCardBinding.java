/*
 * Holds the views of a counter card: count, total, min, max and badge text views inside a card,
 * plus add, reset and checkout buttons. Integer and flag variables such as count, total, minCount
 * and maxCount are public fields whose setters are abstract, so each subclass chooses how they are
 * shown. This class only assigns the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CounterCardBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView icon;
    public final CardView card;
    public final LinearLayout container;
    public final TextView countText;
    public final TextView totalText;
    public final TextView minText;
    public final TextView maxText;
    public final TextView badgeText;
    /**
     * Bound variables. The ints start at 0 and the booleans at false until they are assigned.
     */
    public int count;
    public boolean hasBadge;
    public int minCount;
    public int maxCount;
    public boolean hasDiscount;
    public int total;
  public final android.widget.Button addButton;

  public final android.widget.Button resetButton;

  public final android.widget.Button checkoutButton;

  /**
   * currencySymbol is typed as a plain View, unlike the Button fields declared just before it.
   */
  public final android.view.View currencySymbol;


    /**
     * The six TextView arguments and the three Button arguments are matched to fields only by
     * position.
     */
    public CounterCardBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView icon, CardView card, LinearLayout container, TextView countText, TextView totalText, TextView minText, TextView maxText, TextView badgeText,
      android.widget.Button addButton,
      android.widget.Button resetButton,
      android.widget.Button checkoutButton,
      android.view.View currencySymbol) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.card = card;
        this.container = container;
        this.countText = countText;
        this.totalText = totalText;
        this.minText = minText;
        this.maxText = maxText;
        this.badgeText = badgeText;
    this.addButton = addButton;
    this.resetButton = resetButton;
    this.checkoutButton = checkoutButton;
    this.currencySymbol = currencySymbol;
  }

    public abstract void setCount(int count);

    public abstract void setTotal(int total);

    public abstract void setHasDiscount(boolean hasDiscount);

    public abstract void setHasBadge(boolean hasBadge);

    public abstract void setMinCount(int minCount);

    public abstract void setMaxCount(int maxCount);

    /**
     * Declared after the setters, pointsVisible is another bound flag with an abstract setter and
     * no getter.
     */
    public boolean pointsVisible;

    public abstract void setPointsVisible(boolean pointsVisible);
}
