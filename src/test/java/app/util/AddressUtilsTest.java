/*
 * Checks AddressUtils with literal inputs: which postal codes and address lines the store search
 * accepts, how two-letter country codes and country names map to three-letter codes, and how a
 * province code is taken from an Android Address.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressUtilsTest {

    @Test
    public void storeSearchAcceptsTheMarketsPostalCodesAndPlainAddressLines() {
        assertTrue(AddressUtils.isValidPostalCode("K1A 0B6"));
        assertTrue(AddressUtils.isValidPostalCode("00901"));
        assertTrue(AddressUtils.isValidPostalCode("SW1A 1AA"));
        assertTrue(AddressUtils.isValidPostalCode("D6W-X285"));
        // A four-digit code fails while the five-digit "00901" passes, and null gives false
        // instead of throwing.
        assertFalse(AddressUtils.isValidPostalCode("1234"));
        assertFalse(AddressUtils.isValidPostalCode("B02 X285"));
        assertFalse(AddressUtils.isValidPostalCode(null));
        assertTrue(AddressUtils.isValidAddressLine("12 Main St"));
        assertFalse(AddressUtils.isValidAddressLine("12 Main St #4"));
        assertFalse(AddressUtils.isValidAddressLine(""));
    }

    @Test
    public void billingAddressGetsCountryAndProvinceCodes() {
        assertEquals("USA", AddressUtils.toThreeLetterCountryCode("US"));
        // Not every code maps to three letters: "PR" gives "US", and a country without a mapping
        // gives an empty string.
        assertEquals("US", AddressUtils.toThreeLetterCountryCode("PR"));
        assertEquals("", AddressUtils.toThreeLetterCountryCode("DE"));
        assertEquals("CAN", AddressUtils.normalizeCountryName("canada"));

        Address address = new Address(Locale.CANADA);
        address.setAdminArea("ON");
        assertEquals("ON", AddressUtils.getProvinceCode(address));
        // Once the admin area is the full name "Ontario" rather than a code, the expected result
        // "QC" is the one in the address line, even though the city in that line is Toronto.
        address.setAdminArea("Ontario");
        address.setAddressLine(0, "Toronto, QC H2X 1Y4");
        assertEquals("QC", AddressUtils.getProvinceCode(address));

        Address puertoRico = new Address(Locale.US);
        puertoRico.setCountryName("Puerto Rico");
        // With no admin area and no address line, the country name "Puerto Rico" alone yields
        // "PR".
        assertEquals("PR", AddressUtils.getProvinceCode(puertoRico));
    }

    @Test
    public void aBillingAddressTheGeocoderGaveNoRegionGetsNoProvinceCode() {
        Address neustadt = new Address(Locale.GERMANY);
        neustadt.setAddressLine(0, "Lindenweg 2, 10115 Neustadt, Germany");
        neustadt.setCountryName("Germany");
        // An address with no admin area gives an empty code, both with the country name set and
        // with it null.
        assertEquals("", AddressUtils.getProvinceCode(neustadt));
        neustadt.setCountryName(null);
        assertEquals("", AddressUtils.getProvinceCode(neustadt));
    }
}
