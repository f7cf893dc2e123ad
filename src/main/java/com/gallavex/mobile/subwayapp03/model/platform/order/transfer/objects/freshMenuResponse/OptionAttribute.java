/*
 * Wraps one selectable ingredient attribute (a Name value, or a cheese or deluxe label) plus a
 * protein flag, and maps it to drawables, string resource ids and display text for the product
 * picker. Most lookups are if-else chains where the first branch whose test on name passes wins,
 * so branch order settles any overlap. Only name and the protein flag travel through a Parcel, and
 * writeToParcel and the Parcel constructor must keep them in the same order. getTranslatedName
 * sorts the caller's option list in place before indexing into it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.gallavex.mobile.emea.tuki.R;

import app.menu2.ModifierOptionsComparator2;
import app.util.LocaleResources;

import java.util.Collections;
import java.util.List;

public class OptionAttribute implements Parcelable {

    /**
     * Sort weights returned by getAttributeModifierPriority; MORE, DELUXE and extra cheese all
     * share 2 and so tie, and the fallback of 0 ties with LESS.
     */
    private static final int PRIORITY_CATEGORY_LESS = 0;
    private static final int PRIORITY_CHEESE_EXTRA = 2;
    private static final int PRIORITY_PROTEIN_DOUBLE = 3;
    private static final int PRIORITY_PROTEIN_DELUXE = 2;
    private static final int PRIORITY_REGULAR = 1;
    private static final int PRIORITY_CATEGORY_MORE = 2;

    /**
     * Android rebuilds instances from a Parcel through this creator, which hands the Parcel to the
     * Parcel constructor.
     */
    public static final Creator<OptionAttribute> CREATOR = new Creator<OptionAttribute>() {
        @Override
        public OptionAttribute createFromParcel(final Parcel in) {
            return new OptionAttribute(in);
        }

        @Override
        public OptionAttribute[] newArray(final int size) {
            return new OptionAttribute[size];
        }
    };
    /**
     * Null when built through either String constructor, so every == Name check below is then
     * false.
     */
    private Name name;
    /**
     * Neither this nor deluxeName is written to the Parcel, so a copy rebuilt from a Parcel has
     * both null.
     */
    private String cheeseName;
    private String deluxeName;
    private boolean isProteinAttribute;

    public OptionAttribute(Name name, boolean isProteinAttribute) {
        this.name = name;
        this.isProteinAttribute = isProteinAttribute;
    }

    /**
     * Leaves name null; the cheese label is only reachable through getCheeseName.
     */
    public OptionAttribute(String cheeseName, boolean isProteinAttribute) {
        this.cheeseName = cheeseName;
        this.isProteinAttribute = isProteinAttribute;
    }

    /**
     * Deluxe labels are always protein attributes, so the flag is forced true here.
     */
    public OptionAttribute(String deluxeName) {
        this.isProteinAttribute = true;
        this.deluxeName = deluxeName;
    }

    /**
     * Reads in the exact order writeToParcel writes: the serialized name first, then one byte
     * where any non-zero value means protein.
     */
    public OptionAttribute(final Parcel in) {
        this.name = (Name) in.readSerializable();
        this.isProteinAttribute = in.readByte() != 0;
    }

    /**
     * True for any of the three egg positions.
     */
    private boolean isEgg() {
        return (name == Name.EGG1) || (name == Name.EGG2) || (name == Name.EGG3);
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Can only raise the flag; nothing in this class clears it once set.
     */
    public void setProteinAttribute() {
        isProteinAttribute = true;
    }

    public Name getName() {
        return name;
    }

    public String getCheeseName() {
        return cheeseName;
    }

    public String getDeluxeName() {
        return deluxeName;
    }

    public final boolean isProteinAttribute() {
        return isProteinAttribute;
    }

    /**
     * Unselected icon, checked as less, regular, more or extra cheese (sharing the double icon),
     * deluxe, then double meat; eggs and every unmatched name end on the regular inactive icon.
     */
    private int getDrawableResourceForName() {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_less, name)) {
            return R.drawable.ic_less_high_contrast_inactive;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_regular, name)) {
            return R.drawable.ic_regular_high_contrast_inactive;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_more, name) || LocaleResources.matchesStringResId(R.string.productdetails_product_option_extra_cheese, name)) {
            return R.drawable.ic_double_high_contrast_inactive;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_deluxe, name)) {
            return R.drawable.ic_deluxe_high_contrast_inactive;
        } else if (name == Name.DOUBLE_MEAT) {
            return R.drawable.ic_double_high_contrast_inactive;
        } else {
            if (isEgg()) {
                return R.drawable.ic_regular_high_contrast_inactive;
            }
            /* Defaults to Regular */
            return R.drawable.ic_regular_high_contrast_inactive;
        }
    }

    /**
     * Differs from the unselected chain in that a protein Regular, double meat and eggs get
     * meat-styled active icons; e.g. Regular with isProteinAttribute true returns
     * ic_regular_meat_high_contrast_active, with false ic_regular_high_contrast_active.
     */
    private int getSelectedDrawableResourceForName() {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_less, name)) {
            return R.drawable.ic_less_high_contrast_active;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_regular, name)) {
            return isProteinAttribute ? R.drawable.ic_regular_meat_high_contrast_active : R.drawable.ic_regular_high_contrast_active;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_more, name) || LocaleResources.matchesStringResId(R.string.productdetails_product_option_extra_cheese, name)) {
            return R.drawable.ic_double_high_contrast_active;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_deluxe, name)) {
            return R.drawable.ic_deluxe_high_contrast_active;
        } else if (name == Name.DOUBLE_MEAT) {
            return R.drawable.ic_double_meat_high_contrast_active;
        } else if (isEgg()) {
            return R.drawable.ic_regular_meat_high_contrast_active;
        } else {
            return R.drawable.ic_regular_high_contrast_active;
        }
    }

    /**
     * The name parameter shadows the field, so the result depends only on the arguments, not on
     * this instance. The options list is sorted in place with ModifierOptionsComparator2 on every
     * call, egg or not, so callers see it reordered.
     */
    public String getTranslatedName(Context context, Name name, List<ModifierOptions> options, List<ModifierOptions> modifierOptions) {
        Collections.sort(options, new ModifierOptionsComparator2());
        // Egg constants hold 0, 1 and 2 instead of resource ids, used here as positions in the
        // sorted list: EGG2 returns the translated name of the second option, and the list must
        // hold more entries than that index or get throws IndexOutOfBoundsException.
        if (name == Name.EGG1 || name == Name.EGG2 || name == Name.EGG3) {
            return (options.get(name.getStringResId())).getTranslatedName();
        } else if (name == Name.DOUBLE_MEAT) {
            // Takes the first modifier option whose orderName is exactly DoubleMeat; with none,
            // control falls through to the double meat string resource.
            for (ModifierOptions modifierOption : modifierOptions) {
                if (modifierOption.orderName.contentEquals("DoubleMeat")) {
                    return modifierOption.getTranslatedName();
                }
            }
        }
        // Non-egg names use their resource id directly; name must be non-null to get here.
        return context.getString(name.getStringResId());
    }

    /**
     * Returns 0 for no badge, which covers Regular and unmatched names. Extra cheese shares the
     * more badge but is tested only after double meat.
     */
    public int getIngredientPickerAttributeBadge() {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_less, name)) {
            return R.drawable.ic_less_high_contrast_badge;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_more, name)) {
            return R.drawable.ic_more_high_contrast_badge;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_deluxe, name)) {
            return R.drawable.ic_deluxe_badge_high_contrast_meat;
        } else if (name == Name.DOUBLE_MEAT) {
            return R.drawable.ic_double_badge_high_contrast_meat;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_option_extra_cheese, name)) {
            return R.drawable.ic_more_high_contrast_badge;
        } else {
            return 0;
        }
    }

    /**
     * Lighter portions weigh less: less 0, regular 1, more 2, double meat or go pro 3. Go pro
     * shares the double meat weight.
     */
    public int getAttributeModifierPriority() {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_less, name)) {
            return PRIORITY_CATEGORY_LESS;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_regular, name)) {
            return PRIORITY_REGULAR;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_more, name)) {
            return PRIORITY_CATEGORY_MORE;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_deluxe, name)) {
            return PRIORITY_PROTEIN_DELUXE;
        } else if (name == Name.DOUBLE_MEAT || LocaleResources.matchesStringResId(R.string.productdetails_product_option_go_pro, name)) {
            return PRIORITY_PROTEIN_DOUBLE;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_option_extra_cheese, name)) {
            return PRIORITY_CHEESE_EXTRA;
        } else {
            return 0;
        }
    }

    /**
     * Returns a string resource id, or -1 when the attribute has no description; deluxe and go pro
     * share the deluxe text.
     */
    public int getAttributeDescription(boolean isDoubleMeatUSOnly, String locale) {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_deluxe, name)
                || LocaleResources.matchesStringResId(R.string.productdetails_product_option_go_pro, name)) {
            return R.string.delux_meat_description;

        } else if (name == Name.DOUBLE_MEAT) {
            // locale is read only when isDoubleMeatUSOnly is true, so it may be null otherwise;
            // e.g. true with "US" picks the US-only text, true with "gb" the general one.
            if (isDoubleMeatUSOnly && locale.equalsIgnoreCase("us")) {
                return R.string.double_meat_description_us_only;
            } else {
                return R.string.double_meat_description;
            }
        }
        return -1;
    }

    /**
     * Like getAttributeDescription, except go pro is not matched and so returns -1, and deluxe
     * uses an accessibility-specific string.
     */
    public int getAttributeAccessibilityDescription(boolean isDoubleMeatUSOnly, String locale) {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_deluxe, name)) {
            return R.string.accessibility_picker_delux_meat_description;
        } else if (name == Name.DOUBLE_MEAT) {
            if (isDoubleMeatUSOnly && locale.equalsIgnoreCase("us")) {
                return R.string.double_meat_description_us_only;
            } else {
                return R.string.double_meat_description;
            }
        }
        return -1;
    }

    /**
     * Spoken label for each attribute, or -1 when no branch matches; Regular and extra cheese have
     * their own strings here.
     */
    public int getAttributeAccessibilityText() {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_less, name)) {
            return R.string.accessibility_picker_attribute_less;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_regular, name)) {
            return R.string.accessibility_picker_attribute_regular;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_more, name)) {
            return R.string.accessibility_picker_attribute_more;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_deluxe, name)) {
            return R.string.accessibility_picker_attribute_delux;
        } else if (name == Name.DOUBLE_MEAT) {
            return R.string.accessibility_picker_attribute_double_meat;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_option_extra_cheese, name)) {
            return R.string.accessibility_picker_attribute_extra_cheese;
        }
        return -1;
    }

    /**
     * Spoken badge label, or -1 for Regular and unmatched names, matching
     * getIngredientPickerAttributeBadge returning 0 for them; go pro is read as double meat.
     */
    public int getAttributeBadgeAccessibilityText() {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_less, name)) {
            return R.string.accessibility_picker_badge_less;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_more, name)) {
            return R.string.accessibility_picker_badge_more;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_deluxe, name)) {
            return R.string.accessibility_picker_badge_delux;
        } else if (name == Name.DOUBLE_MEAT || LocaleResources.matchesStringResId(R.string.productdetails_product_option_go_pro, name)) {
            return R.string.accessibility_picker_badge_double_meat;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_option_extra_cheese, name)) {
            return R.string.accessibility_picker_badge_extra_cheese;
        }
        return -1;
    }

    /**
     * Coloured modifier icon; a protein Regular gets the purple variant and any other Regular the
     * green one. Returns 0 when nothing matches.
     */
    public int getDrawableResourceForAttributeModifier() {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_less, name)) {
            return R.drawable.less_green;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_regular, name)) {
            return isProteinAttribute ? R.drawable.reg_purp : R.drawable.reg_green;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_more, name)) {
            return R.drawable.more_green;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_deluxe, name)) {
            return R.drawable.delux_purp;
        } else if (name == Name.DOUBLE_MEAT) {
            return R.drawable.doub_purp;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_option_extra_cheese, name)) {
            return R.drawable.extracheese_green;
        }
        return 0;
    }

    /**
     * A selected bread, or an unselected one whose name matches panini pressed, gets the panini
     * press text; every other case gets the toast text.
     */
    public String getAccessibilityTextForBread(Context context, boolean isSelected) {
        if (isSelected || LocaleResources.matchesStringResId(R.string.text_panini_pressed, name)) {
            return context.getString(R.string.accessibility_for_bread_panini_press);
        } else {
            return context.getString(R.string.accessibility_for_bread_toast);
        }
    }

    /**
     * A selected item always gets the panini press text. Otherwise each state maps to the text for
     * the opposite state, e.g. toasted to untoasted and not toasted to toasted; unmatched names
     * return an empty string, not null.
     */
    public String getAccessibilityTextForToasted(Context context, boolean isSelected) {
        if (isSelected) {
            return context.getString(R.string.accessibility_panini_press);
        } else {
            if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_toasted, name)) {
                return context.getString(R.string.accessibility_untoasted);
            } else if (LocaleResources.matchesStringResId(R.string.text_panini_pressed, name)) {
                return context.getString(R.string.accessibility_deselect_panini_press);
            } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_not_toasted, name)) {
                return context.getString(R.string.accessibility_toasted);
            } else {
                return "";
            }
        }
    }

    /**
     * Makes the same selected/unselected choice as getDrawableResourceForName(boolean), but sets
     * the image itself instead of returning the id.
     */
    public void loadImageViewForName(boolean isSelected, ImageView imageView) {
        if (isSelected) {
            imageView.setImageResource(getSelectedDrawableResourceForName());
        } else {
            imageView.setImageResource(getDrawableResourceForName());
        }
    }

    public int getDrawableResourceForName(boolean isSelected) {
        if (isSelected) {
            return getSelectedDrawableResourceForName();
        } else {
            return getDrawableResourceForName();
        }
    }

    /**
     * Regular returns 0 early, before the toasting checks. Panini pressed is matched against
     * text_panini_pressed here, while getBadgeForToasted uses panini_bread_press.
     */
    public int getBadgeForName() {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_less, name)) {
            return R.drawable.ic_less_high_contrast_badge;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_regular, name)) {
            return 0;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_more, name) || LocaleResources.matchesStringResId(R.string.productdetails_product_option_extra_cheese, name)) {
            return R.drawable.ic_more_high_contrast_badge;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_deluxe, name)) {
            return R.drawable.ic_deluxe_badge_high_contrast_meat;
        } else if (name == Name.DOUBLE_MEAT) {
            return R.drawable.ic_double_badge_high_contrast_meat;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_toasted, name)) {
            return R.drawable.ic_toasted_high_contrast_active;
        } else if (LocaleResources.matchesStringResId(R.string.text_panini_pressed, name)) {
            return R.drawable.panini_active;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_not_toasted, name)) {
            return R.drawable.ic_toasted_high_contrast_inactive;
        } else {
            return 0;
        }
    }

    /**
     * Toasting badge chosen from the name alone, or 0 when nothing matches; its panini checks use
     * different string resources from getBadgeForName.
     */
    public int getBadgeForToasted(boolean isSelected) {
        if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_toasted, name)) {
            return R.drawable.ic_toasted_high_contrast_active;
        } else if (LocaleResources.matchesStringResId(R.string.panini_bread_press, name)) {
            return R.drawable.panini_active;
        } else if (LocaleResources.matchesStringResId(R.string.productdetails_product_attribute_not_toasted, name)) {
            return R.drawable.ic_toasted_high_contrast_inactive;
        } else if (LocaleResources.matchesStringResId(R.string.text_not_panini_pressed, name)) {
            return R.drawable.panini_inactive;
        } else {
            return 0;
        }
    }

    /**
     * Writes name as Serializable, then the protein flag as one byte, 1 or 0; the cheese and
     * deluxe labels are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.name);
        dest.writeByte((byte) (this.isProteinAttribute ? 1 : 0));
    }

    /**
     * Each constant carries the string resource id that names it, except EGG1 to EGG3, which carry
     * list positions 0 to 2 read by getTranslatedName.
     */
    public enum Name
    {
        LESS(R.string.productdetails_product_attribute_less),
        REGULAR(R.string.productdetails_product_attribute_regular),
        MORE(R.string.productdetails_product_attribute_more),
        DELUXE(R.string.productdetails_product_attribute_deluxe),
        DOUBLE_MEAT(R.string.productdetails_product_option_double_meat),
        EXTRA_CHEESE(R.string.productdetails_product_option_extra_cheese),
        TOASTED(R.string.productdetails_product_attribute_toasted),
        TOASTED_UNAVAILABLE(R.string.productdetails_product_attribute_toasted_unavailable),
        TOASTED_AND_GRILLED_UNAVAILABLE(R.string.productdetails_product_attribute_grilled_toasted_unavailable),
        NOT_TOASTED(R.string.productdetails_product_attribute_not_toasted),
        PANINI_PRESSED(R.string.panini_pressed),
        PANINI_PRESSED_UNAVAILABLE(R.string.panini_pressed_unavailable),
        PANINI_INACTIVE(R.string.text_not_panini_pressed),
        TOASTED_AND_GRILLED(R.string.pdp_toasted_and_grilled),
        EGG1(0),
        EGG2(1),
        EGG3(2),
        PLAIN(R.string.productdetails_product_option_plain),
        BUTTERED(R.string.productdetails_product_option_buttered);
        private int stringResId;

        Name(final int stringResId)
        {
            this.stringResId = stringResId;
        }

        public int getStringResId()
        {
            return stringResId;
        }
    }

    /**
     * Plain English labels, kept apart from the Name enum and its resource ids.
     */
    public static final String LESS = "Less";
    public static final String REGULAR = "Regular";
    public static final String MORE = "More";
    public static final String DOUBLE_MEAT = "Double Meat";
    public static final String DELUXE = "Deluxe";
    public static final String NO_CHEESE = "No Cheese";
    public static final String CHEESE = "Cheese";
    public static final String NONE = "None";
    public static final String TOASTED = "Toasted";
    public static final String NOT_TOASTED = "Not Toasted";
    public static final String YES = "Yes";
    public static final String EGG = "Egg";
    public static final String NO = "No";
}
