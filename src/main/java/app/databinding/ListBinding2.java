/*
 * Declares a list screen's layout. The constructor stores the views in final fields once: a card
 * with icon and badge, a RecyclerView, an empty-state layout, a title, a footer, a WebView and a
 * plain view, plus two nested bindings. The abstract setters describe the variables a subclass
 * binds into them: a click listener, an item list and four flags. Each sits beside a public field
 * of the same name.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ListBinding2 extends ViewDataBinding {

    public final CardView listCard;

    public final ImageView listBadge;

    public final ImageView listIcon;

    public final LinearLayout listContainer;

    public final RelativeLayout emptyLayout;

    public final RecyclerView recyclerView;

    public final TextView footerText;

    public final TextView titleText;

    public final WebView webView;

    /**
     * These are child bindings; their views belong to the included layouts and are reached through
     * these objects.
     */
    public final ListItemBinding2 itemBinding;

    public final StoreInfoBinding3 storeInfoBinding;

    /**
     * Typed only as View, so callers get no more specific methods without a cast.
     */
    public final android.view.View payAtRegister;

    /**
     * The parameter order differs from the field declarations; callers must follow this signature.
     */
    public ListBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout listContainer, CardView listCard, ImageView listIcon, ImageView listBadge, RelativeLayout emptyLayout, ListItemBinding2 itemBinding, TextView titleText, RecyclerView recyclerView, StoreInfoBinding3 storeInfoBinding, TextView footerText, WebView webView, android.view.View payAtRegister) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.listCard = listCard;
        this.listIcon = listIcon;
        this.listBadge = listBadge;
        this.emptyLayout = emptyLayout;
        this.itemBinding = itemBinding;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.storeInfoBinding = storeInfoBinding;
        this.footerText = footerText;
        this.webView = webView;
        this.payAtRegister = payAtRegister;
    }
    public View.OnClickListener clickListener;
    public abstract void setClickListener(View.OnClickListener clickListener);

    public boolean loading;
    public abstract void setLoading(boolean loading);

    public boolean visible;
    public abstract void setVisible(boolean visible);

    public boolean enabled;
    public abstract void setEnabled(boolean enabled);

    /**
     * This is a raw List, so element types are not checked and readers must cast each element.
     */
    public List items;
    public abstract void setItems(List items);

    public boolean selected;
    public abstract void setSelected(boolean selected);

}
