/*
 * Declares the application's dependency graph as an interface: each inject overload fills the
 * injectable members of an object of the listed type, and each getter hands out a bound object
 * directly. Initializer builds the implementation from a DaggerModule and an AndroidModule.
 * DaggerInjector.start stores the result in a static field, which DaggerInjector.get and isReady
 * read. DaggerInjector.start must therefore run before any inject or getter call made through
 * DaggerInjector.get, because get returns null until then; only DaggerInjector.getLogger has a
 * fallback, the null logger.
 */
package com.norvavo.android.inject;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.LaunchCount;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.conditions.BuildCondition;
import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.conditions.bluetooth.BluetoothConditionWatcher;
import com.norvavo.android.conditions.location.CellLocationCondition;
import com.norvavo.android.conditions.location.GpsLocationCondition;
import com.norvavo.android.conditions.location.LocationConditionWatcher;
import com.norvavo.android.conditions.network.NetworkingCondition;
import com.norvavo.android.conditions.network.WifiNetworkingCondition;
import com.norvavo.android.conditions.nfc.NfcAdapterInterface;
import com.norvavo.android.conditions.system.SystemCondition;
import com.norvavo.android.conditions.telephony.TelephonyCondition;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.db.DbInterface;
import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.dialog.DisableAppDialog;
import com.norvavo.android.dialog.LoginDialog;
import com.norvavo.android.dialog.LoginDialogWrapper;
import com.norvavo.android.dialog.PasswordLoginDialog;
import com.norvavo.android.dialog.TestCycleDialog;
import com.norvavo.android.dialog.report.ReportDialog;
import com.norvavo.android.dialog.report.ReportDialogWrapper;
import com.norvavo.android.dialog.report.ReportView;
import com.norvavo.android.dialog.report.SettingsView;
import com.norvavo.android.dialog.tutorial.TutorialDialog;
import com.norvavo.android.executors.DatabaseExecutor;
import com.norvavo.android.executors.ImageExecutor;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.hardware.AttachmentTypeProvider;
import com.norvavo.android.hardware.HardwareProxy;
import com.norvavo.android.log.LoggerInterface;
import com.norvavo.android.logic.Client;
import com.norvavo.android.logic.ConditionWatcher;
import com.norvavo.android.logic.IdentifyFinishedListener;
import com.norvavo.android.logic.IdentifyHandler;
import com.norvavo.android.logic.SilentLoginFinishedListener;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.notification.BaseNotification;
import com.norvavo.android.notification.NotificationPlugin;
import com.norvavo.android.notification.Notifier;
import com.norvavo.android.notification.ReportNotification;
import com.norvavo.android.notification.VideoNotification;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.login.CurrentLoginRequest;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.protocol.model.SplashMessage;
import com.norvavo.android.protocol.packet.PacketUploader;
import com.norvavo.android.report.GalleryImporter;
import com.norvavo.android.report.ReportImpl;
import com.norvavo.android.report.ReportInterface;
import com.norvavo.android.report.camera.CameraImportManager;
import com.norvavo.android.report.video.MediaProjectionManagerWrapper;
import com.norvavo.android.report.video.RecordingSession;
import com.norvavo.android.screenshot.ScreenshotHelper;
import com.norvavo.android.session.Session;
import com.norvavo.android.shake.DeviceShakenListener;
import com.norvavo.android.shake.ShakePlugin;
import com.norvavo.android.sketch.ScreenshotEditorActivity;
import com.norvavo.android.ui.AbstractAttachmentsFragment;
import com.norvavo.android.ui.FeedbackActivity;
import com.norvavo.android.ui.FeedbackDescriptionFragment;
import com.norvavo.android.ui.FeedbackRatingFragment;
import com.norvavo.android.ui.ProblemActionPerformedFragment;
import com.norvavo.android.ui.ProblemActivity;
import com.norvavo.android.ui.ProblemActualResultFragment;
import com.norvavo.android.ui.ProblemExpectedResultFragment;
import com.norvavo.android.ui.ProblemSeverityFragment;
import com.norvavo.android.ui.ProblemTitleFragment;
import com.norvavo.android.ui.ReportActivity;
import com.norvavo.android.ui.steps.StepTextWatcher;
import com.norvavo.android.ui.steps.StepView;
import com.norvavo.android.ui.steps.StepsLayout;
import com.norvavo.android.ui.util.BitmapLoaderRunnable;
import com.norvavo.android.ui.util.LocalAsyncImageLoader;
import com.norvavo.android.ui.util.ScaledBitmapLoaderRunnable;
import com.norvavo.android.ui.util.SmallBitmapCache;
import com.norvavo.android.ui.util.VideoThumbnailLoaderRunnable;
import com.norvavo.android.util.AnimationLoader;
import com.norvavo.android.util.ImageOperationManager;
import com.norvavo.android.util.PreferencesStore;
import com.norvavo.android.util.VersionProvider;
import com.norvavo.android.util.bitmap.BitmapUtils;
import com.norvavo.android.util.monitor.WindowManagerWrapper;

import java.io.File;

/**
 * Dagger component for top level objects.
 *
 * @see DaggerInjector
 */
public interface DaggerAppComponent {
    /**
     * Condition checks and watchers get their members through these overloads. Java picks the
     * overload from the argument's static type at compile time, so an argument whose type matches
     * none of the listed types does not compile against this interface.
     */
    void inject(BuildCondition obj);
    void inject(NetworkingCondition obj);
    void inject(AuthStorage obj);
    void inject(CellLocationCondition obj);
    void inject(LocationConditionWatcher obj);
    void inject(GpsLocationCondition obj);
    void inject(TelephonyCondition obj);
    void inject(BluetoothConditionWatcher obj);
    void inject(SystemCondition obj);

    /**
     * Client and the report dialog types. Under Dagger's member injection, an overload fills only
     * the members of its declared parameter type and that type's supertypes. A subclass passed
     * here keeps any injected fields it declares itself unset.
     */
    void inject(Client obj);
    void inject(ReportDialogWrapper reportDialogWrapper);
    void inject(ReportDialog reportDialog);

    /**
     * Each report screen fragment has its own overload, so a new fragment type needs a new
     * overload here before it can inject itself.
     */
    void inject(ProblemActionPerformedFragment fragment);

    void inject(ProblemActivity problemActivity);

    void inject(ProblemActualResultFragment fragment);

    void inject(ProblemExpectedResultFragment fragment);

    void inject(ProblemSeverityFragment fragment);

    void inject(FeedbackDescriptionFragment feedbackDescriptionFragment);

    void inject(FeedbackRatingFragment feedbackRatingFragment);

    void inject(ProblemTitleFragment fragment);

    /**
     * The identify and silent-login listeners are injected separately from IdentifyHandler, which
     * the graph also exposes through getQaIdentifyHandler.
     */
    void inject(IdentifyHandler identifyHandler);

    void inject(IdentifyFinishedListener finishedListener);

    void inject(SilentLoginFinishedListener finishedListener);

    void inject(AttachmentTypeProvider provider);

    void inject(ScreenshotEditorActivity activity);

    /**
     * PluginModule creates ShakePlugin and NotificationPlugin with new rather than through this
     * graph, so their members are filled only through these overloads.
     */
    void inject(ShakePlugin shakePlugin);

    void inject(DeviceShakenListener deviceShakenListener);

    void inject(RecordingSession recordingSession);

    void inject(Session session);

    void inject(ReportImpl reportImpl);

    void inject(GalleryImporter galleryImporter);

    void inject(StepsLayout stepsLayout);

    void inject(StepView stepView);

    void inject(StepTextWatcher stepTextWatcher);

    /**
     * Overload resolution picks the most specific listed type. If one runnable type here extends
     * another listed one, passing it still selects its own overload.
     */
    void inject(BitmapLoaderRunnable obj);
    void inject(ScaledBitmapLoaderRunnable obj);
    void inject(VideoThumbnailLoaderRunnable obj);

    void inject(ReportActivity reportActivity);

    void inject(FeedbackActivity obj);

    /**
     * TutorialDialog, TestCycleDialog and ReportDialog are both inject targets and getters below.
     * The graph can build them and can also fill instances created elsewhere.
     */
    void inject(TutorialDialog tutorialDialog);

    void inject(TestCycleDialog tutorialDialog);

    void inject(ApplauseDialog dialog);
    void inject(LoginDialog dialog);

    /**
     * ReportNotification and VideoNotification have their own overloads. inject(BaseNotification)
     * below serves any other notification type the compiler can match to it.
     */
    void inject(ReportNotification reportNotification);

    void inject(VideoNotification videoNotification);

    void inject(PacketUploader packetUploader);

    void inject(ReportView reportView);

    void inject(SettingsView settingsView);

    /**
     * CurrentLoginRequest and IdentifyRequest, like SplashMessage below, are only filled through
     * these overloads; no getter in this interface returns them.
     */
    void inject(CurrentLoginRequest currentLoginRequest);

    void inject(IdentifyRequest identifyRequest);

    void inject(SplashMessage splashMessage);

    void inject(Notifier notifier);

    void inject(NotificationPlugin notificationPlugin);

    void inject(AbstractAttachmentsFragment abstractAttachmentsFragment);

    void inject(LocalAsyncImageLoader imageLoader);
    void inject(BaseNotification notification);

    void inject(NavigationCenter center);

    /**
     * The Handler and the five executor types are exposed as typed bindings. They are keyed by
     * type alone, so the graph can hold only one unqualified binding of each.
     */
    Handler getHandler();
    DatabaseExecutor getDatabaseExecutor();
    UiExecutor getUiExecutor();
    NetworkExecutor getNetworkExecutor();
    SdkExecutor getSdkExecutor();
    ImageExecutor getImageExecutor();

    WindowManagerWrapper getWindowManagerWrapper();

    HardwareProxy getHardwareProxy();

    /**
     * Storage, auth and logging entry points; DaggerInjector.getLogger calls getLoggerInterface
     * once the component exists.
     */
    DbInterface getDbInterface();
    LaunchCount getLaunchCount();
    Context getContext();
    AuthStorage getAuthStorage();

    LoggerInterface getLoggerInterface();
    PreferencesStore getPreferencesStore();
    Notifier getNotifier();
    Session getSession();

    Client getClient();

    /**
     * Configuration, plus the BootstrapConfiguration and its Permission as separate bindings.
     */
    Configuration getConfiguration();
    BootstrapConfiguration getBootstrapConfiguration();
    Permission getBootstrapPermission();

    /**
     * Resources and LayoutInflater come from the graph, so code that obtains them here needs no
     * Context of its own.
     */
    Resources getResources();
    LayoutInflater getLayoutInflater();

    TutorialDialog getTutorialDialog();

    TestCycleDialog getTestCycleDialog();

    ReportDialog getReportDialog();

    LoginDialogWrapper getLoginDialogWrapper();

    PasswordLoginDialog getPasswordLoginDialog();

    IdentifyHandler getQaIdentifyHandler();

    ApiInterface getApiInterface();

    SdkProperties getProperties();

    PacketUploader getPacketUploader();

    VersionProvider getVersionProvider();

    WifiNetworkingCondition getWifiNetworkCondition();

    AppInfo getAppInfo();

    NavigationCenter getNavigationCenter();
    /**
     * AbstractAttachmentModel, FeedbackModel and BugModel are separate bindings. Whether repeated
     * calls return the same model depends on how the modules scope them, not on this interface.
     */
    AbstractAttachmentModel getAttachmentModel();

    DisableAppDialog getDisableAppDialog();

    ManifestProvider getManifestProvider();

    FeedbackModel getFeedback();

    ApiResponseCache getApiResponseCache();

    PackageManager getPackageManager();

    ReportInterface getReportInterface();

    ImageOperationManager getImageOperationManager();

    BugModel getBug();

    AudioManager getAudioManager();

    RecordingSession getRecordingSession();

    NfcAdapterInterface getNfcAdapterInterface();

    AnimationLoader getAnimationLoader();

    BitmapUtils getBitmapUtils();

    MediaProjectionManagerWrapper getMediaProjectionManagerWrapper();

    SmallBitmapCache getSmallBitmapCache();

    /**
     * A single unqualified File binding, so every consumer that asks the graph for a File gets
     * this binding's result.
     */
    File getTempFile();

    LocalAsyncImageLoader getLocalAsyncImageLoader();

    /**
     * Both the raw WindowManager and the WindowManagerWrapper above are exposed.
     */
    WindowManager getManager();
    ConnectivityManager getConnectivityManager();

    ScreenshotHelper getScreenshotHelper();

    ConditionWatcher getConditionWatcher();

    CameraImportManager getCameraImportManager();

    AttachmentTypeProvider getAttachmentTypeProvider();



    /**
     * Keeps construction of the implementation behind this interface, so callers such as
     * DaggerInjector.start need only the two modules.
     */
    final class Initializer {
        /**
         * Each call builds a new, independent component. DaggerInjector.start overwrites its
         * static reference with it, so objects injected earlier keep the instances from the
         * previous graph.
         */
        public static DaggerAppComponent init(DaggerModule daggerModule, AndroidModule androidModule) {
            return Dagger_DaggerAppComponent.builder()
                    .androidModule(androidModule)
                    .daggerModule(daggerModule)
                    .build();
        }
    }

}
