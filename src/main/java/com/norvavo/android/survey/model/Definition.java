/*
 * Describes the settings a survey question may use: a list of choice options, bounds on choice
 * count and input length, and a slider range with end labels. fromJson reads each setting from a
 * JSON object and builds Option entries from its options array. toJson writes every setting back
 * under the same keys. getMixedOptions hands out the options in stored or shuffled order,
 * depending on the mixed-order flag.
 */
package com.norvavo.android.survey.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Definition {

    List<Option> options = new ArrayList<>();

    boolean mixedOrder = false;

    long minNumberOfChoices = -1;
    long maxNumberOfChoices = 65535;
    long minLength = -1;
    long maxLength = 65535;

    String minValueLabel = "";
    String maxValueLabel = "";

    int minValue = -1;
    int maxValue = -1;

    public static Definition fromJson(JSONObject jo) throws JSONException {
        Definition definition = new Definition();
        definition.setMixedOrder(jo.optBoolean("mixed_order"));
        // Passing the current value as the fallback keeps the 65535 default when max_input_length
        // is absent.
        definition.setMaxLength(jo.optLong("max_input_length", definition.getMaxLength()));
        // No fallback is passed here, so a missing min_input_length gives 0 rather than the field
        // default -1. The same holds for min_number_of_choices and both slider values.
        definition.setMinLength(jo.optLong("min_input_length"));
        definition.setMinNumberOfChoices(jo.optLong("min_number_of_choices"));
        definition.setMaxNumberOfChoices(jo.optLong("max_number_of_choices", definition.getMaxNumberOfChoices()));
        definition.setMaxValue(jo.optInt("max_slider_value"));
        definition.setMinValue(jo.optInt("min_slider_value"));
        definition.setMaxValueLabel(jo.optString("max_slider_value_label"));
        definition.setMinValueLabel(jo.optString("min_slider_value_label"));
        // The options array is optional, and when it is missing the list stays empty. Each entry
        // that is present must satisfy Option.fromJson, or the whole parse fails.
        JSONArray optionsArray = jo.optJSONArray("options");
        if (optionsArray != null) {
            for (int i = 0; i < optionsArray.length(); i++) {
                Option option = Option.fromJson(optionsArray.getJSONObject(i));
                definition.addOption(option);
            }
        }
        return definition;
    }

    /**
     * With mixedOrder false this returns the live options list itself, so changes to the result
     * change the Definition. With it true, each call shuffles a fresh copy, so two calls can give
     * different orders while the stored order stays as parsed.
     */
    public List<Option> getMixedOptions() {
        if (!mixedOrder) {
            return getOptions();
        } else {
            List<Option> list = new ArrayList<>(getOptions());
            Collections.shuffle(list);
            return list;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("mixed_order", mixedOrder);
        jo.put("max_input_length", maxLength);
        jo.put("min_input_length", minLength);
        jo.put("min_number_of_choices", minNumberOfChoices);
        jo.put("max_number_of_choices", maxNumberOfChoices);
        jo.put("max_slider_value", maxValue);
        jo.put("min_slider_value", minValue);
        jo.put("max_slider_value_label", maxValueLabel);
        jo.put("min_slider_value_label", minValueLabel);

        // The options key is always written, as an empty array when there are no options, and
        // fromJson reads that back as an empty list.
        JSONArray optionArray = new JSONArray();
        for (Option option : options) {
            optionArray.put(option.toJson());
        }
        jo.put("options", optionArray);

        return jo;
    }

    public void addOption(Option option) {
        this.options.add(option);
    }

    public long getMaxLength() {
        return maxLength;
    }

    public long getMaxNumberOfChoices() {
        return maxNumberOfChoices;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public String getMaxValueLabel() {
        return maxValueLabel;
    }

    public long getMinLength() {
        return minLength;
    }

    public long getMinNumberOfChoices() {
        return minNumberOfChoices;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getMinValueLabel() {
        return minValueLabel;
    }

    public List<Option> getOptions() {
        return options;
    }

    public boolean isMixedOrder() {
        return mixedOrder;
    }

    public void setMaxLength(long maxLength) {
        this.maxLength = maxLength;
    }

    public void setMaxNumberOfChoices(long maxNumberOfChoices) {
        this.maxNumberOfChoices = maxNumberOfChoices;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMaxValueLabel(String maxValueLabel) {
        this.maxValueLabel = maxValueLabel;
    }

    public void setMinLength(long minLength) {
        this.minLength = minLength;
    }

    public void setMinNumberOfChoices(long minNumberOfChoices) {
        this.minNumberOfChoices = minNumberOfChoices;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMinValueLabel(String minValueLabel) {
        this.minValueLabel = minValueLabel;
    }

    public void setMixedOrder(boolean mixedOrder) {
        this.mixedOrder = mixedOrder;
    }
}
