/*
 * A lookup table from the full name of a U.S. state, territory, military mail region or Canadian
 * province to its two-letter code. The constructor fills a HashMap once, and getAbbreviation reads
 * it. Lookups are exact, case-sensitive matches on the full name.
 */
package app.storelocator;

import java.util.HashMap;
import java.util.Map;

public class StateAbbreviations {

	/**
	 * The map is public and mutable, so entries put here by callers change what getAbbreviation
	 * returns for every user of this instance.
	 */
	public Map<String,String> abbreviations;

	public StateAbbreviations() {
		abbreviations = new HashMap<String,String>();
	
	abbreviations.put("Alabama", "AL");
	abbreviations.put("Alaska", "AK");
	abbreviations.put("Arizona", "AZ");
	abbreviations.put("Arkansas", "AR");
	abbreviations.put("California", "CA");
	abbreviations.put("Colorado", "CO");
	abbreviations.put("Connecticut", "CT");
	abbreviations.put("Delaware", "DE");
	abbreviations.put("District Of Columbia", "DC");
	abbreviations.put("Florida", "FL");
	abbreviations.put("Georgia", "GA");
	abbreviations.put("Hawaii", "HI");
	abbreviations.put("Idaho", "ID");
	abbreviations.put("Illinois", "IL");
	abbreviations.put("Indiana", "IN");
	abbreviations.put("Iowa", "IA");
	abbreviations.put("Kansas", "KS");
	abbreviations.put("Kentucky", "KY");
	abbreviations.put("Louisiana", "LA");
	abbreviations.put("Maine", "ME");
	abbreviations.put("Maryland", "MD");
	abbreviations.put("Massachusetts", "MA");
	abbreviations.put("Michigan", "MI");
	abbreviations.put("Minnesota", "MN");
	abbreviations.put("Mississippi", "MS");
	abbreviations.put("Missouri", "MO");
	abbreviations.put("Montana", "MT");
	abbreviations.put("Nebraska", "NE");
	abbreviations.put("Nevada", "NV");
	abbreviations.put("New Hampshire", "NH");
	abbreviations.put("New Jersey", "NJ");
	abbreviations.put("New Mexico", "NM");
	abbreviations.put("New York", "NY");
	abbreviations.put("North Carolina", "NC");
	abbreviations.put("North Dakota", "ND");
	abbreviations.put("Ohio", "OH");
	abbreviations.put("Oklahoma", "OK");
	abbreviations.put("Oregon", "OR");
	abbreviations.put("Pennsylvania", "PA");
	abbreviations.put("Rhode Island", "RI");
	abbreviations.put("South Carolina", "SC");
	abbreviations.put("South Dakota", "SD");
	abbreviations.put("Tennessee", "TN");
	abbreviations.put("Texas", "TX");
	abbreviations.put("Utah", "UT");
	abbreviations.put("Vermont", "VT");
	abbreviations.put("Virginia", "VA");
	abbreviations.put("Washington", "WA");
	abbreviations.put("West Virginia", "WV");
	abbreviations.put("Wisconsin", "WI");
	abbreviations.put("Wyoming", "WY");
	// Territories and the three armed-forces regions share the same map as the states.
	abbreviations.put("Guam","GU");
	abbreviations.put("Puerto Rico","PR");
	abbreviations.put("Virgin Islands","VI");
	abbreviations.put("Armed Forces (AE)","AE");
	abbreviations.put("Armed Forces Americas","AA");
	abbreviations.put("Armed Forces Pacific","AP");
	// Canadian provinces and territories follow. Their English names are keyed here, and French
	// names further down map to the same codes.
	abbreviations.put("Alberta", "AB");
	abbreviations.put("British Columbia", "BC");
	abbreviations.put("Manitoba", "MB");
	abbreviations.put("New Brunswick", "NB");
	abbreviations.put("Newfoundland and Labrador", "NF");
	abbreviations.put("Northwest Territories", "NT");
	abbreviations.put("Nova Scotia", "NS");
	abbreviations.put("Nunavut", "NU");
	abbreviations.put("Ontario", "ON");
	abbreviations.put("Prince Edward Island", "PE");
	abbreviations.put("Quebec", "QC");
	abbreviations.put("Saskatchewan", "SK");
	abbreviations.put("Yukon Territory", "YT");
	// French spellings follow. Several keys share one value, so both the English and the French
	// name of a province return the same code, and the map cannot be read backwards.
	abbreviations.put("Colombie-Britannique", "BC");
	abbreviations.put("Nouveau-Brunswick", "NB");
	abbreviations.put("Terre-Neuve-et-Labrador", "NF");
	abbreviations.put("Territoires du Nord-Ouest", "NT");
	// Accented names are written as Unicode escapes. A caller must pass the accented characters,
	// because the spelling without accents is a different key.
	abbreviations.put("Nouvelle-\u00c9cosse", "NS");
	abbreviations.put("\u00cele-du-Prince-\u00c9douard", "PE");
	abbreviations.put("Qu\u00e9bec", "QC");
	// Yukon and Yukon Territory both map to YT, so either form of the name resolves.
	abbreviations.put("Yukon", "YT");
	
	}
	/**
	 * Returns null for any name not keyed above, including one that differs only in case, such as
	 * texas. A null argument also returns null, because HashMap accepts null keys.
	 */
	public String getAbbreviation(String state){
		return abbreviations.get(state);
	}
}
