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

/**
 * Expandable list section. The title drives the empty text, and loading drives the header colour,
 * the caret, list visibility and the footer colour.
 */
public class ExpandableSectionBinding extends BaseListBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIndexes = null;
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    // Bit 1: title changed, bit 2: loading changed, bit 4: full rebind pending.
    public long dirtyFlags = -1;

    public ExpandableSectionBinding(DataBindingComponent dataBindingComponent, View root) {
        // There is no viewIndexes map, so all six slots come from tagged views.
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
        // A null or empty title hides the empty text, as shown at line 386.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        // The field is written before the dirty bit is set, so the pass that follows reads the new
        // value.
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
            // Bit 4 falls within every mask used below (7, 6 and 5), so a full rebind refreshes
            // every view as well as the fonts.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        int i;
        int i2;
        Drawable drawable;
        int i3;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        String str = title;
        boolean z = loading;
        // The mask 7 means a change to either title or loading recomputes whether a title is
        // present, because line 439 depends on both.
        long j3 = j & 7;
        boolean z2;

        if (j3 != 0) {
            z2 = !TextUtils.isEmpty(str);
            if (j3 != 0) {
                // The high bits set here and below are only ever read back at line 410. They never
                // gate a view update.
                j |= z2 ? 1024 : 512;
            }
        } else {
            z2 = false;
        }
        long j4 = j & 6;
        if (j4 != 0) {
            if (j4 != 0) {
                j |= z ? 272 : 136;
                j |= z ? 4096 : 2048;
                j |= z ? 16384 : 8192;
            }
            i = ViewDataBinding.getColorFromResource(headerLayout, z ? R.color.grey_ingredient_picker_background : R.color.white);
            // The list is VISIBLE (0) while loading and GONE (8) otherwise.
            i3 = z ? 0 : 8;
            i2 = ViewDataBinding.getColorFromResource(footerText, z ? R.color.grey_8 : R.color.side_menu_green);
            drawable = AppCompatResources.getDrawable(iconView.getContext(), z ? R.drawable.ic_caret_up : R.drawable.ic_caret_down_2_m);
        } else {
            drawable = null;
            i2 = 0;
            i = 0;
            i3 = 0;
        }
        if ((j & 1024) != 0 && (j & 6) != 0) {
            j |= z ? 272 : 136;
            j |= z ? 4096 : 2048;
            j |= z ? 16384 : 8192;
        }
        long j5 = j & 7;
        int i5;
        if (j5 != 0) {
            // The text is only shown while loading and a title is present.
            if (!z2) {
                // This overwrites the local copy only. For example, with loading true and an empty
                // title the empty text is GONE while the list stays VISIBLE, because i3 was
                // already computed from the original value.
                z = false;
            }
            if (j5 != 0) {
                j |= z ? 64 : 32;
            }
            i5 = z ? 0 : 8;
        } else {
            i5 = 0;
        }
        if ((6 & j) != 0) {
            ViewBindingAdapter.setBackground(headerLayout, Converters.convertColorToDrawable(i));
            ImageViewBindingAdapter.setImageDrawable(iconView, drawable);
            itemList.setVisibility(i3);
            footerText.setTextColor(i2);
        }
        if ((5 & j) != 0) {
            // The text is set on title changes only, but visibility at line 439 also reacts to
            // loading.
            TextViewBindingAdapter.setText(emptyText, str);
        }
        if ((7 & j) != 0) {
            emptyText.setVisibility(i5);
        }
        if ((j & 4) != 0) {
            TextView textView = emptyText;
            FontUtils.applyFont(textView, textView.getResources().getString(R.string.book));
            TextView textView2 = footerText;
            FontUtils.applyFont(textView2, textView2.getResources().getString(R.string.bold));
        }
    }
}
