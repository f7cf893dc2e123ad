/*
 * Abstract binding base holding a badge and an icon image view plus four variable fields; a
 * concrete subclass implements the four setters and decides how those fields reach the views.
 */
package app.databinding;

import android.view.View;

public abstract class ModifierOptionBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView mBadge;
    public final android.widget.ImageView mIcon;
    // variables
    public String mDescription;
    public String mTitle;
    public String mSubtitle;
    public com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions mModifierOptions;

    public ModifierOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView badge
        , android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBadge = badge;
        this.mIcon = icon;
    }
    public abstract void setDescription(String Description);
    public abstract void setTitle(String Title);
    public abstract void setModifierOptions(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions ModifierOptions);
    public abstract void setSubtitle(String Subtitle);
}
