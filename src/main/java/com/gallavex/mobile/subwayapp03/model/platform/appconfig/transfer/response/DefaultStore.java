/*
 * Groups two nested config objects parsed by Gson: a DeafultCategooryid under the JSON key
 * "deafultCategooryid" and a LocationID under "locationID". Either stays null when its key is
 * missing, and the key strings must match the server's spelling exactly.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultStore {

    @SerializedName("deafultCategooryid")
    @Expose
    private DeafultCategooryid deafultCategooryid;
    @SerializedName("locationID")
    @Expose
    private LocationID locationID;

    public DeafultCategooryid getDeafultCategooryid() {
        return deafultCategooryid;
    }

    public LocationID getLocationID() {
        return locationID;
    }

    public void setDeafultCategooryid(DeafultCategooryid deafultCategooryid) {
        this.deafultCategooryid = deafultCategooryid;
    }

    public void setLocationID(LocationID locationID) {
        this.locationID = locationID;
    }

}
