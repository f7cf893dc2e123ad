/*
 * Binds one favourite-item row. setFavoriteItem and setDisabled store their value, set a dirty bit
 * and request a rebind. executeBindings then reads and clears the mask under the lock and
 * refreshes either the title text or the visibility of the card and the price layout. Bit 1 tracks
 * the item and bit 2048 the flag passed to setDisabled, while bit 4096, set by invalidateAll,
 * forces a full pass that also applies fonts.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;

public class FavoriteItemBinding3 extends FavoriteItemBinding2  {
    /**
     * setDisabled writes this flag, and executeBindings reads it to choose between the card and
     * the price layout.
     */
    public boolean mIsFavorited;
    public String mItemSubtitle;
    public boolean mZeroState;
    public boolean mEditMode;

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set, but the constructor's invalidateAll sets it to 4096 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public FavoriteItemBinding3(DataBindingComponent bindingComponent, View root) {
        // The array has twelve slots: 0 is the root, 1 to 5 are tagged views, and 6 to 11 are
        // found by the ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    static {
        includes = null;
        // Views without binding expressions, mapped to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fav_cardview_sublayout, 6);
        viewsWithIds.put(R.id.fav_image, 7);
        viewsWithIds.put(R.id.heart_icon_image, 8);
        viewsWithIds.put(R.id.zero_state_new_order_info_layout, 9);
        viewsWithIds.put(R.id.zero_state_new_order_received_card, 10);
        viewsWithIds.put(R.id.zero_state_button_layout, 11);
    }

    /**
     * Sets bit 1, which drives only the title text.
     */
    @Override
    public void setFavoriteItem(FreshFavoriteItem.FavoriteItem favoriteItem) {
        mFavoriteItem = favoriteItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    /**
     * Stores the value in mIsFavorited under bit 2048; that value decides which of the card and
     * the price layout is shown.
     */
    @Override
    public void setDisabled(boolean disabled) {
        mIsFavorited = disabled;
        synchronized (this) {
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(577);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String favoriteItemName;
        int zeroBackRight;
        int zeroBackLeft;
        boolean disabled;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The defaults are all visible with no title, and each is overridden only when its mask
        // matches.
        disabled = false;
        favoriteItemName = null;
        zeroBackRight = View.VISIBLE;
        zeroBackLeft = View.VISIBLE;
        FreshFavoriteItem.FavoriteItem favoriteItem = this.mFavoriteItem;
        boolean isFavorited = this.mIsFavorited;
        // Mask 0x1001 means the item changed or a full pass was requested; a null item leaves the
        // name null, which clears the title.
        if ((dirtyFlags & 0x1001L) != 0L) {
            if (favoriteItem != null) {
                favoriteItemName = favoriteItem.name;
            }
        }

        // Mask 0x1800 means the flag changed or a full pass was requested. For example,
        // setDisabled(true) shows the price layout and hides the card, while setDisabled(false)
        // hides the price layout and shows the card.
        if ((dirtyFlags & 0x1800L) != 0L) {
            if ((dirtyFlags & 0x1800L) != 0L) {
                if (isFavorited) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            zeroBackRight = isFavorited ? View.VISIBLE : View.GONE;
            // disabled is the inverse of the stored flag, so exactly one of the two layouts ends
            // up VISIBLE.
            disabled = !isFavorited;
            if ((dirtyFlags & 0x1800L) != 0L) {
                if (disabled) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }

            zeroBackLeft = disabled ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1800L) != 0L) {
            this.mCard.setVisibility(zeroBackLeft);
            this.mPriceLayout.setVisibility(zeroBackRight);
        }

        if ((dirtyFlags & 0x1001L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitle, favoriteItemName);
        }

        // Only invalidateAll sets bit 4096, so fonts are applied once per full pass.
        if ((dirtyFlags & 0x1000L) != 0L) {
            Resources resources = this.mTitle.getResources();
            FontUtils.applyFont(this.mTitle, resources.getString(R.string.graphik_bold));
            resources = this.mSubtitle.getResources();
            FontUtils.applyFont(this.mSubtitle, resources.getString(R.string.graphik_regular));
            resources = this.mAddButton.getResources();
            FontUtils.applyFont(this.mAddButton, resources.getString(R.string.graphik_cond_medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigning 4096 is enough, because 4096 satisfies every mask that executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    /**
     * Each slot is cast to the type the parent constructor expects, so a layout that does not
     * match fails here with ClassCastException.
     */
    public FavoriteItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (RelativeLayout) bindings[6], (ImageView) bindings[7],
                (TextView) bindings[2], (ImageView) bindings[8], (RelativeLayout) bindings[11], (TextView) bindings[4],
                (RelativeLayout) bindings[3], (LinearLayout) bindings[9], (RelativeLayout) bindings[10],
                (Button) bindings[5]);
        this.mCard.setTag((Object)null);
        this.mTitle.setTag((Object)null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.mSubtitle.setTag((Object)null);
        this.mPriceLayout.setTag((Object)null);
        this.mAddButton.setTag((Object)null);
        // invalidateAll runs last, after every view field is assigned, so the first pass has all
        // the views it needs.
        this.setRootTag(root);
        this.invalidateAll();
    }

    // The following variables are not used by any binding expression; they are only stored.

    @Override
    public void setItemName(String itemTitle) {
        mItemName = itemTitle;
    }

    /**
     * Unlike most setters here this one is not an override, so it can be called only through this
     * class's own type.
     */
    public void setItemSubtitle(String itemSubtitle) {
        mItemSubtitle = itemSubtitle;
    }

    @Override
    public void setShowHeart(boolean heartVisible) {
        mShowHeart = heartVisible;
    }

    public void setZeroState(boolean zeroState) {
        mZeroState = zeroState;
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

    @Override
    public void setItemPrice(String itemPrice) {
        this.mItemPrice = itemPrice;
    }

    @Override
    public void setCheckedState(boolean checkedState) {
        this.mCheckedState = checkedState;
    }

    @Override
    public void setOutOfStock(boolean outOfStock) {
        this.mOutOfStock = outOfStock;
    }
}
