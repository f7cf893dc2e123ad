/*
 * Represents one selectable choice, a label paired with a numeric id, and converts it to and from
 * JSON using the same two keys.
 */
package com.norvavo.android.survey.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Option {

    String label = "";
    int optionId = -1;

    /**
     * Both keys are required: getString and getInt throw JSONException when a key is missing,
     * which aborts the enclosing Definition parse.
     */
    public static Option fromJson(JSONObject optionObject) throws JSONException {
        Option option = new Option();
        option.setLabel(optionObject.getString("label"));
        option.setOptionId(optionObject.getInt("option_id"));
        return option;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("label", label);
        jo.put("option_id", optionId);
        return jo;
    }

    public String getLabel() {
        return label;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }
}
