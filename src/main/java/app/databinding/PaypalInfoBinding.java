package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallavex.mobile.emea.tuki.R;

import h1.e_2;
import h1.g_2;
import app.util.FontUtils;
import i1.d_2;

/**
 * PayPal Info View Binding Class
 */
public class PaypalInfoBinding extends StoreInfoBinding3 {

    public static final g_2.i_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // This layout has no includes. Its 5 slots are the root, valueText at index 1, and the
        // mapped views at 2 to 4.
        INCLUDES = null;

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cl_paypal, 2);
        VIEW_IDS.put(R.id.iv_info, 3);
        VIEW_IDS.put(R.id.iv_close, 4);
    }

    public PaypalInfoBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, g_2.w(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setValue(String value) {
        super.label = value;
        synchronized(this) {
            // The value setter uses bit 0x1, and a full rebind uses 0x2.
            mDirtyFlags |= 0x1L;
        }
        b(465);
        super.z();
    }

    @Override
    public void i() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String value = super.label;

        // The mask 0x3 matches a new value or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            d_2.f(this.valueText, value);
        }
        // The font is applied only on a full rebind, because only t() sets 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
                TextView textView = this.valueText;
                String string = textView.getResources().getString(R.string.graphik_regular);
                FontUtils.applyFont(textView, string);
        }
    }

    @Override
    public boolean s() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void t() {
        synchronized(this) {
            // This replaces the initial -1 with 0x2, so the first pass sets both the text and the
            // font.
            mDirtyFlags = 0x2L;
        }
        z();
    }

    public PaypalInfoBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[2], //ViewId = cl_paypal
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[4], // ViewId = iv_close
                (ImageView) bindings[3], //ViewId = iv_info
                (TextView) bindings[1]);

        this.bottomLayout.setTag(null);
        this.valueText.setTag(null);
        E(root);

        t();
    }

    public long mDirtyFlags = -1;
}
