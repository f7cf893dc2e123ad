/*
 * Wraps one flag parsed from the key "isFavEnabled".
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowFAVOption {
        /**
         * Boxed Boolean, so a missing key gives null, and unboxing getIsFavEnabled() into a
         * boolean then throws NullPointerException.
         */
        @SerializedName("isFavEnabled")
        @Expose
        private Boolean isFavEnabled;

        public Boolean getIsFavEnabled() {
            return isFavEnabled;
        }

        public void setIsFavEnabled(Boolean isFavEnabled) {
            this.isFavEnabled = isFavEnabled;
        }
}
