/*
 * Works out which locale and language tag the app should use, from the signed-in state, account
 * country, stored preferred language, store country and device locale, and applies a chosen locale
 * to a Context. resolveLocale and resolveLanguageTag hold the per-country rules.
 * createSessionLocaleContext feeds resolveLocale into createLocalizedContext, which picks a path
 * by API level and also replaces the JVM default locale. Because that default is process-wide,
 * methods reading Locale.getDefault() answer differently after a context method has run, while
 * getCurrentLocale and the methods built on it read the system configuration instead.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.os.ConfigurationCompat;

public class LocaleUtils {


    /**
     * Supported "ll-CC" tags. resolveLanguageTag and mapToSupportedLanguageTag accept exactly
     * these eleven.
     */
    public static final String LANGUAGE_TAG_EN_US = "en-US";
    public static final String LANGUAGE_TAG_EN_CA = "en-CA";
    public static final String LANGUAGE_TAG_FR_CA = "fr-CA";
    public static final String LANGUAGE_TAG_EN_PR = "en-PR";
    public static final String LANGUAGE_TAG_ES_PR = "es-PR";
    public static final String LANGUAGE_TAG_EN_FI = "en-FI";
    public static final String LANGUAGE_TAG_FI_FI = "fi-FI";
    public static final String LANGUAGE_TAG_EN_GB = "en-GB";
    public static final String LANGUAGE_TAG_EN_IE = "en-IE";
    public static final String LANGUAGE_TAG_DE_DE = "de-DE";
    public static final String LANGUAGE_TAG_EN_DE = "en-DE";

    /**
     * Compared against locale, account and store countries. CA, PR, FI and DE each have two
     * supported languages; US, GB and IE have only English.
     */
    public static final String COUNTRY_CODE_US = "US";
    public static final String COUNTRY_CODE_CA = "CA";
    public static final String COUNTRY_CODE_PR = "PR";
    public static final String COUNTRY_CODE_FI = "FI";

    public static final String COUNTRY_CODE_GB = "GB";
    public static final String COUNTRY_CODE_IE = "IE";

    public static final String COUNTRY_CODE_DE = "DE";

    public static String preferredLanguage(final Storage storage) {
        // Null becomes an empty string, so callers can use equalsIgnoreCase without a null check.
        // Surrounding whitespace is removed.
        String prefLang = storage.getPreferedLanguage();
        return prefLang != null ? prefLang.trim() : "";
    }

    public static boolean isUnsupportedLocale() {
        // True for any default locale other than en_CA, fr_CA and en_US; en_GB or es_US both count
        // as unsupported.
        boolean notCanadaLocale = !Locale.getDefault().equals(Locale.CANADA) && !Locale.getDefault().equals(Locale.CANADA_FRENCH);
        boolean notUSlocale = !Locale.getDefault().equals(Locale.US);
        return notCanadaLocale && notUSlocale;
    }

    public static String getDefaultLocaleCode() {
        Locale defaultLocale = Locale.getDefault();
        // languageTagForLocale knows only GB and IE, so any default outside Ireland yields
        // "en-GB"; fr_CA gives "en-GB".
        return languageTagForLocale(defaultLocale);
    }

    /**
     * Resolves the locale to use from the session state, the account country
     * and the language the user has stored as preferred.
     */

    public static Locale resolveLocale(Session session, Storage storage) {
        // default locale
        if (!session.isLoggedIn()) {
            // Signed-out users get en_IE when the default locale's country is IE, and en_GB
            // otherwise.
            Locale defaultLocale = Locale.getDefault();
            String languageTag = languageTagForLocale(defaultLocale);
            return localeForEnglishGbIe(languageTag);
        } else if (preferredLanguage(storage).equalsIgnoreCase("")) {
            // With no stored preference, a default of en_US, en_CA or fr_CA is kept as is. Only
            // other defaults fall through to the account-country rules, and isAccountCountry needs
            // a non-null account country.
            if (!isUnsupportedLocale()) {
                // system default
                return Locale.getDefault();
            } else if (isAccountCountry(storage, "CA")) {
                return Locale.CANADA;
            } else if (isAccountCountry(storage, "PR")) {
                // The preference is empty on this branch, so isPreferredLocale cannot match
                // "es-PR" and en_PR is returned.
                if (isPreferredLocale(getSpanishPuertoRicoLocale(), storage)) {
                    return getSpanishPuertoRicoLocale();
                } else {
                    return getEnglishPuertoRicoLocale();
                }
            } else if (isAccountCountry(storage, "FI")) {
                return Locale.getDefault();
            } else if (isAccountCountry(storage, "GB")) {
                // The tag comes from the default locale, so en_IE results only when that default's
                // country is IE.
                String languageTag = languageTagForLocale(Locale.getDefault());
                return localeForEnglishGbIe(languageTag);
            } else if (isAccountCountry(storage, "IE")) {
                String languageTag = languageTagForLocale(Locale.getDefault());
                return localeForEnglishGbIe(languageTag);
            } else if (isAccountCountry(storage, "DE")) {
                return Locale.getDefault();
            } else {
                // Account countries outside the listed ones get en_US.
                return Locale.US;
            }
        } else {
            // A preference is stored. Each country chooses among its own locales, except FI and
            // DE, which keep the device default.
            if (isAccountCountry(storage, "CA")) {
                // Only a preference of "fr-CA" (any case) picks French; "fr" alone or "en-CA"
                // gives en_CA.
                if (matchesPreferredLocale(Locale.CANADA_FRENCH, storage)) {
                    return Locale.CANADA_FRENCH;
                } else {
                    return Locale.CANADA;
                }
            } else if (isAccountCountry(storage, "PR")) {
                if (isPreferredLocale(getSpanishPuertoRicoLocale(), storage)) {
                    return getSpanishPuertoRicoLocale();
                } else {
                    return getEnglishPuertoRicoLocale();
                }
            } else if (isAccountCountry(storage, "FI")) {
                return Locale.getDefault();
            } else if (isAccountCountry(storage, "GB")) {
                // A preference of "en-IE" gives en_IE. Any other value, "en-US" included, gives
                // en_GB.
                String languageTag = preferredLanguage(storage);
                return localeForEnglishGbIe(languageTag);
            } else if (isAccountCountry(storage, "IE")) {
                String languageTag = preferredLanguage(storage);
                return localeForEnglishGbIe(languageTag);
            } else if (isAccountCountry(storage, "DE")) {
                return Locale.getDefault();
            } else {
                return Locale.US;
            }
        }
    }

    public static String getCountryCode() {
        // Reads the system locale's country, not Locale.getDefault(). A country outside the six
        // listed, e.g. MX, is reported as US.
        if (getCurrentLocale().getCountry().equals(COUNTRY_CODE_CA)) {
            return COUNTRY_CODE_CA;
        } else if (getCurrentLocale().getCountry().equals(COUNTRY_CODE_PR)) {
            return COUNTRY_CODE_PR;
        } else if (getCurrentLocale().getCountry().equals(COUNTRY_CODE_FI)) {
            return COUNTRY_CODE_FI;
        } else if (getCurrentLocale().getCountry().equals(COUNTRY_CODE_GB)) {
            return COUNTRY_CODE_GB;
        } else if (getCurrentLocale().getCountry().equals(COUNTRY_CODE_IE)) {
            return COUNTRY_CODE_IE;
        } else if (getCurrentLocale().getCountry().equals(COUNTRY_CODE_DE)) {
            return COUNTRY_CODE_DE;
        } else {
            return COUNTRY_CODE_US;
        }
    }


    /**
     * Builds a language tag from the stored preferred language and the store country,
     * falling back to a supported tag for that country.
     */

    public static String resolveLanguageTag(Storage storage) {
        String languageTag;
        // Null, empty or the literal text "null" all mean no preference, and the default locale's
        // GB/IE tag is returned.
        if (TextUtils.isEmpty(storage.getPreferedLanguage()) || storage.getPreferedLanguage() == null || storage.getPreferedLanguage().equalsIgnoreCase("null")) {
            Locale defaultLocale = Locale.getDefault();
            return languageTagForLocale(defaultLocale);
        } else if (storage.getStoreCountry() == null || storage.getStoreCountry().isEmpty() || storage.getPreferedLanguage() == null) {
            // Without a store country the preference is returned as stored, without checking it
            // against the supported list.
            return storage.getPreferedLanguage();
        } else {
            List<String> allowedLanguageTags = new ArrayList<>();
            allowedLanguageTags.add(LANGUAGE_TAG_EN_US);
            allowedLanguageTags.add(LANGUAGE_TAG_EN_CA);
            allowedLanguageTags.add(LANGUAGE_TAG_FR_CA);
            allowedLanguageTags.add(LANGUAGE_TAG_EN_PR);
            allowedLanguageTags.add(LANGUAGE_TAG_ES_PR);
            allowedLanguageTags.add(LANGUAGE_TAG_EN_FI);
            allowedLanguageTags.add(LANGUAGE_TAG_FI_FI);
            allowedLanguageTags.add(LANGUAGE_TAG_EN_GB);
            allowedLanguageTags.add(LANGUAGE_TAG_EN_IE);
            allowedLanguageTags.add(LANGUAGE_TAG_EN_DE);
            allowedLanguageTags.add(LANGUAGE_TAG_DE_DE);
            // Keeps the language part before the first hyphen and pairs it with the upper-cased
            // store country. Example: preference "FR-ca" with store "ca" gives "fr-CA", which is
            // allowed and returned. "es-US" with store US is not allowed and falls back to
            // "en-US".
            String languageCode = storage.getPreferedLanguage().split("-")[0];
            languageTag = String.format("%s-%s", languageCode.toLowerCase(), storage.getStoreCountry().toUpperCase());
            if (!allowedLanguageTags.contains(languageTag)) {
                // Per-country fallback, used only when the combined tag is not in the list.
                // Comparisons ignore case.
                if (storage.getStoreCountry().equalsIgnoreCase("US")) {
                    languageTag = LANGUAGE_TAG_EN_US;
                } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
                    languageTag = LANGUAGE_TAG_EN_CA;
                } else if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                    if (storage.getPreferedLanguage().split("-")[0].equalsIgnoreCase("es"))
                        languageTag = LANGUAGE_TAG_ES_PR;
                    else
                        languageTag = LANGUAGE_TAG_EN_PR;
                } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
                    // Reached only when the language is neither en nor fi, since those combine to
                    // an allowed tag. So the exact "en" test cannot match here; e.g. "sv-SE" gives
                    // "fi-FI".
                    languageTag = (storage.getPreferedLanguage().equalsIgnoreCase("en")) ? LANGUAGE_TAG_EN_FI : LANGUAGE_TAG_FI_FI;
                } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
                    languageTag = LANGUAGE_TAG_EN_GB;
                } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
                    languageTag = LANGUAGE_TAG_EN_IE;
                } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
                    // Same reasoning as the FI branch: an "en" or "de" language combines to an
                    // allowed tag earlier, so this fallback gives "de-DE".
                    languageTag = (storage.getPreferedLanguage().equalsIgnoreCase("en")) ? LANGUAGE_TAG_EN_DE : LANGUAGE_TAG_DE_DE;
                } else {
                    // Any other store country is appended as given, without upper-casing: store
                    // "mx" yields "en-mx".
                    languageTag = "en-" + storage.getStoreCountry();
                }
            }

        }
        return languageTag;
    }

    public static Locale localeForGermanyTag(String languageTag) {
        // Case-insensitive. Only "en-DE" gives en_DE and every other tag gives de_DE; the tag must
        // be non-null.
        return languageTag.equalsIgnoreCase(LANGUAGE_TAG_EN_DE) ? getEnglishGermanLocale() : getGermanLocale();
    }

    public static Locale getCurrentLocale() {
        // Resources.getSystem() holds the system-wide configuration, so the result ignores
        // Locale.setDefault and the localized contexts made below. On API 24 and up, the first
        // entry of the locale list is used.
        Resources systemResources = Resources.getSystem();
        Configuration systemConfiguration = systemResources.getConfiguration();
        Locale systemCurrentLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = systemConfiguration.getLocales();
            systemCurrentLocale = localeList.get(0);
        } else {
            systemCurrentLocale = systemConfiguration.locale;
        }
        return systemCurrentLocale;
    }

    public static Locale localeForFinlandTag(String languageTag) {
        // Only "en-FI" (any case) gives en_FI; anything else gives fi_FI.
        return languageTag.equalsIgnoreCase(LANGUAGE_TAG_EN_FI) ? getEnglishFinnishLocale() : getFinnishLocale();
    }

    public static String getSystemLanguageTag() {
        // The result equals languageTagForLocale of the first system locale, so it is "en-IE" or
        // "en-GB".
        Locale systemCurrentLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        String language = systemCurrentLocale.getLanguage();
        String country = systemCurrentLocale.getCountry();
        String languageTag = languageTagForLocale(systemCurrentLocale);

        return languageTag;
    }

    // Lower-cased tag of the system locale for the countries with two supported languages
    public static String getCurrentLanguageTag() {
        // Example: a system locale of fr_CA returns "fr-ca", and sv_FI returns "fi-fi" because any
        // non-English language maps to the country's other tag. Other countries fall through to
        // languageTagForLocale, whose result keeps upper case ("en-GB").
        if (getCurrentLocale().getCountry().equals(COUNTRY_CODE_FI)) {
            return (getCurrentLocale().getLanguage().equals("en") ? LANGUAGE_TAG_EN_FI : LANGUAGE_TAG_FI_FI).toLowerCase();
        } else if (getCurrentLocale().getCountry().equals(COUNTRY_CODE_PR)) {
            return (getCurrentLocale().getLanguage().equals("en") ? LANGUAGE_TAG_EN_PR : LANGUAGE_TAG_ES_PR).toLowerCase();
        } else if (getCurrentLocale().getCountry().equals(COUNTRY_CODE_CA)) {
            return (getCurrentLocale().getLanguage().equals("en") ? LANGUAGE_TAG_EN_CA : LANGUAGE_TAG_FR_CA).toLowerCase();
        } else if (getCurrentLocale().getCountry().equals(COUNTRY_CODE_DE)) {
            return (getCurrentLocale().getLanguage().equals("en") ? LANGUAGE_TAG_EN_DE : LANGUAGE_TAG_DE_DE).toLowerCase();
        }
        return languageTagForLocale(getCurrentLocale());
    }

    public static void setDefaultLocale(Locale locale) {

        // Only language and country are copied, so any variant or script is dropped. The new
        // default applies to the whole process.
        Locale defaultLocale = new Locale(locale.getLanguage(), locale.getCountry());
        Locale.setDefault(defaultLocale);
    }

    public static Context createLocalizedContext(Context context, Locale locale) {
        // Both paths also replace the JVM default locale before building the localized context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocalizedContextApi24(context, locale);
        } else {
            return updateLocaleLegacy(context, locale);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context createLocalizedContextApi24(Context context, Locale locale) {
        // Rebuilds the locale from language and country and makes it the default. It also sets the
        // layout direction from that locale, so a right-to-left language flips the layout. The
        // returned context carries the new configuration.
        Locale defaultLocale = new Locale(locale.getLanguage(), locale.getCountry());
        Locale.setDefault(defaultLocale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(defaultLocale);
        config.setLayoutDirection(defaultLocale);
        return context.createConfigurationContext(config);
    }

    public static Context updateLocaleLegacy(Context context, Locale locale) {
        Locale defaultLocale = new Locale(locale.getLanguage(), locale.getCountry());
        Context localeContext = context;
        Locale.setDefault(defaultLocale);
        Resources resources = localeContext.getResources();
        // With null resources the given context is returned unchanged, though the default locale
        // has already been replaced.
        if (resources != null) {
            Configuration config = resources.getConfiguration();
            config.locale = defaultLocale;
            config.setLayoutDirection(defaultLocale);

            // Before API 24 the resources are updated in place and the same context is returned.
            // The API 24+ branch is reached only when this method is called directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                localeContext = context.createConfigurationContext(config);
            } else {
                resources.updateConfiguration(config, resources.getDisplayMetrics());
            }
        }
        return localeContext;
    }

    public static Context createDefaultLocaleContext(Context baseContext) {
        // Applies whatever Locale.getDefault() holds at call time, e.g. a locale set earlier by
        // setDefaultLocale.
        Locale defaultLocale = Locale.getDefault();
        return createLocalizedContext(baseContext, defaultLocale);
    }

    // Creates a context localized to the locale resolved for the session
    public static Context createSessionLocaleContext(Context baseContext, Session session, Storage storage) {
        // resolveLocale reads the current default locale, so the result depends on any default set
        // by earlier context calls.
        Locale resolvedLocale = resolveLocale(session, storage);
        return createLocalizedContext(baseContext, resolvedLocale);
    }

    public static Locale localeForStoreCountry(String storeCountry) {
        // Returns an English locale for each supported store country (en_CA, en_PR, en_FI, en_GB,
        // en_IE, en_DE); any other country gives en_US. storeCountry must be non-null.
        if (isSameCountry(storeCountry, COUNTRY_CODE_CA)) {
            return Locale.CANADA;
        } else if (isSameCountry(storeCountry, COUNTRY_CODE_PR)) {
            return getEnglishPuertoRicoLocale();
        } else if (isSameCountry(storeCountry, COUNTRY_CODE_FI)) {
            return getEnglishFinnishLocale();
        } else if (isSameCountry(storeCountry, COUNTRY_CODE_GB)) {
            return new Locale("en", COUNTRY_CODE_GB);
        } else if (isSameCountry(storeCountry, COUNTRY_CODE_IE)) {
            return new Locale("en", COUNTRY_CODE_IE);
        } else if (isSameCountry(storeCountry, COUNTRY_CODE_DE)) {
            return getEnglishGermanLocale();
        }
        return Locale.US;
    }

    public static Locale localeForEnglishGbIe(String preferredLanguageTag) {
        // Only "en-IE" (any case) yields en_IE. Every other tag, including an empty one, yields
        // en_GB.
        if (preferredLanguageTag.equalsIgnoreCase(LANGUAGE_TAG_EN_GB)) {
            return new Locale("en", COUNTRY_CODE_GB);
        } else if (preferredLanguageTag.equalsIgnoreCase(LANGUAGE_TAG_EN_IE)) {
            return new Locale("en", COUNTRY_CODE_IE);
        } else {
            return new Locale("en", COUNTRY_CODE_GB);
        }
    }

    public static String languageTagForLocale(Locale locale) {
        // Only the country is read: IE gives "en-IE", and every other country, e.g. US or FI,
        // gives "en-GB". The language is ignored.
        if (locale.getCountry().equalsIgnoreCase(COUNTRY_CODE_GB)) {
            return LANGUAGE_TAG_EN_GB;
        } else if (locale.getCountry().equalsIgnoreCase(COUNTRY_CODE_IE)) {
            return LANGUAGE_TAG_EN_IE;
        } else {
            return LANGUAGE_TAG_EN_GB;
        }
    }



    //### Locale Uility Methods ###
    public static String getPreferredLanguageOrDefault(Storage storage) {
        // Uses the same no-preference test as resolveLanguageTag. A present preference is returned
        // exactly as stored, untrimmed.
        String preferredLanguage = storage.getPreferedLanguage();
        if (TextUtils.isEmpty(preferredLanguage) || preferredLanguage == null || preferredLanguage.equalsIgnoreCase("null")) {
            return languageTagForLocale(Locale.getDefault());
        } else {
            return preferredLanguage;
        }
    }

    public static boolean isAccountCountry(final Storage storage, String code) {
        // Compares the account profile country ignoring case, so the profile country must be
        // non-null.
        return storage.getAccountProfileCountry().equalsIgnoreCase(code);
    }

    public static boolean isFrenchCanada() {
        // True when the default locale is fr_CA.
        return languageTagForCanada(Locale.getDefault()).equals(LANGUAGE_TAG_FR_CA);
    }

    public static boolean matchesPreferredLocale(Locale locale, Storage storage) {
        // Builds "language-COUNTRY" from the locale's getters, e.g. Locale("es","PR") gives
        // "es-PR", and compares it with the trimmed preference ignoring case.
        return preferredLanguage(storage).equalsIgnoreCase(locale.getLanguage() + "-" + locale.getCountry());
    }

    public static boolean isPreferredLocale(Locale locale, Storage storage) {
        // Same comparison as matchesPreferredLocale.
        return preferredLanguage(storage).equalsIgnoreCase(locale.getLanguage() + "-" + locale.getCountry());
    }

    public static boolean isSameCountry(String storeCountry, String code) {
        return storeCountry.equalsIgnoreCase(code);
    }

    public static String languageTagForCanada(Locale locale) {
        // Needs an exact locale match: fr_CA gives "fr-CA", en_CA gives "en-CA", and any other
        // locale, fr_FR included, gives "en-US".
        if (locale.equals(Locale.CANADA_FRENCH)) {
            return LANGUAGE_TAG_FR_CA;
        } else if (locale.equals(Locale.CANADA)) {
            return LANGUAGE_TAG_EN_CA;
        } else {
            return LANGUAGE_TAG_EN_US;
        }
    }

    public static String getDefaultLocaleTag() {
        // Same result as getDefaultLocaleCode.
        Locale defaultLocale = Locale.getDefault();
        String countryCode = defaultLocale.getCountry();
        String languageTag = languageTagForLocale(defaultLocale);
        return languageTag;
    }

    public static String getDefaultGbIeTag() {
        // Returns the tag only when it ends with the system country. en_IE gives "en-IE" and en_GB
        // gives "en-GB", but fr_FR gives "" because "en-GB" does not end in FR. A locale with no
        // country gives "en-GB", since every string ends with "".
        Locale defaultLocale = getCurrentLocale();
        String countryCode = defaultLocale.getCountry();
        String languageTag = languageTagForLocale(defaultLocale);
        return languageTag.endsWith(countryCode) ? languageTag : "";
    }

    public static String mapToSupportedLanguageTag(Storage storage) {
        String languageTag;
        // Requires a menu default store country to be present, though its value is not used. The
        // preference must match one of the eleven tags exactly, case included, so "en-us" falls to
        // the en-US default.
        if (storage.getmenuDefaultCountryStore() == null || storage.getPreferedLanguage() == null) {
            languageTag = LANGUAGE_TAG_EN_US;
        } else {
            switch (storage.getPreferedLanguage()) {
                case LANGUAGE_TAG_EN_US:
                    languageTag = LANGUAGE_TAG_EN_US;
                    break;
                case LANGUAGE_TAG_EN_CA:
                    languageTag = LANGUAGE_TAG_EN_CA;
                    break;
                case LANGUAGE_TAG_FR_CA:
                    languageTag = LANGUAGE_TAG_FR_CA;
                    break;
                case LANGUAGE_TAG_EN_PR:
                    languageTag = LANGUAGE_TAG_EN_PR;
                    break;
                case LANGUAGE_TAG_ES_PR:
                    languageTag = LANGUAGE_TAG_ES_PR;
                    break;
                case LANGUAGE_TAG_EN_FI:
                    languageTag = LANGUAGE_TAG_EN_FI;
                    break;
                case LANGUAGE_TAG_FI_FI:
                    languageTag = LANGUAGE_TAG_FI_FI;
                    break;
                case LANGUAGE_TAG_EN_GB:
                    languageTag = LANGUAGE_TAG_EN_GB;
                    break;
                case LANGUAGE_TAG_EN_IE:
                    languageTag = LANGUAGE_TAG_EN_IE;
                    break;
                case LANGUAGE_TAG_DE_DE:
                    languageTag = LANGUAGE_TAG_DE_DE;
                    break;
                case LANGUAGE_TAG_EN_DE:
                    languageTag = LANGUAGE_TAG_EN_DE;
                    break;
                default:
                    languageTag = LANGUAGE_TAG_EN_US;
                    break;
            }
        }
        return languageTag;
    }

    public static Locale getGermanLocale() {
        return new Locale("de", "DE");
    }

    public static Locale getEnglishGermanLocale() {
        return new Locale("en", "DE");
    }

    public static Locale getEnglishFinnishLocale() {
        return new Locale("en", "FI");
    }

    public static Locale getEnglishPuertoRicoLocale() {
        return new Locale("en", "PR");
    }

    public static Locale getSpanishPuertoRicoLocale() {
        return new Locale("es", "PR");
    }

    public static Locale getFinnishLocale() {
        return new Locale("fi", "FI");
    }

    public static String getFinnishLanguageTag(Locale locale) {
        // Any language other than English maps to the local tag, e.g. sv gives "fi-FI".
        if (locale.getLanguage().equalsIgnoreCase("en")) {
            return "en-FI";
        } else {
            return "fi-FI";
        }
    }

    public static String getGermanLanguageTag(Locale locale) {
        // Any language other than English maps to the local tag, e.g. fr gives "de-DE".
        if (locale.getLanguage().equalsIgnoreCase("en")) {
            return "en-DE";
        } else {
            return "de-DE";
        }
    }

    /**
     * True when the default locale writes the currency symbol after the amount ("5,00 $" in fr-CA,
     * "5,00 €" in fi-FI and de-DE) instead of before it ("$5.00").
     */
    public static boolean isCurrencySymbolSwapped() {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        if (!(format instanceof DecimalFormat)) {
            return false;
        }
        // Takes the positive subpattern before ';' and compares the position of the currency sign
        // ¤ with the first '0' digit. Example: "¤#,##0.00" puts ¤ at 0, before '0' at 5, so false.
        // "#,##0.00 ¤" puts ¤ at 9, after '0' at 4, so true. A pattern with ¤ but no '0' also
        // returns true.
        String pattern = ((DecimalFormat) format).toPattern().split(";")[0];
        int symbol = pattern.indexOf('\u00A4');
        return symbol >= 0 && symbol > pattern.indexOf('0');
    }

    public static String getGbOrIeCountryCode() {
        // "IE" only when the system locale's country is IE (any case). Otherwise "GB", including
        // for locales from any other country.
        String code = "GB";
        Locale locale = getCurrentLocale();
        String isoCountryCode = locale.getCountry();
        if (isoCountryCode.equalsIgnoreCase("IE"))
            code = "IE";
        return code;
    }
}
