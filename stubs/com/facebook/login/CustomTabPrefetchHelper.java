// Stand-in for the Facebook SDK's CustomTabPrefetchHelper: keeps the custom-tabs client it is connected to and
// prepares one session from it, handed out once.
package com.facebook.login;

import android.content.ComponentName;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.concurrent.locks.ReentrantLock;

public class CustomTabPrefetchHelper extends CustomTabsServiceConnection {
    private static CustomTabsClient client;
    private static CustomTabsSession session;
    private static final ReentrantLock lock = new ReentrantLock();

    public static void mayLaunchUrl(Uri url) {
        prepareSession();
        lock.lock();
        try {
            if (session != null) {
                session.mayLaunchUrl(url, null, null);
            }
        } finally {
            lock.unlock();
        }
    }

    /** The prepared session, once: the next call prepares a new one. */
    public static CustomTabsSession getPreparedSessionOnce() {
        lock.lock();
        try {
            CustomTabsSession result = session;
            session = null;
            return result;
        } finally {
            lock.unlock();
        }
    }

    private static void prepareSession() {
        lock.lock();
        try {
            if (session == null && client != null) {
                session = client.newSession(null);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient newClient) {
        newClient.warmup(0);
        client = newClient;
        prepareSession();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
