package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a search row's icon, input field and container.
 */
public abstract class SearchFieldBinding extends ViewDataBinding {

    public final ImageView searchIcon;
    public final EditText searchInput;
    public final RelativeLayout container;

    /**
     * Arguments are kept as given; the input field is an EditText, so the typed text is read from
     * it directly.
     */
    public SearchFieldBinding(Object bindingComponent, View root, int localFieldCount, ImageView searchIcon, EditText searchInput, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.container = container;
    }
}
