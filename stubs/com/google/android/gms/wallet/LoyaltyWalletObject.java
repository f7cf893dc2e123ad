// Stand-in for Play services wallet (play-services-wallet, not served): a loyalty pass with its barcode, messages, locations and points.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.wobs.WalletObjectMessage;
import com.google.android.gms.wallet.wobs.TimeInterval;
import com.google.android.gms.wallet.wobs.LabelValueRow;
import com.google.android.gms.wallet.wobs.UriData;
import com.google.android.gms.wallet.wobs.TextModuleData;
import com.google.android.gms.wallet.wobs.LoyaltyPoints;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LoyaltyWalletObject extends AbstractSafeParcelable {
    private final String id;
    private final String accountId;
    private final String issuerName;
    private final String programName;
    private final String accountName;
    private final String barcodeAlternateText;
    private final String barcodeType;
    private final String barcodeValue;
    private final String barcodeLabel;
    private final String classId;
    private final int state;
    private final ArrayList<WalletObjectMessage> messages;
    private final TimeInterval validTimeInterval;
    private final ArrayList<LatLng> locations;
    private final String infoModuleDataHexFontColor;
    private final String infoModuleDataHexBackgroundColor;
    private final ArrayList<LabelValueRow> infoModuleDataLabelValueRows;
    private final boolean infoModuleDataShowLastUpdateTime;
    private final ArrayList<UriData> imageModuleDataMainImageUris;
    private final ArrayList<TextModuleData> textModulesData;
    private final ArrayList<UriData> linksModuleDataUris;
    private final LoyaltyPoints loyaltyPoints;

    /**
     * This constructor is public here, unlike play-services-wallet, where app code cannot call the
     * LoyaltyWalletObject constructor and gets instances from the library.
     */
    public LoyaltyWalletObject(String id, String accountId, String issuerName, String programName, String accountName, String barcodeAlternateText, String barcodeType, String barcodeValue, String barcodeLabel, String classId, int state, ArrayList<WalletObjectMessage> messages, TimeInterval validTimeInterval, ArrayList<LatLng> locations, String infoModuleDataHexFontColor, String infoModuleDataHexBackgroundColor, ArrayList<LabelValueRow> infoModuleDataLabelValueRows, boolean infoModuleDataShowLastUpdateTime, ArrayList<UriData> imageModuleDataMainImageUris, ArrayList<TextModuleData> textModulesData, ArrayList<UriData> linksModuleDataUris, LoyaltyPoints loyaltyPoints) {
        this.id = id;
        this.accountId = accountId;
        this.issuerName = issuerName;
        this.programName = programName;
        this.accountName = accountName;
        this.barcodeAlternateText = barcodeAlternateText;
        this.barcodeType = barcodeType;
        this.barcodeValue = barcodeValue;
        this.barcodeLabel = barcodeLabel;
        this.classId = classId;
        this.state = state;
        this.messages = messages;
        this.validTimeInterval = validTimeInterval;
        this.locations = locations;
        this.infoModuleDataHexFontColor = infoModuleDataHexFontColor;
        this.infoModuleDataHexBackgroundColor = infoModuleDataHexBackgroundColor;
        this.infoModuleDataLabelValueRows = infoModuleDataLabelValueRows;
        this.infoModuleDataShowLastUpdateTime = infoModuleDataShowLastUpdateTime;
        this.imageModuleDataMainImageUris = imageModuleDataMainImageUris;
        this.textModulesData = textModulesData;
        this.linksModuleDataUris = linksModuleDataUris;
        this.loyaltyPoints = loyaltyPoints;
    }

    public String getId() {
        return id;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getProgramName() {
        return programName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBarcodeAlternateText() {
        return barcodeAlternateText;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public String getBarcodeValue() {
        return barcodeValue;
    }

    public String getBarcodeLabel() {
        return barcodeLabel;
    }

    public String getClassId() {
        return classId;
    }

    public int getState() {
        return state;
    }

    public ArrayList<WalletObjectMessage> getMessages() {
        return messages;
    }

    public TimeInterval getValidTimeInterval() {
        return validTimeInterval;
    }

    public ArrayList<LatLng> getLocations() {
        return locations;
    }

    public String getInfoModuleDataHexFontColor() {
        return infoModuleDataHexFontColor;
    }

    public String getInfoModuleDataHexBackgroundColor() {
        return infoModuleDataHexBackgroundColor;
    }

    public ArrayList<LabelValueRow> getInfoModuleDataLabelValueRows() {
        return infoModuleDataLabelValueRows;
    }

    public boolean isInfoModuleDataShowLastUpdateTime() {
        return infoModuleDataShowLastUpdateTime;
    }

    public ArrayList<UriData> getImageModuleDataMainImageUris() {
        return imageModuleDataMainImageUris;
    }

    public ArrayList<TextModuleData> getTextModulesData() {
        return textModulesData;
    }

    public ArrayList<UriData> getLinksModuleDataUris() {
        return linksModuleDataUris;
    }

    public LoyaltyPoints getLoyaltyPoints() {
        return loyaltyPoints;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.id, false);
        SafeParcelWriter.writeString(parcel, 3, this.accountId, false);
        SafeParcelWriter.writeString(parcel, 4, this.issuerName, false);
        SafeParcelWriter.writeString(parcel, 5, this.programName, false);
        SafeParcelWriter.writeString(parcel, 6, this.accountName, false);
        SafeParcelWriter.writeString(parcel, 7, this.barcodeAlternateText, false);
        SafeParcelWriter.writeString(parcel, 8, this.barcodeType, false);
        SafeParcelWriter.writeString(parcel, 9, this.barcodeValue, false);
        SafeParcelWriter.writeString(parcel, 10, this.barcodeLabel, false);
        SafeParcelWriter.writeString(parcel, 11, this.classId, false);
        SafeParcelWriter.writeInt(parcel, 12, this.state);
        SafeParcelWriter.writeTypedList(parcel, 13, this.messages, false);
        SafeParcelWriter.writeParcelable(parcel, 14, this.validTimeInterval, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 15, this.locations, false);
        SafeParcelWriter.writeString(parcel, 16, this.infoModuleDataHexFontColor, false);
        SafeParcelWriter.writeString(parcel, 17, this.infoModuleDataHexBackgroundColor, false);
        SafeParcelWriter.writeTypedList(parcel, 18, this.infoModuleDataLabelValueRows, false);
        SafeParcelWriter.writeBoolean(parcel, 19, this.infoModuleDataShowLastUpdateTime);
        SafeParcelWriter.writeTypedList(parcel, 20, this.imageModuleDataMainImageUris, false);
        SafeParcelWriter.writeTypedList(parcel, 21, this.textModulesData, false);
        SafeParcelWriter.writeTypedList(parcel, 22, this.linksModuleDataUris, false);
        SafeParcelWriter.writeParcelable(parcel, 23, this.loyaltyPoints, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<LoyaltyWalletObject> CREATOR = new Parcelable.Creator<LoyaltyWalletObject>() {
        @Override
        public LoyaltyWalletObject createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String id = null;
            String accountId = null;
            String issuerName = null;
            String programName = null;
            String accountName = null;
            String barcodeAlternateText = null;
            String barcodeType = null;
            String barcodeValue = null;
            String barcodeLabel = null;
            String classId = null;
            int state = 0;
            ArrayList<WalletObjectMessage> messages = new ArrayList<>();
            TimeInterval validTimeInterval = null;
            ArrayList<LatLng> locations = new ArrayList<>();
            String infoModuleDataHexFontColor = null;
            String infoModuleDataHexBackgroundColor = null;
            ArrayList<LabelValueRow> infoModuleDataLabelValueRows = new ArrayList<>();
            boolean infoModuleDataShowLastUpdateTime = false;
            ArrayList<UriData> imageModuleDataMainImageUris = new ArrayList<>();
            ArrayList<TextModuleData> textModulesData = new ArrayList<>();
            ArrayList<UriData> linksModuleDataUris = new ArrayList<>();
            LoyaltyPoints loyaltyPoints = null;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        id = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 3:
                        accountId = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 4:
                        issuerName = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 5:
                        programName = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 6:
                        accountName = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 7:
                        barcodeAlternateText = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 8:
                        barcodeType = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 9:
                        barcodeValue = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 10:
                        barcodeLabel = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 11:
                        classId = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 12:
                        state = SafeParcelReader.readInt(parcel, fieldHeader);
                        break;
                    case 13:
                        messages = SafeParcelReader.createTypedList(parcel, fieldHeader, WalletObjectMessage.CREATOR);
                        break;
                    case 14:
                        validTimeInterval = SafeParcelReader.createParcelable(parcel, fieldHeader, TimeInterval.CREATOR);
                        break;
                    case 15:
                        locations = SafeParcelReader.createTypedList(parcel, fieldHeader, LatLng.CREATOR);
                        break;
                    case 16:
                        infoModuleDataHexFontColor = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 17:
                        infoModuleDataHexBackgroundColor = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 18:
                        infoModuleDataLabelValueRows = SafeParcelReader.createTypedList(parcel, fieldHeader, LabelValueRow.CREATOR);
                        break;
                    case 19:
                        infoModuleDataShowLastUpdateTime = SafeParcelReader.readBoolean(parcel, fieldHeader);
                        break;
                    case 20:
                        imageModuleDataMainImageUris = SafeParcelReader.createTypedList(parcel, fieldHeader, UriData.CREATOR);
                        break;
                    case 21:
                        textModulesData = SafeParcelReader.createTypedList(parcel, fieldHeader, TextModuleData.CREATOR);
                        break;
                    case 22:
                        linksModuleDataUris = SafeParcelReader.createTypedList(parcel, fieldHeader, UriData.CREATOR);
                        break;
                    case 23:
                        loyaltyPoints = SafeParcelReader.createParcelable(parcel, fieldHeader, LoyaltyPoints.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LoyaltyWalletObject(id, accountId, issuerName, programName, accountName, barcodeAlternateText, barcodeType, barcodeValue, barcodeLabel, classId, state, messages, validTimeInterval, locations, infoModuleDataHexFontColor, infoModuleDataHexBackgroundColor, infoModuleDataLabelValueRows, infoModuleDataShowLastUpdateTime, imageModuleDataMainImageUris, textModulesData, linksModuleDataUris, loyaltyPoints);
        }

        @Override
        public LoyaltyWalletObject[] newArray(int size) {
            return new LoyaltyWalletObject[size];
        }
    };
}
