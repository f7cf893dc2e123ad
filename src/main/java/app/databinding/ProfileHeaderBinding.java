package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the store-closed popup binding (layout store_close_error_popup). The callers only set a
 * click listener on its action, pointsText, and show its root in a dialog.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final TextView pointsText;

    public ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView pointsText) {
        super(bindingComponent, root, localFieldCount);
        this.pointsText = pointsText;
    }
}
