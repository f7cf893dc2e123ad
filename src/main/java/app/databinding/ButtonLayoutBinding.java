/*
 * Concrete ButtonPairBinding for a layout of two text views and two buttons under a RelativeLayout
 * root. The short constructor has ViewDataBinding.mapBindings collect six views. The long
 * constructor casts them into the superclass order, clears their tags, registers the root and
 * calls invalidateAll, which sets dirty bit 8 and requests a rebind. executeBindings then takes
 * the flags and, if bit 8 is set, gives each view a string resource through FontUtils.applyFont.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class ButtonLayoutBinding extends ButtonPairBinding {
    public Boolean selectedFlag;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is found by id; the root at 0 and slots 1 to 4 come from the layout's binding
        // tags, so the count 6 given to mapBindings must stay above 5.
        sViewsWithIds.put(R.id.btn_layout, 5);
    }

    public final RelativeLayout mRootLayout;

    public long mDirtyFlags = -1L;

    public ButtonLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ButtonLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (Button) objects[3], (LinearLayout) objects[5], (Button) objects[4], (TextView) objects[1], (TextView) objects[2]);
        this.okButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.mRootLayout = (RelativeLayout) objects[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means an invalidateAll that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 8) != 0) {
            FontUtils.applyFont(this.okButton, this.okButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.cancelButton, this.cancelButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.messageText, this.messageText.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads selectedFlag.
     */
    @Override
    public void setConfirmed(Boolean confirmed) {
        this.selectedFlag = confirmed;
    }
}
