/*
 * Concrete binding for a card list item whose only binding work is applying typefaces. It finds
 * ten views through mapBindings: five through the sViewsWithIds table and five by the tags the
 * constructor then clears. It passes them to the CardListItemBinding constructor and marks
 * everything dirty. When the rebind runs, executeBindings checks the single dirty bit and sets
 * bold, medium and book fonts, named by string resources, on the title, button, subtitle and
 * footer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class FontStyledBinding extends CardListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first, 5);
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.two, 7);
        sViewsWithIds.put(R.id.promo_img, 8);
        sViewsWithIds.put(R.id.three, 9);
    }
    /**
     * Starts at -1 so every bit reads as dirty, but the constructor's invalidateAll at once
     * narrows it to 0x1, the only bit this class tests.
     */
    public long mDirtyFlags = -1L;

    public FontStyledBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
            sIncludes, sViewsWithIds));
    }

    public FontStyledBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[5],
            (LinearLayout) bindings[0],
            (TextView) bindings[1],
            (ImageView) bindings[6], (ImageView) bindings[8],
            (Button) bindings[4],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (LinearLayout) bindings[9],
            (LinearLayout) bindings[7]);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means an invalidateAll that arrives after this
            // point sets the bit again and is handled on the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.titleText, titleText.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.actionButton, actionButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.subtitleText, subtitleText.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.footerText, footerText.getResources().getString(R.string.book));
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
