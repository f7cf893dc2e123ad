/*
 * Drives an order-progress card from a few bound values, with quantity acting as the step the
 * order has reached. The Boolean in favorite, set through setInStock, turns all step labels grey
 * when true. highlighted, set through setSelected, swaps which of the two containers is visible
 * and makes mStatusText show mPrice instead of title, while promoted controls whether mStatusText
 * is visible. executeBindings snapshots the dirty bits, records a branch bit for each decision,
 * computes colours and visibilities, then writes only the views whose input bits are set.
 * invalidateAll sets 0x4000, and every mask that guards a view write includes that bit.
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

import app.util.FontUtils;

public class OrderStatusBinding2 extends ProductCardBinding3 {
    public String mPrice;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 23 are found by view id; together with slots 0 to 12 they make up the 24
        // slots mapped in the constructor.
        sViewsWithIds.put(R.id.root1, 13);
        sViewsWithIds.put(R.id.recentOrderDetailsLayout, 14);
        sViewsWithIds.put(R.id.recent_order_state_layout, 15);
        sViewsWithIds.put(R.id.iv_next, 16);
        sViewsWithIds.put(R.id.progress_order_recieved_delivery, 17);
        sViewsWithIds.put(R.id.progress_order_building_delivery, 18);
        sViewsWithIds.put(R.id.progress_order_ontheway, 19);
        sViewsWithIds.put(R.id.progress_order_delivered, 20);
        sViewsWithIds.put(R.id.progress_order_recieved, 21);
        sViewsWithIds.put(R.id.progress_order_building, 22);
        sViewsWithIds.put(R.id.progress_order_ready, 23);
    }


    public final TextView mBuildingDeliveryText;
    public final TextView mDeliveredLabelText;
    public final TextView mDeliveredText;
    public final TextView mBuildingText;
    public final TextView mReadyText;
    public final TextView mReceivedText;
    public final TextView mOnTheWayText;
    public final TextView mStatusText;


    public long mDirtyFlags = -1L;


    public OrderStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    public OrderStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The parent receives sixteen views: every id-mapped slot from 13 to 23, plus slots 0 to 3
        // and 8. A cast throws ClassCastException if the view at that slot has another type.
        super(bindingComponent, view, 0,

                (ImageView)objArr[16],
                (LinearLayout) objArr[3],
                (LinearLayout) objArr[8],
                (TextView) objArr[2],
                (View) objArr[22],
                (View) objArr[18],
                (View) objArr[20],
                (View) objArr[19],
                (View) objArr[23],
                (View) objArr[21],
                (View) objArr[17],
                (CardView) objArr[0],
                (RelativeLayout) objArr[14],
                (RelativeLayout) objArr[15],
                (RelativeLayout) objArr[13],
                (TextView) objArr[1]
        );
        actionContainer.setTag(null);
        infoContainer.setTag(null);
        // Slots 4 to 7 and 9 to 12 stay in this class: seven step labels that executeBindings
        // colours and shows or hides, and mStatusText.
        mReceivedText = (TextView)objArr[10];
        mReceivedText.setTag(null);
        mDeliveredText = (TextView) objArr[11];
        mDeliveredText.setTag(null);
        this.mStatusText = (TextView) objArr[12];
        mStatusText.setTag(null);
        mOnTheWayText = (TextView) objArr[4];
        mOnTheWayText.setTag(null);
        mBuildingText = (TextView) objArr[5];
        mBuildingText.setTag(null);
        mReadyText = (TextView) objArr[6];
        mReadyText.setTag(null);
        mBuildingDeliveryText = (TextView) objArr[7];
        mBuildingDeliveryText.setTag(null);
        mDeliveredLabelText = (TextView)objArr[9];
        mDeliveredLabelText.setTag(null);
        badgeText.setTag(null);
        card.setTag(null);
        quantityLabel.setTag(null
        );

        setRootTag(view);
        // Replaces the initial -1 with only bit 0x4000, the full-rebind bit, so the first pass
        // runs every view update.
        invalidateAll();
    }


    @Override
    public void setSelected(boolean selected) {
        // The value goes into highlighted under bit 0x400. executeBindings reads highlighted to
        // choose between the two containers and to pick the status text.
        this.highlighted = selected;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setInStock(Boolean inStock) {
        // Stored in favorite under bit 0x100. A true value makes executeBindings paint every step
        // label grey_17, whatever the quantity.
        this.favorite = inStock;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(401);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String title) {
        // Stored in imageUrl under bit 0x800; executeBindings writes imageUrl as the text of
        // quantityLabel.
        this.imageUrl = title;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(455);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Stored in title under bit 0x4; title becomes the text of mStatusText unless highlighted
        // is true.
        this.title = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    public void setPrice(String price) {
        // No dirty bit is set here. A new price therefore reaches mStatusText only on a later pass
        // started by setSubtitle, setSelected or invalidateAll while highlighted is true.
        this.subtitle = price;
        this.mPrice = price;
    }


    @Override
    public void setFavorite(Boolean favorite) {
        // This setter and the next two only store into inStock, available and selected, and
        // request no rebind. executeBindings reads none of these three fields.
        this.inStock = favorite;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.available = highlighted;
    }


    @Override
    public void setAvailable(boolean available) {
        this.selected = available;
    }


    @Override
    public void setPromoted(Boolean promoted) {
        // Stored under bit 0x20; only mStatusText's visibility depends on promoted.
        this.promoted = promoted;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(544);
        super.requestRebind();
    }


    @Override
    public void setQuantity(int quantity) {
        // Bit 0x1000 is in the promoted, favorite and progress masks, so a quantity change
        // recomputes label colours, label visibility and status visibility together.
        this.quantity = quantity;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(583);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read and cleared under the same lock the setters use, so a bit set during this pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String statusText = this.title;
        Boolean promoted = this.promoted;
        Boolean favorite = this.favorite;
        boolean highlighted = this.highlighted;
        String imageUrl = this.imageUrl;
        int quantity = this.quantity;
        String price = this.mPrice;

        // safeUnbox turns a null promoted into false, so null counts as not promoted. The branch
        // bit recorded for not promoted (0x1000000000) is what the colour block tests later to
        // decide showStatus.
        long promotedBits = dirtyFlags & 0x5020L;
        boolean notPromoted;
        if (promotedBits != 0L) {
            notPromoted = !androidx.databinding.ViewDataBinding.safeUnbox(promoted);
            if (promotedBits != 0L) {
                if (notPromoted) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            notPromoted = false;
        }

        // favorite is unboxed the same way. When it is false or null, each of the seven bits set
        // below enables one label's quantity-based colour in the colour block. The bits from the
        // other branch are not tested there.
        long favoriteBits = dirtyFlags & 0x5100L;
        boolean notFavorite;
        if (favoriteBits != 0L) {
            notFavorite = !androidx.databinding.ViewDataBinding.safeUnbox(favorite);
            if (favoriteBits != 0L) {
                if (notFavorite) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x100000L | 0x400000L | 0x10000000L | 0x40000000L
                            | 0x4000000000000L | 0x40000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x80000L | 0x200000L | 0x8000000L | 0x20000000L
                            | 0x2000000000000L | 0x20000000000000L;
                }
            }
        } else {
            notFavorite = false;
        }

        int primaryLayoutVisibility;
        int secondaryLayoutVisibility;
        // Container visibility is computed only under 0x4400 (highlighted or a full rebind).
        // Example: highlighted true gives actionContainer VISIBLE and infoContainer GONE; false
        // gives the reverse.
        if ((dirtyFlags & 0x6404L) != 0L) {
            if ((dirtyFlags & 0x4400L) != 0L) {
                long flaggedDirty;
                long extraFlag;
                if (highlighted) {
                    flaggedDirty = dirtyFlags | 0x4000000000L;
                    extraFlag = 4503599627370496L;
                } else {
                    flaggedDirty = dirtyFlags | 0x2000000000L;
                    extraFlag = 2251799813685248L;
                }
                dirtyFlags = flaggedDirty | extraFlag;
            }
            if ((dirtyFlags & 0x6404L) != 0L) {
                dirtyFlags |= highlighted ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x4400L) != 0L) {
                primaryLayoutVisibility = highlighted ? View.VISIBLE : View.GONE;
                secondaryLayoutVisibility = highlighted ? View.GONE : View.VISIBLE;
            } else {
                primaryLayoutVisibility = View.VISIBLE;
                secondaryLayoutVisibility = View.VISIBLE;
            }
        } else {
            primaryLayoutVisibility = View.VISIBLE;
            secondaryLayoutVisibility = View.VISIBLE;
        }

        // Progress labels are only shown once the order has at least one step
        int progressVisibility;
        // Runs when quantity changes or on a full rebind. Example: quantity 0 hides all seven step
        // labels, and quantity 1 or more shows them.
        if ((dirtyFlags & 0x5000L) != 0L) {
            boolean started = quantity >= 1;
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                if (started) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                if (started) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5000L) != 0L) {
                dirtyFlags |= started ? 4398046511104L : 2199023255552L;
            }
            progressVisibility = started ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = View.VISIBLE;
        }

        int onTheWayColor;
        int deliveredLabelColor;
        boolean showStatus;
        int buildingDeliveryColor;
        int buildingColor;
        int receivedColor;
        int deliveredColor;
        int readyColor;
        // Each step label turns black once the order has reached that step
        if ((dirtyFlags & 0x44001050510000L) != 0L) {
            int blackColor = R.color.black;
            // Thresholds, traced from the comparisons below: mOnTheWayText and mDeliveredLabelText
            // turn black at quantity 1, mReceivedText and mBuildingText at 2, mReadyText and
            // mDeliveredText at 3, and mBuildingDeliveryText at 4; below its threshold each label
            // is grey_17. Example: quantity 2 gives four black labels and three grey ones. Each
            // colour is computed only if favorite is false or null, because each test needs a bit
            // from that branch.
            if ((dirtyFlags & 0x500000L) != 0L) {
                boolean building = quantity >= 2;
                if ((dirtyFlags & 0x100000L) != 0L) {
                    dirtyFlags |= building ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x400000L) != 0L) {
                    dirtyFlags |= building ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x100000L) != 0L) {
                    receivedColor = building ? androidx.databinding.ViewDataBinding.getColorFromResource(mReceivedText, R.color.black) : androidx.databinding.ViewDataBinding.getColorFromResource(mReceivedText, R.color.grey_17);
                } else {
                    receivedColor = 0;
                }
                if ((dirtyFlags & 0x400000L) != 0L) {
                    buildingColor = building ? androidx.databinding.ViewDataBinding.getColorFromResource(mBuildingText, R.color.black) : androidx.databinding.ViewDataBinding.getColorFromResource(mBuildingText, R.color.grey_17);
                } else {
                    buildingColor = 0;
                }
            } else {
                receivedColor = 0;
                buildingColor = 0;
            }
            if ((dirtyFlags & 0x4000010000000L) != 0L) {
                // This repeats the quantity >= 1 test from the progress block because the colour
                // block can run without that block. For example, a favorite change alone still
                // gets the onTheWay and deliveredLabel colours from quantity.
                boolean started = quantity >= 1;
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    if (started) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x10000000L) != 0L) {
                    if (started) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x5000L) != 0L) {
                    dirtyFlags |= started ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    onTheWayColor = started ? androidx.databinding.ViewDataBinding.getColorFromResource(mOnTheWayText, R.color.black) : androidx.databinding.ViewDataBinding.getColorFromResource(mOnTheWayText, R.color.grey_17);
                } else {
                    onTheWayColor = 0;
                }
                if ((dirtyFlags & 0x10000000L) != 0L) {
                    deliveredLabelColor = androidx.databinding.ViewDataBinding.getColorFromResource(mDeliveredLabelText, !started ? R.color.grey_17 : blackColor);
                } else {
                    deliveredLabelColor = 0;
                }
            } else {
                onTheWayColor = 0;
                deliveredLabelColor = 0;
            }
            // showStatus needs both the not-promoted branch bit and quantity 0. With quantity 0
            // and promoted false or null, mStatusText becomes VISIBLE; any other combination makes
            // it GONE.
            if ((dirtyFlags & 0x1000000000L) != 0L && quantity == 0) {
                showStatus = true;
            } else {
                showStatus = false;
            }
            long deliveredBits = dirtyFlags & 0x40000000000000L;
            if (deliveredBits != 0L) {
                boolean delivered = quantity >= 4;
                if (deliveredBits != 0L) {
                    dirtyFlags |= delivered ? 67108864L : 33554432L;
                }
                buildingDeliveryColor = androidx.databinding.ViewDataBinding.getColorFromResource(mBuildingDeliveryText, delivered ? R.color.black : R.color.grey_17);
            } else {
                buildingDeliveryColor = 0;
            }
            if ((dirtyFlags & 0x40010000L) != 0L) {
                boolean ready = quantity >= 3;
                if ((dirtyFlags & 0x10000L) != 0L) {
                    dirtyFlags |= ready ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    dirtyFlags |= ready ? 70368744177664L : 35184372088832L;
                }
                if ((dirtyFlags & 0x10000L) != 0L) {
                    readyColor = androidx.databinding.ViewDataBinding.getColorFromResource(mReadyText, ready ? R.color.black : R.color.grey_17);
                } else {
                    readyColor = 0;
                }
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    deliveredColor = ready ? androidx.databinding.ViewDataBinding.getColorFromResource(mDeliveredText, R.color.black) : androidx.databinding.ViewDataBinding.getColorFromResource(mDeliveredText, R.color.grey_17);
                } else {
                    deliveredColor = 0;
                }
            } else {
                readyColor = 0;
                deliveredColor = 0;
            }
        } else {
            readyColor = 0;
            deliveredColor = 0;
            receivedColor = 0;
            buildingColor = 0;
            onTheWayColor = 0;
            deliveredLabelColor = 0;
            showStatus = false;
            buildingDeliveryColor = 0;
        }

        int buildingDeliveryTextColor;
        // When favorite is true, every label colour, mBuildingDeliveryText's included, is replaced
        // by grey_17. When it is false or null, the quantity-based colours from above are kept.
        if ((dirtyFlags & 0x5100L) != 0L) {
            if (!notFavorite) {
                readyColor = androidx.databinding.ViewDataBinding.getColorFromResource(mReadyText, R.color.grey_17);
            }
            if (!notFavorite) {
                receivedColor = androidx.databinding.ViewDataBinding.getColorFromResource(mReceivedText, R.color.grey_17);
            }
            if (!notFavorite) {
                buildingColor = androidx.databinding.ViewDataBinding.getColorFromResource(mBuildingText, R.color.grey_17);
            }
            if (!notFavorite) {
                deliveredLabelColor = androidx.databinding.ViewDataBinding.getColorFromResource(mDeliveredLabelText, R.color.grey_17);
            }
            if (!notFavorite) {
                deliveredColor = androidx.databinding.ViewDataBinding.getColorFromResource(mDeliveredText, R.color.grey_17);
            }
            if (!notFavorite) {
                onTheWayColor = androidx.databinding.ViewDataBinding.getColorFromResource(mOnTheWayText, R.color.grey_17);
            }
            buildingDeliveryTextColor = !notFavorite ? androidx.databinding.ViewDataBinding.getColorFromResource(mBuildingDeliveryText, R.color.grey_17) : buildingDeliveryColor;
        } else {
            // These zeros are never written, since the label colours are applied only under the
            // same 0x5100 mask.
            readyColor = 0;
            deliveredColor = 0;
            receivedColor = 0;
            buildingDeliveryTextColor = 0;
            buildingColor = 0;
            onTheWayColor = 0;
            deliveredLabelColor = 0;
        }

        long statusVisibilityBits = dirtyFlags & 0x5020L;
        int statusVisibility;
        if (statusVisibilityBits != 0L) {
            if (!notPromoted) {
                showStatus = false;
            }
            if (statusVisibilityBits != 0L) {
                dirtyFlags |= showStatus ? 281474976710656L : 140737488355328L;
            }
            statusVisibility = showStatus ? View.VISIBLE : View.GONE;
        } else {
            statusVisibility = View.VISIBLE;
        }
        // The status text is computed and written only under 0x6404. A title change alone (bit
        // 0x4) updates it without recomputing any colour.
        long statusTextBits = dirtyFlags & 0x6404L;
        if (statusTextBits != 0L) {
            // A selected card shows mPrice instead of the subtitle. mPrice is assigned by
            // setPrice.
            if (highlighted) {
                statusText = price;
            }
        } else {
            statusText = null;
        }
        if ((dirtyFlags & 0x4400L) != 0L) {
            actionContainer.setVisibility(primaryLayoutVisibility);
            infoContainer.setVisibility(secondaryLayoutVisibility);
        }
        if ((dirtyFlags & 0x5100L) != 0L) {
            mReceivedText.setTextColor(receivedColor);
            mDeliveredText.setTextColor(deliveredColor);
            mOnTheWayText.setTextColor(onTheWayColor);
            mBuildingText.setTextColor(buildingColor);
            mReadyText.setTextColor(readyColor);
            mBuildingDeliveryText.setTextColor(buildingDeliveryTextColor);
            mDeliveredLabelText.setTextColor(deliveredLabelColor);
        }
        if ((dirtyFlags & 0x5000L) != 0L) {
            mReceivedText.setVisibility(progressVisibility);
            mDeliveredText.setVisibility(progressVisibility);
            mOnTheWayText.setVisibility(progressVisibility);
            mBuildingText.setVisibility(progressVisibility);
            mReadyText.setVisibility(progressVisibility);
            mBuildingDeliveryText.setVisibility(progressVisibility);
            mDeliveredLabelText.setVisibility(progressVisibility);
        }
        if (statusTextBits != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusText, statusText);
        }
        if ((0x5020L & dirtyFlags) != 0L) {
            this.mStatusText.setVisibility(statusVisibility);
        }
        // Fonts are set only on the full rebind from invalidateAll, so badgeText and quantityLabel
        // get them once after construction.
        if ((0x4000L & dirtyFlags) != 0L) {
            FontUtils.applyFont(badgeText, badgeText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(quantityLabel, quantityLabel.getResources().getString(R.string.graphik_bold));
        }
        // quantityLabel shows imageUrl as its text, refreshed on setImageUrl or a full rebind.
        if ((dirtyFlags & 0x4800L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(quantityLabel, imageUrl);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit remains set; the lock pairs with the read-and-clear
        // in executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

}
