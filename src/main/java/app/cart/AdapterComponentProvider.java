package app.cart;

import app.choice.ComponentProvider;

/**
 * Holds an AdapterComponent so it can be exposed through ComponentProvider.
 */
public final class AdapterComponentProvider implements ComponentProvider {
    public final AdapterComponent component;

    public AdapterComponentProvider(AdapterComponent component) {
        this.component = component;
    }

}
