package app.deeplink;

import android.content.Intent;

import com.google.firebase.FirebaseApp;

import com.google.android.gms.tasks.Task;

/**
 * Abstract entry point for turning a received Intent into a deep link; concrete instances come
 * from a service locator.
 */
public abstract class LinkResolver {

    /**
     * Return the instance.
     *
     * @return the {@link LinkResolver} registered in the default {@link FirebaseApp}
     */
    public synchronized static LinkResolver getInstance() {
        // Delegates to the default locator, so the result depends on what that locator has
        // registered.
        return fromLocator(FirebaseApp.getInstance());
    }

    /**
     * Return a {@link LinkResolver} by getting it from a service locator.
     *
     * @param locator the service locator
     * @return the instance registered for {@link LinkResolver} in the locator
     */
    public synchronized static LinkResolver fromLocator(final FirebaseApp locator) {
        return locator.get(LinkResolver.class);
    }

    /**
     * Resolve the link carried by a received {@link Intent}.
     *
     * @param intent the received {@link Intent}
     * @return {@link Task} which resolves to a {@link DeepLink}.
     */
    public abstract Task<DeepLink> resolve(final Intent intent);
}
