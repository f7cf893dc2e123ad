/*
 * Picks a locale resource string from the stored account profile country and the locale resolved
 * from the session and storage, then builds a payment-methods URL around it. Puerto Rico and
 * Canada each choose between two strings based on the resolved locale. US and any other country
 * code fall through to the US string.
 */
package app.util;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.Locale;

public abstract class LocaleResolver {

    public static String getLocaleResourceString(final Context context, Storage storage, Session session) {
        Locale locale = new Locale("es", "PR");
        // A switch on a null String throws NullPointerException, so a missing country is not
        // routed to the default branch.
        switch(storage.getAccountProfileCountry()){
            case "PR":
                if(LocaleUtils.resolveLocale(session, storage).equals(locale)){
                    return context.getString(R.string.locale_es_pr);
                }
                else
                    return context.getString(R.string.locale_en_pr);

            case "CA":
                if(LocaleUtils.resolveLocale(session, storage)==Locale.CANADA_FRENCH){
                    return context.getString(R.string.locale_fr_ca);
                }
                else
                    return context.getString(R.string.locale_en_ca);

            case "US":
            default:
                return context.getString(R.string.locale_en_us);
        }
    }

    public static String getPaymentMethodsUrl(final Context context, Storage storage, Session session) {
        // The chosen resource string becomes the path segment between the host and
        // /profile/paymentmethods.
        return String.format("https://www.sandwich-shop.example/%s/profile/paymentmethods", getLocaleResourceString(context, storage, session));
    }
}
