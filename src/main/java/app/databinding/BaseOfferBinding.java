/*
 * Abstract binding base for one offer item: final references to a card, a thumbnail, a badge image
 * and title and description texts, plus an Offer variable that subclasses set through setOffer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import androidx.databinding.ViewDataBinding;

public abstract class BaseOfferBinding extends ViewDataBinding {

    public Offer offer;
    public final ImageView thumbnail, badgeImage;
    public final TextView titleText, descriptionText;
    public final CardView offerCard;

    /**
     * The two ImageViews differ only by position: the first becomes thumbnail, and the one after
     * the title TextView becomes badgeImage.
     */
    public BaseOfferBinding(Object bindingComponent, View view, int localFieldCount, ImageView thumbnailImageView,
        TextView titleTextView, ImageView badgeImageView, CardView cardView,
        TextView descriptionTextView) {
        super(bindingComponent, view, localFieldCount);
        thumbnail = thumbnailImageView;
        titleText = titleTextView;
        badgeImage = badgeImageView;
        offerCard = cardView;
        descriptionText = descriptionTextView;
    }

    public abstract void setOffer(Offer offer);
}
