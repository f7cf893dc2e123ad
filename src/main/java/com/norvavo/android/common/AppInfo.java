/*
 * Holds an app's name, version and API key.
 */
package com.norvavo.android.common;

import com.norvavo.android.protocol.model.Version;

public class AppInfo {
	private String name;
	private Version version;
	private String apiKey;

	public AppInfo(String name, Version version, String apiKey) {
		this.name = name;
		this.version = version;
		this.apiKey = apiKey;
	}

	/**
	 * Name "Demo" with version name "1.2" gives "Demo 1.2"; an empty version name gives just
	 * "Demo".
	 */
	public String getFullName() {
		String fullAppName = name;
		if (version.getName().length() > 0) {
			fullAppName = fullAppName + " " + version.getName();
		}

		return fullAppName;
	}

	public String getApiKey() {
		return apiKey;
	}

	public String getName() {
		return name;
	}

	public Version getVersion() {
		return version;
	}
}
