/*
 * Binds a collapsible section's title and loading flag to its header, list, icon and text views
 * through a dirty-bit mask. setTitle and setLoading store values in fields held by the superclass,
 * set bits 1 and 2, notify observers and request a rebind. invalidateAll is called from the
 * constructor and sets bit 4 for a full pass. executeBindings snapshots and clears the bits under
 * the lock, derives colors, a drawable and visibilities, then writes only the views whose bits
 * changed. The loading flag drives the expanded look: a grey header, an up caret and a visible
 * list.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ExpandableSectionBinding extends BaseListBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are mapped by id, so all six slots requested from mapBindings come from binding
     * tags, which the constructor then clears.
     */
    public static final SparseIntArray viewIndexes = null;
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    // Bit 1: title changed, bit 2: loading changed, bit 4: full rebind pending.
    public long dirtyFlags = -1;

    public ExpandableSectionBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, includes, viewIndexes));
    }

    public ExpandableSectionBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 0,
                (RelativeLayout) objArr[1],
                (TextView) objArr[4],
                (RecyclerView) objArr[5],
                (TextView) objArr[2])
        ;

        headerLayout.setTag(null);
        emptyText.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        rootLayout = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[3];
        iconView = imageView;
        imageView.setTag(null);
        itemList.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to clear the flags, so
            // a title set during a pass is kept for the next one.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        int headerColor;
        int footerColor;
        Drawable drawable;
        int listVisibility;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String titleText = title;
        boolean isLoading = loading;
        long titleOrLoadingChanged = flags & 7;
        boolean hasTitle;

        if (titleOrLoadingChanged != 0) {
            // TextUtils.isEmpty treats both null and an empty string as no title.
            hasTitle = !TextUtils.isEmpty(titleText);
            if (titleOrLoadingChanged != 0) {
                flags |= hasTitle ? 1024 : 512;
            }
        } else {
            hasTitle = false;
        }
        long loadingChanged = flags & 6;
        // Mask 6 is the loading bit or the full-rebind bit. With loading true, the header takes
        // the grey background, the list is VISIBLE, the footer is grey_8 and the icon is the up
        // caret. With false, the header is white, the list is GONE, the footer is green and the
        // icon is the down caret.
        if (loadingChanged != 0) {
            if (loadingChanged != 0) {
                flags |= isLoading ? 272 : 136;
                flags |= isLoading ? 4096 : 2048;
                flags |= isLoading ? 16384 : 8192;
            }
            headerColor = ViewDataBinding.getColorFromResource(headerLayout, isLoading ? R.color.grey_ingredient_picker_background : R.color.white);
            listVisibility = isLoading ? 0 : 8;
            footerColor = ViewDataBinding.getColorFromResource(footerText, isLoading ? R.color.grey_8 : R.color.side_menu_green);
            drawable = AppCompatResources.getDrawable(iconView.getContext(), isLoading ? R.drawable.ic_caret_up : R.drawable.ic_caret_down_2_m);
        } else {
            // These are defaults only, because the views that would take them are written under
            // the same mask 6.
            drawable = null;
            footerColor = 0;
            headerColor = 0;
            listVisibility = 0;
        }
        if ((flags & 1024) != 0 && (flags & 6) != 0) {
            flags |= isLoading ? 272 : 136;
            flags |= isLoading ? 4096 : 2048;
            flags |= isLoading ? 16384 : 8192;
        }
        // Any change to the title or loading flag, or a full rebind, recomputes the empty text's
        // visibility, since that visibility depends on both values.
        long emptyTextChanged = flags & 7;
        int emptyTextVisibility;
        if (emptyTextChanged != 0) {
            // The text is only shown while loading and a title is present.
            if (!hasTitle) {
                // This overwrites the local copy only. For example, with loading true and an empty
                // title the empty text is GONE while the list stays VISIBLE, because listVisibility was
                // already computed from the original value.
                isLoading = false;
            }
            if (emptyTextChanged != 0) {
                flags |= isLoading ? 64 : 32;
            }
            emptyTextVisibility = isLoading ? 0 : 8;
        } else {
            emptyTextVisibility = 0;
        }
        if ((6 & flags) != 0) {
            ViewBindingAdapter.setBackground(headerLayout, Converters.convertColorToDrawable(headerColor));
            ImageViewBindingAdapter.setImageDrawable(iconView, drawable);
            itemList.setVisibility(listVisibility);
            footerText.setTextColor(footerColor);
        }
        if ((5 & flags) != 0) {
            // The text is written only on a title change or a full rebind, so toggling loading
            // leaves the shown text as it is.
            TextViewBindingAdapter.setText(emptyText, titleText);
        }
        if ((7 & flags) != 0) {
            emptyText.setVisibility(emptyTextVisibility);
        }
        // Fonts are applied only on the full-rebind pass triggered by invalidateAll.
        if ((flags & 4) != 0) {
            TextView textView = emptyText;
            FontUtils.applyFont(textView, textView.getResources().getString(R.string.book));
            TextView textView2 = footerText;
            FontUtils.applyFont(textView2, textView2.getResources().getString(R.string.bold));
        }
    }
}
