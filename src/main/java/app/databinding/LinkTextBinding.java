package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import h1.e_2;
import h1.g_2;
import app.util.FontUtils;
import i1.d_2;

/**
 *  Binding for a single clickable text label
 */
public class LinkTextBinding extends ClickableTextBinding {

    public static final g_2.i_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The layout has one binding slot, the label at index 0, so neither includes nor an id map
        // are needed.
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public LinkTextBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, g_2.w(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized(this) {
            // Dirty bits in this class: click listener 0x2, text 0x4, full rebind 0x8.
            mDirtyFlags |= 0x2L;
        }
        b(82);
        super.z();
    }

    @Override
    public void setText(String text) {
        super.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        b(434);
        super.z();
    }

    @Override
    public void i() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = super.clickListener;
        String text = super.text;
        // The mask 0xc matches a text change or a full rebind. The text is also used as the
        // content description, which is only set when g_2.p() returns 4 or more.
        if ((dirtyFlags & 0xcL) != 0) {
           if (g_2.p() >= 4) {
               label.setContentDescription(text);
           }
           d_2.f(this.label, text);
        }
        // The mask 0xa matches a listener change or a full rebind. A null listener is passed
        // through as is.
        if ((dirtyFlags & 0xaL) != 0) {
               label.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                TextView textView = label;
            String string = textView.getResources().getString(R.string.graphik_cond_medium);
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
            // This replaces the initial -1 with 0x8, so the first pass applies the text, the
            // listener and the font.
            mDirtyFlags = 0x8L;
        }
        z();
    }

    public LinkTextBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[0]);

        label.setTag( null);
        E(root);

        t();
    }

    public long mDirtyFlags = -1;
}
