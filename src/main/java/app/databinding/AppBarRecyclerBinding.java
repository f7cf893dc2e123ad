/*
 * Holds final references to the views of one screen: an app bar, a relative-layout container, an
 * action button, a RecyclerView and a header text, so callers reach them by field instead of
 * looking them up. It has no bindable state and no setters. The constructor passes the component,
 * root and local field count to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView headerText;

    public AppBarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, RelativeLayout container, Button actionButton, RecyclerView recycler,
        TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.actionButton = actionButton;
        this.recycler = recycler;
        this.headerText = headerText;
    }

}
