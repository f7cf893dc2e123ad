/*
 * Reads only the list under the PR key; other country keys in the same object are ignored.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryIds {
    @SerializedName("PR")
    @Expose
    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }
}
