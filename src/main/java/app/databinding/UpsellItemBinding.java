/*
 * Binds an upsell item row on top of the views held by ButtonCardBinding2. The headline text and
 * visibility come from buttonLabel, the price text and visibility from subtitleText, and the badge
 * text size and font from an on/off flag. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags and updates
 * only the views whose bit, or the full-rebind bit 512 from invalidateAll, is set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class UpsellItemBinding extends ButtonCardBinding2 {
    public String buttonLabel;
    public boolean isChecked;
    public String subtitleText;
    public String titleText;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 4 marks the enabled flag, 8 subtitleText, 32 buttonLabel and 512 a full rebind. The
     * masks 516, 520 and 544 used in executeBindings each combine one of these bits with 512.
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;

    static {
        // Only slots 6 to 9 are listed here. Slot 0 is the root and slots 1 to 5 are the views
        // whose tags the constructor clears.
        viewsWithIds.put(R.id.upsell_item_layout, 6);
        viewsWithIds.put(R.id.img_miam, 7);
        viewsWithIds.put(R.id.price_and_calories, 8);
        viewsWithIds.put(R.id.divider, 9);
    }

    public UpsellItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    public UpsellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (View) bindings[9], (ImageView) bindings[7], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[8], (LinearLayout) bindings[6]);
        this.actionButton.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.headline.setTag((Object) null);
        this.caption.setTag((Object) null);
        this.priceLabel.setTag((Object) null);
        this.badgeLabel.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored in isChecked. Bit 4 makes the next pass recompute the badge size and font.
        this.isChecked = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The values are read only after the flags are cleared. A setter that runs after that
        // point sets a fresh bit, so hasPendingBindings reports true again.
        boolean enabled = this.isChecked;
        String subtitleText = this.subtitleText;
        String buttonLabel = this.buttonLabel;
        long enabledDirty = dirtyFlags & 516;
        float badgeTextSize;
        String badgeFont;
        if (enabledDirty != 0) {
            if (enabledDirty != 0) {
                long flagsWithEnabled;
                long enabledBranchFlag;
                if (enabled) {
                    flagsWithEnabled = dirtyFlags | 32768;
                    enabledBranchFlag = 131072;
                } else {
                    flagsWithEnabled = dirtyFlags | 16384;
                    enabledBranchFlag = 65536;
                }
                dirtyFlags = flagsWithEnabled | enabledBranchFlag;
            }
            // For example, setEnabled(true) sets bit 4, and 4 & 516 is nonzero, so the badge gets
            // R.dimen.text_14sp and the graphik_medium font. With false it gets text_12sp and
            // graphik_regular.
            badgeTextSize = this.badgeLabel.getResources().getDimension(enabled ? R.dimen.text_14sp : R.dimen.text_12sp);
            badgeFont = enabled ? this.badgeLabel.getResources().getString(R.string.graphik_medium)
                    : this.badgeLabel.getResources().getString(R.string.graphik_regular);
        } else {
            // These placeholders are never applied: the badge update at the end checks the same
            // 516 mask, and that mask is clear whenever this branch runs.
            badgeTextSize = 0.0f;
            badgeFont = null;
        }
        // Stays GONE only when the label is dirty and empty. When the label is not dirty, the
        // VISIBLE default is unused because the headline is not touched.
        int headlineVisibility = View.GONE;
        long subtitleDirty = dirtyFlags & 520;
        int priceLabelVisibility;
        if (subtitleDirty != 0) {
            // For example, setSubtitleText("") sets bit 8, and 8 & 520 is nonzero. The text is
            // empty, so the price label gets that text and is hidden with GONE. A null subtitle is
            // also treated as empty, because TextUtils.isEmpty returns true for null.
            boolean subtitleEmpty = TextUtils.isEmpty(subtitleText);
            if (subtitleDirty != 0) {
                dirtyFlags |= subtitleEmpty ? 2048 : 1024;
            }
            if (subtitleEmpty) {
                priceLabelVisibility = View.GONE;
            } else {
                priceLabelVisibility = View.VISIBLE;
            }
        } else {
            // This VISIBLE is only a default. With bits 8 and 512 both clear, the price label is
            // left as it is.
            priceLabelVisibility = View.VISIBLE;
        }
        long buttonLabelDirty = dirtyFlags & 544;
        if (buttonLabelDirty != 0) {
            boolean buttonLabelEmpty = TextUtils.isEmpty(buttonLabel);
            if (buttonLabelDirty != 0) {
                dirtyFlags |= buttonLabelEmpty ? 8192 : 4096;
            }
            if (!buttonLabelEmpty) {
                headlineVisibility = View.VISIBLE;
            }
        } else {
            headlineVisibility = View.VISIBLE;
        }
        // Fonts are only applied on a full rebind
        if ((dirtyFlags & 512) != 0) {
            FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.headline, this.headline.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.caption, this.caption.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.priceLabel, this.priceLabel.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 544) != 0) {
            // The headline shows buttonLabel and is hidden when that label is empty.
            TextViewBindingAdapter.setText(this.headline, buttonLabel);
            this.headline.setVisibility(headlineVisibility);
        }
        if ((520 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.priceLabel, subtitleText);
            this.priceLabel.setVisibility(priceLabelVisibility);
        }
        // The badge text itself is never set here; only its size and font change with the enabled
        // flag.
        if ((dirtyFlags & 516) != 0) {
            TextViewBindingAdapter.setTextSize(this.badgeLabel, badgeTextSize);
            FontUtils.applyFont(this.badgeLabel, badgeFont);
        }
    }
}
