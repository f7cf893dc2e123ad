/*
 * Implements ChoiceCallbacks while keeping, in a public field, the DrinksCarouselView it was built
 * with.
 */
package app.drinks;

import app.choice.ChoiceCallbacks;

public final class DrinksCarouselHandler implements ChoiceCallbacks {

    public final DrinksCarouselView view;

    public DrinksCarouselHandler(DrinksCarouselView view) {
        this.view = view;
    }


}
