/*
 * Binds a detail screen built around a CustomScrollView, with a background image, overlay, text
 * views, layout sections, an action button and a nested SeekBarBinding2. Two address strings are
 * written through abstract setters that a subclass implements. The constructor stores each view
 * reference once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.utils.CustomScrollView;

public abstract class ScrollableDetailBinding extends androidx.databinding.ViewDataBinding {
   public final TextView titleText;
   public final ImageView backgroundImage;
   public final View overlay;
   public final RelativeLayout contentLayout;
   public final TextView descriptionText;
   /**
    * A nested binding for an included layout rather than a plain View.
    */
   public final SeekBarBinding2 footerSection;
   public final RelativeLayout mapLayout;
   public final Button actionButton;
   public final RelativeLayout bottomLayout;
   public final RelativeLayout topLayout;
   /**
    * Declared as the custom scroll view type, so a standard ScrollView cannot be passed here.
    */
   public final CustomScrollView scrollView;
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;
   /**
    * Both strings stay null until their setters or a direct assignment set them.
    */
   public String cityLine;
   public String addressLine;

   public ScrollableDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView backgroundImage, View overlay, RelativeLayout contentLayout, TextView descriptionText, SeekBarBinding2 footerSection, RelativeLayout mapLayout, Button actionButton, RelativeLayout bottomLayout, RelativeLayout topLayout, CustomScrollView scrollView, TextView firstText, TextView secondText, TextView thirdText) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.backgroundImage = backgroundImage;
      this.overlay = overlay;
      this.contentLayout = contentLayout;
      this.descriptionText = descriptionText;
      this.footerSection = footerSection;
      this.mapLayout = mapLayout;
      this.actionButton = actionButton;
      this.bottomLayout = bottomLayout;
      this.topLayout = topLayout;
      this.scrollView = scrollView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }

   /**
    * Abstract, so how the address line is shown is decided by the implementing subclass.
    */
   public abstract void setAddressLine(String addressLine);

   public abstract void setCityLine(String cityLine);
}
