/*
 * Tracks, through Application lifecycle callbacks, which kinds of activity are alive, started or
 * resumed, exposing the results as boolean getters. Creation raises the bottom-nav and
 * launch-screen flags, start compares the previously current activity with the last stopped one,
 * resume mirrors whether a bottom-nav activity is in front, stop clears the started flag and
 * destruction clears the bottom-nav flags.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.deeplink.ResolveDeeplinkActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public boolean bottomNavStarted;
    public boolean orderStarted;
    public boolean bottomNavResumed;
    public boolean launchScreenCreated;
    public boolean bottomNavAlive = false;
    public Activity currentActivity;
    public Activity stoppedActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof ResolveDeeplinkActivity) {
            return;
        }

        if (activity instanceof BaseBottomNavActivity) {
            bottomNavAlive = true;
            bottomNavResumed = true;
        }

        // For a bottom-nav activity that is not one of these three launch screens, the else branch
        // clears bottomNavResumed straight after it was set, leaving bottomNavAlive as the only
        // flag raised until onActivityResumed runs.
        if (activity instanceof SplashActivity
                || activity instanceof AzureActivity
                || activity instanceof LandingActivity) {
            launchScreenCreated = true;
        } else {
            bottomNavResumed = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Equal references mean the activity that was current last was also the last one stopped,
        // as when the same screen comes back from the background; on the very first start both are
        // null, which lands in the else branch and clears bottomNavStarted.
        if (currentActivity == stoppedActivity) {
            if (currentActivity instanceof BaseBottomNavActivity) {
                bottomNavStarted = true;
            } else if (currentActivity instanceof OrderActivity) {
                // Nothing in this class resets orderStarted, so it stays true once set.
                orderStarted = true;
            } else {
                bottomNavStarted = false;
            }
        }
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof BaseBottomNavActivity) {
            bottomNavResumed = true;
        } else {
            bottomNavResumed = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stoppedActivity = activity;
        bottomNavStarted = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof BaseBottomNavActivity) {
            bottomNavAlive = false;
            bottomNavResumed = false;
        }
    }

    public boolean isBottomNavStarted() {
        return bottomNavStarted;
    }

    public boolean isOrderStarted() {
        return orderStarted;
    }

    public boolean isBottomNavResumed() {
        return bottomNavResumed;
    }

    public boolean isLaunchScreenCreated() {
        return launchScreenCreated;
    }

    public boolean isBottomNavAlive() {
        return bottomNavAlive;
    }
}
