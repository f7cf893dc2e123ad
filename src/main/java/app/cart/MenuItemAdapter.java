/*
 * Turns menu data into a RecyclerView list of tiles for drink, side and subcategory pages, all
 * inflated from one row layout. The constructor stores every list and flag. On each bind,
 * drinksMode decides whether the row comes from the drinks list through bindDrink or from
 * summaryDefinitions through bindItem. Both bind methods read the category at
 * categories[selectedPosition] and match it by group-name text or by ids resolved from Storage.
 * The match decides the title, the image tile type and whether a badge is applied. Out-of-stock
 * rows are greyed and disabled; in-stock rows are restored and report taps to the matching
 * listener.
 */
package app.cart;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ProductBadgeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.Badges;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.databinding.BaseListItemBinding;
import app.util.CartUtils;
import app.util.ImageLoader;
import app.util.ImageUrlHelper;
import app.util.ProductTileType;
import app.util.StringUtils;

import androidx.databinding.DataBindingUtil;

import java.util.List;

/**
 * Uses the generic ViewHolder type, but onCreateViewHolder always builds an ItemViewHolder, and
 * onBindViewHolder relies on that cast.
 */
public class MenuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Category list that selectedPosition indexes; every bind path that reads it assumes an entry
     * exists at that index.
     */
    public final List<LocationMenuCategoryDefinition> categories;
    /**
     * Only its emptiness and size are read, in bindDrink, to choose a branch.
     */
    public List<MasterProductGroupItem> groupItems;
    public List<MasterProductDetailsResponse> productDetails;
    /**
     * Source of category ids for keys such as "hotDrinks" or "cookies" through CartUtils, of the
     * badge style configuration and of the media channel id used for image URLs.
     */
    public Storage storage;

    /**
     * Receives the product summary of a tapped in-stock row with its adapter position.
     */
    public interface ItemClickListener {
        void onItemClicked(
                LocationMenuMasterProductSummaryDefinition summary,
                int summaryPosition
        );
    }

    /**
     * Called only from rows bound through bindItem, and only after that row was bound in stock.
     */
    public final ItemClickListener itemClickListener;
    /**
     * Selects which category rules the bind methods test: beverage categories when true, chips,
     * sides, cookies or soup categories when false.
     */
    public boolean beverageMode;
    /**
     * Together with a selectedCategory that has nested categories, this allows badges on rows in
     * the general (non-chips) branch of bindItem.
     */
    public boolean showNested;

    /**
     * May be null; its nestedCategories list is read only when showNested is true and the category
     * is non-null.
     */
    public LocationMenuCategoryDefinition selectedCategory;
    /**
     * Index into categories naming the category currently shown; it is not an adapter row
     * position.
     */
    public int selectedPosition;
    public final Context context;
    /**
     * Row data when drinksMode is false; it also gates getItemCount in both modes.
     */
    public List<LocationMenuMasterProductSummaryDefinition> summaryDefinitions;
    /**
     * Receives the DrinkData of a tapped in-stock drink row with its position.
     */
    public interface DrinkClickListener {
        void onDrinkClicked(
                DrinkData drinks,
                int summaryPosition
        );
    }
    public final DrinkClickListener drinkClickListener;

    /**
     * Chooses both the data list (drinks or summaryDefinitions) and the bind method for every row.
     */
    public boolean drinksMode;

    /**
     * Row data when drinksMode is true; it must be non-null whenever summaryDefinitions is
     * non-null in that mode.
     */
    public List<DrinkData> drinks;

    /**
     * Stores the references as given; nothing is filtered or validated, so null or empty lists
     * surface later in getItemCount and the bind methods.
     */
    public MenuItemAdapter(List<LocationMenuCategoryDefinition> categoryDefinitionName,
                           Context context, List<LocationMenuMasterProductSummaryDefinition> summaryDefinitions,
                           List<MasterProductDetailsResponse> productDetails,
                           List<MasterProductGroupItem> groupItems,
                           List<DrinkData> drinks,
                           boolean drinksMode, boolean beverageMode, int selectedPosition,
                           DrinkClickListener drinkClickListener,
                           ItemClickListener itemClickListener,
                           Storage storage, boolean showNested, LocationMenuCategoryDefinition selectedCategory) {
        this.summaryDefinitions = summaryDefinitions;
        this.productDetails = productDetails;
        this.groupItems = groupItems;
        this.categories = categoryDefinitionName;
        this.drinks = drinks;
        this.drinksMode = drinksMode;
        this.beverageMode = beverageMode;
        this.selectedPosition = selectedPosition;
        this.storage = storage;
        this.drinkClickListener = drinkClickListener;
        this.itemClickListener = itemClickListener;
        this.context = context;
        this.showNested = showNested;
        this.selectedCategory = selectedCategory;
    }

    /**
     * Ignores viewType: drinks and products share the same row layout and holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_drink_sides_subcat_class, parent, false));
    }

    /**
     * Routes by drinksMode alone; the position is passed on so the click callback can report it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (drinksMode) {
            ((ItemViewHolder) holder).bindDrink(
                    getDrink(position),
                    drinkClickListener,
                    position
            );

        } else {
            ((ItemViewHolder) holder).bindItem(
                    getSummary(position),
                    itemClickListener,
                    position
            );
        }
    }

    /**
     * A null summaryDefinitions gives an empty list in either mode. Example: with 5 summaries, 3
     * drinks and drinksMode true, the count is 3, so getDrink is asked for positions 0 to 2.
     */
    @Override
    public int getItemCount() {
        if (summaryDefinitions != null) {
            if (drinksMode) {
                return drinks.size();
            }
            return summaryDefinitions.size();
        }
        return 0;

    }

    /**
     * Inner class so it can read the adapter's mode flags, categories, storage and context when
     * binding.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public BaseListItemBinding binding;
        /**
         * Captured from the freshly inflated layout, so title text greyed for an out-of-stock row
         * can be put back when the holder is reused for an in-stock row.
         */
        private final ColorStateList defaultTitleColors;

        /**
         * DataBindingUtil.bind attaches the generated binding to the inflated row, so the layout
         * must be a data-binding layout of the BaseListItemBinding type.
         */
        public ItemViewHolder(View view) {
            super(view);
            binding = (BaseListItemBinding) DataBindingUtil.bind(view);
            defaultTitleColors = binding.titleText.getTextColors();
        }


        /**
         * Binds one product summary. The branch taken by beverageMode and the selected category
         * sets the title, subtitle, image and out-of-stock styling. The shared block at the end
         * then either enables the row with a click listener or sets the out-of-stock accessibility
         * text.
         */
        public void bindItem(LocationMenuMasterProductSummaryDefinition masterProducts,
                      ItemClickListener itemClickListener, int summaryPosition) {
            // Clears any badge label and checked state left from a previous product, since
            // applyBadge only sets them and never clears them.
            binding.setLabel(null);
            binding.setChecked(false);


            // In beverage mode the title and image are set only when the selected category matches
            // the list below; otherwise only the shared stock block at the end of the method runs.
            if (beverageMode) {
                // A category qualifies by substring of its group name ("Bottled", "Kids Drinks",
                // "Cold Beverages-Digital"), by case-insensitive equality of its group name or
                // name, or by id equal to the hotDrinks id resolved from storage. For example, a
                // group name "Bottled Beverages EU" matches through contains("Bottled").
                if (!categories.isEmpty() && (categories.get(selectedPosition).getGroupName().contains("Bottled Beverages") || categories.get(selectedPosition).getGroupName().contains("Bottled")
                        || categories.get(selectedPosition).getGroupName().contains("Kids Drinks")
                        || categories.get(selectedPosition).getId().equals(CartUtils.getMenuCategoryId(storage, "hotDrinks"))
                        || categories.get(selectedPosition).getGroupName().contains("Cold Beverages-Digital")
                        || categories.get(selectedPosition).getName().equalsIgnoreCase("Shareable Beverages")
                        || categories.get(selectedPosition).getGroupName().equalsIgnoreCase("Hot Drinks - Apollo")
                        || categories.get(selectedPosition).getGroupName().equalsIgnoreCase("Hot Drinks - Kiosk"))) {


                    binding.titleText.setText(masterProducts.getTranslatedName());
                    binding.setSubtitle(masterProducts.getTranslatedName());

                    // Uses the category's menu id rather than its plain id to build the image URL.
                    loadImageFor(binding.image, ProductTileType.SUBMENU_TILE, masterProducts.getTranslations(),categories.get(selectedPosition).getIdForMenu());

                    //if product is not inStock
                    if (!masterProducts.isInStock()) {
                        // Out-of-stock look: the row view is shown, the title is grey, the image
                        // alpha is 100 of 255, and the container cannot be clicked or focused as
                        // enabled.
                        binding.row.setVisibility(View.VISIBLE);
                        binding.titleText.setTextColor(Color.GRAY);
                        binding.image.setImageAlpha(100);
                        binding.container.setClickable(false);
                        binding.container.setEnabled(false);
                    }
                    else {
                        // Only the first translation's badge is used; a product with no
                        // translations gets no badge.
                        binding.row.setVisibility(View.GONE);

                        //apply badge on the Master product
                        if (masterProducts.translations != null && !masterProducts.translations.isEmpty()) {
                            applyBadge(masterProducts.translations.get(0).getBadgeToShow());
                        }
                    }

                }
            }
            else if (!categories.isEmpty()) {

                // Chips and kids sides categories are matched by group-name substring and always
                // get a badge when in stock, unlike the general branch below.
                if (categories.get(selectedPosition).getGroupName().contains("Chips")
                        || categories.get(selectedPosition).getGroupName().contains("Kids Sides")) {
                    binding.titleText.setText(masterProducts.getTranslatedName());
                    binding.setSubtitle(masterProducts.getTranslatedName());

                    loadImageFor(binding.image, ProductTileType.SUBMENU_TILE, masterProducts.getTranslations(),categories.get(selectedPosition).getIdForMenu());

                    //if product is not inStock
                    if (!masterProducts.isInStock()) {
                        binding.row.setVisibility(View.VISIBLE);
                        binding.titleText.setTextColor(Color.GRAY);
                        binding.image.setImageAlpha(100);
                        binding.container.setClickable(false);
                        binding.container.setEnabled(false);
                    }
                    else {
                        binding.row.setVisibility(View.GONE);

                        //apply badge on the Master product
                        if (masterProducts.translations != null && !masterProducts.translations.isEmpty()) {
                            applyBadge(masterProducts.translations.get(0).getBadgeToShow());
                        }
                    }
                }

                else {
                    // Every other non-beverage category ends here. Its badge depends on
                    // showNested, and its image tile type may switch to the upsell type for
                    // breakfast sides.
                    binding.titleText.setText(masterProducts.getTranslatedName());
                    binding.setSubtitle(masterProducts.getTranslatedName());

                    //set BreakFast Upsell Product Image
                    if (categories.get(selectedPosition).getId().equals(CartUtils.getMenuCategoryId(storage, "breakfastSides"))
                            && CartUtils.getBreakfastCookies(storage, UserManager.getInstance().isGuestUser()).contains(String.valueOf(masterProducts.id))) {

                        // Reached when the category id equals the stored breakfastSides id and the
                        // product id, turned into a string, is in the breakfast cookies list
                        // fetched for the current guest or signed-in user.
                        loadImageFor(binding.image, ProductTileType.UPSELL, masterProducts.getTranslations(),categories.get(selectedPosition).getIdForMenu());

                    } else {

                        //submenu image
                        loadImageFor(binding.image, ProductTileType.SUBMENU_TILE, masterProducts.getTranslations(),categories.get(selectedPosition).getIdForMenu());
                    }

                    //if product is inStock
                    if (masterProducts.isInStock()) {
                        binding.row.setVisibility(View.GONE);
                        // Requires showNested, a non-null selectedCategory and at least one nested
                        // category before a badge is shown in this branch.
                        if (showNested && selectedCategory != null && selectedCategory.nestedCategories.size() > 0) {
                            if (masterProducts.translations != null && !masterProducts.translations.isEmpty()) {
                                applyBadge(masterProducts.translations.get(0).getBadgeToShow());
                            }
                        }

                    } else {
                        // Same out-of-stock styling as the other branches, written here in the
                        // else of an in-stock check.
                        binding.row.setVisibility(View.VISIBLE);
                        binding.titleText.setTextColor(Color.GRAY);
                        binding.image.setImageAlpha(100);
                        binding.container.setClickable(false);
                        binding.container.setEnabled(false);
                    }
                }

            }

            //checking the inStock status of Master product before adding the contentDescription
            if (masterProducts.isInStock()) {
                // Resets every style an out-of-stock bind may have left on this reused holder.
                // Without it, an in-stock product bound into a previously greyed row would stay
                // grey, dimmed and disabled.
                binding.titleText.setTextColor(defaultTitleColors);
                binding.image.setImageAlpha(255);
                binding.container.setClickable(true);
                binding.container.setEnabled(true);
                // The lambda captures this product and position, so the listener reports the
                // values bound here even if the adapter's lists are later replaced.
                binding.setClickListener(view -> onItemClick(itemClickListener, masterProducts, summaryPosition, view));

                // The content description is built from the subtitle, combined with the checked
                // flag when a label is present, so screen readers hear the product name.
                if (!binding.getLabel()) {
                    binding.container.setContentDescription(binding.getSubtitle());
                } else {
                    binding.container.setContentDescription(binding.getChecked() + binding.getSubtitle());
                }
            } else {
                //add out of stock accessibility
                binding.container.setContentDescription(context.getResources().getString(R.string.menu_out_of_stock_accesseblity));
            }
        }

        /**
         * Binds one drink using the same styling rules as bindItem, matching categories by ids
         * resolved from storage rather than by group names. The title and image are set only for
         * fountain or hot drinks in beverage mode, and for cookies or hot sides soup otherwise.
         */
        public void bindDrink(DrinkData drinks,DrinkClickListener drinkClickListener,
                       int summaryPosition) {

            // With no group items no category work is done, yet the stock block at the end still
            // enables the row or sets the out-of-stock description.
            if (!groupItems.isEmpty()) {
                // The group item count only chooses between two branches that apply the same
                // category tests and styling.
                if (groupItems.size() == 1) {
                    if (beverageMode) {
                        // Both ids come from storage on every bind; a category matches if its id
                        // equals either one.
                        if (categories.get(selectedPosition).getId().equals(CartUtils.getMenuCategoryId(storage, "fountainDrinks"))
                                || categories.get(selectedPosition).getId().equals(CartUtils.getMenuCategoryId(storage, "hotDrinks"))) {
                            binding.titleText.setText(drinks.getTranslatedName());
                            binding.setSubtitle(drinks.getTranslatedName());

                            // Drinks, cookies and soup use the drinks-and-cookies tile type rather
                            // than the plain submenu tile.
                            loadImageFor(binding.image, ProductTileType.SUBMENU_DRINKS_COOKIE_TILE, drinks.getTranslations(),categories.get(selectedPosition).getIdForMenu());

                            if (drinks.isInStock()) {
                                binding.row.setVisibility(View.GONE);
                            } else {
                                binding.row.setVisibility(View.VISIBLE);
                                binding.titleText.setTextColor(Color.GRAY);
                                binding.image.setImageAlpha(100);
                                binding.container.setClickable(false);
                                binding.container.setEnabled(false);
                            }
                        }
                    } else {
                        // The cookies and hot-sides-soup tests are separate if statements rather
                        // than else-if, so each is evaluated against the selected category id.
                        if (categories.get(selectedPosition).getId().equals(CartUtils.getMenuCategoryId(storage, "cookies"))) {
                            binding.titleText.setText(drinks.getTranslatedName());
                            binding.setSubtitle(drinks.getTranslatedName());

                            loadImageFor(binding.image, ProductTileType.SUBMENU_DRINKS_COOKIE_TILE, drinks.getTranslations(),categories.get(selectedPosition).getIdForMenu());

                            if (drinks.isInStock()) {
                                binding.row.setVisibility(View.GONE);
                            } else {
                                binding.row.setVisibility(View.VISIBLE);
                                binding.titleText.setTextColor(Color.GRAY);
                                binding.image.setImageAlpha(100);
                                binding.container.setClickable(false);
                                binding.container.setEnabled(false);
                            }
                        }
                        // Styles the row the same way as the cookies block, for the hot sides soup
                        // category id.
                        if (categories.get(selectedPosition).getId().equals(CartUtils.getMenuCategoryId(storage, "hotSidesSoup"))) {
                            binding.titleText.setText(drinks.getTranslatedName());
                            binding.setSubtitle(drinks.getTranslatedName());

                            loadImageFor(binding.image, ProductTileType.SUBMENU_DRINKS_COOKIE_TILE, drinks.getTranslations(),categories.get(selectedPosition).getIdForMenu());

                            if (drinks.isInStock()) {
                                binding.row.setVisibility(View.GONE);
                            } else {
                                binding.row.setVisibility(View.VISIBLE);
                                binding.titleText.setTextColor(Color.GRAY);
                                binding.image.setImageAlpha(100);
                                binding.container.setClickable(false);
                                binding.container.setEnabled(false);
                            }
                        }

                    }
                } else {
                    // With more than one group item, out-of-stock fountain and hot drinks are
                    // greyed and their container is disabled, as in the single-item
                    // branch.
                    if (beverageMode) {
                        // Uses the same fountain and hot drinks id test as the single-item branch.
                        if (categories.get(selectedPosition).getId().equals(CartUtils.getMenuCategoryId(storage, "fountainDrinks"))
                                || categories.get(selectedPosition).getId().equals(CartUtils.getMenuCategoryId(storage, "hotDrinks"))) {
                            binding.titleText.setText(drinks.getTranslatedName());
                            binding.setSubtitle(drinks.getTranslatedName());

                            loadImageFor(binding.image, ProductTileType.SUBMENU_DRINKS_COOKIE_TILE, drinks.getTranslations(),categories.get(selectedPosition).getIdForMenu());


                            if (drinks.isInStock()) {
                                binding.row.setVisibility(View.GONE);
                            } else {
                                binding.row.setVisibility(View.VISIBLE);
                                binding.titleText.setTextColor(Color.GRAY);
                                binding.image.setImageAlpha(100);
                                binding.container.setClickable(false);
                                binding.container.setEnabled(false);
                            }

                        }
                    } else {
                        // Applies the cookies rule again for lists with several group items.
                        if (categories.get(selectedPosition).getId().equals(CartUtils.getMenuCategoryId(storage, "cookies"))) {
                            binding.titleText.setText(drinks.getTranslatedName());
                            binding.setSubtitle(drinks.getTranslatedName());

                            loadImageFor(binding.image, ProductTileType.SUBMENU_DRINKS_COOKIE_TILE, drinks.getTranslations(),categories.get(selectedPosition).getIdForMenu());

                            if (drinks.isInStock()) {
                                binding.row.setVisibility(View.GONE);
                            } else {
                                binding.row.setVisibility(View.VISIBLE);
                                binding.titleText.setTextColor(Color.GRAY);
                                binding.image.setImageAlpha(100);
                                binding.container.setClickable(false);
                                binding.container.setEnabled(false);
                            }

                        }
                        // Applies the hot sides soup rule again for lists with several group
                        // items.
                        if (categories.get(selectedPosition).getId().equals(CartUtils.getMenuCategoryId(storage, "hotSidesSoup"))) {
                            binding.titleText.setText(drinks.getTranslatedName());
                            binding.setSubtitle(drinks.getTranslatedName());

                            loadImageFor(binding.image, ProductTileType.SUBMENU_DRINKS_COOKIE_TILE, drinks.getTranslations(),categories.get(selectedPosition).getIdForMenu());

                            if (drinks.isInStock()) {
                                binding.row.setVisibility(View.GONE);
                            } else {
                                binding.row.setVisibility(View.VISIBLE);
                                binding.titleText.setTextColor(Color.GRAY);
                                binding.image.setImageAlpha(100);
                                binding.container.setClickable(false);
                                binding.container.setEnabled(false);
                            }

                        }

                    }
                }
            }


            // As in bindItem, restores the default colours, full image alpha and the enabled,
            // clickable container on reused holders, then wires the drink callback for in-stock
            // drinks only.
            if (drinks.isInStock()) {
                binding.titleText.setTextColor(defaultTitleColors);
                binding.image.setImageAlpha(255);
                binding.container.setClickable(true);
                binding.container.setEnabled(true);
                // Captures this drink and its position for the callback.
                binding.setClickListener(view -> onDrinkClick(drinkClickListener, drinks, summaryPosition, view));

                if (!binding.getLabel()) {
                    binding.container.setContentDescription(binding.getSubtitle());
                } else {
                    binding.container.setContentDescription(binding.getChecked() + binding.getSubtitle());
                }
            } else {
                //add out of stock accessibility
                binding.container.setContentDescription(context.getResources().getString(R.string.menu_out_of_stock_accesseblity));
            }


        }

        /**
         * Styles the badge label from the stored badge configuration and falls back to
         * applyDefaultBadge whenever a configuration piece or colour is unusable. A null badge
         * leaves the label as bindItem cleared it.
         */
        public void applyBadge(Badges badges) {
            if (badges != null ) {
                // Falls back when there is no badge configuration or no style attribute map.
                if (storage.getProductBadgeConfig() != null && storage.getProductBadgeConfig().getStyleAttributes() != null) {
                    // Style entries are keyed by the media type id written as a string. For
                    // example, a mediaTypeId of 63 looks up the key "63".
                    ProductBadgeConfiguration.StyleAttributes productBadges = storage.getProductBadgeConfig().getStyleAttributes().get(String.valueOf(badges.getMediaTypeId()));
                    if (productBadges != null) {
                        if(!StringUtils.isNullOrEmpty(productBadges.getTextColor()) && !StringUtils.isNullOrEmpty(productBadges.getBackgroundColor())){
                            // Color.parseColor throws IllegalArgumentException for a colour string
                            // it cannot parse; the catch turns any such failure into the default
                            // badge. An empty description applies nothing and does not fall back.
                            try {
                                if(!StringUtils.isNullOrEmpty(badges.getDescription())) {
                                    binding.labelText.setBackgroundColor(Color.parseColor(productBadges.getBackgroundColor()));
                                    binding.labelText.setTextColor(Color.parseColor(productBadges.getTextColor()));
                                    binding.setLabel(badges.getDescription());
                                    binding.setChecked(true);
                                }
                            }catch(Exception e){
                                // Reached when either configured colour fails to parse.
                                applyDefaultBadge(badges);
                            }
                        }else{
                            applyDefaultBadge(badges);
                        }

                    }else{
                        applyDefaultBadge(badges);
                    }
                } else {
                    // Reached when the badge configuration or its style map is missing.
                    applyDefaultBadge(badges);
                }
            }

        }

        /**
         * Knows only media type ids 63 and 64, each with a fixed background and text colour. Any
         * other id, or an empty description, leaves the label unset.
         */
        public void applyDefaultBadge(Badges badges){
            if (badges.getMediaTypeId() == 63) {
                if(!StringUtils.isNullOrEmpty(badges.getDescription())) {
                    binding.labelText.setBackgroundColor(Color.parseColor("#F2B700"));
                    binding.labelText.setTextColor(Color.parseColor("#000000"));
                    binding.setLabel(badges.getDescription());
                    binding.setChecked(true);
                }
            } else if (badges.getMediaTypeId() == 64) {
                if(!StringUtils.isNullOrEmpty(badges.getDescription())) {
                    binding.labelText.setBackgroundColor(Color.parseColor("#008938"));
                    binding.labelText.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.setLabel(badges.getDescription());
                    binding.setChecked(true);
                }
            }
        }

        /**
         * Static helper that forwards the bound product and position to the listener; the view
         * argument is not passed on.
         */
        public static void onItemClick(ItemClickListener itemClickListener, LocationMenuMasterProductSummaryDefinition masterProduct, int summaryPosition, View view) {
            itemClickListener.onItemClicked(masterProduct, summaryPosition);
        }

        /**
         * Static helper that forwards the bound drink and position to the drink listener.
         */
        public static void onDrinkClick(DrinkClickListener drinkClickListener, DrinkData drinks, int summaryPosition, View view) {
            drinkClickListener.onDrinkClicked(drinks, summaryPosition);
        }
    }

    /**
     * Builds the image URL through ImageUrlHelper from the tile type, storage, category menu id,
     * translations, media channel id and the two base URLs held in string resources. It then loads
     * the image resized into the view with the ingredient placeholder drawable.
     */
    public final void loadImageFor(ImageView productImage, ProductTileType productTileType, List<LocationMenuImageTranslation> translations, String categoryID) {
        Context mContext = productImage.getContext();
        // The context comes from the image view itself rather than the adapter field, so resources
        // resolve against the view's own context.
        ImageLoader.loadImageResized(mContext,
                ImageUrlHelper.Companion.getTranslatedImageUrl(
                        productTileType,
                        storage,
                        categoryID,
                        translations,
                        CartUtils.getMediaChannelId(storage),
                        productImage.getContext().getString(R.string.ampImageBaseUrl),
                        productImage.getContext().getString(R.string.imageBaseUrl)),
                R.drawable.placeholder_ingredient_card_image,
                productImage,
                true);
    }

    /**
     * Called only when drinksMode is false; an index outside summaryDefinitions throws
     * IndexOutOfBoundsException.
     */
    public LocationMenuMasterProductSummaryDefinition getSummary(int position) {
        return summaryDefinitions.get(position);
    }

    /**
     * Called only when drinksMode is true; the index must be below drinks.size(), which
     * getItemCount returns in that mode.
     */
    public DrinkData getDrink(int position) {
        return drinks.get(position);
    }
}
