package com.gallavex.mobile.subwayapp03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.gallavex.mobile.subwayapp03.ui.Screens;

import server.StubServer;

/**
 * Starts the app as Android does, with Robolectric as the host (README, "Start the app"): the manifest's Application,
 * then the launcher activity with the launcher intent, or the activity named by -Dstart.activity with the extras of
 * -Dstart.extras (key=value,...). The main looper runs until the screen routes on, and on through -Dstart.screens screens
 * (2: the first and the one it routes to); each is written as a PNG under target/screens. The app's servers are the stand-in server on the port its settings name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static final int SCREENS = Integer.getInteger("start.screens", 2);

    @Test
    public void startsAtSplashAndRoutesOn() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            installProviders();
            List<Activity> shown = run(firstIntent());
            if (System.getProperty("start.activity") == null) {
                assertEquals(com.gallavex.mobile.subwayapp03.ui.SplashActivity.class, shown.get(0).getClass());
                assertEquals(com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity.class, shown.get(1).getClass());
                // a first launch has no performance consent, so the performance tracking stays off
                assertFalse(SubwayApplication.isRemoteFlagsEnabled());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Android creates the manifest's content providers when the process starts (the Firebase and file providers), on a
     * phone with what it has beside Android (Screens.installDevice).
     */
    private static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Screens.installDevice(app);
    }

    private static Intent firstIntent() {
        Application app = RuntimeEnvironment.getApplication();
        String activity = System.getProperty("start.activity");
        if (activity == null) {
            return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        Intent intent = new Intent().setClassName(app, activity);
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    private static List<Activity> run(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> shown = new ArrayList<>();
        while (intent != null && shown.size() < SCREENS) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            shown.add(activity);
            intent = null;
            for (int i = 0; i < 200 && intent == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(app).getNextStartedActivity();
            }
            write(activity, shown.size());
            System.out.println("screen " + shown.size() + ": " + type.getName());
        }
        return shown;
    }

    private static void write(Activity activity, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
