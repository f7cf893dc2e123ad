/*
 * Applies one font to the label of an icon-and-label row built on IconLabelBinding. The
 * constructor passes the icon from slot 2 and the label from slot 1 to the superclass, keeps the
 * LinearLayout root from slot 0, and queues a full pass. executeBindings does its single font step
 * only while bit 0x1 is pending, so later passes need another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

public class GuestPaymentBinding extends IconLabelBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is located by id, into slot 2 of the three-slot array.
        sViewsWithIds.put(R.id.guest_payment_icon, 2);
    }
    public final LinearLayout rootLayout;

    public GuestPaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GuestPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order here must follow IconLabelBinding's constructor: the icon first, then
        // the label.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on the label and the root; the icon's tag is left as it is.
        this.label.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the whole dirty state of this binding and covers the font step.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent invalidateAll from being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The font name is read from the graphik_medium string resource through the label's
            // own resources.
            FontUtils.applyFont(this.label, this.label.getResources().getString(R.string.graphik_medium));
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
