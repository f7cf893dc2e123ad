/*
 * Wraps a JSON object describing a condition. Its weight is the serialized length in 512-character
 * units rather than the fixed CONDITION weight.
 */
package com.norvavo.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionModel extends BaseModel {
    private JSONObject data;

    public ConditionModel() {
        super();
    }

    public ConditionModel(JSONObject data) {
        super();
        this.data = data;
    }

    @Override
    public long getWeight() {
        // A 600-character serialization gives 2 units. data must be set first, since the
        // no-argument constructor leaves it null.
        return fromLenToUnits(data.toString().length());
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setData(String dataStr) {
        // Unparseable text stores an empty object instead of keeping the previous data.
        try {
            data = new JSONObject(dataStr);
        } catch (JSONException e) {
            data = new JSONObject();
        }
    }

    public JSONObject getData() {
        return data;
    }

    public String getDataStr() {
        return data.toString();
    }

    @Override
    public Type getModelType() {
        return Type.CONDITION;
    }
}
