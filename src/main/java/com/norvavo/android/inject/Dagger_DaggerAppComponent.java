/*
 * Builds and holds the SDK's object graph from an AndroidModule and a DaggerModule that a Builder
 * collects. The private constructor runs initialize and then initialize1, which fill one Provider
 * or MembersInjector field at a time from module factories and from fields assigned before them.
 * The get methods return objects by calling get() on those providers: a provider wrapped in
 * ScopedProvider hands back one cached instance, while an unwrapped one goes back to its factory
 * on each call. The inject methods fill the fields of objects built elsewhere, such as activities,
 * fragments, views, dialogs and conditions, by running the matching members injector. A subclass
 * injector is built from its supertype's injector, so inherited fields are filled by the same
 * call.
 */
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

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Dagger component that wires the SDK's providers and members injectors.
 */
public final class Dagger_DaggerAppComponent implements DaggerAppComponent {
  /**
   * Provider and injector fields cannot be final because they are assigned in initialize and
   * initialize1 rather than in the constructor body, and Java allows final fields to be set only
   * in a constructor or initializer. Each is written once during construction and only read
   * afterwards.
   */
  private Provider<IdentifyRequest> identifyRequestProvider;

  /**
   * Built by IdentifyFinishedListener$$Factory from its members injector plus the same four
   * providers that injector uses. It is not scoped, so each get() produces a listener through the
   * factory. It is read only by the IdentifyHandler injector.
   */
  private Provider<IdentifyFinishedListener> identifyFinishedListenerProvider;

  /**
   * Unscoped factory provider read by the LoginDialog and IdentifyFinishedListener injectors, so
   * each injected dialog or listener gets a LoginHandler from its own factory call. The Client
   * passed into every one of them is still the single scoped instance.
   */
  private Provider<LoginHandler> loginHandlerProvider;

  /**
   * Factory provider that builds a ReportNotification and runs reportNotificationMembersInjector
   * on it. It is handed to the Notifier injector rather than exposed by a get method.
   */
  private Provider<ReportNotification> reportNotificationProvider;

  /**
   * Built the same way as the report notification provider, but through the VideoNotification
   * injector, whose only extra dependency is the scoped RecordingSession.
   */
  private Provider<VideoNotification> videoNotificationProvider;

  /**
   * Comes straight from the module with no dependencies and no scoping, so each get() asks the
   * module again. It is the third provider handed to the Notifier injector.
   */
  private Provider<UploadNotification> provideUploadNotificationProvider;

  /**
   * Scoped: the first get() runs the module method, and every later call returns that same Client.
   * getClient, the Session factory, the LoginHandler factory and the IdentifyHandler injector all
   * read this provider, so they share one instance.
   */
  private Provider<Client> provideClientProvider;

  /**
   * Logger provider under its name as spelled here. It is unscoped, so each getLoggerInterface
   * call goes back to the module.
   */
  private Provider<LoggerInterface> provdeLoggerInterfaceProvider;

  /**
   * Unscoped Configuration source read by many dialogs, notifications, views and the
   * NavigationCenter injector. Each injection gets whatever the module method returns at that
   * moment.
   */
  private Provider<Configuration> provideConfigurationProvider;

  /**
   * Context source for the AndroidModule service factories: audio, window, connectivity, Wi-Fi,
   * NFC, telephony, location, sensor, package manager, layout inflater, resources and content
   * resolver. It must be assigned before any of them in initialize.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Unscoped; each get() calls the module with the current Configuration and Context from their
   * providers.
   */
  private Provider<PasswordLoginDialog> providePasswordLoginDialogProvider;

  private Provider<DbInterface> provideDbInterfaceProvider;

  /**
   * Scoped feedback model. The same instance reaches getFeedback, the attachment model, the
   * ReportDialogWrapper injector, FeedbackActivity and FeedbackDescriptionFragment, so they all
   * work on one FeedbackModel.
   */
  private Provider<FeedbackModel> provideFeedbackProvider;

  /**
   * Scoped bug model, shared in the same way by getBug, the attachment model, ReportDialogWrapper,
   * ProblemActivity, the problem fragments and StepsLayout.
   */
  private Provider<BugModel> provideBugProvider;

  /**
   * Unscoped but built from the two scoped model providers. Calling getAttachmentModel twice runs
   * the module method twice, yet both calls receive the very same BugModel and FeedbackModel
   * instances as inputs.
   */
  private Provider<AbstractAttachmentModel> provideAttachmentModelProvider;

  /**
   * Scoped; the single instance is shared by getImageOperationManager and
   * AbstractAttachmentsFragment.
   */
  private Provider<ImageOperationManager> provideImageOperationManagerProvider;

  /**
   * NFC manager provider under its name as spelled here. It feeds the NfcAdapterInterface factory
   * on each of that factory's calls.
   */
  private Provider<NfcManager> provideNfcMangerProvider;

  private Provider<NfcAdapterInterface> provideNfcAdapterInterfaceProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  /**
   * Unscoped AuthStorage source used by getAuthStorage, Session, SettingsView and
   * IdentifyFinishedListener. Whether the module returns a shared object is decided there, not
   * here.
   */
  private Provider<AuthStorage> provideAuthProvider;

  /**
   * Handler source with no inputs from this component. It is read by the LoginHandler factory, the
   * RecordingSession factory, the UiExecutor factory and several bitmap loader injectors.
   */
  private Provider<Handler> provideHandlerProvider;

  private Provider<WindowManager> provideWindowManagerProvider;

  /**
   * Built from the window manager provider; read by getWindowManagerWrapper and the
   * NavigationCenter injector.
   */
  private Provider<WindowManagerWrapper> provideWindowManagerWrapperProvider;

  private Provider<LoginDialogWrapper> provideLoginDialogWrapperProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<SdkProperties> provideSdkPropertiesProvider;

  /**
   * Unscoped, but its only input is the scoped Client provider. Every Session the module builds is
   * handed the same Client.
   */
  private Provider<Session> provideSessionProvider;

  private Provider<DisableAppDialog> provideDisableAppDialogProvider;

  /**
   * Scoped Notifier. Its factory takes only the module, so the notification providers reach a
   * Notifier only through inject(Notifier).
   */
  private Provider<Notifier> provideNotifierProvider;

  private Provider<WifiManager> provideWifiManagerProvider;

  /**
   * Unscoped; each get() combines the current Wi-Fi manager and connectivity manager from their
   * providers.
   */
  private Provider<WifiNetworkingCondition> provideWifiNetworkConditionProvider;

  private Provider<ReportInterface> provideReportInterfaceProvider;

  private Provider<ApiInterface> provideApiInterfaceProvider;

  /**
   * Unscoped AppInfo built from Context and Configuration. It is read by the PreferencesStore
   * factory and by many injectors, so each of them triggers its own module call.
   */
  private Provider<AppInfo> provideAppInfoProvider;

  private Provider<ManifestProvider> provideManifestProvider;

  private Provider<TutorialDialog> provideTutorialDialogProvider;

  /**
   * Scoped NavigationCenter. Its factory takes only the module; the fields of a NavigationCenter
   * are filled only when inject(NavigationCenter) is called.
   */
  private Provider<NavigationCenter> provideNavigationCenterProvider;

  /**
   * Unscoped; every getTempFile call asks the module again with the current Context.
   */
  private Provider<File> provideTempFileProvider;

  private Provider<PackageManager> providePackageManagerProvider;

  /**
   * Scoped recording session, built from Context and Handler. The same instance reaches
   * getRecordingSession and both the report and video notification injectors.
   */
  private Provider<RecordingSession> provideRecordingSessionProvider;

  private Provider<MediaProjectionManagerWrapper> provideMediaProjectionManagerWrapperProvider;

  private Provider<LayoutInflater> provideLayoutInflaterProvider;

  /**
   * Scoped SDK executor. It must exist before the PreferencesStore and LoginHandler providers,
   * which capture it when they are created.
   */
  private Provider<SdkExecutor> provideSdkExecutorProvider;

  /**
   * Scoped store built from Context, AppInfo and SdkExecutor. Its one instance also underlies
   * LaunchCount, AuthStorage injection and several condition injectors.
   */
  private Provider<PreferencesStore> providePreferencesStoreProvider;

  private Provider<ConditionWatcher> provideConditionWatcherProvider;

  /**
   * Scoped response cache. BootstrapConfiguration and Permission are unscoped providers that read
   * this one cache on every call.
   */
  private Provider<ApiResponseCache> provideApiResponseCacheProvider;

  /**
   * Unscoped; each get() calls the module with the single shared ApiResponseCache.
   */
  private Provider<BootstrapConfiguration> provideBootstrapConfigurationProvider;

  private Provider<VersionProvider> provideVersionProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<BitmapUtils> provideBitmapUtilsProvider;

  private Provider<LocalAsyncImageLoader> provideLocalAsyncTaskLoaderProvider;

  private Provider<TestCycleDialog> provideTestCycleDialogProvider;

  /**
   * Unscoped permission source over the same shared ApiResponseCache as the bootstrap
   * configuration.
   */
  private Provider<Permission> provideBootstrapPermissionProvider;

  private Provider<ScreenshotHelper> provideScreenshotHelperProvider;

  private Provider<ImageExecutor> provideImageExecutorProvider;

  private Provider<UiExecutor> provideUiExecutorProvider;

  private Provider<NetworkExecutor> provideNetworkExecutorProvider;

  private Provider<DatabaseExecutor> provideDatabaseExecutorProvider;

  /**
   * Unscoped source behind getQaIdentifyHandler. It takes only the module, so the fields of a
   * handler it returns are filled only through inject(IdentifyHandler).
   */
  private Provider<IdentifyHandler> provideQaIdentifyHandlerProvider;

  private Provider<CameraImportManager> provideCameraImportManagerProvider;

  private Provider<ReportDialog> provideReportDialogProvider;

  /**
   * Scoped; built once from the shared PreferencesStore and then read by getLaunchCount and the
   * BuildCondition injector.
   */
  private Provider<LaunchCount> provideLaunchCountProvider;

  private Provider<PacketUploader> providePacketUploaderProvider;

  /**
   * Unscoped, combining package manager, window manager, connectivity manager and manifest
   * providers on each get().
   */
  private Provider<HardwareProxy> provideHardwareProxyProvider;

  private Provider<AttachmentTypeProvider> provideAttachmentTypeProvider;

  /**
   * Scoped bitmap cache shared by getSmallBitmapCache, the image loader, ReportActivity and the
   * scaled and video thumbnail loaders.
   */
  private Provider<SmallBitmapCache> provideBitmapCacheProvider;

  private Provider<AnimationLoader> provideAnimationLoaderProvider;

  private Provider<SensorManager> provideSensorManagerProvider;

  private Provider<TelephonyManager> provideTelephonyManagerProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  /**
   * Unscoped wrapper provider. It is assigned partway through initialize, just before the report
   * notification and device-shaken injectors that capture it.
   */
  private Provider<ReportDialogWrapper> provideReportDialogWrapperProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  /**
   * Members injectors set fields on objects created elsewhere. Each one is built from the
   * providers for those fields and, for subclasses, from the injector of the supertype.
   */
  private MembersInjector<BaseNotification> baseNotificationMembersInjector;

  /**
   * No-op root for BaseNotification and BluetoothConditionWatcher, whose injectors are built on
   * top of it.
   */
  private MembersInjector<BroadcastReceiver> broadcastReceiverMembersInjector;

  private MembersInjector<ReportNotification> reportNotificationMembersInjector;

  private MembersInjector<VideoNotification> videoNotificationMembersInjector;

  private MembersInjector<Client> clientMembersInjector;

  private MembersInjector<IdentifyRequest> identifyRequestMembersInjector;

  private MembersInjector<LoginHandler> loginHandlerMembersInjector;

  private MembersInjector<IdentifyFinishedListener> identifyFinishedListenerMembersInjector;

  private MembersInjector<AuthStorage> authStorageMembersInjector;

  private MembersInjector<ViewGroup> viewGroupMembersInjector;

  private MembersInjector<FrameLayout> frameLayoutMembersInjector;

  /**
   * No-op root of the view chain: view, view group, then frame, linear and relative layouts.
   */
  private MembersInjector<View> viewMembersInjector;

  private MembersInjector<ApplauseDialog> applauseDialogMembersInjector;

  private MembersInjector<TestCycleDialog> testCycleDialogMembersInjector;

  private MembersInjector<LoginDialog> loginDialogMembersInjector;

  private MembersInjector<TutorialDialog> tutorialDialogMembersInjector;

  private MembersInjector<ReportDialog> reportDialogMembersInjector;

  private MembersInjector<LinearLayout> linearLayoutMembersInjector;

  /**
   * No-op root for the fragment injectors. The rating, title and action-performed fragments only
   * delegate to it.
   */
  private MembersInjector<Fragment> fragmentMembersInjector;

  private MembersInjector<Notifier> notifierMembersInjector;

  private MembersInjector<SplashMessage> splashMessageMembersInjector;

  private MembersInjector<PacketUploader> packetUploaderMembersInjector;

  private MembersInjector<CurrentLoginRequest> currentLoginRequestMembersInjector;

  private MembersInjector<LoginRequest> loginRequestMembersInjector;

  private MembersInjector<LocalAsyncImageLoader> localAsyncImageLoaderMembersInjector;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private MembersInjector<Plugin.SimplePluginImpl> simplePluginImplMembersInjector;

  private MembersInjector<BluetoothConditionWatcher> bluetoothConditionWatcherMembersInjector;

  private MembersInjector<CellLocationCondition> cellLocationConditionMembersInjector;

  private MembersInjector<GpsLocationCondition> gpsLocationConditionMembersInjector;

  private MembersInjector<LocationConditionWatcher> locationConditionWatcherMembersInjector;

  private MembersInjector<NetworkingCondition> networkingConditionMembersInjector;

  private MembersInjector<SystemCondition> systemConditionMembersInjector;

  private MembersInjector<TelephonyCondition> telephonyConditionMembersInjector;

  private MembersInjector<BuildCondition> buildConditionMembersInjector;

  private MembersInjector<SilentLoginFinishedListener> silentLoginFinishedListenerMembersInjector;

  private MembersInjector<NavigationCenter> navigationCenterMembersInjector;

  private MembersInjector<RecordingSession> recordingSessionMembersInjector;

  private MembersInjector<BitmapLoaderRunnable> bitmapLoaderRunnableMembersInjector;

  private MembersInjector<ScaledBitmapLoaderRunnable> scaledBitmapLoaderRunnableMembersInjector;

  private MembersInjector<VideoThumbnailLoaderRunnable> videoThumbnailLoaderRunnableMembersInjector;

  private MembersInjector<GalleryImporter> galleryImporterMembersInjector;

  private MembersInjector<FeedbackDescriptionFragment> feedbackDescriptionFragmentMembersInjector;

  private MembersInjector<AbstractAttachmentsFragment> abstractAttachmentsFragmentMembersInjector;

  private MembersInjector<ProblemSeverityFragment> problemSeverityFragmentMembersInjector;

  private MembersInjector<ProblemTitleFragment> problemTitleFragmentMembersInjector;

  private MembersInjector<ProblemActualResultFragment> problemActualResultFragmentMembersInjector;

  private MembersInjector<ProblemActionPerformedFragment> problemActionPerformedFragmentMembersInjector;

  private MembersInjector<StepsLayout> stepsLayoutMembersInjector;

  private MembersInjector<StepView> stepViewMembersInjector;

  private MembersInjector<StepTextWatcher> stepTextWatcherMembersInjector;

  private MembersInjector<ShakePlugin> shakePluginMembersInjector;

  private MembersInjector<FeedbackRatingFragment> feedbackRatingFragmentMembersInjector;

  private MembersInjector<ReportView> reportViewMembersInjector;

  private MembersInjector<SettingsView> settingsViewMembersInjector;

  private MembersInjector<AttachmentTypeProvider> attachmentTypeProviderMembersInjector;

  private MembersInjector<ReportImpl> reportImplMembersInjector;

  private MembersInjector<ContextWrapper> contextWrapperMembersInjector;

  private MembersInjector<ScreenshotEditorActivity> screenshotEditorActivityMembersInjector;

  private MembersInjector<Session> sessionMembersInjector;

  private MembersInjector<ProblemExpectedResultFragment> problemExpectedResultFragmentMembersInjector;

  private MembersInjector<IdentifyHandler> identifyHandlerMembersInjector;

  private MembersInjector<ProblemActivity> problemActivityMembersInjector;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private MembersInjector<NotificationPlugin> notificationPluginMembersInjector;

  /**
   * No-op root of the chain context, context wrapper, context theme wrapper, activity, which the
   * report activities are built on.
   */
  private MembersInjector<Context> contextMembersInjector;

  private MembersInjector<ContextThemeWrapper> contextThemeWrapperMembersInjector;

  private MembersInjector<Activity> activityMembersInjector;

  private MembersInjector<ReportDialogWrapper> reportDialogWrapperMembersInjector;

  private MembersInjector<RelativeLayout> relativeLayoutMembersInjector;

  private MembersInjector<DeviceShakenListener> deviceShakenListenerMembersInjector;

  /**
   * Set once in the constructor from the Builder; every module-backed factory created in
   * initialize and initialize1 holds one of these two modules.
   */
  private final AndroidModule androidModule;

  private final DaggerModule daggerModule;

  /**
   * The modules must be copied before initialize runs, because the factories created there capture
   * the module fields. initialize1 must run second, since it reads injectors such as
   * reportActivityMembersInjector, viewGroupMembersInjector and activityMembersInjector that
   * initialize assigns.
   */
  private Dagger_DaggerAppComponent(Builder builder) {
    this.androidModule = builder.androidModule;
    this.daggerModule = builder.daggerModule;
    initialize();
    initialize1();
  }

  /**
   * Entry point for construction, because the constructor is private. Callers set both modules on
   * the returned Builder and then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the single scoped Client. Two calls return the same object, which is also the one
   * inside each Session and LoginHandler built here.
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

  /**
   * Unscoped, so each call runs the module's Configuration method again rather than returning a
   * cached value.
   */
  @Override
  public Configuration getConfiguration() {
    return provideConfigurationProvider.get();
  }

  @Override
  public DbInterface getDbInterface() {
    return provideDbInterfaceProvider.get();
  }

  /**
   * Scoped; repeated calls return the same FeedbackModel that FeedbackActivity and
   * FeedbackDescriptionFragment receive by injection.
   */
  @Override
  public FeedbackModel getFeedback() {
    return provideFeedbackProvider.get();
  }

  @Override
  public Handler getHandler() {
    return provideHandlerProvider.get();
  }

  /**
   * Reads the unscoped auth provider. Whether repeated calls return one storage object depends on
   * the module method, not on this component.
   */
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

  /**
   * Each call reaches the module again with the current Context, so the File returned is whatever
   * that method builds for this call.
   */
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

  /**
   * Goes through the unscoped provider, so each call reruns the module method against the one
   * shared ApiResponseCache.
   */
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

  /**
   * Each call reruns the module method, but with the same scoped BugModel and FeedbackModel each
   * time.
   */
  @Override
  public AbstractAttachmentModel getAttachmentModel() {
    return provideAttachmentModelProvider.get();
  }

  /**
   * Each call asks the module for a Session built around the one scoped Client.
   */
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

  /**
   * Returns the handler from the module. It is a separate path from inject(IdentifyHandler), which
   * fills fields on a handler the caller already has.
   */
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

  /**
   * Returns the WindowManager from AndroidModule for the current Context; unscoped, so each call
   * goes back to the module.
   */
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

  /**
   * Unscoped, reading the shared ApiResponseCache through the module on each call.
   */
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
   * Creates providers first, then injectors, in an order where every create call is made after the
   * fields it receives are assigned. A field read before its assignment is still null at that
   * moment, and the factory or injector would keep that null.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    // Some providers are passed through ScopedProvider.create and others are used as created directly. Moving a
    // provider from one form to the other changes what its get() calls return, so keep the
    // wrapping as it is when reordering.
    this.provideClientProvider = ScopedProvider.create(DaggerModule$$ProvideClientFactory.create(daggerModule));
    this.provdeLoggerInterfaceProvider = DaggerModule$$ProvdeLoggerInterfaceFactory.create(daggerModule);
    this.provideConfigurationProvider = DaggerModule$$ProvideConfigurationFactory.create(daggerModule);
    // Context is assigned before the first factory that needs it, the password login dialog on the
    // next line, and before all the AndroidModule service factories below.
    this.provideContextProvider = AndroidModule$$ProvideContextFactory.create(androidModule);
    this.providePasswordLoginDialogProvider = DaggerModule$$ProvidePasswordLoginDialogFactory.create(daggerModule, provideConfigurationProvider, provideContextProvider);
    this.provideDbInterfaceProvider = ScopedProvider.create(DaggerModule$$ProvideDbInterfaceFactory.create(daggerModule));
    this.provideFeedbackProvider = ScopedProvider.create(DaggerModule$$ProvideFeedbackFactory.create(daggerModule));
    this.provideBugProvider = ScopedProvider.create(DaggerModule$$ProvideBugFactory.create(daggerModule));
    // Must follow the bug and feedback assignments above, since the factory captures those two
    // scoped providers.
    this.provideAttachmentModelProvider = DaggerModule$$ProvideAttachmentModelFactory.create(daggerModule, provideBugProvider, provideFeedbackProvider);
    this.provideImageOperationManagerProvider = ScopedProvider.create(DaggerModule$$ProvideImageOperationManagerFactory.create(daggerModule));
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
    // Depends on provideClientProvider from the top of this method, so the Client wrapped in
    // ScopedProvider is the one every Session receives.
    this.provideSessionProvider = DaggerModule$$ProvideSessionFactory.create(daggerModule, provideClientProvider);
    this.provideDisableAppDialogProvider = DaggerModule$$ProvideDisableAppDialogFactory.create(daggerModule);
    this.provideNotifierProvider = ScopedProvider.create(DaggerModule$$ProvideNotifierFactory.create(daggerModule));
    this.provideWifiManagerProvider = AndroidModule$$ProvideWifiManagerFactory.create(androidModule, provideContextProvider);
    this.provideWifiNetworkConditionProvider = DaggerModule$$ProvideWifiNetworkConditionFactory.create(daggerModule, provideWifiManagerProvider, provideConnectivityManagerProvider);
    this.provideReportInterfaceProvider = DaggerModule$$ProvideReportInterfaceFactory.create(daggerModule);
    this.provideApiInterfaceProvider = DaggerModule$$ProvideApiInterfaceFactory.create(daggerModule, provideContextProvider);
    this.provideAppInfoProvider = DaggerModule$$ProvideAppInfoFactory.create(daggerModule, provideContextProvider, provideConfigurationProvider);
    this.provideManifestProvider = DaggerModule$$ProvideManifestFactory.create(daggerModule);
    this.provideTutorialDialogProvider = DaggerModule$$ProvideTutorialDialogFactory.create(daggerModule, provideContextProvider);
    this.provideNavigationCenterProvider = ScopedProvider.create(DaggerModule$$ProvideNavigationCenterFactory.create(daggerModule));
    this.provideTempFileProvider = DaggerModule$$ProvideTempFileFactory.create(daggerModule, provideContextProvider);
    this.providePackageManagerProvider = AndroidModule$$ProvidePackageManagerFactory.create(androidModule, provideContextProvider);
    // Wrapped in ScopedProvider, so the Context and Handler are read only on the first get();
    // later calls reuse that session.
    this.provideRecordingSessionProvider = ScopedProvider.create(DaggerModule$$ProvideRecordingSessionFactory.create(daggerModule, provideContextProvider, provideHandlerProvider));
    this.provideMediaProjectionManagerWrapperProvider = ScopedProvider.create(DaggerModule$$ProvideMediaProjectionManagerWrapperFactory.create(daggerModule, provideContextProvider));
    this.provideLayoutInflaterProvider = AndroidModule$$ProvideLayoutInflaterFactory.create(androidModule, provideContextProvider);
    this.provideSdkExecutorProvider = ScopedProvider.create(DaggerModule$$ProvideSdkExecutorFactory.create(daggerModule));
    // Needs the AppInfo and SdkExecutor providers assigned above. Because the result is scoped,
    // the AppInfo module method runs for it only once.
    this.providePreferencesStoreProvider = ScopedProvider.create(DaggerModule$$ProvidePreferencesStoreFactory.create(daggerModule, provideContextProvider, provideAppInfoProvider, provideSdkExecutorProvider));
    this.provideConditionWatcherProvider = DaggerModule$$ProvideConditionWatcherFactory.create(daggerModule, provideContextProvider);
    this.provideApiResponseCacheProvider = ScopedProvider.create(DaggerModule$$ProvideApiResponseCacheFactory.create(daggerModule));
    // Assigned after the response cache it wraps; the same holds for the permission provider
    // further down.
    this.provideBootstrapConfigurationProvider = DaggerModule$$ProvideBootstrapConfigurationFactory.create(daggerModule, provideApiResponseCacheProvider);
    this.provideVersionProvider = DaggerModule$$ProvideVersionFactory.create(daggerModule);
    this.provideResourcesProvider = AndroidModule$$ProvideResourcesFactory.create(androidModule, provideContextProvider);
    this.provideBitmapUtilsProvider = DaggerModule$$ProvideBitmapUtilsFactory.create(daggerModule, provideResourcesProvider);
    this.provideLocalAsyncTaskLoaderProvider = ScopedProvider.create(DaggerModule$$ProvideLocalAsyncTaskLoaderFactory.create(daggerModule));
    this.provideTestCycleDialogProvider = DaggerModule$$ProvideTestCycleDialogFactory.create(daggerModule, provideContextProvider);
    this.provideBootstrapPermissionProvider = DaggerModule$$ProvideBootstrapPermissionFactory.create(daggerModule, provideApiResponseCacheProvider);
    this.provideScreenshotHelperProvider = DaggerModule$$ProvideScreenshotHelperFactory.create(daggerModule);
    this.provideImageExecutorProvider = ScopedProvider.create(DaggerModule$$ProvideImageExecutorFactory.create(daggerModule));
    // Scoped over the Handler provider, so the Handler is fetched once, on the first get().
    this.provideUiExecutorProvider = ScopedProvider.create(DaggerModule$$ProvideUiExecutorFactory.create(daggerModule, provideHandlerProvider));
    this.provideNetworkExecutorProvider = ScopedProvider.create(DaggerModule$$ProvideNetworkExecutorFactory.create(daggerModule));
    this.provideDatabaseExecutorProvider = ScopedProvider.create(DaggerModule$$ProvideDatabaseExecutorFactory.create(daggerModule));
    this.provideQaIdentifyHandlerProvider = DaggerModule$$ProvideQaIdentifyHandlerFactory.create(daggerModule);
    // Assigned here rather than in field order because the camera import manager on the next line
    // captures it.
    this.provideContentResolverProvider = AndroidModule$$ProvideContentResolverFactory.create(androidModule, provideContextProvider);
    this.provideCameraImportManagerProvider = ScopedProvider.create(DaggerModule$$ProvideCameraImportManagerFactory.create(daggerModule, provideContentResolverProvider));
    this.provideReportDialogProvider = DaggerModule$$ProvideReportDialogFactory.create(daggerModule, provideContextProvider);
    // Must come after providePreferencesStoreProvider, which it receives.
    this.provideLaunchCountProvider = ScopedProvider.create(DaggerModule$$ProvideLaunchCountFactory.create(daggerModule, providePreferencesStoreProvider));
    this.providePacketUploaderProvider = ScopedProvider.create(DaggerModule$$ProvidePacketUploaderFactory.create(daggerModule));
    // Needs four providers assigned above: package manager, window manager, connectivity manager
    // and manifest.
    this.provideHardwareProxyProvider = DaggerModule$$ProvideHardwareProxyFactory.create(daggerModule, providePackageManagerProvider, provideWindowManagerProvider, provideConnectivityManagerProvider, provideManifestProvider);
    this.provideAttachmentTypeProvider = DaggerModule$$ProvideAttachmentTypeProviderFactory.create(daggerModule);
    this.provideBitmapCacheProvider = ScopedProvider.create(DaggerModule$$ProvideBitmapCacheFactory.create(daggerModule, provideContextProvider));
    this.provideAnimationLoaderProvider = DaggerModule$$ProvideAnimationLoaderFactory.create(daggerModule, provideContextProvider);
    // An injector from MembersInjectors.noOp() takes no argument, while MembersInjectors.delegatingTo(...) takes a previously built
    // injector. The chains below therefore start with a MembersInjectors.noOp() result and build up from there.
    this.clientMembersInjector = MembersInjectors.noOp();
    this.viewMembersInjector = MembersInjectors.noOp();
    this.viewGroupMembersInjector = MembersInjectors.delegatingTo(viewMembersInjector);
    this.frameLayoutMembersInjector = MembersInjectors.delegatingTo(viewGroupMembersInjector);
    // First concrete dialog injector. It is built on the frame layout chain, so injecting an
    // ApplauseDialog runs the no-op view-level injectors and then sets its own NavigationCenter
    // and Context.
    this.applauseDialogMembersInjector = ApplauseDialog$$MembersInjector.create(frameLayoutMembersInjector, provideNavigationCenterProvider, provideContextProvider);
    // Built on the ApplauseDialog injector, so a TestCycleDialog gets the ApplauseDialog fields
    // plus AppInfo and DbInterface.
    this.testCycleDialogMembersInjector = TestCycleDialog$$MembersInjector.create(applauseDialogMembersInjector, provideAppInfoProvider, provideDbInterfaceProvider);
    // The LoginHandler injector is created before the factory on the next line, because that
    // factory runs it on each LoginHandler it builds.
    this.loginHandlerMembersInjector = LoginHandler$$MembersInjector.create(provideContextProvider, provideHandlerProvider);
    this.loginHandlerProvider = LoginHandler$$Factory.create(loginHandlerMembersInjector, provideClientProvider, provideSdkExecutorProvider, provideHandlerProvider);
    // Requires loginHandlerProvider from the line above; LoginDialog also inherits the
    // ApplauseDialog fields through the supertype injector.
    this.loginDialogMembersInjector = LoginDialog$$MembersInjector.create(applauseDialogMembersInjector, loginHandlerProvider);
    this.tutorialDialogMembersInjector = TutorialDialog$$MembersInjector.create(applauseDialogMembersInjector, provideConfigurationProvider, providePreferencesStoreProvider, provideBootstrapConfigurationProvider, provideApiResponseCacheProvider);
    // ReportDialog adds no injected fields of its own, so its injector only delegates to the
    // ApplauseDialog injector.
    this.reportDialogMembersInjector = MembersInjectors.delegatingTo(applauseDialogMembersInjector);
    this.broadcastReceiverMembersInjector = MembersInjectors.noOp();
    // Built on the no-op BroadcastReceiver injector, adding Context and AppInfo for every
    // notification type.
    this.baseNotificationMembersInjector = BaseNotification$$MembersInjector.create(broadcastReceiverMembersInjector, provideContextProvider, provideAppInfoProvider);
    // Placed ahead of the report notification and device-shaken injectors, which both capture it
    // on the following lines.
    this.provideReportDialogWrapperProvider = DaggerModule$$ProvideReportDialogWrapperFactory.create(daggerModule);
    this.reportNotificationMembersInjector = ReportNotification$$MembersInjector.create(baseNotificationMembersInjector, provideReportDialogWrapperProvider, provideConfigurationProvider, provideRecordingSessionProvider);
    this.reportDialogWrapperMembersInjector = ReportDialogWrapper$$MembersInjector.create(provideBugProvider, provideFeedbackProvider, provideReportInterfaceProvider);
    this.reportImplMembersInjector = ReportImpl$$MembersInjector.create(provideContextProvider);
    this.deviceShakenListenerMembersInjector = DeviceShakenListener$$MembersInjector.create(provideReportDialogWrapperProvider);
    // Each get() builds a ReportNotification and runs its injector, which fills the base
    // notification fields and then the wrapper, configuration and recording session.
    this.reportNotificationProvider = ReportNotification$$Factory.create(reportNotificationMembersInjector);
    this.videoNotificationMembersInjector = VideoNotification$$MembersInjector.create(baseNotificationMembersInjector, provideRecordingSessionProvider);
    this.videoNotificationProvider = VideoNotification$$Factory.create(videoNotificationMembersInjector);
    this.provideUploadNotificationProvider = DaggerModule$$ProvideUploadNotificationFactory.create(daggerModule);
    // Needs all three notification providers to exist already; a Notifier passed to
    // inject(Notifier) holds these providers, not fixed instances.
    this.notifierMembersInjector = Notifier$$MembersInjector.create(reportNotificationProvider, videoNotificationProvider, provideUploadNotificationProvider);
    this.splashMessageMembersInjector = MembersInjectors.noOp();
    this.packetUploaderMembersInjector = PacketUploader$$MembersInjector.create(provideNetworkExecutorProvider, provideDbInterfaceProvider, provideApiInterfaceProvider, providePreferencesStoreProvider);
    this.silentLoginFinishedListenerMembersInjector = SilentLoginFinishedListener$$MembersInjector.create(provideNavigationCenterProvider);
    this.identifyRequestMembersInjector = IdentifyRequest$$MembersInjector.create(provideConfigurationProvider, provideSdkPropertiesProvider, provideAppInfoProvider);
    // The IdentifyRequest injector must exist before this factory, which applies it to each
    // request it creates.
    this.identifyRequestProvider = IdentifyRequest$$Factory.create(identifyRequestMembersInjector);
    this.identifyFinishedListenerMembersInjector = IdentifyFinishedListener$$MembersInjector.create(provideNavigationCenterProvider, provideApiResponseCacheProvider, provideAuthProvider, loginHandlerProvider);
    // The listener factory takes its injector and the same four providers; it depends on
    // loginHandlerProvider assigned near the top of this chain.
    this.identifyFinishedListenerProvider = IdentifyFinishedListener$$Factory.create(identifyFinishedListenerMembersInjector, provideNavigationCenterProvider, provideApiResponseCacheProvider, provideAuthProvider, loginHandlerProvider);
    // Gathers the request and listener factory providers, the API, the UI and SDK executors and
    // the shared Client. It must come after all of them.
    this.identifyHandlerMembersInjector = IdentifyHandler$$MembersInjector.create(identifyRequestProvider, provideApiInterfaceProvider, provideUiExecutorProvider, identifyFinishedListenerProvider, provideSdkExecutorProvider, provideClientProvider);
    this.localAsyncImageLoaderMembersInjector = LocalAsyncImageLoader$$MembersInjector.create(provideImageExecutorProvider, provideBitmapCacheProvider);
    this.contextMembersInjector = MembersInjectors.noOp();
    this.contextWrapperMembersInjector = MembersInjectors.delegatingTo(contextMembersInjector);
    this.contextThemeWrapperMembersInjector = MembersInjectors.delegatingTo(contextWrapperMembersInjector);
    // Completes the activity chain of three delegations over the no-op Context injector.
    this.activityMembersInjector = MembersInjectors.delegatingTo(contextThemeWrapperMembersInjector);
    // ReportActivity adds the scoped bitmap cache on top of the activity chain; FeedbackActivity
    // and ProblemActivity are built on this injector.
    this.reportActivityMembersInjector = ReportActivity$$MembersInjector.create(activityMembersInjector, provideBitmapCacheProvider);
    // A FeedbackActivity receives the ReportActivity fields and then the shared FeedbackModel.
    this.feedbackActivityMembersInjector = FeedbackActivity$$MembersInjector.create(reportActivityMembersInjector, provideFeedbackProvider);
  }

  /**
   * Continues the assignments of initialize and relies on fields it set, such as
   * reportActivityMembersInjector, viewGroupMembersInjector, frameLayoutMembersInjector,
   * activityMembersInjector and broadcastReceiverMembersInjector, so it must run after it.
   */
  @SuppressWarnings("unchecked")
  private void initialize1() {
    // Mirrors FeedbackActivity, but adds the shared BugModel instead of the feedback model.
    this.problemActivityMembersInjector = ProblemActivity$$MembersInjector.create(reportActivityMembersInjector, provideBugProvider);
    this.loginRequestMembersInjector = MembersInjectors.noOp();
    // Built on the no-op LoginRequest injector from the line above; adds AppInfo, SdkProperties
    // and Context.
    this.currentLoginRequestMembersInjector = CurrentLoginRequest$$MembersInjector.create(loginRequestMembersInjector, provideAppInfoProvider, provideSdkPropertiesProvider, provideContextProvider);
    // Session gets the shared response cache, packet uploader, database and network executor, plus
    // the unscoped AuthStorage.
    this.sessionMembersInjector = Session$$MembersInjector.create(provideApiResponseCacheProvider, providePacketUploaderProvider, provideDbInterfaceProvider, provideAuthProvider, provideNetworkExecutorProvider);
    this.attachmentTypeProviderMembersInjector = AttachmentTypeProvider$$MembersInjector.create(provideManifestProvider, provideVersionProvider, provideConfigurationProvider, provideBootstrapConfigurationProvider, provideHardwareProxyProvider);
    // Linear and relative layouts each delegate to the view group injector, which was assigned in
    // initialize.
    this.linearLayoutMembersInjector = MembersInjectors.delegatingTo(viewGroupMembersInjector);
    // SettingsView gets the linear layout chain plus six providers, including a fresh
    // TutorialDialog from the unscoped dialog provider on each injection.
    this.settingsViewMembersInjector = SettingsView$$MembersInjector.create(linearLayoutMembersInjector, provideTutorialDialogProvider, provideConfigurationProvider, providePreferencesStoreProvider, provideAuthProvider, provideAppInfoProvider, provideApiResponseCacheProvider);
    this.relativeLayoutMembersInjector = MembersInjectors.delegatingTo(viewGroupMembersInjector);
    this.reportViewMembersInjector = ReportView$$MembersInjector.create(relativeLayoutMembersInjector, provideReportInterfaceProvider, provideApiResponseCacheProvider, provideConfigurationProvider);
    this.fragmentMembersInjector = MembersInjectors.noOp();
    this.problemExpectedResultFragmentMembersInjector = ProblemExpectedResultFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
    this.stepsLayoutMembersInjector = StepsLayout$$MembersInjector.create(linearLayoutMembersInjector, provideLayoutInflaterProvider, provideBugProvider);
    // StepView adds nothing of its own; injecting one walks frame layout, view group and view, all
    // of which set no fields.
    this.stepViewMembersInjector = MembersInjectors.delegatingTo(frameLayoutMembersInjector);
    // Assigned here because the ShakePlugin injector two lines down captures it.
    this.provideSensorManagerProvider = AndroidModule$$ProvideSensorManagerFactory.create(androidModule, provideContextProvider);
    this.simplePluginImplMembersInjector = MembersInjectors.noOp();
    // Built on the no-op SimplePluginImpl injector; a ShakePlugin receives the sensor manager and
    // Configuration.
    this.shakePluginMembersInjector = ShakePlugin$$MembersInjector.create(simplePluginImplMembersInjector, provideSensorManagerProvider, provideConfigurationProvider);
    // FeedbackRatingFragment only delegates to the no-op fragment injector, so injecting it sets
    // no fields.
    this.feedbackRatingFragmentMembersInjector = MembersInjectors.delegatingTo(fragmentMembersInjector);
    // NotificationPlugin shares the no-op plugin base and receives the scoped Notifier.
    this.notificationPluginMembersInjector = NotificationPlugin$$MembersInjector.create(simplePluginImplMembersInjector, provideNotifierProvider);
    this.authStorageMembersInjector = AuthStorage$$MembersInjector.create(providePreferencesStoreProvider);
    // Reuses the BroadcastReceiver base injector from initialize, adding Context and the manifest
    // provider.
    this.bluetoothConditionWatcherMembersInjector = BluetoothConditionWatcher$$MembersInjector.create(broadcastReceiverMembersInjector, provideContextProvider, provideManifestProvider);
    // Assigned before the cell location, location watcher and telephony condition injectors below,
    // which all capture it.
    this.provideTelephonyManagerProvider = AndroidModule$$ProvideTelephonyManagerFactory.create(androidModule, provideContextProvider);
    this.cellLocationConditionMembersInjector = CellLocationCondition$$MembersInjector.create(provideTelephonyManagerProvider);
    this.provideLocationManagerProvider = AndroidModule$$ProvideLocationManagerFactory.create(androidModule, provideContextProvider);
    this.gpsLocationConditionMembersInjector = GpsLocationCondition$$MembersInjector.create(provideLocationManagerProvider);
    // Needs both the location and telephony manager providers, so it comes after both assignments.
    this.locationConditionWatcherMembersInjector = LocationConditionWatcher$$MembersInjector.create(provideLocationManagerProvider, provideTelephonyManagerProvider, provideManifestProvider, provideHandlerProvider);
    this.networkingConditionMembersInjector = NetworkingCondition$$MembersInjector.create(provideManifestProvider);
    this.systemConditionMembersInjector = SystemCondition$$MembersInjector.create(providePreferencesStoreProvider);
    this.telephonyConditionMembersInjector = TelephonyCondition$$MembersInjector.create(provideTelephonyManagerProvider, providePreferencesStoreProvider, providePackageManagerProvider);
    // Receives the scoped LaunchCount and PreferencesStore, which share the same underlying store.
    this.buildConditionMembersInjector = BuildCondition$$MembersInjector.create(provideLaunchCountProvider, providePreferencesStoreProvider);
    this.navigationCenterMembersInjector = NavigationCenter$$MembersInjector.create(provideContextProvider, provideConfigurationProvider, provideAppInfoProvider, provideUiExecutorProvider, provideWindowManagerWrapperProvider, provideApiResponseCacheProvider);
    // ScreenshotEditorActivity delegates to the activity chain, which ends in the no-op Context
    // injector, so no field is set.
    this.screenshotEditorActivityMembersInjector = MembersInjectors.delegatingTo(activityMembersInjector);
    this.recordingSessionMembersInjector = MembersInjectors.noOp();
    this.bitmapLoaderRunnableMembersInjector = BitmapLoaderRunnable$$MembersInjector.create(provideBitmapUtilsProvider, provideHandlerProvider);
    this.scaledBitmapLoaderRunnableMembersInjector = ScaledBitmapLoaderRunnable$$MembersInjector.create(provideBitmapUtilsProvider, provideBitmapCacheProvider, provideHandlerProvider);
    this.videoThumbnailLoaderRunnableMembersInjector = VideoThumbnailLoaderRunnable$$MembersInjector.create(provideBitmapUtilsProvider, provideBitmapCacheProvider, provideHandlerProvider);
    // GalleryImporter gets the unscoped attachment model provider, whose module call receives the
    // shared bug and feedback models.
    this.galleryImporterMembersInjector = GalleryImporter$$MembersInjector.create(provideHandlerProvider, provideBitmapUtilsProvider, provideContextProvider, provideAttachmentModelProvider);
    this.feedbackDescriptionFragmentMembersInjector = FeedbackDescriptionFragment$$MembersInjector.create(fragmentMembersInjector, provideFeedbackProvider);
    // The attachments fragment receives the scoped ImageOperationManager on top of the no-op
    // fragment base.
    this.abstractAttachmentsFragmentMembersInjector = AbstractAttachmentsFragment$$MembersInjector.create(fragmentMembersInjector, provideImageOperationManagerProvider);
    this.problemSeverityFragmentMembersInjector = ProblemSeverityFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
    this.problemTitleFragmentMembersInjector = MembersInjectors.delegatingTo(fragmentMembersInjector);
    this.problemActualResultFragmentMembersInjector = ProblemActualResultFragment$$MembersInjector.create(fragmentMembersInjector, provideBugProvider);
    this.problemActionPerformedFragmentMembersInjector = MembersInjectors.delegatingTo(fragmentMembersInjector);
    this.stepTextWatcherMembersInjector = MembersInjectors.noOp();
  }

  @Override
  public void inject(Client client) {
    // clientMembersInjector is a no-op, so this call leaves the Client's fields as they are.
    clientMembersInjector.injectMembers(client);
  }

  @Override
  public void inject(ApplauseDialog dialog) {
    // Runs the view-level no-ops and then sets the NavigationCenter and Context on the dialog.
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
    // Only delegates, so a ReportDialog ends up with exactly the fields its ApplauseDialog
    // supertype declares.
    reportDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(BaseNotification notification) {
    baseNotificationMembersInjector.injectMembers(notification);
  }

  @Override
  public void inject(ReportNotification notification) {
    // Fills the BaseNotification fields first, then the report-specific ones, through the
    // supertype injector handed in during initialize.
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
    // Hands the Notifier providers for report, video and upload notifications rather than built
    // notifications, so each later get() on them creates a new one.
    notifierMembersInjector.injectMembers(notifier);
  }

  @Override
  public void inject(SplashMessage message) {
    // The SplashMessage injector is a no-op, so this call changes nothing on the message.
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
    // Fills a caller-created handler; the objects it receives from the unscoped factory providers
    // are built per injection.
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
    // Goes through the ReportActivity injector first, so the bitmap cache is set before the
    // FeedbackModel.
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProblemActivity activity) {
    // Same chain as FeedbackActivity, ending with the shared BugModel.
    problemActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CurrentLoginRequest request) {
    // The LoginRequest part is a no-op, so only the CurrentLoginRequest fields are set.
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
    // Every injector in this chain is a no-op or delegates to one, so no field of the view
    // changes.
    stepViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(StepTextWatcher watcher) {
    // stepTextWatcherMembersInjector is a no-op; the watcher is left unchanged.
    stepTextWatcherMembersInjector.injectMembers(watcher);
  }

  @Override
  public void inject(ShakePlugin plugin) {
    shakePluginMembersInjector.injectMembers(plugin);
  }

  @Override
  public void inject(FeedbackRatingFragment fragment) {
    // Delegates only to the no-op fragment injector, so nothing is set.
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
    // The activity chain under this injector sets no fields, so the call leaves the editor as it
    // was.
    screenshotEditorActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(VideoNotification notification) {
    videoNotificationMembersInjector.injectMembers(notification);
  }

  @Override
  public void inject(RecordingSession session) {
    // recordingSessionMembersInjector is a no-op, unlike the scoped provider that builds the
    // session through the module.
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
    // Delegates to the no-op fragment injector; the ProblemActionPerformedFragment method below
    // behaves the same way.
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
   * Collects the two modules before construction. Setters can be called more than once, and the
   * last value wins.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private DaggerModule daggerModule;

    private Builder() {
    }

    /**
     * daggerModule is checked first, so calling build() with neither module set throws
     * "daggerModule must be set", not the androidModule message.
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
     * Rejects null at once with a NullPointerException whose message is the parameter name, rather
     * than failing later in build().
     */
    public Builder androidModule(AndroidModule androidModule) {
      if (androidModule == null) {
        throw new NullPointerException("androidModule");
      }
      this.androidModule = androidModule;
      return this;
    }

    /**
     * Same null rule as androidModule; a missing module is caught here when passed as null, or in
     * build() when never set.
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
