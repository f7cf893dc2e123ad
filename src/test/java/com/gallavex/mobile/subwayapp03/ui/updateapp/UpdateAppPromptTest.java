package com.gallavex.mobile.subwayapp03.ui.updateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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
        flags.attach(SubwayApplication.getServices().getLaunchDarklyClient());
        try {
            flags.update(flags.flag("FF-APP-TARGET-VERSION").variation(true));
            flags.update(flags.flag("FF-APP-VERSION-CONTENT").variation(LDValue.parse(
                    "{\"platform\":\"android\",\"title\":\"Time to update!\",\"body\":\"A new version is ready.\",\"primaryCTA\":\"Update now\"}")));

            assertEquals(SplashActivity.class, Screens.launch().getClass());
            Activity prompt = Screens.next();

            assertEquals(UpdateAppPromptActivity.class, prompt.getClass());
            List<String> shown = texts(prompt.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains("Time to update!"));
            assertTrue(shown.toString(), shown.contains("A new version is ready."));
        } finally {
            // the flag client outlives the test: back to no prompt for the tests after this one
            flags.update(flags.flag("FF-APP-TARGET-VERSION").variation(false));
            flags.update(flags.flag("FF-APP-VERSION-CONTENT").variation(LDValue.parse("{}")));
            server.stop();
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
