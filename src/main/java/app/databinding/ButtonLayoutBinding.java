package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import h1.e_2;
import h1.g_2;
import app.util.FontUtils;

/**
 * Binds the two-button dialog layout. Only btn_layout (slot 5) is found by id. Slots 0 to 4 are
 * the root and the text and button views.
 */
public class ButtonLayoutBinding extends ButtonPairBinding {

    public static final g_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_layout, 5);
    }

    public final RelativeLayout mRootLayout;

    /**
     * All bits are set until t() narrows the flags to the font bit.
     */
    public long mDirtyFlags = -1L;

    public ButtonLayoutBinding(e_2 dataBindingComponent, View view) {
        // 6 slots hold indices 0 to 5.
        this(dataBindingComponent, view, g_2.w(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ButtonLayoutBinding(e_2 dataBindingComponent, View view, Object[] objects) {
        // The argument order must match ButtonPairBinding's constructor. Slots 3 and 4 are the OK
        // and cancel buttons.
        super(dataBindingComponent, view, 0, (Button) objects[3], (LinearLayout) objects[5], (Button) objects[4], (TextView) objects[1], (TextView) objects[2]);
        this.okButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.mRootLayout = (RelativeLayout) objects[0];
        this.mRootLayout.setTag(null);
        E(view);
        t();
    }

    @Override
    public void i() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 8 is only set by t(), so the fonts are applied on a full refresh only.
        if ((j & 8) != 0) {
            FontUtils.applyFont(this.okButton, this.okButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.cancelButton, this.cancelButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.messageText, this.messageText.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean s() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void t() {
        synchronized (this) {
            // 8 is the only bit i() tests in this class.
            this.mDirtyFlags = 8;
        }
        z();
    }

    @Override
    public void setConfirmed(Boolean bool) {
        this.selectedFlag = bool;
    }
}
