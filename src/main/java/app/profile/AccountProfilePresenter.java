/*
 * Drives the account profile screen: it reads the member's current values from an account view,
 * normalizes and submits edits to the account platform, and sends the outcome to a separate form
 * view that owns dialogs, prompts and navigation. saveProfile reformats phone, postal code and
 * birthday, pushes person data through ApptentiveHelper, and works out whether language, country
 * or a Puerto Rico switch is involved before handing off to updateAccount. updateAccount runs an
 * UpdateProfileInteraction and picks a follow-up screen from those flags and from whether the
 * stored biometric requirement still matches the form. Shared Storage carries the preferred
 * language, profile country, biometric requirement, loyalty box data and cart state, and a country
 * change resets part of it. Analytics tracking, push-notification preference updates and the
 * password-reset flow hang off the same presenter.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPreferencePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.UpdatePreferenceInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.UpdateProfileInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.PrivacyPreferences;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.PushNotification;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateAccountBody;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdatePreferenceBody;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.SignOutPopUpForPR;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.mvp.ErrorView;
import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.ValidationUtils;

import app.analytics.ApptentiveHelper;

import auth.MsalAuthHelper;

import app.mvp.BasePresenter;

import static com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder.EventType.EVENT_ACTION;
import static com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder.EventType.EVENT_STATE;

/**
 * Calls through getView() reach ProfileFormView methods (prompts, dialogs, biometric switches,
 * navigation), while calls through getNavigator() reach AccountProfileView methods (the loaded
 * Account, raw field values and reload hooks), so each helper below picks the view that declares
 * the method it needs.
 */
public class AccountProfilePresenter extends BasePresenter<AccountProfilePresenter.ProfileFormView, AccountProfilePresenter.AccountProfileView> {
    //The phone number, email address and account number are fetched from the AccountView.
    public final SimpleDateFormat usDateFormat = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Birthdays come from the account as yyyy-MM-dd and are shown and entered as MM/dd/yyyy;
     * getFormattedBirthday converts with both formats and saveProfile parses with usDateFormat, so
     * the form and the request stay in step only while these patterns match.
     */
    public final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public final AzurePlatform azurePlatform;

    public final AccountPlatform accountPlatform;
    public final AccountPreferencePlatform accountPreferencePlatform;
    public final Storage storage;
    public final Session session;
    public final AnalyticsManager analyticsManager;
    public final OrderPlatform orderPlatform;

    public AccountProfilePresenter(
            ProfileFormView formView, AzurePlatform azurePlatform,
            AccountPlatform accountPlatform,
            AccountPreferencePlatform accountPreferencePlatform,
            Storage storage,
            Session session,
            AnalyticsManager analyticsManager,
            OrderPlatform orderPlatform) {
        super(formView);
        this.azurePlatform = azurePlatform;
        this.accountPlatform = accountPlatform;
        this.accountPreferencePlatform = accountPreferencePlatform;
        this.storage = storage;
        this.session = session;
        this.analyticsManager = analyticsManager;
        this.orderPlatform = orderPlatform;
    }

    public interface ProfileFormView extends ErrorView {
        void showNotificationsPrompt();
        void showErrorDialog();
        void dismissDialog();
        void showMarketingPrompt();
        void showTermsPrompt();
        void showCountryPicker();
        void navigateToAccount();
        void navigateToHome();
        void showRatingPrompt();

        String getCountryCode();

        void showMessage(int titleId, boolean shouldFinishView);

        int getBiometricStatus();

        void showLoading();

        void showEditForm();

        void showBiometricSetup();

        boolean isPromoEnabled();

        boolean isEmailOptInEnabled();

        boolean isPushNotificationEnabled();

        boolean isBiometricEnabled();

        boolean isBiometricSupported();

        void showEnablePrompt();

        void showDisablePrompt();

        void showBiometricEnabled(boolean biometricEnabled);
    }

    public interface AccountProfileView extends BasePresenter.BaseView {
        void onProfileSaved(UpdateAccountBody lastAccountUpdate);

        //Account data
        Account getAccount();
        String getAccountNumber();
        String getFirstName();
        String getLastName();
        String getEmailAddress();
        String getPhoneNumber();
        String getPhoneRaw();
        boolean hasPendingChanges();
        void showProfileUpdated();

        String getBirthdayRaw();
        Boolean isMarketingOptIn();

        void onAccountLoaded();
        void reloadProfile();
        void reloadPreferences();
    }

    /**
     * Determines if the contents of a text field have changed.
     * Returns true if either input is null or empty.
     */
    public boolean isValueChanged(String initial, String updated) {
        // An empty side counts as a change, so an account whose country is null or empty always
        // takes the country-change path in updateAccount, for example initial null and updated
        // "US" gives true.
        if (TextUtils.isEmpty(initial) || TextUtils.isEmpty(updated)) {
            return true;
        }

        return !initial.equals(updated);
    }

    public Storage getStorage() {
        return storage;
    }

    public String getAccountNumber() {
        return getNavigator().getAccountNumber();
    }

    public String getPhoneNumber() {
        return getNavigator().getPhoneNumber();
    }

    public void refreshAccount() {
        getNavigator().onAccountLoaded();
    }

    public boolean isLanguageChanged(String initial, String updated) {
        //Returns false if either input is null or empty.
        if(TextUtils.isEmpty(initial) || TextUtils.isEmpty(updated)) {
            // Unlike isValueChanged, an empty side means no change, so a first-time language with
            // nothing stored yet does not trigger the language-changed follow-up in updateAccount.
            return false;
        }

        return !initial.equals(updated);
    }

    private static final String LOCALE_ENGLISH_US = "en-US";

    public String getLocaleForCountry(String countryCode) {
        // countryCode must not be null, since a switch on a null String throws
        // NullPointerException. "CA", "DE", "FI" and "PR" all resolve to the default locale code;
        // every other code, including lowercase "ca", falls through to "en-US".
        switch (countryCode) {
            case "CA":
                return LocaleUtils.getDefaultLocaleCode();
            case "DE":
                return LocaleUtils.getDefaultLocaleCode();
            case "FI":
                return LocaleUtils.getDefaultLocaleCode();
            case "PR":
                return LocaleUtils.getDefaultLocaleCode();
            default:
                return LOCALE_ENGLISH_US;
        }
    }

    public boolean isBiometricEnabled() {
        return getView().isBiometricEnabled();
    }

    public String getLanguagePreference() {
        // The navigator's Account must already be loaded: a null account throws here, while a null
        // or empty preferences list falls through to the locale fallback.
        Account account = getNavigator().getAccount();
        List<Preferences> list = account.preferences;
        if (list != null && !list.isEmpty()) {
            for (Preferences preference : account.preferences) {
                // The first entry whose type equals "language" ignoring case and whose value is
                // non-empty wins; later duplicates are ignored, and null entries or fields are
                // skipped rather than failing.
                if (preference != null && preference.prefType != null && preference.prefType.equalsIgnoreCase("language") &&
                        (preference.prefValue != null && !preference.prefValue.isEmpty())) {
                    return preference.prefValue;
                }
            }
        }

        // Without a usable language preference, the locale resolved from the session and storage
        // is returned as its string form.
        return LocaleUtils.resolveLocale(session, storage).toString();
    }

    public void trackAccountDeleteAttempt(String event) {
        // The event name is lowercased for both the tracking label and the CTA name, and the extra
        // data point marks this as an attempt to delete the account.
        final AnalyticsDataModelBuilder mAnalyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(EVENT_ACTION)
                .setTrackingLabel(event.toLowerCase())
                .addPageName("account:customer profile")
                .setActionCTAName(event.toLowerCase())
                .setActionCTAPageName("account")
                .addAnalyticsDataPoint("fwhtrk.page.event.attemptAccountToDelete", "1")
                .addSection("account");

        analyticsManager.track(mAnalyticsDataModelBuilder, 1);
    }

    public void trackBiometricModalAction(String event) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(EVENT_ACTION)
                .addPageName("account:customer profile:biometric enablement modal")
                .addSection("account")
                .setActionCTAName(event.toLowerCase())
                .setActionCTAPageName("account")
                .setTrackingLabel(event.toLowerCase()), 1
        );
    }

    public void trackBiometricModalView() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(EVENT_STATE)
                .addSection("account")
                .addPageName("account:customer profile:biometric enablement modal")
                .setTrackingLabel("account:customer profile:biometric enablement modal"), 1
        );
    }

    public void trackProfileSave(String event, int updateType) {
        // updateType 1 reports the save against the preferences page; any other value, including
        // 0, reports it against the profile page.
        String pageName = updateType == 1 ? "account:customer preferences": "account:customer profile";

        AnalyticsDataModelBuilder mAnalyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(EVENT_ACTION)
                .setTrackingLabel(event.toLowerCase())
                .addPageName(pageName)
                .setActionCTAName(event.toLowerCase())
                .setActionCTAPageName("account")
                .addSection("account");

        // Biometric data points are sent only on devices the form reports as supporting
        // biometrics, and then exactly one of enable or disable is added from the current switch
        // state.
        if (isBiometricSupported()) {
            if (isBiometricEnabled()) {
                mAnalyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.enableBiometric", "1");
            } else {
                mAnalyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.disableBiometric", "1");
            }
        }

        // Push and email opt-in points are added only when the save came from the preferences
        // page, so a profile-page save with those switches on sends neither.
        if (getView().isPushNotificationEnabled() &&
                pageName.equalsIgnoreCase("account:customer preferences")) {
            mAnalyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.pushNotification", Integer.valueOf(1));
        }

        if (getView().isEmailOptInEnabled() &&
                pageName.equalsIgnoreCase("account:customer preferences")) {
            mAnalyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.emailOptIn", Integer.valueOf(1));
        }

        analyticsManager.track(mAnalyticsDataModelBuilder, 1);
    }

    public boolean isPuertoRicoInvolved(String initial, String updated) {
        if (TextUtils.isEmpty(initial) || TextUtils.isEmpty(updated)) {
            return false;
        }

        // True when either side is exactly "PR", for example "US" to "PR" or "PR" to "CA"; with
        // either side empty the method returns false even if the other is "PR".
        return initial.equals("PR") || updated.equals("PR");
    }

    public boolean isPromoAvailable() {
        return getView().isPromoEnabled();
    }

    public boolean isBiometricSupported() {
        return getView().isBiometricSupported();
    }

    public boolean isValidPostalCode(String postalCode, boolean isCanadaSelected) {
        if (isCanadaSelected) {
            // Accepts a letter-digit-letter, optional single space, digit-letter-digit code in
            // either case, for example "K1A 0B1" or "k1a0b1"; a null postalCode throws.
            String canadaZipRegex = "^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$";
            return postalCode.matches(canadaZipRegex);
        } else {
            // Only exactly five digits pass, so "12345" is valid while "12345-6789" and "1234" are
            // not.
            String usZipRegex = "^\\d{5}$";
            return postalCode.matches(usZipRegex);
        }
    }

    public boolean isValidPostalCodeForCountry(String postalCode) {
        return ValidationUtils.isValidPhoneNumber(postalCode, getView().getCountryCode());
    }

    public final void applySaveResult(boolean isBiometricPromptCompleted, boolean showRedirect) {
        // Recording the form's biometric status here makes storage match the view again, which is
        // what the status comparisons in updateAccount test on the next save.
        storage.setBiometricRequired(getView().getBiometricStatus());
        // With showRedirect the loyalty box data is always cleared and the success message asks
        // the view to finish; otherwise the dialog is dismissed and the data is cleared only when
        // the biometric prompt was not completed.
        if (showRedirect) {
            storage.clearLoyaltyCampaignBoxData();
            getView().showMessage(R.string.success_message_for_country_saved, true);
        } else {
            getView().dismissDialog();
            if (!isBiometricPromptCompleted) {
                storage.clearLoyaltyCampaignBoxData();
            }

            getView().showBiometricEnabled(isBiometricPromptCompleted);
        }
    }

    public void saveProfile(String firstName, String lastName, String phoneNumber,
                              String zipCode, String countryCode, String language,
                              String birthday, boolean isMarketingOptIn, int updateType) {
        AccountProfileView accountView = getNavigator();
        // The account view's activity is cast to Context for the ApptentiveHelper calls and must
        // therefore be a Context.
        Context context = (Context) accountView.getActivity();

        String name = firstName + " " + lastName;
        // This language is resolved from the session and storage, not taken from the language
        // argument, so the person data sent below reflects the locale in effect before this save.
        String languageForMoEngage = LocaleUtils.resolveLocale(session, storage).toString();

        ApptentiveHelper.addStringPersonData("birthday",birthday,context, storage);
        ApptentiveHelper.addStringPersonData("name", name, context, storage);
        ApptentiveHelper.addStringPersonData("zip_code", zipCode, context, storage);
        ApptentiveHelper.addStringPersonData("phone_number", phoneNumber, context, storage);
        ApptentiveHelper.addStringPersonData("language", languageForMoEngage, context, storage);
        ApptentiveHelper.addBooleanPersonData("rewards_member", true, context, storage);
        ApptentiveHelper.addBooleanPersonData("notifications_enabled", isMarketingOptIn, context, storage);
        ApptentiveHelper.setPersonEmail(getPhoneNumber(), context, storage);

        Account account = accountView.getAccount();
        // The stored language is read before updateAccount overwrites it through
        // setPreferredLanguage, so the comparison is old value against the newly chosen one.
        boolean isLanguageChanged = isLanguageChanged(storage.getPreferedLanguage(), language); // To get updated account prefered language.
        boolean isCountryChanged = isValueChanged(account.country, countryCode);
        boolean isCountryPRChanged = isPuertoRicoInvolved(account.country, countryCode);

        String phoneTrimmed = phoneNumber.trim();

        // A non-empty number without "+1" gets that prefix and its dashes stripped, for example
        // "555-123-4567" becomes "+1 5551234567"; an empty number stays empty.
        if(!phoneTrimmed.isEmpty() && !phoneTrimmed.startsWith("+1")){
            phoneTrimmed = "+1 " + phoneTrimmed;
        }

        phoneTrimmed = phoneTrimmed.replaceAll("-", "");
        // Spaces are removed, so "K1A 0B1" is sent as "K1A0B1".
        String zipcodeTrimmed = zipCode.replaceAll(" ", "");
        Date DOB = null;
        // A birthday that fails to parse in MM/dd/yyyy leaves DOB null, and a non-empty value then
        // still goes through the constructor that takes a date.
        if(birthday != null) {
            try {
                DOB = usDateFormat.parse(birthday);
            } catch (Exception e) {
            }
        }

        // An empty or null birthday uses the body constructor without a date of birth; any
        // non-empty birthday uses the one with DOB.
        if(TextUtils.isEmpty(birthday)){
            updateAccount(new UpdateAccountBody(account, firstName, lastName, phoneTrimmed, zipcodeTrimmed, countryCode, language, isMarketingOptIn), isLanguageChanged, isCountryChanged, isCountryPRChanged, updateType);
        } else {
            updateAccount(new UpdateAccountBody(account, firstName, lastName, phoneTrimmed, zipcodeTrimmed, countryCode, language, DOB, isMarketingOptIn), isLanguageChanged, isCountryChanged, isCountryPRChanged, updateType);
        }
    }

    public SignOutPopUpForPR getSignOutPopUp(){
        SignOutPopUpForPR signOutPopUpForPR = storage.getSignOutPopUpForPR();
        return signOutPopUpForPR == null ? null: signOutPopUpForPR;
    }

    /*
     * Update the account.
     * */
    public final void updateAccount(UpdateAccountBody account, boolean isLanguageChanged, boolean isCountryChanged, boolean isCountryPRChanged, int updateType) {
        // The success, platform-error and session-expired callbacks below run only after start()
        // is called on this interaction.
        new UpdateProfileInteraction(
                this, accountPlatform, azurePlatform, account){
            @Override
            public void onNext(Boolean isSuccess) {
                // On success the saved body is handed to the navigator and the save is tracked
                // before any storage changes or navigation.
                if (isSuccess) {
                    getNavigator().onProfileSaved(account);
                    trackProfileSave("save changes", updateType);

                    // The chosen language is stored on every successful save, whether or not
                    // isLanguageChanged was true.
                    setPreferredLanguage(account.getLanguage());
                    if (isCountryChanged) {
                        // The feature-flag context is refreshed before applyCountry resets
                        // storage, and a switch to or from Puerto Rico skips the success message
                        // and goes back to the account screen.
                        LaunchDarklyFlags.updateContext();
                        applyCountry(account.country);
                        if (isCountryPRChanged) {
                            getView().dismissDialog();
                            getView().navigateToAccount();
                        } else {
                            // Equal values mean the biometric choice was not changed on the form,
                            // so only the message is shown; otherwise applySaveResult(false, true)
                            // stores the new status, clears loyalty box data and shows the message
                            // with finish set.
                            if (storage.isBiometricRequired() == getView().getBiometricStatus()) {
                                getView().showMessage(R.string.success_message_for_country_saved, false);
                            } else {
                                applySaveResult(false, true);
                            }

                        }

                    } else {
                        // A language change also refreshes the flag context and closes the dialog;
                        // a changed biometric status then goes through applySaveResult(false,
                        // false), which clears loyalty box data and reports biometrics as not
                        // completed.
                        if (isLanguageChanged) {
                            LaunchDarklyFlags.updateContext();
                            getView().dismissDialog();
                            if (storage.isBiometricRequired() == getView().getBiometricStatus()) {
                                getNavigator().showProfileUpdated();
                            } else {
                                applySaveResult(false, false);
                            }
                        } else {
                            // With nothing else changed, an unchanged biometric status leads to
                            // the rating prompt, and a changed one to applySaveResult(true,
                            // false), which keeps loyalty box data and reports biometrics as
                            // completed.
                            if (storage.isBiometricRequired() == getView().getBiometricStatus()) {
                                getView().showRatingPrompt();
                            } else {
                                applySaveResult(true, false);
                            }
                        }
                    }
                } else {
                    // A false result shows an error with no title or message, leaving the view to
                    // supply its defaults.
                    getView().showError(null, null);
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // A null error response shows nothing and tracks nothing, so the view stays as it
                // was.
                if (errorResponse != null) {
                    getView().showError(errorResponse.title, errorResponse.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "account", "account", errorResponse);
                }
            }

            @Override
            public void onSessionExpiredError() {
                AccountProfileView accountView = getNavigator();
                Context context = (Context) accountView.getActivity();
                // An expired session is reported as a generic unexpected error using the account
                // view's activity strings; no sign-out happens here.
                getView().showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    public final void setPreferredLanguage(String PreferedLanguage) {
        storage.setPreferedLanguage(PreferedLanguage);
    }

    public final void applyCountry(String countryCode) {
        // Changing country drops the selected store and the cart, resets the item count to 0 and
        // flags the update so other screens can react to it.
        storage.setAccountProfileCountry(countryCode);
        storage.clearStore();
        storage.clearCartSession();
        storage.setCartItemsQuantity(0);
        storage.setIsCountryUpdated(true);
    }

    public void refreshProfile() {
        getNavigator().reloadProfile();
    }

    /*
     * Update user's preferences.
     * */
    public void updatePushNotification(boolean isOptOut, String notificationSubUrl, String resubscribeEmail) {
        // The opt-out flag and source code are wrapped as PrivacyPreferences inside the request
        // body, and the current guest id from getGuestId is sent alongside.
        PushNotification pushNotification = new PushNotification();
        pushNotification.setOptOut(isOptOut);
        pushNotification.setSourceCode(notificationSubUrl);

        PrivacyPreferences privacyPreferences = new PrivacyPreferences();
        privacyPreferences.setPushNotification(pushNotification);

        UpdatePreferenceBody body = new UpdatePreferenceBody();
        body.setPrivacyPreferences(privacyPreferences);

        new UpdatePreferenceInteraction(
                this,
                accountPreferencePlatform,
                azurePlatform,
                body,
                getGuestId()) {
            @Override
            public void onNext(Boolean isSuccess) {
                // The dialog is dismissed first in every callback so the loading state ends
                // whatever the outcome; only a true result moves on to the home screen.
                getView().dismissDialog();
                if (isSuccess) {
                    getView().navigateToHome();
                } else {
                    getView().showError(null, null);
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                getView().dismissDialog();
                if (errorResponse != null) {
                    getView().showError(errorResponse.title, errorResponse.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "account", "account", errorResponse);
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().dismissDialog();
                AccountProfileView accountView = getNavigator();
                Context context = (Context) accountView.getActivity();
                getView().showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    public String formatPhoneNumber(String number) {
        String phone = number;

        // A number containing "+" and longer than 3 characters has its first two characters
        // dropped and is trimmed, so "+1 5551234567" becomes "5551234567"; null passes straight
        // through.
        if(phone != null && phone.contains("+")) {
            int phoneLength = phone.length();
            if(phoneLength > 3) {
                phone = phone.substring(2, phone.length()).trim();
            }
        }

        if(phone != null) {
            int phoneLength = phone.length();

            // For 10 or more characters, dashes are removed and re-added after the third and sixth
            // digits, so "5551234567" and "555-123-4567" both become "555-123-4567".
            if(phoneLength >= 10) {
                phone = phone.replace("-", "");
                phone = new StringBuilder(phone).insert(3, '-').insert(7, '-').toString();

            }
        }

        return phone;
    }

    /**
     * Converts the raw yyyy-MM-dd birthday to MM/dd/yyyy, for example "1990-07-04" to
     * "07/04/1990"; a missing or unparsable value yields null.
     */
    public String getFormattedBirthday(){
        String formattedDate = null;
        try {
            if(getNavigator().getBirthdayRaw()!=null) {
                Date date = isoDateFormat.parse(getNavigator().getBirthdayRaw());
                formattedDate = usDateFormat.format(date);
            }
        } catch (ParseException e) {
        }

        return formattedDate;
    }

    /**
     * Opens the sign-in service's reset-password page; once the password is changed the member is
     * signed out and the landing page asks for a sign-in with the new password.
     */
    public void resetPassword() {
        Activity activity = (Activity) getNavigator().getActivity();
        // Members with a loyalty claim get the loyalty reset-password policy string; everyone else
        // gets the standard one.
        int policyId = storage.getLoyaltyClaim() ? R.string.azureResetPasswordPolicyLoyaltyClaim : R.string.azureResetPasswordPolicy;
        MsalAuthHelper.startResetPassword(activity, storage, activity.getString(policyId), new AuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                // After a successful reset the local session is cleared and the member signed out
                // before the landing screen is opened with a sign-in prompt and a cleared task.
                session.clearSession();
                MsalAuthHelper.signOut(activity);
                LandingActivity.startClearTaskWithPromptLogin(activity, true);
            }

            @Override
            public void onError(MsalException exception) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void onProfileUpdated() {
        getNavigator().showProfileUpdated();
    }

    public void refreshPreferences() {
        getNavigator().reloadPreferences();
    }

    public final String getGuestId() {
        // An empty string is returned whenever there is no session or no profile, so callers
        // always receive a non-null id.
        if(storage.getSession() != null && storage.getSession().getProfile() != null )
        return storage.getSession().getProfile().guestId;
        else{
            return "";
        }
    }

    public void onAccountReload() {
        getNavigator().onAccountLoaded();
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public String getEmailAddress() {
        return getNavigator().getEmailAddress();
    }

    public String getProfileFirstName(){
        return getNavigator().getFirstName();
    }

    public String getProfileLastName(){
        return getNavigator().getLastName();
    }

    public String getFormattedPhone(){
        return formatPhoneNumber(getNavigator().getPhoneRaw());
    }

    public Boolean getMarketingOptIn(){
        return getNavigator().isMarketingOptIn();
    }

    @Override
    public void onStart() {
        // The loading state and edit form are shown on every start, and the biometric setup only
        // when the account view reports unsaved changes.
        super.onStart();
        getView().showLoading();
        getView().showEditForm();

        if (getNavigator().hasPendingChanges()) {
            getView().showBiometricSetup();
        }
    }

    /**
     * Each prompt method returns this so several prompts can be chained in one call.
     */
    public AccountProfilePresenter showNotificationsPrompt() {
        getView().showNotificationsPrompt();
        return this;
    }

    public AccountProfilePresenter showMarketingPrompt() {
        getView().showMarketingPrompt();
        return this;
    }

    public AccountProfilePresenter showTermsPrompt() {
        getView().showTermsPrompt();
        return this;
    }

    public AccountProfilePresenter showCountryPrompt() {
        getView().showCountryPicker();
        return this;
    }

    public AccountProfilePresenter showLoyaltyPrompt() {
        getView().showErrorDialog();
        return this;
    }

    public AccountProfilePresenter showPhonePrompt() {
        getView().showEnablePrompt();
        return this;
    }

    public AccountProfilePresenter showEmailPrompt() {
        getView().showDisablePrompt();
        return this;
    }

    public boolean isNonBlank(String text) {
        // Null, empty and whitespace-only text, such as "   ", all count as blank.
        return !TextUtils.isEmpty(text) && !text.trim().isEmpty();
    }

    public void clearRecentDeliverySearch() {
        // Saving null stores an empty entry in place of the last delivery search response.
        storage.saveRecentDeliverySearchResponse(null);
    }
}
