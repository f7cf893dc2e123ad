/*
 * Binds a popup card layout whose only dynamic work is font setup. The constructor gathers six
 * views, five located without ids and the close image by id. A full invalidation marks bit 4, so
 * the next executeBindings applies fonts to both buttons and both text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ErrorPopupBinding2 extends ActionCardBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Only the close image is found by id, in slot 5; slots 0 to 4 are located without ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // status
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.error_popup_image_close, 5);
    }

    public ErrorPopupBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ErrorPopupBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (CardView) bindings[0]);
        // Clears the tags on the five views located by slot.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only flag this class sets or tests.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a second pass with no new invalidation
            // applies no fonts.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs on the first pass after construction and after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils.applyFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_bold));
        }
    }
}
