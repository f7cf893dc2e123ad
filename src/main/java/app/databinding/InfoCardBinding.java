/*
 * Binds a small card holding a title and a value, plus one checked flag that is written through an
 * abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class InfoCardBinding extends androidx.databinding.ViewDataBinding {
   /**
    * Primitive, so false until set. No getter exists, so callers read the field directly.
    */
   public boolean mChecked;
   public final TextView titleText;
   public final TextView valueText;
   public final CardView cardContainer;

   public InfoCardBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView valueText, CardView cardContainer) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.valueText = valueText;
      this.cardContainer = cardContainer;
   }

   public abstract void setChecked(boolean checked);
}
