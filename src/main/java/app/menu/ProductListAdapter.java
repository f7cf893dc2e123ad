/*
 * RecyclerView adapter for a category's product tiles, optionally followed by one disclaimer row.
 * The constructor decides from the category id and the country whether the disclaimer shows.
 * getItemCount and getItemViewType then add the disclaimer as the last position, and the create
 * and bind callbacks pick the holder by that type. Each product holder binds the summary and loads
 * a resized image whose URL depends on whether the list comes from an upsell. For in-stock
 * products it enables taps and may show a badge, styled from stored badge configuration or from
 * fixed fallback colors.
 */
package app.menu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProductBadgeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.Badges;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.List;

import androidx.databinding.DataBindingUtil;

import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.ProductTileType;
import app.util.StringUtils;

import app.databinding.ProductSummaryBinding2;
import app.databinding.TextBindingBase;

/**
 * Product list adapter.
 */

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<LocationMenuMasterProductSummaryDefinition> products;
    public final ProductClickListener listener;
    public final String menuTitle;
    public final Storage storage;
    public static String country;
    /**
     * Supplies the category ids that trigger the disclaimer, read with getInt under the keys
     * "freshFit" and "freshFitKids"; a missing key reads as 0.
     */
    public final Bundle config;
    public final boolean showDisclaimer;
    public final boolean isUnitedStates;
    public boolean fromUpsell = false;
    public String menuItemTrackingLabel;

    public ProductListAdapter(Bundle config, List<LocationMenuMasterProductSummaryDefinition> products,
                       int categoryId,
                       String menuTitle,
                       String country,
                       Storage storage,
                       ProductClickListener listener,
                       boolean fromUpsell,
                       String menuItemTrackingLabel) {
        this.config = config;
        this.products = products;
        this.listener = listener;
        this.menuTitle = menuTitle;
        this.storage = storage;
        this.country = country;
        this.menuItemTrackingLabel = menuItemTrackingLabel;

        // country must be non-null; the match ignores case, so both "us" and "US" count.
        this.isUnitedStates = country.equalsIgnoreCase("US");
        // Example: if categoryId equals the freshFit id, the disclaimer shows in any country; if
        // it equals the freshFitKids id, it shows only when isUnitedStates is true.
        this.showDisclaimer = categoryId == config.getInt("freshFit")
                || (isUnitedStates && categoryId == config.getInt("freshFitKids"));
        this.fromUpsell = fromUpsell;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Disclaimer rows have no per-item data; every other row binds products.get(position),
        // which lines up because the disclaimer is only ever the last position.
        if (!(viewHolder instanceof ProductViewHolder)) {
            DisclaimerViewHolder holder = (DisclaimerViewHolder) viewHolder;
            holder.bind();
        } else {
            ((ProductViewHolder) viewHolder).bind(products.get(position),
                    listener,
                    menuTitle,
                    storage,
                    fromUpsell,
                    menuItemTrackingLabel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int position) {
        // The int received here is the view type from getItemViewType despite its name: 0 gives
        // the disclaimer layout, and 1 or any other value gives a product tile.
        switch (position) {
            case 0:
              return new DisclaimerViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.product_disclaimer, parent, false));
            case 1:
              return ProductViewHolder.create(parent, R.layout.list_item_product_class);
        }
      return ProductViewHolder.create(parent, R.layout.list_item_product_class);
    }

    @Override
    public int getItemCount() {
        // Example: with 5 products and the disclaimer on, the count is 6 and position 5 is the
        // disclaimer.
        if (showDisclaimer) {
            return products.size() + 1;
        }
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is type 0, and only when the disclaimer is on; without it, every
        // position including the last is a product.
        if (position == this.getItemCount() - 1 && showDisclaimer) {
            return 0;
        }
        return 1;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        public final ProductSummaryBinding2 binding;
        public final Context context;

        public ProductViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            context = view.getContext();
        }

        public static ProductViewHolder create(ViewGroup parent, int viewType) {
            return new ProductViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }

        public void bind(final LocationMenuMasterProductSummaryDefinition product,
                         final ProductClickListener listener,
                         final String menuTitle,
                         final Storage storage,
                         final boolean fromUpsell,
                         final String menuItemTrackingLabel) {
            binding.setProductSummary(product);
            // The title's spoken label is the cleaned translated name with the button string
            // appended.
            binding.mTitle.setContentDescription(StringUtils.cleanForFrenchCanada(product.getTranslatedName()) + context.getString(R.string.button));
            binding.setShowDetails(product.isInStock());
            binding.setStorage(storage);

            final ImageUrlHelper.Companion imageUrlHelper = ImageUrlHelper.Companion;

            // UPSELL tiles are used only when the list comes from an upsell and the product sits
            // in a nested category; every other case uses SUBMENU_TILE.
            final ProductTileType productTileType = fromUpsell && product.isFromNestedCategory()
                    ? ProductTileType.UPSELL : ProductTileType.SUBMENU_TILE;

            // The URL is built from the tile type, storage, the tracking label, the product's
            // translations, the media channel id from storage and two base URLs read from string
            // resources.
            ImageLoader.loadImageResized(binding.mStartImage.getContext(),
                    imageUrlHelper.getTranslatedImageUrl(
                            productTileType,
                            storage,
                            menuItemTrackingLabel,
                            product.translations,
                            CartUtils.getMediaChannelId(storage),
                            itemView.getContext().getString(R.string.ampImageBaseUrl),
                            itemView.getContext().getString(R.string.imageBaseUrl)),
                    R.drawable.placeholder_ingredient_card_image,
                    binding.mStartImage,
                    true);

            // Reset before badge handling so a recycled holder does not keep the previous
            // product's badge; only a badge that is actually applied sets it back to true.
            binding.setInStock(false);

            if (product.isInStock()) {
                binding.mInfoLayout.setEnabled(true);
                binding.mInfoLayout.setContentDescription(AccessibilityUtils.removeTrademarks(product.getTranslatedName().toLowerCase()));
                // The click listener is set only on this in-stock branch, and a tap goes straight
                // to the listener with this product.
                binding.setClickListener(view ->
                        notifyProductClicked(listener, product, view));

                // Only the first translation is consulted for a badge; a null or empty translation
                // list means no badge.
                if (product.translations != null && !product.translations.isEmpty()) {
                    Badges badge = product.translations.get(0).getBadgeToShow();
                    if (badge != null) {
                        // Configured styles are keyed by the badge's media type id as a string,
                        // e.g. id 7 looks up key "7"; a missing config or style map falls back to
                        // applyBadge.
                        if (storage.getProductBadgeConfig() != null && storage.getProductBadgeConfig().getStyleAttributes() != null) {
                            ProductBadgeConfiguration.StyleAttributes attributes = storage
                                    .getProductBadgeConfig().getStyleAttributes().get(String.valueOf(badge.getMediaTypeId()));

                            // Both colors must be non-empty; a missing style entry or an empty
                            // color also falls back to applyBadge.
                            if (attributes != null && !StringUtils.isNullOrEmpty(attributes.getTextColor()) && !StringUtils.isNullOrEmpty(attributes.getBackgroundColor())) {
                                // Color.parseColor throws IllegalArgumentException for a string it
                                // cannot parse, which also falls back to applyBadge; an empty
                                // description here shows no badge.
                                try {
                                    if (!StringUtils.isNullOrEmpty(badge.getDescription())) {
                                        binding.mSubtitle.setBackgroundColor(Color.parseColor(attributes.getBackgroundColor()));
                                        binding.mSubtitle.setTextColor(Color.parseColor(attributes.getTextColor()));
                                        binding.setProductName(badge.getDescription());
                                        binding.setInStock(true);
                                    }
                                } catch (IllegalArgumentException illegalArgumentException) {
                                    applyBadge(badge);
                                }
                            } else {
                                applyBadge(badge);
                            }
                        } else {
                            applyBadge(badge);
                        }
                    }
                }
            } else {
                // Out-of-stock tiles get no click listener on this branch and are disabled, and
                // their spoken label starts with the out-of-stock string before the lower-cased
                // name.
                binding.mInfoLayout.setClickable(false);
                binding.mInfoLayout.setEnabled(false);
                binding.mInfoLayout.setContentDescription(context.getResources().getString(R.string.menu_out_of_stock_accesseblity)
                        + AccessibilityUtils.removeTrademarks(product.getTranslatedName().toLowerCase()));
            }
            // Flushes the bindings now so the recycled row shows this product before layout.
            binding.executePendingBindings();
        }

        // Fallback badge colors by media type id
        public void applyBadge(Badges badges) {
            // Only media type ids 63 and 64 have fallback colors, and each also needs a non-empty
            // description; any other id leaves the tile without a badge.
            if (badges.getMediaTypeId() == 63) {
                if (!StringUtils.isNullOrEmpty(badges.getDescription())) {
                    binding.mSubtitle.setBackgroundColor(Color.parseColor("#F2B700"));
                    binding.mSubtitle.setTextColor(Color.parseColor("#000000"));
                    binding.setProductName(badges.getDescription());
                    binding.setInStock(true);
                }
            } else if (badges.getMediaTypeId() == 64) {
                if (!StringUtils.isNullOrEmpty(badges.getDescription())) {
                    binding.mSubtitle.setBackgroundColor(Color.parseColor("#008938"));
                    binding.mSubtitle.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.setProductName(badges.getDescription());
                    binding.setInStock(true);
                }
            }
        }

        public static void notifyProductClicked(final ProductClickListener listener,
                                                 final LocationMenuMasterProductSummaryDefinition product,
                                                 final View view) {
            listener.onProductClick(product);
        }
    }

    /**
     * Non-static inner class, so it can only be created through an adapter instance, as
     * onCreateViewHolder does.
     */
    public class DisclaimerViewHolder extends RecyclerView.ViewHolder {

        public final TextBindingBase binding;

        public DisclaimerViewHolder(final View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        /**
         * The disclaimer layout has no per-row data, so binding only flushes pending bindings.
         */
        public void bind() {
            binding.executePendingBindings();
        }
    }

    public interface ProductClickListener {
        /**
         * Product click.
         *
         * @param product the product
         */
        void onProductClick(final LocationMenuMasterProductSummaryDefinition product);
    }
}
