package app.cart;

import app.choice.ComponentProvider;

/**
 * Holds the drinks carousel view so it can be exposed through ComponentProvider.
 */
public final class AdapterComponentProvider implements ComponentProvider {
    public final DrinksCarouselView component;

    public AdapterComponentProvider(DrinksCarouselView component) {
        this.component = component;
    }

}
