/*
 * Bundles twelve text values for a cart page. Gson reads each one from a JSON key matching its
 * field name, and each has a getter and setter pair. No field depends on another and nothing is
 * validated, so any key missing from the payload leaves its string null, and callers that render
 * these values need their own fallback. The setters let code replace single strings after parsing,
 * which changes them for every reference to this object.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartPageConfigurations {

    @SerializedName("instructionHeader")
    @Expose
    private String instructionHeader;
    @SerializedName("storeDetailsLabel")
    @Expose
    private String storeDetailsLabel;
    @SerializedName("placeHolderText")
    @Expose
    private String placeHolderText;
    /**
     * vehicleInfo, vehicleType and vehicleColor are three separate keys; none is derived from the
     * others here.
     */
    @SerializedName("vehicleInfo")
    @Expose
    private String vehicleInfo;
    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("vehicleColor")
    @Expose
    private String vehicleColor;
    @SerializedName("requiredNote")
    @Expose
    private String requiredNote;
    /**
     * Null unless the payload carries errorText; no default message is supplied here.
     */
    @SerializedName("errorText")
    @Expose
    private String errorText;
    /**
     * The key keeps the spelling dynammicHoursText exactly; correcting it in the annotation alone
     * would stop the field from being filled, and the getter and setter names repeat the same
     * spelling.
     */
    @SerializedName("dynammicHoursText")
    @Expose
    private String dynammicHoursText;
    @SerializedName("toggleHeader")
    @Expose
    private String toggleHeader;
    /**
     * A separate key from toggleHeader; nothing here picks between the two.
     */
    @SerializedName("toggleHeaderUnavailable")
    @Expose
    private String toggleHeaderUnavailable;
    @SerializedName("instructionCopy")
    @Expose
    private String instructionCopy;

    public String getInstructionHeader() {
        return instructionHeader;
    }

    public String getStoreDetailsLabel() {
        return storeDetailsLabel;
    }

    public String getPlaceHolderText() {
        return placeHolderText;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public String getRequiredNote() {
        return requiredNote;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getDynammicHoursText() {
        return dynammicHoursText;
    }

    public String getToggleHeader() {
        return toggleHeader;
    }

    public String getToggleHeaderUnavailable() {
        return toggleHeaderUnavailable;
    }

    public String getInstructionCopy() {
        return instructionCopy;
    }

    /**
     * Each setter replaces the stored reference outright and accepts null without checks.
     */
    public void setInstructionHeader(String instructionHeader) {
        this.instructionHeader = instructionHeader;
    }

    public void setStoreDetailsLabel(String storeDetailsLabel) {
        this.storeDetailsLabel = storeDetailsLabel;
    }

    public void setPlaceHolderText(String placeHolderText) {
        this.placeHolderText = placeHolderText;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public void setRequiredNote(String requiredNote) {
        this.requiredNote = requiredNote;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setDynammicHoursText(String dynammicHoursText) {
        this.dynammicHoursText = dynammicHoursText;
    }

    public void setToggleHeader(String toggleHeader) {
        this.toggleHeader = toggleHeader;
    }

    public void setToggleHeaderUnavailable(String toggleHeaderUnavailable) {
        this.toggleHeaderUnavailable = toggleHeaderUnavailable;
    }

    public void setInstructionCopy(String instructionCopy) {
        this.instructionCopy = instructionCopy;
    }
}
