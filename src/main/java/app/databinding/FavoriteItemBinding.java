/*
 * Abstract data-binding holder for a favorite-item row, storing its name, price, quantity, total,
 * subtotal, note and label text views, the remove button, separator, row layout and image,
 * alongside a favoriteItem field and an abstract setFavoriteItem for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;

import androidx.databinding.ViewDataBinding;

public abstract class FavoriteItemBinding extends ViewDataBinding {
    public FreshFavoriteItem.FavoriteItem favoriteItem;
    public final ImageView imageView;
    public final TextView labelView;
    public final TextView nameView;
    public final TextView noteView;
    public final TextView priceView;
    public final TextView quantityView;
    public final Button removeButton;
    public final RelativeLayout rowLayout;
    public final View separator;
    public final TextView subtotalView;
    public final TextView totalView;

    public abstract void setFavoriteItem(FreshFavoriteItem.FavoriteItem favoriteItem);

    /**
     * The seven TextViews are matched only by position: name, price, quantity, total and subtotal
     * first, note after the separator, and label last after the image; the root view goes to
     * ViewDataBinding, not to rowLayout.
     */
    public FavoriteItemBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, Button button, View view2, TextView textView6, RelativeLayout relativeLayout, ImageView imageView2, TextView textView7) {
        super(bindingComponent, view, localFieldCount);
        this.nameView = textView;
        this.priceView = textView2;
        this.quantityView = textView3;
        this.totalView = textView4;
        this.subtotalView = textView5;
        this.removeButton = button;
        this.separator = view2;
        this.noteView = textView6;
        this.rowLayout = relativeLayout;
        this.imageView = imageView2;
        this.labelView = textView7;
    }
}
