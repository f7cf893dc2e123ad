/*
 * Binds the loyalty card layout to a token state and a set of flags, turning them into view
 * visibilities, fonts and texts. Setters store a value, OR a low dirty bit into dirtyFlags under
 * the object lock and request a rebind. executeBindings later snapshots and clears both masks,
 * derives intermediate flags, and updates only the views whose dependency mask meets the snapshot.
 * Within that pass, high bits of the local mask copies record which branch an earlier condition
 * took, so later conditions test a bit instead of re-evaluating. Every view-update mask contains
 * 0x80000, so invalidateAll recomputes all bound views.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.FontUtils;
import app.util.LocaleUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.dashboard.CountingTextView;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;

public class LoyaltyCardBinding2 extends DashboardBinding {
    /**
     * Bound values are read into locals once per pass; setProgress writes maxProgress, setExpanded
     * writes isSelected, and setSelectedItem and setCouponCode write their own fields.
     */
    public int badgeCount;
    public String couponCode;
    public String couponCodeValue;
    public int currentStep;
    public boolean isChecked;
    public boolean isEnabled;
    public boolean isExpanded;
    public boolean isSelected;
    public boolean isVisible;
    public int maxProgress;
    public int progressValue;
    /**
     * A null value counts as not fetched and not loading, so it gets the not-fetched visibilities
     * and the oh_no_text message.
     */
    public DashboardView.TokenState selectedItem;
    public String subtitleText;

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * The shown setters and invalidateAll set only bits 0x2, 0x4, 0x10000, 0x40000 and 0x80000;
     * the higher bits appear only in executeBindings' local copies.
     */
    public long dirtyFlags = -1L;
    /**
     * Holds only branch markers set inside a pass; invalidateAll resets it to zero.
     */
    public long dirtyFlags1 = -1L;
    /**
     * Taken from slot 4 because the superclass constructor does not receive it; it shares
     * countingText's visibility.
     */
    public final LinearLayout cardLayout;

    static {

        INCLUDES = null;
        VIEW_INDEX_MAP = new SparseIntArray();
        // Views that have ids but no binding expression get slots 26 to 42; the slots below 26
        // hold the views that carry binding expressions.
        VIEW_INDEX_MAP.put(R.id.loyalty_card_token_layout, 26);
        VIEW_INDEX_MAP.put(R.id.loyalty_subway_icon_layout, 27);
        VIEW_INDEX_MAP.put(R.id.imageView5, 28);
        VIEW_INDEX_MAP.put(R.id.token_and_rewards_layout, 29);
        VIEW_INDEX_MAP.put(R.id.token_layout, 30);
        VIEW_INDEX_MAP.put(R.id.layout_token_state, 31);
        VIEW_INDEX_MAP.put(R.id.img_loyalty_token_icon, 32);
        VIEW_INDEX_MAP.put(R.id.reward_layout, 33);
        VIEW_INDEX_MAP.put(R.id.layout_reward_state, 34);
        VIEW_INDEX_MAP.put(R.id.img_loyalty_reward_icon, 35);
        VIEW_INDEX_MAP.put(R.id.progress_loyalty_token_layout, 36);
        VIEW_INDEX_MAP.put(R.id.progress_loyalty_token, 37);
        VIEW_INDEX_MAP.put(R.id.img_reward_icon, 38);
        VIEW_INDEX_MAP.put(R.id.rewards_pending_divider, 39);
        VIEW_INDEX_MAP.put(R.id.layout_token_state_message, 40);
        VIEW_INDEX_MAP.put(R.id.star_icon_1, 41);
        VIEW_INDEX_MAP.put(R.id.star_icon_2, 42);
    }


    public LoyaltyCardBinding2(DataBindingComponent bindingComponent, View root) {
        // 43 slots cover indices 0 to 42, the highest index in VIEW_INDEX_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, INCLUDES, VIEW_INDEX_MAP));
    }

    public LoyaltyCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects; a slot holding another
        // view type fails here with ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[22], (TextView) bindings[5], (ImageView) bindings[28], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[35], (ImageView) bindings[32], (ImageView) bindings[38], (ImageView) bindings[7], (ImageView) bindings[2], (LinearLayout) bindings[19], (RelativeLayout) bindings[13], (FrameLayout) bindings[34], (FrameLayout) bindings[31], (RelativeLayout) bindings[40], (RelativeLayout) bindings[26], (CardView) bindings[0], (RelativeLayout) bindings[27], (CountingTextView) bindings[1], (TextView) bindings[16], (LinearLayout) bindings[15], (AppCompatSeekBar) bindings[37], (RelativeLayout) bindings[36], (RelativeLayout) bindings[33], (View) bindings[39], (ImageView) bindings[41], (ImageView) bindings[42], (TextView) bindings[23], (TextView) bindings[12], (TextView) bindings[21], (RelativeLayout) bindings[29], (RelativeLayout) bindings[30], (TextView) bindings[11], (TextView) bindings[18], (TextView) bindings[24], (TextView) bindings[17], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[20], (TextView) bindings[25], (TextView) bindings[8], (TextView) bindings[3]);
        // Clears the binding-tag markers from the inflated layout once the views have been
        // captured.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconRight.setTag(null);
        this.arrowView.setTag(null);
        this.heartIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.bottomRow.setTag(null);
        this.topRow.setTag(null);
        this.card.setTag(null);
        this.countingText.setTag(null);
        this.cardLayout = (LinearLayout) bindings[4];
        this.cardLayout.setTag(null);
        this.labelText.setTag(null);
        this.actionRow.setTag(null);
        this.headline.setTag(null);
        this.subheadline.setTag(null);
        this.captionText.setTag(null);
        this.priceLabel.setTag(null);
        this.tagLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.timeLabel.setTag(null);
        this.nameLabel.setTag(null);
        this.codeLabel.setTag(null);
        this.addressLabel.setTag(null);
        this.phoneLabel.setTag(null);
        this.hoursLabel.setTag(null);
        this.statusLabel.setTag(null);

        // setRootTag links the root back to this binding before invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void setSelectedItem(DashboardView.TokenState selectedItem) {
        this.selectedItem = selectedItem;
        synchronized (this) {
            // Bit 0x2 is in the masks for the token views, bottom row, phone, action row, code,
            // time and arrow, so all of these are recomputed.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(421);
        super.requestRebind();
    }

    @Override
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        synchronized (this) {
            // Bit 4 is in mask 0x88404, so the pending rewards label gets recomputed.
            dirtyFlags |= 4;
        }
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        // Stored in maxProgress; bit 0x10000 lies in masks 0x9200a and 0x96002, so the bottom row
        // and the code label are recomputed.
        this.maxProgress = progress;
        synchronized (this) {
            dirtyFlags |= 65536;
        }
        notifyPropertyChanged(610);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The argument is stored in isSelected; bit 0x40000 is in masks 0xc2002, 0xc0002 and
        // 0xc0000, so topRow and arrowView follow it.
        this.isSelected = expanded;
        synchronized (this) {
            dirtyFlags |= 262144;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Setters that run during the pass set bits for the next pass instead of being cleared
        // unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags1 = this.dirtyFlags1;
            this.dirtyFlags1 = 0L;
        }
        // Fields are copied once so that every expression in this pass sees the same set of
        // values.
        DashboardView.TokenState selectedItem = this.selectedItem;
        String couponCode = this.couponCode;
        int progress = this.progressValue;
        String priceText = this.subtitleText;
        boolean checked = this.isChecked;
        boolean isVisible = this.isVisible;
        boolean isEnabled = this.isEnabled;
        int currentStep = this.currentStep;
        boolean expanded = this.isExpanded;
        int couponCount = this.badgeCount;
        int maxProgress = this.maxProgress;
        boolean selected = this.isSelected;
        // 8 is View.GONE, used together with 0 (View.VISIBLE) when codeVisibility is computed.
        int gone = 8;
        int isLoading;
        String loadingText;
        int notFetched;
        int notFetchedVisibility;
        int fetchedVisibility;
        // Each mask selects the dirty bits of the bound values a view depends on
        if ((dirtyFlags & 0xc2002L) != 0L) {
            long tokenDirty = dirtyFlags & 0x80002L;
            if (tokenDirty != 0L) {
                // isLoading is 1 only for TOKEN_LOADING; it selects loading_text for subheadline,
                // and every other state gets oh_no_text.
                if (selectedItem == DashboardView.TokenState.TOKEN_LOADING) {
                    isLoading = 1;
                } else {
                    isLoading = 0;
                }
                if (tokenDirty != 0L) {
                    if (isLoading != 0) {
                        // These writes go to the local copies only, marking which isLoading branch
                        // was taken; the fields were already cleared.
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags1 |= 8L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags1 |= 4L;
                    }
                }
                loadingText = subheadline.getResources()
                        .getString(isLoading != 0 ? R.string.loading_text : R.string.oh_no_text);
            } else {
                loadingText = null;
                isLoading = 0;
            }
            // Any state other than TOKEN_FETCHED, null included, counts as not fetched.
            if (selectedItem != DashboardView.TokenState.TOKEN_FETCHED) {
                notFetched = 1;
            } else {
                notFetched = 0;
            }
            if ((dirtyFlags & 0x80002L) != 0L) {
                long updatedFlags;
                long extraFlag;
                if (notFetched != 0) {
                    updatedFlags = dirtyFlags | 0x20000000L;
                    extraFlag = 2147483648L;
                } else {
                    updatedFlags = dirtyFlags | 0x10000000L;
                    extraFlag = 1073741824L;
                }
                dirtyFlags = updatedFlags | extraFlag;
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                dirtyFlags |= notFetched != 0 ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x82002L) != 0L) {
                // The not-fetched marker 0x8000000000000 set here is what later allows the
                // currentStep == -1 check for the time label.
                dirtyFlags |= notFetched != 0 ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 0x80002L) != 0L) {
                // Example: TOKEN_FETCHED makes the hours and status labels VISIBLE and the three
                // icons and subheadline GONE; any other state gives INVISIBLE and VISIBLE
                // respectively.
                fetchedVisibility = notFetched != 0 ? View.INVISIBLE : View.VISIBLE;
                notFetchedVisibility = notFetched != 0 ? View.VISIBLE : View.GONE;
            } else {
                fetchedVisibility = View.VISIBLE;
                notFetchedVisibility = View.VISIBLE;
            }
        } else {
            // These defaults are never applied, because every view reading them is skipped by a
            // mask contained in 0xc2002.
            loadingText = null;
            notFetched = 0;
            isLoading = 0;
            fetchedVisibility = View.VISIBLE;
            notFetchedVisibility = View.VISIBLE;
        }
        long localeDirty = dirtyFlags & 0x80000L;
        if (localeDirty != 0L && localeDirty != 0L) {
            // Records the locale branch only; the price text is chosen again inside the 0x80000
            // block further down.
            dirtyFlags |= LocaleUtils.isFrenchCanada() ? 2305843009213693952L : 1152921504606846976L;
        }
        long progressDirty = dirtyFlags & 0x9200aL;
        int progressIsZero;
        if (progressDirty != 0L) {
            // progressIsZero reads progressValue, while noProgress reads maxProgress; a bottom row
            // needs both to be 0.
            if (progress == 0) {
                progressIsZero = 1;
            } else {
                progressIsZero = 0;
            }
            if (progressDirty != 0L) {
                dirtyFlags |= progressIsZero != 0 ? 34359738368L : 17179869184L;
            }
        } else {
            progressIsZero = 0;
        }
        long checkedDirty = dirtyFlags & 0x80102L;
        if (checkedDirty != 0L && checkedDirty != 0L) {
            // When unchecked, marker 0x1000000000000 makes isLoading be re-evaluated for the phone
            // label.
            dirtyFlags |= checked ? 562949953421312L : 281474976710656L;
        }
        long visibleDirty = dirtyFlags & 0x88404L;
        if (visibleDirty != 0L && visibleDirty != 0L) {
            // When isVisible is false, marker 0x10000000000 is the only condition under which the
            // pending_rewards string is formatted.
            dirtyFlags |= isVisible ? 2199023255552L : 1099511627776L;
        }
        long enabledDirty = dirtyFlags & 0x80800L;
        int enabledVisibility;
        if (enabledDirty != 0L) {
            if (enabledDirty != 0L) {
                dirtyFlags |= isEnabled ? 9007199254740992L : 4503599627370496L;
            }
            // rootLayout becomes GONE when isEnabled is false.
            if (!isEnabled) {
                enabledVisibility = View.GONE;
            } else {
                enabledVisibility = View.VISIBLE;
            }
        } else {
            enabledVisibility = View.VISIBLE;
        }
        long expandedDirty = dirtyFlags & 0x86002L;
        if (expandedDirty != 0L && expandedDirty != 0L) {
            dirtyFlags |= expanded ? Long.MIN_VALUE : 4611686018427387904L;
        }
        long maxProgressDirty = dirtyFlags & 0x96002L;
        int maxProgressNonNegative;
        if (maxProgressDirty != 0L) {
            // Marker 0x800000000000 (maxProgress >= 0) is a precondition for isFetched in the next
            // block.
            if (maxProgress >= 0) {
                maxProgressNonNegative = 1;
            } else {
                maxProgressNonNegative = 0;
            }
            if (maxProgressDirty != 0L) {
                dirtyFlags |= maxProgressNonNegative != 0 ? 140737488355328L : 70368744177664L;
            }
        } else {
            maxProgressNonNegative = 0;
        }
        long selectedDirty = dirtyFlags & 0xc0000L;
        int selectedVisibility;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                dirtyFlags |= selected ? 576460752303423488L : 288230376151711744L;
            }
            // When isSelected is true, topRow is hidden with GONE.
            selectedVisibility = selected ? View.GONE : View.VISIBLE;
        } else {
            selectedVisibility = View.VISIBLE;
        }
        int isFetched;
        if ((dirtyFlags & 0x1800000000000L) != 0L) {
            // At this point isFetched means TOKEN_FETCHED with maxProgress >= 0; it feeds
            // fetchedWithProgress and the code label.
            if ((dirtyFlags & 0x800000000000L) != 0L && selectedItem == DashboardView.TokenState.TOKEN_FETCHED) {
                isFetched = 1;
            } else {
                isFetched = 0;
            }
            if ((dirtyFlags & 0x1000000000000L) != 0L) {
                if (selectedItem == DashboardView.TokenState.TOKEN_LOADING) {
                    isLoading = 1;
                } else {
                    isLoading = 0;
                }
                if ((dirtyFlags & 0x80002L) != 0L) {
                    if (isLoading != 0) {
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags1 |= 8L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags1 |= 4L;
                    }
                }
            }
        } else {
            isFetched = 0;
        }
        int stepIsMinusOne;
        // Example: TOKEN_LOADING with currentStep -1 makes timeLabel VISIBLE, while TOKEN_FETCHED
        // with -1 leaves it GONE, because the not-fetched check further down clears this flag.
        if ((dirtyFlags & 0x8000000000000L) != 0L && currentStep == -1) {
            stepIsMinusOne = 1;
        } else {
            stepIsMinusOne = 0;
        }
        String pendingRewardsText;
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            // Example: badgeCount 3 and couponCode "A1" format pending_rewards with 3 and "A1";
            // the result is kept only when isVisible is false.
            pendingRewardsText = labelText.getResources()
                    .getString(R.string.pending_rewards, Integer.valueOf(couponCount), couponCode);
        } else {
            pendingRewardsText = null;
        }
        int noProgress;
        // noProgress starts as maxProgress == 0 and is cleared in a later block unless
        // progressValue is also 0.
        if ((dirtyFlags & 0x800000000L) != 0L && maxProgress == 0) {
            noProgress = 1;
        } else {
            noProgress = 0;
        }
        if ((dirtyFlags & 0x100000000L) != 0L && (dirtyFlags & 0xc0000L) != 0L) {
            dirtyFlags |= selected ? 576460752303423488L : 288230376151711744L;
        }
        long arrowDirty = dirtyFlags & 0xc0002L;
        int arrowVisibility;
        if (arrowDirty != 0L) {
            // A state other than fetched forces the arrow to INVISIBLE even when isSelected is
            // false.
            if (notFetched != 0) {
                selected = true;
            }
            if (arrowDirty != 0L) {
                dirtyFlags1 |= selected ? 2L : 1L;
            }
            if (selected) {
                arrowVisibility = View.INVISIBLE;
            } else {
                arrowVisibility = View.VISIBLE;
            }
        } else {
            arrowVisibility = View.VISIBLE;
        }
        long noProgressDirty = dirtyFlags & 0x9200aL;
        if (noProgressDirty != 0L) {
            if (progressIsZero == 0) {
                noProgress = 0;
            }
            if (noProgressDirty != 0L) {
                dirtyFlags |= noProgress != 0 ? 2097152L : 1048576L;
            }
        } else {
            noProgress = 0;
        }
        if ((dirtyFlags & 0x88404L) != 0L) {
            // When isVisible is true, labelText shows couponCode as it is instead of the formatted
            // string.
            if (isVisible) {
                pendingRewardsText = couponCode;
            }
        } else {
            pendingRewardsText = null;
        }
        long fetchedProgressDirty = dirtyFlags & 0x96002L;
        int fetchedWithProgress;
        if (fetchedProgressDirty != 0L) {
            // fetchedWithProgress holds only for maxProgress >= 0 with TOKEN_FETCHED; its marker
            // 0x20 in dirtyFlags1 is what lets notExpanded be evaluated.
            if (maxProgressNonNegative != 0) {
                fetchedWithProgress = isFetched;
            } else {
                fetchedWithProgress = 0;
            }
            if (fetchedProgressDirty != 0L) {
                dirtyFlags1 |= fetchedWithProgress != 0 ? 32L : 16L;
            }
        } else {
            fetchedWithProgress = 0;
        }
        long phoneDirty = dirtyFlags & 0x80102L;
        int phoneVisibility;
        if (phoneDirty != 0L) {
            int checkedOrLoading;
            // phoneLabel is GONE when isChecked is true or the state is TOKEN_LOADING, and VISIBLE
            // otherwise.
            if (checked) {
                checkedOrLoading = 1;
            } else {
                checkedOrLoading = isLoading;
            }
            if (phoneDirty != 0L) {
                dirtyFlags |= checkedOrLoading != 0 ? 137438953472L : 68719476736L;
            }
            if (checkedOrLoading != 0) {
                phoneVisibility = View.GONE;
            } else {
                phoneVisibility = View.VISIBLE;
            }
        } else {
            phoneVisibility = View.VISIBLE;
        }
        long timeDirty = dirtyFlags & 0x82002L;
        int timeVisibility;
        if (timeDirty != 0L) {
            if (notFetched == 0) {
                stepIsMinusOne = 0;
            }
            if (timeDirty != 0L) {
                dirtyFlags1 |= stepIsMinusOne != 0 ? 512L : 256L;
            }
            if (stepIsMinusOne == 0) {
                timeVisibility = View.GONE;
            } else {
                timeVisibility = View.VISIBLE;
            }
        } else {
            timeVisibility = View.VISIBLE;
        }
        long countingDirty = dirtyFlags & 0x80002L;
        int countingVisibility;
        if (countingDirty != 0L) {
            // TOKEN_LOADING already counts as not fetched, so countingText and cardLayout are GONE
            // for every state except TOKEN_FETCHED.
            if (isLoading != 0) {
                notFetched = 1;
            }
            if (countingDirty != 0L) {
                dirtyFlags |= notFetched != 0 ? 35184372088832L : 17592186044416L;
            }
            if (notFetched != 0) {
                countingVisibility = View.GONE;
            } else {
                countingVisibility = View.VISIBLE;
            }
        } else {
            countingVisibility = View.VISIBLE;
        }
        int stepIsZero;
        // stepIsZero survives the next block only if noProgress also holds.
        if ((dirtyFlags & 0x200000L) != 0L && currentStep == 0) {
            stepIsZero = 1;
        } else {
            stepIsZero = 0;
        }
        boolean notExpanded;
        if ((dirtyFlags1 & 0x20L) != 0L) {
            if ((dirtyFlags & 0x86002L) != 0L) {
                dirtyFlags |= expanded ? Long.MIN_VALUE : 4611686018427387904L;
            }
            // notExpanded reads isExpanded and is reached only when fetchedWithProgress was set.
            notExpanded = !expanded;
        } else {
            notExpanded = false;
        }
        long stepZeroDirty = dirtyFlags & 0x9200aL;
        if (stepZeroDirty != 0L) {
            if (noProgress == 0) {
                stepIsZero = 0;
            }
            if (stepZeroDirty != 0L) {
                dirtyFlags |= stepIsZero != 0 ? 8796093022208L : 4398046511104L;
            }
        } else {
            stepIsZero = 0;
        }
        long notExpandedDirty = dirtyFlags & 0x96002L;
        if (notExpandedDirty != 0L) {
            if (fetchedWithProgress == 0) {
                notExpanded = false;
            }
            if (notExpandedDirty != 0L) {
                dirtyFlags |= notExpanded ? 144115188075855872L : 72057594037927936L;
            }
        } else {
            notExpanded = false;
        }
        // The mask covers the expanded marker (the sign bit) and the stepIsZero marker; here
        // isFetched is recomputed as TOKEN_FETCHED alone, without the maxProgress condition.
        if ((dirtyFlags & 0x8000080000000000L) != 0L) {
            if (selectedItem == DashboardView.TokenState.TOKEN_FETCHED) {
                isFetched = 1;
            } else {
                isFetched = 0;
            }
        }
        int maxProgressNot200;
        if ((dirtyFlags & 0x200000000000000L) != 0L && maxProgress != 200) {
            maxProgressNot200 = 1;
        } else {
            maxProgressNot200 = 0;
        }
        long bottomRowDirty = dirtyFlags & 0x9200aL;
        int bottomRowVisibility;
        if (bottomRowDirty != 0L) {
            int showBottomRow;
            // Example after invalidateAll: progressValue 0, maxProgress 0, currentStep 0 and
            // TOKEN_FETCHED set progressIsZero, noProgress and stepIsZero to 1, so bottomRow is
            // VISIBLE; any non-zero value among them hides it.
            if (stepIsZero != 0) {
                showBottomRow = isFetched;
            } else {
                showBottomRow = 0;
            }
            if (bottomRowDirty != 0L) {
                dirtyFlags |= showBottomRow != 0 ? 33554432L : 16777216L;
            }
            if (showBottomRow == 0) {
                bottomRowVisibility = View.GONE;
            } else {
                bottomRowVisibility = View.VISIBLE;
            }
        } else {
            bottomRowVisibility = View.VISIBLE;
        }
        long not200Dirty = dirtyFlags & 0x96002L;
        if (not200Dirty != 0L) {
            // maxProgressNot200 also needs notExpanded; its marker 0x8000000000 enables the
            // currentStep == 2 check.
            if (!notExpanded) {
                maxProgressNot200 = 0;
            }
            if (not200Dirty != 0L) {
                dirtyFlags |= maxProgressNot200 != 0 ? 549755813888L : 274877906944L;
            }
        } else {
            maxProgressNot200 = 0;
        }
        long fetchedExpandedDirty = dirtyFlags & 0x86002L;
        if (fetchedExpandedDirty != 0L) {
            // From here on, isFetched means isExpanded together with TOKEN_FETCHED.
            if (!expanded) {
                isFetched = 0;
            }
            if (fetchedExpandedDirty != 0L) {
                dirtyFlags |= isFetched != 0 ? 8388608L : 4194304L;
            }
        } else {
            isFetched = 0;
        }
        int showActionRow;
        int stepIsOne;
        int stepIsTwo;
        // Marker 0x400000 means isFetched is false, the only case in which currentStep == 1 is
        // consulted.
        if ((0x8000400000L & dirtyFlags) != 0L) {
            if ((0x400000L & dirtyFlags) != 0L) {
                showActionRow = 1;
                if (currentStep == 1) {
                    stepIsOne = 1;
                } else {
                    stepIsOne = 0;
                }
            } else {
                showActionRow = 1;
                stepIsOne = 0;
            }
            if ((dirtyFlags & 0x8000000000L) != 0L && currentStep == 2) {
                stepIsTwo = 1;
            } else {
                stepIsTwo = 0;
            }
        } else {
            showActionRow = 1;
            stepIsOne = 0;
            stepIsTwo = 0;
        }
        long actionRowDirty = dirtyFlags & 0x86002L;
        int actionRowVisibility;
        if (actionRowDirty != 0L) {
            // actionRow is VISIBLE when expanded and fetched, or otherwise when currentStep is 1;
            // for example, not expanded with currentStep 2 gives GONE.
            if (isFetched == 0) {
                showActionRow = stepIsOne;
            }
            if (actionRowDirty != 0L) {
                dirtyFlags |= showActionRow != 0 ? 134217728L : 67108864L;
            }
            if (showActionRow == 0) {
                actionRowVisibility = View.GONE;
            } else {
                actionRowVisibility = View.VISIBLE;
            }
        } else {
            actionRowVisibility = View.VISIBLE;
        }
        long codeDirty = dirtyFlags & 0x96002L;
        // Example: TOKEN_FETCHED, maxProgress 150, isExpanded false and currentStep 2 give VISIBLE
        // (0); maxProgress 200 or currentStep 1 gives GONE.
        int codeVisibility = codeDirty != 0L ? (maxProgressNot200 == 0 ? 0 : stepIsTwo) != 0 ? 0 : gone : 0;
        if ((dirtyFlags & 0x80800L) != 0L) {
            this.rootLayout.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0x80000L) != 0L) {
            // Each font name comes from a string resource, looked up through the view's own
            // Resources.
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.countingText, this.countingText.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.labelText, this.labelText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.headline, this.headline.getResources().getString(R.string.book));
            FontUtils.applyFont(this.subheadline, this.subheadline.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.captionText, this.captionText.getResources().getString(R.string.book));
            TextView priceLabel = this.priceLabel;
            Resources resources;
            int dollarValueRes;
            // priceLabel text is the French or the English dollar string, depending on
            // LocaleUtils.isFrenchCanada, and its font is applied afterwards.
            if (LocaleUtils.isFrenchCanada()) {
                resources = this.priceLabel.getResources();
                dollarValueRes = R.string.dollar_2_value_for_french;
            } else {
                resources = this.priceLabel.getResources();
                dollarValueRes = R.string.dollar_2_value_for_english;
            }
            TextViewBindingAdapter.setText(priceLabel, resources.getString(dollarValueRes));
            FontUtils.applyFont(this.priceLabel, this.priceLabel.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.tagLabel, this.tagLabel.getResources().getString(R.string.book));
            FontUtils.applyFont(this.dateLabel, this.dateLabel.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.timeLabel, this.timeLabel.getResources().getString(R.string.book));
            FontUtils.applyFont(this.nameLabel, this.nameLabel.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.codeLabel, this.codeLabel.getResources().getString(R.string.book));
            FontUtils.applyFont(this.addressLabel, this.addressLabel.getResources().getString(R.string.book));
            FontUtils.applyFont(this.phoneLabel, this.phoneLabel.getResources().getString(R.string.book));
            FontUtils.applyFont(this.hoursLabel, this.hoursLabel.getResources().getString(R.string.book));
            FontUtils.applyFont(this.statusLabel, this.statusLabel.getResources().getString(R.string.book));


        }

        // The values used here all come from the 0xc2002 block, whose mask contains this one, so
        // they were computed in this pass.
        if ((dirtyFlags & 0x80002L) != 0L) {

            this.iconRight.setVisibility(notFetchedVisibility);
            this.heartIcon.setVisibility(notFetchedVisibility);
            this.shareIcon.setVisibility(notFetchedVisibility);
            this.countingText.setVisibility(countingVisibility);
            this.cardLayout.setVisibility(countingVisibility);
            TextViewBindingAdapter.setText(this.subheadline, loadingText);
            this.subheadline.setVisibility(notFetchedVisibility);
            this.hoursLabel.setVisibility(fetchedVisibility);
            this.statusLabel.setVisibility(fetchedVisibility);


        }

        if ((dirtyFlags & 0xc0002L) != 0L) {
            this.arrowView.setVisibility(arrowVisibility);
        }

        if ((dirtyFlags & 0x9200aL) != 0L) {
            this.bottomRow.setVisibility(bottomRowVisibility);
        }

        if ((dirtyFlags & 0xc0000L) != 0L) {
            this.topRow.setVisibility(selectedVisibility);
        }

        if ((dirtyFlags & 0x88404L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, pendingRewardsText);
        }

        if ((dirtyFlags & 0x86002L) != 0L) {
            this.actionRow.setVisibility(actionRowVisibility);
        }

        if ((dirtyFlags & 0x82002L) != 0L) {
            this.timeLabel.setVisibility(timeVisibility);
        }

        if ((0x80040L & dirtyFlags) != 0L) {
            // codeLabel's text follows subtitleText under its own mask, independently of its
            // visibility.
            TextViewBindingAdapter.setText(this.codeLabel, priceText);
        }

        if (codeDirty != 0L) {
            this.codeLabel.setVisibility(codeVisibility);
        }

        if ((dirtyFlags & 0x80102L) != 0L) {
            this.phoneLabel.setVisibility(phoneVisibility);
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value in either mask counts as pending.
            return dirtyFlags != 0 || dirtyFlags1 != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 0x80000 forces the one-time font and text setup on the next pass
        synchronized (this) {
            dirtyFlags = 0x80000;
            dirtyFlags1 = 0x0;
        }
        requestRebind();
    }

}
