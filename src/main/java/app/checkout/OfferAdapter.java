/*
 * Shows offers as cards, in one of four layouts per row. When bogoOnly is true, rows use the
 * DealViewHolder and BogoViewHolder layouts; when false, the unapplied layouts. Within each pair,
 * the layout depends on whether the offer matches the BOGO description string. Every holder puts
 * the Offer into its binding. A tap on its image sends onOfferSelected, and a tap on its title
 * sends onLinkSelected to the OfferListener. getErrorDescription lets the caller look up an
 * offer's error text by id.
 */
package app.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;

import java.util.List;

import app.databinding.BaseOfferBinding;
import app.databinding.BaseOfferBinding2;
import app.databinding.OfferBinding2;
import app.databinding.OfferCardBinding2;
import app.util.CartUtils;
import app.util.StringUtils;

/**
 * RecyclerView adapter for Offer cards
 */

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
    /**
     * Indexed directly by adapter position; its size is the row count.
     */
    public List<Offer> offers;
    /**
     * Chooses the layout family in getItemViewType. When true, getErrorDescription always returns
     * "".
     */
    public boolean bogoOnly;
    public OfferListener offerListener;
    /**
     * Used to read the BOGO description string that isBOGO compares each offer against.
     */
    public final Context context;



    public OfferAdapter(Context context,List<Offer> offers, boolean bogoOnly, OfferListener offerListener) {
        this.offers = offers;
        this.bogoOnly = bogoOnly;
        this.offerListener = offerListener;
        this.context = context;
    }


    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cases match the values from getItemViewType: 0 deal, 1 unapplied, 2 BOGO, 3
        // unapplied BOGO.
        switch (viewType) {
            case 0:
                return new DealViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_checkout_deal, parent, false));
            case 1:
                return new UnappliedViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_checkout_deal_unapplied, parent, false));
            case 2:
                return new BogoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_checkout_deal_bogo, parent, false));
            case 3:
                return new UnappliedBogoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_checkout_deal_unapplied_bogo, parent, false));
        }
        // Any other view type falls back to the deal layout; getItemViewType here returns only 0
        // to 3.
        return new DealViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_checkout_deal, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Worked out again on each call from the offer and the resource string; it is not cached.
        boolean isBogo = offers.get(position).isBOGO(context.getString(R.string.api_value_bogo_offer_desc));
        if (bogoOnly) {
            return isBogo ? 2 : 0;
        }
        // Example: bogoOnly false and a BOGO offer gives 3, so the row uses
        // UnappliedBogoViewHolder. A non-BOGO offer gives 1.
        return isBogo ? 3 : 1;
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        holder.bind(offers.get(position), offerListener);
    }


    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Scans every offer and compares offerId case-insensitively. When several match, the last
     * one's text wins. The result is "" when none match or when bogoOnly is true.
     */
    public String getErrorDescription(String offerId){
        String error = "",description;
        if(!bogoOnly) {
            for (int i = 0; i < offers.size(); i++) {
                if (offers.get(i).offerId.equalsIgnoreCase(offerId)) {
                    description = offers.get(i).getErrorDescriptionText();
                    error = description;
                }
            }
        }
        return error;
    }

    /**
     * ViewHolder for Deal cards
     */
    public abstract class OfferViewHolder extends RecyclerView.ViewHolder {

        public OfferViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each implementation attaches new click listeners on every call, so a recycled row acts
         * on the offer it now shows.
         */
        public abstract void bind(Offer offer, OfferListener offerListener);
    }

    /**
     * {@link OfferViewHolder} for Deals that have not been applied to the Cart
     */
    public class UnappliedViewHolder extends OfferViewHolder {
        public BaseOfferBinding2 binding;

        public UnappliedViewHolder(View itemView) {
            super(itemView);
            binding = (BaseOfferBinding2) DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(Offer model, OfferListener listener) {
            binding.setOffer(model);
            binding.image.setOnClickListener(v -> onOfferClicked(listener, model, v));
            binding.title.setOnClickListener(v -> onUriClicked(model, listener, v));
        }

        /**
         * Sends the link only when the offer has an id; the URI is passed as it is, null or not.
         */
        public static void onUriClicked(Offer model, OfferListener listener, View v) {
            if (model.offerId != null) {
                listener.onLinkSelected(model.offerId, model.offerUri);
            }
        }

        public static void onOfferClicked(OfferListener listener, Offer model, View v) {
            listener.onOfferSelected(model);
        }
    }
    /**
     * {@link OfferViewHolder} for Buy One Get One Deals that have not been applied to the Cart
     */
    public class UnappliedBogoViewHolder extends OfferViewHolder {
        public OfferBinding2 binding;

        public UnappliedBogoViewHolder(View itemView) {
            super(itemView);
            binding = (OfferBinding2) DataBindingUtil.bind(itemView);


        }

        @Override
        public void bind(Offer offer, OfferListener offerListener) {
            binding.setOffer(offer);
            binding.image.setOnClickListener(v -> onOfferClicked(offerListener, offer, v));
            binding.title.setOnClickListener(v -> onUriClicked(offer, offerListener, v));
        }

        /**
         * Same rule as the other holders: a link is sent only for an offer with an id.
         */
        public static void onUriClicked(Offer model, OfferListener listener, View v) {
            if (model.offerId != null) {
                listener.onLinkSelected(model.offerId, model.offerUri);
            }
        }

        public static void onOfferClicked(OfferListener listener, Offer model, View v) {
            listener.onOfferSelected(model);
        }
    }

    /**
     * {@link OfferViewHolder} for Buy One Get One Deals that have been applied to the Cart
     */
    public class BogoViewHolder extends OfferViewHolder {
        /**
         * The BOGO layout's binding calls its image thumbnail and its title titleText, unlike the
         * other three layouts.
         */
        public BaseOfferBinding binding;

        public BogoViewHolder(View itemView) {
            super(itemView);
            binding = (BaseOfferBinding) DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(Offer model, OfferListener listener) {
            binding.setOffer(model);
            binding.thumbnail.setOnClickListener(v -> onOfferClicked(listener, model, v));
            binding.titleText.setOnClickListener(v -> onUriClicked(model, listener, v));
        }

        public static void onUriClicked(Offer model, OfferListener listener, View v) {
            if (model.offerId != null) {
                listener.onLinkSelected(model.offerId, model.offerUri);
            }
        }

        public static void onOfferClicked(OfferListener listener, Offer model, View v) {
            listener.onOfferSelected(model);
        }
    }

    /**
     * {@link OfferViewHolder} for Deals that have been applied to the cart
     */
    public class DealViewHolder extends OfferViewHolder {

        public OfferCardBinding2 binding;

        public DealViewHolder(View itemView) {
            super(itemView);
            binding =  (OfferCardBinding2) DataBindingUtil.bind(itemView);

        }

        @Override
        public void bind(Offer offer, OfferListener offerListener) {
            binding.setOffer(offer);
            // The subtitle shows only when the offer is non-null, has a non-empty expiry date, and
            // CartUtils.isRewardExpired says that date has not passed. In every other case it is
            // hidden.
            if (offer != null && !StringUtils.isNullOrEmpty(offer.getDealExpireDate())) {
                if (!CartUtils.isRewardExpired(offer.getDealExpireDate())) {
                    binding.subtitle.setVisibility(View.VISIBLE);
                } else {
                    binding.subtitle.setVisibility(View.GONE);
                }
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }
            binding.icon.setOnClickListener(v -> onOfferClicked(offerListener, offer, v));
            binding.title.setOnClickListener(v -> onUriClicked(offer, offerListener, v));
        }

        /**
         * Same rule as the other holders: a link is sent only for an offer with an id.
         */
        public static void onUriClicked(Offer model, OfferListener listener, View v) {
            if (model.offerId != null) {
                listener.onLinkSelected(model.offerId, model.offerUri);
            }
        }

        public static void onOfferClicked(OfferListener listener, Offer model, View v) {
            listener.onOfferSelected(model);
        }
    }


    /**
     * onOfferSelected comes from a tap on a card's image, onLinkSelected from a tap on its title,
     * with the offer's id and URI.
     */
    public interface OfferListener {
        void onOfferSelected(Offer offer);
        void onLinkSelected(String id, String url);
    }
}
