/*
 * Binds an upsell card to three values: a highlighted flag written by setEnabled, a calories
 * string written by setButtonLabel and a price string written by setSubtitleText. Each setter ORs
 * its own bit (4, 0x20, 8) into mDirtyFlags and requests a rebind, and invalidateAll sets 0x200,
 * which every mask in executeBindings includes. The flag sets badgeLabel's size and font, calories
 * fills headline and price fills priceLabel, each text view hidden when its string is null or
 * empty. setTitleText only stores mTitleText and requests no rebind.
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

public class UpsellItemBinding2 extends ButtonCardBinding2 {
    public String mCalories;
    public boolean mHighlighted;
    public String mPrice;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views take slots 6 to 9; slots 1 to 5 are the views with bound expressions and slot
     * 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final RelativeLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.upsell_item_layout, 6);
        sViewsWithIds.put(R.id.img_miam, 7);
        sViewsWithIds.put(R.id.price_and_calories, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public UpsellItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 10 is the bindings array size, slots 0 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEnabled(boolean highlighted) {
        mHighlighted = highlighted;
        synchronized (this) {
            // Set under the lock executeBindings uses to read and clear the word, so the change is
            // seen by the running pass or kept for the next.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setButtonLabel(String calories) {
        mCalories = calories;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(String price) {
        mPrice = price;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean highlighted = mHighlighted;
        String price = mPrice;
        String calories = mCalories;
        // 0x204 is highlighted or full refresh.
        long highlightFlags = dirtyFlags & 0x204L;
        float nameTextSize;
        String nameFont;
        if (highlightFlags != 0L) {
            if (highlightFlags != 0L) {
                long sizeFlags;
                long fontFlag;
                if (highlighted) {
                    sizeFlags = dirtyFlags | 0x8000L;
                    fontFlag = 131072L;
                } else {
                    sizeFlags = dirtyFlags | 0x4000L;
                    fontFlag = 65536L;
                }
                dirtyFlags = sizeFlags | fontFlag;
            }
            // getDimension returns pixels already scaled from sp; highlighted picks the 14sp
            // dimension and medium font, otherwise 12sp and regular, so with a scaled density of 2
            // the 14sp size comes back as 28.
            nameTextSize = badgeLabel.getResources().getDimension(highlighted ? R.dimen.text_14sp : R.dimen.text_12sp);
            nameFont = highlighted ? badgeLabel.getResources().getString(R.string.graphik_medium)
                    : badgeLabel.getResources().getString(R.string.graphik_regular);
        } else {
            // Placeholders that are never applied, because the write below tests the same mask.
            nameTextSize = 0.0F;
            nameFont = null;
        }
        int caloriesVisibility = View.GONE;
        long priceFlags = dirtyFlags & 0x208L;
        int priceVisibility;
        if (priceFlags != 0L) {
            // TextUtils.isEmpty treats null and "" alike, so either hides priceLabel, while "3.50"
            // shows it with that text.
            boolean empty = TextUtils.isEmpty(price);
            if (priceFlags != 0L) {
                dirtyFlags |= empty ? 2048L : 1024L;
            }
            if (empty) {
                priceVisibility = View.GONE;
            } else {
                priceVisibility = View.VISIBLE;
            }
        } else {
            priceVisibility = View.VISIBLE;
        }
        // Same rule for calories on headline: GONE is the starting value and only a non-empty
        // string flips it to VISIBLE.
        long caloriesFlags = dirtyFlags & 0x220L;
        if (caloriesFlags != 0L) {
            boolean empty = TextUtils.isEmpty(calories);
            if (caloriesFlags != 0L) {
                dirtyFlags |= empty ? 8192L : 4096L;
            }
            if (!empty) {
                caloriesVisibility = View.VISIBLE;
            }
        } else {
            caloriesVisibility = View.VISIBLE;
        }
        // Fonts for actionButton, headline, caption and priceLabel are set only on a full refresh;
        // badgeLabel's font depends on highlighted and is set at the end.
        if ((dirtyFlags & 0x200L) != 0L) {
            Button addButton = actionButton;
            FontUtils.applyFont(addButton, addButton.getResources().getString(R.string.graphik_cond_medium));
            TextView caloriesText = headline;
            FontUtils.applyFont(caloriesText, caloriesText.getResources().getString(R.string.graphik_regular));
            TextView titleText = caption;
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_bold));
            TextView priceText = priceLabel;
            FontUtils.applyFont(priceText, priceText.getResources().getString(R.string.graphik_regular));
        }
        // Text and visibility are written together, so headline always reflects a single calories
        // value.
        if ((dirtyFlags & 0x220L) != 0L) {
            TextViewBindingAdapter.setText(headline, calories);
            headline.setVisibility(caloriesVisibility);
        }
        if ((0x208L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(priceLabel, price);
            priceLabel.setVisibility(priceVisibility);
        }
        // Size and font both come from the same highlighted value and are written only when it or
        // a full refresh is dirty.
        if ((dirtyFlags & 0x204L) != 0L) {
            TextViewBindingAdapter.setTextSize(badgeLabel, nameTextSize);
            FontUtils.applyFont(badgeLabel, nameFont);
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
            // Replaces pending bits with 0x200, which all four masks in executeBindings include.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    public UpsellItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes local field count 0 and views in its own parameter order, e.g. slot 5 is
        // the Button, slot 9 the divider, slot 7 the image and slots 8 and 6 the linear layouts.
        super(bindingComponent, view, 0, (Button) bindings[5], (View) bindings[9], (ImageView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[8],
                (LinearLayout) bindings[6]);
        actionButton.setTag(null);
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        headline.setTag(null);
        caption.setTag(null);
        priceLabel.setTag(null);
        badgeLabel.setTag(null);
        setRootTag(view);
        // Leaves 0x200 pending so the first pass applies fonts, texts, visibility and badge
        // styling.
        invalidateAll();
    }

    @Override
    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
    }
}
