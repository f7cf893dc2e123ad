/*
 * Turns prices into display strings for the store's country and the user's locale, and maps
 * country codes to the currency codes "CAD", "GBP", "EUR" and "USD". Most formatters read the
 * store country from the services' storage, and several also check whether the session is logged
 * in; most then resolve a locale with resolveLocale, store it in the shared static locale and
 * build a fresh NumberFormat. Per-country branches strip currency signs and whitespace from that
 * output and put a symbol or code back before or after the number, using symbolOverride and
 * currencyCodeOverride when they are set. The shared currencyFormat and wholeCurrencyFormat are
 * rebuilt by refreshFormatters from the store country and by updateLocale from the resolved
 * locale, so their locale depends on which of the two ran last.
 */
package app.util;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class CurrencyFormatter {
    /**
     * The three symbol fields are public and non-final, so assigning one changes what the methods
     * below strip and prepend.
     */
    public static String euroSymbol = "\u20ac";
    public static String dollarSymbol = "$";
    public static String poundSymbol = "\u00a3";
    /**
     * Both overrides start as null; each use is guarded by StringUtils.isNullOrEmpty, and when
     * that check holds, the fixed symbol or a hard-coded code such as "CAD" is used instead.
     */
    public static String symbolOverride;
    public static String currencyCodeOverride;

    /**
     * Computed once when the class is initialized, so the storage service must be reachable by
     * then; an exception from resolveLocale at this point surfaces as ExceptionInInitializerError.
     * Most formatters later overwrite this field with their freshly resolved locale.
     */
    public static Locale locale = resolveLocale();
    public static NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
    public static NumberFormat wholeCurrencyFormat = NumberFormat.getCurrencyInstance(locale);
    static {
        // Static blocks run after the field initializers above them, so wholeCurrencyFormat
        // already exists here; with no fraction digits, 12.60 formats as a whole amount, e.g.
        // "$13" in en-US.
        wholeCurrencyFormat.setMaximumFractionDigits(0);
    }

    /**
     * Picks the display locale from the store country. FI, GB, IE and DE map through LocaleUtils
     * from the device default; other countries keep the device default only for US, Canada English
     * or Canada French, else fall back to en-US. An empty country is handled like GB or IE, and a
     * null country throws.
     */
    public static Locale resolveLocale() {
        String storeCountryCode = SubwayApplication.getServices().getStorage().getStoreCountry();
        if (!storeCountryCode.isEmpty()) {
            if (storeCountryCode.equalsIgnoreCase("FI")) {
                return LocaleUtils.localeForFinlandTag(LocaleUtils.getFinnishLanguageTag(Locale.getDefault()));
            } else if (storeCountryCode.equalsIgnoreCase("GB") || storeCountryCode.equalsIgnoreCase("IE")) {
                String languageTag = LocaleUtils.languageTagForLocale(Locale.getDefault());
                return LocaleUtils.localeForEnglishGbIe(languageTag);
            } else if (storeCountryCode.equalsIgnoreCase("DE")) {
                return LocaleUtils.localeForGermanyTag(LocaleUtils.getGermanLanguageTag(Locale.getDefault()));
            } else if (Locale.getDefault().equals(Locale.US) || Locale.getDefault().equals(Locale.CANADA) ||
                    Locale.getDefault().equals(Locale.CANADA_FRENCH)) {
                return Locale.getDefault();
            } else {
                // The Locale constructor lowercases the language, so this equals Locale.US.
                return new Locale("EN", "US");
            }
        } else {
            String languageTag = LocaleUtils.languageTagForLocale(Locale.getDefault());
            return LocaleUtils.localeForEnglishGbIe(languageTag);
        }
    }

	/**
	 * This is an exact, case-sensitive match on the stored code: "gb" gives "USD", and a null
	 * country throws NullPointerException from the string switch.
	 */
	public static String currencyCodeForStore() {
		String countryCode = SubwayApplication.getServices().getStorage().getStoreCountry();
		switch (countryCode) {
			case "CA":
				return "CAD";
			case "GB":
				return "GBP";
			case "FI":
				return "EUR";
			case "IE":
				return "EUR";
			case "DE":
				return "EUR";
			default:
				return "USD";
		}
	}

    /**
     * Unlike currencyCodeForStore, a null code gives "USD"; only the DE test ignores case, so "de"
     * gives "EUR" while "fi" or "gb" give "USD".
     */
    public static String currencyCodeForCountry(String countryCode) {
        if (countryCode == null) {
            return "USD";
        }
        if ("CA".equals(countryCode)) {
            return "CAD";
        }
        if (("FI".equals(countryCode)) || ("IE".equals(countryCode)) || ("DE".equalsIgnoreCase
                (countryCode))) {
            return "EUR";
        }
        return "GB".equals(countryCode) ? "GBP" : "USD";
    }

    /**
     * Normalizes an already formatted price: each country block below removes a marker from
     * priceString and picks a label in formattedValue. GB and IE return the label as a prefix, and
     * all other countries get it appended. A country with no block keeps an empty label, so the
     * trimmed input comes back.
     */
    public static String formatPriceString(String priceString) {
        if (StringUtils.isNullOrEmpty(priceString)) {
            return "";
        }
        String countryCode = SubwayApplication.getServices().getStorage().getStoreCountry();
        Locale currentLocale;
        // Logged-in users follow the device locale, guests the locale chosen in LocaleUtils.
        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            currentLocale = Locale.getDefault();
        } else {
            currentLocale = LocaleUtils.getCurrentLocale();
        }
        String formattedValue = "";
        // With no stored country, the input is returned unchanged, not even trimmed.
        if(countryCode == null) {
            return priceString;
        }
        if (countryCode.equalsIgnoreCase("CA")) {
            // String.replace drops every "CA" substring; e.g. with store CA, locale en-US and
            // input "CA$5.00", this gives "$5.00" here and "$5.00CAD" at the end, with no space,
            // since the label is appended directly.
            if (priceString.contains("CA")) {
                priceString = priceString.replace("CA", "");
            }
            // For en-CA or fr-CA the label stays empty, so only the stripped price is returned.
            if (currentLocale.equals(Locale.CANADA_FRENCH) || currentLocale.equals(Locale
                    .CANADA)) {
                formattedValue = "";
            } else {
                if (!StringUtils.isNullOrEmpty(currencyCodeOverride)) {
                    formattedValue = currencyCodeOverride;
                } else {
                    formattedValue = "CAD";
                }
            }
        }
        if (countryCode.equalsIgnoreCase("US")) {
            // US stores strip "CA" as well, and only an exact en-US locale hides the "USD" label.
            if (priceString.contains("CA")) {
                priceString = priceString.replace("CA", "");
            }
            if (currentLocale.equals(Locale.US)) {
                formattedValue = "";
            } else {
                if (!StringUtils.isNullOrEmpty(currencyCodeOverride)) {
                    formattedValue = currencyCodeOverride;
                } else {
                    formattedValue = "USD";
                }
            }
        }
        if (countryCode.equalsIgnoreCase("PR")) {
            // Same pattern, keyed on "PR" and the two Puerto Rico locales from LocaleUtils; the
            // fallback label is "USD".
            if (priceString.contains("PR")) {
                priceString = priceString.replace("PR", "");
            }
            if (currentLocale.equals(LocaleUtils.getEnglishPuertoRicoLocale()) || currentLocale.equals
                    (LocaleUtils.getSpanishPuertoRicoLocale())) {
                formattedValue = "";
            } else {
                if (!StringUtils.isNullOrEmpty(currencyCodeOverride)) {
                    formattedValue = currencyCodeOverride;
                } else {
                    formattedValue = "USD";
                }
            }
        }

        if (countryCode.equalsIgnoreCase("FI")) {
            // The marker is the override if set, else the euro sign; when it is found, both it and
            // all whitespace are removed. E.g. "4,50 €" with an ordinary space and an en-US locale
            // becomes "4,50" here and "4,50€ EUR" at the end.
            if (priceString.contains(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol)) {
                priceString = priceString.replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "").replaceAll("\\s+", "");
            }
            // The two Finnish locales get the bare symbol; any other locale gets symbol plus code,
            // unless an override symbol replaces both.
            if (currentLocale.equals(LocaleUtils.getEnglishFinnishLocale()) || currentLocale.equals
                    (LocaleUtils.getFinnishLocale())) {
                if (!StringUtils.isNullOrEmpty(symbolOverride)) {
                    formattedValue = symbolOverride;
                } else {
                    formattedValue = euroSymbol;
                }
            } else {
                if (!StringUtils.isNullOrEmpty(symbolOverride)) {
                    formattedValue = symbolOverride;
                } else {
                    formattedValue = euroSymbol + " " + (!StringUtils.isNullOrEmpty(currencyCodeOverride) ? currencyCodeOverride : "EUR");
                }
            }
        }

        if (countryCode.equalsIgnoreCase("GB")) {
            // If the pound sign (or override) is absent, a stray euro sign is stripped instead, so
            // only one of the two is removed.
            if (priceString.contains(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : poundSymbol)) {
                priceString = priceString.replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : poundSymbol, "").replaceAll("\\s+", "");
            } else {
                if (priceString.contains(euroSymbol)) {
                    priceString = priceString.replace(euroSymbol, "").replaceAll("\\s+", "");
                }
            }
            // GB returns here with the symbol in front: "4.50 £" becomes "£4.50".
            formattedValue = !StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : poundSymbol;
            return (formattedValue + priceString).trim();
        }
        if (countryCode.equalsIgnoreCase("IE")) {
            // Mirror of GB, with the euro as the expected sign and the pound as the stray one; the
            // result is returned early with the euro in front.
            if (priceString.contains(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol)) {
                priceString = priceString.replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "").replaceAll("\\s+", "");
            } else {
                if (priceString.contains(poundSymbol)) {
                    priceString = priceString.replace(poundSymbol, "").replaceAll("\\s+", "");
                }
            }
            formattedValue = !StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol;
            return (formattedValue + priceString).trim();
        }

        if (countryCode.equalsIgnoreCase("DE")) {
            // Same rules as FI, keyed on the two German locales from LocaleUtils.
            if (priceString.contains(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol)) {
                priceString = priceString.replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "").replaceAll("\\s+", "");
            }
            if (currentLocale.equals(LocaleUtils.getEnglishGermanLocale()) || currentLocale.equals
                    (LocaleUtils.getGermanLocale())) {
                if (!StringUtils.isNullOrEmpty(symbolOverride)) {
                    formattedValue = symbolOverride;
                } else {
                    formattedValue = euroSymbol;
                }
            } else {
                if (!StringUtils.isNullOrEmpty(symbolOverride)) {
                    formattedValue = symbolOverride;
                } else {
                    formattedValue = euroSymbol + " " + (!StringUtils.isNullOrEmpty(currencyCodeOverride) ? currencyCodeOverride : "EUR");
                }
            }
        }

        if (countryCode.equalsIgnoreCase("IE") || countryCode.equalsIgnoreCase("GB")) {
            return (formattedValue + priceString).trim();
        }

        // Suffix placement for the remaining countries; trim only removes outer spaces, so no
        // separator is added between number and label.
        return (priceString + formattedValue).trim();
    }

    /**
     * Resolves the locale on each call and stores it in the shared field before the null check, so
     * even a null price updates it. Logged-in users outside IE get the symbol moved behind the
     * number with whitespace removed; guests get a per-country layout.
     */
    public static String formatCurrencyWithSymbol(Double price) {
        Locale locale = resolveLocale();
        CurrencyFormatter.locale = locale;
        if (price == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("IE")) {
                return format.format(price);
            }
            // Strips the override or euro sign plus whitespace, then appends the formatter's own
            // currency symbol: if the format gives "4,50 €" and the symbol is "€", the result is
            // "4,50€". \s+ matches only ASCII whitespace, so a no-break space from the formatter
            // survives.
            String split = format.format(price).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "").replaceAll("\\s+", "");
            return split + format.getCurrency().getSymbol(locale);
        } else {
            // refreshFormatters only rebuilds the shared formatters; this method keeps using the
            // local format built above.
            refreshFormatters();
            if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI") || SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
                // No whitespace is removed here, so "4,50 €" keeps its space and comes back as
                // "4,50 €" once the symbol is appended.
                String split = format.format(price).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "");
                return split + format.getCurrency().getSymbol(locale);
            } else if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("GB")) {
                // GB puts the symbol first and removes the pound sign (or override) from the
                // formatted text.
                return format.getCurrency().getSymbol(locale) + format.format(price).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : poundSymbol, "");
            } else if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("IE")) {
                // IE guests get the symbol at the end, unlike logged-in IE users, who get the
                // formatter's own layout.
                return format.format(price).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "") + format.getCurrency().getSymbol(locale);
            }else {
                return format.format(price);
            }
        }
    }

    /**
     * Uses the shared currencyFormat right after refreshFormatters, so it follows the
     * store-country locale rather than resolveLocale. price must be non-null, since there is no
     * early return for it.
     */
    public static String formatDefaultCurrency(Double price) {
        refreshFormatters();
        Locale locale = LocaleUtils.localeForStoreCountry(SubwayApplication.getServices().getStorage().getStoreCountry());
        if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI")) {
            String split = currencyFormat.format(price).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "");
            // This lookup reads the shared locale field, which holds whatever locale the last
            // resolving method stored; the local locale above is used only in the GB/IE branch.
            return split + " " + currencyFormat.getCurrency().getSymbol(CurrencyFormatter.locale);
        } else if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("GB") || SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("IE")) {
            // GB and IE take the symbol as named in the store-country locale and move it to the
            // front.
            return currencyFormat.getCurrency().getSymbol(locale) + currencyFormat.format(price).replace(currencyFormat.getCurrency().getSymbol(locale), "");
        }else {
            return currencyFormat.format(price);
        }
    }

    /**
     * Both branches format with the freshly resolved locale; the guest branch differs only in also
     * rebuilding the shared formatters.
     */
    public static String formatCurrency(Double price) {
        Locale locale = resolveLocale();
        CurrencyFormatter.locale = locale;
        if (price == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            return format.format(price);
        } else {
            refreshFormatters();
            return format.format(price);
        }
    }

	/**
	 * The BigDecimal is formatted through doubleValue, so digits beyond double precision are
	 * rounded away. Logged-in users with a non-empty, non-IE country get the symbol moved to the
	 * end; an empty country, IE users and guests get the formatter's layout.
	 */
	public static String formatBigDecimal(BigDecimal price) {
		Locale locale = resolveLocale();
		NumberFormat format = NumberFormat.getCurrencyInstance(locale);
		CurrencyFormatter.locale = locale;
		if (price == null) {
			return "";
		}
        String countryCode = SubwayApplication.getServices().getStorage().getStoreCountry();
        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            if(!StringUtils.isNullOrEmpty(countryCode) && !countryCode.equalsIgnoreCase("IE")) {
               String split = format.format(price.doubleValue()).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "").replaceAll("\\s+", "");
               return split + format.getCurrency().getSymbol(locale);
            } else {
                return format.format(price.doubleValue());
            }
        } else {
            refreshFormatters();
            return format.format(price.doubleValue());
        }
	}

    /**
     * Like formatCurrencyWithSymbol, but the logged-in path appends the override when one is set,
     * and the guest FI, DE and IE branches add a space before the trailing symbol.
     */
    public static String formatAmountWithSymbol(Double price) {
        Locale locale = resolveLocale();
        CurrencyFormatter.locale = locale;
        if (price == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("IE")) {
                return format.format(price);
            }
            // the formatter's own symbol goes too (a member with no store has the GB format and the "$" override)
            String split = format.format(price).replace(format.getCurrency().getSymbol(CurrencyFormatter.locale), "").replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "").replaceAll("\\s+", "");
            // When set, the override replaces the formatter's symbol at the end.
            return split + (!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : format.getCurrency().getSymbol(CurrencyFormatter.locale));
        } else {
            refreshFormatters();
            if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI") || SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
                String split = format.format(price).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "");
                // If the format gives "4,50 €", this yields "4,50 " plus " €", so two spaces
                // separate the number and the symbol.
                return split + " " + format.getCurrency().getSymbol(CurrencyFormatter.locale);
            } else if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("GB")) {
                return format.getCurrency().getSymbol(CurrencyFormatter.locale) + format.format(price).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : "", "");
            } else if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("IE")) {
                return format.format(price).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : "", "") + " " + format.getCurrency().getSymbol(CurrencyFormatter.locale);
            }else {
                return format.format(price);
            }
        }
    }

    /**
     * The int goes through its decimal text back to a double, so 5 becomes 5.0 and formats with
     * the locale's usual fraction digits, e.g. "$5.00" in en-US.
     */
    public static String formatIntCurrency(int value) {
        Locale locale = resolveLocale();
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        CurrencyFormatter.locale = locale;
        String countryCode = SubwayApplication.getServices().getStorage().getStoreCountry();
        if (SubwayApplication.getServices().getSession().isLoggedIn()) {

            if(!StringUtils.isNullOrEmpty(countryCode) && !countryCode.equalsIgnoreCase("IE")) {
                String split = format.format(Double.parseDouble(String.valueOf(value))).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "").replaceAll("\\s+", "");
                return split + format.getCurrency().getSymbol(locale);
            } else {
                return format.format(Double.parseDouble(String.valueOf(value)));
            }
        } else {
            refreshFormatters();
            return format.format(Double.parseDouble(String.valueOf(value)));
        }
    }

    /**
     * Fraction digits are capped at zero, so 7 shows as "7" plus a symbol, with no decimals.
     * Unlike the other formatters, the layout here depends on the store country, not on the login
     * state.
     */
    public static String formatWholeAmount(int value) {
        Locale locale = resolveLocale();
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        CurrencyFormatter.locale = locale;
        format.setMaximumFractionDigits(0);
        String countryCode = SubwayApplication.getServices().getStorage().getStoreCountry();
        if (!StringUtils.isNullOrEmpty(countryCode)) {
            if (countryCode.equalsIgnoreCase("FI") || countryCode.equalsIgnoreCase("DE")) {
                String split = format.format(Double.parseDouble(String.valueOf(value))).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "").replaceAll("\\s+", "");
                return split + format.getCurrency().getSymbol(locale);
            } else if (countryCode.equalsIgnoreCase("IE")) {
                // IE removes both the euro sign (or override) and any pound sign before putting
                // the euro or override in front; GB does the same with the pound.
                String split = format.format(Double.parseDouble(String.valueOf(value))).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "").replace(poundSymbol, "").replaceAll("\\s+", "");
                return (!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol) + split;
            } else if (countryCode.equalsIgnoreCase("GB")) {
                String split = format.format(Double.parseDouble(String.valueOf(value))).replace(euroSymbol, "").replace(poundSymbol, "").replaceAll("\\s+", "");
                return (!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : poundSymbol) + split;
            }else {
                return format.format(Double.parseDouble(String.valueOf(value)));
            }
        } else {
            // Reached for an empty country, which matches neither test and falls through to the
            // plain format; a null country has already thrown in resolveLocale.
            if (countryCode.equalsIgnoreCase("IE")) {
                String split = format.format(Double.parseDouble(String.valueOf(value))).replace(!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol, "").replace(poundSymbol, "").replaceAll("\\s+", "");
                return (!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol) + split;
            } else if (countryCode.equalsIgnoreCase("GB")) {
                String split = format.format(Double.parseDouble(String.valueOf(value))).replace(euroSymbol, "").replace(poundSymbol, "").replaceAll("\\s+", "");
                return (!StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : poundSymbol) + split;
            }else {
                return format.format(Double.parseDouble(String.valueOf(value)));
            }
        }
    }

    /**
     * Works on already formatted text with the fixed symbols, ignoring the overrides: all three
     * signs are removed and the value is trimmed, then the country's sign is placed. E.g. "€ 4,50"
     * with "GB" gives "£4,50", and any unlisted country gets "$" in front. Neither argument may be
     * null.
     */
    public static String applyCurrencySymbol(String value, String countryCode) {
        value = value.replace(euroSymbol, "").replace(poundSymbol, "").replace(dollarSymbol, "").trim();
        String currencyValueWithLocale = "";
        if (countryCode.equalsIgnoreCase("FI") || countryCode.equalsIgnoreCase("DE")) {
            currencyValueWithLocale = value + euroSymbol;
        } else if (countryCode.equalsIgnoreCase("IE")) {
            currencyValueWithLocale = euroSymbol + value;
        } else if (countryCode.equalsIgnoreCase("GB")) {
            currencyValueWithLocale = poundSymbol + value;
        }else {
            currencyValueWithLocale = dollarSymbol + value;
        }
        return currencyValueWithLocale;
    }

    /**
     * Rounds to whole units, e.g. 4.6 shows as "$5" in en-US; the shared locale is updated before
     * the null check.
     */
    public static String formatRoundedCurrency(Double price) {
        Locale locale = resolveLocale();
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        CurrencyFormatter.locale = locale;
        format.setMaximumFractionDigits(0);
        if (price == null) {
            return "";
        }
        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            return format.format(price);
        } else {
            refreshFormatters();
            return format.format(price);
        }
    }

	/**
	 * Ignores the store country: without an override the result is always "$".
	 */
	public static String getCurrencySymbol() {
		return !StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : dollarSymbol;
	}

    /**
     * Rebuilds the shared formatters from the store-country locale given by LocaleUtils but leaves
     * the shared locale field alone, so afterwards the two can disagree.
     */
    public static void refreshFormatters() {
    	Locale countryLocale = LocaleUtils.localeForStoreCountry(SubwayApplication.getServices().getStorage().getStoreCountry());
        currencyFormat = NumberFormat.getCurrencyInstance(countryLocale);
        wholeCurrencyFormat = NumberFormat.getCurrencyInstance(countryLocale);
        wholeCurrencyFormat.setMaximumFractionDigits(0);
    }

    public static void refreshLocale() {
        // The stored locale is replaced by updateLocale after the comparison
        Locale updatedLocale = resolveLocale();
        updateLocale(updatedLocale);
    }

    /**
     * Only language and country are compared, ignoring case, so a change of variant alone keeps
     * the old formatters; e.g. stored en-US and passed fr-CA differ, so the formatters are
     * rebuilt. When a store country is set, the argument is swapped for resolveLocale's result and
     * only decides whether to rebuild; with no store country the argument itself is adopted.
     */
    public static void updateLocale(Locale updatedLocale) {
        if(locale.getCountry().equalsIgnoreCase(updatedLocale.getCountry()) && locale.getLanguage().
                equalsIgnoreCase(updatedLocale.getLanguage())) {
            return;
        }
        if(!StringUtils.isNullOrEmpty(SubwayApplication.getServices().getStorage().getStoreCountry())) {
            updatedLocale = resolveLocale();
        }
        locale = updatedLocale;
        currencyFormat = NumberFormat.getCurrencyInstance(locale);
        wholeCurrencyFormat = NumberFormat.getCurrencyInstance(locale);
        wholeCurrencyFormat.setMaximumFractionDigits(0);
    }

    /**
     * Returns just the label part of formatPriceString's logic, always judged against the device
     * default locale. FI and PR have no block here and give "", like any unlisted country, while
     * GB and IE give the bare symbol; a null country throws.
     */
    public static String getCurrencyLabel() {
        Locale currentLocale = Locale.getDefault();
        String countryCode = SubwayApplication.getServices().getStorage().getStoreCountry();
        String formattedValue = "";
        if (countryCode.equalsIgnoreCase("CA")) {
            if (currentLocale.equals(Locale.CANADA_FRENCH) || currentLocale.equals(Locale
                    .CANADA)) {
                formattedValue = "";
            } else {
                if (!StringUtils.isNullOrEmpty(currencyCodeOverride)) {
                    formattedValue = currencyCodeOverride;
                } else {
                    formattedValue = "CAD";
                }
            }
        }
        if (countryCode.equalsIgnoreCase("US")) {
            if (currentLocale.equals(Locale.US)) {
                formattedValue = "";
            } else {
                if (!StringUtils.isNullOrEmpty(currencyCodeOverride)) {
                    formattedValue = currencyCodeOverride;
                } else {
                    formattedValue = "USD";
                }
            }
        }

        if (countryCode.equalsIgnoreCase("GB")) {
            formattedValue = !StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : poundSymbol;
        }

        if (countryCode.equalsIgnoreCase("IE")) {
            formattedValue = !StringUtils.isNullOrEmpty(symbolOverride) ? symbolOverride : euroSymbol;
        }

        if (countryCode.equalsIgnoreCase("DE")) {
            if (currentLocale.equals(LocaleUtils.getEnglishGermanLocale()) || currentLocale.equals
                    (LocaleUtils.getGermanLocale())) {
                if (!StringUtils.isNullOrEmpty(symbolOverride)) {
                    formattedValue = symbolOverride;
                } else {
                    formattedValue = euroSymbol;
                }
            } else {
                if (!StringUtils.isNullOrEmpty(symbolOverride)) {
                    formattedValue = symbolOverride;
                } else {
                    formattedValue = euroSymbol + " " + (!StringUtils.isNullOrEmpty(currencyCodeOverride) ? currencyCodeOverride : "EUR");
                }
            }
        }
        return formattedValue.trim();
    }
}
