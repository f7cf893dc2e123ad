/*
 * Holds typed references to a two-column menu grid: a root layout, two column containers, five
 * header texts and three groups of five views each (images, cards, labels). It has no bound
 * variables and no setters. The constructor only forwards the binding arguments to the base class
 * and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class MenuGridBinding extends androidx.databinding.ViewDataBinding {
   public final RelativeLayout rootLayout;
   /**
    * The left and right columns are separate LinearLayouts. Children added to one never appear in
    * the other.
    */
   public final LinearLayout leftColumn;
   public final LinearLayout rightColumn;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView priceText;
   public final TextView caloriesText;
   public final TextView badgeText;
   /**
    * The images, cards and labels each come in five numbered fields. Nothing in this class ties,
    * for example, imageTwo to cardTwo; any pairing is set by whoever builds the binding.
    */
   public final ImageView imageOne;
   public final ImageView imageTwo;
   public final ImageView imageThree;
   public final ImageView imageFour;
   public final ImageView imageFive;
   public final CardView cardOne;
   public final CardView cardTwo;
   public final CardView cardThree;
   public final CardView cardFour;
   public final CardView cardFive;
   public final TextView labelOne;
   public final TextView labelTwo;
   public final TextView labelThree;
   public final TextView labelFour;
   public final TextView labelFive;

   /**
    * Twenty-three view arguments follow the three base arguments. Several same-type runs, such as
    * five ImageViews then five CardViews then five TextViews, mean a shifted argument still
    * compiles but lands in the wrong field.
    */
   public MenuGridBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, LinearLayout leftColumn, LinearLayout rightColumn, TextView titleText, TextView subtitleText, TextView priceText, TextView caloriesText, TextView badgeText, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive, CardView cardOne, CardView cardTwo, CardView cardThree, CardView cardFour, CardView cardFive, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
      // Must come first, as Java requires for a base constructor call.
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.leftColumn = leftColumn;
      this.rightColumn = rightColumn;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.caloriesText = caloriesText;
      this.badgeText = badgeText;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.imageFour = imageFour;
      this.imageFive = imageFive;
      this.cardOne = cardOne;
      this.cardTwo = cardTwo;
      this.cardThree = cardThree;
      this.cardFour = cardFour;
      this.cardFive = cardFive;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
   }
}
