/*
 * Binds one text value and a fixed font onto a label inside a LinearLayout root. The constructor
 * maps two view slots, clears their tags and calls invalidateAll, so the first executeBindings
 * pass writes both the text and the font. Later passes write the text whenever bit 0x1 or 0x2 is
 * set, and reapply the font only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class LabelTextBinding extends TextBindingBase  {
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    /**
     * Null, so mapBindings fills its two slots from tagged views only: slot 0 is the root and slot
     * 1 is the label.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    
    // views
    public final androidx.appcompat.widget.AppCompatTextView label;
    public final android.widget.LinearLayout root;

    public long dirtyFlags = -1L;
    public LabelTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    public LabelTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.label = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.label.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a setter running during this pass sets bits for
            // the next pass instead of having them wiped here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            java.lang.String pageText = this.text;
        // 0x3 passes on bit 0x1 or on 0x2; the mask 0x2 left by invalidateAll after construction
        // passes this test and the font test below, so one pass sets both.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, pageText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils.applyFont(this.label, this.label.getResources().getString(R.string.graphik_regular));
        }
    }
}
