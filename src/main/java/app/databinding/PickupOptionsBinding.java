/*
 * Sets the visibility of three action icons, their three labels and two dividers from three
 * inherited flags, isSelected, isVerified and isEditable, and applies fixed fonts to the labels
 * and the footer note. executeBindings clears the dirty bits under lock, derives each visibility
 * under its own mask, then writes only to the views whose mask matches. Bit 0x8, set by
 * invalidateAll, is in every mask, so a full pass updates all of them. Bits above 0xf are ORed
 * only into the local copy and act as markers between steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class PickupOptionsBinding extends AccountDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by layout id fill slots 10 to 16; the lower slots are located by binding
        // tag.
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.rl_in_store_pickup, 11);
        sViewsWithIds.put(R.id.pickup_selected, 12);
        sViewsWithIds.put(R.id.rl_curbside_pickup, 13);
        sViewsWithIds.put(R.id.curbside_selected, 14);
        sViewsWithIds.put(R.id.rl_delivery, 15);
        sViewsWithIds.put(R.id.delivery_selected, 16);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public PickupOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 17 slots, matching the highest index, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0L;
        boolean isSelected = false;
        boolean isVerified = false;
        boolean isEditable = false;
        int constViewGONE = 8;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        isSelected = this.isSelected;
        isVerified = this.isVerified;
        isEditable = this.isEditable;

        int editIconVisibility;
        // Mask 0x9 is bit 0x1 or 0x8. The else value is never written, because the views are
        // updated under the same mask.
        if ((dirtyFlags & 0x9L) != 0L) {
            if ((dirtyFlags & 0x800L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x9L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // Selected shows the edit icon and its label (0); unselected hides both (GONE, 8).
            editIconVisibility = isSelected ? 0 : constViewGONE;
        } else {
            editIconVisibility = View.VISIBLE;
        }

        int deleteIconVisibility;
        if ((dirtyFlags & 0xbL) != 0L) {
            if ((dirtyFlags & 0xbL) != 0L) {
                if (isVerified) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            if ((dirtyFlags & 0xaL) != 0L) {
                if (isVerified) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            // The delete icon hides only when bit 0x2 or 0x8 is set and the row is not verified.
            // With only bit 0x1 set the value is VISIBLE, but the write below needs mask 0xa, so
            // nothing changes.
            if ((dirtyFlags & 0xaL) != 0L && !isVerified) {
                deleteIconVisibility = constViewGONE;
            } else {
                deleteIconVisibility = View.VISIBLE;
            }
        } else {
            deleteIconVisibility = View.VISIBLE;
        }

        int shareIconVisibility;
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xcL) != 0L) {
                // Like the marker bits below, 0x200 and 0x100 go only into the local copy.
                dirtyFlags |= isEditable ? 0x200L : 0x100L;
            }

            if ((dirtyFlags & 0xfL) != 0L) {
                if (isEditable) {
                    // 0x800 marks an editable row for the selectedOrVerified step below; it is set
                    // here only when mask 0xf matched.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0xcL) != 0L) {
                // Editable shows the share icon and its label; not editable hides them.
                shareIconVisibility = isEditable ? 0 : constViewGONE;
            } else {
                shareIconVisibility = View.VISIBLE;
            }
        } else {
            shareIconVisibility = View.VISIBLE;
        }

        // Propagate dirty bits to the dependent expressions
        if ((dirtyFlags & 0x800L) != 0L) {
            if ((dirtyFlags & 0x800L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }

        // These chained blocks only add bits to the local copy: 0x40 and 0x8000 feed the next
        // block, and none of them changes 0x800 or any mask used for a view write.
        if ((dirtyFlags & 0x40L) != 0L) {
            if ((dirtyFlags & 0xbL) != 0L) {
                if (isVerified) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (isVerified) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x8000L) != 0L) {
            if ((dirtyFlags & 0x800L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }

        boolean selectedOrVerified;
        // With 0x800 set this is isSelected OR isVerified; otherwise it is false.
        if ((dirtyFlags & 0x800L) != 0L) {
            selectedOrVerified = isSelected ? true : isVerified;
        } else {
            selectedOrVerified = false;
        }

        // Starts as isSelected and is cleared below when the row is not verified, giving
        // isSelected AND isVerified.
        boolean selectedAndVerified = isSelected;
        int divider2Visibility;
        if ((dirtyFlags & 0xbL) != 0L) {
            if (!isVerified) {
                selectedAndVerified = false;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= selectedAndVerified ? 0x2000L : 0x1000L;
            }
            // For example, selected and verified shows divider 2 (0), while selected but
            // unverified hides it (8).
            divider2Visibility = selectedAndVerified ? 0 : constViewGONE;
        } else {
            divider2Visibility = View.VISIBLE;
        }

        int divider1Visibility;
        if ((dirtyFlags & 0xfL) != 0L) {
            // Combined with the step above, divider 1 shows only when the row is editable and
            // either selected or verified. Editable, unselected and verified gives VISIBLE; any
            // row that is not editable gives GONE.
            if (!isEditable) {
                selectedOrVerified = false;
            }
            if ((dirtyFlags & 0xfL) != 0L) {
                dirtyFlags |= selectedOrVerified ? 0x20L : 0x10L;
            }
            divider1Visibility = selectedOrVerified ? 0 : constViewGONE;
        } else {
            divider1Visibility = View.VISIBLE;
        }

        // Each label takes the same visibility as its icon.
        if ((dirtyFlags & 0x9L) != 0L) {
            this.editIcon.setVisibility(editIconVisibility);
            this.tagOne.setVisibility(editIconVisibility);
        }
        // This is written only under mask 0xa, so here deleteIconVisibility is GONE exactly when
        // the row is not verified.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.deleteIcon.setVisibility(deleteIconVisibility);
            this.tagTwo.setVisibility(deleteIconVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.shareIcon.setVisibility(shareIconVisibility);
            this.tagThree.setVisibility(shareIconVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            this.divider1.setVisibility(divider1Visibility);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            this.divider2.setVisibility(divider2Visibility);
        }

        // Set all texts font
        if ((dirtyFlags & 0x8L) != 0L) {
            // Runs only on a full invalidation, since the fonts depend on no flag.
            FontUtils.applyFont(this.tagOne, this.tagOne.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.tagTwo, this.tagTwo.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.tagThree, this.tagThree.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.footerNote, this.footerNote.getResources().getString(R.string.medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 is in every mask, so the next pass writes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public PickupOptionsBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0,
                (TextView) bindings[14],
                (TextView) bindings[16],
                (ImageView) bindings[10],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[2],
                (RelativeLayout) bindings[0],
                (TextView) bindings[12],
                (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[11],
                (View) bindings[4],
                (View) bindings[7],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[3],
                (TextView) bindings[1]);
        this.editIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.header.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.tagOne.setTag(null);
        this.tagTwo.setTag(null);
        this.tagThree.setTag(null);
        this.footerNote.setTag(null);
        setRootTag(root);
        // Comes last, so the pass it requests finds every field assigned.
        invalidateAll();
    }
}
