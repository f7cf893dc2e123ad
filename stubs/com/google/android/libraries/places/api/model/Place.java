// Stand-in for the Google Places SDK: a place with the fields a request asked for.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Place implements Parcelable {
    /**
     * The SDK's Field has many more constants, such as phone number and rating; here TYPES can be
     * requested, but a Place never holds types.
     */
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG, TYPES }

    private final String id;
    private final String name;
    private final String address;
    private final AddressComponents addressComponents;
    private final LatLng latLng;

    private Place(Builder builder) {
        id = builder.id;
        name = builder.name;
        address = builder.address;
        addressComponents = builder.addressComponents;
        latLng = builder.latLng;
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
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            Builder builder = builder().setId(in.readString()).setName(in.readString()).setAddress(in.readString());
            List<AddressComponent> components = in.createTypedArrayList(AddressComponent.CREATOR);
            builder.setAddressComponents(components == null ? null : AddressComponents.newInstance(components));
            return builder.setLatLng(in.readParcelable(LatLng.class.getClassLoader())).build();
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

        public Builder setId(String id) { this.id = id; return this; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setAddress(String address) { this.address = address; return this; }
        public Builder setAddressComponents(AddressComponents components) { this.addressComponents = components; return this; }
        public Builder setLatLng(LatLng latLng) { this.latLng = latLng; return this; }

        public Place build() {
            return new Place(this);
        }
    }
}
