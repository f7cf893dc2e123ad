/*
 * Binds a dialog layout with a title, a message, two buttons and a close image, and its only
 * binding work is applying fonts. invalidateAll sets dirty bit 4. executeBindings takes and clears
 * the mask under the lock and sets the fonts of both buttons and both texts when that bit is
 * present. The constructor calls invalidateAll, so fonts are applied on the first pass; no other
 * method here marks a bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;

public class StoreDialogBinding extends DialogButtonsBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The close image is found by view id into slot 5 and keeps its tag. The constructor
        // clears the tags of the root and the four bound views.
        VIEW_IDS.put(R.id.store_dialog_close_image, 5);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public StoreDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    public StoreDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (Button) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[2]
        );
        this.positiveButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.negativeButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Sets bit 4 so that the first executeBindings applies the fonts.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each font name is a string resource read through the view's own Resources before
        // FontUtils applies it.
        if ((dirtyFlags & 4) != 0) {
            FontUtils.applyFont(this.positiveButton, this.positiveButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.negativeButton, this.negativeButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.messageText, this.messageText.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
