package com.norvavo.android.common;

import android.content.Context;

import com.norvavo.android.R;

public class SdkProperties {
	Context context;

	public SdkProperties(Context context) {
		this.context = context;
	}

	/**
	 * Returns the SDK's version name
	 */
	public String getVersionName() {
		String version = getRawVersion();
		return getVersionName(version);
	}

	/**
	 * Returns SDK's version parsed into an integer
	 *
	 * @throws NumberFormatException if version is not a valid digit
	 */
	public int parseVersion(String version) {
		// Dots and suffixes are removed, e.g. "1.2.3-SNAPSHOT" becomes 123; other suffixes throw
		// NumberFormatException.
		String digits = version.replace(".", "")
				.replace("-SNAPSHOT", "")
				.replace("-RC", "");
		return Integer.parseInt(digits);
	}

	@Override
	public String toString() {
		String version = getRawVersion();
		// Throws NumberFormatException when the raw version cannot be parsed.
		return String.format("%s (%d)", version, getVersionNumber());
	}

	public String getVersionName(String ver) {
		return context.getString(R.string.applause_library_name, ver);
	}

	public String getRawVersion() {
		return context.getString(R.string.applause_library_version);
	}

	public int getVersionNumber() {
		return parseVersion(getRawVersion());
	}
}
