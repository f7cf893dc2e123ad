/*
 * Holds a title, subtitle and footer TextView inside a RelativeLayout. It also keeps a text string
 * as bound state that has no setter here, so it is written directly through the public field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final RelativeLayout container;
    public final TextView footerView;

    public String text;

    public TextPairBinding2(Object bindingComponent, View root, int localFieldCount,
                            TextView titleView, TextView subtitleView,
                            RelativeLayout container, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.footerView = footerView;
    }
}
