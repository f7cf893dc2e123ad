/*
 * Binds a single payment method row to a PaymentMethod model. It stores final references to its
 * card, text, checkbox, switch and button views, plus a few variables. Abstract setters,
 * implemented by a subclass, take the model, position and flags. isSelected reads the public
 * selected field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

public abstract class PaymentMethodItemBinding2 extends androidx.databinding.ViewDataBinding {
   /**
    * Null until setPaymentMethod or a direct assignment sets it.
    */
   public PaymentMethod paymentMethod;
   public boolean selected;
   /**
    * Primitive int, so 0 before setPosition is called.
    */
   public int position;
   /**
    * These are boxed Booleans, so their values can be true, false or null, and null is what they
    * hold before being set.
    */
   public Boolean defaultMethod;
   public Boolean expired;
   public final CardView cardContainer;
   public final View divider;
   public final TextView nameText;
   public final TextView numberText;
   public final TextView expiryText;
   public final TextView brandText;
   public final ImageView brandIcon;
   public final TextView balanceText;
   public final CardView selectionCard;
   public final CheckBox selectCheckBox;
   public final LinearLayout detailsLayout;
   public final Switch autoPaySwitch;
   public final LinearLayout switchRow;
   public final Button removeButton;
   public final Button editButton;
   public final TextView statusText;
   public final Button setDefaultButton;
   public final LinearLayout footerLayout;
   public final TextView hintText;

   /**
    * Twenty view arguments, including four TextViews in a row and three Buttons. Misordering any
    * same-type pair compiles but binds the wrong view.
    */
   public PaymentMethodItemBinding2(Object bindingComponent, View root, int localFieldCount, CardView cardContainer, View divider, TextView nameText, TextView numberText, TextView expiryText, TextView brandText, ImageView brandIcon, TextView balanceText, CardView selectionCard, CheckBox selectCheckBox, LinearLayout detailsLayout, Switch autoPaySwitch, LinearLayout switchRow, Button removeButton, Button editButton, TextView statusText, Button setDefaultButton, LinearLayout footerLayout, TextView hintText) {
      super(bindingComponent, root, localFieldCount);
      this.cardContainer = cardContainer;
      this.divider = divider;
      this.nameText = nameText;
      this.numberText = numberText;
      this.expiryText = expiryText;
      this.brandText = brandText;
      this.brandIcon = brandIcon;
      this.balanceText = balanceText;
      this.selectionCard = selectionCard;
      this.selectCheckBox = selectCheckBox;
      this.detailsLayout = detailsLayout;
      this.autoPaySwitch = autoPaySwitch;
      this.switchRow = switchRow;
      this.removeButton = removeButton;
      this.editButton = editButton;
      this.statusText = statusText;
      this.setDefaultButton = setDefaultButton;
      this.footerLayout = footerLayout;
      this.hintText = hintText;
   }

   /**
    * The setter is named setDefault, but the field it corresponds to is defaultMethod. Searching
    * for setDefaultMethod will not find it.
    */
   public abstract void setDefault(Boolean defaultMethod);

   public abstract void setExpired(Boolean expired);

   /**
    * No autoPay field is declared in this class. Any stored state lives in the subclass that
    * implements this.
    */
   public abstract void setAutoPay(boolean autoPay);

   public abstract void setPaymentMethod(PaymentMethod paymentMethod);

   public abstract void setPosition(int position);

   /**
    * Returns the public selected field directly. No setter for it is declared here, so only a
    * direct assignment or the subclass changes it.
    */
   public boolean isSelected() {
      return this.selected;
   }
}
