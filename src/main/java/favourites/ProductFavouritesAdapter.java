/*
 * Shows favourite products as RecyclerView tiles and reports taps to a ProductFavouritesListener,
 * optionally as an endless carousel. Unlike the simpler favourites adapter, an empty list still
 * binds one tile in a disabled state whose add button starts a new order and sends an analytics
 * event. When master products are enabled, each bind refreshes a static list of master products
 * from the product details response. A tile tap then searches that list for the master product
 * that contains the tapped item, and passes the found id to the listener. The page name,
 * master-product flag and list, and analytics manager are static fields, so all instances share
 * them.
 */
package favourites;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.util.CartUtils;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.ProductTileType;

import app.databinding.FavoriteItemBinding2;

/**
 * {@link RecyclerView.Adapter} for displaying favorite products
 */



public class ProductFavouritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean enabled;
    public String title;
    public FreshFavoriteItem favorites;
    public String subtitle;
    public boolean infiniteScroll;
    public Storage storage;
    /**
     * This and the following static fields are assigned through the constructor, so each new
     * adapter replaces the values seen by every existing adapter and view holder.
     */
    public static String pageName;
    public static boolean useMasterProducts;
    public static ArrayList<MasterProductDetailsResponse> masterProducts = new ArrayList<>();
    public FreshProductDetailsResponse productDetails;
    public static AnalyticsManager analyticsManager;

    /**
     * Tile taps report the item together with the product details response and the master product
     * id found for it. onStartNewOrder is only reached from the empty-state tile.
     */
    public interface ProductFavouritesListener {
        void onRangeChanged(int newSize, int position);

        void onItemRemoved(FreshFavoriteItem.FavoriteItem item);

        void onItemUpdated(FreshFavoriteItem.FavoriteItem item, FreshProductDetailsResponse freshProductDetailsResponse, Integer saveMasterProductId, int newSize, int position);

        void onStartNewOrder();

        boolean isEditable();
    }


    public final ProductFavouritesListener listener;

    /**
     * Writes to the static fields through this, which changes them class-wide rather than per
     * instance.
     */
    public ProductFavouritesAdapter(boolean enabled, String title, String subtitle, FreshFavoriteItem favorites, FreshProductDetailsResponse productDetails, boolean infiniteScroll, boolean useMasterProducts, Storage storage, AnalyticsManager analyticsManager, String pageName, ProductFavouritesListener listener) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.favorites = favorites;
        this.productDetails = productDetails;
        this.infiniteScroll = infiniteScroll;
        this.useMasterProducts = useMasterProducts;
        this.storage = storage;
        this.analyticsManager = analyticsManager;
        this.pageName = pageName;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With more than two favourites the count is Integer.MAX_VALUE and positions are wrapped
        // in onBindViewHolder. For example, position 10 with 4 items binds item 2.
        if (infiniteScroll) {
            Log.d("checkinfinitscrooling", "true");
            if (favorites.getFilterFavItem().size() > 2)
                return Integer.MAX_VALUE;
            else {
                return favorites.getFilterFavItem().size();
            }
        } else {
            Log.d("checkinfinitscrooling", "false");
            // A missing or empty list reports one row, which is bound as the empty-state tile.
            return favorites == null || favorites.getFilterFavItem().isEmpty() ? 1 : favorites.getFilterFavItem().size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // For the empty tile the raw position is passed through, since there is no list size to
        // wrap by. bind only uses it on the non-empty path.
        if (favorites == null || favorites.getFilterFavItem() == null || favorites.getFilterFavItem().isEmpty()) {
            ((ProductFavouritesViewHolder) holder).bind(position, enabled, title, subtitle, favorites, productDetails, listener, storage);
        } else {
            ((ProductFavouritesViewHolder) holder).bind(position % favorites.getFilterFavItem().size(), enabled, title, subtitle, favorites, productDetails, listener, storage);
        }

    }

    /**
     * Returns the shared static list as a raw ArrayList. Its contents are whatever the last bind
     * with master products enabled stored there.
     */
    public static ArrayList getMasterProducts() {


        return masterProducts;
    }

    public static boolean isUseMasterProducts() {
        return useMasterProducts;
    }

    public static AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    /**
     * Replaces the shared reference outright instead of copying into the existing list.
     */
    public static void setMasterProducts(ArrayList freshMasterProducts) {
        masterProducts = freshMasterProducts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProductFavouritesViewHolder.create(parent);
    }


    /**
     * One favourite tile. It reads the shared master-product state through the adapter's static
     * accessors, which is why it can be a static nested class.
     */
    public static class ProductFavouritesViewHolder extends RecyclerView.ViewHolder {

        public HashMap<String, Boolean> checkedStates = new HashMap<>();
        public HashMap<String, HashMap<String, Boolean>> nestedCheckedStates = new HashMap<>();
        public HashMap<String, Boolean> expandedStates = new HashMap<>();
        public Context context;

        public FavoriteItemBinding2 binding;

        public ProductFavouritesViewHolder(View itemView) {
            super(itemView);
            binding = (FavoriteItemBinding2) DataBindingUtil.bind(itemView);
            this.context = itemView.getContext();
        }

        public static ProductFavouritesViewHolder create(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new ProductFavouritesViewHolder(
                    layoutInflater.inflate(R.layout.list_item_favourites, parent, false));
        }

        /**
         * favoriteResponse is the product details response shared by all tiles; it is forwarded to
         * the listener on taps and used as the source of master products.
         */
        public void bind(int position, boolean enabled, String title, String subTitle, FreshFavoriteItem favorites, FreshProductDetailsResponse favoriteResponse, ProductFavouritesListener listener, Storage storage) {
            binding.setShowHeart(enabled);
            binding.setItemPrice(subTitle);
            binding.setItemName(title);
            binding.setOutOfStock(listener.isEditable());

            // Empty-state tile: unchecked and disabled, with no image or favourite item bound.
            if (favorites == null || favorites.getFilterFavItem().isEmpty()) {

                binding.setCheckedState(false);
                binding.setDisabled(true);

                // Starts a new order through the listener first, then records the
                // start-online-order action with the static analytics manager.
                binding.mAddButton.setOnClickListener(v -> {
                    listener.onStartNewOrder();
                    getAnalyticsManager().track(new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .setTrackingLabel("account:favorite:start a new order")
                            .addPageName("account:favorites")
                            .addSection("account")
                            .addAnalyticsDataPoint("fwhtrk.event.startOnlineOrder", 1)
                            .setActionCTAName("start a new order")
                            .setActionCTAPageName("account"), 1);
                });
            } else {


                // position is in range here because the adapter wrapped it by the filtered list's
                // size.
                FreshFavoriteItem.FavoriteItem itemFav = favorites.getFilterFavItem().get(position);
                ImageLoader.loadImageResized(binding.mImage.getContext(),
                        ImageUrlHelper.Companion.getImageUrl(ProductTileType.FAVORITE, storage, itemFav.item.favimages, CartUtils.getMediaChannelId(storage),
                                itemView.getContext().getString(R.string.ampImageBaseUrl),
                                itemView.getContext().getString(R.string.imageBaseUrl)),
                        R.drawable.placeholder_ingredient_card_image, binding.mImage, true);
                binding.setCheckedState(true);
                binding.setFavoriteItem(itemFav);
                binding.mImageLayout.setContentDescription(binding.getFavoriteItem().name+" "+"Button");

                // Every bind rebuilds the shared master-product list from the response's map
                // values. Whichever tile was bound last therefore sets the list all tiles search
                // on tap.
                if (isUseMasterProducts()) {
                    ArrayList masterProducts = new ArrayList<>(favoriteResponse.masterProducts.values());
                    setMasterProducts(masterProducts);
                }

                binding.mImageLayout.setOnClickListener(v -> {
                    // The lookup runs at tap time against the current shared list, not the list as
                    // it was when this row was bound.
                    Integer saveMasterProductId = findMasterProductId(itemFav.item.productId, getMasterProducts());
                    int lastIndex = favorites.getFilterFavItem().size();
                    // lastIndex is the filtered list size at tap time, and the position is
                    // one-based. onItemUpdated is called before onRangeChanged.
                    listener.onItemUpdated(itemFav, favoriteResponse, saveMasterProductId, lastIndex, (position + 1));
                    listener.onRangeChanged(favorites.getFilterFavItem().size(), (position + 1));
                });

                binding.mImage.setOnClickListener(v -> {
                    Integer saveMasterProductId = findMasterProductId(itemFav.item.productId, getMasterProducts());
                    int lastIndex = favorites.getFilterFavItem().size();
                    listener.onItemUpdated(itemFav, favoriteResponse, saveMasterProductId, lastIndex, (position + 1));
                    listener.onRangeChanged(favorites.getFilterFavItem().size(), (position + 1));
                });

                // Removal is delegated to the listener; this adapter's list and count are not
                // touched here.
                binding.mBadgeImage.setOnClickListener(v -> {
                    listener.onItemRemoved(itemFav);
                });
            }
            // Flushes the binding immediately so a recycled tile does not show the previous item's
            // values.
            binding.executePendingBindings();

        }

        // Id of the master product that holds the given product, or 0 if none does
        public Integer findMasterProductId(String freshItemId, ArrayList<MasterProductDetailsResponse> masterProducts) {
            // Scans each master product's product map in iteration order and returns the first
            // match. An empty list, or no match at all, gives 0.
            for (MasterProductDetailsResponse details : masterProducts) {
                for (Map.Entry<String, MasterProductGroupItem> productEntry : details.products.entrySet()) {
                    MasterProductGroupItem products = productEntry.getValue();

                    // Matching ignores case. For example, if master product 12 contains a product
                    // with id "ABC" and freshItemId is "abc", the method returns 12. Appending ""
                    // turns a null id into the string "null".
                    if (products.id.equalsIgnoreCase(freshItemId + "")) {
                        return details.id;

                    }
                }

            }
            return 0;

        }

    }


}
