/*
 * Holds four display strings for a survey (a logo URL and three colours) and converts them to and
 * from a flat JSON object. Both directions use the same keys, so toJson output can be fed back to
 * fromJson.
 */
package com.norvavo.android.survey.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Branding {

    /**
     * Empty-string defaults let a Branding built without JSON serialize with no null values.
     */
    String companyLogo = "";
    String headerColor = "";
    String buttonBackgroundColor = "";
    String buttonTextColor = "";

    /**
     * Every key is optional: optString gives an empty string for a missing key, so a partial
     * object still yields a Branding whose four fields are all non-null.
     */
    public static Branding fromJson(JSONObject jo) throws JSONException {
        Branding branding = new Branding();
        branding.setCompanyLogo(jo.optString("logo_url"));
        branding.setHeaderColor(jo.optString("header_bg_color"));
        branding.setButtonBackgroundColor(jo.optString("button_bg_color"));
        branding.setButtonTextColor(jo.optString("button_txt_color"));
        return branding;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("logo_url", companyLogo);
        jo.put("header_bg_color", headerColor);
        jo.put("button_bg_color", buttonBackgroundColor);
        jo.put("button_txt_color", buttonTextColor);
        return jo;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }
}
