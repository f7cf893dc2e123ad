package com.gallavex.mobile.subwayapp03.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app's screens as Android does under Robolectric: the manifest's providers, the launcher intent, and each
 * activity that a screen starts, created from the intent the app built once the main looper has run up to it.
 */
public final class Screens {

    private Screens() {
    }

    private static Application started;

    /**
     * The demo member signed in, with what the app's first launch (SplashActivity) and its sign-in callback
     * (LandingActivity) leave in storage besides the session.
     */
    public static void signInDemoUser() {
        DemoUser.signIn();
        Storage storage = SubwayApplication.getServices().getStorage();
        storage.appMigratedToDDD();
        storage.setMigratedToMsal(true);
        storage.setMigratedToLoyalty(true);
    }

    /** The launcher activity, created from the launcher intent. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The activity of the intent, created, started and resumed; the process's first one after the manifest's providers. */
    public static Activity start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (started != app) {
            started = app;
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A link opened from outside the app: the VIEW intent, started in the activity the manifest gives it to. */
    public static Activity view(Uri link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, link).setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        return start(intent.setClassName(app, target.activityInfo.name));
    }

    /** Runs the main looper until the app starts its next screen (about 20 s at most), then starts that screen. */
    public static Activity next() throws Exception {
        return start(nextIntent());
    }

    /** The same for the next screen of the type, past the screens the app starts before it. */
    public static Activity next(Class<? extends Activity> type) throws Exception {
        Intent intent = nextIntent();
        while (!intent.getComponent().getClassName().equals(type.getName())) {
            intent = nextIntent();
        }
        return start(intent);
    }

    /** The intent of the next screen the app starts, once the main looper has run up to it. */
    public static Intent nextIntent() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return intent;
    }

    /** Lets the main looper and the app's background replies run for a moment. */
    public static void idle() throws InterruptedException {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
