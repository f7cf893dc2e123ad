/*
 * Holds the views of a list screen: a RecyclerView, an empty state with an icon and message, and a
 * loading overlay. The references are final and set once, and the class holds no bound data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

  public final TextView message;

  public final RecyclerView recyclerView;

  public final ImageView emptyIcon;

  public final LinearLayout emptyContainer;

  public final RelativeLayout loadingOverlay;

  public ListBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, RecyclerView recyclerView, ImageView emptyIcon,
      LinearLayout emptyContainer, RelativeLayout loadingOverlay) {
    // Only the three ViewDataBinding arguments go to the superclass; the view arguments are stored
    // exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.recyclerView = recyclerView;
    this.emptyIcon = emptyIcon;
    this.emptyContainer = emptyContainer;
    this.loadingOverlay = loadingOverlay;
  }
}
