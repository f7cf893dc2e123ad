/*
 * Puts the signed-in member's preferences back into the state written before the update,
 * relaunches the app and expects the migration screen. Tapping its continue button must lead to
 * the bottom-navigation home and leave storage reporting the migration as done.
 */
package com.gallavex.mobile.subwayapp03.ui.migrateafterupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MigrateAfterUpdateTest {

    @Test
    public void memberSignedInBeforeTheUpdateFinishesMigrationAndReachesTheHome() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            // signed in under the previous version, whose preferences have no mark of the migration this one makes
            Screens.signInDemoUser();
            // commit writes synchronously, so the key is gone from the localStorage preferences
            // before the launch reads them.
            RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE).edit()
                    .remove("isAppMigratedToDDD").commit();
            // The storage object is taken before the relaunch, and the final assertion reads the
            // migration mark through this same object.
            Storage storage = SubwayApplication.getServices().getStorage();

            Screens.launch();
            Activity migration = Screens.next();
            assertEquals(MigrateAfterUpdateActivity.class, migration.getClass());

            // performClick returns true only if the button has a listener, so this also checks
            // that the button is wired.
            assertTrue(migration.findViewById(R.id.continue_button).performClick());

            assertEquals(BaseBottomNavActivity.class, Screens.next().getClass());
            assertTrue(storage.isAppMigratedToDDD());
        } finally {
            server.stop();
        }
    }
}
