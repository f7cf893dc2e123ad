/*
 * Holds references to five views of a two-card layout so that callers can reach them without
 * lookups. Concrete subclasses find the views and pass them into the constructor, which stores
 * them once the base binding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class DualCardBinding extends ViewDataBinding {

    public final View firstContainer;
    public final CardView firstCard;
    public final View secondContainer;
    public final CardView secondCard;
    public final View thirdContainer;

    public DualCardBinding(Object bindingComponent, View root, int localFieldCount
        , View firstContainer
        , CardView firstCard
        , View secondContainer
        , CardView secondCard
        , View thirdContainer
    ) {
        // The base binding must be built first, because the final fields can only be assigned
        // after the super call.
        super(bindingComponent, root, localFieldCount);
        this.firstContainer = firstContainer;
        this.firstCard = firstCard;
        this.secondContainer = secondContainer;
        this.secondCard = secondCard;
        this.thirdContainer = thirdContainer;
    }
}
