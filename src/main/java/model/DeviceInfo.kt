/*
 * Holds one collected set of device facts as nullable properties that are filled by the collector
 * and read back when a report is logged. Every property starts out null, so a reader must treat
 * null as a key that the collection did not return.
 */
package model

/**
 * The device facts of one data collection, one property per key of the collector's result;
 * a key the result lacks leaves its property null.
 */
class DeviceInfo {
    var city: String? = null
    var country: String? = null
    var deviceCookie: String? = null
    var dcEt: Double? = null
    var fingerprintEt: Double? = null
    var geocodingEt: Double? = null
    var fst: Boolean? = null
    var isoCountryCode: String? = null
    var ln: String? = null
    var lnEt: Double? = null
    var ltm: Long? = null
    var lat: Double? = null
    var lon: Double? = null
    var mdl: String? = null
    var mdlEt: Double? = null
    var odc: String? = null
    var odcEt: Double? = null
    var orgName: String? = null
    var os: String? = null
    var osEt: Double? = null
    var postalCode: Long? = null
    var region: String? = null
    var sa: String? = null
    var saEt: Double? = null
    var st: String? = null
    var sv: String? = null
    var street: String? = null
    var systemEt: Double? = null
    var ta: String? = null
    var tf: String? = null
    var t0: String? = null
    var locationEt: Double? = null
    var taEt: Double? = null
    var tfEt: Double? = null
    var t0Et: Double? = null
    var e: Long? = null
    var eEt: Double? = null
    var dmm: String? = null
    var dmmEt: Double? = null

    /**
     * Prints eleven of the properties, among them city, country, lat, lon and orgName.
     * deviceCookie, street, postalCode and every property ending in Et are left out of the text,
     * so a log line built from this string shows none of them.
     */
    override fun toString(): String {
        return "DeviceInfo(city=$city, country=$country, isoCountryCode=$isoCountryCode, region=$region, " +
            "mdl=$mdl, os=$os, sv=$sv, lat=$lat, lon=$lon, ltm=$ltm, orgName=$orgName)"
    }
}
