package app.deeplink;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

/**
 * Registers the app's {@link LinkResolver} with FirebaseApp (named in the manifest's
 * ComponentDiscoveryService), where {@link LinkResolver#getInstance()} looks it up.
 */
public class LinkResolverRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(LinkResolver.class).factory(container -> new IntentLinkResolver()).build());
    }
}
