/*
 * Binds a sodium warning popup with two buttons, a checkbox and two labels inside a LinearLayout,
 * and applies fonts to those five views. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock and sets the fonts when that bit is
 * present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;

public class SodiumWarningBinding extends ActionButtonsBinding {

    public static final IncludedLayouts includedLayouts = null;

    /**
     * The icon, the close image and two layouts have ids but no binding tags, so mapBindings
     * places them at slots 6 to 9 of the ten-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.sodium_warning_icon, 6);
        sViewsWithIds.put(R.id.popup_image_close, 7);
        sViewsWithIds.put(R.id.buttons_layout, 8);
        sViewsWithIds.put(R.id.layout_more_info, 9);
    }

    /**
     * Slot 0, the tagged root, is held here rather than passed to the base constructor.
     */
    public final LinearLayout rootLayout;

    public SodiumWarningBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    public SodiumWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (CheckBox) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Tags are cleared on the tagged views at slots 0 to 5, while the id-found views at slots
        // 6 to 9 are not touched.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a concurrent invalidateAll from being
            // cleared before it is seen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the full-rebind bit and the only one this class sets, so every requested
        // rebind reapplies all five fonts.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.checkBox, this.checkBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.leftLabel, this.leftLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.rightLabel, this.rightLabel.getResources().getString(R.string.graphik_regular));
        }
    }
}
