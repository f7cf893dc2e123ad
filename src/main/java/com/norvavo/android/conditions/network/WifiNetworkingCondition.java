/*
 * Collects wifi state into a JSON object: the MAC address always, and when wifi is connected also
 * the DHCP addresses, a "medium" object and, if a saved configuration matches the SSID, a security
 * summary. The constructor gathers data at once, so toJson is filled even if acquire is never
 * called. Helper methods write into the shared jsonObject and mediumJson fields, and the
 * string-array helpers map WifiConfiguration bit sets to labels.
 */
package com.norvavo.android.conditions.network;

import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.util.Strings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WifiNetworkingCondition implements ConditionModel {

	ConnectivityManager connectivityManager;
	JSONObject jsonObject;
	JSONObject mediumJson;

	WifiManager wifiManager;

    public WifiNetworkingCondition(WifiManager wifiManager, ConnectivityManager connectivityManager){
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
        jsonObject = new JSONObject();
        mediumJson = new JSONObject();
        // Populating in the constructor means a freshly built instance already reflects the wifi
        // state at creation time.
        fetchWifiConditionInfo();
    }

    private String[] fetchAuthAlgorithms(final WifiConfiguration config) {
		final List<String> items = new ArrayList<String>();
		if (config.allowedAuthAlgorithms.get(WifiConfiguration.AuthAlgorithm.OPEN)) {
			items.add("OPEN");
		}
		if (config.allowedAuthAlgorithms.get(WifiConfiguration.AuthAlgorithm.SHARED)) {
			items.add("SHARED");
		}
		if (config.allowedAuthAlgorithms.get(WifiConfiguration.AuthAlgorithm.LEAP)) {
			items.add("LEAP");
		}

		return items.toArray(new String[items.size()]);
	}

	/**
	 * The order matters: fetchWifiMediumInfo supplies the SSID that the configuration lookup
	 * needs, and security info is added only when a saved network matches.
	 */
	private void fetchConnectedNetworkInfo(final WifiInfo wifiInfo) {
		fetchDhcpInfo();

		final String ssid = fetchWifiMediumInfo(wifiInfo);

		final WifiConfiguration config = fetchWifiConfiguration(ssid);
		if (config != null) {
			fetchWifiSecurityInfo(config);
		}

	}

    private void fetchDhcpInfo() {
		final DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
		// Formatter.formatIpAddress turns the packed int into dotted-quad text for the ip, netmask
		// and gateway fields.
		JsonUtils.safePut(jsonObject, "ip", Formatter.formatIpAddress(dhcpInfo.ipAddress));
		JsonUtils.safePut(jsonObject, "netmask", Formatter.formatIpAddress(dhcpInfo.netmask));
		JsonUtils.safePut(jsonObject, "gateway", Formatter.formatIpAddress(dhcpInfo.gateway));
	}

	private String[] fetchKeyManagements(final WifiConfiguration config) {
		final List<String> items = new ArrayList<String>();
		if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)) {
			items.add("WPA-EAP");
		}
		if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
			items.add("WPA-PSK");
		}
		if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
			items.add("IEEE 802.1X");
		}
		if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
			// Labels follow the bit order checked, so a config allowing WPA_PSK and NONE yields
			// ["WPA-PSK", "no key man."].
			items.add("no key man.");
		}

		return items.toArray(new String[items.size()]);
	}

    private String[] fetchProtocols(final WifiConfiguration config) {
		final List<String> items = new ArrayList<String>();
		if (config.allowedProtocols.get(WifiConfiguration.Protocol.WPA)) {
			items.add("WPA");
		}
		if (config.allowedProtocols.get(WifiConfiguration.Protocol.RSN)) {
			// The RSN protocol bit is reported under the label "WPA2".
			items.add("WPA2");
		}

		return items.toArray(new String[items.size()]);
	}

    private void fetchWifiConditionInfo() {
		final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// The MAC is recorded before the connection check, so it appears even when wifi is not
		// connected.
		fetchMacAddress(wifiInfo);

		// getNetworkInfo for TYPE_WIFI may be null; connected-only data is skipped
		// otherwise.
		final NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
			fetchConnectedNetworkInfo(wifiInfo);
		}
	}

    private WifiConfiguration fetchWifiConfiguration(final String ssid) {
		final List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
		// A null list of configured networks means no lookup is possible, so the security info is
		// skipped.
		if (configuredNetworks == null) {
			return null;
		}

		for (final WifiConfiguration config : configuredNetworks) {
			// Matches either the bare or the quote-wrapped form, so an SSID of home matches a
			// saved SSID of "\"home\"", and the first match wins.
			if (config.SSID.equals(ssid) || config.SSID.equals("\"" + ssid + "\"")) {
				return config;
			}
		}

		return null;
	}

    private String fetchWifiMediumInfo(final WifiInfo wifiInfo) {
		final String ssid = wifiInfo.getSSID();
		// Link speed becomes text with a unit, so 54 gives "54Mbps".
		final String dataRate = Integer.toString(wifiInfo.getLinkSpeed()) + "Mbps";

		// mediumJson is attached before it is filled; because the object is stored by reference,
		// the puts below still show up under "medium".
		JsonUtils.safePut(jsonObject, "medium", mediumJson);
		JsonUtils.safePut(mediumJson, "ssid", ssid);
		JsonUtils.safePut(mediumJson, "bssid", wifiInfo.getBSSID());
		JsonUtils.safePut(mediumJson, "hidden", wifiInfo.getHiddenSSID());
		JsonUtils.safePut(mediumJson, "signal-level", wifiInfo.getRssi());
		JsonUtils.safePut(mediumJson, "data-rate", dataRate);

		return ssid;
	}

    private void fetchWifiSecurityInfo(final WifiConfiguration config) {
        final String securityInfo = formatWifiSecurityInfo(fetchAuthAlgorithms(config), fetchProtocols(config), fetchKeyManagements(config));
		if (!Strings.isEmptyString(securityInfo)) {
			// Re-putting the same mediumJson reference is harmless and keeps "medium" present
			// alongside "security".
			JsonUtils.safePut(jsonObject, "medium", mediumJson);
			JsonUtils.safePut(mediumJson, "security", securityInfo);
		}
	}

    /**
     * Auth algorithms and protocols are each joined with "/", key managements are wrapped in
     * parentheses and joined with " or ", and the groups are separated by spaces. For example,
     * OPEN, WPA plus RSN and WPA-PSK give "OPEN WPA/WPA2 (WPA-PSK)".
     */
    private String formatWifiSecurityInfo(final String[] authAlgs, final String[] protocols, final String[] keyManagements) {
		final List<String> items = new ArrayList<String>();
		items.add(Strings.join(authAlgs, "/"));

		items.add(Strings.join(protocols, "/"));

		if (keyManagements.length > 0) {
			items.add("(" + Strings.join(keyManagements, " or ") + ")");
		}

		return Strings.join(items, " ");
	}

    private void fetchMacAddress(final WifiInfo wifiInfo) {
		JsonUtils.safePut(jsonObject, "mac", wifiInfo.getMacAddress());
	}

    @Override
    public void acquire() {
        // Re-runs the same collection into the existing jsonObject without clearing it, so keys
        // from an earlier connected run, such as "ip", stay after a disconnect until they are
        // overwritten.
        fetchWifiConditionInfo();
    }

    @Override
    public JSONObject toJson() {
        return jsonObject;
    }

}
