/*
 * Binds a nine-view layout holding a toolbar, several icons, a frame and a web view to the
 * WebViewBinding fields. On each full invalidation it applies a font named by a string resource to
 * the header title. Construction maps the views into a nine-slot array, casts them into the
 * parent, clears tags, then calls invalidateAll to set bit 1 and request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ToolbarWebBinding extends WebViewBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public long dirtyFlags = -1;

    public ToolbarWebBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, NUM_BINDINGS, includedLayouts, viewIdToIndex));
    }

    public ToolbarWebBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (FrameLayout) bindings[7],
                (ImageView) bindings[6],
                (WebView) bindings[8],
                (Toolbar) bindings[2],
                (TextView) bindings[1],
                (ImageView) bindings[3]);
        // Indexes 0 and 1 have no viewIdToIndex entry, so mapBindings finds them by binding tags.
        // The root, which the parent does not take, is kept here, and both tags are cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.headerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so an invalidateAll arriving during this pass
            // sets bit 1 for the next pass rather than being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 1) != 0) {
            TextView titleView = this.headerTitle;
            FontUtils.applyFont(titleView, headerTitle.getResources().getString(R.string.graphik_cond_medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public final LinearLayout rootLayout;

    /**
     * Sized one past the highest index, 8, which is used by logout_webview.
     */
    private static final int NUM_BINDINGS = 9;

    static {
        viewIdToIndex.put(R.id.toolbar, 2);
        viewIdToIndex.put(R.id.x_icon, 3);
        viewIdToIndex.put(R.id.back_icon, 4);
        viewIdToIndex.put(R.id.centeredLogo, 5);
        viewIdToIndex.put(R.id.info_icon, 6);
        viewIdToIndex.put(R.id.frameLayout, 7);
        viewIdToIndex.put(R.id.logout_webview, 8);
    }
}
