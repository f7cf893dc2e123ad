/*
 * Binds a layout with a title and a subtitle text view to the bold font, on top of the container
 * binding it extends. The constructor maps the root's views into four slots, passes the container
 * slot to the superclass and schedules a first bind. executeBindings then applies the font
 * whenever bit 0x1 of dirtyFlags is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class BoldTextBinding extends LinearContainerBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The container has no binding tag, so it gets fixed slot 3 in the array that mapBindings
     * fills.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout root;
    public final TextView subtitleText;
    public final TextView titleText;
    static {
        viewIdToIndex.put(R.id.container, 3);
    }
    public BoldTextBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 4, includes, viewIdToIndex));
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll made after this point
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(subtitleText, subtitleText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_bold));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public BoldTextBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (LinearLayout) bindings[3]);
        root = (RelativeLayout) bindings[0];
        root.setTag(null);
        subtitleText = (TextView) bindings[1];
        subtitleText.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
