/*
 * Holds one option inside a modifier group: an id, stock and default flags, and two float values
 * named less and more, each with a plain getter and setter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam;

import com.google.gson.annotations.SerializedName;

public class ModifierOption {

    @SerializedName("id")
    private String id;

    @SerializedName("inStock")
    private boolean inStock;

    /**
     * The field is named isDefault, so its accessors are isDefault() and setDefault(boolean)
     * rather than isIsDefault.
     */
    @SerializedName("isDefault")
    private boolean isDefault;

    /**
     * Floats default to 0.0 when not supplied.
     */
    @SerializedName("less")
    private float less;

    @SerializedName("more")
    private float more;

    public String getId() {
        return id;
    }

    public float getLess() {
        return less;
    }

    public float getMore() {
        return more;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public void setLess(float less) {
        this.less = less;
    }

    public void setMore(float more) {
        this.more = more;
    }
}
