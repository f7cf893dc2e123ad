// Stand-in for Play services wallet (play-services-wallet, not served): a postal address returned by the wallet (billing/shipping).
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Address extends AbstractSafeParcelable {
    private final String name;
    private final String address1;
    private final String address2;
    private final String address3;
    private final String countryCode;
    private final String city;
    private final String state;
    private final String postalCode;
    private final String phoneNumber;
    private final boolean isPostBox;
    private final String companyName;

    /**
     * This constructor is public here, unlike play-services-wallet, where an Address comes only
     * from the library and app code cannot build one.
     */
    public Address(String name, String address1, String address2, String address3, String countryCode, String city, String state, String postalCode, String phoneNumber, boolean isPostBox, String companyName) {
        this.name = name;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.countryCode = countryCode;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.phoneNumber = phoneNumber;
        this.isPostBox = isPostBox;
        this.companyName = companyName;
    }

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isPostBox() {
        return isPostBox;
    }

    public String getCompanyName() {
        return companyName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.address1, false);
        SafeParcelWriter.writeString(parcel, 4, this.address2, false);
        SafeParcelWriter.writeString(parcel, 5, this.address3, false);
        SafeParcelWriter.writeString(parcel, 6, this.countryCode, false);
        SafeParcelWriter.writeString(parcel, 7, this.city, false);
        SafeParcelWriter.writeString(parcel, 8, this.state, false);
        SafeParcelWriter.writeString(parcel, 9, this.postalCode, false);
        SafeParcelWriter.writeString(parcel, 10, this.phoneNumber, false);
        SafeParcelWriter.writeBoolean(parcel, 11, this.isPostBox);
        SafeParcelWriter.writeString(parcel, 12, this.companyName, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            String address1 = null;
            String address2 = null;
            String address3 = null;
            String countryCode = null;
            String city = null;
            String state = null;
            String postalCode = null;
            String phoneNumber = null;
            boolean isPostBox = false;
            String companyName = null;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        name = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 3:
                        address1 = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 4:
                        address2 = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 5:
                        address3 = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 6:
                        countryCode = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 7:
                        city = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 8:
                        state = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 9:
                        postalCode = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 10:
                        phoneNumber = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 11:
                        isPostBox = SafeParcelReader.readBoolean(parcel, fieldHeader);
                        break;
                    case 12:
                        companyName = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Address(name, address1, address2, address3, countryCode, city, state, postalCode, phoneNumber, isPostBox, companyName);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
