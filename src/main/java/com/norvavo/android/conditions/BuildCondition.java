/*
 * Gathers launch facts into one JSON object: the launch count, a first-install flag and, when
 * known, the earlier value the count changed from. The constructor builds the object first and
 * then injects the collaborators that acquire reads.
 */
package com.norvavo.android.conditions;

import com.norvavo.android.common.LaunchCount;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.util.PreferencesStore;

import org.json.JSONObject;

public class BuildCondition implements ConditionModel {
  LaunchCount launchCount;
  PreferencesStore preferencesStore;

  JSONObject jsonObject;

  public BuildCondition() {
    jsonObject = new JSONObject();
    DaggerInjector.get().inject(this);
  }

  @Override
  public void acquire() {
    JsonUtils.safePut(jsonObject, "launch_count", launchCount.getLaunchCount());
    // True only when the stored login count is exactly 0.
    JsonUtils.safePut(jsonObject, "installation", preferencesStore.getLoginCount() == 0);
    int changedFrom = launchCount.getChangedFrom();
    // -1 means no change was recorded, so the key is left out.
    if (changedFrom != -1) {
      JsonUtils.safePut(jsonObject, "changed_from", changedFrom);
    }
  }

  @Override
  public JSONObject toJson() {
    return jsonObject;
  }
}
