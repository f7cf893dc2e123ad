/*
 * Binds a loyalty rewards screen. The constructor maps the inflated views and two included layouts
 * into slots, and each boolean setter stores its value, sets one dirty bit and asks for a rebind.
 * executeBindings takes and clears the dirty bits under the lock, works out visibility, elevation,
 * text and accessibility values only for the groups whose bits are set, and applies them to the
 * views. It then runs the two included bindings. The dirty-flag word is the state that the
 * setters, invalidateAll, hasPendingBindings and executeBindings share, and bit 0x800 is in every
 * group's mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoyaltyRewardsBinding extends OrderStatusBinding {

    /**
     * Declares that the view in slot 10 hosts two included layouts, bound into slots 29 and 30.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their slots, 31 through 54, so mapBindings can
     * still find them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 10, the layout that holds both included bindings.
     */
    public final RelativeLayout contentContainer;
    public final View topDivider;
    public final View bottomDivider;
    public final RelativeLayout historyContainer;
    public final TextView titleText2;
    public final TextView subtitleText2;
    public final TextView captionText;
    // Bits of the properties changed since the last binding pass; 0x800 means a full rebind.
    public long mDirtyFlags = -1L;

    static  {
        // Included layouts are registered on slot 10; the names and layout ids pair by position
        // with slots 29 and 30.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(10, new String[] {
            "rewards_details_layout", "loyalty_rewards_error"
        }, new int[] {
            29, 30
        }, new int[] {
            R.layout.rewards_details_layout, R.layout.loyalty_rewards_error
        });
        // Each entry pairs a view id with the array index the constructor reads it from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 31);
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.toolbar_close, 33);
        sViewsWithIds.put(R.id.logo_myway_btn, 34);
        sViewsWithIds.put(R.id.imageToolbarLayout, 35);
        sViewsWithIds.put(R.id.imageToolbar, 36);
        sViewsWithIds.put(R.id.bag_animation_icon, 37);
        sViewsWithIds.put(R.id.empty_bag, 38);
        sViewsWithIds.put(R.id.bagText, 39);
        sViewsWithIds.put(R.id.backgroundLogoImageView, 40);
        sViewsWithIds.put(R.id.loyaltyTierLayout, 41);
        sViewsWithIds.put(R.id.loyaltyTierOptions, 42);
        sViewsWithIds.put(R.id.loyalty_item_not_available, 43);
        sViewsWithIds.put(R.id.errorIcon_image_close, 44);
        sViewsWithIds.put(R.id.store_popup_image_close, 45);
        sViewsWithIds.put(R.id.loyaltyTierContainer, 46);
        sViewsWithIds.put(R.id.listScrollLayout, 47);
        sViewsWithIds.put(R.id.rewards_selector, 48);
        sViewsWithIds.put(R.id.activity_selector, 49);
        sViewsWithIds.put(R.id.footerView, 50);
        sViewsWithIds.put(R.id.rewards_btn_layout, 51);
        sViewsWithIds.put(R.id.overlay, 52);
        sViewsWithIds.put(R.id.empty_state_button, 53);
        sViewsWithIds.put(R.id.tab_content, 54);
    }

    /**
     * Finds all 55 views (slots 0 to 54) under root, plus the included bindings, and passes the
     * resulting array to the main constructor.
     */
    public LoyaltyRewardsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, LoyaltyRewardsBinding.sIncludes, LoyaltyRewardsBinding.sViewsWithIds));
    }

    public LoyaltyRewardsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Hands the mapped views to the base class by slot; the include slots 29 and 30 arrive as
        // binding objects, not views.
        super(bindingComponent, root, 2, (RelativeLayout)bindings[49], (TextView)bindings[15], (AppBarLayout)bindings[31], (ImageView)bindings[40], (LottieAnimationView)bindings[37], (TextView)bindings[39], (ImageView)bindings[38], (ImageView)bindings[44], (LinearLayout)bindings[50], (CardView)bindings[7], (ImageView)bindings[36], (RelativeLayout)bindings[35], (LinearTextBinding2)bindings[30], (NestedScrollView)bindings[47], (Button)bindings[20], (ImageView)bindings[34], (TextView)bindings[23], (TextView)bindings[21], (LinearLayout)bindings[19], (RecyclerView)bindings[18], (RelativeLayout)bindings[43], (SeekBarCardBinding)bindings[29], (Button)bindings[27], (LinearLayout)bindings[46], (RelativeLayout)bindings[41], (LinearLayout)bindings[42], (CardView)bindings[3], (TextView)bindings[4], (CardView)bindings[5], (TextView)bindings[1], (View)bindings[52], (LinearLayout)bindings[12], (LinearLayout)bindings[51], (RelativeLayout)bindings[26], (ImageView)bindings[2], (RelativeLayout)bindings[0], (RecyclerView)bindings[17], (RelativeLayout)bindings[48], (Button)bindings[28], (ImageView)bindings[45], (TextView)bindings[25], (TextView)bindings[11], (TextView)bindings[9], (Toolbar)bindings[32], (ImageView)bindings[33], (TextView)bindings[13]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[54]
            );
        // mapBindings found these views by their tags, and the tags are cleared once each view is
        // held in a field.
        this.titleText.setTag((Object)null);
        this.summaryCard.setTag((Object)null);
        // Registers the included binding as a child, so invalidateAll and hasPendingBindings also
        // reach it.
        this.setContainedBinding(this.contentSection);
        this.primaryButton.setTag((Object)null);
        this.priceText.setTag((Object)null);
        this.totalText.setTag((Object)null);
        this.listContainer.setTag((Object)null);
        this.itemsList.setTag((Object)null);
        this.setContainedBinding(this.seekBarCard);
        this.secondaryButton.setTag((Object)null);
        // These views are held here rather than in the base class; each is cast from its slot and
        // then has its tag cleared.
        this.contentContainer = (RelativeLayout)bindings[10];
        this.contentContainer.setTag((Object)null);
        this.topDivider = (View)bindings[14];
        this.topDivider.setTag((Object)null);
        this.bottomDivider = (View)bindings[16];
        this.bottomDivider.setTag((Object)null);
        this.historyContainer = (RelativeLayout)bindings[22];
        this.historyContainer.setTag((Object)null);
        this.titleText2 = (TextView)bindings[24];
        this.titleText2.setTag((Object)null);
        this.subtitleText2 = (TextView)bindings[6];
        this.subtitleText2.setTag((Object)null);
        this.captionText = (TextView)bindings[8];
        this.captionText.setTag((Object)null);
        this.promoCard.setTag((Object)null);
        this.promoText.setTag((Object)null);
        this.rewardCard.setTag((Object)null);
        this.rewardText.setTag((Object)null);
        this.topRow.setTag((Object)null);
        this.noticeLayout.setTag((Object)null);
        this.noticeIcon.setTag((Object)null);
        this.dialogLayout.setTag((Object)null);
        this.secondaryList.setTag((Object)null);
        this.tertiaryButton.setTag((Object)null);
        this.labelOne.setTag((Object)null);
        this.labelTwo.setTag((Object)null);
        this.labelThree.setTag((Object)null);
        this.menuText.setTag((Object)null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Schedules the first pass with every group dirty, so all views get their initial values.
        this.invalidateAll();
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers of the property id, then request a rebind. Bit 0x20 drives the expanded-dependent
     * group (mask 0xC28/0x820).
     */
    @Override
    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
        // The lock guards only mDirtyFlags; executeBindings reads and clears it under the same
        // lock, so a bit set during a pass is kept for the next one.
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(214);
        super.requestRebind();
    }

    /**
     * Bit 0x100 feeds only the summaryCard elevation (mask 0x900).
     */
    @Override
    public void setLoading(final boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(295);
        super.requestRebind();
    }

    /**
     * Bit 0x8 feeds the primaryButton, historyContainer and itemsList visibilities (masks 0xC08
     * and 0xC28).
     */
    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(310);
        super.requestRebind();
    }

    /**
     * Bit 0x400 feeds totalText and, through notVisible, the primaryButton, historyContainer and
     * itemsList visibilities.
     */
    @Override
    public void setVisible(final boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(311);
        super.requestRebind();
    }

    /**
     * Bit 0x200 feeds only the promoCard elevation (mask 0xA00).
     */
    @Override
    public void setHighlighted(final boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(353);
        super.requestRebind();
    }

    /**
     * Bit 0x4 feeds only the secondaryButton visibility (mask 0x804).
     */
    @Override
    public void setDismissed(final boolean dismissed) {
        this.dismissed = dismissed;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(357);
        super.requestRebind();
    }

    /**
     * Bit 0x10 feeds only the rewardCard elevation (mask 0x810).
     */
    @Override
    public void setAnimated(final boolean animated) {
        this.animated = animated;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(380);
        super.requestRebind();
    }

    /**
     * Bit 0x80 feeds only the topRow visibility (mask 0x880).
     */
    @Override
    public void setPressed(final boolean pressed) {
        this.pressed = pressed;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(548);
        super.requestRebind();
    }

    /**
     * Works in two phases: it computes values for each dirty group, then applies them behind the
     * same masks. A default value in a skipped branch is therefore never written to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear means setters called while this pass runs mark a fresh set of bits
        // and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are copied to locals once, so every group in this pass sees the same values;
        // enabled and notEnabled are overwritten later as scratch values.
        boolean dismissed = this.dismissed;
        boolean enabled = this.enabled;
        boolean animated = this.animated;
        final boolean expanded = this.expanded;
        final View.OnClickListener clickListener = this.clickListener;
        final boolean pressed = this.pressed;
        final boolean loading = this.loading;
        final boolean highlighted = this.highlighted;
        final boolean visible = this.visible;
        // Equals View.GONE and is used for itemsList.
        int goneVisibility = 8;
        long dismissedDirty = dirtyFlags & 0x804L;
        int secondaryButtonVisibility;
        if (dismissedDirty != 0L) {
            if (dismissedDirty != 0L) {
                // The high bits ORed into the local flags record which branch was chosen. The only
                // one read later is the check that gates notEnabled.
                dirtyFlags |= dismissed ? 2199023255552L : 1099511627776L;
            }
            // secondaryButton is shown only when dismissed is true; for example, dismissed=false
            // gives GONE.
            if (!dismissed) {
                secondaryButtonVisibility = View.GONE;
            } else {
                secondaryButtonVisibility = View.VISIBLE;
            }
        } else {
            secondaryButtonVisibility = View.VISIBLE;
        }
        // The three card-elevation groups share one rule: margin_0dp when their flag is true,
        // otherwise the _6dp dimension.
        long animatedDirty = dirtyFlags & 0x810L;
        float rewardCardElevation;
        if (animatedDirty != 0L) {
            if (animatedDirty != 0L) {
                dirtyFlags |= animated ? 2251799813685248L : 1125899906842624L;
            }
            if (animated) {
                rewardCardElevation = this.rewardCard.getResources().getDimension(R.dimen.margin_0dp);
            } else {
                rewardCardElevation = this.rewardCard.getResources().getDimension(R.dimen._6dp);
            }
        } else {
            rewardCardElevation = 0.0F;
        }
        String yourRewardsDescription;
        int bottomDividerVisibility;
        int topDividerVisibility;
        int noticeVisibility;
        String labelTwoDescription;
        String labelTwoText;
        String activityDescription;
        int listContainerVisibility;
        // 0xC28 is the union of the bits for expanded, enabled and visible plus the full-rebind
        // bit. Only the 0x820 part picks texts and layout visibilities here.
        if ((dirtyFlags & 0xC28L) != 0L) {
            if ((dirtyFlags & 0x820L) != 0L) {
                long expandedFlags;
                long expandedExtraFlag;
                if (expanded) {
                    expandedFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000000L | 0x800000000L | 0x2000000000L;
                    expandedExtraFlag = 140737488355328L;
                } else {
                    expandedFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000000L | 0x400000000L | 0x1000000000L;
                    expandedExtraFlag = 70368744177664L;
                }
                dirtyFlags = expandedFlags | expandedExtraFlag;
            }
            // When expanded is true, bit 0x800000 is set so the block below recomputes notVisible
            // even if visible itself is not dirty.
            if ((dirtyFlags & 0xC28L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x820L) != 0L) {
                // With expanded=true, the dividers swap (top INVISIBLE, bottom VISIBLE),
                // listContainer shows, noticeLayout and secondaryList go GONE, and labelTwo takes
                // the activity string.
                activityDescription = expanded
                        ? this.titleText.getResources().getString(R.string.accessibility_loyalty_history_activity_text_selected)
                        : this.titleText.getResources().getString(R.string.accessibility_loyalty_history_activity_text_not_selected);
                // The string choice is the reverse of titleText's: expanded picks the not_selected
                // text.
                yourRewardsDescription = this.menuText.getResources().getString(expanded ? R.string.accessibility_loyalty_history_your_rewards_text_not_selected : R.string.accessibility_loyalty_history_your_rewards_text_selected);
                bottomDividerVisibility = expanded ? View.VISIBLE : View.INVISIBLE;
                noticeVisibility = expanded ? View.GONE : View.VISIBLE;
                listContainerVisibility = expanded ? View.VISIBLE : View.GONE;
                labelTwoText = this.labelTwo.getResources().getString(expanded ? R.string.overview_my_way_rewards_activity : R.string.overview_my_way_rewards);
                topDividerVisibility = expanded ? View.INVISIBLE : View.VISIBLE;
                labelTwoDescription = this.labelTwo.getResources().getString(expanded ? R.string.accessibility_hamburger_menu_subway_myway_rewards_activity : R.string.accessibility_hamburger_menu_subway_myway_rewards);
            } else {
                activityDescription = null;
                labelTwoDescription = null;
                yourRewardsDescription = null;
                noticeVisibility = View.VISIBLE;
                topDividerVisibility = View.VISIBLE;
                bottomDividerVisibility = View.VISIBLE;
                labelTwoText = null;
                listContainerVisibility = View.VISIBLE;
            }
        } else {
            activityDescription = null;
            labelTwoDescription = null;
            yourRewardsDescription = null;
            labelTwoText = null;
            noticeVisibility = View.VISIBLE;
            topDividerVisibility = View.VISIBLE;
            bottomDividerVisibility = View.VISIBLE;
            listContainerVisibility = View.VISIBLE;
        }
        // topRow is VISIBLE only when pressed is true.
        long pressedDirty = dirtyFlags & 0x880L;
        int topRowVisibility;
        if (pressedDirty != 0L) {
            if (pressedDirty != 0L) {
                dirtyFlags |= pressed ? 8796093022208L : 4398046511104L;
            }
            if (!pressed) {
                topRowVisibility = View.GONE;
            } else {
                topRowVisibility = View.VISIBLE;
            }
        } else {
            topRowVisibility = View.VISIBLE;
        }
        long loadingDirty = dirtyFlags & 0x900L;
        float summaryCardElevation;
        if (loadingDirty != 0L) {
            if (loadingDirty != 0L) {
                dirtyFlags |= loading ? 35184372088832L : 17592186044416L;
            }
            if (loading) {
                summaryCardElevation = this.summaryCard.getResources().getDimension(R.dimen.margin_0dp);
            } else {
                summaryCardElevation = this.summaryCard.getResources().getDimension(R.dimen._6dp);
            }
        } else {
            summaryCardElevation = 0.0F;
        }
        long highlightedDirty = dirtyFlags & 0xA00L;
        float promoCardElevation;
        if (highlightedDirty != 0L) {
            if (highlightedDirty != 0L) {
                dirtyFlags |= highlighted ? 2147483648L : 1073741824L;
            }
            if (highlighted) {
                promoCardElevation = this.promoCard.getResources().getDimension(R.dimen.margin_0dp);
            } else {
                promoCardElevation = this.promoCard.getResources().getDimension(R.dimen._6dp);
            }
        } else {
            promoCardElevation = 0.0F;
        }
        boolean notVisible;
        int totalTextVisibility;
        // Runs when enabled, visible or a full rebind is dirty; notVisible is needed by the
        // primaryButton, historyContainer and itemsList rules.
        if ((dirtyFlags & 0xC08L) != 0L) {
            if ((dirtyFlags & 0xC00L) != 0L) {
                dirtyFlags |= visible ? 536870912L : 268435456L;
            }
            notVisible = !visible;
            if ((dirtyFlags & 0xC08L) != 0L) {
                long hiddenFlags;
                long hiddenExtraFlag;
                if (notVisible) {
                    hiddenFlags = dirtyFlags | 0x8000000000L;
                    hiddenExtraFlag = 9007199254740992L;
                } else {
                    hiddenFlags = dirtyFlags | 0x4000000000L;
                    hiddenExtraFlag = 4503599627370496L;
                }
                dirtyFlags = hiddenFlags | hiddenExtraFlag;
            }
            // totalText follows visible directly: true gives VISIBLE, false gives GONE.
            if ((dirtyFlags & 0xC00L) != 0L) {
                totalTextVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                totalTextVisibility = View.VISIBLE;
            }
        } else {
            totalTextVisibility = View.VISIBLE;
            notVisible = false;
        }
        // Covers a pass where only expanded changed. Without it notVisible would stay false, and
        // expandedAndHidden would be wrong when visible is false.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if ((dirtyFlags & 0xC00L) != 0L) {
                dirtyFlags |= visible ? 536870912L : 268435456L;
            }
            notVisible = !visible;
            if ((dirtyFlags & 0xC08L) != 0L) {
                long hiddenFlags;
                long hiddenExtraFlag;
                if (notVisible) {
                    hiddenFlags = dirtyFlags | 0x8000000000L;
                    hiddenExtraFlag = 9007199254740992L;
                } else {
                    hiddenFlags = dirtyFlags | 0x4000000000L;
                    hiddenExtraFlag = 4503599627370496L;
                }
                dirtyFlags = hiddenFlags | hiddenExtraFlag;
            }
        }
        long expandedDirty = dirtyFlags & 0xC28L;
        boolean expandedAndHidden;
        // expandedAndHidden is true only when expanded is true and visible is false.
        if (expandedDirty != 0L) {
            if (expanded) {
                expandedAndHidden = notVisible;
            } else {
                expandedAndHidden = false;
            }
            if (expandedDirty != 0L) {
                dirtyFlags |= expandedAndHidden ? 562949953421312L : 281474976710656L;
            }
        } else {
            expandedAndHidden = false;
        }
        boolean notEnabled;
        // notEnabled takes !enabled only when a bit recorded above shows that notVisible or
        // expandedAndHidden is true; otherwise it stays false.
        if ((dirtyFlags & 0x22008000000000L) != 0L && (dirtyFlags & 0x2008000000000L) != 0L) {
            notEnabled = !enabled;
        } else {
            notEnabled = false;
        }
        long visibilityDirty = dirtyFlags & 0xC08L;
        int historyContainerVisibility;
        int primaryButtonVisibility;
        if (visibilityDirty != 0L) {
            boolean showPrimaryButton;
            // primaryButton is shown only when visible is false and enabled is false; for example,
            // visible=false and enabled=false give VISIBLE.
            if (notVisible) {
                showPrimaryButton = notEnabled;
            } else {
                showPrimaryButton = false;
            }
            // Here enabled is reused as the historyContainer condition: it stays true only if
            // visible is false. So historyContainer shows only for visible=false and enabled=true.
            if (!notVisible) {
                enabled = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= showPrimaryButton ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0xC08L) != 0L) {
                dirtyFlags |= enabled ? 2097152L : 1048576L;
            }
            historyContainerVisibility = enabled ? View.VISIBLE : View.GONE;
            primaryButtonVisibility = showPrimaryButton ? View.VISIBLE : View.GONE;
        } else {
            historyContainerVisibility = View.VISIBLE;
            primaryButtonVisibility = View.VISIBLE;
        }
        long itemsListDirty = dirtyFlags & 0xC28L;
        int itemsListVisibility;
        if (itemsListDirty != 0L) {
            // itemsList needs expanded=true, visible=false and enabled=false all at once. Any
            // other combination gives GONE.
            if (!expandedAndHidden) {
                notEnabled = false;
            }
            if (itemsListDirty != 0L) {
                dirtyFlags |= notEnabled ? 33554432L : 16777216L;
            }
            itemsListVisibility = notEnabled ? 0 : goneVisibility;
        } else {
            itemsListVisibility = View.VISIBLE;
        }
        // Applies the expanded-dependent values; secondaryList shares noticeLayout's visibility.
        if ((dirtyFlags & 0x820L) != 0L) {
            // setContentDescription exists only from API level 4, so the descriptions are skipped
            // on older builds.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription((CharSequence)activityDescription);
                this.labelTwo.setContentDescription((CharSequence)labelTwoDescription);
                this.menuText.setContentDescription((CharSequence)yourRewardsDescription);
            }
            this.listContainer.setVisibility(listContainerVisibility);
            this.topDivider.setVisibility(topDividerVisibility);
            this.bottomDivider.setVisibility(bottomDividerVisibility);
            this.noticeLayout.setVisibility(noticeVisibility);
            this.secondaryList.setVisibility(noticeVisibility);
            TextViewBindingAdapter.setText(this.labelTwo, labelTwoText);
        }
        // No property feeds the fonts, so they are applied only on a full rebind. Each view passes
        // a font-name string resource to FontUtils.applyFont.
        if ((0x800L & dirtyFlags) != 0x0L) {
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont((TextView)this.primaryButton, this.primaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont((TextView)this.secondaryButton, this.secondaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.titleText2, this.titleText2.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.subtitleText2, this.subtitleText2.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.captionText, this.captionText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.promoText, this.promoText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.rewardText, this.rewardText.getResources().getString(R.string.bold));
            FontUtils.applyFont((TextView)this.tertiaryButton, this.tertiaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.labelOne, this.labelOne.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.labelTwo, this.labelTwo.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.labelThree, this.labelThree.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.menuText, this.menuText.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((dirtyFlags & 0x900L) != 0x0L) {
            this.summaryCard.setCardElevation(summaryCardElevation);
        }
        // primaryButton and historyContainer are written together because both derive from
        // notVisible and enabled under mask 0xC08.
        if ((dirtyFlags & 0xC08L) != 0x0L) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.historyContainer.setVisibility(historyContainerVisibility);
        }
        if ((dirtyFlags & 0xC00L) != 0x0L) {
            this.totalText.setVisibility(totalTextVisibility);
        }
        if ((dirtyFlags & 0xC28L) != 0x0L) {
            this.itemsList.setVisibility(itemsListVisibility);
        }
        if ((0x804L & dirtyFlags) != 0x0L) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0xA00L) != 0x0L) {
            this.promoCard.setCardElevation(promoCardElevation);
        }
        if ((dirtyFlags & 0x810L) != 0x0L) {
            this.rewardCard.setCardElevation(rewardCardElevation);
        }
        if ((dirtyFlags & 0x880L) != 0x0L) {
            this.topRow.setVisibility(topRowVisibility);
        }
        // Bit 0x40 belongs to clickListener, which has no setter in this class; only a full rebind
        // applies it here.
        if ((dirtyFlags & 0x840L) != 0x0L) {
            this.noticeIcon.setOnClickListener(clickListener);
        }
        // Included bindings run after this one's views are updated, each clearing its own pending
        // state.
        ViewDataBinding.executeBindingsOn(this.seekBarCard);
        ViewDataBinding.executeBindingsOn(this.contentSection);
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included binding is
     * still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.seekBarCard.hasPendingBindings()) {
            return true;
        }
        if (this.contentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x800 rather than ORing it is enough, because every apply mask contains
            // 0x800, so all groups recompute and reapply on the next pass.
            this.mDirtyFlags = 0x800L;
        }
        // Included bindings are invalidated too, so their views refresh in the same pass through
        // executeBindingsOn.
        this.seekBarCard.invalidateAll();
        this.contentSection.invalidateAll();
        this.requestRebind();
    }

    /**
     * The three tab setters only store their value: they set no dirty bit, notify no observer and
     * request no rebind, and executeBindings reads none of them.
     */
    @Override
    public void setHistoryTabSelected(boolean historyTabSelected) {
        this.mHistoryTabSelected = historyTabSelected;
    }

    @Override
    public void setRewardsTabSelected(boolean rewardsTabSelected) {
        this.mRewardsTabSelected = rewardsTabSelected;
    }

    @Override
    public void setStatusTabSelected(boolean statusTabSelected) {
        this.mStatusTabSelected = statusTabSelected;
    }
}
