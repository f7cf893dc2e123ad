/*
 * Holds final references to a relative layout, an image and a caption text from one layout, with
 * no bindable state. The constructor forwards the component, root and local field count to
 * ViewDataBinding before storing the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeImageTextBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView caption;

    public RelativeImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout root, ImageView image, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.image = image;
        this.caption = caption;
    }

}
