/*
 * Checks that the splash screen hands over to an update prompt once the flag service asks for one,
 * with the prompt showing the title, body and button label taken from the flag's JSON content. The
 * button's click must start a view intent for the app's store page. The flags go through the
 * application's shared flag client, so the finally block resets them and stops the stub server
 * even when an assertion fails.
 */
package com.gallavex.mobile.subwayapp03.ui.updateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.integrations.TestData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppPromptTest {

    @Test
    public void startShowsTheUpdatePromptTheFlagServiceAsksFor() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        // the app-version content as the flag service sends it to the device
        TestData flags = TestData.dataSource();
        // Attached before any update, so each flag value set below reaches the client the app
        // reads.
        flags.attach(SubwayApplication.getServices().getLaunchDarklyClient());
        // The try opens only after the server and flags exist, so the cleanup in finally always
        // has both to undo.
        try {
            flags.update(flags.flag("FF-APP-TARGET-VERSION").variation(true));
            // Each asserted text below maps to a field here: "title", "body", and "primaryCTA" for
            // the button label.
            flags.update(flags.flag("FF-APP-VERSION-CONTENT").variation(LDValue.parse(
                    "{\"platform\":\"android\",\"title\":\"Time to update!\",\"body\":\"A new version is ready.\",\"primaryCTA\":\"Update now\"}")));

            assertEquals(SplashActivity.class, Screens.launch().getClass());
            Activity prompt = Screens.next();

            assertEquals(UpdateAppPromptActivity.class, prompt.getClass());
            List<TextView> shown = texts(prompt.getWindow().getDecorView());
            TextView button = null;
            // Button extends TextView, so buttons are in the list; the last one in view order is
            // kept, and with none the next line throws a NullPointerException.
            for (TextView text : shown) if (text instanceof Button) button = text;
            assertEquals("Update now", button.getText().toString());
            assertTrue(shown.stream().anyMatch(t -> t.getText().toString().equals("Time to update!")));
            assertTrue(shown.stream().anyMatch(t -> t.getText().toString().equals("A new version is ready.")));

            // the button opens the app's store page
            assertTrue(button.performClick());
            Intent store = Screens.nextIntent();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.gallavex.mobile.emea.tuki", store.getDataString());
        } finally {
            // the flag client outlives the test: back to no prompt for the tests after this one
            flags.update(flags.flag("FF-APP-TARGET-VERSION").variation(false));
            flags.update(flags.flag("FF-APP-VERSION-CONTENT").variation(LDValue.parse("{}")));
            server.stop();
        }
    }

    /**
     * Walks depth first, a view before its children, keeping every TextView even when its text is
     * empty.
     */
    private static List<TextView> texts(View view) {
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
