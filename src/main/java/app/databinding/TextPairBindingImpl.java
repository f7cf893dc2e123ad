/*
 * Binds a layout of two text views inside a container: it copies the title and subtitle strings
 * into them and applies a font to both on a full rebind. The constructor finds the three views by
 * their binding tags and calls invalidateAll. Later changes set dirty bits, and executeBindings
 * takes and clears those bits under the lock before touching only the views they select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class TextPairBindingImpl extends TextPairBinding  {


    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because all three views carry binding tags, and those tags fill
        // the 3 slots passed to mapBindings.
        sViewsWithIds = null;
    }

    public long dirtyFlags = -1L;
    public TextPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs after the tags are cleared and the root is tagged, so the scheduled first pass
        // works on a fully built binding.
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind and, through the masks in executeBindings, also covers
                // both texts.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies the pending bindings: the two texts when they change, the fonts on a full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags inside the same lock that read them means a change arriving
            // during this pass sets fresh bits and gets a pass of its own.
            this.dirtyFlags = 0;
        }
        java.lang.String subtitleString = this.subtitle;
        java.lang.String titleString = this.title;
        // Bit 0x2 or the full-rebind bit 0x4 selects the title, and bit 0x1 or 0x4 selects the
        // subtitle. Example: flags 0x1 set only the subtitle text, while flags 0x4 set both texts
        // and both fonts.
        long titleDirty = dirtyFlags & 0x6L;

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.book));
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.book));
        }
        if (titleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleString);
        }
    }
}
