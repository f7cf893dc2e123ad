/*
 * Abstract binding holder that exposes two cards and two plain views of a card section layout as
 * final fields, set once by the constructor after passing the component, root and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardSectionBinding extends ViewDataBinding {

    public final View headerView;
    public final CardView bottomCard;
    public final View footerView;
    public final CardView topCard;

    public CardSectionBinding(Object bindingComponent, View root, int localFieldCount
        , View headerView, CardView bottomCard, CardView topCard, View v) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.bottomCard = bottomCard;
        // The last argument, v, becomes footerView, so the parameter order (header, bottom, top,
        // footer) differs from the field order.
        this.footerView = v;
        this.topCard = topCard;
    }

}
