package com.gallavex.mobile.subwayapp03.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.DeviceKeyStore;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.microsoft.identity.client.PublicClientApplication;

import device.PlayServices;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import io.branch.referral.Branch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;

/**
 * Runs the app's screens as Android does under Robolectric: the manifest's providers, the launcher intent, and each
 * activity that a screen starts, created from the intent the app built once the main looper has run up to it.
 */
public final class Screens {

    private Screens() {
    }

    private static Application started;
    /** The screens of this process that are shown or were left open behind the current one. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * The demo member signs in the way a member does, from the app's start: the landing page's sign-in button, the
     * sign-in vendor's page (DemoUser) and the app's own callback, which loads the profile and opens the home.
     */
    public static Activity signInDemoUser() throws Exception {
        launch();
        Activity landing = next(LandingActivity.class);
        View signIn = null;
        for (int i = 0; i < 400 && signIn == null; i++) {
            idle();
            signIn = find(landing.getWindow().getDecorView(), "Sign in");
        }
        // the vendor's page, which the button opens, answers at once: the member completes it beforehand
        DemoUser.signInAtVendor();
        if (signIn == null || !signIn.performClick()) {
            throw new AssertionError("the landing page offers no sign-in");
        }
        return next(BaseBottomNavActivity.class);
    }

    /** The first view shown under the root whose text is the given one. */
    public static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The launcher activity, created from the launcher intent. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        leaveApp();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The user goes out of the app (to the phone's home, a mail, a browser): the screens it shows are stopped. */
    private static void leaveApp() {
        for (ActivityController<? extends Activity> screen : screens) {
            // (not those an earlier test's process left in the list, whose looper is gone)
            if (!screen.get().isDestroyed() && screen.get().getApplication() == RuntimeEnvironment.getApplication()) {
                screen.pause().stop();
            }
        }
        screens.clear();
    }

    /** The activity of the intent, created, started and resumed; the process's first one after the manifest's providers. */
    public static Activity start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (started != app) {
            started = app;
            // a new process: no Firebase app and instance id of an earlier test's process (the JVM keeps their statics)
            FirebaseApp.clearInstancesForTest();
            FirebaseInstanceId.clearInstancesForTest();
            // nor the sign-in vendor's account or the session in the storage's process-wide cache that an earlier test's
            // app left: a new install has neither
            PublicClientApplication.createSingleAccountPublicClientApplication(app, R.raw.msal_config).signOut();
            SubwayApplication.getServices().getSession().clearSession();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
            installDevice(app);
            screens.clear();
            ups.clear();
            // nor the link service's (Branch) session and settings of an earlier test's app: its SDK keeps them in
            // statics, which the app's onCreate found made; Branch as a new process starts it, as the app does
            java.lang.reflect.Method shutDown = Branch.class.getDeclaredMethod("shutDown");
            shutDown.setAccessible(true);
            shutDown.invoke(null);
            Branch.setAPIUrl(app.getString(R.string.branchApiUrl));
            Branch.getAutoInstance(app);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * What the phone has beside Android, set up once as the process starts: its Android id, its key store (in which the
     * app keeps the sign-in token), and Play services, holding the permission the app's push client checks, whose
     * instance-id service (stubs/device/PlayServices) answers the app's push-token request.
     */
    public static void installDevice(Application app) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b7c");
        DeviceKeyStore.install();
        PackageInfo services = new PackageInfo();
        services.packageName = PlayServices.PACKAGE;
        services.requestedPermissions = new String[] {PlayServices.SEND_PERMISSION};
        services.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(services);
        PlayServices.register(app);
    }

    /** A screen that has finished, paused, stopped and destroyed as Android does once the next one shows. */
    public static void close(Activity finished) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(finished);
        instrumentation.callActivityOnStop(finished);
        instrumentation.callActivityOnDestroy(finished);
    }

    /** A link opened from outside the app: the VIEW intent, started in the activity the manifest gives it to. */
    public static Activity view(Uri link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, link).setPackage(app.getPackageName());
        leaveApp();
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        return start(intent.setClassName(app, target.activityInfo.name));
    }

    /** The phone lets the app have its location, and is at 12 Harbour Street (the stand-in's store 1001). */
    public static void phoneAtHarbourStreet() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(40.7508);
        here.setLongitude(-73.994);
        location.internal.FusedLocationClient.setDeviceLocation(here);
    }

    /**
     * The stand-in server's clock at the next 15:00 UTC, when 12 Harbour Street is open (it closes at 22:00 New York time
     * Monday to Thursday, and then answers a tap on its best seller with Restaurant closed); the guest tokens that the
     * server signs then are still valid.
     */
    public static void storesOpen(StubServer server) {
        Instant afternoon = LocalDate.now(ZoneOffset.UTC).atTime(15, 0).toInstant(ZoneOffset.UTC);
        server.setClock(Clock.fixed(afternoon.isBefore(Instant.now()) ? afternoon.plus(Duration.ofDays(1)) : afternoon, ZoneOffset.UTC));
    }

    /**
     * Start order on the home, as a member at 12 Harbour Street does: the store finder's Harbour Street and its Start
     * order, then the home's Start order, which opens the store's menu.
     */
    public static OrderActivity startOrderAtHarbourStreet(Activity home) throws Exception {
        phoneAtHarbourStreet();
        home.findViewById(R.id.action_home).performClick();
        click(home, "Start order");
        Activity finder = next(StoreFinderActivity.class);
        click(finder, "12 Harbour Street, Springfield, NY 10001");
        click(finder, "Start order");
        click(home, "Start order");
        return (OrderActivity) next(OrderActivity.class);
    }

    /** Runs the main looper until the app starts its next screen (about 20 s of its time, 25 s of the server's at most), then starts that screen. */
    public static Activity next() throws Exception {
        return start(nextIntent());
    }

    /** The same for the next screen of the type, past the screens and permission requests the app starts before it. */
    public static Activity next(Class<? extends Activity> type) throws Exception {
        Intent intent = nextIntent();
        while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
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
            if (intent == null) Thread.sleep(100); // a slower server's reply: real time, not the looper's
        }
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return intent;
    }

    /** A screen's navigations up (Activity.navigateUpTo), in the order asked: the screen and its up intent. */
    private static final List<Object[]> ups = new ArrayList<>();

    /**
     * Activity.navigateUpTo as Android carries it out (a test class takes it with @Config(shadows = Screens.Up.class)):
     * the screen asks, and Android later finishes it and the screens above its parent in the back stack; see up().
     */
    @Implements(Activity.class)
    public static class Up extends ShadowActivity {
        @RealObject
        private Activity screen;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            ups.add(new Object[] {screen, new Intent(upIntent)});
            return true;
        }
    }

    /**
     * The screen that the app's next navigation up goes to, once the main looper has run up to it: the screens above
     * the up intent's screen in the back stack are finished; that screen gets the intent in onNewIntent where the
     * intent asks for FLAG_ACTIVITY_CLEAR_TOP or the screen's launch mode is not standard, else it is finished too and
     * the intent starts a new one, as with no such screen in the back stack.
     */
    public static Activity up() throws Exception {
        for (int i = 0; i < 200 && ups.isEmpty(); i++) {
            idle();
            if (ups.isEmpty()) Thread.sleep(100);
        }
        if (ups.isEmpty()) {
            throw new AssertionError("no screen navigated up");
        }
        Object[] asked = ups.remove(0);
        Intent intent = (Intent) asked[1];
        int parent = -1;
        for (int i = 0; i < screens.size(); i++) {
            Activity shown = screens.get(i).get();
            if (shown != asked[0] && !shown.isDestroyed() && shown.getClass().getName().equals(intent.getComponent().getClassName())) parent = i;
        }
        boolean newIntent = parent >= 0 && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                        != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE);
        for (int i = screens.size() - 1; i > parent || (i == parent && !newIntent && i >= 0); i--) {
            ActivityController<? extends Activity> above = screens.remove(i);
            if (!above.get().isDestroyed()) {
                above.get().finish();
                above.pause().stop().destroy();
            }
        }
        if (!newIntent) {
            return start(intent);
        }
        ActivityController<? extends Activity> found = screens.get(parent);
        found.newIntent(intent);
        return found.get();
    }

    /** Lets the main looper and the app's background replies run for a moment. */
    public static void idle() throws InterruptedException {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts the screen shows once one of them is the text (or after 100 looper turns). */
    public static List<String> waitFor(Activity screen, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            Screens.idle();
            shown = texts(screen.getWindow().getDecorView(), new ArrayList<>());
            if (!shown.contains(text)) Thread.sleep(100);
        }
        return shown;
    }

    /** A tap on the shown text's view, or the nearest one around it that takes clicks, once the screen shows it. */
    public static void click(Activity screen, String text) throws InterruptedException {
        waitFor(screen, text);
        View view = Screens.find(screen.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertNotNull("no " + text, view);
        view.performClick();
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
