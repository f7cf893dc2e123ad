/*
 * Shows quick add-on cards in a RecyclerView, one card per QuickAddonData entry. A card shows
 * either the master product or its modifier option (image and name), a count taken from the
 * nutrition entry with id "2", and a price. A tap writes a quick-add-on name into Storage, passes
 * the first product to the OnAddonAddedListener and then sends an add-to-bag analytics event.
 * trackAddToBag reads that stored name back, so Storage carries state from the tap handler into
 * the tracking call.
 */
package app.checkout;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.ProductTileType;

import app.databinding.OrderCardItemBinding;

public class QuickAddonAdapter extends RecyclerView.Adapter<QuickAddonAdapter.QuickAddonViewHolder> {
    public List<QuickAddonData> addons;
    public OnAddonAddedListener listener;
    public Storage storage;
    public String channelCode;
    public String orderSource;
    public Activity activity;
    public AnalyticsManager analyticsManager;

    public QuickAddonAdapter(List<QuickAddonData> addons,
                             Storage storage,
                             String channelCode,
                             OnAddonAddedListener listener,
                             AnalyticsManager analyticsManager,
                             Activity activity,
                             String orderSource) {
        this.addons = addons;
        this.storage = storage;
        this.channelCode = channelCode;
        this.listener = listener;
        this.orderSource = orderSource;
        this.analyticsManager = analyticsManager;
        this.activity = activity;
    }

    @Override
    public QuickAddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_add_on_list_item, parent, false);
        // Storage, channelCode and listener are fixed per holder when it is created. The analytics
        // manager, activity and order source are passed in again on every bind.
        return new QuickAddonViewHolder(view, storage, channelCode, listener);
    }

    @Override
    public void onBindViewHolder(QuickAddonViewHolder holder, int position) {
        // The whole list is passed along so the tap handler can report the list size next to the
        // position.
        holder.bind(addons.get(position), addons, position, analyticsManager, activity, orderSource);
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }

    public static class QuickAddonViewHolder extends RecyclerView.ViewHolder {

        public final OrderCardItemBinding binding;
        public OnAddonAddedListener listener;
        public Storage storage;
        public String channelCode;

        public QuickAddonViewHolder(View itemView, Storage storage, String channelCode, OnAddonAddedListener listener) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.storage = storage;
            this.channelCode = channelCode;
            this.listener = listener;
        }

        public void bind(final QuickAddonData entry, List<QuickAddonData> addOns, int position, AnalyticsManager analyticsManager, Activity activity, String orderSource) {
            int count = 0;
            binding.setSubtitle(channelCode);
            // With no modifier option, the image and title come from the master product with the
            // CART_QUICK_ADDON tile type. Otherwise they come from the modifier option's order
            // translation with the nested tile type.
            if (entry.getModifierOption()==null) {

                String imageUrl = ImageUrlHelper.Companion.getTranslatedImageUrl(ProductTileType.CART_QUICK_ADDON,
                        storage, orderSource, entry.getMasterProductDetailsResponse().getTranslations(),
                        CartUtils.getMediaChannelId(storage), activity.getString(R.string.ampImageBaseUrl), channelCode);
                ImageLoader.loadImageResized(binding.iconView.getContext(), imageUrl, R.drawable.placeholder_ingredient_card_image, binding.iconView, true);

                binding.setTitle(entry.getMasterProductDetailsResponse().getTranslatedName());
            }else {
                String imageUrl = ImageUrlHelper.Companion.getTranslatedImageUrl(ProductTileType.CART_QUICK_ADDON_NESTED,
                        storage, orderSource, entry.getModifierOption().orderTranslation,
                        CartUtils.getMediaChannelId(storage), activity.getString(R.string.ampImageBaseUrl), channelCode);
                ImageLoader.loadImageResized(binding.iconView.getContext(), imageUrl, R.drawable.placeholder_ingredient_card_image, binding.iconView, true);

                binding.setTitle(entry.getModifierOption().getTranslatedName());
            }

            // Count and price are written to the binding on every pass, so when the products map
            // has several entries, the card shows the values of the last one in iteration order.
            for (Map.Entry<String, MasterProductGroupItem> prod : entry.getMasterProductDetailsResponse().products.entrySet()) {
                MasterProductGroupItem masterProductGroupItem = prod.getValue();
                count = 0;

                // The nutrition entry with id "2" supplies the shown count
                if (masterProductGroupItem.getNutritionMasterItems() != null) {
                    // The loop does not break, so if several entries have id "2", the last one
                    // wins. The int cast truncates the value, so 245.7 is shown as 245.
                    for (int j = 0; j < masterProductGroupItem.getNutritionMasterItems().size(); j++) {
                        if (masterProductGroupItem.getNutritionMasterItems().get(j).getId().equals("2")) {
                            count = (int) masterProductGroupItem.getNutritionMasterItems().get(j).getNutritionValue();
                        }
                    }
                }
                binding.setCount(count);
                binding.setStatus(" + " + masterProductGroupItem.getFormattedPrice());

            }

            // A modifier option's own nutrition count replaces the count set in the product loop.
            // The price status from that loop stays as it was.
            if (entry.getModifierOption()!=null){
                count = 0;
                if(entry.getModifierOption().getOrderNutrition()!=null) {
                    for (int j = 0; j < entry.getModifierOption().getOrderNutrition().size(); j++) {
                        if (entry.getModifierOption().getOrderNutrition().get(j).getId().equals("2")) {
                            count = (int) entry.getModifierOption().getOrderNutrition().get(j).getNutritionValue();
                        }
                    }
                }
                binding.setCount(count);
            }
            binding.card.setOnClickListener(view -> {
                this.onAddClicked(activity, entry, position, addOns, analyticsManager, view);
            });

        }

        private void onAddClicked(Activity activity, QuickAddonData entry, int position, List<QuickAddonData> addOns, AnalyticsManager analyticsManager, View view) {
            // This name must be stored before trackAddToBag runs, because that method compares the
            // stored name with the same string resource when it picks the category.
            storage.setQuickaddonName(activity.getString(R.string.quick_add_on_category_name));
            // When the listener is null or there are no products, the tap only stores the name; no
            // listener call and no tracking take place.
            if (listener != null && entry.getMasterProductDetailsResponse().products != null
                    && !entry.getMasterProductDetailsResponse().products.isEmpty()) {
                MasterProductGroupItem entryValue;
                ArrayList<MasterProductGroupItem> entryList = new ArrayList<>(entry.getMasterProductDetailsResponse().products.values());
                // Uses the first product in the map's iteration order. trackAddToBag picks the
                // same one the same way.
                entryValue = entryList.get(0);

                // The list is empty, or holds only the entry's modifier option when there is one.
                ArrayList<ModifierOptions> modOptions = new ArrayList<>();
                if (entry.getModifierOption()!=null){
                    modOptions.add(entry.getModifierOption());
                }
                // Passes the product details' id in the third slot, followed by the card position
                // and the list size.
                listener.onAddonAdded(entryValue, entry.getMasterProductDetailsResponse(), entry.getMasterProductDetailsResponse().id, position, addOns.size(),modOptions);

                // The listener has already been notified here, so an exception from tracking is
                // swallowed rather than being allowed to escape the click handler.
                try {
                    trackAddToBag(entry.getMasterProductDetailsResponse(),
                            position, addOns.size(), analyticsManager, activity);
                } catch (Exception e) {

                }

            }
        }

        /**
         * Builds one add-to-bag action event for the tapped add-on. Category and product names are
         * lowercased, and the product string carries the price, a quantity of 1 and the product
         * id.
         */
        public void trackAddToBag(MasterProductDetailsResponse entry,
                                  int addOnIndex,
                                  int addOnListSize,
                                  AnalyticsManager analyticsManager, Activity activity) {


            ArrayList<MasterProductGroupItem> entryList = new ArrayList<>(entry.products.values());
            MasterProductGroupItem entryValue = entryList.get(0);

            int qty = 1;
            // Converts the zero-based adapter position to a one-based index, so the first card
            // reports 1.
            addOnIndex = addOnIndex + 1;
            // Stays 0 when Storage has no mapping for the product id, or when the stored mapping
            // is null.
            int categoryId = 0;

            if (storage.getProductCategoryMapping().containsKey(entryValue.getId())) {
                ProductCategoryMapping currentMapping = storage.getProductCategoryMapping().get(entryValue.getId());
                if (currentMapping != null)
                    categoryId = currentMapping.getCategoryId();
            }

            String productId = entryValue.getId();
            String categoryName = CartUtils.getCategoryName(storage, categoryId);
            // The stored quick-add-on name replaces the category when the looked-up name is empty.
            // It also replaces a category of "quick add on" (any case), but only when the stored
            // name equals the quick_add_on_category_name resource. The category name returned by
            // CartUtils must not be null, since isEmpty is called on it.
            if (categoryName.isEmpty() || (categoryName.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null && activity.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
                categoryName = storage.getQuickaddonName();
            }
            // A null or empty category becomes "". Any other value is lowercased using the default
            // locale.
            if (TextUtils.isEmpty(categoryName)) {
                categoryName = "";
            } else {
                categoryName = categoryName.toLowerCase();
            }

            // A null translated name becomes "", so the CTA name is then just "quick add ons:".
            String productName = entry.getTranslatedName() != null ? entry.getTranslatedName().toLowerCase() : "";
            String addProductEventName = "scAdd,event20,event21,event171,event172,event173";

            // The position point is "size|index"; for example, a list of 5 with the third card
            // tapped gives "5|3". Locale.US makes the %.2f fields use a dot, so a price of 1.5
            // prints as "1.50". In the product string, event20 repeats the price, event21 the
            // quantity, and event171 to event173 are 0.00. Of the 21 eVars, eVar23 and eVar34 are
            // "cart quick-add ons", eVar65 is "quick-add ons", eVar47 is the product id, and all
            // others are "n/a".
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("item added to bag")
                    .addSection("bag")
                    .addPageName("bag")
                    .setActionCTAName("quick add ons:" + productName)
                    .setActionCTAPageName("bag")
                    .addAnalyticsDataPoint("fwhtrk.event.itemaddedtobag", qty)
                    .addAnalyticsDataPoint("fwhtrk.orderSourceType", "quick-add ons")
                    .addAnalyticsDataPoint("fwhtrk.position", String.valueOf(addOnListSize) + "|" + String.valueOf(addOnIndex))
                    .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                    .addProductEvent(addProductEventName)
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.cartID", storage.getCartSession())
                    .addProduct(String.format(Locale.US,
                            "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                            categoryName, productName, qty, entryValue.getPrice(), entryValue.getPrice(), qty, 0d, 0d, 0d,
                            "cart quick-add ons", "n/a", "cart quick-add ons", "n/a",
                            "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a",
                            "quick-add ons", "n/a",
                            "n/a", "n/a", "n/a", productId)), 1);
        }
    }

    /**
     * Called at most once per tap, only when the tapped entry has at least one product. It
     * receives the first product, the product details, their id, the card position, the list size
     * and the modifier list.
     */
    public interface OnAddonAddedListener {
        void onAddonAdded(MasterProductGroupItem entryValue, MasterProductDetailsResponse itemDetail, int newqty, int progresspoint, int totalprogresspoint, ArrayList<ModifierOptions> mdo);
    }
}
