/*
 * Turns menu API models into ProductPageData objects for the product detail screen: name,
 * description, hero and thumbnail image URLs, product code, product group and, for full detail
 * pages, an ordered list of modifier groups. createPdpPage picks the hero tile type from the
 * build's footlong flags and works out toasting eligibility from the store. When eligible, it
 * localizes bread modifiers before handing the group to buildModifierGroups. buildModifierGroups
 * prunes some Extra options, sorts groups into categories by name and reassembles them in a fixed
 * order, skipping categories with no options. The other three factories build simpler pages for
 * sides and drinks, summaries and upsells using default translated images and no modifier groups.
 */
package app.productdetails;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.LaunchDarklyFlags;
import app.util.ImageUrlHelper;
import app.util.ProductTileType;
import app.util.StringUtils;

public class ProductPageBuilder {
    /**
     * Takes the group's modifier groups and returns them filtered and reordered for display. The
     * two flags decide where bread goes and whether utensils may appear at all.
     */
    public static ArrayList<ModifierGroupMasterProduct> buildModifierGroups(
            MasterProductGroupItem productGroup,
            boolean isEligibleForMenuToasting1,
            boolean hasUtensilSelection
    ) {
        // Assign to categories
        List<ModifierGroupMasterProduct> breadModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> riceModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> proteinModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> extraModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> cheeseModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> vegetableModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> sauceModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> seasoningModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> eggModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> utensilsModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> pastaModifiers = new ArrayList<>();
        List<ModifierGroupMasterProduct> remainingModifiers = new ArrayList<>();

        // Works on a new list of the groups, which is emptied and refilled with the final order
        // further down.
        ArrayList<ModifierGroupMasterProduct> newModifiers = new ArrayList<>(productGroup.getOptionsList());

        // Remove certain options
        for (ModifierGroupMasterProduct modifierGroup : newModifiers) {
            // Remove Deluxe, Extra cheese, and Double meat from Extra modifiers
            if (modifierGroup.modifierName.contentEquals("Extra")) {
                // The option values are copied before the map is cleared, and the kept options are
                // put back keyed by optionId. Matching is on exact orderName, so any option whose
                // name differs at all is kept.
                List<ModifierOptions> options = new ArrayList<>(modifierGroup.options.values());
                List<ModifierOptions> optionsToAdd = new ArrayList<>();
                for (var option : options) {
                    if (!option.orderName.contentEquals("Deluxe") &&
                            !option.orderName.contentEquals("Extra cheese") &&
                            !option.orderName.contentEquals("DoubleMeat")
                    ) {
                        optionsToAdd.add(option);
                    }
                }
                modifierGroup.options.clear();
                for (ModifierOptions option : optionsToAdd) {
                    modifierGroup.options.put(option.optionId, option);
                }
                // Run after the map is rebuilt, because every emptiness check below reads
                // getSortedOptionsList rather than the map.
                modifierGroup.setSortedOptionsList();
            }
        }

        breadModifiers.clear();
        proteinModifiers.clear();
        extraModifiers.clear();
        eggModifiers.clear();

        cheeseModifiers.clear();
        vegetableModifiers.clear();
        utensilsModifiers.clear();
        seasoningModifiers.clear();
        remainingModifiers.clear();
        pastaModifiers.clear();


        // build modifier lists
        for (ModifierGroupMasterProduct modifierGroup : newModifiers) {
            // Each group lands in the first category whose test it passes. Names must match
            // exactly, case included, for every category except Pasta and Utensils, which match as
            // substrings, so a name such as "Fresh Pasta" still counts as pasta.
            if (modifierGroup.modifierName.contentEquals("Bread")) { //"Bread"
                breadModifiers.add(modifierGroup);
                continue;
            }
            if (modifierGroup.modifierName.contentEquals("Rice")) { //"Rice"
                riceModifiers.add(modifierGroup);
                continue;
            }
            if (modifierGroup.modifierName.contentEquals("Protein")) { //"Protein"
                proteinModifiers.add(modifierGroup);
                continue;
            }
            if (modifierGroup.modifierName.contentEquals("Cheese")) { //"Cheese"
                cheeseModifiers.add(modifierGroup);
                continue;
            }
            if (modifierGroup.modifierName.contentEquals("Vegetable")) { //"Vegetable"
                vegetableModifiers.add(modifierGroup);
                continue;
            }
            if (modifierGroup.modifierName.contentEquals("Sauce")) { //"Sauce"
                sauceModifiers.add(modifierGroup);
                continue;
            }
            if (modifierGroup.modifierName.contentEquals("Seasonings")) { //"Seasonings"
                seasoningModifiers.add(modifierGroup);
                continue;
            }
            if (modifierGroup.modifierName.contentEquals("Egg")) { //"Egg"
                eggModifiers.add(modifierGroup);
                continue;
            }
            if (modifierGroup.modifierName.contentEquals("Extra")) { //"Extra"
                extraModifiers.add(modifierGroup);
                continue;
            }
            if (modifierGroup.modifierName.contains("Pasta")) { //"Pasta"
                pastaModifiers.add(modifierGroup);
                continue;
            }
            // continue runs whether or not the flag is on, so with the flag off a utensil group is
            // dropped entirely rather than falling into the remaining list.
            if (modifierGroup.modifierName.contains("Utensils")) {
                // Utensil groups are only collected when the feature flag is on
                if (LaunchDarklyFlags.isUtensilPdpEnabled()) {
                    utensilsModifiers.add(modifierGroup);
                }
                continue;
            }
            // Any group whose name matched no category keeps its relative order here and is shown
            // after the utensils.
            remainingModifiers.add(modifierGroup);
        }

        // Output order from here on: pasta, bread when not toast-eligible, rice, protein, egg,
        // cheese, extra, vegetable, sauce, seasonings, utensils, other groups, and bread last when
        // toast-eligible.
        newModifiers.clear();
        // A category is added only when at least one of its groups has sorted options, and then
        // the whole category list goes in, empty groups included; break stops the search at the
        // first such group.
        if (!pastaModifiers.isEmpty()) {
            for (int i = 0; i < pastaModifiers.size(); i++)
                if (!pastaModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    newModifiers.addAll(pastaModifiers);
                    break;
                }
        }

        // Without toasting eligibility, bread comes right after pasta, or first when there is no
        // pasta.
        if (!isEligibleForMenuToasting1)
            if (!breadModifiers.isEmpty()) {
                for (int i = 0; i < breadModifiers.size(); i++)
                    if (!breadModifiers.get(i).getSortedOptionsList().isEmpty()) {
                        newModifiers.addAll(breadModifiers);
                    }
            }
        if (!riceModifiers.isEmpty()) {
            for (int i = 0; i < riceModifiers.size(); i++)
                if (!riceModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    newModifiers.addAll(riceModifiers);
                }
        }
        if (!proteinModifiers.isEmpty()) {
            for (int i = 0; i < proteinModifiers.size(); i++)
                if (!proteinModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    newModifiers.addAll(proteinModifiers);
                }
        }
        if (!eggModifiers.isEmpty()) {
            for (int i = 0; i < eggModifiers.size(); i++)
                if (!eggModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    newModifiers.addAll(eggModifiers);
                }
        }
        if (!cheeseModifiers.isEmpty()) {
            for (int i = 0; i < cheeseModifiers.size(); i++)
                if (!cheeseModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    newModifiers.addAll(cheeseModifiers);
                }
        }
        if (!extraModifiers.isEmpty()) {
            for (int i = 0; i < extraModifiers.size(); i++)
                if (!extraModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    newModifiers.addAll(extraModifiers);
                }
        }
        if (!vegetableModifiers.isEmpty()) {
            for (int i = 0; i < vegetableModifiers.size(); i++)
                if (!vegetableModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    newModifiers.addAll(vegetableModifiers);
                }
        }
        if (!sauceModifiers.isEmpty()) {
            for (int i = 0; i < sauceModifiers.size(); i++)
                if (!sauceModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    newModifiers.addAll(sauceModifiers);
                }
        }
        if (!seasoningModifiers.isEmpty()) {
            for (int i = 0; i < seasoningModifiers.size(); i++)
                if (!seasoningModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    newModifiers.addAll(seasoningModifiers);
                }
        }


        // Utensils are only shown when at least one option is in stock
        if (!utensilsModifiers.isEmpty() && hasUtensilSelection) {
            // Utensils need both the location's utensil selection and the feature flag checked
            // while sorting. Groups with no sorted options are skipped.
            for (int i = 0; i < utensilsModifiers.size(); i++) {
                if (!utensilsModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    // Counts out-of-stock options in this group. For example, 3 options with 2 out
                    // of stock adds all utensil groups and stops, while 3 of 3 out of stock moves
                    // on to the next utensil group.
                    ArrayList<ModifierOptions> modifierList = utensilsModifiers.get(i).getSortedOptionsList();
                    ArrayList<ModifierOptions> oosOptions = new ArrayList<>();
                    for (int j = 0; j < modifierList.size(); j++) {
                        if (!modifierList.get(j).isInStock()) {
                            oosOptions.add(modifierList.get(j));
                        }
                    }
                    if (oosOptions.size() != modifierList.size()) {
                        newModifiers.addAll(utensilsModifiers);
                        break;
                    }

                }
            }
        }

        // The uncategorized groups go in together as soon as one of them has options, the same
        // rule as pasta.
        if (!remainingModifiers.isEmpty()) {
            for (int i = 0; i < remainingModifiers.size(); i++)
                if (!remainingModifiers.get(i).getSortedOptionsList().isEmpty()) {
                    newModifiers.addAll(remainingModifiers);
                    break;
                }
        }

        // createPdpPage passes ProductPageData.isEligible here, which needs a Puerto Rico store
        // and a side-of-toast category, and in that case bread is appended after every other
        // category.
        if (isEligibleForMenuToasting1) {
            if (!breadModifiers.isEmpty()) {
                for (int i = 0; i < breadModifiers.size(); i++)
                    if (!breadModifiers.get(i).getSortedOptionsList().isEmpty()) {
                        newModifiers.addAll(breadModifiers);
                    }
            }
        }
        // Groups from categories where no group had sorted options are absent from the result, and
        // so are utensil groups that failed the flag, location or stock checks.
        return newModifiers;
    }

    /**
     * Builds the full detail page for a configurable product. productGroup is changed in place
     * when bread modifiers are localized, and its options list feeds the modifier ordering.
     */
    public static ProductPageData createPdpPage(MasterProductDetailsResponse masterProduct, MasterProductGroupItem productGroup, String productCode, Storage store, Context context) {
        ProductPageData productPageData = new ProductPageData();
        productPageData.setName(masterProduct.getTranslatedName());
        // Reads the first translation entry, so translations must hold at least one item or this
        // line throws.
        productPageData.setDescription(masterProduct.translations.get(0).productDescription);

        boolean isFootlongpro = productGroup.build.isFootLongPro(store);
        boolean isFoolong = productGroup.build.isFootlong(context);

        // Footlong-pro builds use the PDP_FOOTLONG_PRO tile only when the product has an image
        // path for size 65 on the store's media channel; if that path is null or empty they fall
        // back to PDP_FOOTLONG. Other builds get PDP_FOOTLONG when isFootlong is true and
        // PDP_REGULAR otherwise.
        ProductTileType productPageImageType =
                isFootlongpro ?
                        StringUtils.isNullOrEmpty(masterProduct.getImagePath(65, CartUtils.getMediaChannelId(store))) ?
                                ProductTileType.PDP_FOOTLONG :
                                ProductTileType.PDP_FOOTLONG_PRO :
                        isFoolong ? ProductTileType.PDP_FOOTLONG : ProductTileType.PDP_REGULAR;

        // Only the first category id is used for the image lookup, and an empty string is passed
        // when the product has none.
        String categoryId = "";
        if (!CollectionUtils.isNullOrEmpty(masterProduct.getCategoryIds())) {
            categoryId = masterProduct.getCategoryIds().get(0);
        }

        Log.e("AMP IMG", " PDP image TYPE - " + productPageImageType.name());
        String imageUrl = ImageUrlHelper.Companion.getTranslatedImageUrl(
                productPageImageType,
                store,
                categoryId,
                masterProduct.translations,
                CartUtils.getMediaChannelId(store),
                context.getString(R.string.ampImageBaseUrl),
                productCode
        );
        Log.e("AMP IMG", " PDP imageUrl - " + imageUrl);
        productPageData.setImageUrl(imageUrl);

        // All three size thumbnails are resolved whichever hero tile was chosen above; the calls
        // differ only in tile type.
        String url = ImageUrlHelper.Companion.getTranslatedImageUrl(
                ProductTileType.PDP_REGULAR_THUMB,
                store,
                categoryId,
                masterProduct.translations,
                CartUtils.getMediaChannelId(store),
                context.getString(R.string.ampImageBaseUrl),
                productCode);
        productPageData.setThumbUrl(url);
        url = ImageUrlHelper.Companion.getTranslatedImageUrl(
                ProductTileType.PDP_FOOTLONG_THUMB,
                store,
                categoryId,
                masterProduct.translations,
                CartUtils.getMediaChannelId(store),
                context.getString(R.string.ampImageBaseUrl),
                productCode);
        productPageData.setFootlongThumbUrl(url);
        url = ImageUrlHelper.Companion.getTranslatedImageUrl(
                ProductTileType.PDP_FOOTLONG_PRO_THUMB,
                store,
                categoryId,
                masterProduct.translations,
                CartUtils.getMediaChannelId(store),
                context.getString(R.string.ampImageBaseUrl),
                productCode);
        productPageData.setFootlongProThumbUrl(url);
        productPageData.setProductCode(productCode);
        productPageData.setProductGroupItem(productGroup);
        // Eligibility requires both checks. The && skips the category lookup for stores outside
        // Puerto Rico.
        productPageData.setEligible(CartUtils.isStoreInPuertoRico(store) && CartUtils.hasSideOfToastCategory(store, masterProduct.getCategoryIds()));
        // Runs before buildModifierGroups because that method reads productGroup's options list,
        // so the localized bread groups are the ones that get ordered.
        if (productPageData.isEligible() && productGroup.getOptionsList() != null) {
            CartUtils.localizeBreadModifiers(store, productGroup);
        }

        // A store without location features counts as having no utensil selection, so utensil
        // groups are then left out.
        boolean hasUtensilSelection = store.getStoreInfo().getLocationFeatures() != null && store.getStoreInfo().getLocationFeatures().getHasUtensilSelection();
        productPageData.setModifierGroups(
                buildModifierGroups(
                        productGroup,
                        productPageData.isEligible(),
                        hasUtensilSelection
                )
        );
        return productPageData;
    }

    /**
     * Builds a page for a side or drink with the sides/drinks hero tile and one product thumbnail.
     * It has no footlong thumbnails, no modifier groups and eligibility left false.
     */
    public static ProductPageData createSidesDrinksPage(DrinkData productDefinition, String productCode, List<LocationMenuMasterProductSummaryDefinition> productCatalog, boolean isSides, boolean isDrink, Storage store, int productCatalogIndex, Activity activity, MasterProductGroupItem productGroup) {
        ProductPageData productPageData = new ProductPageData();
        productPageData.setName(productDefinition.getTranslatedName());
        String url = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(
                ProductTileType.PDP_HERO_SIDES_DRINKS,
                store,
                productDefinition.getTranslations(),
                CartUtils.getMediaChannelId(store),
                activity.getString(R.string.ampImageBaseUrl),
                productCode);
        productPageData.setImageUrl(url);
        url = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(
                ProductTileType.PDP_PRODUCT_THUMB,
                store,
                productDefinition.getTranslations(),
                CartUtils.getMediaChannelId(store),
                activity.getString(R.string.ampImageBaseUrl),
                productCode);
        productPageData.setThumbUrl(url);
        if (isSides || isDrink) {
            // Needs productCatalogIndex to be within productCatalog and that entry to have at
            // least one translation. When neither flag is set, the description stays null.
            productPageData.setDescription(productCatalog.get(productCatalogIndex).translations.get(0).productDescription);
        }
        productPageData.setProductCode(productCode);
        productPageData.setProductGroupItem(productGroup);
        return productPageData;
    }

    /**
     * Builds a page from a menu summary entry. The description comes from the entry's own
     * translated description instead of a catalog lookup.
     */
    public static ProductPageData createSummaryPage(LocationMenuMasterProductSummaryDefinition productDefinition, String productCode, Storage store, Activity activity, MasterProductGroupItem productGroup) {
        ProductPageData productPageData = new ProductPageData();
        productPageData.setName(productDefinition.getTranslatedName());
        productPageData.setDescription(productDefinition.getTranslatedDescription());
        String url = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(
                ProductTileType.PDP_HERO_SIDES_DRINKS,
                store,
                productDefinition.getTranslations(),
                CartUtils.getMediaChannelId(store),
                activity.getString(R.string.ampImageBaseUrl),
                productCode);
        productPageData.setImageUrl(url);
        url = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(
                ProductTileType.PDP_PRODUCT_THUMB,
                store,
                productDefinition.getTranslations(),
                CartUtils.getMediaChannelId(store),
                activity.getString(R.string.ampImageBaseUrl),
                productCode);
        productPageData.setThumbUrl(url);
        productPageData.setProductCode(productCode);
        productPageData.setProductGroupItem(productGroup);
        return productPageData;
    }

    /**
     * Like createSidesDrinksPage but with the upsell hero tile, and the description is always read
     * from the first catalog entry.
     */
    public static ProductPageData createUpsellPage(DrinkData productDefinition, String productCode, List<LocationMenuMasterProductSummaryDefinition> productCatalog, boolean isSides, boolean isDrink, Storage store, Activity activity, MasterProductGroupItem productGroup) {
        ProductPageData productPageData = new ProductPageData();

        productPageData.setName(productDefinition.getTranslatedName());
        String url = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(ProductTileType.PDP_HERO_UPSELL,
                store,
                productDefinition.getTranslations(),
                CartUtils.getMediaChannelId(store),
                activity.getString(R.string.ampImageBaseUrl),
                productCode);
        productPageData.setImageUrl(url);
        url = ImageUrlHelper.Companion.getTranslatedImageUrlDefault(ProductTileType.PDP_PRODUCT_THUMB,
                store,
                productDefinition.getTranslations(),
                CartUtils.getMediaChannelId(store),
                activity.getString(R.string.ampImageBaseUrl),
                productCode);
        productPageData.setThumbUrl(url);
        // The && order matters: the catalog is read only for sides or drinks, and then it must
        // hold at least one entry. Missing or empty translations leave the description null rather
        // than throwing.
        if ((isSides || isDrink) && productCatalog.get(0).translations != null && !productCatalog.get(0).translations.isEmpty()) {
            productPageData.setDescription(productCatalog.get(0).translations.get(0).productDescription);
        }
        productPageData.setProductCode(productCode);
        productPageData.setProductGroupItem(productGroup);
        return productPageData;
    }

}
