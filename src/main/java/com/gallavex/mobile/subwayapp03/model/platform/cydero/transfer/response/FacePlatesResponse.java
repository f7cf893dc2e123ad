/*
 * Holds one faceplate group from the faceplates response as Gson maps it: a delivery string, a
 * list of Faceplate entries, and the context, name and ordinal strings. Each is exposed through a
 * getter and setter with no validation, so a field is null whenever the JSON omits it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response;

import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Faceplate;

import java.util.List;

public class FacePlatesResponse {

    @SerializedName("context")
    private String context;

    @SerializedName("delivery")
    private String delivery;

    /**
     * GetFacePlatesResponse hands this list out as is for the first group whose delivery is
     * ELECTRONIC.
     */
    @SerializedName("faceplates")
    private List<Faceplate> faceplates;

    @SerializedName("name")
    private String name;

    @SerializedName("ordinal")
    private String ordinal;

    public String getContext() {
        return context;
    }

    public String getDelivery() {
        return delivery;
    }

    public List<Faceplate> getFaceplates() {
        return faceplates;
    }

    public String getName() {
        return name;
    }

    public String getOrdinal() {
        return ordinal;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setFaceplates(List<Faceplate> faceplates) {
        this.faceplates = faceplates;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdinal(String ordinal) {
        this.ordinal = ordinal;
    }
}
