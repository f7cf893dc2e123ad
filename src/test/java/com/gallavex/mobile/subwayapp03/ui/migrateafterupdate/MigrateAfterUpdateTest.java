package com.gallavex.mobile.subwayapp03.ui.migrateafterupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MigrateAfterUpdateTest {

    @Test
    public void memberSignedInBeforeTheUpdateFinishesMigrationAndReachesTheHome() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            // signed in under the previous version, which had moved the member to MSAL and loyalty already
            DemoUser.signIn();
            Storage storage = SubwayApplication.getServices().getStorage();
            storage.setMigratedToMsal(true);
            storage.setMigratedToLoyalty(true);

            Screens.launch();
            Activity migration = Screens.next();
            assertEquals(MigrateAfterUpdateActivity.class, migration.getClass());

            assertTrue(migration.findViewById(R.id.continue_button).performClick());

            assertEquals(BaseBottomNavActivity.class, Screens.next().getClass());
            assertTrue(storage.isAppMigratedToDDD());
        } finally {
            server.stop();
        }
    }
}
