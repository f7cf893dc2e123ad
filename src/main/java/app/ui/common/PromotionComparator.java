/*
 * Orders promotions by start or expiration date, parsed from their date strings. The key string
 * given to the constructor picks which date to use. The runtime type of the first promotion picks
 * which accessors are read from both promotions. Any failure to cast or parse makes the pair
 * compare as equal, and so does a promotion of any other type.
 */
package app.ui.common;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

import java.text.SimpleDateFormat;
import java.util.Comparator;

public class PromotionComparator implements Comparator<BasePromotion> {

    public enum SortKey {
        EXPIRATION_DATE,
        START_DATE
    }

    /**
     * Parses dates down to the minute, with no seconds or zone in the pattern. One
     * SimpleDateFormat instance is shared by all compare calls on this comparator, and
     * SimpleDateFormat is not thread-safe.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
    public final SortKey sortKey;

    /**
     * Matching is case-insensitive. A null or unrecognised key falls back to expiration date.
     */
    public PromotionComparator(String key) {
        if ("expirationDate".equalsIgnoreCase(key)) {
            sortKey = SortKey.EXPIRATION_DATE;
        } else if ("startDate".equalsIgnoreCase(key)) {
            sortKey = SortKey.START_DATE;
        } else {
            sortKey = SortKey.EXPIRATION_DATE;
        }
    }

    @Override
    public int compare(BasePromotion prom1, BasePromotion prom2) {
        // prom2 is cast to the same type as prom1. If prom2 is another type, the
        // ClassCastException is caught, and the Paydiant check below fails for an Adobe prom1, so
        // the result is 0.
        if (prom1 instanceof AdobePromotion) {
            try {
                if (sortKey == SortKey.START_DATE) {
                    return dateFormat.parse(((AdobePromotion) prom1).getOfferStartDateTime()).compareTo(dateFormat.parse(((AdobePromotion) prom2).getOfferStartDateTime()));
                } else {
                    return dateFormat.parse(((AdobePromotion) prom1).getOfferExpirationDateTime()).compareTo(dateFormat.parse(((AdobePromotion) prom2).getOfferExpirationDateTime()));
                }
            } catch (Exception e) {}
        }
        // Reads the Paydiant date fields directly. A null or unparsable value throws, and that
        // exception is caught here too.
        if (prom1 instanceof PaydiantPromotion) {
            try {
                if (sortKey == SortKey.START_DATE) {
                    return dateFormat.parse(((PaydiantPromotion) prom1).offerStartDateTime).compareTo(dateFormat.parse(((PaydiantPromotion) prom2).offerStartDateTime));
                } else {
                    return dateFormat.parse(((PaydiantPromotion) prom1).offerExpirationDateTime).compareTo(dateFormat.parse(((PaydiantPromotion) prom2).offerExpirationDateTime));
                }
            } catch (Exception e) {}
        }
        // Reached for other promotion types and after any caught exception, so those pairs are
        // treated as equal.
        return 0;
    }
}
