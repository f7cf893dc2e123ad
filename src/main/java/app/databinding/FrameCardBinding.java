/*
 * Declares the abstract binding for a card whose content sits in a frame container: it holds the
 * card, container, label and icon views plus the expanded and click-listener values.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameCardBinding extends ViewDataBinding {

    public final CardView card;
    public final FrameLayout container;
    /**
     * Plain fields with no setter here, so writing them does not by itself set a dirty bit or
     * request a rebind.
     */
    public boolean expanded;
    public View.OnClickListener clickListener;
    public final ImageView icon;
    public final TextView label;

    /**
     * Views are stored as given after the parent receives the binding component, root view and
     * field count.
     */
    public FrameCardBinding(Object component, View view, int localFieldCount, FrameLayout container, TextView label, ImageView icon, CardView card) {
        super(component, view, localFieldCount);
        this.container = container;
        this.label = label;
        this.icon = icon;
        this.card = card;
    }
}
