/*
 * Abstract binding base for a promo card holding its title text, card, image, badge and layout
 * views, with title and subtitle variables written by a subclass's setters.
 */
package app.databinding;

import android.view.View;

public abstract class PromoCardBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.cardview.widget.CardView mCard;
    public final android.widget.ImageView mImage;
    public final android.widget.RelativeLayout mLayout;
    public final android.widget.TextView mBadge;
    public final android.widget.TextView mTitleView;
    // variables
    public String mSubtitle;
    public String mTitle;

    public PromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.cardview.widget.CardView card
        , android.widget.ImageView image
        , android.widget.TextView badge
        , android.widget.RelativeLayout layout
        ) {
        // Views are passed in parameter order, which differs from the field declaration order; a
        // subclass must match the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleView = titleView;
        this.mCard = card;
        this.mImage = image;
        this.mBadge = badge;
        this.mLayout = layout;
    }
    public abstract void setSubtitle(String Subtitle);
    public abstract void setTitle(String Title);
}
