package app.databinding;

import android.view.View;
import android.widget.TextView;

import h1.g_2;

/**
 * Holds the single TextView used for a caption.
 */
public abstract class CaptionBinding extends g_2 {

    public final TextView captionText;

    public CaptionBinding(Object bindingComponent, View root, int localFieldCount, TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.captionText = captionText;
    }
}
