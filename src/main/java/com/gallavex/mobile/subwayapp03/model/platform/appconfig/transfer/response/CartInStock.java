/*
 * Holds three display strings, a title, main content and bottom content, read from the keys title,
 * maincontent and bottomcontent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartInStock {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The JSON keys are all lowercase while the fields are camel case, so the annotations carry
     * the mapping; renaming an annotation value stops its field from being filled.
     */
    @SerializedName("maincontent")
    @Expose
    private String mainContent;
    @SerializedName("bottomcontent")
    @Expose
    private String bottomContent;

    public String getBottomContent() {
        return bottomContent;
    }

    public String getMainContent() {
        return mainContent;
    }

    public String getTitle() {
        return title;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    public void setMainContent(String mainContent) {
        this.mainContent = mainContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
