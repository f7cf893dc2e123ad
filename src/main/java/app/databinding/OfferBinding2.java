/*
 * Abstract binding base for an offer card. The constructor stores two image views, two text views
 * and the card view passed in by a subclass, and subclasses must implement setOffer, the entry
 * point for supplying an Offer.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;

public abstract class OfferBinding2 extends ViewDataBinding {

    /**
     * Public and never assigned in this class, and nothing here reads it.
     */
    public Offer offer;

    public OfferBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView title
        , android.widget.ImageView icon
        , androidx.cardview.widget.CardView card
        , android.widget.TextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.icon = icon;
        this.card = card;
        this.subtitle = subtitle;
    }

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final androidx.cardview.widget.CardView card;

    @NonNull
    public final android.widget.TextView subtitle;

    /**
     * The annotation permits null, so implementations must accept a missing offer.
     */
    public abstract void setOffer(@Nullable Offer offer);

}
