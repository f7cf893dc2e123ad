/*
 * Holds the "license" list from a JSON response. Each License entry carries a name, the license
 * content, a link and a display text, and any key absent from the JSON leaves its field null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLicenseResponse {

    @SerializedName("license")
    public List<License> licenseList;

    public class License {
        @SerializedName("name")
        public String name;
        @SerializedName("licenseContent")
        public String licenseContent;
        @SerializedName("link")
        public String link;
        @SerializedName("text")
        public String text;
    }
}
