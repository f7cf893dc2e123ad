// Stand-in for the Google Places SDK: a place with the fields a request asked for.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Place implements Parcelable {
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG, TYPES }

    public enum Type { STREET_ADDRESS, ROUTE, LOCALITY, POSTAL_CODE, COUNTRY, ADMINISTRATIVE_AREA_LEVEL_1, OTHER }

    private final String id;
    private final String name;
    private final String address;
    private final AddressComponents addressComponents;
    private final LatLng latLng;
    private final List<Type> types;

    private Place(Builder builder) {
        id = builder.id;
        name = builder.name;
        address = builder.address;
        addressComponents = builder.addressComponents;
        latLng = builder.latLng;
        types = builder.types;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public List<Type> getTypes() {
        return types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeTypedList(addressComponents == null ? null : addressComponents.asList());
        dest.writeParcelable(latLng, flags);
        List<String> typeNames = new ArrayList<>();
        if (types != null) {
            for (Type type : types) {
                typeNames.add(type.name());
            }
        }
        dest.writeStringList(typeNames);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            Builder builder = builder().setId(in.readString()).setName(in.readString()).setAddress(in.readString());
            List<AddressComponent> components = in.createTypedArrayList(AddressComponent.CREATOR);
            builder.setAddressComponents(components == null ? null : AddressComponents.newInstance(components));
            builder.setLatLng(in.readParcelable(LatLng.class.getClassLoader()));
            List<String> typeNames = new ArrayList<>();
            in.readStringList(typeNames);
            List<Type> types = new ArrayList<>();
            for (String typeName : typeNames) {
                types.add(Type.valueOf(typeName));
            }
            return builder.setTypes(types).build();
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    public static final class Builder {
        private String id;
        private String name;
        private String address;
        private AddressComponents addressComponents;
        private LatLng latLng;
        private List<Type> types;

        public Builder setId(String id) { this.id = id; return this; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setAddress(String address) { this.address = address; return this; }
        public Builder setAddressComponents(AddressComponents components) { this.addressComponents = components; return this; }
        public Builder setLatLng(LatLng latLng) { this.latLng = latLng; return this; }
        public Builder setTypes(List<Type> types) { this.types = types; return this; }

        public Place build() {
            return new Place(this);
        }
    }
}
