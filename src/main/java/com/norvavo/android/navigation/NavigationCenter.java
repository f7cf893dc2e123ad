/*
 * Decides when, and on which activity, ApplauseDialog views appear, and toggles the SDK's other
 * features as activities and dialogs come and go. start() posts registration to uiExecutor;
 * registerImpl then hooks LifecycleMonitor into the Application and seeds the current activity and
 * visible count. At most one ApplauseDialog is current and the rest wait in a first-in first-out
 * queue; the current one is detached at each pause and re-hosted, with its saved state, in a new
 * platform Dialog at the next resume. The lifecycle, dialog-event and show/dismiss handlers
 * synchronize on the NavigationCenter instance, and Java's reentrant monitors let dismissDialog
 * and onCancel call showDialog while holding it.
 */
package com.norvavo.android.navigation;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.norvavo.android.R;
import com.norvavo.android.common.AppInfo;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.dialog.BundleWrapper;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.executors.UiRunnable;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.inject.PluginInjector;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.sketch.ScreenshotEditorActivity;
import com.norvavo.android.ui.ReportActivity;
import com.norvavo.android.ui.controller.DialogController;
import com.norvavo.android.util.monitor.WindowManagerWrapper;

import java.util.ArrayDeque;
import java.util.Queue;

public class NavigationCenter {
    Toaster toaster = new Toaster();
    Logger logger = new Logger();
    StringResource stringResource = new StringResource();

    /**
     * The dialog being shown, or parked until an activity can host it; while non-null, showDialog
     * queues new requests instead of showing them.
     */
    ApplauseDialog currentApplauseDialog = null;
    /**
     * Platform Dialog hosting currentApplauseDialog; null while no activity hosts it, such as
     * between a pause and the next resume.
     */
    Dialog currentDialogRef = null;
    /**
     * Dialogs requested while another was current or while an SDK activity was in front.
     */
    Queue<ApplauseDialog> applauseDialogQueue
            = new ArrayDeque<ApplauseDialog>();
    DialogController dialogController = new DialogController();

    Context context;
    Configuration configuration;
    AppInfo appInfo;
    UiExecutor uiExecutor;
    WindowManagerWrapper windowManagerWrapper;
    ApiResponseCache apiResponseCache;

    Activity currentActivity = null;
    /**
     * Resumes minus pauses since registration, seeded from the window manager and floored at zero;
     * isInForeground reads it.
     */
    int visibleActivitiesCounter = 0;
    /**
     * State saved from the current dialog at pause and restored at the next resume; dismiss and
     * cancel clear it.
     */
    BundleWrapper currentBundle;

    DialogMonitor dialogMonitor;
    LifecycleMonitor lifecycleMonitor;
    RegisterRunnable registerThread;


    /**
     * The monitors and runnable are inner classes bound to this instance, so they share its fields
     * and its lock.
     */
    public NavigationCenter() {
        DaggerInjector.get().inject(this);

        dialogMonitor = new DialogMonitor();
        lifecycleMonitor = new LifecycleMonitor();
        registerThread = new RegisterRunnable();
    }

    /**
     * Registration runs only when uiExecutor runs registerThread; until then currentActivity is
     * null, so showDialog only parks a dialog as current.
     */
    public void start() {
        uiExecutor.post(registerThread);
    }

    /**
     * Three outcomes: with dialog A current, B is queued; with no activity, B becomes current and
     * appears at the next onActivityResumed; with a non-SDK activity in front, B is shown at once.
     */
    public void showDialog(ApplauseDialog applauseDialog) {

        synchronized (this) {
            if (currentApplauseDialog != null) {
                logger.dbg("Ignoring dialog " + applauseDialog
                        + " as currently showing " + currentApplauseDialog);
                applauseDialogQueue.add(applauseDialog);
                return;
            }
            if (currentActivity == null) {
                logger.dbg("Postponing " + applauseDialog + " for later "
                        + "as no current activity");
                currentApplauseDialog = applauseDialog;
            } else if (isSdkActivity(currentActivity)) {
                logger.dbg("Ignoring dialog " + applauseDialog
                        + " as currently showing sdk activity " + currentActivity);
                // The SDK's own screens never host a dialog. This one waits in the queue until a
                // non-SDK activity resumes or a later dismissDialog takes it out.
                applauseDialogQueue.add(applauseDialog);
            } else {
                realShowDialog(applauseDialog);
            }

        }
    }

    public boolean isSdkActivity(Activity activity) {
        return activity instanceof ScreenshotEditorActivity
                || activity instanceof ReportActivity;
    }

    /**
     * Reached only under the lock and with a non-null currentActivity, on which the new Dialog is
     * built.
     */
    public void realShowDialog(ApplauseDialog applauseDialog) {
        currentDialogRef = dialogController.buildNewDialog(currentActivity);
        currentDialogRef.setContentView(applauseDialog);
        // One DialogMonitor serves all three listeners, so feature toggling and queue advance
        // follow this Dialog's events.
        currentDialogRef.setOnDismissListener(dialogMonitor);
        currentDialogRef.setOnShowListener(dialogMonitor);
        currentDialogRef.setOnCancelListener(dialogMonitor);
        currentDialogRef.show();
        currentApplauseDialog = applauseDialog;
        logger.dbg("Showing " + applauseDialog + " on " + currentActivity);
    }

    /**
     * Tears down the current dialog and its saved state, then hands the oldest queued dialog to
     * showDialog, which parks, re-queues or shows it by the same rules.
     */
    public void dismissDialog(ApplauseDialog applauseDialog) {
        synchronized (this) {
            if (currentDialogRef != null) {
                // Dismissing triggers DialogMonitor.onDismiss, which restores SDK features when an
                // activity is current.
                currentDialogRef.dismiss();
                currentDialogRef = null;
            }

            currentApplauseDialog = null;
            currentBundle = null;
            ApplauseDialog queuedDialog = applauseDialogQueue.poll();
            if (queuedDialog != null) {
                showDialog(queuedDialog);
            }
        }
    }

    public void showLoginDialog(IdentifyResponse identifyData) {
        DaggerInjector.get().getLoginDialogWrapper().show(identifyData);
    }

    public void showAppDisabledDialog() {
        DaggerInjector.get().getDisableAppDialog().show();
    }

    /**
     * Lifecycle callbacks report only events after registration, so the visible count and current
     * activity are read from the window manager here to cover activities already on screen.
     */
    public void registerImpl() {
        synchronized (this) {
            LifecycleMonitor lifecycleMonitor = this.lifecycleMonitor;
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleMonitor);
            visibleActivitiesCounter = windowManagerWrapper.getVisibleActivitiesCount();
            // A context that is itself an Activity is taken as current without asking the window
            // manager.
            if (context instanceof Activity) {
                currentActivity = (Activity) context;
            } else {
                currentActivity = windowManagerWrapper.getCurrentActivityFromWindow();
            }
            logger.log(String.format("Registering with %s on %s", context,
                    Thread.currentThread()));
            logger.log(String.format("Visible activities: %d; current set to %s",
                    visibleActivitiesCounter, currentActivity));
        }
    }

    /**
     * Plugins hear of the login first, then the update toast is considered, then the tutorial
     * dialog.
     */
    public void onLoginFinished(LoginResponse loginFinishedData) {
        PluginInjector.get().getManager().onLoginFinished(loginFinishedData);
        showUpdateIfNeeded();
        DaggerInjector.get().getTutorialDialog().showIfNeeded();

    }

    public void showUpdateIfNeeded() {
        // No toast when the bootstrap permission forbids logging; otherwise an available update is
        // announced with the app version formatted into the text.
        if (!apiResponseCache.getBootstrap().permission.canLog()) return;
        if (apiResponseCache.getBootstrap().getUpdate().hasUpdate()) {
            String toastText = stringResource.getString(R.string.applause_toast_recommended_update, appInfo.getVersion());
            // Uses the window manager's live count rather than visibleActivitiesCounter, so the
            // toast is skipped when nothing is on screen.
            if (windowManagerWrapper.getVisibleActivitiesCount() > 0) {
                toaster.show(toastText);
            }
        }
    }

    public void onIdentifyFailed() {
        // The toast needs a visible activity and names the configured server URL, but plugins are
        // told of the failure either way.
        if (windowManagerWrapper.getVisibleActivitiesCount() > 0) {
            toaster.show(stringResource.getString(R.string.applause_toast_cant_identify,
                    configuration.serverURL));
        }

        PluginInjector.get().getManager().onIdentifyFailed();
    }

    public void onIdentifyFinished() {
    }

    public void hideSdkFeatures() {
        PluginInjector.get().getManager().hideSdkFeatures();
    }

    public void showSdkFeatures() {
        PluginInjector.get().getManager().showSdkFeatures();
    }

    public boolean isInForeground() {
        // For example, two resumes and one pause leave 1, so the app counts as foreground.
        return visibleActivitiesCounter > 0;
    }

    /**
     * Only resume and pause do work; they move the current dialog between activities and keep the
     * visible count.
     */
    public class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (NavigationCenter.this) {
                currentActivity = activity;
                logger.dbg("onActivityResumed " + activity);
                // A dialog parked at the last pause, or while no activity existed, is re-hosted on
                // the new activity, with the state captured at pause reapplied.
                if (currentApplauseDialog != null) {
                    realShowDialog(currentApplauseDialog);
                    if (currentBundle != null) {
                        currentApplauseDialog.restoreState(currentBundle);
                    }
                } else if (!isSdkActivity(activity)) {
                    // Otherwise a non-SDK activity draws the oldest queued dialog; an SDK activity
                    // leaves the queue untouched.
                    ApplauseDialog queuedDialog = applauseDialogQueue.poll();
                    if (queuedDialog != null) {
                        realShowDialog(queuedDialog);
                    }
                }
                incrementVisibleCount();
                // Features are toggled here only when no dialog ended up current, because a shown
                // dialog's onShow hides them itself.
                if (isInForeground() && currentApplauseDialog == null) {
                    if (isSdkActivity(activity)) {
                        hideSdkFeatures();
                    } else {
                        showSdkFeatures();
                    }
                }
            }
        }

        public void incrementVisibleCount() {
            ++visibleActivitiesCounter;
        }

        /**
         * The floor covers pauses of activities the seeded count missed; a count seeded as 0
         * followed by one pause stays 0, not -1.
         */
        public void decrementVisibleCount() {
            visibleActivitiesCounter--;
            if (visibleActivitiesCounter < 0) {
                visibleActivitiesCounter = 0;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            synchronized (NavigationCenter.this) {
                // Cleared first, so until the next resume sets it again, onDismiss sees no
                // activity and does not restore features.
                currentActivity = null;
                logger.dbg("onActivityPaused " + activity);
                if (currentDialogRef != null) {
                    currentDialogRef.dismiss();
                    currentDialogRef = null;
                }
                if (currentApplauseDialog != null) {
                    // The view is saved and detached so the next resume can place it into a new
                    // Dialog through setContentView; it stays current meanwhile.
                    currentBundle = currentApplauseDialog.saveState();
                    currentApplauseDialog.removeFromParent();
                }
                decrementVisibleCount();
                // Once no activity remains visible, for example a count of 1 dropping to 0, SDK
                // features are hidden.
                if (!isInForeground()) {
                    hideSdkFeatures();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

    }

    public class DialogMonitor implements DialogInterface.OnShowListener,
            DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
        @Override
        public void onShow(DialogInterface dialog) {
            synchronized (NavigationCenter.this) {
                hideSdkFeatures();
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            synchronized (NavigationCenter.this) {
                if (currentActivity != null) {
                    showSdkFeatures();
                }
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // A cancel ends the dialog much as dismissDialog does, but first notifies it through
            // onCancelled; the platform Dialog is already closing, so it is not dismissed here.
            synchronized (NavigationCenter.this) {
                if (currentApplauseDialog != null) {
                    currentApplauseDialog.onCancelled();
                }
                currentApplauseDialog = null;
                currentBundle = null;
                ApplauseDialog queuedDialog = applauseDialogQueue.poll();
                if (queuedDialog != null) {
                    showDialog(queuedDialog);
                }
            }
        }
    }

    /**
     * Lets start() hand registerImpl to uiExecutor as a UiRunnable.
     */
    public class RegisterRunnable implements UiRunnable {
        @Override
        public void run() {
            registerImpl();
        }
    }

}
