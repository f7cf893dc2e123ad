/*
 * Extends Product with the Gson-mapped menu details of one item (description, flags, combos, bulk
 * prices, promo text, proteins and default option groups) and makes them Parcelable so they can
 * pass between Android components. Most helpers find the bread, extras, cheese and toasted entries
 * by comparing names with localized resource strings in either locale, not by id. Ingredient lists
 * are built with RxJava: bread defaults, protein options and the other defaults come from separate
 * sources and are zipped in that order into one list. Several methods change shared state, namely
 * the defaults list and option or attribute objects that optionGroups and defaults hold, so
 * results depend on call order; for example assignDefaultBread must run before defaults are read
 * if a bread entry is wanted. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.LocaleResources;

import rx.Observable;

import com.google.gson.annotations.SerializedName;

public class ProductDetail extends Product {
    /**
     * Combo value that isEntree looks for, compared ignoring case against each combo's value.
     */
    private static final String MAKE_IT_A_MEAL_COMBO = "o_ComboMeal_Yes";
    public static final String MAKE_IT_A_MEAL = "Make it a meal";
    public static final Integer MAKE_IT_A_MEAL_SIDE_ID = 10404;
    public static final Integer MAKE_IT_A_MEAL_DRINK_ID = 10403;
    public static final Integer MAKE_IT_A_MEAL_COOKIES_ID = 10405;
    public static final Integer MAKE_IT_A_MEAL_BOTTLE_DRINK_ID = 10406;
    public static final Integer MAKE_IT_A_MEAL_NEW_DRINK_ID = 10407;
    /**
     * Compared with Combo.id using equals, so the match is exact and case-sensitive.
     */
    public static final String MAKE_IT_A_MEAL_ID = "10401";

    @SerializedName("availableDate")
    public String availableDate;

    @SerializedName("description")
    public String description;

    @SerializedName("isSeasonal")
    public Boolean isSeasonal;

    @SerializedName("isNew")
    public Boolean isNew;

    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("combos")
    public ArrayList<Combo> combos;

    @SerializedName("flavourStyles")
    public List<FlavourStyle> flavourStyles;

    /**
     * Gson reads either JSON key into this field; when serializing it writes the first name.
     */
    @SerializedName(value = "bulkprice", alternate = "bulkPrice")
    public List<ProductBulkPrice> bulkprices;

    @SerializedName("promoName")
    public String promoName;

    @SerializedName("promoDisclaimer")
    public String promoDisclaimer;

    /**
     * Either JSON key fills this field, like bulkprices above.
     */
    @SerializedName(value = "promoenddt", alternate = "promoEndDate")
    public String promoEndDate;

    @SerializedName("proteins")
    public List<Protein> proteins;

    public static final String BREAD_PRODUCT_OPTION_GROUP_NAME = "Breads";
    public static final String SIX_INCH = "6-Inch";
    public static final String FOOTLONG = "FOOTLONG";
    /**
     * The FOOTLONG text followed by the trademark sign and a trailing space.
     */
    public static final String FOOTLONG_TM = FOOTLONG + "\u2122 ";

    public static final String IMAGE_CUSTOMIZER_SEPARATOR = "_";
    public static final String IMAGE_CUSTOMIZER = "_customizer";
    public static final String IMAGE_BOTTOM = "_bottom";
    public static final String IMAGE_FOOTLONG = "_large";

    /**
     * Default option groups for the item. assignDefaultBread may insert a bread group at index 0
     * and removeToastedOptionAsIngredient may remove an option, so this list is changed in place
     * after deserialization.
     */
    @SerializedName("defaults")
    public List<ProductOptionGroup> defaults;

    /**
     * Emits one list holding the first attribute of every option in the group. get(0) needs each
     * option to have at least one attribute, or the stream ends with an error. setUserVisibleName
     * changes the attribute object that the group itself holds, so the renamed label stays visible
     * wherever that attribute is reused.
     */
    private Observable<List<ProductAttribute>> createGroupDefaults(Context context, ProductOptionGroup group) {
        return Observable.from(group.options).map(option -> {
            ProductAttribute attribute = option.attributes.get(0);
            // generic amount attributes are shown under the option's name
            if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_none, attribute.name)
                    || LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, attribute.name)
                    || LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_more, attribute.name)
                    || LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_less, attribute.name)) {
                attribute.setUserVisibleName(option.name);
            }
            return attribute;
        }).toList();
    }

    /**
     * Emits null, not an empty list, when proteins is null; null entries are skipped. The zip in
     * getDefaultIngredients treats null and empty lists alike.
     */
    private Observable<List<ProductAttribute>> getDefaultProteins(Context context) {
        if (this.proteins == null) {
            return Observable.just(null);
        }
        return Observable
                .from(this.proteins)
                .filter(protein -> protein != null)
                .map(protein -> new ProductAttribute(context, protein)).toList();
    }


    /**
     * Emits true when any default option has available set to false. Null availability counts as
     * available. Example: three options, one marked false, leave two after the filter, and 2 != 3
     * gives true. An empty list gives true except for the personal pizza category, where filtering
     * an empty list gives 0 == 0 and so false.
     */
    public Observable<Boolean> areSomeIngredientsUnavailable(Context context, int groupId,
                                                                      Storage storage) {
        return getDefaultIngredientsAsOptions(context, groupId, storage)
                .flatMap(list -> {
                    if (CartUtils.getMenuCategoryId(storage, "personalPizza").intValue() != groupId && (list == null || list.isEmpty())) {
                        return Observable.just(true);
                    }
                    return Observable.from(list).filter(option -> {
                        Boolean availability = option.available;
                        return availability == null || availability;
                    }).toList()
                            .map(list2 -> list2.size() != list.size());
                });
    }

    /**
     * Runs only when the product has a bread group but defaults has no bread group with options.
     * It then builds a default group from the first entry of optionGroups and that group's first
     * option, whatever the group's name. It needs defaults to be non-null, and that first option
     * needs at least one attribute.
     */
    public void assignDefaultBread(Context context) {
        if (this.optionGroups != null && !this.optionGroups.isEmpty()) {
            if (containsBread(context) && !containsDefaultBread(context)) {
                ProductOptionGroup productOptionGroup = new ProductOptionGroup();
                productOptionGroup.name = this.optionGroups.get(0).name;
                productOptionGroup.limit = this.optionGroups.get(0).limit;
                productOptionGroup.required = this.optionGroups.get(0).required;
                productOptionGroup.discountTexts = this.optionGroups.get(0).discountTexts;
                productOptionGroup.id = this.optionGroups.get(0).id;
                productOptionGroup.value = this.optionGroups.get(0).value;
                productOptionGroup.quantity = this.optionGroups.get(0).quantity;
                productOptionGroup.options = new ArrayList();
                ProductOption productOption = new ProductOption();
                productOption.name = this.optionGroups.get(0).options.get(0).name;
                productOption.id = this.optionGroups.get(0).options.get(0).id;
                productOption.control = this.optionGroups.get(0).options.get(0).control;
                productOption.limit = this.optionGroups.get(0).options.get(0).limit;
                productOption.required = this.optionGroups.get(0).options.get(0).required;
                productOption.value = this.optionGroups.get(0).options.get(0).value;
                productOption.price = this.optionGroups.get(0).options.get(0).price;
                productOption.relativeImageUrl = this.optionGroups.get(0).options.get(0).relativeImageUrl;
                productOption.imageDate = this.optionGroups.get(0).options.get(0).imageDate;
                productOption.calories = this.optionGroups.get(0).options.get(0).calories;
                productOption.optionGroupCode = this.optionGroups.get(0).options.get(0).optionGroupCode;
                productOption.comboTypeCode = this.optionGroups.get(0).options.get(0).comboTypeCode;
                productOption.available = this.optionGroups.get(0).options.get(0).available;
                productOption.attributes = new ArrayList();
                // Only the first attribute is kept, and the same attribute instance is shared with
                // optionGroups rather than copied.
                productOption.attributes.add(this.optionGroups.get(0).options.get(0).attributes.get(0));
                productOptionGroup.options.add(productOption);
                // Insertion at index 0 puts bread first in defaults, and the ingredient builders
                // keep that order.
                this.defaults.add(0, productOptionGroup);
            }

        }
    }

	/**
	 * True when any option group's name equals the bread group name in either locale; a null
	 * optionGroups gives false.
	 */
	public boolean containsBread(Context context)
    {
        if(optionGroups == null){
            return false;
        }
        for (ProductOptionGroup optionGroup : optionGroups)
        {
            if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, optionGroup.name))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * A bread group with a null or empty options list does not count. defaults must not be null,
     * since the for-each would throw.
     */
    public boolean containsDefaultBread(Context context) {
        for (ProductOptionGroup optionGroup : this.defaults) {
            if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, optionGroup.name)
                    && !CollectionUtils.isNullOrEmpty(optionGroup.options)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new meat group on every call, with one option per protein whose attribute list
     * starts with a regular attribute. When the extras group yields deluxe or double-meat
     * attributes, each protein option also gets its own copy of them with scaled calories. The
     * returned group is never null, though its options may be empty.
     */
    public ProductOptionGroup convertProteinsToProductOptionGroup(Context context)
    {
        ProductOptionGroup group = new ProductOptionGroup();
        // Uses the current-locale string, not the either-locale match that lookups elsewhere use.
        group.name = context.getString(R.string.productdetails_meat_productoption_group_name);
        group.options = new ArrayList<>();
        if(this.proteins != null) {
            for (Protein protein : this.proteins) {
                ProductOption option = new ProductOption();
                option.name = protein.name;
                option.relativeImageUrl = protein.relativeImageUrl;
                option.calories = protein.calories;
                option.nutritionInfo = protein.nutritionInfo;
                option.attributes = new ArrayList<>();
                // Index 0 holds the regular attribute; the cart-summary builders fall back to
                // attributes.get(0) and so rely on this.
                option.attributes.add(0, ProductAttribute.createRegularProteinAttribute(context, protein));
                group.options.add(option);
            }
        }

        ProductAttribute deluxeAttribute = null;
        ProductAttribute meatAttribute = null;

        if(optionGroups != null) {
            for (ProductOptionGroup optionGroup : optionGroups)
            {
                // Scanning stops once both attributes have been found; the first non-null result
                // from any extras option wins for each.
                if(deluxeAttribute != null && meatAttribute != null){
                    break;
                }
                if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_extras_productoption_group_name, optionGroup.name))
                {
                    for (ProductOption option : optionGroup.options)
                    {
                        if(deluxeAttribute == null){
                            deluxeAttribute = getDeluxeAttribute(context, option);
                        }

                        if(meatAttribute == null){
                            meatAttribute = getDoubleMeatAttribute(context, option);
                        }
                    }
                }
            }
        }

        if(group.options != null) {
            for (ProductOption productOption : group.options) {
                // Missing calories count as 0 below.
                Double calories = productOption.getCaloriesAsDouble();
                if(deluxeAttribute != null) {
                    // duplicate gives each protein option its own attribute, so setting calories
                    // on one does not change the others.
                    ProductAttribute deluxeCopy = ProductAttribute.duplicate(deluxeAttribute);
                    Double deluxeCalories = calories == null ? 0 : calories;
                    deluxeCalories *= 1.5; // 50% Extra

                    // Example: 200 calories becomes 300.0, stored as "300.0". When calories are
                    // missing or zero the copy keeps whatever calories the extras attribute had.
                    if (deluxeCalories > 0)
                    {
                        deluxeCopy.setCalories(deluxeCalories.toString());
                    }

                    productOption.attributes.add(deluxeCopy);
                }

                if(meatAttribute != null) {
                    ProductAttribute meatCopy = ProductAttribute.duplicate(meatAttribute);
                    Double meatCalories = calories == null ? 0 : calories;
                    // Example: 200 calories becomes 400.0, stored as "400.0"; zero or missing
                    // calories leave the copied value unchanged.
                    meatCalories *= 2; // +100%

                    if (meatCalories > 0)
                    {
                        meatCopy.setCalories(meatCalories.toString());
                    }

                    productOption.attributes.add(meatCopy);
                }
            }
        }

        return group;
    }

    private ProductAttribute getDeluxeAttribute(Context context, ProductOption option) {
        return null;
    }

    private ProductAttribute getDoubleMeatAttribute(Context context, ProductOption option) {
        return null;
    }

    /**
     * Joins the default options into a comma-separated label, using the attribute name when it is
     * specific and the trimmed option name when the attribute is a generic amount. Example: bread
     * with attribute "Italian" and lettuce with attribute "Regular" give "Italian, Lettuce", or
     * "Toasted Italian, Lettuce" when the default toasted attribute is a toasted or panini yes
     * value named "Toasted". Null or empty input gives "".
     */
    public String createIngredientsList(Context context, List<ProductOption> defaultOptions)
    {

        StringBuilder builder = new StringBuilder();
        if(defaultOptions == null || defaultOptions.isEmpty()){
            return "";
        }
        for(ProductOption option : defaultOptions)
        {
            // The separator goes before every entry except the first.
            if(builder.length()>0)
            {
                builder.append(", ");
            }

            if(option.isBread(context))
            {
                // The toasted state comes from the product's optionGroups, not from the options
                // passed in.
                ProductOption toastedOption = getDefaultToastedOption(context);

                // Only the two toasted or panini yes codes, compared ignoring case, add a prefix;
                // any other toasted value leaves the bread name bare.
                if (toastedOption != null && !CollectionUtils.isNullOrEmpty(toastedOption.attributes)
                        && ("o_BreadToastedYes".equalsIgnoreCase(toastedOption.attributes.get(0).value)
                        || "o_BreadPaniniYes".equalsIgnoreCase(toastedOption.attributes.get(0).value)))
                {
                    builder.append(toastedOption.attributes.get(0).name);
                    builder.append(" ");
                }
            }

            // Each option must have at least one attribute, or get(0) throws.
            ProductAttribute attribute = option.attributes.get(0);
            // generic none/regular/more/less/yes attributes are listed under the option's name
            if(!LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_none, attribute.name)
                    && !LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, attribute.name)
                    && !LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_more, attribute.name)
                    && !LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_less, attribute.name)
                    && !LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_yes, attribute.name)){
                // An attribute named "No" adds no text, though the separator above has already
                // been added.
                if (!LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_no, attribute.name)) {
                    builder.append(attribute.name);
                }
            }
            else{
                builder.append(option.name.trim());
            }
        }

        return builder.toString();
    }

    /**
     * Joins protein names with ", " and adds a trailing ", " whenever anything was written, for
     * example Ham and Turkey give "Ham, Turkey, ". Returns "" when proteins is null, empty or
     * starts with a null entry.
     */
    public String createProteinIngredientList()
    {
        StringBuilder builder = new StringBuilder();
        if(proteins == null || proteins.isEmpty() || proteins.get(0)== null){
            return "";
        }
        for(Protein protein : this.proteins)
        {
            if(builder.length()>0)
            {
                builder.append(", ");
            }

            builder.append(protein.name);
        }

        if(builder.length()>0)
        {
            builder.append(", ");
        }

        return builder.toString();
    }

    /**
     * Returns the first attribute, ignoring case, from any option named cheese in either locale
     * across all option groups; null when nothing matches or optionGroups is null. name must not
     * be null and every group needs a non-null options list.
     */
    public ProductAttribute getCheeseAttributeByName(Context context, String name)
    {
       if(optionGroups == null){
           return null;
       }
        for(ProductOptionGroup group : this.optionGroups)
        {
            for(ProductOption option : group.options)
            {
                if(LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_cheese, option.name))
                {
                    for(ProductAttribute attribute : option.attributes)
                    {
                        if(name.equalsIgnoreCase(attribute.name)){
                            return attribute;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Emits one list of attributes: breads first, then proteins, then all other defaults. Bread is
     * left out when groupId is 7. A null defaults leaves only the proteins. Within each part,
     * collect with addAll flattens the per-group lists into one.
     */
    public Observable<List<ProductAttribute>> getDefaultIngredients(Context context, int groupId) {
        Observable<List<ProductAttribute>> breads;
        if (groupId == 7 || this.defaults == null) {
            breads = Observable.just(null);
        } else {
            breads = Observable.from(this.defaults)
                    .filter(group -> LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, group.name))
                    .flatMap(group -> createGroupDefaults(context, group))
                    .collect(ArrayList::new, List::addAll);
        }
        Observable<List<ProductAttribute>> ingredients = this.defaults == null ? Observable.just(null) : Observable.from(this.defaults)
                .filter(group -> !LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, group.name))
                .flatMap(group -> createGroupDefaults(context, group))
                .collect(ArrayList::new, List::addAll);
        // Each source emits exactly one list (just, toList or collect), so the zip emits once;
        // null or empty parts are skipped.
        return Observable.zip(breads, getDefaultProteins(context), ingredients, (orderFlowBreads, orderFlowMeat, orderFlowIngredients) -> {
                    List<ProductAttribute> list = new ArrayList<>();
                    if (orderFlowBreads != null && !orderFlowBreads.isEmpty()) {
                        list.addAll(orderFlowBreads);
                    }

                    if (orderFlowMeat != null && !orderFlowMeat.isEmpty()) {
                        list.addAll(orderFlowMeat);
                    }

                    if (orderFlowIngredients != null && !orderFlowIngredients.isEmpty()) {
                        list.addAll(orderFlowIngredients);
                    }

                    return list;
                });
    }

    /**
     * Like {@link ProductDetail#getDefaultIngredients(Context, int)}, but returns
     * {@link ProductOption} instances instead of {@link ProductAttribute}
     */
    public Observable<List<ProductOption>> getDefaultIngredientsAsOptions(Context context, int groupId, Storage storage)
    {
        Observable<List<ProductOption>> breads;
        // Breads are left out for the chopped salad and personal pizza category ids read from
        // storage, and when there are no defaults.
        if (groupId == CartUtils.getMenuCategoryId(storage, "choppedSalad") || groupId == CartUtils.getMenuCategoryId(storage, "personalPizza") || this.defaults == null || this.defaults.isEmpty())
        {
            breads = Observable.just(null);
        } else {
            // The options added are the instances held in defaults, not copies, so the changes
            // getDefaultIngredientsAsOptionsForCustomizer makes to them show up in defaults.
            breads = Observable.from(this.defaults)
                    .filter(group -> LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, group.name))
                    .map(group -> group.options).collect(ArrayList::new, List::addAll);
        }
        Observable<List<ProductOption>> ingredientList;
        // Unlike the bread list, other ingredients are dropped only for personal pizza or when
        // there are no defaults.
        if (groupId == CartUtils.getMenuCategoryId(storage, "personalPizza") || this.defaults == null || this.defaults.isEmpty()) {
            ingredientList = Observable.just(null);
        } else {
            ingredientList = Observable.from(this.defaults)
                    .filter(group -> !LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, group.name))
                    .map(group -> group.options).collect(ArrayList::new, List::addAll);
        }
        ProductOptionGroup group = convertProteinsToProductOptionGroup(context);
        Observable<List<ProductOption>> meat;
        if (group != null && group.options != null && !group.options.isEmpty()) {
            // Keeps only attributes named regular in either locale, which strips the deluxe and
            // double-meat copies. The loop runs backwards so a removal does not shift entries not
            // yet visited: [Regular, Deluxe, Double] removes index 2, then index 1, and keeps
            // index 0.
            meat = Observable.from(group.options).doOnNext(option -> {
                for (int i = (option.attributes.size() - 1); i > -1; i--) {
                    if (!LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_attribute_regular, option.attributes.get(i).name))
                    {
                        option.attributes.remove(i);
                    }
                }
            }).toList();
        } else {
            meat = Observable.just(null);
        }

        // The result list is always a new non-null list, in the order breads, meat, other
        // ingredients.
        return Observable.zip(breads, meat, ingredientList, (breadList, meatList, ingredients) -> {
                    List<ProductOption> list = new ArrayList<>();
                    if (breadList != null && !breadList.isEmpty()) {
                        list.addAll(breadList);
                    }

                    if (meatList != null && !meatList.isEmpty()) {
                        list.addAll(meatList);
                    }

                    if (ingredients != null && !ingredients.isEmpty()) {
                        list.addAll(ingredients);
                    }

                    return list;
                });
    }

    /**
     * Ingredietns used on Customizer page.
     * Custom logic for ingredient unavailability and default ingredients.
     */
    public Observable<List<ProductOption>> getDefaultIngredientsAsOptionsForCustomizer(Context context, int groupId,
                                                                                                Storage storage) {
        // Keeps available options (available null or true) and reworks cheese options for display.
        // An unavailable bread is given the first bread item's attribute and an unavailable
        // egg-type option is kept. Every other unavailable option becomes null and is filtered
        // out.
        return getDefaultIngredientsAsOptions(context, groupId, storage)
                .flatMapIterable(list -> list)
                .map(option -> {
                    Boolean availability = option.available;
                    // True when availability is null or true.
                    if (!(availability != null && !availability)) {
                        if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_cheese, option.name))
                        {
                            // The cheese option takes its first attribute's image, name and
                            // nutrition. This changes the option object that defaults holds.
                            ProductAttribute attribute = option.attributes.get(0);
                            option.relativeImageUrl = attribute.relativeImageUrl;
                            option.name = attribute.name;
                            option.nutritionInfo = attribute.getNutritionInfo();
                            ProductOption extras = getExtraCheeseOption(context);

                            if (extras != null) {
                                // Needs the extras option to have at least two attributes.
                                option.attributes.add(extras.attributes.get(1));
                            }
                        }
                        return option;
                    } else if (option.isBread(context)) {
                        // an unavailable bread is replaced by the first bread with attributes
                        if (this.optionGroups != null) {
                            for(ProductOptionGroup group : this.optionGroups) {
                                if (!LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, group.name)) {
                                    continue;
                                }

                                // Only the first bread item found is considered: if it has no
                                // attributes the option is dropped, and no further items are
                                // checked.
                                for (ProductOption item : group.options) {
                                    if (!item.isBread(context)) {
                                        continue;
                                    }
                                    if (item.attributes != null && !item.attributes.isEmpty()) {
                                        // Replaces the unavailable option's first attribute, so
                                        // option.attributes must not be empty, and marks the
                                        // option available again.
                                        option.attributes.remove(0);
                                        option.attributes.add(item.attributes.get(0));
                                        option.available = true;
                                        return option;
                                    } else {
                                        return null;
                                    }
                                }
                            }
                        }
                    } else if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_egg_types, option.name)) {
                        // Unavailable egg-type options pass through unchanged.
                        return option;
                    }

                    // Reached by unavailable options that match no branch, and by breads when no
                    // bread group or bread item exists.
                    return null;
                })
                .filter(option -> option != null)
                .toList();
    }

    public ProductOption getExtraCheeseOption(Context context) {
        return null;
    }

    public List<ProductOption> getDefaultIngredientsListFromCartSummary(Context context, List<Option> options)
    {
        // Build the protein options, taking the attribute selected in the cart where there is one
        List<ProductOption> defaultOptions = new ArrayList<>();
        ProductOptionGroup proteinGroup = convertProteinsToProductOptionGroup(context);

        for(Option option : options)
        {
            if(this.optionGroups == null){
                continue;
            }
            for(ProductOptionGroup group : this.optionGroups)
            {
            }
        }


        // Copy into the defaultOptions List in order so the ingredients are same order, set user options inline
        for(ProductOption defaultOption : proteinGroup.options)
        {
            // found stops the search after the first cart option that matches one of this
            // protein's attribute values.
            boolean found = false;
            for(Option selectedOption : options)
            {
                if(selectedOption.value == null){
                    continue;
                }
                if(found){ break; }
                for(ProductAttribute attribute: defaultOption.attributes){
                    // The match is exact and case-sensitive. Example: proteins Ham and Turkey, and
                    // a cart value equal to Turkey's double-meat attribute value, give Ham with
                    // its regular attribute and Turkey with that double-meat attribute.
                    if(selectedOption.value.equals(attribute.value)){

                        ProductOption selectedOptionNew = defaultOption.copyWithEmptyAttributes(context);
                        selectedOptionNew.attributes.add(attribute);
                        defaultOptions.add(selectedOptionNew);
                        found = true;
                        break;
                    }
                }
            }
            // Unmatched proteins get their regular attribute, and only these copies get
            // optionGroupCode set to the meat group name.
            if(!found){
                ProductOption toAdd = defaultOption.copyWithEmptyAttributes(context);
                toAdd.attributes.add(defaultOption.attributes.get(0));
                toAdd.optionGroupCode = proteinGroup.name;
                defaultOptions.add(toAdd);
            }
        }

        return defaultOptions;

    }

    /**
     * Same pairing as getDefaultIngredientsListFromCartSummary, but it matches each CartOption's
     * option name, exactly and case-sensitively, against the attribute values.
     */
    public List<ProductOption> getDefaultIngredientsListFromFreshCartSummary(Context context, List<CartOption> options)
    {
        // Build the protein options, taking the attribute selected in the cart where there is one
        List<ProductOption> defaultOptions = new ArrayList<>();
        ProductOptionGroup proteinGroup = convertProteinsToProductOptionGroup(context);

        for(CartOption option : options)
        {
            if(this.optionGroups == null){
                continue;
            }
            for(ProductOptionGroup group : this.optionGroups)
            {
            }
        }


        // Copy into the defaultOptions List in order so the ingredients are same order, set user options inline
        for(ProductOption defaultOption : proteinGroup.options)
        {
            boolean found = false;
            for(CartOption selectedOption : options)
            {
                if(selectedOption.getOptionName() == null){
                    continue;
                }
                if(found){ break; }
                for(ProductAttribute attribute: defaultOption.attributes){
                    if(selectedOption.getOptionName().equals(attribute.value)){

                        ProductOption selectedOptionNew = defaultOption.copyWithEmptyAttributes(context);
                        selectedOptionNew.attributes.add(attribute);
                        defaultOptions.add(selectedOptionNew);
                        found = true;
                        break;
                    }
                }
            }
            if(!found){
                ProductOption toAdd = defaultOption.copyWithEmptyAttributes(context);
                toAdd.attributes.add(defaultOption.attributes.get(0));
                toAdd.optionGroupCode = proteinGroup.name;
                defaultOptions.add(toAdd);
            }
        }

        return defaultOptions;

    }

    /**
     * One Option per default option, built from the option id, its first attribute's value and 1.
     * Groups with null options are skipped, and each option needs at least one attribute. Null or
     * empty defaults give an empty list.
     */
    public List<Option> getDefaultOptionsForCart()
    {
        List<Option> options = new ArrayList<>();
        if(this.defaults == null || this.defaults.isEmpty()){
            return options;
        }

        for(ProductOptionGroup group : this.defaults)
        {
            if (group.options != null) {
                for (ProductOption productOption : group.options) {
                    ProductAttribute attribute = productOption.attributes.get(0);
                    options.add(new Option(productOption.id, attribute.value, 1));
                }
            }
        }

        return options;
    }

    /**
     * Removes the first toasted option found in a bread group of defaults, so later ingredient
     * lists leave it out.
     */
    public void removeToastedOptionAsIngredient(Context context)
    {
        if(this.defaults != null)
        {
            for(ProductOptionGroup optionGroup : this.defaults)
            {
	            if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, optionGroup.name))
	            {
	                for(ProductOption option : optionGroup.options)
	                {
		                if (LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_toasted, option.name))
		                {
		                    optionGroup.options.remove(option);
		                    // Returning right after the removal ends the for-each before it can
		                    // advance over the changed list, which would otherwise throw
		                    // ConcurrentModificationException.
		                    return;
		                }
	                }
	            }
            }
        }
    }

    public ProductOption getDefaultToastedOption(Context context)
    {
        // A null selection list means the default toasted attribute is used when present.
        return getDefaultToastedOption(context, null);
    }

	/**
	 * Returns a copy of the toasted option from the bread group of optionGroups, holding one
	 * chosen attribute, or null when no toasted option exists. The default is the attribute whose
	 * value equals option.value; with selections it is kept only if a selection matches it,
	 * otherwise the toasted-no attribute is used. A selection that matches any attribute then
	 * replaces the first one. Example: default toasted-yes and a selection of toasted-no yield
	 * toasted-no.
	 */
	public ProductOption getDefaultToastedOption(Context context, List<Option> options)
    {
        if(this.optionGroups == null){
            return null;
        }
        for(ProductOptionGroup optionGroup : this.optionGroups)
        {
            if(LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, optionGroup.name))
            {
                for(ProductOption option : optionGroup.options)
                {
                    if(LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_toasted, option.name))
                    {
                        ProductOption productOptionCopy = option.copyWithEmptyAttributes(context);
                        String defaultToasted = option.value;

                        ProductAttribute productAttribute = null;
                        for(ProductAttribute attribute: option.attributes)
                        {
                            if("o_BreadToastedNo".equalsIgnoreCase(attribute.value))
                            {
                                productAttribute = attribute;
                            }

                            // option.value must not be null, or equalsIgnoreCase throws.
                            if(defaultToasted.equalsIgnoreCase(attribute.value))
                            {
                                if(!CollectionUtils.isNullOrEmpty(options))
                                {
                                    for(Option selectedOption : options)
                                    {
                                        if(selectedOption.value != null && selectedOption.value.equalsIgnoreCase(attribute.value))
                                        {
                                            productOptionCopy.attributes.add(attribute);
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    productOptionCopy.attributes.add(attribute);
                                    if(productAttribute != null)
                                    {
                                        // With no selections the scan stops once both the default
                                        // and the toasted-no attribute have been seen; otherwise
                                        // it goes on and only records toasted-no.
                                        break;
                                    }
                                }

                            }
                        }

                        // The toasted-no fallback can come from any position in the list, because
                        // it is applied after the scan.
                        if(productOptionCopy.attributes.isEmpty() && productAttribute != null)
                        {
                            productOptionCopy.attributes.add(productAttribute);
                        }

                        // This match is exact and case-sensitive, unlike the ignore-case match
                        // above. remove(0) needs the copy to already hold an attribute, otherwise
                        // it throws.
                        if(options != null)
                        {
                            boolean found = false;
                            for(Option selectedOption : options)
                            {
                                if(selectedOption.value == null){
                                    continue;
                                }
                                if(found){
                                    break;
                                }
                                for(ProductAttribute attribute: option.attributes)
                                {
                                    if(selectedOption.value.equals(attribute.value))
                                    {
                                        // the selected attribute replaces the first one
                                        productOptionCopy.attributes.remove(0);
                                        productOptionCopy.attributes.add(attribute);
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        }

                        return productOptionCopy;
                    }
                }
            }
        }


        return null;
    }

    public Observable<List<ProductOption>> getDefaultIngredientsFromCartSummary(Context context, List<Option> options) {
        // The list is built when this method is called, not when the Observable is subscribed to.
        return Observable.just(this.getDefaultIngredientsListFromCartSummary(context, options));
    }

    /**
     * Returns a string resource id, checked in order: a fresh-fit kids group gives mini, even for
     * a product named footlong. After that come footlong, six-inch (with or without the symbol),
     * and finally the default size.
     */
    public int getSize(Context context, Storage storage)
    {
        if(CartUtils.isFreshFitKids(storage, productGroupId)){
            return R.string.customizer_size_mini;
        }else if(LocaleResources.matchesEitherLocale(context, R.string.productdetails_footlong, this.name)){
            return R.string.customizer_size_footlong;
        } else if(LocaleResources.matchesEitherLocale(context, R.string.productdetails_six_inch, this.name)
                || LocaleResources.matchesEitherLocale(context, R.string.productdetails_six_inch_with_symbol, this.name)){
            return R.string.customizer_size_6_inch;
        }
        else{
            return R.string.customizer_size_default;
        }
    }

    /**
     * Returns the stored option itself, not a copy as getDefaultToastedOption does, so changes
     * made to it alter optionGroups.
     */
    public ProductOption getToastedOption(Context context)
    {
        if(this.optionGroups == null){
            return null;
        }
        for(ProductOptionGroup optionGroup : this.optionGroups)
        {
            if(LocaleResources.equalsEitherLocale(context, R.string.productdetails_bread_productoption_group_name, optionGroup.name))
            {
                for(ProductOption option : optionGroup.options)
                {
                    if(LocaleResources.equalsEitherLocale(context, R.string.productdetails_product_option_toasted, option.name))
                    {
                       return option;
                    }
                }
            }
        }
        return null;
    }

    public boolean hasExtrasGroup(Context context)
    {
        if(this.optionGroups == null){
            return false;
        }
        for(ProductOptionGroup optionGroup : this.optionGroups)
        {
            if(LocaleResources.equalsEitherLocale(context, R.string.productdetails_extras_productoption_group_name, optionGroup.name))
            {
                // Only the first extras group is checked; the result says whether it has any
                // options.
                return optionGroup.options != null && !optionGroup.options.isEmpty();
            }
        }
        return false;
    }

    public ProductDetail() {
    }

    public boolean isDrink(Storage storage)
    {
        // Both category checks go to CartUtils with the inherited productGroupId.
        return CartUtils.matchesDrinkCount(storage, productGroupId);
    }

    public boolean isSide(Storage storage) {
        return CartUtils.isSidesCategory(storage, productGroupId);
    }

    @Override
    public int describeContents()
    {
        // No special objects such as file descriptors are written, so 0 is returned.
        return 0;
    }

    @SuppressWarnings("deprecation")
    public Spanned getDescriptionDisplayString() {
        // The single-argument Html.fromHtml is deprecated, which the suppression above hides.
        return Html.fromHtml(description);
    }

    public boolean isFootlong(Context context) {
        return LocaleResources.matchesEitherLocale(context, R.string.productdetails_footlong, name);
    }

    public boolean isSixInch(Context context) {
        // Checks only the plain six-inch string, not the with-symbol form that getSize also
        // accepts.
        return LocaleResources.matchesEitherLocale(context, R.string.productdetails_six_inch, name);
    }

    /**
     * Strips the size part from the product name.
     *
     * @param context the Activity context
     * @return product name
     */
    public String getNameForDetails(Context context) {
        // The English forms strip a prefix of the English string's length, which assumes the size
        // is at the start of the name. The French forms cut the name just before the size text,
        // dropping the one character ahead of it. The trademark forms are checked first so the
        // sign is removed with the word. contains is run on the lowercased name, so a match needs
        // lowercase resource text.
        if (LocaleResources.matchesEitherLocale(context, R.string.productdetails_footlong, this.name)) {
            if (this.name.toLowerCase().contains(LocaleResources.getEnglishString(context, R.string.productdetails_footlong_tm))) {
                return this.name.substring(LocaleResources.getEnglishString(context, R.string.productdetails_footlong_tm).length());
            } else if (this.name.toLowerCase().contains(LocaleResources.getFrenchString(context, R.string.productdetails_footlong_tm))) {
                // indexOf minus 1 also drops the separator before the size; for a name ending in a
                // space and the size, only the part before that space remains.
                return this.name.substring(0, this.name.toLowerCase().indexOf(LocaleResources.getFrenchString(context, R.string.productdetails_footlong_tm)) - 1);
            } else if (this.name.toLowerCase().contains(LocaleResources.getEnglishString(context, R.string.productdetails_footlong))) {
                return this.name.substring(LocaleResources.getEnglishString(context, R.string.productdetails_footlong).length());
            } else if (this.name.toLowerCase().contains(LocaleResources.getFrenchString(context, R.string.productdetails_footlong))) {
                return this.name.substring(0, this.name.toLowerCase().indexOf(LocaleResources.getFrenchString(context, R.string.productdetails_footlong)) - 1);
            }
        } else if (LocaleResources.matchesEitherLocale(context, R.string.productdetails_six_inch, this.name)) {
            if (this.name.toLowerCase().contains(LocaleResources.getEnglishString(context, R.string.productdetails_six_inch))) {
                return this.name.substring(LocaleResources.getEnglishString(context, R.string.productdetails_six_inch).length());
            } else if (this.name.toLowerCase().contains(LocaleResources.getFrenchString(context, R.string.productdetails_six_inch))) {
                return this.name.substring(0, this.name.toLowerCase().indexOf(LocaleResources.getFrenchString(context, R.string.productdetails_six_inch)) - 1);
            }
        }
        // Names that match no size form come back unchanged.
        return this.name;
    }

    /**
     * Looks up the name of the product attribute whose value matches the given one.
     *
     * @param value value of the product attribute
     * @return the name
     */
    public String getSelectedProductOptionName(String value) {
        // Groups and options are searched in list order and the first match wins, ignoring case.
        // Null groups, options and attributes are skipped, and "" rather than null comes back when
        // nothing matches.
        if (optionGroups != null && !optionGroups.isEmpty()) {
            for (ProductOptionGroup optionGroup : optionGroups) {
                if (optionGroup.options != null) {
                    for (ProductOption productOption : optionGroup.options) {
                        if (productOption != null && productOption.attributes != null)
                            for (ProductAttribute productAttribute : productOption.attributes)
                                if (productAttribute != null && productAttribute.getValue() != null && productAttribute.getValue().equalsIgnoreCase(value))
                                    return productAttribute.getName();
                        }
                    }
            }
        }
        return "";
    }

    public boolean isEntree() {
        // True when any combo's value equals the combo meal value ignoring case; null combos give
        // false.
        return combos == null ? false : combos.stream().anyMatch(item -> MAKE_IT_A_MEAL_COMBO.equalsIgnoreCase(item.value));
    }

    public boolean hasProteins() {
        return proteins != null && !proteins.isEmpty();
    }

    /**
     * Treats the group at index 0 as the drink. The result takes that group's first option id and
     * its first attribute's value, with limit 1. When that option or attribute is missing an empty
     * group with unset fields comes back. The caller checks that at least two groups exist.
     */
    private ProductOptionGroup getMakeItAMealDrink(List<ProductOptionGroup> optionGroups) {
        ProductOptionGroup drink = new ProductOptionGroup();
        if (optionGroups.get(0).options != null && !optionGroups.get(0).options.isEmpty() &&
                optionGroups.get(0).options.get(0).attributes != null && !optionGroups.get(0).options.get(0).attributes.isEmpty()) {
            drink.id = optionGroups.get(0).options.get(0).id;
            drink.limit = 1;
            drink.value = optionGroups.get(0).options.get(0).attributes.get(0).value;
        }
        return drink;
    }

    /**
     * Same as the drink helper, but reads the group at index 1 as the side.
     */
    private ProductOptionGroup getMakeItAMealSide(List<ProductOptionGroup> optionGroups) {
        ProductOptionGroup side = new ProductOptionGroup();
        if (optionGroups.get(1).options != null && !optionGroups.get(1).options.isEmpty() &&
                optionGroups.get(1).options.get(0).attributes != null && !optionGroups.get(1).options.get(0).attributes.isEmpty()) {
            side.id = optionGroups.get(1).options.get(0).id;
            side.limit = 1;
            side.value = optionGroups.get(1).options.get(0).attributes.get(0).value;
        }
        return side;
    }

    /**
     * Copies every combo before checking its id, whereas getMakeItAMealCombo copies only the
     * matching one; both return the same shape, or null when no combo has the meal id.
     */
    public Combo getMIAMCombo() {
        if (combos != null) {
            for (Combo item: combos) {
                // works on a copy, the stored combo stays unchanged
                Combo merged = Combo.getNewCombo(item);

                if (MAKE_IT_A_MEAL_ID.equals(merged.id)) {
                    // keep only the drink and side selections
                    if (merged.options != null && merged.options.size() >= 2) {
                        // Example: option groups [drink, side, cookies] become [drink selection,
                        // side selection]; fewer than two groups leave the copied options as they
                        // are.
                        List<ProductOptionGroup> commonOptions = new ArrayList<>();
                        commonOptions.add(getMakeItAMealDrink(merged.options));
                        commonOptions.add(getMakeItAMealSide(merged.options));
                        merged.options = commonOptions;
                    }

                    return merged;
                }
            }
        }

        return null;
    }

    /**
     * Like getMIAMCombo, this trims the options of a copy of the stored combo, so every call
     * builds drink and side from the full groups.
     */
    public Combo getMakeItAMealCombo() {
        if (combos != null) {
            for (Combo item: combos) {
                if (MAKE_IT_A_MEAL_ID.equals(item.id)) {
                    item = Combo.getNewCombo(item);
                    // keep only the drink and side selections
                    if (item.options != null && item.options.size() >= 2) {
                        List<ProductOptionGroup> commonOptions = new ArrayList<>();
                        commonOptions.add(getMakeItAMealDrink(item.options));
                        commonOptions.add(getMakeItAMealSide(item.options));
                        item.options = commonOptions;
                    }

                    return item;
                }
            }
        }

        return null;
    }

    @Override public String getFormattedPrice() {
        // Formats the inherited price with the currency symbol.
        return CurrencyFormatter.formatAmountWithSymbol(this.price);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        if (isNew == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(isNew ? 1 : 0);
        }
        if (isSeasonal == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(isSeasonal ? 1 : 0);
        }
        dest.writeString(availableDate);
        dest.writeInt(quantity == null ? 0 : quantity);
        dest.writeTypedList(combos);
        dest.writeTypedList(flavourStyles);
        dest.writeTypedList(bulkprices);
        dest.writeString(promoName);
        dest.writeString(promoDisclaimer);
        dest.writeString(promoEndDate);
        dest.writeTypedList(proteins);
        dest.writeTypedList(defaults);
    }

    public ProductDetail(Parcel in) {
        // The superclass reads its fields first, then these are read in the order writeToParcel
        // wrote them.
        super(in);
        description = in.readString();
        isNew = in.readInt() == 1;
        isSeasonal = in.readInt() == 1;
        availableDate = in.readString();
        quantity = in.readInt();
        combos = in.createTypedArrayList(Combo.CREATOR);
        flavourStyles = in.createTypedArrayList(FlavourStyle.CREATOR);
        bulkprices = in.createTypedArrayList(ProductBulkPrice.CREATOR);
        promoName = in.readString();
        promoDisclaimer = in.readString();
        promoEndDate = in.readString();
        proteins = in.createTypedArrayList(Protein.CREATOR);
        defaults = in.createTypedArrayList(ProductOptionGroup.CREATOR);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ProductDetail> CREATOR = new Parcelable.Creator<ProductDetail>()
    {
        @Override
        public ProductDetail createFromParcel(Parcel source)
        {
            return new ProductDetail(source);
        }

        @Override
        public ProductDetail[] newArray(int size)
        {
            return new ProductDetail[size];
        }
    };

    @Override
    public String toString() {
        // Returns the name as is, which may be null.
        return name;
    }

    /**
     * Produces one option per cheese attribute, skipping the "no" and "no cheese" attributes. For
     * example [No Cheese, American, Swiss] give two options, American and Swiss. Each copy takes
     * the attribute's name, value, price, image and calories, gets the localized cheese group
     * code, and holds the attribute relabeled as regular. setUserVisibleName changes the attribute
     * objects inside cheesesProductOption itself.
     */
    public static List<ProductOption> convertCheesesToProductOptions(
            Context context,
            ProductOption cheesesProductOption,
            ProductOption extrasProductOption) {

        List<ProductOption> cheesesProductOptions = new ArrayList<>();

        for (ProductAttribute cheesesProductAttribute : cheesesProductOption.attributes) {
            if (LocaleResources.matchesEitherLocale(context, R.string.productdetails_product_attribute_no,
                    cheesesProductAttribute.name)
                    || LocaleResources.equalsEitherLocale(context,
                    R.string.productdetails_product_attribute_no_cheese, cheesesProductAttribute.name)) {
                continue;
            }

            ProductOption cheesesProductoption_cheese = cheesesProductOption.copyWithEmptyAttributes(context);

            // override regular option with cheese attribute
            cheesesProductoption_cheese.name = cheesesProductAttribute.name;
            cheesesProductoption_cheese.value = cheesesProductAttribute.value;
            cheesesProductoption_cheese.price = cheesesProductAttribute.price;
            cheesesProductoption_cheese.relativeImageUrl = cheesesProductAttribute.relativeImageUrl;
            cheesesProductoption_cheese.imageDate = cheesesProductAttribute.imageDate;
            cheesesProductoption_cheese.calories = cheesesProductAttribute.getCalories();

            cheesesProductoption_cheese.optionGroupCode =
                    context.getString(R.string.productdetails_cheese_productoption_group_name);

            // override regular attribute with cheese attribute
            cheesesProductAttribute.setUserVisibleName(context.getString(R.string.productdetails_product_attribute_regular));
            cheesesProductoption_cheese.attributes.add(cheesesProductAttribute);
            if(extrasProductOption != null){
                // add the second extras attribute, shown under the extras option's name
                ProductAttribute extrasProductAttribute_cheese = extrasProductOption.attributes.get(1);

                extrasProductAttribute_cheese.setUserVisibleName(extrasProductOption.name);
                // The calories come from the extras option, not from its attribute.
                extrasProductAttribute_cheese.setCalories(extrasProductOption.getCalories());

                // The same extras attribute instance is added to every cheese option, and it is
                // relabeled on each pass.
                cheesesProductoption_cheese.attributes.add(extrasProductAttribute_cheese);
            }
            cheesesProductOptions.add(cheesesProductoption_cheese);
        }

        return cheesesProductOptions;
    }
}
