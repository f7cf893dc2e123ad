/*
 * Gives callers direct typed references to the five views of a banner layout, so they can use them
 * without looking views up by id. It declares no bound variables and no setters, so its only work
 * is passing the component, root and field count to the ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BannerBinding extends androidx.databinding.ViewDataBinding {
   public final RelativeLayout rootLayout;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ImageView iconImage;
   public final TextView actionText;

   /**
    * All five arguments are stored as final fields and never replaced. Swapping two TextView
    * arguments would still compile but would bind the wrong view.
    */
   public BannerBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, TextView titleText, TextView subtitleText, ImageView iconImage, TextView actionText) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
      this.actionText = actionText;
   }
}
