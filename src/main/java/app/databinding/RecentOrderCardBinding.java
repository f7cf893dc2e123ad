/*
 * Binds an order card's state to its views, drawing a stepped progress display from an order
 * count. Each property setter stores its value, sets one bit in mDirtyFlags3, notifies the
 * property id and requests a rebind. executeBindings then reads and clears those bits under the
 * lock, works out visibilities, text and text colours from the stored values, and writes only to
 * the views whose bits were dirty. A count of at least 1 shows the progress labels, each label
 * turns black once the count reaches its step, and a true primary value greys them all.
 * invalidateAll asks for a full refresh, which is the only case that also applies fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;

/**
 * Bit 0x800 in mDirtyFlags3 means a full refresh, and bits 0x2, 0x10, 0x40, 0x80, 0x100 and 0x200
 * mark subtitle, flag, primary, loading, title and count. Higher bits are markers derived inside a
 * single executeBindings pass.
 */
public class RecentOrderCardBinding extends OfferDetailBinding {
    /**
     * Replaces the subtitle as nameText's text while loading is true; no setter in this class
     * assigns it.
     */
    public String mAlternateTitle;
    /**
     * Holds the order count from setCount, and executeBindings compares it with the progress steps
     * 1 to 4.
     */
    public int mDirtyFlags;
    /**
     * Stored by its setter but never read by executeBindings.
     */
    public boolean mEnabledState;
    public boolean mVisibleState;

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots 13 to 22 in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    public RecentOrderCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 23 views, which the three-argument constructor then casts
        // slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public final TextView countText;
    public final TextView detailText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView totalText;
    public long mDirtyFlags3 = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index cast in the three-argument constructor, for
        // example iv_next at 15 becomes the ImageView argument.
        sViewsWithIds.put(R.id.recent_order_cardview_main_layout, 13);
        sViewsWithIds.put(R.id.recentOrderNameLayout, 14);
        sViewsWithIds.put(R.id.iv_next, 15);
        sViewsWithIds.put(R.id.progress_order_recieved_delivery, 16);
        sViewsWithIds.put(R.id.progress_order_building_delivery, 17);
        sViewsWithIds.put(R.id.progress_order_ontheway, 18);
        sViewsWithIds.put(R.id.progress_order_delivered, 19);
        sViewsWithIds.put(R.id.progress_order_recieved, 20);
        sViewsWithIds.put(R.id.progress_order_building, 21);
        sViewsWithIds.put(R.id.progress_order_ready, 22);
    }

    public RecentOrderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[15], (LinearLayout) bindings[3], (LinearLayout) bindings[8], (TextView) bindings[2], (View) bindings[21], (View) bindings[17], (View) bindings[19], (View) bindings[18], (View) bindings[22], (View) bindings[20], (View) bindings[16], (RelativeLayout) bindings[13], (RelativeLayout) bindings[14], (TextView) bindings[1]);
        // Clears the tags the layout put on the bound views, so they no longer carry layout tags.
        this.mCard.setTag(null);
        this.mLayoutA.setTag(null);
        this.mLayoutB.setTag(null);
        this.countText = ((TextView) bindings[9]);
        this.countText.setTag(null);
        this.detailText = ((TextView) bindings[5]);
        this.detailText.setTag(null);
        this.mFooterText.setTag(null);
        this.nameText = ((TextView) bindings[12]);
        this.nameText.setTag(null);
        this.priceText = ((TextView) bindings[4]);
        this.priceText.setTag(null);
        this.quantityText = ((TextView) bindings[6]);
        this.quantityText.setTag(null);
        this.statusText = ((TextView) bindings[11]);
        this.statusText.setTag(null);
        this.titleText = ((TextView) bindings[10]);
        this.titleText.setTag(null);
        this.totalText = ((TextView) bindings[7]);
        this.totalText.setTag(null);
        this.mText.setTag(null);
        // setRootTag links the root view to this binding instance.
        setRootTag(root);
        // Sets 0x800 so the first executeBindings writes every view and applies the fonts.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        // Stored in mIsVisible, while bit 0x80 makes the next pass swap the two layouts and
        // recompute nameText's text.
        mIsVisible = loading;
        synchronized (this) {
            // executeBindings reads and clears the bits under this same lock, so a bit set while a
            // bind is running is kept for the next pass.
            mDirtyFlags3 |= 0x80L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setPrimary(Boolean primary) {
        // Bit 0x40 makes the next pass recolour all seven progress labels.
        this.mPrimary = primary;
        synchronized (this) {
            mDirtyFlags3 |= 0x40L;
        }
        notifyPropertyChanged(401);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // Stored in mCode, while bit 0x100 refreshes only mFooterText's text.
        this.mCode = title;
        synchronized (this) {
            mDirtyFlags3 |= 0x100L;
        }
        notifyPropertyChanged(455);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Stored in mTitle, while bit 0x2 refreshes nameText's text.
        this.mTitle = subtitle;
        synchronized (this) {
            mDirtyFlags3 |= 0x2L;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        // Bit 0x10 makes the next pass recompute whether nameText is shown.
        this.mFlag = flag;
        synchronized (this) {
            mDirtyFlags3 |= 0x10L;
        }
        notifyPropertyChanged(544);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        // Bit 0x200 makes the next pass recompute label visibility, step colours and nameText
        // visibility.
        this.mDirtyFlags = count;
        synchronized (this) {
            mDirtyFlags3 |= 0x200L;
        }
        notifyPropertyChanged(583);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags3;
        synchronized (this) {
            // Takes a copy and clears the bits in one locked step. A setter that runs after this
            // sets a new bit, which leads to another pass.
            dirtyFlags3 = mDirtyFlags3;
            mDirtyFlags3 = 0L;
        }
        String subtitle = this.mTitle;
        Boolean flag = this.mFlag;
        Boolean primary = this.mPrimary;
        boolean loading = mIsVisible;
        String title = this.mCode;
        int count = this.mDirtyFlags;
        String alternateTitle = this.mAlternateTitle;
        // 0xa10 covers full refresh, count and flag, which are the inputs to nameText visibility.
        long flagDirty = dirtyFlags3 & 0xa10L;
        boolean notFlagged;
        if (flagDirty != 0L) {
            // safeUnbox turns null into false, so a null flag counts as not flagged.
            notFlagged = !ViewDataBinding.safeUnbox(flag);
            if (flagDirty != 0L) {
                // 0x200000000 marks "not flagged" and is part of the colour block's mask, so
                // showName is computed in that block.
                dirtyFlags3 |= notFlagged ? 0x200000000L : 0x100000000L;
            }
        } else {
            notFlagged = false;
        }
        long primaryDirty = dirtyFlags3 & 0xa40L;
        boolean notPrimary;
        if (primaryDirty != 0L) {
            // A null primary unboxes to false and so takes the step-colour path.
            notPrimary = !ViewDataBinding.safeUnbox(primary);
            if (primaryDirty != 0L) {
                if (notPrimary) {
                    // When not primary, the seven per-label step bits are set so each label's step
                    // colour is computed below. When primary, the other bits are set instead and
                    // no step colour is computed, because every label goes grey later.
                    dirtyFlags3 = dirtyFlags3 | 0x2000L | 0x20000L | 0x80000L | 0x2000000L | 0x8000000L
                            | 0x800000000000L | 0x8000000000000L;
                } else {
                    dirtyFlags3 = dirtyFlags3 | 0x1000L | 0x10000L | 0x40000L | 0x1000000L | 0x4000000L
                            | 0x400000000000L | 0x4000000000000L;
                }
            }
        } else {
            notPrimary = false;
        }
        int layoutAVisible;
        int layoutBVisible;
        // 0xc82 groups full refresh, loading and subtitle, which feed layout visibility and
        // nameText's text.
        if ((dirtyFlags3 & 0xc82L) != 0) {

            if ((dirtyFlags3 & 0x880L) != 0) {
                dirtyFlags3 |= loading ? 0x800000000L : 0x400000000L;
                dirtyFlags3 |= loading ? 0x2000000000000L : 0x1000000000000L;
            }
            if ((dirtyFlags3 & 0xc82L) != 0) {
                dirtyFlags3 |= loading ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags3 & 0x880L) != 0) {
                // The two layouts are mutually exclusive: with loading true, mLayoutA is VISIBLE
                // and mLayoutB is GONE, and with loading false the reverse.
                layoutAVisible = loading ? View.VISIBLE : View.GONE;
                layoutBVisible = loading ? View.GONE : View.VISIBLE;
            } else {
                layoutAVisible = View.VISIBLE;
                layoutBVisible = View.VISIBLE;
            }
        } else {
            layoutAVisible = View.VISIBLE;
            layoutBVisible = View.VISIBLE;
        }
        int titleVisible;
        if ((dirtyFlags3 & 0xa00L) != 0) {
            boolean mCount2 = count >= 1;

            if ((dirtyFlags3 & 0x800000000000L) != 0) {
                dirtyFlags3 |= mCount2 ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags3 & 0x2000000L) != 0) {
                dirtyFlags3 |= mCount2 ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags3 & 0xa00L) != 0) {
                dirtyFlags3 |= mCount2 ? 0x8000000000L : 0x4000000000L;
            }
            // One visibility drives all seven labels: a count of 0 hides them, and any count of 1
            // or more shows them.
            titleVisible = (mCount2) ? View.VISIBLE : View.GONE;
        } else {
            titleVisible = View.VISIBLE;
        }
        // Each progress label turns black once the order count reaches its step, otherwise grey.
        int priceTextColor;
        int countTextColor;
        boolean showName;
        int totalTextStepColor;
        int detailTextColor;
        int titleTextColor;
        int statusTextColor;
        int quantityTextColor;
        // The mask joins the seven step bits with the not-flagged bit, so the block runs whenever
        // a step colour or showName is needed.
        if ((dirtyFlags3 & 0x880020a0a2000L) != 0) {
            int activeColor = R.color.black;
            if ((dirtyFlags3 & 0xa0000L) != 0) {
                // Second step: titleText and detailText turn black from count 2.
                boolean mCount2 = count >= 2;

                if ((dirtyFlags3 & 0x20000L) != 0) {
                    dirtyFlags3 |= mCount2 ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags3 & 0x80000L) != 0) {
                    dirtyFlags3 |= mCount2 ? 0x20000000000L : 0x10000000000L;
                }
                if ((dirtyFlags3 & 0x20000L) != 0) {
                    titleTextColor = (mCount2) ? ViewDataBinding.getColorFromResource(titleText, R.color.black) : ViewDataBinding.getColorFromResource(titleText, R.color.grey_17);
                } else {
                    titleTextColor = 0;
                }
                if ((dirtyFlags3 & 0x80000L) != 0) {
                    detailTextColor = (mCount2) ? ViewDataBinding.getColorFromResource(detailText, R.color.black) : ViewDataBinding.getColorFromResource(detailText, R.color.grey_17);
                } else {
                    detailTextColor = 0;
                }
            } else {
                titleTextColor = 0;
                detailTextColor = 0;
            }
            if ((dirtyFlags3 & 0x800002000000L) != 0) {
                // First step: priceText and countText turn black from count 1.
                boolean mPrimary2 = count >= 1;

                if ((dirtyFlags3 & 0x800000000000L) != 0) {
                    dirtyFlags3 |= mPrimary2 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags3 & 0x2000000L) != 0) {
                    dirtyFlags3 |= mPrimary2 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags3 & 0xa00L) != 0) {
                    dirtyFlags3 |= mPrimary2 ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags3 & 0x800000000000L) != 0) {
                    priceTextColor = (mPrimary2) ? ViewDataBinding.getColorFromResource(priceText, R.color.black) : ViewDataBinding.getColorFromResource(priceText, R.color.grey_17);
                } else {
                    priceTextColor = 0;
                }
                if ((dirtyFlags3 & 0x2000000L) != 0) {
                    countTextColor = ViewDataBinding.getColorFromResource(countText, !mPrimary2 ? R.color.grey_17 : activeColor);
                } else {
                    countTextColor = 0;
                }
            } else {
                priceTextColor = 0;
                countTextColor = 0;
            }
            // True only when not flagged and the count is exactly 0. For example, a null flag with
            // count 0 shows the name, while count 1 hides it.
            showName = (dirtyFlags3 & 0x200000000L) != 0 && count == 0;
            long totalStepDirty = dirtyFlags3 & 0x8000000000000L;
            if (totalStepDirty != 0) {
                // Last step: totalText turns black only from count 4.
                boolean mPrimary2 = count >= 4;

                if (totalStepDirty != 0) {
                    dirtyFlags3 |= mPrimary2 ? 0x800000L : 0x400000L;
                }
                totalTextStepColor = (mPrimary2) ? ViewDataBinding.getColorFromResource(totalText, R.color.black) : ViewDataBinding.getColorFromResource(totalText, R.color.grey_17);
            } else {
                totalTextStepColor = 0;
            }
            if ((dirtyFlags3 & 0x8002000L) != 0) {
                // Third step: quantityText and statusText turn black from count 3.
                boolean mCount2 = count >= 3;

                if ((dirtyFlags3 & 0x2000L) != 0) {
                    dirtyFlags3 |= mCount2 ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags3 & 0x8000000L) != 0) {
                    dirtyFlags3 |= mCount2 ? 0x80000000000L : 0x40000000000L;
                }
                if ((dirtyFlags3 & 0x2000L) != 0) {
                    quantityTextColor = (mCount2) ? ViewDataBinding.getColorFromResource(quantityText, R.color.black) : ViewDataBinding.getColorFromResource(quantityText, R.color.grey_17);
                } else {
                    quantityTextColor = 0;
                }
                if ((dirtyFlags3 & 0x8000000L) != 0) {
                    statusTextColor = (mCount2) ? ViewDataBinding.getColorFromResource(statusText, R.color.black) : ViewDataBinding.getColorFromResource(statusText, R.color.grey_17);
                } else {
                    statusTextColor = 0;
                }
            } else {
                quantityTextColor = 0;
                statusTextColor = 0;
            }
        } else {
            quantityTextColor = 0;
            statusTextColor = 0;
            titleTextColor = 0;
            detailTextColor = 0;
            priceTextColor = 0;
            countTextColor = 0;
            showName = false;
            totalTextStepColor = 0;
        }
        int totalTextColor;
        // A true primary overrides every step colour with grey_17, and otherwise the step colours
        // stand. For example, count 2 with primary false gives black price, count, title and
        // detail, and grey quantity, status and total.
        if ((dirtyFlags3 & 0xa40L) != 0) {

            quantityTextColor = !notPrimary ? ViewDataBinding.getColorFromResource(quantityText, R.color.grey_17) : quantityTextColor;
            titleTextColor = !notPrimary ? ViewDataBinding.getColorFromResource(titleText, R.color.grey_17) : titleTextColor;
            detailTextColor = !notPrimary ? ViewDataBinding.getColorFromResource(detailText, R.color.grey_17) : detailTextColor;
            countTextColor = !notPrimary ? ViewDataBinding.getColorFromResource(countText, R.color.grey_17) : countTextColor;
            statusTextColor = !notPrimary ? ViewDataBinding.getColorFromResource(statusText, R.color.grey_17) : statusTextColor;
            priceTextColor = !notPrimary ? ViewDataBinding.getColorFromResource(priceText, R.color.grey_17) : priceTextColor;
            totalTextColor = !notPrimary ? ViewDataBinding.getColorFromResource(totalText, R.color.grey_17) : totalTextStepColor;
        } else {
            quantityTextColor = 0;
            statusTextColor = 0;
            titleTextColor = 0;
            totalTextColor = 0;
            detailTextColor = 0;
            priceTextColor = 0;
            countTextColor = 0;
        }
        long nameDirty = dirtyFlags3 & 0xa10L;
        int nameVisible;
        if (nameDirty != 0) {
            // A set flag forces nameText hidden whatever the count.
            if (!notFlagged) {
                showName = false;
            }
            if (nameDirty != 0) {
                dirtyFlags3 |= showName ? 0x200000000000L : 0x100000000000L;
            }
            nameVisible = showName ? View.VISIBLE : View.GONE;
        } else {
            nameVisible = View.VISIBLE;
        }
        long nameTextDirty = dirtyFlags3 & 0xc82L;
        if (nameTextDirty != 0) {
            if (loading) {
                // While loading, mAlternateTitle takes the place of the subtitle.
                subtitle = alternateTitle;
            }
        } else {
            // This null is never shown, because the text is written only when nameTextDirty is
            // nonzero.
            subtitle = null;
        }
        if ((0x880L & dirtyFlags3) != 0) {
            // Visibility is written only when loading or a full refresh was dirty.
            mLayoutA.setVisibility(layoutAVisible);
            mLayoutB.setVisibility(layoutBVisible);
        }
        if ((0xa00L & dirtyFlags3) != 0) {
            titleText.setVisibility(titleVisible);
            statusText.setVisibility(titleVisible);
            priceText.setVisibility(titleVisible);
            detailText.setVisibility(titleVisible);
            quantityText.setVisibility(titleVisible);
            totalText.setVisibility(titleVisible);
            countText.setVisibility(titleVisible);
        }
        // Colours are written only under 0xa40. In that case every label has a computed colour,
        // either a step colour or grey, so the zero placeholders are never written.
        if ((0xa40L & dirtyFlags3) != 0) {
            titleText.setTextColor(titleTextColor);
            statusText.setTextColor(statusTextColor);
            priceText.setTextColor(priceTextColor);
            detailText.setTextColor(detailTextColor);
            quantityText.setTextColor(quantityTextColor);
            totalText.setTextColor(totalTextColor);
            countText.setTextColor(countTextColor);
        }
        if (nameTextDirty != 0) {
            TextViewBindingAdapter.setText(nameText, subtitle);
        }
        if ((0xa10L & dirtyFlags3) != 0) {
            nameText.setVisibility(nameVisible);
        }
        if ((0x800L & dirtyFlags3) != 0) {
            // Fonts are applied only on a full refresh, not on later property changes.
            FontUtils.applyFont(mText, mText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(mFooterText, mFooterText.getResources().getString(R.string.graphik_bold));
        }
        if ((dirtyFlags3 & 0x900L) != 0) {
            // mFooterText shows the value given to setTitle, refreshed on a title change or a full
            // refresh.
            TextViewBindingAdapter.setText(mFooterText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit, plain or full refresh, is still waiting for
            // executeBindings.
            if (mDirtyFlags3 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed in. This is enough because 0x800 falls inside
            // every group mask in executeBindings, so each view gets refreshed.
            mDirtyFlags3 = 0x800L;
        }
        requestRebind();
    }

    @Override
    public void setBadge(Boolean badge) {
        // Stored without setting a dirty bit or requesting a rebind, and executeBindings never
        // reads it.
        this.mBadge = badge;
    }

    @Override
    public void setEnabledState(boolean enabledState) {
        this.mEnabledState = enabledState;
    }

    @Override
    public void setVisibleState(boolean visibleState) {
        this.mVisibleState = visibleState;
    }

    @Override
    public void setDescription(String description) {
        this.mDescription = description;
    }

}
