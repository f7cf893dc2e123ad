package com.gallavex.mobile.subwayapp03.ui.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;

import app.lifecycle.ResolveDeeplinkActivityMembersInjector;

/**
 * Receives a deep link from outside the app and hands it to the screen it names, then closes; a
 * link no screen takes starts the app from its launch screen with the link.
 */
public class ResolveDeeplinkActivity extends Activity {

    public DeeplinkRouter deeplinkRouter;
    public Session session;
    public Storage storage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SubwayApplication.AppComponent services = SubwayApplication.getServices();
        ResolveDeeplinkActivityMembersInjector.injectDeeplinkRouter(this, new DeeplinkRouter());
        ResolveDeeplinkActivityMembersInjector.injectSession(this, services.getSession());
        ResolveDeeplinkActivityMembersInjector.injectStorage(this, services.getStorage());
        super.onCreate(savedInstanceState);

        Uri link = getIntent() != null ? getIntent().getData() : null;
        if (link == null || !deeplinkRouter.route(this, link, storage)) {
            Intent launch = new Intent(this, SplashActivity.class);
            launch.setData(link);
            startActivity(launch);
        }
        finish();
    }
}
