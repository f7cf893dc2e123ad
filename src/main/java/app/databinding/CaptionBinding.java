/*
 * Holds the single caption TextView of its layout, set once through the constructor and read by
 * callers as captionText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {

    public final TextView captionText;

    public CaptionBinding(Object bindingComponent, View root, int localFieldCount, TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.captionText = captionText;
    }
}
