/*
 * Declares an abstract base for a list-row binding: final references to the row's views, fixed
 * once by the constructor, plus public fields for the layout's variables and abstract setters that
 * a concrete binding fills in. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and then only stores each view argument, so a subclass must pass
 * the views in the exact parameter order shown. No method here reads the variable fields or
 * touches a view, so whether a setter changes the screen depends wholly on the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the CartItemRowBinding binding: its views and variables.
 */
public abstract class OrderItemBinding extends ViewDataBinding {

    /**
     * Typed as the included layout's binding rather than a View, so the views inside that include
     * are reached through this object.
     */
    public final app.databinding.QuantityPickerBinding2 quantityPicker;
    public final android.widget.TextView actionText;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout extralayout;
    public final android.widget.ImageView imageView2;
    public final android.widget.TextView nameText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView quantityText;
    public final android.widget.TextView descriptionText;
    public final android.widget.RelativeLayout itemTitleLayout;
    public final android.widget.ImageView ivMiamApplied;
    public final android.widget.TextView priceText;
    public final android.widget.RelativeLayout makeItAMealLayout;
    public final android.widget.ImageView makeItAMealRemove;
    public final android.widget.RelativeLayout optionsLayout;
    public final android.widget.RelativeLayout rlMiam;
    public final android.widget.TextView titleText;
    public final android.widget.TextView codeText;
    public final android.widget.TextView totalText;
    public final android.widget.TextView taxText;
    public final android.widget.TextView boldText;
    public final android.widget.TextView noteText;
    /**
     * Variable fields are plain public fields that start at Java defaults (null or false); nothing
     * in this class assigns them, and some, such as quantity and isLoading, have no setter
     * declared here.
     */
    public java.lang.String quantity;
    public java.lang.String storeName;
    public com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem cartItem;
    public boolean isLoading;
    public boolean isExpanded;
    public boolean isAvailable;
    public java.lang.String description;
    public boolean isSelected;
    public com.gallavex.mobile.subwayapp03.model.storage.Storage storage;
    public java.lang.String label;
    public java.lang.String caption;
    public java.lang.String heading;
    public java.lang.String hint;
    public boolean isEditable;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed local
     * fields with it; each view argument is stored into the field of the same name, so swapping
     * two arguments of the same type would bind the wrong view without any error.
     */
    public OrderItemBinding(Object bindingComponent, View root, int localFieldCount,
            app.databinding.QuantityPickerBinding2 quantityPicker,
            android.widget.TextView actionText,
            android.widget.RelativeLayout contentLayout,
            android.widget.ImageView iconImage,
            android.widget.LinearLayout extralayout,
            android.widget.ImageView imageView2,
            android.widget.TextView nameText,
            android.widget.TextView subtitleText,
            android.widget.TextView quantityText,
            android.widget.TextView descriptionText,
            android.widget.RelativeLayout itemTitleLayout,
            android.widget.ImageView ivMiamApplied,
            android.widget.TextView priceText,
            android.widget.RelativeLayout makeItAMealLayout,
            android.widget.ImageView makeItAMealRemove,
            android.widget.RelativeLayout optionsLayout,
            android.widget.RelativeLayout rlMiam,
            android.widget.TextView titleText,
            android.widget.TextView codeText,
            android.widget.TextView totalText,
            android.widget.TextView taxText,
            android.widget.TextView boldText,
            android.widget.TextView noteText) {
        super(bindingComponent, root, localFieldCount);
        this.quantityPicker = quantityPicker;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.extralayout = extralayout;
        this.imageView2 = imageView2;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.quantityText = quantityText;
        this.descriptionText = descriptionText;
        this.itemTitleLayout = itemTitleLayout;
        this.ivMiamApplied = ivMiamApplied;
        this.priceText = priceText;
        this.makeItAMealLayout = makeItAMealLayout;
        this.makeItAMealRemove = makeItAMealRemove;
        this.optionsLayout = optionsLayout;
        this.rlMiam = rlMiam;
        this.titleText = titleText;
        this.codeText = codeText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.boldText = boldText;
        this.noteText = noteText;
    }

    /**
     * Each abstract setter receives one layout variable; the concrete binding decides whether it
     * only stores the value, schedules a rebind or writes to a view directly.
     */
    public abstract void setTitle(java.lang.String Title);

    public abstract void setPrice(java.lang.String Price);

    public abstract void setCartItem(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem CartItem);

    public abstract void setEditable(boolean Editable);

    public abstract void setSelected(boolean Selected);

    public abstract void setExpanded(boolean Expanded);

    public abstract void setDescription(java.lang.String Description);

    public abstract void setAvailable(boolean Available);

    public abstract void setStorage(com.gallavex.mobile.subwayapp03.model.storage.Storage Storage);

    public abstract void setLabel(java.lang.String Label);

    public abstract void setCaption(java.lang.String Caption);

    public abstract void setHeading(java.lang.String Heading);

    public abstract void setHint(java.lang.String Hint);

    public abstract void setStoreName(String storeName);

    /**
     * imageUrl, note and subtitle are declared next to their setters instead of with the other
     * variables, but are likewise public and start as null.
     */
    public String imageUrl;

    public abstract void setImageUrl(String imageUrl);

    public String note;

    public abstract void setNote(String note);

    public String subtitle;

    public abstract void setSubtitle(String subtitle);
}
