/*
 * Binds a single TextView option chip to a name, a selected flag and a click listener. Each setter
 * ORs one bit into mDirtyFlags (1 name, 2 selected, 4 listener) and requests a rebind, while
 * invalidateAll sets 8 as a full refresh. executeBindings uses selection for text colour,
 * background and an accessibility description built from the name, so a change to either name or
 * selection rewrites the description. setDescription, setTitle, setModifierOptions and setSubtitle
 * only store a field, set no dirty bit and request no rebind, and executeBindings reads none of
 * those fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ModifierOptionBinding4 extends ModifierOptionBinding {
    public View.OnClickListener mClickListener;
    public TextView mInputView;
    public boolean mIsSelected;
    public String mName;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public ModifierOptionBinding4(DataBindingComponent bindingComponent, View view) {
        // With sIncludes and sViewsWithIds null, mapBindings fills a 1-slot array holding only the
        // chip.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        synchronized (this) {
            // The bit is ORed in under the lock that executeBindings uses to read and clear the
            // word, so a change made between passes is kept; requestRebind then schedules
            // executeBindings.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setName(String name) {
        mName = name;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(434);
        super.requestRebind();
    }

    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String name = mName;
        boolean selected = mIsSelected;
        View.OnClickListener clickListener = mClickListener;
        // Used only when name, selection and full refresh are all clean, and in that case the
        // description is not written.
        String defaultDescription = null;
        int textColor;
        Drawable background;
        if ((dirtyFlags & 0xbL) != 0L) {
            if ((dirtyFlags & 0xaL) != 0L) {
                long colorFlags;
                long backgroundFlag;
                if (selected) {
                    colorFlags = dirtyFlags | 0x20L;
                    backgroundFlag = 128L;
                } else {
                    colorFlags = dirtyFlags | 0x10L;
                    backgroundFlag = 64L;
                }
                dirtyFlags = colorFlags | backgroundFlag;
            }
            // When name, selection or full refresh is dirty, exactly one of 0x200 (selected) or
            // 0x100 (not selected) is set, and the block below formats only the description for
            // that state.
            if ((dirtyFlags & 0xbL) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                // Selected chips get white text, unselected chips get black; colour and drawable
                // are both resolved from the chip's own context.
                textColor = ViewDataBinding.getColorFromResource(mInputView, selected ? R.color.white : R.color.black);
                background = selected
                        ? AppCompatResources.getDrawable(mInputView.getContext(), R.drawable.product_detail_page_modifier_selected_item_bg)
                        : AppCompatResources.getDrawable(mInputView.getContext(), R.drawable.product_modifier_option_selected_bg);
            } else {
                background = null;
                textColor = 0;
            }
        } else {
            background = null;
            textColor = 0;
        }
        long clickFlags = dirtyFlags & 0xcL;
        String selectedDescription;
        String unselectedDescription;
        // The name is passed as the argument to the chosen string resource; for name "Ham" with
        // selected true only selectedDescription is built and unselectedDescription stays null.
        if ((dirtyFlags & 0x300L) != 0L) {
            selectedDescription = (0x200L & dirtyFlags) != 0L
                    ? String.format(mInputView.getResources().getString(R.string.selected_country_pdp_accessblity), name)
                    : null;
            unselectedDescription = (0x100L & dirtyFlags) != 0L
                    ? String.format(mInputView.getResources().getString(R.string.select_modifier_unselect_accessibilty), name)
                    : null;
        } else {
            unselectedDescription = null;
            selectedDescription = null;
        }
        long descriptionFlags = 0xbL & dirtyFlags;
        // Falls back to defaultDescription (null) only when no relevant bit is dirty, which is
        // also when the description is not applied below.
        String contentDescription = descriptionFlags != 0L ? selected ? selectedDescription : unselectedDescription : defaultDescription;
        // Background and colour are written only for a selection change or full refresh, so a
        // name-only change keeps the chip's current look.
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindingAdapter.setBackground(mInputView, background);
            mInputView.setTextColor(textColor);
        }
        // Mask 9 is the name bit plus full refresh.
        if ((9L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mInputView, name);
        }
        // Mask 0xc is the listener bit plus full refresh; a null listener is passed straight to
        // the view.
        if (clickFlags != 0L) {
            mInputView.setOnClickListener(clickListener);
        }
        // The font is set only on a full refresh.
        if ((dirtyFlags & 8L) != 0L) {
            TextView inputView = mInputView;
            FontUtils.applyFont(inputView, inputView.getResources().getString(R.string.graphik_regular));
        }
        // The description is rewritten whenever name, selection or full refresh is dirty, and only
        // when the reported build SDK is at least 4.
        if (descriptionFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            mInputView.setContentDescription(contentDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 8; the masks 0xb, 0xa, 9, 0xc and 8 all include it, so
            // every property of the chip is re-applied.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public ModifierOptionBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // This layout (a single TextView chip) has no badge or icon view.
        super(bindingComponent, view, 0, (android.widget.ImageView) null, (android.widget.ImageView) null);
        // Slot 0 is the root view, which is the chip itself.
        mInputView = (TextView) bindings[0];
        mInputView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setDescription(String description) {
        this.mDescription = description;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public void setModifierOptions(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions modifierOptions) {
        this.mModifierOptions = modifierOptions;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }
}
