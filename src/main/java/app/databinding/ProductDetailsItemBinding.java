/*
 * Binds the variables of a product-details ingredient card to its views. Each setter stores a
 * value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits, works out visibility, text, margins, elevation and accessibility descriptions
 * from the current values, and pushes only the affected results to the views. The constructor
 * takes the view array that mapBindings fills from the static include and id tables, registers the
 * included horizontal reusable-item binding, and calls invalidateAll so the first pass sets every
 * view and applies fonts. Flags are read and written under the instance lock; view updates run
 * outside it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.PcFragment;

import app.util.FontUtils;
import app.util.ViewUtils;

public class ProductDetailsItemBinding extends ProductDetailsItemBindingBase {

    /**
     * Layout include table sized for 32 binding slots; the static block puts the horizontal
     * reusable-item layout, included under the root (index 0), into slot 20.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
    /**
     * Maps view ids that have no bound expression to their slots (21–31), so mapBindings can still
     * place those views in the bindings array passed to the three-argument constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    // Low bits mark changed variables, bit 0x4000000 a full rebind, higher bits the branch taken by each condition.
    public long mDirtyFlags = -1L;
    public final LinearLayout itemLayout;
    public final TextView titleText;
    public final CardView cardView;

    static {
        sIncludes.setIncludes(
                0,
                new String[]{"product_details_reusable_item_horizontal"},
                new int[]{20},
                new int[]{R.layout.product_details_reusable_item_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ingredient_layout, 21);
        sViewsWithIds.put(R.id.icon_cross_remove_item, 22);
        sViewsWithIds.put(R.id.item_image_and_details, 23);
        sViewsWithIds.put(R.id.item_image, 24);
        sViewsWithIds.put(R.id.modifier_options, 25);
        sViewsWithIds.put(R.id.pdp_protein_upcharge_banner, 26);
        sViewsWithIds.put(R.id.item_subway_img, 27);
        sViewsWithIds.put(R.id.remove_text_underline, 28);
        sViewsWithIds.put(R.id.utensils_layout, 29);
        sViewsWithIds.put(R.id.utensils_name, 30);
        sViewsWithIds.put(R.id.modifier_option, 31);
    }

    /**
     * Builds the 32-entry view array from the root view and hands it to the constructor that casts
     * each slot to its view field.
     */
    public ProductDetailsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Every tracked setter below follows one pattern: store the field, OR its own bit into
     * mDirtyFlags under the lock, notify observers with the property id, then request a rebind.
     * Here bit 0x100 later drives the click listener on both the card and the checkbox.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 0x400 feeds the note visibility, which also depends on noteEnabled (bit 0x4000).
     */
    @Override
    public void setShowNote(boolean showNote) {
        this.showNote = showNote;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    /**
     * Bit 0x200 feeds the upcharge title, which is shown only if the item is also selected.
     */
    @Override
    public void setShowUpcharge(boolean showUpcharge) {
        this.showUpcharge = showUpcharge;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setShowSelectionText(boolean showSelectionText) {
        this.showSelectionText = showSelectionText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public void setShowBadgeIcon(boolean showBadgeIcon) {
        this.showBadgeIcon = showBadgeIcon;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    public void setHideSubtitle(boolean hideSubtitle) {
        this.hideSubtitle = hideSubtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 is shared in the mask 0x4022000 with selectionCount, so either change rebuilds
     * the selection label.
     */
    @Override
    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(315);
        super.requestRebind();
    }

    @Override
    public void setCompact(boolean compact) {
        this.compact = compact;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public void setNoteEnabled(boolean noteEnabled) {
        this.noteEnabled = noteEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(345);
        super.requestRebind();
    }

    @Override
    public void setShowReusableItem(boolean showReusableItem) {
        this.showReusableItem = showReusableItem;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }

    /**
     * Bit 0x40000 affects elevation, background, checkbox state, the container description and the
     * upcharge visibility, so it appears in several masks in executeBindings.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setShowStatusIcon(boolean showStatusIcon) {
        this.showStatusIcon = showStatusIcon;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(392);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 updates the name text and also takes part in the selected and unselected
     * accessibility descriptions of the container.
     */
    @Override
    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(408);
        super.requestRebind();
    }

    @Override
    public void setSelectionCount(int selectionCount) {
        this.selectionCount = selectionCount;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(426);
        super.requestRebind();
    }

    /**
     * A Double passed into formatted resource strings; bit 0x800 refreshes the calories text and
     * the container description.
     */
    @Override
    public void setCalories(Double calories) {
        this.calories = calories;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(495);
        super.requestRebind();
    }

    /**
     * Bit 0x2000000 drives the calorie-info text, its description and its visibility; a null or
     * empty value hides the view.
     */
    @Override
    public void setCalorieInfo(String calorieInfo) {
        this.calorieInfo = calorieInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(510);
        super.requestRebind();
    }

    @Override
    public void setShowExtraInfo(boolean showExtraInfo) {
        this.showExtraInfo = showExtraInfo;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(576);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter called while views are being
        // updated marks its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals so the whole pass uses one consistent set of values.
        boolean showBadgeIcon = this.showBadgeIcon;
        boolean showReusableItem = this.showReusableItem;
        boolean showSelectionText = this.showSelectionText;
        boolean compact = this.compact;
        View.OnClickListener clickListener = this.clickListener;
        boolean showUpcharge = this.showUpcharge;
        boolean showNote = this.showNote;
        Double calories = this.calories;
        String ingredientName = this.ingredientName;
        int selectionCount = this.selectionCount;
        boolean noteEnabled = this.noteEnabled;
        boolean showStatusIcon = this.showStatusIcon;
        boolean hideSubtitle = this.hideSubtitle;
        int selectionMode = this.selectionMode;
        boolean selected = this.selected;
        boolean showExtraInfo = this.showExtraInfo;
        boolean showTag = this.showTag;
        String calorieInfo = this.calorieInfo;
        int hiddenVisibility = 8;
        long badgeFlags = dirtyFlags & 0x4000004L;
        int badgeVisibility;
        // The ternaries that OR large constants into dirtyFlags record which branch each condition
        // took. Later blocks, such as those on the selection label and the container description,
        // test those bits to build only the text for the chosen branch.
        if (badgeFlags != 0L) {
            if (badgeFlags != 0L) {
                dirtyFlags |= showBadgeIcon ? 68719476736L : 34359738368L;
            }
            if (!showBadgeIcon) {
                badgeVisibility = View.GONE;
            } else {
                badgeVisibility = View.VISIBLE;
            }
        } else {
            badgeVisibility = View.VISIBLE;
        }
        long reusableItemFlags = dirtyFlags & 0x4000008L;
        int reusableItemVisibility;
        if (reusableItemFlags != 0L) {
            if (reusableItemFlags != 0L) {
                dirtyFlags |= showReusableItem ? 17179869184L : 8589934592L;
            }
            if (!showReusableItem) {
                reusableItemVisibility = View.GONE;
            } else {
                reusableItemVisibility = View.VISIBLE;
            }
        } else {
            reusableItemVisibility = View.VISIBLE;
        }
        long selectionTextFlags = dirtyFlags & 0x4000040L;
        int selectionTextVisibility;
        if (selectionTextFlags != 0L) {
            if (selectionTextFlags != 0L) {
                dirtyFlags |= showSelectionText ? 4503599627370496L : 2251799813685248L;
            }
            if (!showSelectionText) {
                selectionTextVisibility = View.GONE;
            } else {
                selectionTextVisibility = View.VISIBLE;
            }
        } else {
            selectionTextVisibility = View.VISIBLE;
        }
        // Example: compact=true gives 8dp on all four card margins; compact=false gives 20dp left
        // and right and 10dp top and bottom.
        long compactFlags = dirtyFlags & 0x4000080L;
        float horizontalMargin;
        float verticalMargin;
        if (compactFlags != 0L) {
            if (compactFlags != 0L) {
                long updatedFlags;
                long branchFlag;
                if (compact) {
                    updatedFlags = dirtyFlags | 0x4000000000L;
                    branchFlag = 18014398509481984L;
                } else {
                    updatedFlags = dirtyFlags | 0x2000000000L;
                    branchFlag = 9007199254740992L;
                }
                dirtyFlags = updatedFlags | branchFlag;
            }
            horizontalMargin = cardView.getResources()
                    .getDimension(!compact ? R.dimen._20dp : R.dimen._8dp);
            verticalMargin = cardView.getResources()
                    .getDimension(compact ? R.dimen._8dp : R.dimen._10dp);
        } else {
            horizontalMargin = 0.0F;
            verticalMargin = 0.0F;
        }
        // The note depends on both showNote (0x400) and noteEnabled (0x4000); this block records
        // whether showNote is off so the later visibility step can skip the noteEnabled check.
        long noteFlags = dirtyFlags & 0x4004400L;
        boolean noteHidden;
        if (noteFlags != 0L) {
            noteHidden = !showNote;
            if (noteFlags != 0L) {
                dirtyFlags |= noteHidden ? 17592186044416L : 8796093022208L;
            }
        } else {
            noteHidden = false;
        }
        String defaultSelectionLabel = null;
        String caloriesString;
        String caloriesDescription;
        // The calories value is formatted twice, once for display and once as the spoken
        // description; both change whenever calories or the full-rebind bit is set.
        if ((dirtyFlags & 0x4000800L) != 0L) {
            caloriesDescription = caloriesText.getResources()
                    .getString(R.string.customizer_ingredient_grid_calories_accessblity, calories);
            caloriesString = caloriesText.getResources()
                    .getString(R.string.customizer_ingredient_grid_calories, calories);
        } else {
            caloriesDescription = null;
            caloriesString = null;
        }
        String rangeSelectionText;
        // The range label is computed here whenever selectionCount changes, because it also serves
        // as the content description of selectionText at the later update, whatever the selection
        // mode.
        if ((dirtyFlags & 0x4002000L) != 0L) {
            rangeSelectionText = String.format(selectionText.getResources().getString(R.string.select_min_max_text),
                    Integer.valueOf(selectionCount));
        } else {
            rangeSelectionText = null;
        }
        long statusIconFlags = dirtyFlags & 0x4008000L;
        int statusIconVisibility;
        if (statusIconFlags != 0L) {
            if (statusIconFlags != 0L) {
                dirtyFlags |= showStatusIcon ? 288230376151711744L : 144115188075855872L;
            }
            if (!showStatusIcon) {
                statusIconVisibility = View.GONE;
            } else {
                statusIconVisibility = View.VISIBLE;
            }
        } else {
            statusIconVisibility = View.VISIBLE;
        }
        long subtitleFlags = dirtyFlags & 0x4010000L;
        int subtitleVisibility;
        if (subtitleFlags != 0L) {
            if (subtitleFlags != 0L) {
                dirtyFlags |= hideSubtitle ? 4611686018427387904L : 2305843009213693952L;
            }
            if (hideSubtitle) {
                subtitleVisibility = View.GONE;
            } else {
                subtitleVisibility = View.VISIBLE;
            }
        } else {
            subtitleVisibility = View.VISIBLE;
        }
        // selectionMode equal to 1 picks the single-selection label; any other value picks the
        // min–max range label. The branch bit set here is tested by the label block further down.
        long selectionModeFlags = dirtyFlags & 0x4022000L;
        int singleSelection;
        if (selectionModeFlags != 0L) {
            if (selectionMode == 1) {
                singleSelection = 1;
            } else {
                singleSelection = 0;
            }
            if (selectionModeFlags != 0L) {
                dirtyFlags |= singleSelection != 0 ? 4294967296L : 2147483648L;
            }
        } else {
            singleSelection = 0;
        }
        Drawable selectedBackground;
        float cardElevation;
        // Mask 0x6041a00 covers every variable whose result depends on selected: calories,
        // ingredient name, calorie info, upcharge and selected itself, plus the full rebind.
        if ((dirtyFlags & 0x6041a00L) != 0L) {
            // Records the selected branch so the description block further down formats only the
            // selected or only the unselected text.
            if ((dirtyFlags & 0x6041800L) != 0L) {
                dirtyFlags |= selected ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x4040000L) != 0L) {
                long updatedFlags;
                long branchFlag;
                if (selected) {
                    updatedFlags = dirtyFlags | 0x1000000000000L;
                    branchFlag = 1125899906842624L;
                } else {
                    updatedFlags = dirtyFlags | 0x800000000000L;
                    branchFlag = 562949953421312L;
                }
                dirtyFlags = updatedFlags | branchFlag;
            }
            if ((dirtyFlags & 0x4040200L) != 0L) {
                dirtyFlags |= selected ? 72057594037927936L : 36028797018963968L;
            }
            // A selected card gets the highlight background and 0dp elevation; an unselected one
            // gets no background and 3dp elevation.
            if ((dirtyFlags & 0x4040000L) != 0L) {
                if (selected) {
                    selectedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(ingredientContainer.getContext(),
                            R.drawable.product_detail_page_selected_item_bg);
                } else {
                    selectedBackground = null;
                }
                if (selected) {
                    cardElevation = cardView.getResources().getDimension(R.dimen.margin_0dp);
                } else {
                    cardElevation = cardView.getResources().getDimension(R.dimen.margin_3dp);
                }
            } else {
                selectedBackground = null;
                cardElevation = 0.0F;
            }
        } else {
            selectedBackground = null;
            cardElevation = 0.0F;
        }
        long extraInfoFlags = dirtyFlags & 0x4100000L;
        int extraInfoVisibility;
        if (extraInfoFlags != 0L) {
            if (extraInfoFlags != 0L) {
                dirtyFlags |= showExtraInfo ? 1099511627776L : 549755813888L;
            }
            if (!showExtraInfo) {
                extraInfoVisibility = View.GONE;
            } else {
                extraInfoVisibility = View.VISIBLE;
            }
        } else {
            extraInfoVisibility = View.VISIBLE;
        }
        long tagFlags = dirtyFlags & 0x4400000L;
        int tagVisibility;
        if (tagFlags != 0L) {
            if (tagFlags != 0L) {
                dirtyFlags |= showTag ? 1152921504606846976L : 576460752303423488L;
            }
            tagVisibility = showTag ? View.VISIBLE : View.GONE;
        } else {
            tagVisibility = View.VISIBLE;
        }
        // Mask 0x6000000 is calorieInfo's bit plus the full rebind. TextUtils.isEmpty treats null
        // and "" alike, so either hides the calorie-info view.
        long calorieInfoFlags = dirtyFlags & 0x6000000L;
        String calorieInfoDescription;
        int calorieInfoVisibility;
        if (calorieInfoFlags != 0L) {
            boolean calorieInfoEmpty = TextUtils.isEmpty(calorieInfo);
            calorieInfoDescription = String.format(
                    calorieDetailText.getResources().getString(R.string.accessibility_calories), calorieInfo);
            boolean hasCalorieInfo = !calorieInfoEmpty;
            if (calorieInfoFlags != 0L) {
                dirtyFlags |= hasCalorieInfo ? 70368744177664L : 35184372088832L;
            }
            if (!hasCalorieInfo) {
                calorieInfoVisibility = View.GONE;
            } else {
                calorieInfoVisibility = View.VISIBLE;
            }
        } else {
            calorieInfoDescription = null;
            calorieInfoVisibility = View.VISIBLE;
        }
        String selectedDescription;
        String unselectedDescription;
        // Only the description for the branch recorded on the selected block is formatted; each
        // takes the name, calorie info and calories as format arguments.
        if ((dirtyFlags & 0x60000000L) != 0L) {
            if ((dirtyFlags & 0x20000000L) != 0L) {
                unselectedDescription = ingredientContainer.getResources()
                        .getString(R.string.select_modifier_unselect_accessibilty_ingredient,
                        ingredientName, calorieInfo, calories);
            } else {
                unselectedDescription = null;
            }
            selectedDescription = (dirtyFlags & 0x40000000L) != 0L
                    ? ingredientContainer.getResources()
                    .getString(R.string.selected_country_pdp_accessblity_ingredient, ingredientName, calorieInfo,
                    calories) : null;
        } else {
            unselectedDescription = null;
            selectedDescription = null;
        }
        String singleSelectionText;
        // Uses the branch bits from the selection-mode block: 0x100000000 formats the
        // single-selection string, 0x80000000 the min–max string, each with selectionCount.
        if ((dirtyFlags & 0x180000000L) != 0L) {
            if ((dirtyFlags & 0x100000000L) != 0L) {
                singleSelectionText = String.format(selectionText.getResources().getString(R.string.select_1),
                        Integer.valueOf(selectionCount));
            } else {
                singleSelectionText = null;
            }
            if ((dirtyFlags & 0x80000000L) != 0L) {
                rangeSelectionText = String.format(
                        selectionText.getResources().getString(R.string.select_min_max_text),
                        Integer.valueOf(selectionCount));
            }
        } else {
            singleSelectionText = null;
        }
        // hideNote starts true, so the note stays hidden unless showNote is on. This test checks
        // the branch bit the note block sets when the note is not hidden.
        boolean hideNote;
        boolean noteDisabled;
        if ((0x80000000000L & dirtyFlags) != 0L) {
            hideNote = true;
            noteDisabled = !noteEnabled;
        } else {
            hideNote = true;
            noteDisabled = false;
        }
        // The container description follows selected, choosing between the two texts built on the
        // description block.
        String containerDescription = (dirtyFlags & 0x6041800L) != 0L
                ? selected ? selectedDescription : unselectedDescription : null;
        String selectionLabel = (dirtyFlags & 0x4022000L) != 0L
                ? singleSelection != 0 ? singleSelectionText : rangeSelectionText : defaultSelectionLabel;
        long noteVisibilityFlags = dirtyFlags & 0x4004400L;
        int noteVisibility;
        // Example: showNote=true, noteEnabled=false gives noteHidden=false, noteDisabled=true,
        // hideNote=true and the note is GONE; only showNote=true with noteEnabled=true shows it.
        if (noteVisibilityFlags != 0L) {
            if (!noteHidden) {
                hideNote = noteDisabled;
            }
            if (noteVisibilityFlags != 0L) {
                dirtyFlags |= hideNote ? 4398046511104L : 2199023255552L;
            }
            if (hideNote) {
                noteVisibility = View.GONE;
            } else {
                noteVisibility = View.VISIBLE;
            }
        } else {
            noteVisibility = View.VISIBLE;
        }
        // Clearing the local showUpcharge when not selected means the upcharge title is visible
        // only for a selected item with showUpcharge on; 0 and 8 are View.VISIBLE and View.GONE.
        long upchargeFlags = dirtyFlags & 0x4040200L;
        int upchargeVisibility;
        if (upchargeFlags != 0L) {
            if (!selected) {
                showUpcharge = false;
            }
            if (upchargeFlags != 0L) {
                dirtyFlags |= showUpcharge ? 268435456L : 134217728L;
            }
            upchargeVisibility = showUpcharge ? 0 : hiddenVisibility;
        } else {
            upchargeVisibility = View.VISIBLE;
        }
        // Fonts are applied only on a full rebind, which invalidateAll requests; the constructor's
        // call makes this happen on the first pass. The name uses the medium face, every other
        // text the regular one.
        if ((0x4000000L & dirtyFlags) != 0L) {
            TextView infoView = this.infoText;
            FontUtils.applyFont(infoView, infoView.getResources().getString(R.string.graphik_regular));
            TextView caloriesView = caloriesText;
            FontUtils.applyFont(caloriesView, caloriesView.getResources().getString(R.string.graphik_regular));
            TextView tagView = tagText;
            FontUtils.applyFont(tagView, tagView.getResources().getString(R.string.graphik_regular));
            TextView detailView = detailText;
            FontUtils.applyFont(detailView, detailView.getResources().getString(R.string.graphik_regular));
            TextView subtitleView = subtitleText;
            FontUtils.applyFont(subtitleView, subtitleView.getResources().getString(R.string.graphik_regular));
            TextView calorieInfoView = calorieInfoText;
            FontUtils.applyFont(calorieInfoView, calorieInfoView.getResources().getString(R.string.graphik_regular));
            TextView selectionView = selectionText;
            FontUtils.applyFont(selectionView, selectionView.getResources().getString(R.string.graphik_regular));
            TextView noteView = noteText;
            FontUtils.applyFont(noteView, noteView.getResources().getString(R.string.graphik_regular));
            TextView nameView = ingredientNameText;
            FontUtils.applyFont(nameView, nameView.getResources().getString(R.string.graphik_medium));
            TextView calorieDetailView = calorieDetailText;
            FontUtils.applyFont(calorieDetailView,
                    calorieDetailView.getResources().getString(R.string.graphik_regular));
            TextView titleView = this.titleText;
            FontUtils.applyFont(titleView, titleView.getResources().getString(R.string.graphik_regular));
            TextView upchargeTitleView = proteinUpchargeTitleText;
            FontUtils.applyFont(upchargeTitleView,
                    upchargeTitleView.getResources().getString(R.string.graphik_regular));
            MaterialTextView extraInfoView = extraInfoText;
            FontUtils.applyFont(extraInfoView, extraInfoView.getResources().getString(R.string.graphik_regular));
            TextView footerView = footerText;
            FontUtils.applyFont(footerView, footerView.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0x4000004L) != 0L) {
            badgeIcon.setVisibility(badgeVisibility);
        }
        // Content descriptions are set only when the build SDK level is 4 or higher.
        if ((dirtyFlags & 0x4000800L) != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                caloriesText.setContentDescription(caloriesDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(caloriesText, caloriesString);
        }
        if ((0x4400000L & dirtyFlags) != 0L) {
            tagText.setVisibility(tagVisibility);
        }
        if ((0x4010000L & dirtyFlags) != 0L) {
            subtitleText.setVisibility(subtitleVisibility);
        }
        if ((0x6000000L & dirtyFlags) != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                calorieInfoText.setContentDescription(calorieInfo);
                calorieDetailText.setContentDescription(calorieInfoDescription);
            }
            calorieInfoText.setVisibility(calorieInfoVisibility);
        }
        // The selection text's spoken description is always the min–max text, even when the
        // visible label shows the single-selection string.
        if ((dirtyFlags & 0x4002000L) != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
            selectionText.setContentDescription(rangeSelectionText);
        }
        if ((dirtyFlags & 0x4022000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(selectionText, selectionLabel);
        }
        if ((dirtyFlags & 0x4000040L) != 0L) {
            selectionText.setVisibility(selectionTextVisibility);
        }
        if ((dirtyFlags & 0x4004400L) != 0L) {
            noteText.setVisibility(noteVisibility);
        }
        if ((0x4001000L & dirtyFlags) != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                ingredientNameText.setContentDescription(ingredientName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(ingredientNameText, ingredientName);
        }
        if ((dirtyFlags & 0x4000080L) != 0L) {
            // Applies the margins computed on the compact block through helper methods; the top
            // margin goes through a different helper from the other three sides.
            ViewUtils.setLeftMargin(cardView, horizontalMargin);
            PcFragment.setViewTopMargin(cardView, verticalMargin);
            ViewUtils.setRightMargin(cardView, horizontalMargin);
            ViewUtils.setBottomMargin(cardView, verticalMargin);
        }
        if ((0x4000100L & dirtyFlags) != 0L) {
            cardView.setOnClickListener(clickListener);
            selectCheckBox.setOnClickListener(clickListener);
        }
        // Elevation, background and checkbox state all follow selected, so the checkbox mirrors
        // the card's highlighted look.
        if ((dirtyFlags & 0x4040000L) != 0L) {
            cardView.setCardElevation(cardElevation);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(ingredientContainer, selectedBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(selectCheckBox, selected);
        }
        if ((dirtyFlags & 0x6041800L) != 0L && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
            ingredientContainer.setContentDescription(containerDescription);
        }
        if ((dirtyFlags & 0x4040200L) != 0L) {
            proteinUpchargeTitleText.setVisibility(upchargeVisibility);
        }
        if ((dirtyFlags & 0x4000008L) != 0L) {
            productDetailsReusableItemHorizontal.getRoot().setVisibility(reusableItemVisibility);
        }
        if ((0x4008000L & dirtyFlags) != 0L) {
            statusIcon.setVisibility(statusIconVisibility);
        }
        if ((dirtyFlags & 0x4100000L) != 0L) {
            extraInfoText.setVisibility(extraInfoVisibility);
        }
        // Runs pending bindings of the included reusable-item layout after this layout's own views
        // are updated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(productDetailsReusableItemHorizontal);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (productDetailsReusableItemHorizontal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 67108864L;
        }
        productDetailsReusableItemHorizontal.invalidateAll();
        requestRebind();
    }

    /**
     * Casts each slot of the mapped array to the base class's view fields; slot 20 is the included
     * binding, and slots 0, 2 and 16 are kept as fields here.
     */
    public ProductDetailsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[22]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (ImageView) bindings[24]
                , (LinearLayout) bindings[23]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (ImageView) bindings[27]
                , (TextView) bindings[6]
                , (TextView) bindings[17]
                , (RecyclerView) bindings[31]
                , (RecyclerView) bindings[25]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[26]
                , (TextView) bindings[11]
                , (View) bindings[28]
                , (ProductDetailsReusableItemHorizontalBinding) bindings[20]
                , (ImageView) bindings[13]
                , (MaterialTextView) bindings[14]
                , (TextView) bindings[18]
                , (RelativeLayout) bindings[29]
                , (CheckBox) bindings[19]
                , (TextView) bindings[30]
        );
        // Clearing the tags removes the layout-time markers on the bound views once they are
        // found.
        infoText.setTag(null);
        badgeIcon.setTag(null);
        caloriesText.setTag(null);
        tagText.setTag(null);
        detailText.setTag(null);
        subtitleText.setTag(null);
        calorieInfoText.setTag(null);
        selectionText.setTag(null);
        noteText.setTag(null);
        ingredientNameText.setTag(null);
        calorieDetailText.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleText = (TextView) bindings[16];
        this.titleText.setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
        ingredientContainer.setTag(null);
        proteinUpchargeTitleText.setTag(null);
        // Registers the included binding as a child of this one; hasPendingBindings and
        // executeBindings also call on it.
        setContainedBinding(productDetailsReusableItemHorizontal);
        statusIcon.setTag(null);
        extraInfoText.setTag(null);
        footerText.setTag(null);
        selectCheckBox.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit so the first
        // executeBindings sets every view.
        invalidateAll();
    }

    /**
     * This setter and the four below only store the value: they set no dirty bit and request no
     * rebind, and executeBindings reads none of these fields.
     */
    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
