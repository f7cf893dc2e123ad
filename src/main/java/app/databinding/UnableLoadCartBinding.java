/*
 * Binds a layout whose binding work is applying fonts to five text views. The constructor maps
 * eleven slots and passes the buttons, image, text views, app bar and toolbar to the superclass.
 * It keeps the root and unableText itself, clears binding tags and calls invalidateAll.
 * invalidateAll sets bit 1 and schedules a rebind, and executeBindings takes and clears the bits
 * under the lock, then applies the fonts when bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class UnableLoadCartBinding extends ToolbarScreenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView unableText;

    static {
        // The five views listed here are found by id at slots 6 to 10; slots 0 to 5 are found by
        // binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.unable_loadcart_appbarlayout, 6);
        viewsWithIds.put(R.id.unable_loadcart_collapsingToolbarLayout, 7);
        viewsWithIds.put(R.id.unable_loadcart_toolbar_close, 8);
        viewsWithIds.put(R.id.rl_unable_text, 9);
        viewsWithIds.put(R.id.iv_unabletoloadcart, 10);
    }

    public UnableLoadCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot index, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // This class declares no setters, so bit 1 comes from invalidateAll, and a pass that
        // starts with the flags at 0 applies no fonts.
        if ((dirtyFlags & (long) 1) != 0) {
            FontUtils.applyFont(this.leftButton, this.leftButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.rightButton, this.rightButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.unableText, this.unableText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 rather than OR-ing replaces any pending bits, which is enough because bit
            // 1 is the only bit executeBindings tests.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public UnableLoadCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (android.widget.ImageView) bindings[8]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        // root at slot 0 and unableText at slot 1 are held by this class rather than the
        // superclass, and both have their binding tags cleared like the superclass views above.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.unableText = (android.widget.TextView) bindings[1];
        this.unableText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll schedules the first
        // font pass.
        setRootTag(root);
        invalidateAll();
    }
}
