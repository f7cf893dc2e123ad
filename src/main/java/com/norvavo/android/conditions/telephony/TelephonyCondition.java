/*
 * Collects a one-time snapshot of the device's telephony state into a JSON object: operator name
 * and code, the stored device id, roaming, phone type, network type and SIM details. The
 * constructor injects the TelephonyManager, PreferencesStore and PackageManager, so those fields
 * are set before acquire runs. acquire fills the object in a fixed order, and toJson hands back
 * that same object.
 */
package com.norvavo.android.conditions.telephony;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.util.PreferencesStore;

import org.json.JSONObject;

public class TelephonyCondition implements ConditionModel {
    TelephonyManager telephonyManager;
    PreferencesStore preferencesStore;
    PackageManager packageManager;

    /**
     * Shared accumulator written by every fetch method; it is created once per instance, so
     * calling acquire again writes into the same object rather than a fresh one.
     */
    JSONObject telephonyJson = new JSONObject();
    Context context;

    public TelephonyCondition(Context context) {
        this.context = context;
        // Injection runs inside the constructor, so every field the fetch methods use is set as
        // soon as the object exists; it relies on the injector returned by DaggerInjector.get().
        DaggerInjector.get().inject(this);
    }

    @Override
    public void acquire() {
        fetchGeneralInfo();
        fetchMedium();
        fetchNetworkType();
        fetchSimCardInfo();
    }

    /**
     * Writes the operator name, numeric operator code, stored device id and roaming flag under
     * fixed keys; being public, it can be called alone to refresh just these four keys.
     */
    public void fetchGeneralInfo() {
        JsonUtils.safePut(telephonyJson, "carrier", telephonyManager.getNetworkOperatorName());
        JsonUtils.safePut(telephonyJson, "carrier-id", telephonyManager.getNetworkOperator());
        JsonUtils.safePut(telephonyJson, "device-id", preferencesStore.getDeviceId());
        JsonUtils.safePut(telephonyJson, "roaming", telephonyManager.isNetworkRoaming());
    }

    private void fetchMedium() {
        String medium;

        // Only CDMA and GSM get names; any other phone type keeps its raw number, e.g. a type of 3
        // is written as "unidentified (3)".
        int type = telephonyManager.getPhoneType();
        switch (type) {
            case TelephonyManager.PHONE_TYPE_CDMA:
                medium = "CDMA";
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                medium = "GSM";
                break;
            default:
                medium = "unidentified (" + type + ")";
                break;
        }

        JsonUtils.safePut(telephonyJson, "medium", medium);
    }

    private void fetchNetworkType() {
        String networkType;

        // UNKNOWN gets the label "unknown", while any value outside this list is written with its
        // raw number, e.g. "unidentified (20)", so no type is lost.
        int type = telephonyManager.getNetworkType();
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                networkType = "1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                networkType = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                networkType = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                networkType = "EVDO_0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                networkType = "EVDO_A";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                networkType = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                networkType = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                networkType = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkType = "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkType = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                networkType = "unknown";
                break;
            default:
                networkType = "unidentified (" + type + ")";
                break;
        }

        JsonUtils.safePut(telephonyJson, "network-type", networkType);
    }

    private void fetchSimCardInfo() {
        // The nested object is attached before it is filled, relying on the parent holding this
        // same simJson so later puts still appear in the output.
        JSONObject simJson = new JSONObject();
        JsonUtils.safePut(telephonyJson, "sim", simJson);

        // Serial number and provider are read only when the SIM reports READY; the country code is
        // written for every state.
        int state = fetchSimCardState(simJson);
        if (state == TelephonyManager.SIM_STATE_READY)
            fetchReadySimCardInfo(simJson);
        JsonUtils.safePut(simJson, "country", telephonyManager.getSimCountryIso());

    }

    /**
     * Writes a readable state label into simJson and returns the raw state so the caller can
     * branch on it without querying again.
     */
    private int fetchSimCardState(JSONObject simJson) {
        String simState;

        int state = telephonyManager.getSimState();
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT:
                simState = "absent";
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                simState = "locked (network PIN required)";
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                simState = "locked (PIN required)";
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                simState = "locked (PUK required)";
                break;
            case TelephonyManager.SIM_STATE_READY:
                simState = "ready";
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                simState = "unknown";
                break;
            default:
                simState = "unidentified (" + state + ")";
                break;
        }

        JsonUtils.safePut(simJson, "state", simState);

        return state;
    }

    private void fetchReadySimCardInfo(JSONObject simJson) {
        // Returns without writing id or provider when READ_PHONE_STATE is not granted to this
        // package, since reading the SIM serial number needs that permission.
        if (packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName())
                != PackageManager.PERMISSION_GRANTED)
            return;

        String simId = telephonyManager.getSimSerialNumber();
        // Joins the operator name with its numeric code, e.g. name "Net" and code "12345" give
        // "Net (12345)".
        String provider = telephonyManager.getSimOperatorName() + " (" + telephonyManager.getSimOperator() + ")";
        JsonUtils.safePut(simJson, "id", simId);
        JsonUtils.safePut(simJson, "provider", provider);
    }

    /**
     * Returns the live accumulator, not a copy, so the caller sees any later writes.
     */
    @Override public JSONObject toJson() {
        return telephonyJson;
    }
}
