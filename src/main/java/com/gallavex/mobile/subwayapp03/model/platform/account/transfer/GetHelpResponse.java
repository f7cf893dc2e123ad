/*
 * Holds the "help" list from a JSON response, where each Help item is one question with its
 * answer.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetHelpResponse {

    @SerializedName("help")
    public List<Help> helpList;

    public class Help {
        @SerializedName("question")
        public String question;
        @SerializedName("answer")
        public String answer;
    }
}
