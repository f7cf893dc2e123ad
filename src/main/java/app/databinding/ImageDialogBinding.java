/*
 * Binds a scrollable dialog layout and sets the bold font on its two buttons on each full
 * invalidation. The constructor locates nine views, three without ids and six through the id map,
 * and hands them to the base class. invalidateAll then marks bit 1, so the first executeBindings
 * applies the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ImageDialogBinding extends ScrollFormBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 come from ids; slots 0 to 2 are the scroll view and the two buttons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // status
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.img_dialog_close, 3);
        sViewsWithIds.put(R.id.img_dialog_title, 4);
        sViewsWithIds.put(R.id.layout_image, 5);
        sViewsWithIds.put(R.id.txt_dialog_main_title, 6);
        sViewsWithIds.put(R.id.txt_dialog_title, 7);
        sViewsWithIds.put(R.id.img_dialog_background, 8);
    }

    public ImageDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots, indices 0 to 8, one for each view the base class receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ImageDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ScrollView) bindings[0]
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        // Clears the tags on the three views located by slot.
        this.scrollView.setTag(null);
        this.button.setTag(null);
        this.footerButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class sets or tests.
            dirtyFlags = 1L;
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
            // Copies and clears the flags in one locked step, so a pass that follows no
            // invalidation applies nothing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.button, this.button.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.footerButton, this.footerButton.getResources().getString(R.string.bold));
        }
    }
}
