/*
 * Holds one allergen entry for a menu item, filled by Gson from the JSON keys named in the
 * annotations and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same eight fields in the same sequence, because a Parcel carries
 * no field names. CREATOR is how the platform reaches that constructor when unparcelling.
 * getTranslatedName reads only the first entry of the translations list.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;

import java.util.List;

public class AllergenInfo implements Parcelable {


    /**
     * Booleans travel as single bytes, and any nonzero byte reads back as true. If this sequence
     * is reordered without changing writeToParcel to match, every later field is read from the
     * wrong bytes.
     */
    public AllergenInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        displayOrder = in.readInt();
        display = in.readByte() != 0;
        isAdditive = in.readByte() != 0;
        // A list that was written as null by writeTypedList comes back as null here, not as an
        // empty list.
        translation = in.createTypedArrayList(LocationMenuImageTranslation.CREATOR);
        contains = in.readByte() != 0;
        mayContains = in.readByte() != 0;
    }

    /**
     * Falls back to "" when the list is null or empty, so an absent translations key never throws
     * here. Any other translation entries are ignored.
     */
    public String getTranslatedName() {
        if (translation == null || translation.isEmpty()) {
            return "";
        }
        return translation.get(0).displayName;
    }

    /**
     * Required static factory; both createFromParcel and newArray just delegate to the constructor
     * or array allocation.
     */
    public static final Creator<AllergenInfo> CREATOR = new Creator<AllergenInfo>() {
        @Override
        public AllergenInfo createFromParcel(Parcel in) {
            return new AllergenInfo(in);
        }

        @Override
        public AllergenInfo[] newArray(int size) {
            return new AllergenInfo[size];
        }
    };

    public List<LocationMenuImageTranslation> getTranslation() {
        return translation;
    }
    public void setTranslation(List<LocationMenuImageTranslation> translation) {
        this.translation = translation;
    }

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("displayOrder")
    private int displayOrder;

    @SerializedName("display")
    private boolean display;

    @SerializedName("isAdditive")
    private boolean isAdditive;

    /**
     * The Java field is named translation, but the JSON key is translations, so renaming the field
     * does not affect parsing. It stays null until Gson, the Parcel constructor or setTranslation
     * fills it.
     */
    @SerializedName("translations")
    private List<LocationMenuImageTranslation> translation = null;

    @SerializedName("contains")
    private boolean contains;

    public boolean isContains() {
        return contains;
    }

    public void setContains(boolean contains) {
        this.contains = contains;
    }

    @SerializedName("mayContains")
    private boolean mayContains;


    public boolean isAdditive() {
        return isAdditive;
    }

    public void setAdditive(boolean additive) {
        isAdditive = additive;
    }

    public boolean isMayContains() {
        return mayContains;
    }

    public void setMayContains(boolean mayContains) {
        this.mayContains = mayContains;
    }


    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Each boolean is written as 1 or 0 so that the constructor's
     * nonzero test restores it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeInt(displayOrder);
        // same order as the Parcel constructor reads
        parcel.writeByte((byte) (display ? 1 : 0));
        parcel.writeByte((byte) (isAdditive ? 1 : 0));
        parcel.writeTypedList(translation);
        parcel.writeByte((byte) (contains ? 1 : 0));
        parcel.writeByte((byte) (mayContains ? 1 : 0));
    }

}
