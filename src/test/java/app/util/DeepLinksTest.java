package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {

    @Test
    public void productLinkNamesTheProductOnlyWithAKnownAction() {
        // A product id comes only from host "product" (matched case-sensitively), then "menu", a
        // category, the id and the action "add"; a different action, a missing "menu" or "Product"
        // all give null.
        assertTrue(DeepLinks.isValidUri("tuki://product/menu/cat/123/add"));
        assertEquals("123", DeepLinks.getProductId("tuki://product/menu/cat/123/add"));
        assertNull(DeepLinks.getProductId("tuki://product/menu/cat/123/buy"));
        assertNull(DeepLinks.getProductId("tuki://product/cat/123/add"));
        assertNull(DeepLinks.getProductId("tuki://Product/menu/cat/123/add"));
    }

    @Test
    public void dealLinkCarriesExactlyOneId() {
        assertEquals("42", DeepLinks.getDealId("tuki://dealdetails/42"));
        // isDealDetailsUri accepts any path under the host, while getDealId needs exactly one
        // segment: "42/more" and an empty path both give null.
        assertTrue(DeepLinks.isDealDetailsUri("tuki://dealdetails/42/more"));
        assertNull(DeepLinks.getDealId("tuki://dealdetails/42/more"));
        assertNull(DeepLinks.getDealId("tuki://dealdetails"));
    }

    @Test
    public void linkPathDropsTheLeadingSlash() {
        assertEquals("offers", DeepLinks.getLinkPath("tuki://link/offers"));
        assertTrue(DeepLinks.hasLinkPath("tuki://link/offers"));
        // "link/" with nothing after the slash counts as having no path, and another host gives
        // null rather than its path.
        assertFalse(DeepLinks.hasLinkPath("tuki://link/"));
        assertNull(DeepLinks.getLinkPath("tuki://menu/offers"));
    }

    @Test
    public void menuAndCategoryRulesAndUnknownHosts() {
        assertTrue(DeepLinks.isValidUri("tuki://menu"));
        // "menu" takes no path segment and "category" exactly one; an unknown host and a scheme
        // with nothing after it are invalid.
        assertFalse(DeepLinks.isValidUri("tuki://menu/drinks"));
        assertTrue(DeepLinks.isValidUri("tuki://category/drinks"));
        assertFalse(DeepLinks.isValidUri("tuki://category/drinks/cold"));
        assertFalse(DeepLinks.isValidUri("tuki://settings/profile"));
        assertFalse(DeepLinks.isValidUri("tuki:"));
    }
}
