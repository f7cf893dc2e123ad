/*
 * Exposes final references to a card view and to a button, title and subtitle, with no variables
 * or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class CardButtonBinding extends androidx.databinding.ViewDataBinding {
    public final Button cardButton;
    public final TextView cardTitle;
    public final TextView cardSubtitle;
    public final CardView cardView;

    /**
     * Callers pass the button first, then the card view, then title and subtitle, which is not the
     * field order.
     */
    public CardButtonBinding(Object component, View root, int index, Button cardButton, CardView cardView,
                              TextView cardTitle, TextView cardSubtitle) {
        super(component, root, index);

        this.cardButton = cardButton;
        this.cardView = cardView;
        this.cardTitle = cardTitle;
        this.cardSubtitle = cardSubtitle;
    }
}
