/*
 * Turns a list of menu categories into section rows, each holding a two-column grid whose
 * MenuItemAdapter and click handler are chosen per category. bindCategory first styles the row's
 * badge from the category's translations and the badge style configuration in Storage. It then
 * matches the category id against ids looked up through CartUtils (fountain drinks, hot drinks,
 * cookies, soup sides, breakfast sides), or matches group-name text, to choose drink entries or
 * product entries. Each click handler forwards the tap to the MenuActionListener along with the
 * full category list, the stock-sorted products and the shared drink list. The fields
 * currentDrinks and drinksShown are shared by every row and rewritten during each bind or tap, so
 * their values reflect whichever row was bound or tapped last.
 */
package app.cart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CategoryBadgeConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.Badges;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.util.CartUtils;
import app.util.StringUtils;

import app.databinding.SectionBinding;

/**
 * This adapter is responsible for populating the recyclerViews for all category sections
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sections in display order. The adapter position is an index into this list, and bindCategory
     * uses the same position to index productDetails.
     */
    public final List<LocationMenuCategoryDefinition> categories;
    /**
     * Per-section detail responses, read by section position in the non-drink branch of
     * bindCategory and passed unchanged to every listener call.
     */
    public final List<MasterProductDetailsResponse> productDetails;
    /**
     * Source of the category ids, badge style configuration, store country and store info used
     * while binding.
     */
    public final Storage storage;
    /**
     * Receives every tap forwarded by the row click handlers.
     */
    public MenuActionListener listener;
    public List<DrinkData> unusedDrinkList;
    /**
     * Source lists that are sorted by stock when the matching category row is bound; cookieList
     * also supplies the extra entries of the breakfast sides row.
     */
    public List<DrinkData> fountainDrinkList;
    public List<DrinkData> hotDrinkList;
    public List<DrinkData> soupDrinkList;
    public List<DrinkData> cookieList;
    /**
     * Drink list given to the most recently built MenuItemAdapter and to listener calls. It starts
     * as the constructor's drinks argument, is replaced during binding, and is set back to a row's
     * own list by that row's drink click handler.
     */
    public List<DrinkData> currentDrinks;
    public List<MasterProductGroupItem> masterProductGroupItems;
    public Context context;
    /**
     * Passed to onProductSelected only when CartUtils.containsFavorite reports the tapped product
     * id; otherwise null is passed in its place.
     */
    public List<MasterProductGroupItem> favoriteItems;
    public List<MasterProductGroupItem> favoriteProducts;
    /**
     * Set to true by the fountain, hot drink and bottled branches; while it stays false,
     * bindCategory runs the non-drink branch.
     */
    public boolean drinksShown;
    /**
     * Decides whether the hot drinks row shows drink entries or product entries, and is forwarded
     * on every onProductSelected call.
     */
    public boolean nestedOptionsEnabled;
    /**
     * Read by bindCategory to choose the nested subcategory branch, and handed to MenuItemAdapter
     * by the cookie, breakfast sides and nested branches, so it must be set before any row reaches
     * that check.
     */
    public LocationMenuCategoryDefinition selectedCategory;

    /**
     * Stores each argument by reference, so the lists stay shared with the caller; the drinks
     * argument becomes the first value of currentDrinks.
     */
    public CategoryAdapter(List<MasterProductGroupItem> masterProductGroupItems, Context context
            , List<LocationMenuCategoryDefinition> categories, List<MasterProductDetailsResponse> productDetails, Storage storage
            , MenuActionListener listener, List<DrinkData> drinks, List<DrinkData> fountainDrinkList, List<DrinkData> hotDrinkList, List<DrinkData> cookieList
            , List<DrinkData> unusedDrinkList, List<DrinkData> soupDrinkList
            ,boolean drinksShown, List<MasterProductGroupItem> favoriteItems,List<MasterProductGroupItem> favoriteProducts, boolean nestedOptionsEnabled
    ) {
        this.masterProductGroupItems =masterProductGroupItems;
        this.context = context;
        this.categories = categories;
        this.productDetails = productDetails;
        this.storage = storage;
        this.listener = listener;
        this.currentDrinks = drinks;
        this.fountainDrinkList = fountainDrinkList;
        this.hotDrinkList = hotDrinkList;
        this.cookieList = cookieList;
        this.unusedDrinkList = unusedDrinkList;
        this.soupDrinkList = soupDrinkList;
        this.drinksShown=drinksShown;
        this.nestedOptionsEnabled=nestedOptionsEnabled;
        this.favoriteItems = favoriteItems;
        this.favoriteProducts = favoriteProducts;
    }

    /**
     * Linear search that returns the first position whose category id equals id, or -1 when
     * nothing matches or categories is null. For ids [5, 9, 9] and id 9 it returns 1.
     */
    public int indexOfCategory(int id) {
        if (categories != null) {
            int size = categories.size();
            for (int i = 0; i < size; i++) {
                LocationMenuCategoryDefinition category = categories.get(i);

                if (id == category.getId())
                    return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout and viewType is ignored, so all rows use one holder
        // type.
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_drinks_sides_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null category list yields zero rows instead of failing.
        return categories != null ? categories.size() : 0;
    }

    public LocationMenuCategoryDefinition getItem(int position) {
        // No bounds check; callers must pass a position below getItemCount.
        return categories.get(position);
    }

    public void setSelectedCategory(LocationMenuCategoryDefinition selectedCategory) {
        // Only stores the value without notifying the adapter, so rows already on screen keep the
        // branch chosen at their last bind.
        this.selectedCategory = selectedCategory;
    }

    /**
     * Delegates to the holder and passes the adapter's own storage, which bindCategory uses for
     * badge styling and the country checks.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder) holder).bindCategory(getItem(position), position, storage);
    }

    public void onCartItemChanged(OrderFreshCartSummaryResponse.CartItem item) {
    }

    /**
     * Stable partition: in-stock products first, then out-of-stock ones, each group keeping its
     * input order. For [A out, B in, C out, D in] it returns [B, D, A, C]. A new list is returned
     * and the input is left untouched, which is why callers can remove items from the result.
     */
    public final List<LocationMenuMasterProductSummaryDefinition> sortByStock(List<LocationMenuMasterProductSummaryDefinition> masterProducts) {

        List<LocationMenuMasterProductSummaryDefinition> inStockProducts = new ArrayList<>();
        List<LocationMenuMasterProductSummaryDefinition> outOfStockProducts = new ArrayList<>();
        List<LocationMenuMasterProductSummaryDefinition> sortedList = new ArrayList<>();

        for (LocationMenuMasterProductSummaryDefinition product : masterProducts) {
            if (product.isInStock())
                inStockProducts.add(product);
            else
                outOfStockProducts.add(product);
        }

        sortedList.addAll(inStockProducts);
        sortedList.addAll(outOfStockProducts);

        return sortedList;
    }


    /**
     * Same stable in-stock-first partition for drink entries, returning a new list; an empty input
     * gives an empty list.
     */
    public final List<DrinkData> sortDrinksByStock(List<DrinkData> masterProducts) {

        List<DrinkData> inStockProducts = new ArrayList<>();
        List<DrinkData> outOfStockProducts = new ArrayList<>();
        List<DrinkData> sortedList = new ArrayList<>();

        for (DrinkData product : masterProducts) {
            if (product.isInStock())
                inStockProducts.add(product);
            else
                outOfStockProducts.add(product);
        }

        sortedList.addAll(inStockProducts);
        sortedList.addAll(outOfStockProducts);

        return sortedList;
    }

    /**
     * One section row; it keeps the binding and the adapter built by its latest bind, and both are
     * replaced when the holder is recycled.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public SectionBinding binding;
        public MenuItemAdapter adapter;

        public CategoryViewHolder(View view) {
            super(view);
            // The grid uses the outer adapter's context and shows two items per line; fixed size
            // tells RecyclerView that item changes do not resize the inner list.
            binding = DataBindingUtil.bind(view);
            GridLayoutManager sectionsLayoutManager = new GridLayoutManager(context, 2);
            binding.recyclerView.setLayoutManager(sectionsLayoutManager);
            binding.recyclerView.setHasFixedSize(true);
        }

        /**
         * Records the lowercased, cleaned name of the section at position as the analytics
         * subcategory, then forwards the tap as a product selection, adding favoriteItems only if
         * the product is a stored favorite.
         */
        private void bindNestedSubcategory(Storage storage, int position, LocationMenuCategoryDefinition category, LocationMenuMasterProductSummaryDefinition product, int pos) {
            storage.setSubCategoryNameForAnalytics(StringUtils.cleanForFrenchCanada(categories.get(position).getName().toLowerCase()));
            boolean favoriteContains = CartUtils.containsFavorite(getStorage(CategoryAdapter.this), !StringUtils.isNullOrEmpty(String.valueOf(product.id)) ? product.id : 0);
            listener.onProductSelected(null, product, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, position, favoriteContains ? favoriteItems : null,favoriteProducts,
                    category, pos,nestedOptionsEnabled);
        }


        /**
         * Forwards a product tap with no analytics step, adding favoriteItems only if the product
         * is a stored favorite.
         */
        private void bindStandardProducts(LocationMenuCategoryDefinition category, int position, LocationMenuMasterProductSummaryDefinition product, int pos) {
            boolean favoriteContains = CartUtils.containsFavorite(getStorage(CategoryAdapter.this), !StringUtils.isNullOrEmpty(String.valueOf(product.id)) ? product.id : 0);
            listener.onProductSelected(null, product, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, position, favoriteContains ? favoriteItems : null,
                    favoriteProducts, category, pos,nestedOptionsEnabled);
        }


        /**
         * Same flow as the nested handler: the analytics subcategory name is recorded first, then
         * the product tap is forwarded.
         */
        private void bindCookieProducts(Storage storage, int position, LocationMenuCategoryDefinition category, LocationMenuMasterProductSummaryDefinition product, int pos) {
            storage.setSubCategoryNameForAnalytics(StringUtils.cleanForFrenchCanada(categories.get(position).getName().toLowerCase()));
            boolean favoriteContains = CartUtils.containsFavorite(getStorage(CategoryAdapter.this), !StringUtils.isNullOrEmpty(String.valueOf(product.id)) ? product.id : 0);
            listener.onProductSelected(null, product, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, position, favoriteContains ? favoriteItems : null,
                    favoriteProducts, category, pos,nestedOptionsEnabled);
        }

        /**
         * Soup taps forward the drink with favoriteItems and a false flag; no favorite lookup is
         * done.
         */
        private void bindSoupDrinks(LocationMenuCategoryDefinition category, int position, DrinkData drink, int pos) {
            listener.onDrinkSelected(drink, null, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, position, favoriteItems,null,
                    category, pos);
        }

        /**
         * Cookie taps pass a fresh empty list where other handlers pass favoriteItems.
         */
        private void bindDrinkSides(LocationMenuCategoryDefinition category, int position, DrinkData drink, int pos) {
            listener.onDrinkSelected(drink, null, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, position, new ArrayList<>(),null,
                    category, pos);
        }

        /**
         * Fountain and hot drink taps pass true as the flag and favoriteItems unfiltered.
         */
        private void bindFountainDrinks(LocationMenuCategoryDefinition category, int position, DrinkData drink, int pos) {
            listener.onDrinkSelected(drink, null, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, true, position, favoriteItems,null,
                    category, pos);
        }

        private void bindHotDrinks(LocationMenuCategoryDefinition category, int position, DrinkData drink, int pos) {
            listener.onDrinkSelected(drink, null, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, true, position, favoriteItems,null,
                    category, pos);
        }

        /**
         * Product taps from the option rows pass true as the flag and null for favoriteItems,
         * keeping favoriteProducts.
         */
        private void bindHotDrinkOptions(LocationMenuCategoryDefinition category, int position, LocationMenuMasterProductSummaryDefinition product, int pos) {
            listener.onProductSelected(null, product, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, true, position, null,favoriteProducts,
                    category, pos,nestedOptionsEnabled);
        }
        private void bindProductOptions(LocationMenuCategoryDefinition category, int position, LocationMenuMasterProductSummaryDefinition product, int pos) {
            listener.onProductSelected(null, product, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, true, position, null,favoriteProducts,
                    category, pos,nestedOptionsEnabled);
        }

        /**
         * Inside the breakfast sides section, a product whose id is one of the side-of-bacon ids
         * for the current guest or signed-in user is sent as a drink tap; every other product is
         * sent as a product tap.
         */
        private void bindBreakfastSides(int position, LocationMenuCategoryDefinition category, LocationMenuMasterProductSummaryDefinition product, int pos) {
            boolean favoriteContains = CartUtils.containsFavorite(getStorage(CategoryAdapter.this), !StringUtils.isNullOrEmpty(String.valueOf(product.id)) ? product.id : 0);
            if (categories.get(position).getId().equals(CartUtils.getMenuCategoryId(getStorage(CategoryAdapter.this), "breakfastSides"))
                    && CartUtils.getSideOfBaconIds(getStorage(CategoryAdapter.this), UserManager.getInstance().isGuestUser()).contains(String.valueOf(product.id))) {
                // Scans currentDrinks for the drink whose id equals the product's nested option
                // id, set by toSummaries, and the last match wins. For drink ids [a, b, c] and
                // nested id "b", pos becomes 1. With no match, displayProduct stays null and pos
                // is unchanged.
                DrinkData displayProduct = null;
                for (int j = 0; j < currentDrinks.size(); j = j + 1) {
                    if(product.getNestedOptionId().equalsIgnoreCase(currentDrinks.get(j).getId())){
                        pos=j;
                        displayProduct = currentDrinks.get(j);
                    }
                }
                listener.onDrinkSelected(displayProduct, null, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, position, new ArrayList<>(),null,
                        category, pos);
            } else {
                listener.onProductSelected(null, product, categories, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, position, favoriteContains ? favoriteItems : null,favoriteProducts,
                        category, pos,nestedOptionsEnabled);
            }
        }


        /**
         * Builds one section row: picks a badge, then the MenuItemAdapter and click handler by
         * category id or group name, then attaches the adapter. The drinksShown field is shared by
         * every row and is reset at the start of each bind, so only rows in the fountain, hot
         * drink or bottled branches skip the non-drink branch below.
         */
        public void bindCategory(LocationMenuCategoryDefinition category, int position, Storage storage) {
            drinksShown = false;
            // Recycled holders keep the previous row's badge, footer text and disclaimer state, so
            // all three are cleared before this row is styled.
            binding.setExpanded(false);
            binding.footerText.setText("");
            binding.setChecked(false);
            if (category !=null && category.translations != null && !category.translations.isEmpty()) {
                Badges badgeToShow = null;
                // Only the last translation's badge is kept; if that translation has none, the row
                // shows no badge even when an earlier one did.
                for (LocationMenuImageTranslation translation : category.translations) {
                    badgeToShow = translation.getBadgeToShow();
                }
                if (badgeToShow != null){
                // Without a style configuration or style map, the badge uses the built-in colors
                // in applyBadge.
                if (storage.getCategoryBadgeConfig() != null && storage.getCategoryBadgeConfig().getStyleAttributes() != null) {
                    // Style entries are keyed by the badge's media type id as a string.
                    CategoryBadgeConfiguration.StyleAttributes styleAttribute = storage.getCategoryBadgeConfig().getStyleAttributes().get(String.valueOf(badgeToShow.getMediaTypeId()));
                    // A missing entry or a missing text or background color falls back to the
                    // built-in colors.
                    if (styleAttribute == null || StringUtils.isNullOrEmpty(styleAttribute.getTextColor()) || StringUtils.isNullOrEmpty(styleAttribute.getBackgroundColor())) {
                        applyBadge(badgeToShow);
                    } else {
                        // Color.parseColor throws IllegalArgumentException for an unparseable
                        // color, and the catch then restyles the badge with the built-in colors.
                        try {
                            if (!StringUtils.isNullOrEmpty(badgeToShow.getDescription())) {
                                // The badge text is merged into the container's description and
                                // the subtitle is hidden from accessibility, so the name is
                                // announced once together with the badge.
                                binding.subtitleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                                binding.container.setContentDescription(badgeToShow.getDescription() + StringUtils.cleanForFrenchCanada(category.getName()));
                                binding.footerText.setText(badgeToShow.getDescription());
                                binding.footerText.setTextColor(Color.parseColor(styleAttribute.getTextColor()));
                                binding.footerText.setBackgroundResource(R.drawable.bg_badge_yellow);
                                ((GradientDrawable) binding.footerText.getBackground()).setColor(Color.parseColor(styleAttribute.getBackgroundColor()));
                                // Expanding the row reveals the footer badge; it stays collapsed
                                // when the description is empty.
                                binding.setExpanded(true);
                            }
                        } catch (Exception e) {
                            applyBadge(badgeToShow);
                        }
                    }

                } else {
                    applyBadge(badgeToShow);

                }
                }
            }

            else
            {
                // Rows without translations keep the subtitle readable by accessibility services.
                binding.subtitleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                binding.subtitleText.setContentDescription(StringUtils.cleanForFrenchCanada(category.getName()));
            }
            binding.subtitleText.setText(StringUtils.cleanForFrenchCanada(category.getName()));
            binding.subtitleText.setContentDescription(StringUtils.cleanForFrenchCanada(category.getName()));
            // Fountain and hot drink categories are identified by configured ids rather than by
            // name.
            if (category.getId().equals(CartUtils.getMenuCategoryId(getStorage(CategoryAdapter.this), "fountainDrinks"))
                    || category.getId().equals(CartUtils.getMenuCategoryId(getStorage(CategoryAdapter.this), "hotDrinks"))) {
                drinksShown=true;
                if (category.getId().equals(CartUtils.getMenuCategoryId(getStorage(CategoryAdapter.this), "fountainDrinks"))) {
                    // currentDrinks is a field shared by all rows; each drink row's click handler
                    // sets it back to its own list before passing it on.
                    List<DrinkData> fountainDrinks = sortDrinksByStock(fountainDrinkList);
                    currentDrinks = fountainDrinks;
                    adapter = new MenuItemAdapter(categories, context, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, true, true,
                            position, (drink, pos) -> { currentDrinks = fountainDrinks; bindFountainDrinks(category, position, drink, pos); }, null, storage,false,null);

                }
                if (category.getId().equals(CartUtils.getMenuCategoryId(getStorage(CategoryAdapter.this), "hotDrinks"))) {
                    // With nested options off, the hot drinks row lists sorted hot drinks; with
                    // them on, it lists the category's products and passes whatever currentDrinks
                    // holds at that moment.
                    if (!nestedOptionsEnabled) {
                        List<DrinkData> hotDrinks = sortDrinksByStock(hotDrinkList);
                        currentDrinks = hotDrinks;
                        adapter = new MenuItemAdapter(categories, context, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, true, true,
                                position, (drink, pos) -> { currentDrinks = hotDrinks; bindHotDrinks(category, position, drink, pos); }, null, storage,false,null);
                    } else {
                        drinksShown=true;
                        adapter = new MenuItemAdapter(categories, context, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, true,
                                position, null, (product, pos) -> bindHotDrinkOptions(category, position, product, pos), storage,false,null);

                    }
                }

            }

            else if(category.getGroupName().contains("Bottled Beverages") || category.getGroupName().contains("Bottled") ||
                    category.getGroupName().contains("Kids Drinks") || category.getName().contains("Shareable Beverages") ||
                    category.getGroupName().contains("Cold Beverages-Digital") || category.getGroupName().equalsIgnoreCase("Hot Drinks - Apollo")
                    || category.getGroupName().equalsIgnoreCase("Hot Drinks - Kiosk")) {
                // Bottled and similar categories are matched by substring or case-insensitive
                // group-name text (one check uses the category name), and they always use the
                // product option handler.
                drinksShown=true;
                adapter = new MenuItemAdapter(categories, context, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, true,
                        position, null, (product, pos) -> bindProductOptions(category, position, product, pos), storage,false,null);

            }


            // Runs for every category not handled as a drink row above.
            if (!drinksShown) {
                // Copies the products of the detail at this position into a new list, or uses an
                // empty list when the detail or its products are missing.
                List<MasterProductGroupItem> newList = new ArrayList<>(productDetails != null && productDetails.get(position) != null && productDetails.get(position).products != null
                        ? productDetails.get(position).products.values() : new ArrayList<>());
                // newList.get(position) indexes products of this one category by the section
                // position; when the category has position or fewer products this branch is
                // skipped. The early return keeps the later cookie branch from replacing
                // this adapter.
                if (getStorage(CategoryAdapter.this).getStoreInfo().isGermanCountry() && category.getId().equals(CartUtils.getMenuCategoryId(getStorage(CategoryAdapter.this), "cookies")) && position < newList.size() && newList.get(position) != null && (newList.get(position).modifierGroupMasterProduct == null || newList.get(position).modifierGroupMasterProduct.isEmpty())) {
                    // In German stores, a cookie category whose product at this position has no
                    // modifier group uses the cookie product handler and product entries instead
                    // of drink entries.
                    adapter = new MenuItemAdapter(categories, context, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, false, position, null, (product, pos) -> bindCookieProducts(storage, position, category, product, pos), storage,true,selectedCategory);
                    binding.subtitleText.setText(StringUtils.cleanForFrenchCanada(category.getName()));
                    binding.subtitleText.setContentDescription(StringUtils.cleanForFrenchCanada(category.getName()));
                    binding.recyclerView.setAdapter(adapter);
                    binding.executePendingBindings();
                    return;
                }
                if (category.getId().equals(CartUtils.getMenuCategoryId(getStorage(CategoryAdapter.this), "cookies"))) {
                    // Stores in the "CA" country mark the row checked and show the category's
                    // legal disclaimer for the current media channel in the title.
                    if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
                        binding.setChecked(true);
                        binding.titleText.setText(category.getCategoryLegalDisclaimerDescription(CartUtils.getMediaChannelId(getStorage(CategoryAdapter.this))));
                    }
                    List<DrinkData> cookies = sortDrinksByStock(cookieList);
                    currentDrinks = cookies;
                    adapter = new MenuItemAdapter(categories, context, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, true, false, position, (drink, pos) -> { currentDrinks = cookies; bindDrinkSides(category, position, drink, pos); }, null, storage,false,null);
                } else if (category.getId().equals(CartUtils.getMenuCategoryId(getStorage(CategoryAdapter.this), "hotSidesSoup"))) {
                    // Soup sides are listed as sorted soup drinks, and their click handler
                    // restores that list before forwarding the tap.
                    drinksShown=false;
                    List<DrinkData> soups = sortDrinksByStock(soupDrinkList);
                    currentDrinks = soups;
                    adapter = new MenuItemAdapter(categories, context, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, true, false, position, (drink, pos) -> { currentDrinks = soups; bindSoupDrinks(category, position, drink, pos); }, null, storage,false,null);

                }
                else if (category.getId().equals(CartUtils.getMenuCategoryId(getStorage(CategoryAdapter.this), "breakfastSides"))) {
                    drinksShown=false;
                    // Breakfast sides show the category's products, where a side-of-bacon product
                    // is swapped for the sorted cookie list converted into summaries.
                    List<DrinkData> sides = sortDrinksByStock(cookieList);
                    currentDrinks = sides;
                    List<LocationMenuMasterProductSummaryDefinition> masterProducts = sortByStock(category.masterProducts);
                    boolean isProductEmpty = false;
                    int index = 0;
                    // Keeps the highest index whose id is a side-of-bacon id, so only one product
                    // is removed even if several match. For [X, Bacon, Y] it becomes [X, Y]
                    // followed by one summary per drink.
                    for(int i = 0; i < masterProducts.size(); i = i + 1) {
                        if (masterProducts.get(i).id != null &&
                        CartUtils.getSideOfBaconIds(getStorage(CategoryAdapter.this),UserManager.getInstance().isGuestUser()).contains(String.valueOf(masterProducts.get(i).id))) {
                            isProductEmpty = true;
                            index = i;
                        }
                    }
                    if(isProductEmpty) {
                        masterProducts.remove(index);
                        masterProducts.addAll(toSummaries(currentDrinks));
                    }
                    adapter = new MenuItemAdapter(categories, context,masterProducts, productDetails,masterProductGroupItems, currentDrinks, false, false, position, null, (product, pos) -> { currentDrinks = sides; bindBreakfastSides(position, category, product, pos); }, storage,true,selectedCategory);

                }
                else if (selectedCategory.masterProducts.isEmpty() && selectedCategory.nestedCategories.size() > 0){
                    // Used when the selected category has no products of its own but has nested
                    // categories; these taps also record the analytics subcategory name.
                    adapter = new MenuItemAdapter(categories, context, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, false, position, null, (product, pos) -> bindNestedSubcategory(storage, position, category, product, pos), storage,true, selectedCategory);
                }
                else {
                    // Default for every other category: product entries with the standard product
                    // handler.
                    adapter = new MenuItemAdapter(categories, context, sortByStock(category.masterProducts), productDetails,masterProductGroupItems, currentDrinks, false, false, position, null, (product, pos) -> bindStandardProducts(category, position, product, pos), storage,false,null);
                }
            }

            // Reached by every branch except the early return, which attaches its own adapter.
            binding.recyclerView.setAdapter(adapter);
            binding.executePendingBindings();
        }

        /**
         * Built-in styling for two media type ids: 63 gets the yellow_300 background and 64 the
         * green_700 background, both with solid_black text. Any other id, or an empty description,
         * leaves the footer cleared and the row collapsed.
         */
        public final void applyBadge(Badges badgeToShow) {
            if (badgeToShow.getMediaTypeId() == 63) {
                if (!StringUtils.isNullOrEmpty(badgeToShow.getDescription())) {
                    // The background resource is set first so that getBackground returns that
                    // drawable, whose fill color is then changed; the cast needs that resource to
                    // inflate to a GradientDrawable.
                    binding.footerText.setBackgroundResource(R.drawable.bg_badge_yellow);
                    ((GradientDrawable) binding.footerText.getBackground()).setColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.yellow_300));
                    binding.footerText.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.solid_black));
                    binding.footerText.setText(badgeToShow.getDescription());
                    binding.setExpanded(true);
                }
            } else if (badgeToShow.getMediaTypeId() == 64) {
                if (!StringUtils.isNullOrEmpty(badgeToShow.getDescription())) {
                    binding.footerText.setBackgroundResource(R.drawable.bg_badge_yellow);
                    ((GradientDrawable) binding.footerText.getBackground()).setColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.green_700));
                    binding.footerText.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.solid_black));
                    binding.footerText.setText(badgeToShow.getDescription());
                    binding.setExpanded(true);
                }
            }
        }
    }

    /**
     * Static accessors that read or write the given adapter's fields, so other code can reach its
     * state through the adapter instance.
     */
    public static List<DrinkData> getDrinks(CategoryAdapter categories) {
        return categories.currentDrinks;
    }

    public static boolean isNestedOptionsEnabled(CategoryAdapter categories) {
        return categories.nestedOptionsEnabled;
    }

    public static Context getContext(CategoryAdapter categories) {
        return categories.context;
    }

    public static MenuActionListener getListener(CategoryAdapter categories) {
        return categories.listener;
    }

    public static List<MasterProductDetailsResponse> getProductDetails(CategoryAdapter categories) {
        return categories.productDetails;
    }

    public static List<LocationMenuCategoryDefinition> getCategories(CategoryAdapter categories) {
        return categories.categories;
    }

    public static Storage getStorage(CategoryAdapter categories) {
        return categories.storage;
    }

    public static LocationMenuCategoryDefinition getSelectedCategory(CategoryAdapter categories) {
        return categories.selectedCategory;
    }

    /**
     * Replaces the shared drink list, which changes what rows bound later, and listener calls made
     * later, receive.
     */
    public static void setDrinks(CategoryAdapter categories, List<DrinkData> drinks) {
        categories.currentDrinks = drinks;
    }

    /**
     * Static wrappers around the instance helpers, so other code can sort or convert lists through
     * an adapter instance.
     */
    public static List<DrinkData> sortDrinksFor(CategoryAdapter categories, List<DrinkData> list) {
        return categories.sortDrinksByStock(list);
    }

    public static List<LocationMenuMasterProductSummaryDefinition> toSummariesFor(CategoryAdapter categories, List<DrinkData> list) {
        return categories.toSummaries(list);
    }

    public static List<LocationMenuMasterProductSummaryDefinition> sortSummariesFor(CategoryAdapter categories, List<LocationMenuMasterProductSummaryDefinition> list) {
        return categories.sortByStock(list);
    }

    /**
     * Builds one product summary per drink and marks it as coming from a nested category. The
     * drink id is kept as the nested option id, which bindBreakfastSides later matches against
     * currentDrinks. A null or empty list gives an empty result.
     */
    public final List<LocationMenuMasterProductSummaryDefinition> toSummaries(List<DrinkData> drinkList) {
        List<LocationMenuMasterProductSummaryDefinition> productsList = new ArrayList<>();
        if (drinkList != null && !drinkList.isEmpty()) {
            for (int j = 0; j < drinkList.size(); j = j + 1) {
                LocationMenuMasterProductSummaryDefinition locationMenuOutput = new LocationMenuMasterProductSummaryDefinition();
                DrinkData drink = drinkList.get(j);
                // Integer.valueOf parses the drink's master product id, so a non-numeric id throws
                // NumberFormatException.
                locationMenuOutput.setId(Integer.valueOf(drink.getMasterProductId()));
                locationMenuOutput.setName(drink.getTranslatedName());
                locationMenuOutput.setTranslations(drink.getTranslations());
                locationMenuOutput.setInStock(drink.isInStock());
                locationMenuOutput.setFromNestedCategory(true);
                locationMenuOutput.setNestedOptionId(drink.getId());
                productsList.add(locationMenuOutput);
            }
        }
        return productsList;
    }

    /**
     * Two tap callbacks: product taps pass null as the drink, and drink taps pass null as the
     * product. Fountain, hot drink and option taps pass true as the boolean flag; all other taps
     * pass false.
     */
    public interface MenuActionListener {
        void onProductSelected(DrinkData drink, LocationMenuMasterProductSummaryDefinition product, List<LocationMenuCategoryDefinition> categories,
                               List<LocationMenuMasterProductSummaryDefinition> menuSummaryProducts, List<MasterProductDetailsResponse> products,List<MasterProductGroupItem> masterProductGroupItems, List<DrinkData> drinks,
                               boolean isNested, int position, List<MasterProductGroupItem> favoriteItems, List<MasterProductGroupItem> favoriteProducts, LocationMenuCategoryDefinition category,
                               int pos, boolean nestedOptionsEnabled);

        void onDrinkSelected(DrinkData drink, LocationMenuMasterProductSummaryDefinition product, List<LocationMenuCategoryDefinition> categories,
                             List<LocationMenuMasterProductSummaryDefinition> drinks, List<MasterProductDetailsResponse> products,List<MasterProductGroupItem> masterProductGroupItems, List<DrinkData> drinks1,
                             boolean isSection, int position, List<MasterProductGroupItem> favoriteItems,List<MasterProductGroupItem> favoriteProducts,
                             LocationMenuCategoryDefinition category, int pos);
    }
}
