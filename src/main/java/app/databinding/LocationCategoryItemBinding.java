/*
 * Binds a location menu category card: the category's name as the title, an optional subtitle that
 * also sets the title's end padding, a shared click listener, and fixed fonts. setSubtitle,
 * setClickListener and setCategory store the value, set a dirty bit, notify observers and request
 * a rebind. executeBindings then clears the bits under lock and runs only the blocks whose masks
 * match. The other setters store their argument and set no bit.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;
import app.util.StringUtils;

public class LocationCategoryItemBinding extends LocationCategoryBinding  {
    public boolean highlighted;
    public String label;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image is found by id, in slot 4; the other views are located by binding tag.
        sViewsWithIds.put(R.id.product_group_image, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x80.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout productGroupRoot;

    public LocationCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 0x40 joins 0x80 in mask 0xc0, which drives the subtitle text, its visibility and
            // the title padding.
            mDirtyFlags |= 0x40L;
        }
        // The id passed here tells property observers which property changed.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x10 is tested in mask 0x90 for the listener block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setCategory(LocationMenuCategoryDefinition category) {
        this.category = category;
        synchronized (this) {
            // Bit 0x4 is tested in mask 0x84 for the title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(504);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LocationMenuCategoryDefinition category = this.category;
        String categoryName = null;
        View.OnClickListener clickListener = this.clickListener;
        String subtitle = this.subtitle;
        int subtitle_visibilityViewGONE = 8;
        float title_marginEnd = 0.0F;
        int titleView_externalParam5rDimensss_36dp = R.dimen._36dp;
        int titleView_externalParam5rDimensss_5dp = R.dimen._5dp;
        int subtitle_visibilityViewVISIBLE = 0;

        // A null category leaves the name null, and the cleanup call still runs on it.
        if ((dirtyFlags & 0x84L) != 0L) {
            if (category != null) {
                categoryName = category.getName();
            }
            categoryName = StringUtils.cleanForFrenchCanada(categoryName);
        }

        if ((dirtyFlags & 0xc0L) != 0L) {
            // isEmpty treats both null and the empty string as empty.
            boolean isSubtitle_EMPTY = TextUtils.isEmpty(subtitle);

            if ((dirtyFlags & 0xc0L) != 0L) {

                // These bits go only into the local copy; none of the masks tested later includes
                // them.
                if (isSubtitle_EMPTY) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;

                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // An empty subtitle gives title end padding from the _36dp resource, converted to
            // pixels, and a GONE (8) subtitle; otherwise the padding comes from the _5dp resource
            // and the subtitle is VISIBLE (0).
            title_marginEnd = this.titleView.getResources().getDimension(isSubtitle_EMPTY ? titleView_externalParam5rDimensss_36dp : titleView_externalParam5rDimensss_5dp);
            subtitle_visibilityViewVISIBLE = isSubtitle_EMPTY ? subtitle_visibilityViewGONE : subtitle_visibilityViewVISIBLE;
        }

        if ((dirtyFlags & 0x90L) != 0L) {
            // The root layout and the card share one listener, null included.
            this.productGroupRoot.setOnClickListener(clickListener);
            this.cardView.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0xc0L) != 0L) {
            ViewBindingAdapter.setPaddingEnd(this.titleView, title_marginEnd);
            // The text is set even when the view is about to be hidden.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitle_visibilityViewVISIBLE);
        }

        if ((dirtyFlags & 0x84L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, categoryName);
        }

        // Runs only on a full invalidation, since the fonts depend on no bound value.
        if ((dirtyFlags & 0x80L) != 0L) {
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x80 is in every mask, so the next pass applies everything.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public LocationCategoryItemBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slot 0 is the card, 1 the root layout, 2 the title, 3 the subtitle and 4 the image; the
        // order must match the parent constructor.
        super(bindingComponent, root, 0,
              (TextView) bindings[2],
              (ImageView) bindings[4],
              (CardView) bindings[0],
              (TextView) bindings[3]);
        this.productGroupRoot = (RelativeLayout) bindings[1];
        this.productGroupRoot.setTag(null);
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Comes last, because the pass it requests reads the fields set above.
        invalidateAll();
    }

    @Override
    public void setTitle(String label) {
        // Stores only: it sets no dirty bit and requests no rebind, and executeBindings takes the
        // title from the category instead.
        this.label = label;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
