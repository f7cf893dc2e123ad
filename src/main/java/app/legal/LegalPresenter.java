/*
 * Presents the legal section: it works out which locale goes into legal page URLs, checks that a
 * browser exists, and asks the navigator to open pages or show the impressum. Each open method
 * takes the country-based locale when the session is logged in, and the current language tag
 * otherwise. It then formats a URL template with that locale. onStart re-enables disabled buttons
 * and hides items for Canadian accounts. The tracking methods forward clicks to
 * LegalAnalyticsTracker.
 */
package app.legal;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.Locale;

import app.util.CartUtils;
import app.util.LocaleUtils;

import app.mvp.BasePresenter;

import net.openid.appauth.AppAuthConfiguration;

import net.openid.appauth.browser.BrowserSelector;

public class LegalPresenter extends BasePresenter<LegalPresenter.LegalView, LegalPresenter.LegalNavigator> {

    public Storage storage;
    public Session session;
    /**
     * Built in the constructor from the given AnalyticsManager rather than passed in.
     */
    public LegalAnalyticsTracker analytics;

    /**
     * Callbacks the presenter makes on the fragment from onStart.
     */
    public interface LegalView extends BasePresenter.PresenterView {

        void enableLegalButtons();

        void hideUnavailableItems(boolean isUserInCanada);
    }

    /**
     * Opens pages and supplies the country code that getLegalLocale switches on.
     */
    public interface LegalNavigator extends BaseView {

        void showImpressumPage(Impressum impressumObject);

        void openAccessibilityPage(String url);

        void openPrivacyPage(String url);

        void openAppTermsPage(String url);

        void openTermsPage(String url);

        String getCountryCode();
    }

    public LegalPresenter(LegalView view, AnalyticsManager analyticsManager, Storage storage,
                          Session session) {
        super(view);
        this.storage = storage;
        this.session = session;
        this.analytics = new LegalAnalyticsTracker(analyticsManager);
    }

    /**
     * Returns a locale string for legal URLs, chosen by the navigator's country code. The code
     * must be non-null, since a switch on a null String throws. Case matching is exact, so "de"
     * falls through to the US default.
     */
    public String getLegalLocale() {

        Locale currentLocale;
        Context context = (Context) getNavigator().getActivity();

        // The Locale.equals checks below need both language and country to match; for example,
        // de_AT does not equal de_DE.
        Locale es_pr = new Locale("es", "PR");
        Locale fi =  new Locale("fi", "FI");
        Locale de = new Locale("de", "DE");

        String countryCode = getNavigator().getCountryCode();
        switch (countryCode) {
            // Example: a resolved locale of de_DE gives "de-DE", lowercased to "de-de", while
            // en_GB gives "en-de". Only this branch lowercases; the others return resource strings
            // unchanged.
            case "DE" :
                currentLocale = LocaleUtils.resolveLocale(session, storage);

                String locale;
                if (currentLocale.equals(de)) {
                    locale = "de-DE";
                } else {
                    locale = "en-DE";
                }
                return locale.toLowerCase();

            case "FI":
                currentLocale = LocaleUtils.resolveLocale(session, storage);

                String fiLocale;
                if (currentLocale.equals(fi)) {
                    fiLocale = context.getString(R.string.locale_fi_fi_for_url_legal);
                } else {
                    fiLocale = context.getString(R.string.locale_en_fi_for_url_legal);
                }

                return fiLocale;
            case "GB" :
                return context.getString(R.string.locale_en_gb_for_url_legal);
            case "CA" :
                // French is detected by comparing the resolved language with the text before the
                // first hyphen of the French resource string. Any resolved French locale, such as
                // fr_FR, therefore gets the French page.
                String deviceLocaleLanguage = LocaleUtils.resolveLocale(session, storage).getLanguage();

                String frenchLocale = context.getString(R.string.locale_fr_ca_for_url_legal);
                String frenchLanguage = frenchLocale.split("-")[0];

                if (deviceLocaleLanguage.equalsIgnoreCase(frenchLanguage)) {
                    return context.getString(R.string.locale_fr_ca_for_url_legal);
                }

                return context.getString(R.string.locale_en_ca_for_url_legal);
            case "IE" :
                return context.getString(R.string.locale_en_ie_for_url_legal);
            case "PR" :
                // Needs an exact es_PR match; plain es or es_US gets the English PR page.
                currentLocale = LocaleUtils.resolveLocale(session, storage);
                return context.getString(currentLocale.equals(es_pr) ?
                        R.string.locale_es_pr_for_url_legal : R.string.locale_en_pr_for_url_legal);
            default :
                return context.getString(R.string.locale_en_us_for_url_legal);
        }
    }

    /**
     * A browser counts as available when the default intent from AppAuthConfiguration resolves to a
     * non-null result on this context.
     */
    public boolean isBrowserAvailable() {
        return BrowserSelector
                .select((Context) getNavigator().getActivity(),
                        new AppAuthConfiguration.Builder().build().getBrowserMatcher()) != null;
    }

    public void showImpressum(Impressum impressumObject) {
        getNavigator().showImpressumPage(impressumObject);
    }

    public void openAccessibility(Context context) {
        String locale;

        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            locale = getLegalLocale();
        } else {
            locale = LocaleUtils.getCurrentLanguageTag();
        }

        String englishLocaleUrl = "https://www.legal-pages.example/%s/Legal/Accessibility";
        String englishUrl = String.format(englishLocaleUrl, locale);

        // The comparisons ignore case, so a lowercased tag still matches. Example: "es-PR" selects
        // the second template with "es-PR" filled in, while "de-de" falls to the accessibilityUrl
        // resource template.
        if (locale.equalsIgnoreCase("en-US")) {
            getNavigator().openAccessibilityPage(englishUrl);
        } else if (locale.equalsIgnoreCase("en-PR") || locale.equalsIgnoreCase("es-PR")) {
            String url = "https://www.legal-pages.example/%s/accessibility";
            String formattedUrl = String.format(url, locale);
            getNavigator().openAccessibilityPage(formattedUrl);
        } else {
            String url = String.format(context.getString(R.string.accessibilityUrl), locale);
            getNavigator().openAccessibilityPage(url);
        }

    }

    public void openAppTerms(Context context) {
        String locale;

        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            locale = getLegalLocale();
        } else {
            locale = LocaleUtils.getCurrentLanguageTag();
        }

        String url = "http://www.legal-pages.example/%s/legal/terms-of-use";
        String globalUrl = String.format(url, getLegalLocale());
        // The opened page comes from the resource template, formatted with the locale chosen
        // above.
        String fi_localeUrl = String.format(context.getString(R.string.addAndWebsiteTermsOfUseUrl), locale);

        getNavigator().openAppTermsPage(fi_localeUrl);
    }

    public void openMobileOrderTerms(Context context) {
        String locale;
        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            locale = getLegalLocale();
        } else {
            locale = LocaleUtils.getCurrentLanguageTag();
        }

        String url = "http://www.legal-pages.example/%s/legal/mywayrewardstermsofuse";
        String globalUrl = String.format(url, getLegalLocale());
        // Mobile order terms and rewards terms both open through openTermsPage and differ only in
        // their resource template.
        String euLocaleUrl = String.format(context.getString(R.string.mobileOrderTermsOfUseUrl), locale);

        getNavigator().openTermsPage(euLocaleUrl);
    }

    public void openPrivacyStatement(Context context) {
        String locale;
        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            locale = getLegalLocale();
        } else {
            locale = LocaleUtils.getCurrentLanguageTag();
        }

        String privacyUrl = "https://www.legal-pages.example/%s/privacy/privacy-policy";
        String globalUrl = String.format(privacyUrl, getLegalLocale());
        String euLocaleUrl = String.format(context.getString(R.string.privacyStatementUrl), locale);

        getNavigator().openPrivacyPage(euLocaleUrl);
    }

    public void openRewardsTerms(Context context) {
        String locale;
        if (SubwayApplication.getServices().getSession().isLoggedIn()) {
            locale = getLegalLocale();
        } else {
            locale = LocaleUtils.getCurrentLanguageTag();
        }

        String url = "http://www.legal-pages.example/%s/legal/mywayrewardstermsofuse";
        String globalUrl = String.format(url, getLegalLocale());
        String euLocaleUrl = String.format(context.getString(R.string.subwayRewardsTermsOfUse), locale);

        getNavigator().openTermsPage(euLocaleUrl);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the presenter starts, so buttons disabled by an earlier click become
        // usable again when the screen returns.
        this.getView().enableLegalButtons();

        // Visibility depends on the account profile's country through CartUtils, not on the
        // navigator's country code.
        boolean isUserInCanada = CartUtils.isAccountProfileCanada();
        getView().hideUnavailableItems(isUserInCanada);
    }

    /**
     * The fragment reads the impressum from this storage.
     */
    public Storage getStorage() {
        return this.storage;
    }

    public void trackImpressumClick() {
        this.analytics.trackImpressum();
    }

    public void trackAccessibilityClick() {
        this.analytics.trackAccessibility();
    }

    public void trackAppTermsClick() {
        this.analytics.trackAppTerms();
    }

    public void trackRewardsTermsClick() {
        this.analytics.trackRewardsTerms();
    }

    public void trackMobileOrderTermsClick() {
        this.analytics.trackMobileOrderTerms();
    }

    public void trackPrivacyClick() {
        this.analytics.trackPrivacyStatement();
    }

    public void trackAccountLegalClick() {
        this.analytics.trackAccountLegal();
    }
}
