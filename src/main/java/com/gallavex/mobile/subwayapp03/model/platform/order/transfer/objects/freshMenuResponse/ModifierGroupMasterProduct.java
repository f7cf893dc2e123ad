/*
 * Models a group of selectable options for a product, kept in an insertion-ordered map keyed by
 * the JSON option keys, with min and max limits on how many can be chosen. getCustomizationType
 * classifies those limits. getSortedOptionsList builds its ordered list lazily on the first call,
 * and the build also pushes the group's min into every option. selectedOptionsCount is a running
 * tally changed only by optionAdded and optionRemoved. The Parcel carries the options map and the
 * tally but not the sorted list, so that list is rebuilt after unparcelling.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModifierGroupMasterProduct implements Parcelable
{
    public static final java.lang.String SAUCE = "Sauce" , EXTRA = "Extra", VEGETABLE = "Vegetable", CHEESE = "Cheese", BREAD = "Bread", TOASTED = "Toasted", EGG = "Egg", PASTA_TYPE = "Pasta",PROTEINS = "Protein", DRINKS = "Drinks", UTENSILS = "Utensils", PACKAGING = "Packaging", COOKIES = "Cookies",COMBO = "Combo" , SOUPS = "Soup", RICE = "Rice", SEASONINGS = "Seasonings";



    @SerializedName("id")
    public String modifierName;

    /**
     * The first entry supplies getTranslatedName.
     */
    @SerializedName("translations")
    private List<LocationMenuImageTranslation> modifierTranslation = null;

    public @SerializedName("portionSize")
    double portionSize;

    public    @SerializedName("min")
    int min;

    public   @SerializedName("max")
    int max;

    @SerializedName("invisible")
    private boolean invisible = false;

    /**
     * This is a cache filled by setSortedOptionsList. It keeps its contents until
     * setSortedOptionsList is called again, even if the options map changes.
     */
    private ArrayList<ModifierOptions> sortedOptionsList;

    /**
     * A LinkedHashMap keeps the JSON order of the options. The Parcel constructor fills this same
     * instance through readMap.
     */
    public  @SerializedName("options")
    Map<String, ModifierOptions> options = new LinkedHashMap<>();

    public enum CUSTOMIZATION_TYPE { CUSTOMIZATION_TYPE_MIN_0_MAX_1, CUSTOMIZATION_TYPE_MIN_0_MAX_N,
        CUSTOMIZATION_TYPE_MIN_1_MAX_1, CUSTOMIZATION_TYPE_MIN_M_MAX_N, CUSTOMIZATION_TYPE_MIN_N_MAX_N, CUSTOMIZATION_TYPE_UNDEFINED }

    private int selectedOptionsCount = 0;

    public ModifierGroupMasterProduct() {
    }

    /**
     * The checks run top to bottom, and the first match wins. For example, min 0 and max 1 gives
     * MIN_0_MAX_1, min 0 and max 3 gives MIN_0_MAX_N, and min 2 and max 3 gives MIN_M_MAX_N. Min 2
     * and max 2 also gives MIN_M_MAX_N, because the fourth check already accepts it. Min 0 and max
     * 0, or any negative limit, falls through to UNDEFINED.
     */
    public CUSTOMIZATION_TYPE getCustomizationType() {
        if (min == 0 && max == 1) {
            return (CUSTOMIZATION_TYPE.CUSTOMIZATION_TYPE_MIN_0_MAX_1);
        } else if (min == 0 && max > 1) {
            return (CUSTOMIZATION_TYPE.CUSTOMIZATION_TYPE_MIN_0_MAX_N);
        } else if (min == 1 && max == 1) {
            return (CUSTOMIZATION_TYPE.CUSTOMIZATION_TYPE_MIN_1_MAX_1);
        } else if (min > 0 && max > 1) {
            return (CUSTOMIZATION_TYPE.CUSTOMIZATION_TYPE_MIN_M_MAX_N);
        } else if (min > 0 && min == max) {
            return (CUSTOMIZATION_TYPE.CUSTOMIZATION_TYPE_MIN_N_MAX_N);
        } else {
            return (CUSTOMIZATION_TYPE.CUSTOMIZATION_TYPE_UNDEFINED);
        }

    }

    /**
     * Builds the list on the first call only, so the setMinValue pass also runs only then unless
     * setSortedOptionsList is called directly.
     */
    public ArrayList<ModifierOptions> getSortedOptionsList() {
        if(sortedOptionsList == null ){
            setSortedOptionsList();
        }
        return sortedOptionsList;
    }

    public String getTranslatedName() {
        if(modifierTranslation == null || modifierTranslation.isEmpty()){
            return "";
        }
        return modifierTranslation.get(0).displayName;
    }


    /**
     * Sorts in ascending orderSortOrder by subtracting one value from the other.
     */
    public class ModifierOptionsSortOrderComparator implements Comparator<ModifierOptions> {

        @Override
        public int compare(ModifierOptions o1, ModifierOptions o2) {
            return o1.orderSortOrder - o2.orderSortOrder;
        }
    }


    /**
     * Puts default options ahead of non-default ones and treats two options of the same kind as
     * equal, which leaves their earlier relative order alone.
     */
    public class ModifierOptionsDefaultSelectedComparator implements Comparator<ModifierOptions> {

        @Override
        public int compare(ModifierOptions o1, ModifierOptions o2) {
            if (o1.isDefault() && !o2.isDefault()) {
                return -1;
            }
            else if (!o1.isDefault() && o2.isDefault()) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Puts in-stock options first and leaves pairs with the same stock state as they were.
     */
    public class ModifierOptionsOutOfStockComparator implements Comparator<ModifierOptions> {

        @Override
        public int compare(ModifierOptions o1, ModifierOptions o2) {
            if (o1.isInStock() && !o2.isInStock()) {
                return -1;
            }
            else if (!o1.isInStock() && o2.isInStock()) {
                return 1;
            }
            return 0;
        }
    }

     /**
      * Collections.sort is stable, so the last sort is the primary key and the earlier ones break
      * its ties: stock state first, then default status, then orderSortOrder. For example, A
      * (order 2, default, out of stock), B (order 1, not default, in stock) and C (order 3,
      * default, in stock) become B, A, C after the first sort, then A, C, B, and finally C, B, A.
      */
     public void setSortedOptionsList() {

        sortedOptionsList = new ArrayList<ModifierOptions>(options.values());

        //sort by sort order first
         Collections.sort(sortedOptionsList, new ModifierOptionsSortOrderComparator());

        //then check default selections
         Collections.sort(sortedOptionsList, new ModifierOptionsDefaultSelectedComparator());

        //then check out of stock items
         Collections.sort(sortedOptionsList, new ModifierOptionsOutOfStockComparator());
         //updating minimum quantity on each modifier options
         for(ModifierOptions option : sortedOptionsList) {
             // Copies the group's min into each option each time the list is rebuilt.
             option.setMinValue(min);
         }

    }


    /**
     * The sorted list is not written, and it stays null on the receiving side until
     * getSortedOptionsList rebuilds it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(modifierName);
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeTypedList(modifierTranslation);
        dest.writeByte((byte) (invisible ? 1 : 0));
        dest.writeDouble(portionSize);
        dest.writeMap(options);
        dest.writeInt(selectedOptionsCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in writeToParcel's order. The options field initializer runs before this body, so
     * readMap adds into an empty LinkedHashMap.
     */
    public ModifierGroupMasterProduct(Parcel in) {
        modifierName = in.readString();
        min = in.readInt();
        max = in.readInt();
        modifierTranslation = in.createTypedArrayList(LocationMenuImageTranslation.CREATOR);
        invisible = in.readByte() != 0;
        portionSize = in.readDouble();
        in.readMap(options, ModifierOptions.class.getClassLoader());
        selectedOptionsCount = in.readInt();

    }

        public static final Creator<ModifierGroupMasterProduct> CREATOR = new Creator<ModifierGroupMasterProduct>() {
            @Override
            public ModifierGroupMasterProduct createFromParcel(Parcel in) {
                return new ModifierGroupMasterProduct(in);
            }

            @Override
            public ModifierGroupMasterProduct[] newArray(int size) {
                return new ModifierGroupMasterProduct[size];
            }
        };

    /**
     * The tally starts at 0 and is parcelled. It is not checked against min or max here.
     */
    public int getSelectedOptionCount(){
        return selectedOptionsCount;
    }

    /**
     * Decrements with no lower bound, so unmatched calls can take the count below zero.
     */
    public void optionRemoved() {
        selectedOptionsCount--;
    }

    public void optionAdded() {
        selectedOptionsCount++;
    }
    public List<LocationMenuImageTranslation> getModifierTranslation() {
            return modifierTranslation;
        }

    public void setModifierTranslation(List<LocationMenuImageTranslation> modifierTranslation) {
        this.modifierTranslation = modifierTranslation;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

}
