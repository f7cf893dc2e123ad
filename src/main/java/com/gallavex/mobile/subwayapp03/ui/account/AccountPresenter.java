/*
 * Runs an account screen that hosts several child section presenters, loads the user's preferences
 * and profile, and either shows one section or opens a web page, depending on which step the
 * navigator reports. onStart picks the path: a pending deletion shows the deletion section, a
 * contact-us step opens the contact page, and otherwise preferences are fetched first. The profile
 * is then fetched remotely or read from storage, depending on a feature flag, and applyAccount
 * stores it and chooses where to go. The inner wrapper classes read the shared `account` field
 * when they are called, and refreshChildren hands one to each child. Every outgoing URL passes
 * through Identity.appendVisitorInfoForURL, and its callback gives the final URL to the
 * navigator's showUrl.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import android.content.Context;
import android.text.TextUtils;

import com.adobe.marketing.mobile.Identity;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPreferencePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.GetPreferencesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.GetProfileInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;
import com.gallavex.mobile.subwayapp03.model.platform.account.response.AccountPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateAccountBody;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.Locale;

import app.accessibility.AccessibilityStatementPresenter;
import app.mvp.ErrorHandler;
import about.AboutPresenter;
import app.hierarchy.CompositeNode;
import app.hierarchy.ForwardingWrapper;
import app.legal.LegalPresenter;
import app.mvp.BasePresenter;
import app.mvp.CompositePresenter;
import app.license.LicensePresenter;
import app.profile.AccountProfilePresenter;
import accountmenu.AccountMenuPresenter;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.StringUtils;
import nutrition.NutritionPresenter;
import ui.transition.TransitionHelper;

/**
 * The calls below show that getView() returns a LoadingView (loading and error display) and
 * getNavigator() returns an AccountView (step queries and URL display).
 */
public class AccountPresenter extends CompositePresenter<AccountPresenter.LoadingView, AccountPresenter.AccountView> {

    public final AccountPlatform accountPlatform;
    public final AccountPreferencePlatform preferencePlatform;
    public final AzurePlatform azurePlatform;

    public final AccountMenuPresenter supportSection;
    public final AccountProfilePresenter profileSection;
    public final AboutPresenter consentSection;
    public final LegalPresenter legalSection;
    public final LicensePresenter passwordSection;
    public final AccessibilityStatementPresenter accountDeletionSection;
    public final NutritionPresenter countrySection;
    public final Storage storage;
    public final Session session;
    /**
     * Holds the last non-null preferences response received in onStart; it stays null until that
     * call succeeds.
     */
    public AccountPreferencesResponse preferences;
    /**
     * Null until applyAccount receives a non-null response; every inner wrapper getter
     * dereferences it, so they may only be called after that.
     */
    public GetAccountResponse account;

    public AccountPresenter(
            LoadingView view,
            AccountPlatform accountPlatform,
            AccountPreferencePlatform preferencePlatform,
            AzurePlatform azurePlatform,
            AccountMenuPresenter supportSection,
            AccountProfilePresenter profileSection,
            AboutPresenter consentSection,
            AccessibilityStatementPresenter accountDeletionSection,
            Storage storage,
            LicensePresenter passwordSection,
            LegalPresenter guestCareSection,
            NutritionPresenter countrySection,
            Session session) {
        super(view);
        this.accountPlatform = accountPlatform;
        this.preferencePlatform = preferencePlatform;

        this.azurePlatform = azurePlatform;
        this.supportSection = supportSection;
        this.profileSection = profileSection;
        this.consentSection = consentSection;
        // The guestCareSection argument is stored as legalSection, which refreshChildren pairs
        // with the LegalSection wrapper.
        this.legalSection = guestCareSection;
        this.accountDeletionSection = accountDeletionSection;
        this.passwordSection = passwordSection;
        this.countrySection = countrySection;
        this.storage = storage;
        this.session = session;
        // Marks this presenter ready and lets it navigate between children from the moment it is
        // built, before any data has loaded.
        setReady(true);
        setChildNavigationEnabled(true);
    }

    @Override
    public boolean isReady() {
        // With no child showing, the screen counts as ready; once a child is current, the
        // superclass decides.
        return getCurrentChild() == null || super.isReady();
    }

    @Override
    public void refreshChildren() {
        // Each call builds fresh wrappers; because they are inner classes, they read `account` at
        // call time and not at attach time.
        supportSection.attachSupport(new SupportSection());
        profileSection.attachSupport(new ProfileSection());

        consentSection.attachSupport(new ConsentSection());

        legalSection.attachSupport(new LegalSection());

        passwordSection.attachSupport(new PasswordSection());

        accountDeletionSection.attachSupport(new AccountDeletionSection());

        countrySection.attachSupport(new CountrySection());

    }

    @Override
    public BasePresenter[] createChildren() {
        // Lists the same seven presenters that refreshChildren gives wrappers to, so each child
        // shown has its support object.
        return new BasePresenter[]
                {
                        supportSection
                        , profileSection
                        , consentSection
                        , legalSection
                        , accountDeletionSection
                        , passwordSection
                        , countrySection
                };
    }

    public boolean isSignedIn() {
        // Signed-in status comes from the navigator's hasSessionView, not from the session kept in
        // storage.
        return getNavigator().hasSessionView();
    }


    public void openContactUs() {

        // Defaults to en-US. Locale.equals must match exactly, so en_GB or fr_FR falls through to
        // en-US, while the default fr_CA gives
        // ".../fr-CA/ContactUs/ContactUsForm?commentcategory=1".
        String countryCode = "en-US";
        Locale locale = Locale.getDefault();
        if (locale.equals(Locale.CANADA)) {
            countryCode = "en-CA";
        } else if (locale.equals(Locale.CANADA_FRENCH)) {
            countryCode = "fr-CA";
        } else if (locale.equals(getEsPrLocale())) {
            countryCode = "es-pr";
        } else if (locale.equals(getEnPrLocale())) {
            countryCode = "en-pr";
        }
        final String contactUrl = String.format("https://www.restaurant.example/%s/ContactUs/ContactUsForm?commentcategory=1",
                countryCode);

        // Adds the visitor identifiers to the URL before it is shown
        Identity.appendVisitorInfoForURL(contactUrl,(url) -> showContactUrl(url));

        // Runs as soon as the URL request is made and does not wait for the visitor-info callback
        // to show the page.
        goBack();

    }

    public void openPrivacyPortal() {

        // There are no format arguments, so the string is used as written.
        final String contactUrl = String.format("https://privacyportal-cdn.onetrust.com/dsarwebform/YOUR_TENANT_ID/YOUR_FORM_ID.html");

        Identity.appendVisitorInfoForURL(contactUrl,(url) -> showPrivacyUrl(url));

    }

    public void openGuestCare() {

        // Always replaced by one of the switch branches below, so the empty value never reaches
        // the URL call.
        String url = "";
        Locale localeEsPr = new Locale("es", "PR");
        // The view's value must be an Android Context, because the cast fails otherwise; it is
        // used to read the locale path strings.
        Context context = (Context) getView().getValue();
        // Reads account.country directly, so this must only run after applyAccount has set
        // account; a null country falls through to the default page.
        switch (account.country != null ? account.country : "") {
            // For Puerto Rico, the Spanish path is used when the resolved locale equals es_PR, and
            // the English one otherwise.
            case "PR":
                url = String.format("https://www.restaurant.example/%s/ContactUs/GuestCare",
                        (LocaleUtils.resolveLocale(session, storage).equals(localeEsPr) ? context.getString(R.string.locale_es_pr_for_url) : context.getString(R.string.locale_en_pr_for_url)));
                break;
            case "US":
                url = String.format("https://www.restaurant.example/%s/ContactUs/GuestCare",
                        context.getString(R.string.locale_en_us_for_url));
                break;
            case "CA":
                // For Canada, the French path is chosen when the resolved locale is
                // Locale.CANADA_FRENCH, and the English Canadian path otherwise.
                url = String.format("https://www.restaurant.example/%s/ContactUs/GuestCare",
                        (LocaleUtils.resolveLocale(session, storage) == Locale.CANADA_FRENCH ?
                                context.getString(R.string.locale_fr_ca_for_url)
                                : context.getString(R.string.locale_en_ca_for_url)));
                break;
            // Any other country code, including a null country mapped to "", gets the US page.
            default:
                url = String.format("https://www.restaurant.example/%s/ContactUs/GuestCare",
                        context.getString(R.string.locale_en_us_for_url));
                break;
        }

        Identity.appendVisitorInfoForURL(url,(finalUrl) -> showGuestCareUrl(finalUrl));

        // As in openContactUs, runs right after the request without waiting for the callback.
        goBack();
    }

    /**
     * Uses the stored MDM id and the given identity id; a success hides the loading state and
     * passes the response to applyAccount, which picks the section.
     */
    public final void loadProfile(String identityId) {
        new GetProfileInteraction(this, accountPlatform, azurePlatform, storage.getMdmId(), identityId) {

            @Override
            public void onNext(GetAccountResponse response) {
                AccountPresenter.this.getView().hideLoading();
                applyAccount(response);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // A null error response is ignored, so nothing is shown to the user in that case.
                if (response != null) {
                    AccountPresenter.this.getView().showError(response.title, response.messageBody);
                }
            }

            @Override
            public void onSessionExpiredError() {
                // A session expiry is reported with an empty title and message, leaving the view
                // to decide what to show.
                AccountPresenter.this.getView().showError("", "");
            }
        }.start();
    }

    @Override
    public void onChildShown(BasePresenter child) {
        super.onChildShown(child);
        // Tells the view a section was attached only after the superclass has recorded the shown
        // child.
        getView().onSectionAttached();
    }

    public void goBack() {
        // When the current child is the profile presenter and it reports a promo, goBack does
        // nothing; the instanceof check also rules out a null child.
        if (getCurrentChild() != null && getCurrentChild() instanceof AccountProfilePresenter && ((AccountProfilePresenter) getCurrentChild()).isPromoAvailable()) {
            return;
        }
        getView().onRefresh();
    }

    @Override
    public void transition(BasePresenter current, BasePresenter child, TransitionHelper.Direction direction, TransitionHelper.Callback callback) {
        super.transition(current, child, direction, callback);
        // Tells the view after the superclass has started the transition to the new child.
        getView().onSectionShown();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Order matters: a pending deletion wins over a contact-us step, and only when neither
        // holds is any data loaded.
        if (getNavigator().isDeletionPending()) {
            showChild(accountDeletionSection, TransitionHelper.Direction.FORWARD);
        } else if (getNavigator().isContactUsStep()) {
            openContactUs();
        } else {
            getView().showLoading();
            // Falls back to "" when storage has no session or the session has no profile; the
            // value is captured before the asynchronous call starts.
            String identityId = storage.getSession() != null && storage.getSession().getProfile() != null
                    ? storage.getSession().getProfile().identityId : "";
            new GetPreferencesInteraction(this, preferencePlatform, azurePlatform, storage.getMdmId()) {
                @Override
                public void onNext(AccountPreferencesResponse response) {
                    AccountPresenter.this.getView().hideLoading();
                    // A null response leaves `account` unset and shows no section, so the screen
                    // stays on its current content.
                    if (response != null) {
                        preferences = response;
                        // Each link of the chain is null-checked; an opt-out of true stores opt-in
                        // false, and a missing value leaves the stored setting unchanged.
                        if (preferences.getPrivacyPreferences() != null && preferences.getPrivacyPreferences().getPushNotification() != null && preferences.getPrivacyPreferences().getPushNotification().getOptOut() != null) {
                            storage.setNotificationOptIn(!preferences.getPrivacyPreferences().getPushNotification().getOptOut());
                        }

                        // With the flag on, the profile is fetched with the captured identity id;
                        // otherwise the profile saved in storage is applied without a network
                        // call.
                        if (LaunchDarklyFlags.isProfilePreferencesEnabled())
                            loadProfile(identityId);
                        else {
                            applyAccount(storage.getAccountProfile());
                        }
                    }
                }

                @Override
                public void onPlatformError(BasicResponse response) {
                    if (response != null) {
                        AccountPresenter.this.getView().showError(response.title, response.messageBody);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    AccountPresenter.this.getView().showError("", "");
                }
            }.start();
        }
    }

    /**
     * Passes the menu child's navigation requests on: each click asks profileSection for the
     * prompt presenter to show and moves forward to it.
     */
    private class SupportSection extends ForwardingWrapper implements AccountMenuPresenter.SupportNavigator {

        SupportSection() {
            super(AccountPresenter.this.getView());
        }

        @Override
        public void onRefresh() {
            AccountPresenter.this.getView().onRefresh();
        }

        @Override
        public void onLoyaltyClicked() {
            // The child shown is whatever showLoyaltyPrompt returns, and not profileSection
            // itself; the other click handlers follow the same pattern.
            showChild(profileSection.showLoyaltyPrompt(), TransitionHelper.Direction.FORWARD);
        }

        @Override
        public void onNotificationsClicked() {
            showChild(profileSection.showNotificationsPrompt(), TransitionHelper.Direction.FORWARD);
        }

        @Override
        public void onCountryClicked() {
            showChild(profileSection.showCountryPrompt(), TransitionHelper.Direction.FORWARD);
        }

        @Override
        public void onEmailClicked() {
            showChild(profileSection.showEmailPrompt(), TransitionHelper.Direction.FORWARD);
        }

        @Override
        public String getEmail() {
            // Reads the current account, so it requires applyAccount to have run first.
            return account.email;
        }

        @Override
        public void hideProgress() {
            AccountPresenter.this.getNavigator().hideProgress();
        }

        @Override
        public void onPhoneClicked() {
            showChild(profileSection.showPhonePrompt(), TransitionHelper.Direction.FORWARD);
        }

        @Override
        public void onTermsClicked() {
            showChild(profileSection.showTermsPrompt(), TransitionHelper.Direction.FORWARD);
        }

        @Override
        public String getCountry() {
            return account.country;
        }

        @Override
        public void onMarketingClicked() {
            showChild(profileSection.showMarketingPrompt(), TransitionHelper.Direction.FORWARD);
        }
    }

    /**
     * Gives the profile child read access to `account` and a way to save edits back to both the
     * in-memory account and storage.
     */
    private class ProfileSection extends ForwardingWrapper implements AccountProfilePresenter.AccountProfileView {

        ProfileSection() {
            super(AccountPresenter.this.getView());
        }

        @Override
        public void onProfileSaved(UpdateAccountBody body) {
            // First and last names are only overwritten when non-empty, and each change sets the
            // flag to update the username.
            if (!TextUtils.isEmpty(body.firstName)) {
                account.firstName = body.firstName;
                storage.setAccountProfileFirstName(body.firstName);
                storage.setUpdateUsername(true);
            }
            if (!TextUtils.isEmpty(body.lastName)) {
                account.lastName = body.lastName;
                storage.setAccountProfileLastName(body.lastName);
                storage.setUpdateUsername(true);
            }
            // Phone and birthday keep their old values when the body has empty ones, while mobile
            // number, opt-ins, country and preferences are always overwritten, even with null; for
            // example, an empty phoneNumber leaves "5551234" in place, but a null mobileNumber
            // clears it.
            account.phoneNumber = TextUtils.isEmpty(body.phoneNumber) ? account.phoneNumber : body.phoneNumber;
            account.dateOfBirth = TextUtils.isEmpty(body.birthday) ? account.dateOfBirth : body.birthday;
            account.mobileNumber = body.mobileNumber;
            account.setSmsOptIn(body.smsOptIn);
            account.setEmailOptIn(body.emailOptIn);
            account.country = body.country ;
            account.preferences = body.preferences;

            // The country is stored on its own before the whole updated account is saved.
            storage.setAccountProfileCountry(body.country);
            storage.saveAccountProfile(account);
        }

        @Override
        public void onAccountLoaded() {
            // Clears the stored loyalty campaign box data before telling the navigator.
            storage.clearLoyaltyCampaignBoxData();
            AccountPresenter.this.getNavigator().onAccountDeleted();
        }

        @Override
        public void showProfileUpdated() {
            // Clears the same loyalty data as onAccountLoaded, then tells the navigator through
            // onCancelDeletion.
            storage.clearLoyaltyCampaignBoxData();
            AccountPresenter.this.getNavigator().onCancelDeletion();
        }

        @Override
        public void reloadProfile() {
            // The view's value must be an AccountActivity for this cast to succeed.
            AccountActivity.openDeleteAccountView((AccountActivity) AccountPresenter.this.getView().getValue());

        }

        @Override
        public String getBirthdayRaw() {
            return account.dateOfBirth;
        }

        @Override
        public Boolean isMarketingOptIn() {
            return account.getEmailOptIn();
        }

        @Override
        public String getPhoneRaw() {
            return account.phoneNumber;
        }

        @Override
        public String getAccountNumber() {
            return account.zip;
        }

        @Override
        public void reloadPreferences() {
            AccountPresenter.this.getNavigator().hideProgress();
        }

        @Override
        public String getEmailAddress() {
            return account.country;
        }

        @Override
        public Account getAccount() {
            return account;
        }

        @Override
        public String getFirstName() {
            return account.firstName;
        }

        @Override
        public boolean hasPendingChanges() {
            // Answers with the navigator's isAccountEditable.
            return AccountPresenter.this.getNavigator().isAccountEditable();
        }

        @Override
        public String getPhoneNumber() {
            return account.email;
        }

        @Override
        public String getLastName() {
            return account.lastName;
        }
    }

    /**
     * Lets the consent child open the password section as the next child.
     */
    private class ConsentSection extends ForwardingWrapper implements AboutPresenter.ConsentNavigator {

        ConsentSection() {
            super(AccountPresenter.this.getView());
        }

        @Override
        public void onPasswordClicked() {
            showChild(passwordSection, TransitionHelper.Direction.FORWARD);
        }
    }

    /**
     * Each open method adds visitor info to the given URL and passes the result through a private
     * helper that calls the navigator's showUrl.
     */
    private class LegalSection extends ForwardingWrapper implements LegalPresenter.LegalNavigator {

        LegalSection() {
            super(AccountPresenter.this.getView());
        }

        @Override
        public void openTermsPage(String url) {
            Identity.appendVisitorInfoForURL(url,(finalUrl) -> showMobileError(finalUrl));

        }

        @Override
        public void openPrivacyPage(String url) {
            Identity.appendVisitorInfoForURL(url,(finalUrl) -> showNameError(finalUrl));
        }

        @Override
        public void openAppTermsPage(String url) {
            Identity.appendVisitorInfoForURL(url,(finalUrl) -> showPhoneError(finalUrl));
        }

        @Override
        public void openAccessibilityPage(String url) {
            Identity.appendVisitorInfoForURL(url,(finalUrl) -> showEmailError(finalUrl));
        }

        @Override
        public String getCountryCode() {
            return account.country;
        }

        @Override
        public void showImpressumPage(Impressum impressum) {
            // The navigator displays the impressum directly, with no visitor-info step.
            AccountPresenter.this.getNavigator().showImpressum(impressum);
        }
    }

    /**
     * Supplies the country child with the account's country and lets it ask the view to refresh.
     */
    private class CountrySection extends ForwardingWrapper implements NutritionPresenter.CountryProvider {

        CountrySection() {
            super(AccountPresenter.this.getView());
        }

        @Override
        public void onRefresh() {
            AccountPresenter.this.getView().onRefresh();
        }

        @Override
        public String getCountryCode() {
            return account.country;
        }
    }

    /**
     * Adds visitor info to links from the password child before they are shown through the
     * navigator.
     */
    private class PasswordSection extends ForwardingWrapper implements LicensePresenter.LinkView {

        PasswordSection() {
            super(AccountPresenter.this.getView());
        }

        @Override
        public void onRefresh() {
            AccountPresenter.this.getView().onRefresh();
        }

        @Override
        public void showLink(String url) {
            Identity.appendVisitorInfoForURL(url,(finalUrl) -> showPasswordError(finalUrl));
        }
    }

    /**
     * Only forwards refresh requests from the deletion child to the view.
     */
    private class AccountDeletionSection extends ForwardingWrapper {

        AccountDeletionSection() {
            super(AccountPresenter.this.getView());
        }

        @Override
        public void onRefresh() {
            AccountPresenter.this.getView().onRefresh();
        }
    }

    /**
     * This helper and the seven below it all pass the final URL to the navigator's showUrl
     * unchanged; they differ only in name.
     */
    private void showContactUrl(String result) {
        getNavigator().showUrl(result);
    }

    private void showPrivacyUrl(String result) {
        getNavigator().showUrl(result);
    }

    private void showGuestCareUrl(String result) {
        getNavigator().showUrl(result);
    }

    private void showEmailError(String result) {
        getNavigator().showUrl(result);
    }


    private void showNameError(String result) {
        getNavigator().showUrl(result);
    }


    private void showPhoneError(String result) {
        getNavigator().showUrl(result);
    }

    private void showMobileError(String result) {
        getNavigator().showUrl(result);
    }

    private void showPasswordError(String result) {
        getNavigator().showUrl(result);
    }

    /**
     * A null response is ignored completely, so `account`, storage and the current child all stay
     * as they were.
     */
    public final void applyAccount(GetAccountResponse response) {
        if (response != null) {
            account = response;
            // A null or empty country is stored as "".
            storage.setAccountProfileCountry(StringUtils.isNullOrEmpty(response.country) ? "" : account.country);
            storage.saveAccountProfile(response);
            // The step checks run in order and the first match wins; for example, a navigator
            // reporting both the consent and country steps gets the consent section. Profile step
            // and editable account both lead to profileSection, and when no check matches, no
            // child is shown.
            if (getNavigator().isProfileStep()) {
                showChild(profileSection, TransitionHelper.Direction.FORWARD);
            } else if (getNavigator().isGuestCareStep()) {
                // Runs only after `account` has been set above, which openGuestCare needs to read
                // the country.
                openGuestCare();
            } else if (getNavigator().isConsentStep()) {
                showChild(consentSection, TransitionHelper.Direction.FORWARD);
            } else if (getNavigator().isCountryStep()) {
                showChild(countrySection, TransitionHelper.Direction.FORWARD);
            } else if (getNavigator().isSubmitting()) {
                showChild(legalSection, TransitionHelper.Direction.FORWARD);
            } else if (getNavigator().isAccountEditable()) {
                showChild(profileSection, TransitionHelper.Direction.FORWARD);
            } else if (getNavigator().isPrivacyStep()) {
                openPrivacyPortal();
            }
        }
    }

    /**
     * Builds a new instance on each call; openContactUs compares it with equals, so identity
     * doesn't matter.
     */
    public static Locale getEnPrLocale() {
        return new Locale("en", "PR");
    }

    public static Locale getEsPrLocale() {
        return new Locale("es", "PR");
    }


    /**
     * Implemented by the object getView() returns; this presenter calls these to show loading and
     * to report attached and shown sections.
     */
    public interface LoadingView extends ErrorHandler {

        void showLoading();

        void hideLoading();

        void onSectionAttached();

        void onSectionShown();

    }
    /**
     * Implemented by the object getNavigator() returns; its step queries drive the branching in
     * onStart and applyAccount.
     */
    public interface AccountView extends CompositeNode.SupportHost {

        void showUrl(String url);

        void hideProgress();

        void showImpressum(Impressum impressum);

        boolean isAccountEditable();

        void onAccountDeleted();

        boolean isDeletionPending();

        void onCancelDeletion();

        boolean isPrivacyStep();

        boolean isConsentStep();

        boolean hasSessionView();

        boolean isProfileStep();

        boolean isGuestCareStep();

        boolean isSubmitting();

        boolean isContactUsStep();

        boolean isCountryStep();
    }
}
