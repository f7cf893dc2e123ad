/*
 * Creates the SDK's services, models, dialogs and executors, one method per type, for the factory
 * classes in this package to call. The constructor keeps the application context and the
 * configuration, and a time-seeded Random is created to vary temp file names. Methods without a
 * Context parameter use the stored application context, while methods that take a Context use the
 * one they are given. Most methods build a new object per call. The executor methods instead
 * return shared DEFAULT constants, provideConfiguration returns the stored configuration, and a
 * few methods choose or read their result from their inputs.
 */
package com.norvavo.android.inject;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcManager;
import android.os.Handler;
import android.view.WindowManager;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.LaunchCount;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.conditions.network.WifiNetworkingCondition;
import com.norvavo.android.conditions.nfc.NfcAdapterInterface;
import com.norvavo.android.conditions.nfc.NfcAdapterWrapper;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.db.Dao;
import com.norvavo.android.db.DbInterface;
import com.norvavo.android.dialog.BetaPasswordLoginDialog;
import com.norvavo.android.dialog.DisableAppDialog;
import com.norvavo.android.dialog.LoginDialogWrapper;
import com.norvavo.android.dialog.PasswordLoginDialog;
import com.norvavo.android.dialog.TestCycleDialog;
import com.norvavo.android.dialog.report.ReportDialog;
import com.norvavo.android.dialog.report.ReportDialogWrapper;
import com.norvavo.android.dialog.tutorial.TutorialDialog;
import com.norvavo.android.executors.DatabaseExecutor;
import com.norvavo.android.executors.ImageExecutor;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.executors.UiExecutorImpl;
import com.norvavo.android.hardware.AttachmentTypeProvider;
import com.norvavo.android.hardware.HardwareProxy;
import com.norvavo.android.log.Logger;
import com.norvavo.android.log.LoggerInterface;
import com.norvavo.android.logic.Client;
import com.norvavo.android.logic.ConditionWatcher;
import com.norvavo.android.logic.IdentifyHandler;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.notification.Notifier;
import com.norvavo.android.notification.UploadNotification;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.CoreApiAdapter;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.protocol.model.Version;
import com.norvavo.android.protocol.packet.PacketUploader;
import com.norvavo.android.report.ReportImpl;
import com.norvavo.android.report.ReportInterface;
import com.norvavo.android.report.camera.CameraImportManager;
import com.norvavo.android.report.video.MediaProjectionManagerWrapper;
import com.norvavo.android.report.video.RecordingSession;
import com.norvavo.android.screenshot.ScreenshotHelper;
import com.norvavo.android.session.Session;
import com.norvavo.android.ui.util.LocalAsyncImageLoader;
import com.norvavo.android.ui.util.SmallBitmapCache;
import com.norvavo.android.util.AnimationLoader;
import com.norvavo.android.util.ImageOperationManager;
import com.norvavo.android.util.PreferencesStore;
import com.norvavo.android.util.Utils;
import com.norvavo.android.util.VersionProvider;
import com.norvavo.android.util.bitmap.BitmapUtils;
import com.norvavo.android.util.monitor.WindowManagerWrapper;

import java.io.File;
import java.util.Random;

public class DaggerModule {

    /**
     * Seeded with the wall-clock time at module creation and used only by provideTempFile; it is
     * package-private, so other classes in this package can read or replace it.
     */
    Random random = new Random(System.currentTimeMillis());
    /**
     * Holds context.getApplicationContext(), not the context passed in, and is used by every
     * method here that has no Context parameter.
     */
    private final Context context;
    /**
     * Not final, but nothing in this class reassigns it after construction; provideConfiguration
     * hands out this exact object.
     */
    private Configuration configuration;

    /**
     * The context must be non-null because getApplicationContext is called on it at once. The
     * configuration is stored without checks, so a null one fails only later, where it is read.
     */
    public DaggerModule(final Context context, final Configuration configuration) {
        this.context = context.getApplicationContext();
        this.configuration = configuration;
    }

    /**
     * Checks the INTERNET permission for the given context's own package on each call. When it is
     * granted, a new CoreApiAdapter is built; otherwise the shared
     * ApiInterface.NO_INTERNET_INTERFACE constant is returned. A package without that permission
     * therefore never gets a CoreApiAdapter from this method.
     */
    public ApiInterface provideApiInterface(final Context context) {
        PackageManager pm = context.getPackageManager();
        if ((pm.checkPermission("android.permission.INTERNET", context.getPackageName()) == PackageManager.PERMISSION_GRANTED)) {
            return new CoreApiAdapter();
        } else {
            return ApiInterface.NO_INTERNET_INTERFACE;
        }
    }

    /**
     * The application name and version come from the context through Utils, and the API key is
     * read from configuration.apiKey, so a null configuration throws NullPointerException here.
     */
    public AppInfo provideAppInfo(final Context context, final Configuration configuration) {
        Version version = Utils.getApplicationVersion(context);
        String applicationName = Utils.getApplicationName(context);

        return new AppInfo(applicationName, version, configuration.apiKey);
    }

    public SmallBitmapCache provideBitmapCache(final Context context) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass reports megabytes. For example, with 48 the size is 48 × 1048576 / 24 =
        // 2097152 bytes, computed in int arithmetic with the multiplication done before the
        // division.
        int memoryClass = activityManager.getMemoryClass();
        // Cache size in bytes: a 24th of the application's memory class
        int maxSize = memoryClass * 1024 * 1024 / 24;

        return new SmallBitmapCache(maxSize);
    }

    /**
     * Builds a new Logger per call, exposed only through LoggerInterface.
     */
    public LoggerInterface provdeLoggerInterface() {
        return new Logger();
    }

    public AnimationLoader provideAnimationLoader(Context context) {
        return new AnimationLoader(context);
    }

    public ApiResponseCache provideApiResponseCache() {
        return new ApiResponseCache();
    }

    /**
     * Returns the feedback model only when it is non-empty and still below its limit; otherwise it
     * returns the bug model. For example, empty feedback gives the bug, and non-empty feedback
     * whose isBelowLimit is false also gives the bug.
     */
    public AbstractAttachmentModel provideAttachmentModel(final BugModel bug,
                                                          final FeedbackModel feedback) {
        if (feedback.isEmpty() || !feedback.isBelowLimit()) {
            return bug;
        } else {
            return feedback;
        }
    }

    public AttachmentTypeProvider provideAttachmentTypeProvider() {
        return new AttachmentTypeProvider();
    }

    public AuthStorage provideAuth() {
        return new AuthStorage();
    }

    public BitmapUtils provideBitmapUtils(Resources resources) {
        return BitmapUtils.newInstance(resources);
    }

    /**
     * Reads the configuration out of the cache's current bootstrap. Nothing is copied or kept
     * here, so the result reflects the cache at call time.
     */
    public BootstrapConfiguration provideBootstrapConfiguration(ApiResponseCache apiResponseCache) {
        return apiResponseCache.getBootstrap().getConfiguration();
    }

    /**
     * Reads the permission field of the same bootstrap object that provideBootstrapConfiguration
     * reads its configuration from.
     */
    public Permission provideBootstrapPermission(ApiResponseCache apiResponseCache) {
        return apiResponseCache.getBootstrap().permission;
    }

    public BugModel provideBug() {
        return new BugModel();
    }

    public CameraImportManager provideCameraImportManager(ContentResolver contentResolver) {
        return new CameraImportManager(contentResolver);
    }

    public Client provideClient() {
        return new Client();
    }

    public ConditionWatcher provideConditionWatcher(Context context) {
        return new ConditionWatcher(context);
    }

    /**
     * Returns the configuration passed to the constructor, the same object on every call.
     */
    public Configuration provideConfiguration() {
        return configuration;
    }

    /**
     * Returns the shared DatabaseExecutor.DEFAULT rather than creating an executor; the image,
     * network and SDK executor methods follow the same pattern.
     */
    public DatabaseExecutor provideDatabaseExecutor() {
        return DatabaseExecutor.DEFAULT;
    }

    /**
     * Opens a Dao on the stored application context with the database name "sdk.db"; a new Dao is
     * made on each call.
     */
    public DbInterface provideDbInterface() {
        return new Dao(context, "sdk.db");
    }

    /**
     * Uses the stored application context, because this method has no Context parameter.
     */
    public DisableAppDialog provideDisableAppDialog() {
        return new DisableAppDialog(context);
    }

    public FeedbackModel provideFeedback() {
        return new FeedbackModel();
    }

    /**
     * Passes the four system objects unchanged, in the order received, to a new HardwareProxy.
     */
    public HardwareProxy provideHardwareProxy(PackageManager pm, WindowManager wm,
                                              ConnectivityManager cm, ManifestProvider manifestProvider) {
        return new HardwareProxy(pm, wm, cm, manifestProvider);
    }

    public ImageExecutor provideImageExecutor() {
        return ImageExecutor.DEFAULT;
    }

    public ImageOperationManager provideImageOperationManager() {
        return new ImageOperationManager();
    }

    /**
     * Wraps the given preferences store in a new LaunchCount.
     */
    public LaunchCount provideLaunchCount(PreferencesStore preferencesStore) {
        return new LaunchCount(preferencesStore);
    }

    /**
     * Delegates creation to LocalAsyncImageLoader.newInstance instead of calling a constructor.
     */
    public LocalAsyncImageLoader provideLocalAsyncTaskLoader() {
        return LocalAsyncImageLoader.newInstance();
    }

    public LoginDialogWrapper provideLoginDialogWrapper() {
        return new LoginDialogWrapper();
    }

    /**
     * Built on the stored application context, so callers need not supply one.
     */
    public ManifestProvider provideManifest() {
        return new ManifestProvider(context);
    }

    public MediaProjectionManagerWrapper provideMediaProjectionManagerWrapper(Context context) {
        return new MediaProjectionManagerWrapper(context);
    }

    public NavigationCenter provideNavigationCenter() {
        return new NavigationCenter();
    }

    public NetworkExecutor provideNetworkExecutor() {
        return NetworkExecutor.DEFAULT;
    }

    /**
     * Returns the NfcAdapterWrapper implementation around the given NfcManager, typed as
     * NfcAdapterInterface.
     */
    public NfcAdapterInterface provideNfcAdapterInterface(NfcManager manager) {
        return new NfcAdapterWrapper(manager);
    }

    public Notifier provideNotifier() {
        return new Notifier();
    }

    public PacketUploader providePacketUploader() {
        return new PacketUploader();
    }

    /**
     * configuration.betaEnabled picks the class: true gives a BetaPasswordLoginDialog and false a
     * plain PasswordLoginDialog, both built on the supplied context rather than the stored one.
     */
    public PasswordLoginDialog providePasswordLoginDialog(Configuration configuration, Context context) {
        if (configuration.betaEnabled) {
            return new BetaPasswordLoginDialog(context);
        } else {
            return new PasswordLoginDialog(context);
        }
    }

    /**
     * Bundles the context, app info and SDK executor into a new store; no argument is checked
     * here.
     */
    public PreferencesStore providePreferencesStore(Context context, final AppInfo appInfo,
                                                    final SdkExecutor sdkExecutor) {
        return new PreferencesStore(context, appInfo, sdkExecutor);
    }

    public IdentifyHandler provideQaIdentifyHandler() {
        return new IdentifyHandler();
    }

    public RecordingSession provideRecordingSession(Context context, Handler handler) {
        return new RecordingSession(context, handler);
    }

    public ReportDialog provideReportDialog(Context context) {
        return new ReportDialog(context);
    }

    public ReportDialogWrapper provideReportDialogWrapper() {
        return new ReportDialogWrapper();
    }

    /**
     * Returns a new ReportImpl behind the ReportInterface type.
     */
    public ReportInterface provideReportInterface() {
        return new ReportImpl();
    }

    /**
     * Uses the stored application context, because no Context parameter is taken.
     */
    public ScreenshotHelper provideScreenshotHelper() {
        return new ScreenshotHelper(context);
    }

    public SdkExecutor provideSdkExecutor() {
        return SdkExecutor.DEFAULT;
    }

    public SdkProperties provideSdkProperties(Context context) {
        return new SdkProperties(context);
    }

    /**
     * Returns whatever session the client currently reports as active. Nothing is cached here, and
     * a null value makes the calling factory throw.
     */
    public Session provideSession(Client client) {
        return client.getActiveSession();
    }

    /**
     * Only builds a path in the context's cache directory; nothing is created on disk. The name is
     * "temp_file " followed by a signed random int, space included, for example "temp_file
     * -1234567" or "temp_file 42".
     */
    public File provideTempFile(Context context) {
        return new File(context.getCacheDir(), "temp_file " + random.nextInt());
    }

    public TestCycleDialog provideTestCycleDialog(Context context) {
        return new TestCycleDialog(context);
    }

    public TutorialDialog provideTutorialDialog(Context context) {
        return new TutorialDialog(context);
    }

    /**
     * Wraps the given Handler in a new UiExecutorImpl, exposed as UiExecutor.
     */
    public UiExecutor provideUiExecutor(Handler handler) {
        return new UiExecutorImpl(handler);
    }

    public UploadNotification provideUploadNotification() {
        return new UploadNotification();
    }

    public VersionProvider provideVersion() {
        return new VersionProvider();
    }

    /**
     * Builds a new condition from both system services, passed in the order received.
     */
    public WifiNetworkingCondition provideWifiNetworkCondition(WifiManager wifiManager,
                                                               ConnectivityManager connectivityManager) {
        return new WifiNetworkingCondition(wifiManager, connectivityManager);
    }

    /**
     * Wraps the given WindowManager in a new WindowManagerWrapper.
     */
    public WindowManagerWrapper provideWindowManagerWrapper(WindowManager windowManager) {
        return new WindowManagerWrapper(windowManager);
    }
}
