/*
 * Enumerates build environments, each carrying a string that toString returns in place of the
 * constant's name.
 */
package com.gallavex.mobile.subwayapp03.model.enums;

public enum FlavorEnvironment {
	UAT("uat"),
    UAT1("uat1"),
	CFAUAT1("cfauat1"),
	DEV("dev"),
	CFADEV1("cfadev1"),
	QEFR("qefr"),
	RO_DEVSYS("ro_devsys"),
    RO_DEVSYS_R2("ro_devsys_r2"),
	QE("qe"),
	PERF("perf"),
	AWSQE("awsqe"),
	CFAQE2("cfaqe2"),
	CFAPE2("cfape2"),
    QE1("qe1"),
	AWSPERF("awsperf"),
	CFAPE("cfape"),
	CFAPE1("cfape1"),
	CFAQE1("cfaqe1"),
	CFAQE("cfaqe"),
	PAT("pat"),
	PRODUCTION("production"),
	PRODUCTIONFR("productionfr"),
    CFAUAT("cfauat"),
    /**
     * This string keeps mixed case, so the stored value is not always the lowercased constant
     * name.
     */
    UATREADYAPI("uatReadyApi");

	private String stringValue;

	FlavorEnvironment(String stringValue) {
		this.stringValue = stringValue;
	}

	/**
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public String toString() {
		// Enum.valueOf still matches constant names, so valueOf("uat") fails while valueOf("UAT")
		// works.
		return this.stringValue;
	}
}
