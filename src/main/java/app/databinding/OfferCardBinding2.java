/*
 * Abstract data-binding base for an offer card. The constructor hands the root to ViewDataBinding
 * and keeps final references to two image views, two text views and the card. A subclass
 * implements setOffer to take an Offer and apply it to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;

public abstract class OfferCardBinding2 extends ViewDataBinding  {

    // views
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    public final android.widget.ImageView image2;
    public final androidx.cardview.widget.CardView card;
    public final android.widget.TextView subtitle;
    // variables
    public Offer Offer;

    /**
     * Two ImageView and two TextView parameters share types, so swapping icon with image2 or title
     * with subtitle in a subclass call compiles but binds the wrong views.
     */
    public OfferCardBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.widget.ImageView image2
        , androidx.cardview.widget.CardView card
        , android.widget.TextView subtitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.image2 = image2;
        this.card = card;
        this.subtitle = subtitle;
    }
    /**
     * Abstract, so the concrete binding decides how the given Offer is kept in the Offer field and
     * applied to the card views.
     */
    public abstract void setOffer(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer Offer);
}
