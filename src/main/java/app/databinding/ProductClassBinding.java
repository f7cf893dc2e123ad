/*
 * Binds a product class card: a CardView root, a clickable row, title, label and subtitle texts,
 * and image, logo and badge containers found by id. The setters for the click listener, label and
 * checked state each store the value, set their own dirty bit, notify observers and request a
 * rebind. executeBindings snapshots the bits and updates only the views whose bit, or the
 * full-rebind bit 0x100 from invalidateAll, is set. The checked state controls whether the label
 * text shows at all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductClassBinding extends BaseListItemBinding  {
    public java.lang.String mSubtitle;
    public boolean mChecked;
    public android.view.View.OnClickListener mClickListener;
    public java.lang.String mLabel;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 7 are looked up by id; the rest come from binding tags, which the constructor
        // clears after mapping.
        sViewsWithIds.put(R.id.product_class_image, 5);
        sViewsWithIds.put(R.id.product_class_logo, 6);
        sViewsWithIds.put(R.id.product_badges_layout, 7);
    }

    public ProductClassBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ProductClassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.row.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit: every mask tested in executeBindings includes it,
                // so each view is refreshed once after construction or invalidation.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x40 pairs with 0x100 in the mask 0x140, so this setter causes only the row's
            // click listener to be reassigned.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(493);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x8 reaches only the 0x108 blocks: the label's visibility is recomputed, while
            // its text and fonts are left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(570);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the snapshot, so a setter that races this pass marks its bit
        // again and its value is applied on the next pass.
        boolean checked = mChecked;
        java.lang.String label = mLabel;
        android.view.View.OnClickListener clickListener = mClickListener;
        int labelViewVisibility = 0;

        if ((dirtyFlags & 0x108L) != 0) {



                if ((dirtyFlags & 0x108L) != 0) {
                    if(checked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            // read checked ? View.VISIBLE : View.GONE
            labelViewVisibility = ((checked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x100L) != 0) {

            app.util.FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_bold));
            app.util.FontUtils.applyFont(this.labelText, this.labelText.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.row.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.labelText.setVisibility(labelViewVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
