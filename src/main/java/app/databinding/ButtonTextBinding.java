/*
 * Binds a layout of two text views and a button that carries no data of its own. The only dirty
 * bit is 0x4, which invalidateAll sets, and executeBindings answers it by applying a font from
 * string resources to each of the three views. The constructors map the view tree into four slots,
 * pass slots 1 to 3 to the parent and keep slot 0 as the root layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ButtonTextBinding extends PairTextBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ButtonTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots are allocated, and sIncludes and sViewsWithIds are both null, so no included
        // layout or id lookup adds to them.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ButtonTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,

                (TextView) objArr[1],

                (TextView) objArr[2],

                (Button)objArr[3]
        );
        labelText.setTag(null);
        valueText.setTag(null);
        rootLayout =(RelativeLayout)objArr[0];
        rootLayout.setTag(null);
        actionButton.setTag(null
        );

        setRootTag(view);
        // Replaces the initial -1 with bit 0x4 so that the fonts are applied on the first bind
        // pass.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x4L) != 0) {

            FontUtils.applyFont(labelText,labelText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(valueText,valueText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(actionButton,actionButton.getResources().getString(R.string.graphik_cond_medium));

        }
    }

}
