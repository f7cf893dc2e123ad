/*
 * Binds a layout holding two web views, a header view and a close button, with no data
 * expressions, so binding work only resets the dirty word. The short constructor maps the views
 * into a five-slot array through the id table built in the static block, and the long constructor
 * hands those slots to the parent and schedules a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

public class AzureLogoutBinding extends WebPagesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to zero.
     */
    public long dirtyFlags = -1L;

    public AzureLogoutBinding(DataBindingComponent bindings, View root) {
        // Five slots: the root, the two web views, the header and the close button.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public AzureLogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which parent field gets each view: slot 2 is the view with id
        // azure_logout_webview and slot 1 the one with id webview.
        super(bindingComponent, root, 0, (WebView) bindings[2], (WebView) bindings[1], (View) bindings[3], (ImageView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root once the view has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.azure_logout_webview, 2);
        sViewsWithIds.put(R.id.header_view, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }
}
