/*
 * Application subclass that, at process start, builds the dependency graph, sets the stored
 * language, and starts the SDKs whose activation depends on country gating and user consent. It
 * then registers Adobe Mobile extensions, activity lifecycle callbacks, Apptentive, Facebook and
 * Branch. Static fields hold the component and global flags; the init methods write them, and the
 * rest of the app reads and changes them through the static getters and setters. Call order
 * matters: services must be assigned before any method that calls getServices(), and initCountry
 * must run before initQuantumMetric and initFeatureFlags, because both branch on countryEnabled.
 */
package com.gallavex.mobile.subwayapp03;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Assurance;
import com.adobe.marketing.mobile.Audience;
import com.adobe.marketing.mobile.CampaignClassic;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobileServices;
import com.adobe.marketing.mobile.Places;
import com.adobe.marketing.mobile.PlacesMonitor;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;
import com.apptentive.android.sdk.Apptentive;
import com.apptentive.android.sdk.ApptentiveConfiguration;
import com.facebook.FacebookSdk;
import com.launchdarkly.sdk.android.LDClient;
import com.launchdarkly.sdk.android.LDConfig;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.RetrofitSnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.SslPinningSocketFactory;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPreferencePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.RetrofitAccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.RetrofitPreferencesAccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatformGuest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.RetrofitAppConfigPlatformGuest;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.RetrofitAzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.config.RetrofitAppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.RetrofitDarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.EGiftPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.SubwayCydeRoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch.GuestLocatorPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch.RetrofitGuestLocatorSearchPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.GoogleLocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.RetrofitMBoxJsonPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.PromoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.RetrofitPromoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.RetrofitOrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.RetrofitPaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.RetrofitPublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.LocalStorage;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.payment.saferpay.GenerateGPayTokenPlatform;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.auth.AuthTokenSource;
import app.analytics.ConsentChecker;
import consent.LocationProvider;
import gpay.GenerateGPayTokenPlatformImpl;
import app.lifecycle.ActivityLifecycleTracker;
import app.analytics.ConsentNavigator;
import app.util.AppLifecycleHandler;
import app.util.ErrorMapper;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.StringUtils;
import io.branch.referral.Branch;

/**
 * Application instance which is handled by the Android runtime. Holds the dependency
 * graph of the app and global flags that are read by the rest of the app.
 */
public class SubwayApplication extends androidx.multidex.MultiDexApplication {

    /**
     * Null until onCreate assigns it, so getServices() returns null for any caller that runs
     * before Application.onCreate.
     */
    public static AppComponent services;
    /**
     * Nothing in onCreate writes this, so it stays false unless setAdobeEnabled is called
     * elsewhere.
     */
    public static boolean adobeEnabled;
    /**
     * Written only by initCountry. When true, Quantum Metric, Crashlytics, push, Facebook
     * auto-logging and apptentiveEnabled follow the user's consent; when false, all of them are
     * switched on.
     */
    public static boolean countryEnabled;
    public static boolean loyaltyEnabled;
    /**
     * Starts as an empty list; setCategoryDefinitions replaces the reference with the caller's
     * list, so callers share whatever list was last stored.
     */
    public static List<LocationMenuCategoryDefinition> categoryDefinitions = new ArrayList<LocationMenuCategoryDefinition>();
    /**
     * Starts true and stays true unless initQuantumMetric runs with country gating on and the
     * performance-consent check returns false.
     */
    public static boolean remoteFlagsEnabled = true;
    public static boolean quantumMetricStarted = false;
    public static boolean targetEnabled = false;
    public static boolean pushEnabled = false;
    public static boolean apptentiveEnabled = false;
    /**
     * Static and never persisted, so a dismissal lasts only as long as the process.
     */
    public static boolean tooltipDismissed = false;

    @Override
    public void onCreate() {
        super.onCreate();
        logging.Logger.log("App onCreate");

        // Must come first, because every init call below reaches the graph through getServices(),
        // which reads this field.
        services = createAppComponent();
        applyPreferredLanguage();
        // Sets countryEnabled before the consent-gated initQuantumMetric and initFeatureFlags read
        // it.
        initCountry();
        initQuantumMetric();
        initAdobeTarget();
        initLegacyComponents();
        initFeatureFlags();
        logging.Logger.setLevel(logging.Logger.Level.ERROR);
        getServices().getStorage().removeNonEncryptedData();
        // Read before SDK setup so it can be passed to configureWithAppID at the end of the try
        // block.
        String adobeId = getString(R.string.adobe_configure_id);

        // Setup the SDK
        MobileCore.setApplication(this);
        MobileCore.setLogLevel(LoggingMode.DEBUG);
        // The extensions are registered before MobileCore.start. If any registration throws
        // InvalidInitException, the rest of the registrations, start and configureWithAppID are
        // all skipped, and onCreate continues.
        try {
            Analytics.registerExtension();
            UserProfile.registerExtension();
            Target.registerExtension();
            Identity.registerExtension();
            CampaignClassic.registerExtension();
            Places.registerExtension();
            PlacesMonitor.registerExtension();
            MobileServices.registerExtension();
            Audience.registerExtension();
            Assurance.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();
            MobileCore.start(null);
            MobileCore.configureWithAppID(adobeId);
        } catch (InvalidInitException e) {
        }

        // The seven services are taken from the component at this point and handed to the handler,
        // which then receives callbacks for every activity.
        registerActivityLifecycleCallbacks(new AppLifecycleHandler(
                getServices().getAppConfigPlatform(),
                getServices().getSession(),
                getServices().getStorage(),
                getServices().getOrderPlatform(),
                getServices().getLocationPlatform(),
                getServices().getAccountPlatform(),
                getServices().getAnalyticsManager()));

        // A second lifecycle callback object, taken from the field directly; it is the same
        // component that getServices() returns.
        registerActivityLifecycleCallbacks(services.getMessagingPlatform());
       /**
        *Initialising the Apptentive API
        */
        String key = getApplicationContext().getString(R.string.apptentiveKey), sig = getApplicationContext().getString(R.string.apptentiveSignature);
        ApptentiveConfiguration configuration = new ApptentiveConfiguration(key, sig);
        Apptentive.register(this, configuration);
        // Passes the "LDU" processing option with the fixed country and state codes given, before
        // the auto-logging switch below is set.
        FacebookSdk.setDataProcessingOptions(new String[] {"LDU"}, 1, 0);

        // A fresh checker built on the same storage as the one in initQuantumMetric and
        // initFeatureFlags, so all three read the same consent data.
        ConsentChecker consentChecker = new ConsentChecker(getApplicationContext(), getServices().getStorage());
        // With gating on, targeting consent sets both Facebook auto-logging and apptentiveEnabled;
        // for example, consent false turns both off. Apptentive.register above has already run
        // either way, so the flag only affects code that reads isApptentiveEnabled.
        if(isCountryEnabled()){
            boolean consent = consentChecker.isTargetingAllowed();
            FacebookSdk.setAutoLogAppEventsEnabled(consent);
            setApptentiveEnabled(consent);
        }else {
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            setApptentiveEnabled(true);
        }

        // Branch's session (started by each launch of the splash) asks the link service that the setting names
        Branch.setAPIUrl(getString(R.string.branchApiUrl));
        // Called after setAPIUrl, so the instance it creates uses that URL.
        Branch.getAutoInstance(this);
        qj.c_2.F(this);
        gg.e_2.l(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The context passed to super is the one returned by
        // LocaleUtils.createDefaultLocaleContext, not the raw base, so the application is attached
        // to that locale-adjusted context.
        super.attachBaseContext(LocaleUtils.createDefaultLocaleContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale locale = null;
        // getLocales() exists only from API 24 (N); older versions fall back to the single locale
        // field. Both paths take the primary locale.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
             locale = getResources().getConfiguration().getLocales().get(0);
        } else{
             locale = getResources().getConfiguration().locale;
        }

        // Runs only for signed-out users and only when the locale equals en_US, en_CA or fr_CA
        // exactly. For example, en_GB, or en_US with a variant, does nothing.
        if(!getServices().getSession().isLoggedIn()&& (locale.equals(Locale.US) || locale.equals(Locale.CANADA) || locale.equals(Locale.CANADA_FRENCH))) {
            LocaleUtils.createLocalizedContext(getApplicationContext(), locale);
        }
    }

    public AppComponent createAppComponent() {
        return AppComponent.AppComponentFactory.create(this);
    }

    /**
     * Stores the first system locale as the preferred language while no user is logged in.
     */
    public final void applyPreferredLanguage() {
        // A logged-in session keeps its stored language, so only signed-out launches overwrite the
        // preference with the device locale.
        if(getServices().getSession().isLoggedIn()) {
            return;
        }
        // Resources.getSystem() gives the device configuration, not the locale context attached in
        // attachBaseContext, so the first system locale is used even when the app context was
        // changed.
        Locale defaultLocale = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        String lang = defaultLocale.getLanguage();
        String country = defaultLocale.getCountry();

        String selectedLocale = LocaleUtils.languageTagForLocale(defaultLocale);
        getServices().getStorage().setPreferedLanguage(selectedLocale);
    }

    /**
     * Enables or disables collection and push depending on the country flag and the user's consent.
     */

    public final void initFeatureFlags(){

        // Crashlytics collection and push always move together. Gating off turns both on; gating
        // on makes both follow performance consent, so countryEnabled true with no consent gives
        // collection off and pushEnabled false.
        ConsentChecker consentChecker=new ConsentChecker(getApplicationContext(),getServices().getStorage());
       if(isCountryEnabled()){
          if(consentChecker.isPerformanceAllowed()){
              com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
              setPushEnabled(true);
          }else
          {
              com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
              setPushEnabled(false);
          }
       }else{

           com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
           setPushEnabled(true);
       }
    }


    public final void initAdobeTarget(){
        ed.a_2.a();
        ed.b_2.e(100690);
        ed.b_2.a(true);
        ed.b_2.d(2);

        // The two callbacks forward to createTargetRequest and createTargetRequestWithParams, and
        // both of those return null.
        ed.b_2.b(this, id -> createTargetRequest(id), (id, params) -> createTargetRequestWithParams(id, params));
    }

    /**
     * Starts or stops Quantum Metric depending on the country flag and the user's consent.
     *
     */
    public final void initQuantumMetric() {
        ConsentChecker consentChecker = new ConsentChecker(getApplicationContext(), getServices().getStorage());
        // The builder is created on every call regardless of consent; only builder.start() in the
        // branches below begins recording.
        QuantumMetric.Builder builder = QuantumMetric.initialize("YOUR_QM_SUBSCRIPTION", "YOUR_QM_UID", this);
        if (isCountryEnabled()) {
            if (consentChecker.isPerformanceAllowed()) {
                builder.start();
                setQuantumMetricStarted(true);
                // This branch is only reached when performance consent is already true, so the
                // second check stores that same answer.
                setRemoteFlagsEnabled(consentChecker.isPerformanceAllowed());
            } else {
                // Stopping may throw if no session was ever started. The exception is swallowed,
                // but quantumMetricStarted and remoteFlagsEnabled are already set by then.
                try {
                    setQuantumMetricStarted(false);
                    setRemoteFlagsEnabled(consentChecker.isPerformanceAllowed());
                    QuantumMetric.stop();
                } catch (Exception e) {
                    // ignored
                }
            }
        } else {
            // Without country gating, recording starts and remote flags are enabled with no
            // consent check.
            builder.start();
            setQuantumMetricStarted(true);
            setRemoteFlagsEnabled(true);
        }
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on real devices this
        // pause does not run.
        MobileCore.lifecyclePause();
        super.onTerminate();
    }

    public static void initCountry(){
        // Static and independent of services, which is why onCreate can call it right after
        // building the component and before the consent checks.
        countryEnabled= LaunchDarklyFlags.isOneTrustEnabled();
    }


    public static AppComponent getServices() {
        return services;
    }

    public static List<LocationMenuCategoryDefinition> getCategoryDefinitions() {
        return categoryDefinitions;
    }

    public static boolean isTargetEnabled() {
        return targetEnabled;
    }

    public static boolean isApptentiveEnabled() {
        return apptentiveEnabled;
    }

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    public static boolean isLoyaltyEnabled(){return loyaltyEnabled;}

    public static boolean isCountryEnabled(){return countryEnabled;}

    public static boolean isAdobeEnabled() {
        return adobeEnabled;
    }

    public static boolean isRemoteFlagsEnabled(){
        return remoteFlagsEnabled;
    }

    public static boolean isQuantumMetricStarted(){
        return quantumMetricStarted;
    }

    /**
     * The checkout's storage notice stays hidden once its tooltip has been dismissed in this process.
     */
    public static boolean isNoticeHidden() {
        return tooltipDismissed;
    }

    /**
     * An update is required when the app-version content of the feature flags, which the splash
     * screen reads too, is on for this platform and carries the force-update message.
     */
    public static boolean isAppUpdateRequired() {
        AppVersionContentResponse content = LaunchDarklyFlags.getAppVersionContent();
        // The && order stops at a null content before any field is read. The platform check passes
        // when platform is null, empty or any case of "android" (for example "iOS" fails). An
        // empty title fails, and otherwise getMessageType(title) must equal
        // FORCE_UPDATE_MESSAGE_ID.
        return LaunchDarklyFlags.isAppTargetVersionEnabled() && content != null
                && (StringUtils.isNullOrEmpty(content.platform) || content.platform.equalsIgnoreCase("android"))
                && !StringUtils.isNullOrEmpty(content.title)
                && content.getMessageType(content.title) == AppVersionContentResponse.FORCE_UPDATE_MESSAGE_ID;
    }

    /**
     * Request callback for a single id.
     *
     * @param id the requested id
     * @return always null
     */
    public static uj.o_2 createTargetRequest(String id) {
        return null;
    }

    /**
     * Request callback for an id with attributes.
     *
     * @param id   the requested id
     * @param attr the attributes of the request
     * @return always null
     */
    public static uj.o_2 createTargetRequestWithParams(String id, dd.b_2.f_2 attr) {
        return null;
    }

    public static void setTargetEnabled(boolean enabled) {
        SubwayApplication.targetEnabled = enabled;
    }
    public static void setApptentiveEnabled(boolean enabled) {
        SubwayApplication.apptentiveEnabled = enabled;
    }

    public static void setPushEnabled(boolean enabled) {
        SubwayApplication.pushEnabled = enabled;
    }

    public static void setLoyaltyEnabled(boolean enabled) {
        SubwayApplication.loyaltyEnabled = enabled;
    }

    public static void setAdobeEnabled(boolean enabled) {
        SubwayApplication.adobeEnabled = enabled;
    }

    public static void setCategoryDefinitions(List<LocationMenuCategoryDefinition> categoryDefintions) {
        // Stores the given reference as is, so later changes to that list are visible through
        // getCategoryDefinitions.
        SubwayApplication.categoryDefinitions = categoryDefintions;
    }

    public static void setRemoteFlagsEnabled(boolean isRemoteEnalbed) {
        SubwayApplication.remoteFlagsEnabled = isRemoteEnalbed;
    }

    public static void setQuantumMetricStarted(boolean isQuantumMetricStarted){
        SubwayApplication.quantumMetricStarted = isQuantumMetricStarted;
    }

    public static void setTooltipDismissed(boolean dismissed) {
        SubwayApplication.tooltipDismissed = dismissed;
    }

    /**
     * Empty here. onCreate calls it after initAdobeTarget and before initFeatureFlags, so an
     * override in a subclass would run at exactly that point.
     */
    public void initLegacyComponents() {
    }

    /**
     * Provide an interface to manage the dependency injection for this instance of the app.
     */
    public interface AppComponent {
        /**
         * Each accessor is implemented by the generated DaggerAppComponent, backed by the matching
         * create method in AppComponentModule, whose parameters the graph supplies from the other
         * create methods.
         */
        Session getSession();

        Storage getStorage();
        LocationPlatform getLocationPlatform();
        AnalyticsManager getAnalyticsManager();
        AppConfigPlatform getAppConfigPlatform();
        AccountPlatform getAccountPlatform();
        AccountPreferencePlatform getAccountPreferencePlatform();
        OrderPlatform getOrderPlatform();
        PublicIpPlatform getPublicIpPlatform();
        PromoPlatform getPromoPlatform();
        PaymentPlatform getPaymentPlatform();
        ConsentNavigator getConfigSource();
        GenerateGPayTokenPlatform getGPayTokenPlatform();
        GuestLocatorPlatform getGuestLocatorPlatform();
        AppConfigPlatformGuest getAppConfigPlatformGuest();
        DarPlatform getDarPlatform();
        AdobeAnalyticsPlatform getAdobeAnalyticsPlatform();
        MBoxABTestPlatform getMBoxABTestPlatform();
        LDClient getLaunchDarklyClient();
        PushPlatform getPushPlatform();
        SnaplogicPlatform getSnaplogicPlatform();
        EGiftPlatform getEGiftPlatform();
        ErrorMapper getUserPlatform();
        AzurePlatform getAzurePlatform();
        LocationProvider getConfigStore();
        AuthTokenSource getLocalizationPlatform();
        ActivityLifecycleTracker getMessagingPlatform();

        class AppComponentModule {

            /**
             * Used by the create methods as the Context or application handed to each platform.
             */
            public final SubwayApplication application;

            public AppComponentModule(SubwayApplication application) {
                this.application = application;
            }

            public SslPinningSocketFactory createSslPinningSocketFactory() {
                // Stays null if the constructor throws any of the four caught exceptions; the
                // catch blocks do nothing else.
                SslPinningSocketFactory sslPinningSocketFactory = null;
                try {
                    sslPinningSocketFactory = new SslPinningSocketFactory(application);
                } catch (NoSuchAlgorithmException e) {

                } catch (KeyManagementException e) {

                } catch (KeyStoreException e) {

                } catch (UnrecoverableKeyException e) {

                }
                return sslPinningSocketFactory;
            }

            public EGiftPlatform createEGiftPlatform(Session session, Storage storage) {
                return new SubwayCydeRoPlatform(application, session ,storage);
            }

            public LocationProvider createConfigStore(Storage storage) {
                return new LocationProvider();
            }

            public AuthTokenSource createLocalizationPlatform(Session session) {
                return new AuthTokenSource();
            }

            public ActivityLifecycleTracker createMessagingPlatform() {
                return new ActivityLifecycleTracker();
            }

            public Session createSession(Storage storage) {
                // Built on Storage, so the graph resolves createStorage before any Session, and
                // every platform that takes a Session depends on both.
                return new Session(storage);
            }

            public Storage createStorage() {
                return new LocalStorage(application);
            }

            public AppConfigPlatform createAppConfigPlatform(Session session, Storage storage) {
                return new RetrofitAppConfigPlatform(application, session, storage);
            }

            public LocationPlatform createLocationPlatform() {
                return new GoogleLocationPlatform(application);
            }

            public AnalyticsManager createAnalyticsManager(Storage storage) {
                // The application is passed twice: once as itself and once as its application
                // context.
                return new AnalyticsManager(application, storage,application.getApplicationContext());
            }

            public AccountPlatform createAccountPlatform(Session session) {
                return new RetrofitAccountPlatform(application, session);
            }

            public AccountPreferencePlatform createAccountPreferencePlatform(Session session) {
                return new RetrofitPreferencesAccountPlatform(application, session);
            }

            public ErrorMapper createUserPlatform() {
                return new ErrorMapper(application);
            }

            public SnaplogicPlatform createSnaplogicPlatform(Session session, Storage storage) {
                return new RetrofitSnaplogicPlatform(application, session, storage);
            }

            /**
             * Order and payment are the only two platforms in this module that receive the
             * SslPinningSocketFactory, so a null from createSslPinningSocketFactory reaches these
             * two alone.
             */
            public OrderPlatform createOrderPlatform(Session session, Storage storage, SslPinningSocketFactory sslPinningSocketFactory) {
                return new RetrofitOrderPlatform(application, session, storage, sslPinningSocketFactory);
            }

            public PublicIpPlatform createPublicIpPlatform(Session session) {
                return new RetrofitPublicIpPlatform(application, session);
            }

            public PromoPlatform createPromoPlatform(Session session, Storage storage) {
                return new RetrofitPromoPlatform(application, session, storage);
            }

            public PaymentPlatform createPaymentPlatform(Session session, Storage storage, SslPinningSocketFactory sslPinningSocketFactory) {
                return new RetrofitPaymentPlatform(application, session, storage, sslPinningSocketFactory);
            }

            public GenerateGPayTokenPlatform createGPayTokenPlatform(Session session) {
                return new GenerateGPayTokenPlatformImpl(application, session);
            }

            public GuestLocatorPlatform createGuestLocatorPlatform(Session session) {
                return new RetrofitGuestLocatorSearchPlatform(application, session);
            }

            public AppConfigPlatformGuest createAppConfigPlatformGuest(Session session, Storage storage) {
                return new RetrofitAppConfigPlatformGuest(application, session, storage);
            }

            public DarPlatform createDarPlatform() {
                return new RetrofitDarPlatform(application);
            }

            public AdobeAnalyticsPlatform createAdobeAnalyticsPlatform(Storage storage) {
                return new AdobeAnalyticsPlatform(application, storage);
            }

            public MBoxABTestPlatform createMBoxABTestPlatform(Session session, Storage storage) {
                return new RetrofitMBoxJsonPlatform(application, session, storage);
            }

            public PushPlatform createPushPlatform(Storage storage) {
                return new PushPlatform(application, storage);
            }

            public AzurePlatform createAzurePlatform(Session session, Storage storage) {
                return new RetrofitAzurePlatform(application, session,storage);
            }

            public LDClient createLaunchDarklyClient(Storage storage, LDConfig config) {
                LaunchDarklyFlags.setAppContext(application.getApplicationContext());
                // The application context is handed to LaunchDarklyFlags first because
                // buildLaunchDarklyContext on the next argument is evaluated afterwards. The
                // trailing 5 is the client's startup wait in seconds.
                return LDClient.init(application, config, LaunchDarklyFlags.buildLaunchDarklyContext(), 5 );
            }

            public LDConfig createLaunchDarklyConfig() {
                // AutoEnvAttributes.Enabled lets the LaunchDarkly SDK add device and app
                // attributes to the evaluation context, and the mobile key comes from a string
                // resource.
                return new LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
                        .mobileKey(application.getString(R.string.launchDarkly_mobile_key))
                        .build();
            }

            public ConsentNavigator createDarConfig(Storage storage) {
                return new ConsentNavigator();
            }


        }

        class AppComponentFactory {

            public static AppComponent create(SubwayApplication application) {

                // A new module is built on each call, so each create returns a separate component;
                // onCreate calls it once through createAppComponent.
                return DaggerAppComponent.builder().setDependencies(new AppComponentModule(application)).build();
            }
        }
    }
}
