/*
 * Binds a store information block of title, icon, hours, phone and directions rows, distance text
 * and a divider. The store name and address are written through two abstract setters that a
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class StoreInfoBinding2 extends androidx.databinding.ViewDataBinding {
   /**
    * Null until set, since no initial value is given.
    */
   public String storeName;
   public String storeAddress;
   public final TextView titleText;
   public final ImageView iconImage;
   public final RelativeLayout headerRow;
   public final TextView hoursText;
   public final RelativeLayout phoneRow;
   public final RelativeLayout directionsRow;
   public final TextView distanceText;
   public final View divider;

   /**
    * The two RelativeLayout rows are adjacent arguments. Swapping them compiles but binds phone
    * and directions the wrong way round.
    */
   public StoreInfoBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconImage, RelativeLayout headerRow, TextView hoursText, RelativeLayout phoneRow, RelativeLayout directionsRow, TextView distanceText, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.headerRow = headerRow;
      this.hoursText = hoursText;
      this.phoneRow = phoneRow;
      this.directionsRow = directionsRow;
      this.distanceText = distanceText;
      this.divider = divider;
   }

   /**
    * Abstract, so how the name reaches the views is decided by the implementing subclass.
    */
   public abstract void setStoreName(String storeName);

   public abstract void setStoreAddress(String storeAddress);
}
