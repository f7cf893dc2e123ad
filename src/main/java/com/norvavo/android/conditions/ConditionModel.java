package com.norvavo.android.conditions;

import com.norvavo.android.protocol.JsonModel;

import org.json.JSONObject;

/**
 * Represents a JSON model of the device's current conditions.
 *
 */
public interface ConditionModel extends JsonModel {
  /**
   * Updates the JSON model to the current device's condition.
   */
  void acquire();

  // null object pattern
  static final ConditionModel NULL_MODEL = new ConditionModel() {
    // Returns JsonModel.NULL and collects nothing, so callers can hold this instead of a null
    // reference.
    public JSONObject toJson() { return JsonModel.NULL; }
    public void acquire() { }
  };
}
