/*
 * Applies fixed fonts to ten text views of a scrolling detail layout and drives an included
 * toolbar binding as its child. The class has no variables of its own: invalidateAll sets bit 2,
 * the next executeBindings applies the fonts and clears it, and every pass also executes the
 * toolbar. Pending checks and invalidation are forwarded to toolbarBinding too, so the toolbar is
 * refreshed and counted whenever this binding is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ProductDetailBinding5 extends BaseScrollBinding {
    public TextView mCaption;
    public TextView mDetail;
    public TextView mFooter;
    public TextView mLabel;
    public TextView mNote;
    public TextView mPrice;
    public TextView mSubtitle;
    public TextView mTitle;
    public TextView mTotal;
    public TextView mValue;
    /**
     * Fourteen slots: root at 0, text views at 1 to 10, the included toolbar at 11, the divider at
     * 12 and the scroll view at 13.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;

    static {
        // The root (index 0) includes toolbar_layout; mapBindings inflates its binding into slot
        // 11.
        sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{11}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no expressions, mapped by resource id to their slots so the
        // base class can expose them.
        sViewsWithIds.put(R.id.toolbar_divider, 12);
        sViewsWithIds.put(R.id.scrollview, 13);
    }

    public ProductDetailBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so fonts are applied on the first pass and after
        // each explicit invalidation, not on every rebind.
        if ((dirtyFlags & 2L) != 0L) {
            TextView title = mTitle;
            FontUtils.applyFont(title, title.getResources().getString(R.string.graphik_regular));
            TextView subtitle = mSubtitle;
            FontUtils.applyFont(subtitle, subtitle.getResources().getString(R.string.graphik_bold));
            TextView detail = mDetail;
            FontUtils.applyFont(detail, detail.getResources().getString(R.string.graphik_regular));
            TextView caption = mCaption;
            FontUtils.applyFont(caption, caption.getResources().getString(R.string.graphik_bold));
            TextView label = mLabel;
            FontUtils.applyFont(label, label.getResources().getString(R.string.graphik_bold));
            TextView value = mValue;
            FontUtils.applyFont(value, value.getResources().getString(R.string.graphik_regular));
            TextView note = mNote;
            FontUtils.applyFont(note, note.getResources().getString(R.string.graphik_bold));
            TextView priceView = mPrice;
            FontUtils.applyFont(priceView, priceView.getResources().getString(R.string.graphik_regular));
            TextView total = mTotal;
            FontUtils.applyFont(total, total.getResources().getString(R.string.graphik_bold));
            TextView footer = mFooter;
            FontUtils.applyFont(footer, footer.getResources().getString(R.string.graphik_regular));
        }
        // Runs on every pass whatever this binding's own bits were, so pending toolbar changes
        // execute with the parent.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after this binding's own flags and outside the lock; a toolbar with pending work
        // makes the parent report pending as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, then invalidates the toolbar before requesting a
            // rebind, so both are dirty when the pass runs.
            mDirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    public ProductDetailBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes local field count 1 and the views in its own parameter order, which
        // differs from slot order: 10, 9, 8, 7, then 1, 2, 5, 6, 3, 4; the fields assigned below
        // repeat that same mapping.
        super(bindingComponent, view, 1, (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4],
                (ScrollView) bindings[13], (ToolbarBinding2) bindings[11], (View) bindings[12]);
        mTitle = (TextView) bindings[10];
        mSubtitle = (TextView) bindings[9];
        mDetail = (TextView) bindings[8];
        mCaption = (TextView) bindings[7];
        mLabel = (TextView) bindings[1];
        mValue = (TextView) bindings[2];
        mNote = (TextView) bindings[5];
        mPrice = (TextView) bindings[6];
        mTotal = (TextView) bindings[3];
        mFooter = (TextView) bindings[4];
        mTitle.setTag(null);
        mSubtitle.setTag(null);
        mDetail.setTag(null);
        mCaption.setTag(null);
        mLabel.setTag(null);
        mValue.setTag(null);
        mNote.setTag(null);
        mPrice.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        mTotal.setTag(null);
        mFooter.setTag(null);
        // Registers the toolbar as a child, so rebind requests raised by the toolbar are routed
        // through this binding.
        setContainedBinding(toolbarBinding);
        setRootTag(view);
        // Leaves bit 2 pending and the toolbar invalidated, so the first pass applies every font.
        invalidateAll();
    }
}
