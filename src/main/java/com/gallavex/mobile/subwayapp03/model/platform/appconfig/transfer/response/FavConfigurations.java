/*
 * Wraps a single ShowFAVOption object that Gson parses from the "showFAVOption" key.
 * getShowFAVOption returns null when that key is absent from the JSON.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavConfigurations {

    @SerializedName("showFAVOption")
    @Expose
    private ShowFAVOption showFAVOption;

    public ShowFAVOption getShowFAVOption() {
        return showFAVOption;
    }

    public void setShowFAVOption(ShowFAVOption showFAVOption) {
        this.showFAVOption = showFAVOption;
    }

}
