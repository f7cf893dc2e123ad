package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

/**
 * Flag row binding; only the label is bound, with the initial font pass.
 */
public class CountryFlagBinding extends IconLabelBinding3 {

    public static final h1.g_2.i_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The flag image sits in slot 2, found by id; slot 1 is the label, slot 0 the root.
        sViewsWithIds.put(R.id.country_flag, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mRoot;

    public CountryFlagBinding(h1.e_2 bindingComponent, View root) {
        // 3 is the array length: root, label and flag.
        this(bindingComponent, root, h1.g_2.w(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CountryFlagBinding(h1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.label.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        E(root);
        t();
    }
    @Override
    public void i() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by t(), so the font is set once per full rebind rather than on every
        // pass.
        if ((dirtyFlags & 0x1L) != 0) {

                FontUtils.applyFont(label, label.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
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
            mDirtyFlags = 0x1L;
        }
        z();
    }
}
