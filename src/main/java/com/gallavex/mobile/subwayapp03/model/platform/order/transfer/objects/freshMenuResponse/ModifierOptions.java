/*
 * Models one selectable option of a menu modifier group. It is filled from JSON through the Gson
 * field names and passed between Android components as a Parcelable. The group id string sorts the
 * option into a kind, such as bread, cheese, protein or egg. That kind drives getAttributes, which
 * builds the list of choices offered (toasting, pressing, extra cheese, double meat, deluxe, less
 * or more) and may also replace the shared selectedAttribute field. selectedAttribute then feeds
 * getPortion and the cart-name builders, which put a LESS or MORE label in front of the translated
 * name.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ingredient.OptionAttributeSorter;
import app.util.CurrencyFormatter;
import app.util.LocaleResources;
import app.util.LocaleUtils;

public class ModifierOptions implements Parcelable {
    /**
     * Group name matched against the modifierName of each nested modifierGroups value, not against
     * the map key, to find the bread toasting and pressing choices.
     */
    public static final String BREAD_CUSTOMIZATIONS = "BreadCustomizations";
    /**
     * Option names of the two bread customizations. getAttributes and getBreadOption match them
     * exactly, while getToastedOption and getPaniniPressedOption ignore case.
     */
    public static final String TOASTED = "Toasted";
    public static final String PANINI_PRESSED = "Panini-Bread-Press";
    /**
     * Substring tested by isFlatbread, so any bread whose name contains it anywhere counts, e.g.
     * "Italian Flatbread".
     */
    private static final String FLATBREAD_SUFFIX = "Flat";
    public static final String CHEESE = "Cheese";

    public static final String DELUXE = "Deluxe";
    public static final String EXTRA = "extra";
    public static final String DOUBLE_MEAT = "DoubleMeat";
    public static final String EXTRA_CHEESE = "Extra cheese";

    /**
     * Two-slot pattern that puts a portion label before the option name: a label L and a name N
     * give "L N".
     */
    public static final String STRING_FORMATE = "%s %s";

    @SerializedName("name")
    public String orderName = "";
    @SerializedName("id")
    public String optionId;
    /**
     * Starts as an empty string, so every is*() group check returns false until a group id is
     * assigned.
     */
    public String modifierGroupId = "";
    public String localAssetId = "";
    @SerializedName("sortOrder")
    public int orderSortOrder;
    @SerializedName("prices")
    public List<PricingSchema> orderPrice = new ArrayList<>();
    @SerializedName("translations")
    public List<LocationMenuImageTranslation> orderTranslation = new ArrayList<>();
    @SerializedName("nutrition")
    public List<NutritionMasterItem> orderNutrition = new ArrayList<>();
    @SerializedName("isDefault")
    public boolean isDefault;
    @SerializedName("isDefaultChangeable")
    private boolean isDefaultChangeable;
    @SerializedName("inStock")
    public boolean inStock;

    /**
     * Portion amounts. A non-zero value makes getAttributes offer LESS or MORE, and getPortion
     * returns the matching amount when that attribute is selected.
     */
    @SerializedName("less")
    private double less;
    @SerializedName("more")
    private double more;

    /**
     * Nested groups of this option. Only the entry whose modifierName is BreadCustomizations is
     * read in this class, and the map is carried through a parcel with writeMap and readMap.
     */
    @SerializedName("modifierGroups")
    private Map<String, ModifierGroupMasterProduct> modifierGroups = new HashMap<>();
    /**
     * Current choice for this option, shared by getAttributes (which may replace it), getPortion
     * and the cart-name methods. At field-initialisation time modifierGroupId is still "", so
     * isProtein() gives false here.
     */
    public OptionAttribute selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, isProtein());

    public int minValue = 0;

    boolean isUtensilsSelected;

    public double currentModifierCalorieValue = 0.0;



    /**
     * Boxed so that an absent value can stay null; isAddToBasePrice reads null as false.
     */
    @SerializedName("addToBasePrice")
    public Boolean addToBasePrice;

    /**
     * Fixed ids that getPrice and getIngredientImage use to pick one entry out of the price list
     * and the image list.
     */
    private static final int PRICING_SCHEME = 1;
    private static final int MEDIA_TYPE_ID_OPTION = 57;

    /**
     * Identity is optionId alone. Two options with the same id but a different selectedAttribute,
     * stock flag or price list compare equal, and list lookups and hash-based sets of options see
     * exactly that.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModifierOptions)) return false;
        ModifierOptions optionItem = (ModifierOptions) o;
        return getOptionId().equals(optionItem.getOptionId());
    }

    /**
     * Hashes the same single field that equals compares, so the two stay consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getOptionId());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change to one must be
     * mirrored in the other, or later fields are read from the wrong bytes. localAssetId,
     * minValue, isUtensilsSelected, currentModifierCalorieValue and addToBasePrice are not in the
     * parcel, so a recreated object keeps their initializer values.
     */
    public ModifierOptions(Parcel in) {
        optionId = in.readString();
        modifierGroupId = in.readString();
        orderName = in.readString();
        orderSortOrder = in.readInt();
        // Booleans travel as single bytes, and any non-zero byte reads back as true.
        isDefault = in.readByte() != 0;
        isDefaultChangeable = in.readByte() != 0;
        inStock = in.readByte() != 0;
        orderPrice = in.createTypedArrayList(PricingSchema.CREATOR);
        orderTranslation = in.createTypedArrayList(LocationMenuImageTranslation.CREATOR);
        orderNutrition = in.createTypedArrayList(NutritionMasterItem.CREATOR);
        less = in.readDouble();
        more = in.readDouble();
        // Fills the map already created by the field initializer rather than replacing it.
        in.readMap(modifierGroups, ModifierGroupMasterProduct.class.getClassLoader());
        selectedAttribute = in.readParcelable(OptionAttribute.class.getClassLoader());
    }

    public static final Creator<ModifierOptions> CREATOR = new Creator<ModifierOptions>() {
        @Override
        public ModifierOptions createFromParcel(Parcel in) {
            return new ModifierOptions(in);
        }

        @Override
        public ModifierOptions[] newArray(int size) {
            return new ModifierOptions[size];
        }
    };

    /**
     * Leaves every field at its initializer, so the lists start empty and the group id and name
     * start as "".
     */
    public ModifierOptions() {
    }

    /**
     * Builds the list of choices offered for this option and, as a side effect, may replace
     * selectedAttribute so that it agrees with the defaults. Breads return their toasting and
     * pressing pairs unsorted. Every other option starts with one base entry (NOT_TOASTED when
     * LocaleUtils reports country code FI, REGULAR otherwise), then gains cheese, protein or
     * portion entries and is sorted. A null or empty proteinOptions or cheeseOptions simply adds
     * nothing.
     */
    public List<OptionAttribute> getAttributes(List<ModifierOptions> proteinOptions,
                                               List<ModifierOptions> cheeseOptions) {
        List<OptionAttribute> optionAttributes = new ArrayList<>();
        // Recreates the default when the field is null, so the getName() calls below always have
        // an object to work on.
        if (selectedAttribute == null) {
            selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, isProtein());
        }

        // For FI breads a Toasted customization moves NOT_TOASTED to TOASTED when it is the
        // default, and REGULAR to NOT_TOASTED when it is not. Example: starting at REGULAR, a
        // non-default Toasted gives NOT_TOASTED; a non-default Panini-Bread-Press met later in the
        // same loop then turns that into PANINI_INACTIVE.
        if (isBread() && LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
            for (ModifierOptions option : getBreadAttributes()) {
                if (option.orderName.contentEquals(TOASTED)) {
                    optionAttributes.add(
                            new OptionAttribute(OptionAttribute.Name.TOASTED, isProtein()));
                    optionAttributes.add(
                            new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, isProtein()));
                    if (selectedAttribute.getName() == OptionAttribute.Name.NOT_TOASTED
                            && option.isDefault) {
                        selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED,
                                isProtein());
                    } else if (selectedAttribute.getName() == OptionAttribute.Name.REGULAR
                            && !option.isDefault) {
                        selectedAttribute =
                                new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, isProtein());
                    }
                    // Skips the panini test, because one option cannot carry both names.
                    continue;
                }
                if (option.orderName.contentEquals(PANINI_PRESSED)) {
                    optionAttributes.add(
                            new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED, isProtein()));
                    optionAttributes.add(
                            new OptionAttribute(OptionAttribute.Name.PANINI_INACTIVE, isProtein()));
                    if (selectedAttribute.getName() == OptionAttribute.Name.NOT_TOASTED
                            && option.isDefault) {
                        selectedAttribute = new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED,
                                isProtein());
                    } else if (selectedAttribute.getName() == OptionAttribute.Name.NOT_TOASTED
                            && !option.isDefault) {
                        selectedAttribute =
                                new OptionAttribute(OptionAttribute.Name.PANINI_INACTIVE,
                                        isProtein());
                    }
                }
            }
            return optionAttributes;
        } else if (isBread() && !LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
            for (ModifierOptions option : getBreadAttributes()) {
                if (option.orderName.contentEquals(TOASTED)) {
                    optionAttributes.add(
                            new OptionAttribute(OptionAttribute.Name.TOASTED, isProtein()));
                    optionAttributes.add(
                            new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, isProtein()));
                    if (selectedAttribute.getName() == OptionAttribute.Name.REGULAR
                            && option.isDefault) {
                        selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED,
                                isProtein());
                    } else if (selectedAttribute.getName() == OptionAttribute.Name.REGULAR
                            && !option.isDefault) {
                        selectedAttribute =
                                new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, isProtein());
                    }
                    continue;
                }
                if (option.orderName.contentEquals(PANINI_PRESSED)) {
                    optionAttributes.add(
                            new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED, isProtein()));
                    optionAttributes.add(
                            new OptionAttribute(OptionAttribute.Name.PANINI_INACTIVE, isProtein()));
                    if (selectedAttribute.getName() == OptionAttribute.Name.REGULAR
                            && option.isDefault) {
                        selectedAttribute = new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED,
                                isProtein());
                    } else if (selectedAttribute.getName() == OptionAttribute.Name.REGULAR
                            && !option.isDefault) {
                        selectedAttribute =
                                new OptionAttribute(OptionAttribute.Name.PANINI_INACTIVE,
                                        isProtein());
                    }
                }
            }
            return optionAttributes;

        } else if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
            optionAttributes.add(new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, isProtein()));
        } else {
            optionAttributes.add(new OptionAttribute(OptionAttribute.Name.REGULAR, isProtein()));
        }




        // A cheese option gains one EXTRA_CHEESE entry for each option in cheeseOptions named
        // exactly "Extra cheese"; all other names are ignored.
        if (isCheese()) {
            if (cheeseOptions != null && !cheeseOptions.isEmpty()) {
                for (ModifierOptions option : cheeseOptions) {
                    if (option.orderName.contentEquals(EXTRA_CHEESE)) {
                        optionAttributes.add(
                                new OptionAttribute(OptionAttribute.Name.EXTRA_CHEESE, false));
                    }
                }
            }
        } else if (isProtein() || isCheese()) {
            if (isProtein()) {
                if (proteinOptions != null && !proteinOptions.isEmpty()) {
                    for (ModifierOptions option : proteinOptions) {
                        if (option.orderName.contentEquals(DOUBLE_MEAT)) {
                            optionAttributes.add(
                                    new OptionAttribute(OptionAttribute.Name.DOUBLE_MEAT, true));
                        } else if (option.orderName.contentEquals(DELUXE)
                                || !TextUtils.isEmpty(option.selectedAttribute.getDeluxeName())) {
                            optionAttributes.add(TextUtils.isEmpty(option.selectedAttribute.getDeluxeName())
                                    ? new OptionAttribute(OptionAttribute.Name.DELUXE, true)
                                    : new OptionAttribute(option.selectedAttribute.getDeluxeName().trim()));
                        }
                    }
                }
            }
        } else {
            // Any other option offers LESS and MORE only when a non-zero amount is set for them.
            // With both amounts at zero, the list holds just the base entry.
            if (less != 0) {
                optionAttributes.add(new OptionAttribute(OptionAttribute.Name.LESS, false));
            }

            if (more != 0) {
                optionAttributes.add(new OptionAttribute(OptionAttribute.Name.MORE, false));
            }
        }

        // Only non-bread lists reach this sort; bread lists have already returned in insertion
        // order.
        return OptionAttributeSorter.sortByPriority(optionAttributes);
    }

    /**
     * Returns a new list copied from the options of the first BreadCustomizations group found, so
     * callers may change it without touching the group. Returns an empty list when no such group
     * exists. If several such groups exist, which one is used depends on the map's iteration
     * order.
     */
    public List<ModifierOptions> getBreadAttributes() {
        for (ModifierGroupMasterProduct modifier : this.modifierGroups.values()) {
            if (modifier.modifierName.contentEquals(BREAD_CUSTOMIZATIONS)) {
                return new ArrayList<>(modifier.options.values());
            }
        }

        return new ArrayList<>();
    }


    /**
     * Maximum selection count of the BreadCustomizations group, or 0 when the option has no such
     * group.
     */
    public int getBreadMaxCustomizationCount() {
        for (ModifierGroupMasterProduct modifier : this.modifierGroups.values()) {
            if (modifier.modifierName.contentEquals(BREAD_CUSTOMIZATIONS)) {
                return modifier.max;
            }
        }

        return 0;
    }

    /**
     * Minimum selection count of the same group, also 0 when the group is absent.
     */
    public int getBreadMinCustomizationCount() {
        for (ModifierGroupMasterProduct modifier : this.modifierGroups.values()) {
            if (modifier.modifierName.contentEquals(BREAD_CUSTOMIZATIONS)) {
                return modifier.min;
            }
        }

        return 0;
    }

    /**
     * Maps an attribute name back to its bread customization option. Only TOASTED and
     * PANINI_PRESSED can match, names compare exactly and stock is not checked; any other
     * attribute, or a missing group, yields null.
     */
    public ModifierOptions getBreadOption(OptionAttribute.Name optionAttributeName) {
        List<ModifierOptions> options = getBreadAttributes();
        for (ModifierOptions option : options) {
            if (option.orderName.contentEquals(TOASTED) &&
                    optionAttributeName == OptionAttribute.Name.TOASTED) {
                return option;
            }
            if (option.orderName.contentEquals(PANINI_PRESSED) &&
                    optionAttributeName == OptionAttribute.Name.PANINI_PRESSED) {
                return option;
            }
        }

        return null;
    }

    /**
     * Returns the value of the first nutrition item whose id is "2", falling back to 0.0 when the
     * list is null or holds no such item.
     */
    public Double getCalories() {
        if (orderNutrition == null) {
            return 0.0;
        }

        for (NutritionMasterItem item : orderNutrition) {
            if (item.getId().contentEquals("2")) {
                return item.getNutritionValue();
            }
        }

        return 0.0;
    }

    /**
     * Only the size of eggOptions matters. Zero gives an empty list, one gives EGG1, two give EGG1
     * and EGG2, and three or more are capped at EGG1 to EGG3.
     */
    public List<OptionAttribute> getEggAttributes(
            List<ModifierOptions> eggOptions) {
        List<OptionAttribute> optionAttributes = new ArrayList<>();
        if (eggOptions.size() == 1) {
            optionAttributes.add(
                    new OptionAttribute(OptionAttribute.Name.EGG1, isProtein()));
        } else if (eggOptions.size() == 2) {
            optionAttributes.add(
                    new OptionAttribute(OptionAttribute.Name.EGG1, isProtein()));
            optionAttributes.add(
                    new OptionAttribute(OptionAttribute.Name.EGG2, isProtein()));
        } else if (eggOptions.size() >= 3) {
            optionAttributes.add(
                    new OptionAttribute(OptionAttribute.Name.EGG1, isProtein()));
            optionAttributes.add(
                    new OptionAttribute(OptionAttribute.Name.EGG2, isProtein()));
            optionAttributes.add(
                    new OptionAttribute(OptionAttribute.Name.EGG3, isProtein()));
        }

        return optionAttributes;
    }

    /**
     * Maps a portion to an analytics label by exact comparison after unboxing: 1.0 gives "more",
     * 0.5 "less" and 0 "regular". Any other value, such as 2.0, gives "n/a".
     */
    public String getFirstAttributeNameForAnalytics(Double portion) {

        if (portion == 1.0) {
            return "more";
        }

        if (portion == 0.5) {
            return "less";
        }

        if (portion == 0) {
            return "regular";
        }

        return "n/a";

    }

    /**
     * Scans translations in order and returns the url of the first image whose channel id and type
     * id both match. A translation with a null image list ends the search with "", even if later
     * translations have images; a null translation list also gives "".
     */
    public String getImageUrl(int mediaTypeId, int mediaChannelId) {

        Log.i("PicassoUtils", "To Load (mediaTypeId) -> " + mediaTypeId);
        String imageUrl = "";

        if (orderTranslation == null) {
            return imageUrl;
        }

        for (LocationMenuImageTranslation translation : orderTranslation) {
            List<MenuImage> images = translation.images;
            if (images == null) {
                return imageUrl;
            }

            for (MenuImage image : images) {
                if (image.mediaChannelId == mediaChannelId &&
                        image.mediaTypeId == mediaTypeId) {
                    Log.i("PicassoUtils", "mediaTypeId -> " + mediaTypeId + "   image.imageUrl -> " + image.imageUrl);

                    return image.imageUrl;
                }
            }
        }

        return imageUrl;
    }

    public String getOptionCheeseNameForCart(Context context,
                                             String ingredientName,
                                             double addToBaseValue) {
        String customName = "";
        String newValueWithDelXcent = "";

        // Formatted surcharge text, built up front even when the branch below does not use it.
        String finalValueFoodtruck = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(addToBaseValue));
        Log.d("ChecknewoptionName", "new" + finalValueFoodtruck);

        if (getTranslatedName() != null) {
            // With a non-empty ingredient name and a positive surcharge, the name becomes
            // ingredient, a dash, the translated name, " + " and the price. For example, "Cheese",
            // "Cheddar" and 0.5 give "Cheese-Cheddar + " followed by the formatted 0.5. Otherwise
            // the name is just the translated name.
            if (!ingredientName.isEmpty() && addToBaseValue > 0) {
                newValueWithDelXcent = ingredientName + "-" + getTranslatedName() + " + " + finalValueFoodtruck;

                Log.d("ChecknewoptionName", newValueWithDelXcent);
                customName = newValueWithDelXcent;
            } else {
                newValueWithDelXcent = getTranslatedName();
                customName = newValueWithDelXcent;
            }
        }
        // Fixed option names replace the text built above: Deluxe and DoubleMeat use string
        // resources, and Extra cheese uses the raw orderName. A null context skips this block and
        // keeps the text built above.
        try {
            if (context != null) {
                if (orderName.contentEquals(DELUXE)) {
                    customName = context.getString(OptionAttribute.Name.DELUXE.getStringResId());
                } else if (orderName.contentEquals(EXTRA_CHEESE)) {
                    customName = orderName;
                } else if (orderName.contentEquals(DOUBLE_MEAT)) {
                    customName = context.getString(OptionAttribute.Name.DOUBLE_MEAT.getStringResId());
                }

                // The portion prefix is applied last, so it wraps whichever name was chosen above.
                if (selectedAttribute.getName() == OptionAttribute.Name.LESS) {
                    customName = String.format(
                            STRING_FORMATE,
                            context.getString(OptionAttribute.Name.LESS.getStringResId()),
                            customName);
                } else if (selectedAttribute.getName() == OptionAttribute.Name.MORE) {
                    customName = String.format(
                            STRING_FORMATE,
                            context.getString(OptionAttribute.Name.MORE.getStringResId()),
                            customName);
                }
            }
        } catch (Exception ex) {

        }
        // Any exception raised above is swallowed, and whatever customName held at that moment is
        // returned.
        return customName;
    }

    /**
     * Cart label for this option. It starts from the first translation's display name, which is
     * replaced by a trimmed custom deluxe name or the DELUXE resource for deluxe options, and by
     * the DOUBLE_MEAT resource for DoubleMeat. It is then prefixed by the LESS or MORE label when
     * that is the selected attribute. Without a context, only the translated name is returned.
     */
    public String getOptionNameForCart(Context context) {
        String customName = "";
        if (getTranslatedName() != null) {
            customName = getTranslatedName();
        }
        try {
            if (context != null) {
                if (orderName.contentEquals(DELUXE) || !TextUtils.isEmpty(selectedAttribute.getDeluxeName())) {
                    if (!TextUtils.isEmpty(selectedAttribute.getDeluxeName())) {
                        customName = selectedAttribute.getDeluxeName().trim();
                    } else {
                        customName = context.getString(OptionAttribute.Name.DELUXE.getStringResId());
                    }
                } else if (orderName.contentEquals(EXTRA_CHEESE)) {
                    customName = getTranslatedName();
                } else if (orderName.contentEquals(DOUBLE_MEAT)) {
                    customName = context.getString(OptionAttribute.Name.DOUBLE_MEAT.getStringResId());
                }

                if (selectedAttribute.getName() == OptionAttribute.Name.LESS) {
                    customName = String.format(
                            STRING_FORMATE,
                            context.getString(OptionAttribute.Name.LESS.getStringResId()),
                            customName);
                } else if (selectedAttribute.getName() == OptionAttribute.Name.MORE) {
                    customName = String.format(
                            STRING_FORMATE,
                            context.getString(OptionAttribute.Name.MORE.getStringResId()),
                            customName);
                }
            }
        } catch (Exception ex) {

        }
        return customName;
    }

    /**
     * Same labelling scheme as getOptionNameForCart, but built from the given option's translated
     * name, order name and selected attribute. For a deluxe option the trimmed deluxe name is used
     * directly, with no resource fallback.
     */
    public String getOptionNameForCartFromSelectedAttribute(Context context, ModifierOptions modifierOptions) {
        String customName = "";
        if (modifierOptions.getTranslatedName() != null) {
            customName = modifierOptions.getTranslatedName();
        }
        try {
            if (context != null) {
                if (modifierOptions.orderName.contentEquals(DELUXE) || !TextUtils.isEmpty(modifierOptions.selectedAttribute.getDeluxeName())) {
                    customName = modifierOptions.selectedAttribute.getDeluxeName().trim();
                } else if (modifierOptions.orderName.contentEquals(EXTRA_CHEESE)) {
                    customName = getTranslatedName();
                } else if (modifierOptions.orderName.contentEquals(DOUBLE_MEAT)) {
                    customName = context.getString(OptionAttribute.Name.DOUBLE_MEAT.getStringResId());
                }

                if (modifierOptions.selectedAttribute.getName() == OptionAttribute.Name.LESS) {
                    customName = String.format(
                            STRING_FORMATE,
                            context.getString(OptionAttribute.Name.LESS.getStringResId()),
                            customName);
                } else if (modifierOptions.selectedAttribute.getName() == OptionAttribute.Name.MORE) {
                    customName = String.format(
                            STRING_FORMATE,
                            context.getString(OptionAttribute.Name.MORE.getStringResId()),
                            customName);
                }
            }
        } catch (Exception ex) {

        }

        return customName;
    }

    /**
     * Returns the first bread customization named Panini-Bread-Press (ignoring case) that is in
     * stock. Returns null when none is in stock or the group is absent.
     */
    public ModifierOptions getPaniniPressedOption() {
        for (ModifierOptions option : getBreadAttributes()) {
            if (option.getOrderName().equalsIgnoreCase(PANINI_PRESSED) && option.isInStock()) {
                return option;
            }
        }

        return null;
    }

    /**
     * Quantity for the current selection: the less or more amount when LESS or MORE is selected,
     * and 1.0 for every other attribute, REGULAR included.
     */
    public Double getPortion() {
        if (selectedAttribute.getName() == OptionAttribute.Name.LESS) {
            return getLess();
        } else if (selectedAttribute.getName() == OptionAttribute.Name.MORE) {
            return getMore();
        }

        return 1.0;
    }

    /**
     * Price of the first entry whose pricingScheme equals PRICING_SCHEME, or 0.0 when none matches
     * or the list is empty.
     */
    public double getPrice() {
        for (PricingSchema pricingSchema : orderPrice) {
            if (pricingSchema.pricingScheme == PRICING_SCHEME) {
                return pricingSchema.price;
            }
        }

        return 0.0;
    }

    /**
     * Returns the first bread customization named Toasted (ignoring case) that is in stock, or
     * null otherwise.
     */
    public ModifierOptions getToastedOption() {
        for (ModifierOptions option : getBreadAttributes()) {
            if (option.getOrderName().equalsIgnoreCase(TOASTED) && option.isInStock()) {
                return option;
            }
        }

        return null;
    }

    /**
     * Display name of the first translation only, or "" when the list is null or empty.
     */
    public String getTranslatedName() {
        if (orderTranslation != null) {
            if (!orderTranslation.isEmpty()) {
                return orderTranslation.get(0).displayName;
            }
        }

        return "";
    }

    /**
     * True when the option offers more than its single base choice. Every branch calls
     * getAttributes, so this check also updates selectedAttribute. A protein passes only
     * proteinOptions, a cheese only cheeseOptions, and other options neither. Example: a sauce
     * with a non-zero less yields REGULAR plus LESS, size 2, so the result is true.
     */
    public boolean hasModifyOptions(List<ModifierOptions> proteinOptions,
                                    List<ModifierOptions> cheeseOptions) {
        if (isProtein() && getAttributes(proteinOptions,
                null).size() > 1) {
            return true;
        }

        if (isCheese() && getAttributes(null,
                cheeseOptions).size() > 1) {
            return true;
        }

        return !isProtein() && !isCheese() && getAttributes(null,
                null).size() > 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionId);
        dest.writeString(modifierGroupId);
        dest.writeString(orderName);
        dest.writeInt(orderSortOrder);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isDefaultChangeable ? 1 : 0));
        dest.writeByte((byte) (inStock ? 1 : 0));
        dest.writeTypedList(orderPrice);
        dest.writeTypedList(orderTranslation);
        dest.writeTypedList(orderNutrition);
        dest.writeDouble(less);
        dest.writeDouble(more);
        // Each ModifierGroupMasterProduct value must be writable by writeMap; the values are read
        // back with that class's loader.
        dest.writeMap(modifierGroups);
        dest.writeParcelable(selectedAttribute, flags);
    }

    public double getCurrentModifierCalorieValue() {
        return currentModifierCalorieValue;
    }

    /**
     * Image for media type MEDIA_TYPE_ID_OPTION on the given channel, or "" when none matches.
     */
    public String getIngredientImage(int appropriateAspectRatioMediaChannelId) {
        return getImageUrl(MEDIA_TYPE_ID_OPTION, appropriateAspectRatioMediaChannelId);
    }

    public double getLess() {
        return less;
    }

    public int getMinValue() {
        return minValue;
    }

    public double getMore() {
        return more;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOrderName() {
        return orderName;
    }

    /**
     * Never returns null: a null list is swapped for a new empty one, which is not stored back
     * into the field.
     */
    public List<NutritionMasterItem> getOrderNutrition() {
        if (orderNutrition == null) {
            return new ArrayList<>();
        }
        return orderNutrition;
    }

    public List<PricingSchema> getOrderPrice() {
        return orderPrice;
    }

    public int getOrderSortOrder() {
        return orderSortOrder;
    }

    public List<LocationMenuImageTranslation> getOrderTranslation() {
        return orderTranslation;
    }

    /**
     * Treats a missing value as false.
     */
    public Boolean isAddToBasePrice() {
        return addToBasePrice != null ? addToBasePrice : false;
    }

    /**
     * Group checks compare modifierGroupId exactly and are case-sensitive.
     */
    public boolean isBread() {
        return modifierGroupId.contentEquals("Bread");
    }

    public boolean isCheese() {
        return modifierGroupId.contentEquals("Cheese");
    }

    /**
     * Tests the same group id as isDessertCookies.
     */
    public boolean isCookie() {
        return modifierGroupId.contentEquals("Cookies");
    }

    /**
     * True only for a non-bread default option that cannot be changed; bread defaults always give
     * false.
     */
    public boolean isDefaultAndIsNotDefaultChangeable() {

        if (!isBread() && isDefault()) {
            return !isDefaultChangeable();
        }
        return false;
    }

    public boolean isCombo() {
        return modifierGroupId.contentEquals("Combo");
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isDefaultChangeable() {
        return isDefaultChangeable;
    }

    public boolean isDeluxe() {
        return orderName.contentEquals(DELUXE);
    }

    public boolean isDesertDrink() {
        return modifierGroupId.contentEquals("Drinks");
    }

    public boolean isDessertCookies() {
        return modifierGroupId.contentEquals("Cookies");
    }

    public boolean isDoubleMeat() {
        return orderName.contentEquals(DOUBLE_MEAT);
    }

    public boolean isEgg() {
        return modifierGroupId.contentEquals("Egg");
    }

    public boolean isExtra() {
        return modifierGroupId.contentEquals("Extra");
    }

    public boolean isExtraCheese() {
        return orderName.contentEquals(EXTRA_CHEESE);
    }

    public boolean isFlatbread() {
        return isBread() && orderName.contains(FLATBREAD_SUFFIX);
    }

    public boolean isInStock() {
        return inStock;
    }

    public boolean isPackaging() {
        return modifierGroupId.contentEquals("Packaging");
    }

    /**
     * Compares the group id, whereas getAttributes and getBreadOption match the same text against
     * option names.
     */
    public boolean isPaniniPress() {
        return modifierGroupId.contentEquals("Panini-Bread-Press");
    }

    public boolean isPasta() {
        return modifierGroupId.contentEquals("Pasta");
    }

    /**
     * Unlike isPasta, this is a substring test, so any group id containing "Pasta" matches.
     */
    public boolean isPastaType() {
        return modifierGroupId.contains("Pasta");
    }

    public boolean isProtein() {
        return modifierGroupId.contentEquals("Protein");
    }

    public boolean isRice() {
        return modifierGroupId.contentEquals("Rice");
    }

    public boolean isSauce() {
        return modifierGroupId.contentEquals("Sauce");
    }

    public boolean isSeasonings() {
        return modifierGroupId.contentEquals("Seasonings");
    }

    /**
     * Tests the group id, whereas the bread Toasted customization is recognised by option name.
     */
    public boolean isToasted() {
        return modifierGroupId.contentEquals("Toasted");
    }

    public boolean isUtensils() {
        return modifierGroupId.contentEquals("Utensils");
    }

    public boolean isUtensilsSelected() {
        return isUtensilsSelected;
    }

    public boolean isVegetable() {
        return modifierGroupId.contentEquals("Vegetable");
    }

    /**
     * Delegates to LocaleResources to compare orderName with the wrap string resource.
     */
    public boolean isWrapByName(Context context) {
        return LocaleResources.matchesEitherLocale(context, R.string.wrap, orderName);
    }


    public void setAddToBasePrice(Boolean addToBasePrice) {
        this.addToBasePrice = addToBasePrice;
    }

    public void setCurrentModifierCalorieValue(double currentModifierCalorieValue) {
        this.currentModifierCalorieValue = currentModifierCalorieValue;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDefaultChangeable(boolean defaultChangeable) {
        isDefaultChangeable = defaultChangeable;
    }

    public void setLess(double less) {
        this.less = less;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMore(double more) {
        this.more = more;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNutrition(List<NutritionMasterItem> orderNutrition) {
        this.orderNutrition = orderNutrition;
    }

    public void setOrderPrice(List<PricingSchema> orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderSortOrder(int orderSortOrder) {
        this.orderSortOrder = orderSortOrder;
    }

    public void setOrderTranslation(List<LocationMenuImageTranslation> orderTranslation) {
        this.orderTranslation = orderTranslation;
    }

    /**
     * Sets inStock, which isInStock and the stock filters of getToastedOption and
     * getPaniniPressedOption read.
     */
    public void setStock(boolean inStock) {
        this.inStock = inStock;
    }

    public void setUtensilsSelected(boolean utensilsSelected) {
        isUtensilsSelected = utensilsSelected;
    }
}
