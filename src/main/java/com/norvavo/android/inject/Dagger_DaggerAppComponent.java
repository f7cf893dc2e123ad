package com.norvavo.android.inject;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvavo.android.Plugin;
import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.auth.AuthStorage$$MembersInjector;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.LaunchCount;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.conditions.BuildCondition;
import com.norvavo.android.conditions.BuildCondition$$MembersInjector;
import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.conditions.bluetooth.BluetoothConditionWatcher;
import com.norvavo.android.conditions.bluetooth.BluetoothConditionWatcher$$MembersInjector;
import com.norvavo.android.conditions.location.CellLocationCondition;
import com.norvavo.android.conditions.location.CellLocationCondition$$MembersInjector;
import com.norvavo.android.conditions.location.GpsLocationCondition;
import com.norvavo.android.conditions.location.GpsLocationCondition$$MembersInjector;
import com.norvavo.android.conditions.location.LocationConditionWatcher;
import com.norvavo.android.conditions.location.LocationConditionWatcher$$MembersInjector;
import com.norvavo.android.conditions.network.NetworkingCondition;
import com.norvavo.android.conditions.network.NetworkingCondition$$MembersInjector;
import com.norvavo.android.conditions.network.WifiNetworkingCondition;
import com.norvavo.android.conditions.nfc.NfcAdapterInterface;
import com.norvavo.android.conditions.system.SystemCondition;
import com.norvavo.android.conditions.system.SystemCondition$$MembersInjector;
import com.norvavo.android.conditions.telephony.TelephonyCondition;
import com.norvavo.android.conditions.telephony.TelephonyCondition$$MembersInjector;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.db.DbInterface;
import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.dialog.ApplauseDialog$$MembersInjector;
import com.norvavo.android.dialog.DisableAppDialog;
import com.norvavo.android.dialog.LoginDialog;
import com.norvavo.android.dialog.LoginDialog$$MembersInjector;
import com.norvavo.android.dialog.LoginDialogWrapper;
import com.norvavo.android.dialog.PasswordLoginDialog;
import com.norvavo.android.dialog.TestCycleDialog;
import com.norvavo.android.dialog.TestCycleDialog$$MembersInjector;
import com.norvavo.android.dialog.report.ReportDialog;
import com.norvavo.android.dialog.report.ReportDialogWrapper;
import com.norvavo.android.dialog.report.ReportDialogWrapper$$MembersInjector;
import com.norvavo.android.dialog.report.ReportView;
import com.norvavo.android.dialog.report.ReportView$$MembersInjector;
import com.norvavo.android.dialog.report.SettingsView;
import com.norvavo.android.dialog.report.SettingsView$$MembersInjector;
import com.norvavo.android.dialog.tutorial.TutorialDialog;
import com.norvavo.android.dialog.tutorial.TutorialDialog$$MembersInjector;
import com.norvavo.android.executors.DatabaseExecutor;
import com.norvavo.android.executors.ImageExecutor;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.hardware.AttachmentTypeProvider;
import com.norvavo.android.hardware.AttachmentTypeProvider$$MembersInjector;
import com.norvavo.android.hardware.HardwareProxy;
import com.norvavo.android.log.LoggerInterface;
import com.norvavo.android.logic.Client;
import com.norvavo.android.logic.ConditionWatcher;
import com.norvavo.android.logic.IdentifyFinishedListener;
import com.norvavo.android.logic.IdentifyFinishedListener$$Factory;
import com.norvavo.android.logic.IdentifyFinishedListener$$MembersInjector;
import com.norvavo.android.logic.IdentifyHandler;
import com.norvavo.android.logic.IdentifyHandler$$MembersInjector;
import com.norvavo.android.logic.SilentLoginFinishedListener;
import com.norvavo.android.logic.SilentLoginFinishedListener$$MembersInjector;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.navigation.NavigationCenter$$MembersInjector;
import com.norvavo.android.notification.BaseNotification;
import com.norvavo.android.notification.BaseNotification$$MembersInjector;
import com.norvavo.android.notification.NotificationPlugin;
import com.norvavo.android.notification.NotificationPlugin$$MembersInjector;
import com.norvavo.android.notification.Notifier;
import com.norvavo.android.notification.Notifier$$MembersInjector;
import com.norvavo.android.notification.ReportNotification;
import com.norvavo.android.notification.ReportNotification$$Factory;
import com.norvavo.android.notification.ReportNotification$$MembersInjector;
import com.norvavo.android.notification.UploadNotification;
import com.norvavo.android.notification.VideoNotification;
import com.norvavo.android.notification.VideoNotification$$Factory;
import com.norvavo.android.notification.VideoNotification$$MembersInjector;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.identify.IdentifyRequest$$Factory;
import com.norvavo.android.protocol.identify.IdentifyRequest$$MembersInjector;
import com.norvavo.android.protocol.login.CurrentLoginRequest;
import com.norvavo.android.protocol.login.CurrentLoginRequest$$MembersInjector;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.protocol.model.SplashMessage;
import com.norvavo.android.protocol.packet.PacketUploader;
import com.norvavo.android.protocol.packet.PacketUploader$$MembersInjector;
import com.norvavo.android.report.GalleryImporter;
import com.norvavo.android.report.GalleryImporter$$MembersInjector;
import com.norvavo.android.report.ReportImpl;
import com.norvavo.android.report.ReportImpl$$MembersInjector;
import com.norvavo.android.report.ReportInterface;
import com.norvavo.android.report.camera.CameraImportManager;
import com.norvavo.android.report.video.MediaProjectionManagerWrapper;
import com.norvavo.android.report.video.RecordingSession;
import com.norvavo.android.screenshot.ScreenshotHelper;
import com.norvavo.android.session.LoginHandler;
import com.norvavo.android.session.LoginHandler$$Factory;
import com.norvavo.android.session.LoginHandler$$MembersInjector;
import com.norvavo.android.session.Session;
import com.norvavo.android.session.Session$$MembersInjector;
import com.norvavo.android.shake.DeviceShakenListener;
import com.norvavo.android.shake.DeviceShakenListener$$MembersInjector;
import com.norvavo.android.shake.ShakePlugin;
import com.norvavo.android.shake.ShakePlugin$$MembersInjector;
import com.norvavo.android.sketch.ScreenshotEditorActivity;
import com.norvavo.android.ui.AbstractAttachmentsFragment;
import com.norvavo.android.ui.AbstractAttachmentsFragment$$MembersInjector;
import com.norvavo.android.ui.FeedbackActivity;
import com.norvavo.android.ui.FeedbackActivity$$MembersInjector;
import com.norvavo.android.ui.FeedbackDescriptionFragment;
import com.norvavo.android.ui.FeedbackDescriptionFragment$$MembersInjector;
import com.norvavo.android.ui.FeedbackRatingFragment;
import com.norvavo.android.ui.ProblemActionPerformedFragment;
import com.norvavo.android.ui.ProblemActivity;
import com.norvavo.android.ui.ProblemActivity$$MembersInjector;
import com.norvavo.android.ui.ProblemActualResultFragment;
import com.norvavo.android.ui.ProblemActualResultFragment$$MembersInjector;
import com.norvavo.android.ui.ProblemExpectedResultFragment;
import com.norvavo.android.ui.ProblemExpectedResultFragment$$MembersInjector;
import com.norvavo.android.ui.ProblemSeverityFragment;
import com.norvavo.android.ui.ProblemSeverityFragment$$MembersInjector;
import com.norvavo.android.ui.ProblemTitleFragment;
import com.norvavo.android.ui.ReportActivity;
import com.norvavo.android.ui.ReportActivity$$MembersInjector;
import com.norvavo.android.ui.steps.StepTextWatcher;
import com.norvavo.android.ui.steps.StepView;
import com.norvavo.android.ui.steps.StepsLayout;
import com.norvavo.android.ui.steps.StepsLayout$$MembersInjector;
import com.norvavo.android.ui.util.BitmapLoaderRunnable;
import com.norvavo.android.ui.util.BitmapLoaderRunnable$$MembersInjector;
import com.norvavo.android.ui.util.LocalAsyncImageLoader;
import com.norvavo.android.ui.util.LocalAsyncImageLoader$$MembersInjector;
import com.norvavo.android.ui.util.ScaledBitmapLoaderRunnable;
import com.norvavo.android.ui.util.ScaledBitmapLoaderRunnable$$MembersInjector;
import com.norvavo.android.ui.util.SmallBitmapCache;
import com.norvavo.android.ui.util.VideoThumbnailLoaderRunnable;
import com.norvavo.android.ui.util.VideoThumbnailLoaderRunnable$$MembersInjector;
import com.norvavo.android.util.AnimationLoader;
import com.norvavo.android.util.ImageOperationManager;
import com.norvavo.android.util.PreferencesStore;
import com.norvavo.android.util.VersionProvider;
import com.norvavo.android.util.bitmap.BitmapUtils;
import com.norvavo.android.util.monitor.WindowManagerWrapper;

import java.io.File;

import jj.b_2;

import lj.a_2;

/**
 * Dagger component that wires the SDK's providers and members injectors.
 */
public final class Dagger_DaggerAppComponent implements DaggerAppComponent {
  private a_2<IdentifyRequest> identifyRequestProvider;

  private a_2<IdentifyFinishedListener> identifyFinishedListenerProvider;

  private a_2<LoginHandler> loginHandlerProvider;

  private a_2<ReportNotification> reportNotificationProvider;

  private a_2<VideoNotification> videoNotificationProvider;

  private a_2<UploadNotification> provideUploadNotificationProvider;

  private a_2<Client> provideClientProvider;

  private a_2<LoggerInterface> provdeLoggerInterfaceProvider;

  private a_2<Configuration> provideConfigurationProvider;

  private a_2<Context> provideContextProvider;

  private a_2<PasswordLoginDialog> providePasswordLoginDialogProvider;

  private a_2<DbInterface> provideDbInterfaceProvider;

  private a_2<FeedbackModel> provideFeedbackProvider;

  private a_2<BugModel> provideBugProvider;

  private a_2<AbstractAttachmentModel> provideAttachmentModelProvider;

  private a_2<ImageOperationManager> provideImageOperationManagerProvider;

  private a_2<NfcManager> provideNfcMangerProvider;

  private a_2<NfcAdapterInterface> provideNfcAdapterInterfaceProvider;

  private a_2<AudioManager> provideAudioManagerProvider;

  private a_2<AuthStorage> provideAuthProvider;

  private a_2<Handler> provideHandlerProvider;

  private a_2<WindowManager> provideWindowManagerProvider;

  private a_2<WindowManagerWrapper> provideWindowManagerWrapperProvider;

  private a_2<LoginDialogWrapper> provideLoginDialogWrapperProvider;

  private a_2<ConnectivityManager> provideConnectivityManagerProvider;

  private a_2<SdkProperties> provideSdkPropertiesProvider;

  private a_2<Session> provideSessionProvider;

  private a_2<DisableAppDialog> provideDisableAppDialogProvider;

  private a_2<Notifier> provideNotifierProvider;

  private a_2<WifiManager> provideWifiManagerProvider;

  private a_2<WifiNetworkingCondition> provideWifiNetworkConditionProvider;

  private a_2<ReportInterface> provideReportInterfaceProvider;

  private a_2<ApiInterface> provideApiInterfaceProvider;

  private a_2<AppInfo> provideAppInfoProvider;

  private a_2<ManifestProvider> provideManifestProvider;

  private a_2<TutorialDialog> provideTutorialDialogProvider;

  private a_2<NavigationCenter> provideNavigationCenterProvider;

  private a_2<File> provideTempFileProvider;

  private a_2<PackageManager> providePackageManagerProvider;

  private a_2<RecordingSession> provideRecordingSessionProvider;

  private a_2<MediaProjectionManagerWrapper> provideMediaProjectionManagerWrapperProvider;

  private a_2<LayoutInflater> provideLayoutInflaterProvider;

  private a_2<SdkExecutor> provideSdkExecutorProvider;

  private a_2<PreferencesStore> providePreferencesStoreProvider;

  private a_2<ConditionWatcher> provideConditionWatcherProvider;

  private a_2<ApiResponseCache> provideApiResponseCacheProvider;

  private a_2<BootstrapConfiguration> provideBootstrapConfigurationProvider;

  private a_2<VersionProvider> provideVersionProvider;

  private a_2<Resources> provideResourcesProvider;

  private a_2<BitmapUtils> provideBitmapUtilsProvider;

  private a_2<LocalAsyncImageLoader> provideLocalAsyncTaskLoaderProvider;

  private a_2<TestCycleDialog> provideTestCycleDialogProvider;

  private a_2<Permission> provideBootstrapPermissionProvider;

  private a_2<ScreenshotHelper> provideScreenshotHelperProvider;

  private a_2<ImageExecutor> provideImageExecutorProvider;

  private a_2<UiExecutor> provideUiExecutorProvider;

  private a_2<NetworkExecutor> provideNetworkExecutorProvider;

  private a_2<DatabaseExecutor> provideDatabaseExecutorProvider;

  private a_2<IdentifyHandler> provideQaIdentifyHandlerProvider;

  private a_2<CameraImportManager> provideCameraImportManagerProvider;

  private a_2<ReportDialog> provideReportDialogProvider;

  private a_2<LaunchCount> provideLaunchCountProvider;

  private a_2<PacketUploader> providePacketUploaderProvider;

  private a_2<HardwareProxy> provideHardwareProxyProvider;

  private a_2<AttachmentTypeProvider> provideAttachmentTypeProvider;

  private a_2<SmallBitmapCache> provideBitmapCacheProvider;

  private a_2<AnimationLoader> provideAnimationLoaderProvider;

  private a_2<SensorManager> provideSensorManagerProvider;

  private a_2<TelephonyManager> provideTelephonyManagerProvider;

  private a_2<LocationManager> provideLocationManagerProvider;

  private a_2<ReportDialogWrapper> provideReportDialogWrapperProvider;

  private a_2<ContentResolver> provideContentResolverProvider;

  private b_2<BaseNotification> baseNotificationMembersInjector;

  private b_2<BroadcastReceiver> broadcastReceiverMembersInjector;

  private b_2<ReportNotification> reportNotificationMembersInjector;

  private b_2<VideoNotification> videoNotificationMembersInjector;

  private b_2<Client> clientMembersInjector;

  private b_2<IdentifyRequest> identifyRequestMembersInjector;

  private b_2<LoginHandler> loginHandlerMembersInjector;

  private b_2<IdentifyFinishedListener> identifyFinishedListenerMembersInjector;

  private b_2<AuthStorage> authStorageMembersInjector;

  private b_2<ViewGroup> viewGroupMembersInjector;

  private b_2<FrameLayout> frameLayoutMembersInjector;

  private b_2<View> viewMembersInjector;

  private b_2<ApplauseDialog> applauseDialogMembersInjector;

  private b_2<TestCycleDialog> testCycleDialogMembersInjector;

  private b_2<LoginDialog> loginDialogMembersInjector;

  private b_2<TutorialDialog> tutorialDialogMembersInjector;

  private b_2<ReportDialog> reportDialogMembersInjector;

  private b_2<LinearLayout> linearLayoutMembersInjector;

  private b_2<Fragment> fragmentMembersInjector;

  private b_2<Notifier> notifierMembersInjector;

  private b_2<SplashMessage> splashMessageMembersInjector;

  private b_2<PacketUploader> packetUploaderMembersInjector;

  private b_2<CurrentLoginRequest> currentLoginRequestMembersInjector;

  private b_2<LoginRequest> loginRequestMembersInjector;

  private b_2<LocalAsyncImageLoader> localAsyncImageLoaderMembersInjector;

  private b_2<ReportActivity> reportActivityMembersInjector;

  private b_2<Plugin.SimplePluginImpl> simplePluginImplMembersInjector;

  private b_2<BluetoothConditionWatcher> bluetoothConditionWatcherMembersInjector;

  private b_2<CellLocationCondition> cellLocationConditionMembersInjector;

  private b_2<GpsLocationCondition> gpsLocationConditionMembersInjector;

  private b_2<LocationConditionWatcher> locationConditionWatcherMembersInjector;

  private b_2<NetworkingCondition> networkingConditionMembersInjector;

  private b_2<SystemCondition> systemConditionMembersInjector;

  private b_2<TelephonyCondition> telephonyConditionMembersInjector;

  private b_2<BuildCondition> buildConditionMembersInjector;

  private b_2<SilentLoginFinishedListener> silentLoginFinishedListenerMembersInjector;

  private b_2<NavigationCenter> navigationCenterMembersInjector;

  private b_2<RecordingSession> recordingSessionMembersInjector;

  private b_2<BitmapLoaderRunnable> bitmapLoaderRunnableMembersInjector;

  private b_2<ScaledBitmapLoaderRunnable> scaledBitmapLoaderRunnableMembersInjector;

  private b_2<VideoThumbnailLoaderRunnable> videoThumbnailLoaderRunnableMembersInjector;

  private b_2<GalleryImporter> galleryImporterMembersInjector;

  private b_2<FeedbackDescriptionFragment> feedbackDescriptionFragmentMembersInjector;

  private b_2<AbstractAttachmentsFragment> abstractAttachmentsFragmentMembersInjector;

  private b_2<ProblemSeverityFragment> problemSeverityFragmentMembersInjector;

  private b_2<ProblemTitleFragment> problemTitleFragmentMembersInjector;

  private b_2<ProblemActualResultFragment> problemActualResultFragmentMembersInjector;

  private b_2<ProblemActionPerformedFragment> problemActionPerformedFragmentMembersInjector;

  private b_2<StepsLayout> stepsLayoutMembersInjector;

  private b_2<StepView> stepViewMembersInjector;

  private b_2<StepTextWatcher> stepTextWatcherMembersInjector;

  private b_2<ShakePlugin> shakePluginMembersInjector;

  private b_2<FeedbackRatingFragment> feedbackRatingFragmentMembersInjector;

  private b_2<ReportView> reportViewMembersInjector;

  private b_2<SettingsView> settingsViewMembersInjector;

  private b_2<AttachmentTypeProvider> attachmentTypeProviderMembersInjector;

  private b_2<ReportImpl> reportImplMembersInjector;

  private b_2<ContextWrapper> contextWrapperMembersInjector;

  private b_2<ScreenshotEditorActivity> screenshotEditorActivityMembersInjector;

  private b_2<Session> sessionMembersInjector;

  private b_2<ProblemExpectedResultFragment> problemExpectedResultFragmentMembersInjector;

  private b_2<IdentifyHandler> identifyHandlerMembersInjector;

  private b_2<ProblemActivity> problemActivityMembersInjector;

  private b_2<FeedbackActivity> feedbackActivityMembersInjector;

  private b_2<NotificationPlugin> notificationPluginMembersInjector;

  private b_2<Context> contextMembersInjector;

  private b_2<ContextThemeWrapper> contextThemeWrapperMembersInjector;

  private b_2<Activity> activityMembersInjector;

  private b_2<ReportDialogWrapper> reportDialogWrapperMembersInjector;

  private b_2<RelativeLayout> relativeLayoutMembersInjector;

  private b_2<DeviceShakenListener> deviceShakenListenerMembersInjector;

  private final AndroidModule androidModule;

  private final DaggerModule daggerModule;

  /**
   * The modules are copied into final fields before initialize() runs, because the factory create
   * calls read androidModule and daggerModule at that moment. After construction the dependency
   * graph is fully wired and no field is reassigned.
   */
  private Dagger_DaggerAppComponent(Builder builder) {
    this.androidModule = builder.androidModule;
    this.daggerModule = builder.daggerModule;
    // initialize() must run before initialize1(). initialize1() passes fields that initialize()
    // assigns, such as reportActivityMembersInjector, viewGroupMembersInjector,
    // frameLayoutMembersInjector and activityMembersInjector. If the order were swapped, those
    // arguments would be null.
    initialize();
    initialize1();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each getter calls get() on its provider every time. Whether repeated calls return the same
   * instance depends on how that provider was created in initialize().
   */
  @Override
  public Client getClient() {
    return provideClientProvider.get();
  }

  @Override
  public SdkProperties getProperties() {
    return provideSdkPropertiesProvider.get();
  }

  @Override
  public Notifier getNotifier() {
    return provideNotifierProvider.get();
  }

  @Override
  public LoggerInterface getLoggerInterface() {
    return provdeLoggerInterfaceProvider.get();
  }

  @Override
  public Configuration getConfiguration() {
    return provideConfigurationProvider.get();
  }

  @Override
  public DbInterface getDbInterface() {
    return provideDbInterfaceProvider.get();
  }

  @Override
  public FeedbackModel getFeedback() {
    return provideFeedbackProvider.get();
  }

  @Override
  public Handler getHandler() {
    return provideHandlerProvider.get();
  }

  @Override
  public AuthStorage getAuthStorage() {
    return provideAuthProvider.get();
  }

  @Override
  public BitmapUtils getBitmapUtils() {
    return provideBitmapUtilsProvider.get();
  }

  @Override
  public VersionProvider getVersionProvider() {
    return provideVersionProvider.get();
  }

  @Override
  public AudioManager getAudioManager() {
    return provideAudioManagerProvider.get();
  }

  @Override
  public WifiNetworkingCondition getWifiNetworkCondition() {
    return provideWifiNetworkConditionProvider.get();
  }

  @Override
  public PasswordLoginDialog getPasswordLoginDialog() {
    return providePasswordLoginDialogProvider.get();
  }

  @Override
  public LoginDialogWrapper getLoginDialogWrapper() {
    return provideLoginDialogWrapperProvider.get();
  }

  @Override
  public DisableAppDialog getDisableAppDialog() {
    return provideDisableAppDialogProvider.get();
  }

  @Override
  public NavigationCenter getNavigationCenter() {
    return provideNavigationCenterProvider.get();
  }

  @Override
  public PackageManager getPackageManager() {
    return providePackageManagerProvider.get();
  }

  @Override
  public File getTempFile() {
    return provideTempFileProvider.get();
  }

  @Override
  public Resources getResources() {
    return provideResourcesProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public BootstrapConfiguration getBootstrapConfiguration() {
    return provideBootstrapConfigurationProvider.get();
  }

  @Override
  public PacketUploader getPacketUploader() {
    return providePacketUploaderProvider.get();
  }

  @Override
  public LaunchCount getLaunchCount() {
    return provideLaunchCountProvider.get();
  }

  @Override
  public MediaProjectionManagerWrapper getMediaProjectionManagerWrapper() {
    return provideMediaProjectionManagerWrapperProvider.get();
  }

  @Override
  public NetworkExecutor getNetworkExecutor() {
    return provideNetworkExecutorProvider.get();
  }

  @Override
  public SdkExecutor getSdkExecutor() {
    return provideSdkExecutorProvider.get();
  }

  @Override
  public UiExecutor getUiExecutor() {
    return provideUiExecutorProvider.get();
  }

  @Override
  public SmallBitmapCache getSmallBitmapCache() {
    return provideBitmapCacheProvider.get();
  }

  @Override
  public AbstractAttachmentModel getAttachmentModel() {
    return provideAttachmentModelProvider.get();
  }

  @Override
  public Session getSession() {
    return provideSessionProvider.get();
  }

  @Override
  public ManifestProvider getManifestProvider() {
    return provideManifestProvider.get();
  }

  @Override
  public ConnectivityManager getConnectivityManager() {
    return provideConnectivityManagerProvider.get();
  }

  @Override
  public AnimationLoader getAnimationLoader() {
    return provideAnimationLoaderProvider.get();
  }

  @Override
  public IdentifyHandler getQaIdentifyHandler() {
    return provideQaIdentifyHandlerProvider.get();
  }

  @Override
  public AttachmentTypeProvider getAttachmentTypeProvider() {
    return provideAttachmentTypeProvider.get();
  }

  @Override
  public ApiInterface getApiInterface() {
    return provideApiInterfaceProvider.get();
  }

  @Override
  public ApiResponseCache getApiResponseCache() {
    return provideApiResponseCacheProvider.get();
  }

  @Override
  public AppInfo getAppInfo() {
    return provideAppInfoProvider.get();
  }

  @Override
  public ConditionWatcher getConditionWatcher() {
    return provideConditionWatcherProvider.get();
  }

  @Override
  public HardwareProxy getHardwareProxy() {
    return provideHardwareProxyProvider.get();
  }

  @Override
  public RecordingSession getRecordingSession() {
    return provideRecordingSessionProvider.get();
  }

  @Override
  public TutorialDialog getTutorialDialog() {
    return provideTutorialDialogProvider.get();
  }

  @Override
  public NfcAdapterInterface getNfcAdapterInterface() {
    return provideNfcAdapterInterfaceProvider.get();
  }

  @Override
  public BugModel getBug() {
    return provideBugProvider.get();
  }

  @Override
  public ImageExecutor getImageExecutor() {
    return provideImageExecutorProvider.get();
  }

  @Override
  public ImageOperationManager getImageOperationManager() {
    return provideImageOperationManagerProvider.get();
  }

  @Override
  public LocalAsyncImageLoader getLocalAsyncImageLoader() {
    return provideLocalAsyncTaskLoaderProvider.get();
  }

  @Override
  public WindowManager getManager() {
    return provideWindowManagerProvider.get();
  }

  @Override
  public WindowManagerWrapper getWindowManagerWrapper() {
    return provideWindowManagerWrapperProvider.get();
  }

  @Override
  public LayoutInflater getLayoutInflater() {
    return provideLayoutInflaterProvider.get();
  }

  @Override
  public PreferencesStore getPreferencesStore() {
    return providePreferencesStoreProvider.get();
  }

  @Override
  public Permission getBootstrapPermission() {
    return provideBootstrapPermissionProvider.get();
  }

  @Override
  public TestCycleDialog getTestCycleDialog() {
    return provideTestCycleDialogProvider.get();
  }

  @Override
  public CameraImportManager getCameraImportManager() {
    return provideCameraImportManagerProvider.get();
  }

  @Override
  public ReportInterface getReportInterface() {
    return provideReportInterfaceProvider.get();
  }

  @Override
  public ReportDialog getReportDialog() {
    return provideReportDialogProvider.get();
  }

  @Override
  public ScreenshotHelper getScreenshotHelper() {
    return provideScreenshotHelperProvider.get();
  }

  @Override
  public DatabaseExecutor getDatabaseExecutor() {
    return provideDatabaseExecutorProvider.get();
  }

  /**
   * Every create call receives the current value of the provider and injector fields it is given.
   * Each field must therefore be assigned on an earlier line than any factory that takes it, or
   * the factory captures null. For example, provideContextProvider is assigned before the many
   * AndroidModule factories that take it.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    // Some providers are passed through kj.b_2.a and others are used as created directly. Moving a
    // provider from one form to the other changes what its get() calls return, so keep the
    // wrapping as it is when reordering.
    this.provideClientProvider = kj.b_2.a(DaggerModule$$ProvideClientFactory.create(daggerModule));
    this.provdeLoggerInterfaceProvider = DaggerModule$$ProvdeLoggerInterfaceFactory.create(daggerModule);
    this.provideConfigurationProvider = DaggerModule$$ProvideConfigurationFactory.create(daggerModule);
    this.provideContextProvider = AndroidModule$$ProvideContextFactory.create(androidModule);
    // This uses provideConfigurationProvider and provideContextProvider, so it has to stay below
    // both of their assignments.
    this.providePasswordLoginDialogProvider = DaggerModule$$ProvidePasswordLoginDialogFactory.create(daggerModule, provideConfigurationProvider, provideContextProvider);
    this.provideDbInterfaceProvider = kj.b_2.a(DaggerModule$$ProvideDbInterfaceFactory.create(daggerModule));
    this.provideFeedbackProvider = kj.b_2.a(DaggerModule$$ProvideFeedbackFactory.create(daggerModule));
    this.provideBugProvider = kj.b_2.a(DaggerModule$$ProvideBugFactory.create(daggerModule));
    // This depends on provideBugProvider and provideFeedbackProvider, which are assigned on the
    // two lines above.
    this.provideAttachmentModelProvider = DaggerModule$$ProvideAttachmentModelFactory.create(daggerModule, provideBugProvider, provideFeedbackProvider);
    this.provideImageOperationManagerProvider = kj.b_2.a(DaggerModule$$ProvideImageOperationManagerFactory.create(daggerModule));
    this.provideNfcMangerProvider = AndroidModule$$ProvideNfcMangerFactory.create(androidModule, provideContextProvider);
    this.provideNfcAdapterInterfaceProvider = DaggerModule$$ProvideNfcAdapterInterfaceFactory.create(daggerModule, provideNfcMangerProvider);
    this.provideAudioManagerProvider = AndroidModule$$ProvideAudioManagerFactory.create(androidModule, provideContextProvider);
    this.provideAuthProvider = DaggerModule$$ProvideAuthFactory.create(daggerModule);
    this.provideHandlerProvider = AndroidModule$$ProvideHandlerFactory.create(androidModule);
    this.provideWindowManagerProvider = AndroidModule$$ProvideWindowManagerFactory.create(androidModule, provideContextProvider);
    this.provideWindowManagerWrapperProvider = DaggerModule$$ProvideWindowManagerWrapperFactory.create(daggerModule, provideWindowManagerProvider);
    this.provideLoginDialogWrapperProvider = DaggerModule$$ProvideLoginDialogWrapperFactory.create(daggerModule);
    this.provideConnectivityManagerProvider = AndroidModule$$ProvideConnectivityManagerFactory.create(androidModule, provideContextProvider);
    this.provideSdkPropertiesProvider = DaggerModule$$ProvideSdkPropertiesFactory.create(daggerModule, provideContextProvider);
    // The session factory takes provideClientProvider, which is the first field assigned in this
    // method.
    this.provideSessionProvider = DaggerModule$$ProvideSessionFactory.create(daggerModule, provideClientProvider);
    this.provideDisableAppDialogProvider = DaggerModule$$ProvideDisableAppDialogFactory.create(daggerModule);
    this.provideNotifierProvider = kj.b_2.a(DaggerModule$$ProvideNotifierFactory.create(daggerModule));
    this.provideWifiManagerProvider = AndroidModule$$ProvideWifiManagerFactory.create(androidModule, provideContextProvider);
    this.provideWifiNetworkConditionProvider = DaggerModule$$ProvideWifiNetworkConditionFactory.create(daggerModule, provideWifiManagerProvider, provideConnectivityManagerProvider);
    this.provideReportInterfaceProvider = DaggerModule$$ProvideReportInterfaceFactory.create(daggerModule);
    this.provideApiInterfaceProvider = DaggerModule$$ProvideApiInterfaceFactory.create(daggerModule, provideContextProvider);
    this.provideAppInfoProvider = DaggerModule$$ProvideAppInfoFactory.create(daggerModule, provideContextProvider, provideConfigurationProvider);
    this.provideManifestProvider = DaggerModule$$ProvideManifestFactory.create(daggerModule);
    this.provideTutorialDialogProvider = DaggerModule$$ProvideTutorialDialogFactory.create(daggerModule, provideContextProvider);
    this.provideNavigationCenterProvider = kj.b_2.a(DaggerModule$$ProvideNavigationCenterFactory.create(daggerModule));
    this.provideTempFileProvider = DaggerModule$$ProvideTempFileFactory.create(daggerModule, provideContextProvider);
    this.providePackageManagerProvider = AndroidModule$$ProvidePackageManagerFactory.create(androidModule, provideContextProvider);
    this.provideRecordingSessionProvider = kj.b_2.a(DaggerModule$$ProvideRecordingSessionFactory.create(daggerModule, provideContextProvider, provideHandlerProvider));
    this.provideMediaProjectionManagerWrapperProvider = kj.b_2.a(DaggerModule$$ProvideMediaProjectionManagerWrapperFactory.create(daggerModule, provideContextProvider));
    this.provideLayoutInflaterProvider = AndroidModule$$ProvideLayoutInflaterFactory.create(androidModule, provideContextProvider);
    this.provideSdkExecutorProvider = kj.b_2.a(DaggerModule$$ProvideSdkExecutorFactory.create(daggerModule));
    // The preferences store needs the context, app info and SDK executor providers, all assigned
    // above. Later factories that take providePreferencesStoreProvider, starting with the launch
    // count below, must stay after this line.
    this.providePreferencesStoreProvider = kj.b_2.a(DaggerModule$$ProvidePreferencesStoreFactory.create(daggerModule, provideContextProvider, provideAppInfoProvider, provideSdkExecutorProvider));
    this.provideConditionWatcherProvider = DaggerModule$$ProvideConditionWatcherFactory.create(daggerModule, provideContextProvider);
    this.provideApiResponseCacheProvider = kj.b_2.a(DaggerModule$$ProvideApiResponseCacheFactory.create(daggerModule));
    // Both the bootstrap configuration and, further down, the bootstrap permission are built from
    // provideApiResponseCacheProvider, so the cache is assigned just before them.
    this.provideBootstrapConfigurationProvider = DaggerModule$$ProvideBootstrapConfigurationFactory.create(daggerModule, provideApiResponseCacheProvider);
    this.provideVersionProvider = DaggerModule$$ProvideVersionFactory.create(daggerModule);
    this.provideResourcesProvider = AndroidModule$$ProvideResourcesFactory.create(androidModule, provideContextProvider);
    this.provideBitmapUtilsProvider = DaggerModule$$ProvideBitmapUtilsFactory.create(daggerModule, provideResourcesProvider);
    this.provideLocalAsyncTaskLoaderProvider = kj.b_2.a(DaggerModule$$ProvideLocalAsyncTaskLoaderFactory.create(daggerModule));
    this.provideTestCycleDialogProvider = DaggerModule$$ProvideTestCycleDialogFactory.create(daggerModule, provideContextProvider);
    this.provideBootstrapPermissionProvider = DaggerModule$$ProvideBootstrapPermissionFactory.create(daggerModule, provideApiResponseCacheProvider);
    this.provideScreenshotHelperProvider = DaggerModule$$ProvideScreenshotHelperFactory.create(daggerModule);
    this.provideImageExecutorProvider = kj.b_2.a(DaggerModule$$ProvideImageExecutorFactory.create(daggerModule));
    this.provideUiExecutorProvider = kj.b_2.a(DaggerModule$$ProvideUiExecutorFactory.create(daggerModule, provideHandlerProvider));
    this.provideNetworkExecutorProvider = kj.b_2.a(DaggerModule$$ProvideNetworkExecutorFactory.create(daggerModule));
    this.provideDatabaseExecutorProvider = kj.b_2.a(DaggerModule$$ProvideDatabaseExecutorFactory.create(daggerModule));
    this.provideQaIdentifyHandlerProvider = DaggerModule$$ProvideQaIdentifyHandlerFactory.create(daggerModule);
    // The content resolver is assigned here, just before the camera import manager factory, which
    // is its only consumer in this method.
    this.provideContentResolverProvider = AndroidModule$$ProvideContentResolverFactory.create(androidModule, provideContextProvider);
    this.provideCameraImportManagerProvider = kj.b_2.a(DaggerModule$$ProvideCameraImportManagerFactory.create(daggerModule, provideContentResolverProvider));
    this.provideReportDialogProvider = DaggerModule$$ProvideReportDialogFactory.create(daggerModule, provideContextProvider);
    this.provideLaunchCountProvider = kj.b_2.a(DaggerModule$$ProvideLaunchCountFactory.create(daggerModule, providePreferencesStoreProvider));
    this.providePacketUploaderProvider = kj.b_2.a(DaggerModule$$ProvidePacketUploaderFactory.create(daggerModule));
    // The hardware proxy takes four providers: package manager, window manager, connectivity
    // manager and manifest. All four must already be assigned.
    this.provideHardwareProxyProvider = DaggerModule$$ProvideHardwareProxyFactory.create(daggerModule, providePackageManagerProvider, provideWindowManagerProvider, provideConnectivityManagerProvider, provideManifestProvider);
    this.provideAttachmentTypeProvider = DaggerModule$$ProvideAttachmentTypeProviderFactory.create(daggerModule);
    this.provideBitmapCacheProvider = kj.b_2.a(DaggerModule$$ProvideBitmapCacheFactory.create(daggerModule, provideContextProvider));
    this.provideAnimationLoaderProvider = DaggerModule$$ProvideAnimationLoaderFactory.create(daggerModule, provideContextProvider);
    // An injector from kj.a_2.b() takes no argument, while kj.a_2.a(...) takes a previously built
    // injector. The chains below therefore start with a kj.a_2.b() result and build up from there.
    this.clientMembersInjector = kj.a_2.b();
    this.viewMembersInjector = kj.a_2.b();
    // This is the start of a chain: viewMembersInjector feeds viewGroupMembersInjector, which
    // feeds frameLayoutMembersInjector. All three must keep this order.
    this.viewGroupMembersInjector = kj.a_2.a(viewMembersInjector);
    this.frameLayoutMembersInjector = kj.a_2.a(viewGroupMembersInjector);
    // The base dialog injector takes frameLayoutMembersInjector plus the navigation center and
    // context providers. The test cycle, login, tutorial and report dialog injectors are all built
    // from it, so it must precede them.
    this.applauseDialogMembersInjector = ApplauseDialog$$MembersInjector.create(frameLayoutMembersInjector, provideNavigationCenterProvider, provideContextProvider);
    this.testCycleDialogMembersInjector = TestCycleDialog$$MembersInjector.create(applauseDialogMembersInjector, provideAppInfoProvider, provideDbInterfaceProvider);
    // The login handler injector is built before its factory on the next line, which takes it as
    // the first argument.
    this.loginHandlerMembersInjector = LoginHandler$$MembersInjector.create(provideContextProvider, provideHandlerProvider);
    // The LoginHandler factory receives its members injector together with the client, SDK
    // executor and handler providers. The login dialog and the identify-finished listener both
    // take loginHandlerProvider, so they must come after this line.
    this.loginHandlerProvider = LoginHandler$$Factory.create(loginHandlerMembersInjector, provideClientProvider, provideSdkExecutorProvider, provideHandlerProvider);
    this.loginDialogMembersInjector = LoginDialog$$MembersInjector.create(applauseDialogMembersInjector, loginHandlerProvider);
    this.tutorialDialogMembersInjector = TutorialDialog$$MembersInjector.create(applauseDialogMembersInjector, provideConfigurationProvider, providePreferencesStoreProvider, provideBootstrapConfigurationProvider, provideApiResponseCacheProvider);
    this.reportDialogMembersInjector = kj.a_2.a(applauseDialogMembersInjector);
    // The broadcast receiver injector is built before the base notification injector, which takes
    // it. The Bluetooth condition watcher injector in initialize1() takes it as well.
    this.broadcastReceiverMembersInjector = kj.a_2.b();
    this.baseNotificationMembersInjector = BaseNotification$$MembersInjector.create(broadcastReceiverMembersInjector, provideContextProvider, provideAppInfoProvider);
    // The report dialog wrapper provider is assigned here, mid-sequence, because the report
    // notification injector on the next line and the device-shaken listener injector take it.
    this.provideReportDialogWrapperProvider = DaggerModule$$ProvideReportDialogWrapperFactory.create(daggerModule);
    this.reportNotificationMembersInjector = ReportNotification$$MembersInjector.create(baseNotificationMembersInjector, provideReportDialogWrapperProvider, provideConfigurationProvider, provideRecordingSessionProvider);
    this.reportDialogWrapperMembersInjector = ReportDialogWrapper$$MembersInjector.create(provideBugProvider, provideFeedbackProvider, provideReportInterfaceProvider);
    this.reportImplMembersInjector = ReportImpl$$MembersInjector.create(provideContextProvider);
    this.deviceShakenListenerMembersInjector = DeviceShakenListener$$MembersInjector.create(provideReportDialogWrapperProvider);
    // The ReportNotification factory wraps the injector built on the line above. VideoNotification
    // repeats the same pattern two lines later.
    this.reportNotificationProvider = ReportNotification$$Factory.create(reportNotificationMembersInjector);
    this.videoNotificationMembersInjector = VideoNotification$$MembersInjector.create(baseNotificationMembersInjector, provideRecordingSessionProvider);
    this.videoNotificationProvider = VideoNotification$$Factory.create(videoNotificationMembersInjector);
    this.provideUploadNotificationProvider = DaggerModule$$ProvideUploadNotificationFactory.create(daggerModule);
    // The Notifier injector needs the report, video and upload notification providers, so all
    // three are assigned above it.
    this.notifierMembersInjector = Notifier$$MembersInjector.create(reportNotificationProvider, videoNotificationProvider, provideUploadNotificationProvider);
    this.splashMessageMembersInjector = kj.a_2.b();
    this.packetUploaderMembersInjector = PacketUploader$$MembersInjector.create(provideNetworkExecutorProvider, provideDbInterfaceProvider, provideApiInterfaceProvider, providePreferencesStoreProvider);
    this.silentLoginFinishedListenerMembersInjector = SilentLoginFinishedListener$$MembersInjector.create(provideNavigationCenterProvider);
    this.identifyRequestMembersInjector = IdentifyRequest$$MembersInjector.create(provideConfigurationProvider, provideSdkPropertiesProvider, provideAppInfoProvider);
    // The IdentifyRequest factory wraps its injector from the previous line. The identify handler
    // injector below takes this provider.
    this.identifyRequestProvider = IdentifyRequest$$Factory.create(identifyRequestMembersInjector);
    this.identifyFinishedListenerMembersInjector = IdentifyFinishedListener$$MembersInjector.create(provideNavigationCenterProvider, provideApiResponseCacheProvider, provideAuthProvider, loginHandlerProvider);
    // This factory receives the members injector and also the same four providers that the
    // injector was built from.
    this.identifyFinishedListenerProvider = IdentifyFinishedListener$$Factory.create(identifyFinishedListenerMembersInjector, provideNavigationCenterProvider, provideApiResponseCacheProvider, provideAuthProvider, loginHandlerProvider);
    // The identify handler injector takes the request and finished-listener providers assigned on
    // the lines just above, plus the API, UI executor, SDK executor and client providers.
    this.identifyHandlerMembersInjector = IdentifyHandler$$MembersInjector.create(identifyRequestProvider, provideApiInterfaceProvider, provideUiExecutorProvider, identifyFinishedListenerProvider, provideSdkExecutorProvider, provideClientProvider);
    this.localAsyncImageLoaderMembersInjector = LocalAsyncImageLoader$$MembersInjector.create(provideImageExecutorProvider, provideBitmapCacheProvider);
    this.contextMembersInjector = kj.a_2.b();
    // This is a second chain: contextMembersInjector feeds the context wrapper injector, then the
    // context theme wrapper injector, then the activity injector. The report activity injector on
    // the line below builds on the result.
    this.contextWrapperMembersInjector = kj.a_2.a(contextMembersInjector);
    this.contextThemeWrapperMembersInjector = kj.a_2.a(contextWrapperMembersInjector);
    this.activityMembersInjector = kj.a_2.a(contextThemeWrapperMembersInjector);
    this.reportActivityMembersInjector = ReportActivity$$MembersInjector.create(activityMembersInjector, provideBitmapCacheProvider);
    // The feedback activity injector builds on reportActivityMembersInjector, so the report
    // activity injector has to be assigned first. ProblemActivity does the same at the start of
    // initialize1().
    this.feedbackActivityMembersInjector = FeedbackActivity$$MembersInjector.create(reportActivityMembersInjector, provideFeedbackProvider);
  }

  /**
   * This continues the wiring from initialize(). The same ordering rule applies across both
   * methods: a field must be assigned before it is passed to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize1() {
    this.problemActivityMembersInjector = ProblemActivity$$MembersInjector.create(reportActivityMembersInjector, provideBugProvider);
    this.loginRequestMembersInjector = kj.a_2.b();
    // The current-login request injector builds on the login request injector from the line above.
    this.currentLoginRequestMembersInjector = CurrentLoginRequest$$MembersInjector.create(loginRequestMembersInjector, provideAppInfoProvider, provideSdkPropertiesProvider, provideContextProvider);
    this.sessionMembersInjector = Session$$MembersInjector.create(provideApiResponseCacheProvider, providePacketUploaderProvider, provideDbInterfaceProvider, provideAuthProvider, provideNetworkExecutorProvider);
    this.attachmentTypeProviderMembersInjector = AttachmentTypeProvider$$MembersInjector.create(provideManifestProvider, provideVersionProvider, provideConfigurationProvider, provideBootstrapConfigurationProvider, provideHardwareProxyProvider);
    // The linear and relative layout injectors both extend viewGroupMembersInjector from
    // initialize(). SettingsView, StepsLayout and ReportView build on them.
    this.linearLayoutMembersInjector = kj.a_2.a(viewGroupMembersInjector);
    this.settingsViewMembersInjector = SettingsView$$MembersInjector.create(linearLayoutMembersInjector, provideTutorialDialogProvider, provideConfigurationProvider, providePreferencesStoreProvider, provideAuthProvider, provideAppInfoProvider, provideApiResponseCacheProvider);
    this.relativeLayoutMembersInjector = kj.a_2.a(viewGroupMembersInjector);
    this.reportViewMembersInjector = ReportView$$MembersInjector.create(relativeLayoutMembersInjector, provideReportInterfaceProvider, provideApiResponseCacheProvider, provideConfigurationProvider);
    // The fragment injector must precede every fragment injector below it, since each takes
    // fragmentMembersInjector as its base.
    this.fragmentMembersInjector = kj.a_2.b();
    this.problemExpectedResultFragmentMembersInjector = ProblemExpectedResultFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
    this.stepsLayoutMembersInjector = StepsLayout$$MembersInjector.create(linearLayoutMembersInjector, provideLayoutInflaterProvider, provideBugProvider);
    // StepView builds on frameLayoutMembersInjector, which is assigned in initialize().
    this.stepViewMembersInjector = kj.a_2.a(frameLayoutMembersInjector);
    // The sensor manager provider is assigned here because the shake plugin injector two lines
    // down is its only consumer.
    this.provideSensorManagerProvider = AndroidModule$$ProvideSensorManagerFactory.create(androidModule, provideContextProvider);
    // Both the shake plugin and notification plugin injectors take this simple plugin injector as
    // their base.
    this.simplePluginImplMembersInjector = kj.a_2.b();
    this.shakePluginMembersInjector = ShakePlugin$$MembersInjector.create(simplePluginImplMembersInjector, provideSensorManagerProvider, provideConfigurationProvider);
    this.feedbackRatingFragmentMembersInjector = kj.a_2.a(fragmentMembersInjector);
    this.notificationPluginMembersInjector = NotificationPlugin$$MembersInjector.create(simplePluginImplMembersInjector, provideNotifierProvider);
    this.authStorageMembersInjector = AuthStorage$$MembersInjector.create(providePreferencesStoreProvider);
    this.bluetoothConditionWatcherMembersInjector = BluetoothConditionWatcher$$MembersInjector.create(broadcastReceiverMembersInjector, provideContextProvider, provideManifestProvider);
    // The telephony manager provider must precede the cell location, location watcher and
    // telephony condition injectors, which all take it.
    this.provideTelephonyManagerProvider = AndroidModule$$ProvideTelephonyManagerFactory.create(androidModule, provideContextProvider);
    this.cellLocationConditionMembersInjector = CellLocationCondition$$MembersInjector.create(provideTelephonyManagerProvider);
    // The location manager provider must precede the GPS condition and location watcher injectors.
    this.provideLocationManagerProvider = AndroidModule$$ProvideLocationManagerFactory.create(androidModule, provideContextProvider);
    this.gpsLocationConditionMembersInjector = GpsLocationCondition$$MembersInjector.create(provideLocationManagerProvider);
    this.locationConditionWatcherMembersInjector = LocationConditionWatcher$$MembersInjector.create(provideLocationManagerProvider, provideTelephonyManagerProvider, provideManifestProvider, provideHandlerProvider);
    this.networkingConditionMembersInjector = NetworkingCondition$$MembersInjector.create(provideManifestProvider);
    this.systemConditionMembersInjector = SystemCondition$$MembersInjector.create(providePreferencesStoreProvider);
    this.telephonyConditionMembersInjector = TelephonyCondition$$MembersInjector.create(provideTelephonyManagerProvider, providePreferencesStoreProvider, providePackageManagerProvider);
    // The build condition injector takes provideLaunchCountProvider, which initialize() assigns
    // after the preferences store.
    this.buildConditionMembersInjector = BuildCondition$$MembersInjector.create(provideLaunchCountProvider, providePreferencesStoreProvider);
    this.navigationCenterMembersInjector = NavigationCenter$$MembersInjector.create(provideContextProvider, provideConfigurationProvider, provideAppInfoProvider, provideUiExecutorProvider, provideWindowManagerWrapperProvider, provideApiResponseCacheProvider);
    // The screenshot editor injector extends activityMembersInjector from initialize().
    this.screenshotEditorActivityMembersInjector = kj.a_2.a(activityMembersInjector);
    this.recordingSessionMembersInjector = kj.a_2.b();
    this.bitmapLoaderRunnableMembersInjector = BitmapLoaderRunnable$$MembersInjector.create(provideBitmapUtilsProvider, provideHandlerProvider);
    this.scaledBitmapLoaderRunnableMembersInjector = ScaledBitmapLoaderRunnable$$MembersInjector.create(provideBitmapUtilsProvider, provideBitmapCacheProvider, provideHandlerProvider);
    this.videoThumbnailLoaderRunnableMembersInjector = VideoThumbnailLoaderRunnable$$MembersInjector.create(provideBitmapUtilsProvider, provideBitmapCacheProvider, provideHandlerProvider);
    this.galleryImporterMembersInjector = GalleryImporter$$MembersInjector.create(provideHandlerProvider, provideBitmapUtilsProvider, provideContextProvider, provideAttachmentModelProvider);
    this.feedbackDescriptionFragmentMembersInjector = FeedbackDescriptionFragment$$MembersInjector.create(fragmentMembersInjector, provideFeedbackProvider);
    this.abstractAttachmentsFragmentMembersInjector = AbstractAttachmentsFragment$$MembersInjector.create(fragmentMembersInjector, provideImageOperationManagerProvider);
    this.problemSeverityFragmentMembersInjector = ProblemSeverityFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
    this.problemTitleFragmentMembersInjector = kj.a_2.a(fragmentMembersInjector);
    this.problemActualResultFragmentMembersInjector = ProblemActualResultFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
    this.problemActionPerformedFragmentMembersInjector = kj.a_2.a(fragmentMembersInjector);
    this.stepTextWatcherMembersInjector = kj.a_2.b();
  }

  /**
   * Each inject overload is chosen by the argument's static type, as Java overload resolution
   * works. For example, a ReportNotification passed as a BaseNotification goes to the
   * base-notification injector and misses the fields that only ReportNotification's injector sets.
   */
  @Override
  public void inject(Client client) {
    clientMembersInjector.injectMembers(client);
  }

  @Override
  public void inject(ApplauseDialog dialog) {
    applauseDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(TestCycleDialog dialog) {
    testCycleDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(LoginDialog dialog) {
    loginDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(TutorialDialog dialog) {
    tutorialDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(ReportDialog dialog) {
    reportDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(BaseNotification notification) {
    baseNotificationMembersInjector.injectMembers(notification);
  }

  @Override
  public void inject(ReportNotification notification) {
    reportNotificationMembersInjector.injectMembers(notification);
  }

  @Override
  public void inject(ReportDialogWrapper wrapper) {
    reportDialogWrapperMembersInjector.injectMembers(wrapper);
  }

  @Override
  public void inject(ReportImpl impl) {
    reportImplMembersInjector.injectMembers(impl);
  }

  @Override
  public void inject(DeviceShakenListener listener) {
    deviceShakenListenerMembersInjector.injectMembers(listener);
  }

  @Override
  public void inject(Notifier notifier) {
    notifierMembersInjector.injectMembers(notifier);
  }

  @Override
  public void inject(SplashMessage message) {
    splashMessageMembersInjector.injectMembers(message);
  }

  @Override
  public void inject(PacketUploader uploader) {
    packetUploaderMembersInjector.injectMembers(uploader);
  }

  @Override
  public void inject(SilentLoginFinishedListener listener) {
    silentLoginFinishedListenerMembersInjector.injectMembers(listener);
  }

  @Override
  public void inject(IdentifyHandler handler) {
    identifyHandlerMembersInjector.injectMembers(handler);
  }

  @Override
  public void inject(IdentifyRequest request) {
    identifyRequestMembersInjector.injectMembers(request);
  }

  @Override
  public void inject(LocalAsyncImageLoader loader) {
    localAsyncImageLoaderMembersInjector.injectMembers(loader);
  }

  @Override
  public void inject(ReportActivity activity) {
    reportActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProblemActivity activity) {
    problemActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CurrentLoginRequest request) {
    currentLoginRequestMembersInjector.injectMembers(request);
  }

  @Override
  public void inject(Session session) {
    sessionMembersInjector.injectMembers(session);
  }

  @Override
  public void inject(AttachmentTypeProvider provider) {
    attachmentTypeProviderMembersInjector.injectMembers(provider);
  }

  @Override
  public void inject(SettingsView view) {
    settingsViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(ReportView view) {
    reportViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(ProblemExpectedResultFragment fragment) {
    problemExpectedResultFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StepsLayout layout) {
    stepsLayoutMembersInjector.injectMembers(layout);
  }

  @Override
  public void inject(StepView view) {
    stepViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(StepTextWatcher watcher) {
    stepTextWatcherMembersInjector.injectMembers(watcher);
  }

  @Override
  public void inject(ShakePlugin plugin) {
    shakePluginMembersInjector.injectMembers(plugin);
  }

  @Override
  public void inject(FeedbackRatingFragment fragment) {
    feedbackRatingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NotificationPlugin plugin) {
    notificationPluginMembersInjector.injectMembers(plugin);
  }

  @Override
  public void inject(AuthStorage storage) {
    authStorageMembersInjector.injectMembers(storage);
  }

  @Override
  public void inject(BluetoothConditionWatcher watcher) {
    bluetoothConditionWatcherMembersInjector.injectMembers(watcher);
  }

  @Override
  public void inject(CellLocationCondition condition) {
    cellLocationConditionMembersInjector.injectMembers(condition);
  }

  @Override
  public void inject(GpsLocationCondition condition) {
    gpsLocationConditionMembersInjector.injectMembers(condition);
  }

  @Override
  public void inject(LocationConditionWatcher watcher) {
    locationConditionWatcherMembersInjector.injectMembers(watcher);
  }

  @Override
  public void inject(NetworkingCondition condition) {
    networkingConditionMembersInjector.injectMembers(condition);
  }

  @Override
  public void inject(SystemCondition condition) {
    systemConditionMembersInjector.injectMembers(condition);
  }

  @Override
  public void inject(TelephonyCondition condition) {
    telephonyConditionMembersInjector.injectMembers(condition);
  }

  @Override
  public void inject(BuildCondition condition) {
    buildConditionMembersInjector.injectMembers(condition);
  }

  @Override
  public void inject(IdentifyFinishedListener listener) {
    identifyFinishedListenerMembersInjector.injectMembers(listener);
  }

  @Override
  public void inject(NavigationCenter center) {
    navigationCenterMembersInjector.injectMembers(center);
  }

  @Override
  public void inject(ScreenshotEditorActivity activity) {
    screenshotEditorActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VideoNotification notification) {
    videoNotificationMembersInjector.injectMembers(notification);
  }

  @Override
  public void inject(RecordingSession session) {
    recordingSessionMembersInjector.injectMembers(session);
  }

  @Override
  public void inject(BitmapLoaderRunnable runnable) {
    bitmapLoaderRunnableMembersInjector.injectMembers(runnable);
  }

  @Override
  public void inject(ScaledBitmapLoaderRunnable runnable) {
    scaledBitmapLoaderRunnableMembersInjector.injectMembers(runnable);
  }

  @Override
  public void inject(VideoThumbnailLoaderRunnable runnable) {
    videoThumbnailLoaderRunnableMembersInjector.injectMembers(runnable);
  }

  @Override
  public void inject(GalleryImporter importer) {
    galleryImporterMembersInjector.injectMembers(importer);
  }

  @Override
  public void inject(FeedbackDescriptionFragment fragment) {
    feedbackDescriptionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AbstractAttachmentsFragment fragment) {
    abstractAttachmentsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProblemSeverityFragment fragment) {
    problemSeverityFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProblemTitleFragment fragment) {
    problemTitleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProblemActualResultFragment fragment) {
    problemActualResultFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProblemActionPerformedFragment fragment) {
    problemActionPerformedFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * This builder collects the two modules the component needs. Its constructor is private, so it
   * can only be obtained through Dagger_DaggerAppComponent.builder().
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private DaggerModule daggerModule;

    private Builder() {
    }

    /**
     * Requires both modules before it constructs anything. The daggerModule check runs first, so
     * when neither module is set the message names daggerModule. Each setter already rejects null,
     * so these checks only fire when a setter was never called.
     */
    public DaggerAppComponent build() {
      if (daggerModule == null) {
        throw new IllegalStateException("daggerModule must be set");
      }
      if (androidModule == null) {
        throw new IllegalStateException("androidModule must be set");
      }
      return new Dagger_DaggerAppComponent(this);
    }

    /**
     * This setter rejects null immediately with a NullPointerException instead of waiting for
     * build(). Calling it again replaces the earlier module.
     */
    public Builder androidModule(AndroidModule androidModule) {
      if (androidModule == null) {
        throw new NullPointerException("androidModule");
      }
      this.androidModule = androidModule;
      return this;
    }

    /**
     * This setter rejects null in the same way. The last value set before build() is the one the
     * component uses.
     */
    public Builder daggerModule(DaggerModule daggerModule) {
      if (daggerModule == null) {
        throw new NullPointerException("daggerModule");
      }
      this.daggerModule = daggerModule;
      return this;
    }
  }
}
