/*
 * Holds final references to the views of a screen with a toolbar, a ListView and an empty state
 * made of an icon and a message. It has no bindable state and no setter. The constructor passes
 * the component, root and local field count to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ListToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ListView list;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final TextView message;

    public ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView list, Toolbar toolbar, ImageView icon, LinearLayout emptyState, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
        this.icon = icon;
        this.emptyState = emptyState;
        this.message = message;
    }

}
