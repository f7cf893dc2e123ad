/*
 * Binds the rewards-history screen: the view tree is mapped into slots once, and five boolean
 * flags plus a click listener become view visibilities, texts, content descriptions and fonts.
 * Each setter stores its value, sets one dirty bit under the instance lock and asks for a rebind.
 * executeBindings later takes and clears all dirty bits at once, and it only touches the views
 * whose mask overlaps those bits. invalidateAll sets bit 0x400, which is part of every mask, so a
 * full pass rewrites everything; fonts are applied only in such a pass. Four contained bindings
 * are rebound after this one and are also checked by hasPendingBindings.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class RewardsHistoryBinding extends ToolbarBinding9 {
    /**
     * Describes included layouts for a tree of 39 view slots. Each setIncludes call names the
     * parent slot, the slot the included binding fills and the layout resource it inflates from.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(39);
    /**
     * Maps ids to slots 27 to 38 for views that have an id but no binding expression, so
     * mapBindings can still place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind bits: 0x10 loading, 0x40 showFooter, 0x80 showBanner, 0x100 showEmpty, 0x200
     * showError, 0x400 full invalidation. Higher bits are set only inside executeBindings to
     * record branch choices. Setters, executeBindings and invalidateAll change it under the
     * instance lock.
     */
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;
    public final View dividerView;
    public final RelativeLayout footerContainer;
    public final RelativeLayout loadingContainer;
    public final View spacerView;

    static {
        // Slot 0 holds one include bound into slot 23. Slot 3 holds one include bound into slot
        // 24, and slot 4 holds two, bound into slots 25 and 26.
        sIncludes.setIncludes(0, new String[]{"rewards_history"},
                new int[]{23},
                new int[]{R.layout.rewards_history});
        sIncludes.setIncludes(3, new String[]{"dashboard_loyalty_summary_layout_updated"},
                new int[]{24},
                new int[]{R.layout.dashboard_loyalty_summary_layout_updated});
        sIncludes.setIncludes(4, new String[]{"rewards_details_layout", "loyalty_rewards_error"},
                new int[]{25, 26},
                new int[]{R.layout.rewards_details_layout, R.layout.loyalty_rewards_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 27);
        sViewsWithIds.put(R.id.toolbar, 28);
        sViewsWithIds.put(R.id.toolbar_close, 29);
        sViewsWithIds.put(R.id.logo_myway_btn, 30);
        sViewsWithIds.put(R.id.listScrollLayout, 31);
        sViewsWithIds.put(R.id.rewards_selector, 32);
        sViewsWithIds.put(R.id.activity_selector, 33);
        sViewsWithIds.put(R.id.footerView, 34);
        sViewsWithIds.put(R.id.rewards_btn_layout, 35);
        sViewsWithIds.put(R.id.missing_tokens_label, 36);
        sViewsWithIds.put(R.id.offers_panel, 37);
        sViewsWithIds.put(R.id.header_view, 38);
    }

    public RewardsHistoryBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks root once and returns a 39-entry array indexed by slot, which the
        // other constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public RewardsHistoryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Each cast must match the view actually found at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 4, (RelativeLayout) array[33], (TextView) array[9], (AppBarLayout) array[27], (LinearLayout) array[34], (LinearTextBinding2) array[26], (NestedScrollView) array[31], (Button) array[14], (ImageView) array[30], (TextView) array[17], (TextView) array[15], (LinearLayout) array[13], (RecyclerView) array[12], (SeekBarCardBinding) array[25], (Button) array[21], (DashboardBinding) array[24], (RelativeLayout) array[3], (TextView) array[1], (LinearLayout) array[6], (LinearLayout) array[35], (RelativeLayout) array[20], (ShimmerHomeBinding) array[23], (ImageView) array[2], (RecyclerView) array[11], (RelativeLayout) array[32], (Button) array[22], (TextView) array[19], (TextView) array[5], (Toolbar) array[28], (ImageView) array[29], (TextView) array[7], (TextView) array[18], (TextView) array[36], (LinearLayout) array[37], (LinearLayout) array[38]);
        // Set to all ones here, but invalidateAll at the end of the constructor replaces it with
        // 0x400.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapping used to locate bound views, once each view is held in a
        // field.
        this.chevronExpand.setTag((Object) null);
        // Marks the included binding as contained by this one; executeBindings later runs it
        // explicitly.
        setContainedBinding(this.headerSection);
        this.viewCartButton.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.editButton.setTag((Object) null);
        this.bottomRow.setTag((Object) null);
        this.cartItemsRecyclerView.setTag((Object) null);
        setContainedBinding(this.listFooter);
        this.scanButton.setTag((Object) null);
        setContainedBinding(this.actionSection);
        this.emptyState.setTag((Object) null);
        this.rootLayout = (RelativeLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.dividerView = (View) array[10];
        this.dividerView.setTag((Object) null);
        this.footerContainer = (RelativeLayout) array[16];
        this.footerContainer.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.loadingContainer = (RelativeLayout) array[4];
        this.loadingContainer.setTag((Object) null);
        this.spacerView = (View) array[8];
        this.spacerView.setTag((Object) null);
        this.footerTotal.setTag((Object) null);
        this.footerPrice.setTag((Object) null);
        this.errorState.setTag((Object) null);
        setContainedBinding(this.infoSection);
        this.bannerImage.setTag((Object) null);
        this.offersRecycler.setTag((Object) null);
        this.retryButton.setTag((Object) null);
        this.logoutButton.setTag((Object) null);
        this.userLocationText.setTag((Object) null);
        this.userNameText.setTag((Object) null);
        // setRootTag links the root view to this binding, then invalidateAll schedules the first
        // full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLoading(final boolean b) {
        // The field is written before the dirty bit, so the pass that consumes the bit reads the
        // new value. Bit 0x10 matches masks 0x410 and 0x710.
        this.loading = b;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        // Notifies observers of this property id; requestRebind then schedules executeBindings
        // instead of running it inline.
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(final boolean b) {
        this.showEmpty = b;
        synchronized (this) {
            // Bit 0x100 matches masks 0x700 and 0x710, which drive viewCartButton, footerContainer
            // and cartItemsRecyclerView.
            mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    public void setShowError(final boolean b) {
        this.showError = b;
        synchronized (this) {
            // Bit 0x200 matches 0x600, 0x700 and 0x710. It refreshes editButton plus the same list
            // views that showEmpty affects.
            mDirtyFlags |= 0x200;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }

    @Override
    public void setShowBanner(final boolean b) {
        this.showBanner = b;
        synchronized (this) {
            // Bit 0x80 matches only mask 0x480, which drives scanButton.
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    public void setShowFooter(final boolean b) {
        this.showFooter = b;
        synchronized (this) {
            // Bit 0x40 matches only mask 0x440, which drives footerPrice.
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(548);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Each bit of the dirty flags marks a bound variable or a branch that has to be rebound
        long dirtyFlags;
        // Reading and zeroing in one locked step means a setter that runs during the pass leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean loading = this.loading;
        final View.OnClickListener onClickListener = this.onClickListener;
        boolean showFooter = this.showFooter;
        boolean showBanner = this.showBanner;
        boolean showEmpty = this.showEmpty;
        boolean showError = this.showError;
        // 8 is View.GONE; it is the hidden value for cartItemsRecyclerView.
        int goneVisibility = 8;
        int activityLayoutVisibility;
        String myWayText;
        String yourRewardsDescription;
        int spacerViewVisibility;
        int dividerViewVisibility;
        String myWayDescription;
        String activityDescription;
        int rewardsVisibility;
        // The labeled block lets the loading branch break past the fallback assignments. Those
        // defaults only satisfy definite assignment, because the views they feed are written only
        // when 0x410 is set.
        loadingBindings:
        {
            // 0x710 covers loading, showEmpty, showError and full invalidation.
            if ((dirtyFlags & 0x710L) != 0x0L) {
                if ((dirtyFlags & 0x410L) != 0x0L) {
                    long loadingFlags;
                    long loadingHighFlag;
                    if (loading) {
                        // Records which loading branch was taken; these bits are not tested again
                        // in this method.
                        loadingFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x400000L | 0x1000000L;
                        loadingHighFlag = 4398046511104L;
                    } else {
                        loadingFlags = dirtyFlags | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L | 0x800000L;
                        loadingHighFlag = 2199023255552L;
                    }
                    dirtyFlags = loadingFlags | loadingHighFlag;
                }
                if ((dirtyFlags & 0x710L) != 0x0L) {
                    // 268435456 is 0x10000000, set only when loading is true. It is tested further
                    // down to derive noError when only loading changed.
                    dirtyFlags |= loading ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x410L) != 0x0L) {
                    // With loading true, bottomRow and dividerView are VISIBLE, spacerView is
                    // INVISIBLE, and errorState and offersRecycler are GONE. With loading false,
                    // bottomRow is GONE, spacerView VISIBLE, dividerView INVISIBLE, and errorState
                    // and offersRecycler VISIBLE.
                    activityLayoutVisibility = (loading ? View.VISIBLE : View.GONE);
                    // Strings come from each target view's own resources. loading picks the
                    // variant, and the your-rewards description takes the opposite variant from
                    // the activity one.
                    activityDescription = this.chevronExpand.getResources().getString(loading ? R.string.accessibility_loyalty_history_activity_text_selected : R.string.accessibility_loyalty_history_activity_text_not_selected);
                    myWayText = this.userLocationText.getResources().getString(loading ? R.string.overview_my_way_rewards_activity : R.string.overview_my_way_rewards);
                    yourRewardsDescription = (loading ? this.userNameText.getResources().getString(R.string.accessibility_loyalty_history_your_rewards_text_not_selected) : this.userNameText.getResources().getString(R.string.accessibility_loyalty_history_your_rewards_text_selected));
                    spacerViewVisibility = (loading ? View.INVISIBLE : View.VISIBLE);
                    dividerViewVisibility = (loading ? View.VISIBLE : View.INVISIBLE);
                    rewardsVisibility = (loading ? View.GONE : View.VISIBLE);
                    myWayDescription = this.userLocationText.getResources().getString(loading ? R.string.accessibility_hamburger_menu_subway_myway_rewards_activity : R.string.accessibility_hamburger_menu_subway_myway_rewards);
                    break loadingBindings;
                }
            }
            // Reached only when 0x410 is clear, in which case none of these values is applied to a
            // view.
            activityDescription = null;
            myWayDescription = null;
            yourRewardsDescription = null;
            myWayText = null;
            spacerViewVisibility = View.VISIBLE;
            activityLayoutVisibility = View.VISIBLE;
            dividerViewVisibility = View.VISIBLE;
            rewardsVisibility = View.VISIBLE;
        }
        // 0x440 covers showFooter and full invalidation; footerPrice is VISIBLE only while
        // showFooter is true.
        final long footerFlags = dirtyFlags & 0x440L;
        int rewardsContainerVisibility;
        if (footerFlags != 0x0L) {
            if (footerFlags != 0x0L) {
                dirtyFlags |= showFooter ? 1099511627776L : 549755813888L;
            }
            if (!showFooter) {
                rewardsContainerVisibility = View.GONE;
            } else {
                rewardsContainerVisibility = View.VISIBLE;
            }
        } else {
            rewardsContainerVisibility = View.VISIBLE;
        }
        // 0x480 covers showBanner and full invalidation; scanButton is VISIBLE only while
        // showBanner is true.
        final long bannerFlags = dirtyFlags & 0x480L;
        int activityButtonVisibility;
        if (bannerFlags != 0x0L) {
            if (bannerFlags != 0x0L) {
                dirtyFlags |= showBanner ? 17179869184L : 8589934592L;
            }
            if (!showBanner) {
                activityButtonVisibility = View.GONE;
            } else {
                activityButtonVisibility = View.VISIBLE;
            }
        } else {
            activityButtonVisibility = View.VISIBLE;
        }
        boolean noError;
        int yourRewardsTextVisibility;
        // 0x700 covers showEmpty, showError and full invalidation. noError is the inverse of
        // showError and feeds every list-related visibility below.
        if ((dirtyFlags & 0x700L) != 0x0L) {
            if ((dirtyFlags & 0x600L) != 0x0L) {
                if (showError) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            noError = !showError;
            if ((dirtyFlags & 0x700L) != 0x0L) {
                if (noError) {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x400000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x600L) != 0x0L) {
                // Under mask 0x600, editButton is VISIBLE only while showError is true.
                yourRewardsTextVisibility = (showError ? View.VISIBLE : View.GONE);
            } else {
                yourRewardsTextVisibility = View.VISIBLE;
            }
        } else {
            // noError defaults to false when the error and empty bits are clean; the next block
            // derives it again if loading is true.
            yourRewardsTextVisibility = View.VISIBLE;
            noError = false;
        }
        // If only loading changed, noError is still false from the fallback above, so it is
        // derived again here from showError. Without this, setting loading to true alone would
        // make cartItemsRecyclerView GONE even with no error.
        if ((dirtyFlags & 0x10000000L) != 0x0L) {
            if ((dirtyFlags & 0x600L) != 0x0L) {
                if (showError) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            noError = !showError;
            if ((dirtyFlags & 0x700L) != 0x0L) {
                if (noError) {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x400000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000000L | 0x200000000000L;
                }
            }
        }
        // activityWithoutError is loading && !showError; for example loading=true, showError=true
        // gives false.
        final long activityFlags = dirtyFlags & 0x710L;
        boolean activityWithoutError;
        if (activityFlags != 0x0L) {
            if (loading) {
                activityWithoutError = noError;
            } else {
                activityWithoutError = false;
            }
            if (activityFlags != 0x0L) {
                // 17592186044416 is 0x100000000000. Setting it when activityWithoutError is true
                // enables the emptyHidden test below.
                dirtyFlags |= activityWithoutError ? 17592186044416L : 8796093022208L;
            }
        } else {
            activityWithoutError = false;
        }
        boolean emptyHidden;
        // Together the masks check whether the noError bit 0x100000000 or the activityWithoutError
        // bit 0x100000000000 was set in this pass. If neither was set, emptyHidden stays false.
        if ((dirtyFlags & 0x500100000000L) != 0x0L && (dirtyFlags & 0x100100000000L) != 0x0L) {
            emptyHidden = !showEmpty;
        } else {
            emptyHidden = false;
        }
        final long listFlags = dirtyFlags & 0x700L;
        int footerContainerVisibility;
        int historyButtonVisibility;
        // viewCartButton shows only with no error and showEmpty false; footerContainer shows only
        // with showEmpty true and no error. Example: showError=false and showEmpty=true give
        // viewCartButton GONE and footerContainer VISIBLE.
        if (listFlags != 0x0L) {
            boolean historyButtonShown;
            if (noError) {
                historyButtonShown = emptyHidden;
            } else {
                historyButtonShown = false;
            }
            if (!noError) {
                // Changes only the local copy, so an error hides footerContainer whatever
                // showEmpty holds; the field keeps its value.
                showEmpty = false;
            }
            if (listFlags != 0x0L) {
                dirtyFlags |= historyButtonShown ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 0x700L) != 0x0L) {
                dirtyFlags |= showEmpty ? 67108864L : 33554432L;
            }
            footerContainerVisibility = (showEmpty ? View.VISIBLE : View.GONE);
            historyButtonVisibility = (historyButtonShown ? View.VISIBLE : View.GONE);
        } else {
            footerContainerVisibility = View.VISIBLE;
            historyButtonVisibility = View.VISIBLE;
        }
        // cartItemsRecyclerView is VISIBLE only when loading is true, showError is false and showEmpty is
        // false; for example loading=true, showError=false, showEmpty=true gives GONE.
        final long historyListFlags = dirtyFlags & 0x710L;
        int historyListVisibility;
        if (historyListFlags != 0x0L) {
            if (!activityWithoutError) {
                emptyHidden = false;
            }
            if (historyListFlags != 0x0L) {
                dirtyFlags |= emptyHidden ? 1073741824L : 536870912L;
            }
            historyListVisibility = (emptyHidden ? 0 : goneVisibility);
        } else {
            historyListVisibility = View.VISIBLE;
        }
        // Loading-derived values reach the views only when they were computed in this pass, so the
        // fallback defaults are never written.
        if ((dirtyFlags & 0x410L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.chevronExpand.setContentDescription((CharSequence) activityDescription);
                this.userLocationText.setContentDescription((CharSequence) myWayDescription);
                this.userNameText.setContentDescription((CharSequence) yourRewardsDescription);
            }
            this.bottomRow.setVisibility(activityLayoutVisibility);
            this.dividerView.setVisibility(dividerViewVisibility);
            this.spacerView.setVisibility(spacerViewVisibility);
            this.errorState.setVisibility(rewardsVisibility);
            this.offersRecycler.setVisibility(rewardsVisibility);
            TextViewBindingAdapter.setText(this.userLocationText, myWayText);
        }
        // Fonts depend on no variable, so they are applied only on a full invalidation, such as
        // the one the constructor schedules.
        if ((dirtyFlags & 0x400L) != 0x0L) {
            FontUtils.applyFont(this.chevronExpand, this.chevronExpand.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.viewCartButton, this.viewCartButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.closeButton, this.closeButton.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.editButton, this.editButton.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.scanButton, this.scanButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.footerTotal, this.footerTotal.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.retryButton, this.retryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.logoutButton, this.logoutButton.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.userLocationText, this.userLocationText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.userNameText, this.userNameText.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((dirtyFlags & 0x700L) != 0x0L) {
            this.viewCartButton.setVisibility(historyButtonVisibility);
            this.footerContainer.setVisibility(footerContainerVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0x0L) {
            this.editButton.setVisibility(yourRewardsTextVisibility);
        }
        if ((dirtyFlags & 0x710L) != 0x0L) {
            this.cartItemsRecyclerView.setVisibility(historyListVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0x0L) {
            this.scanButton.setVisibility(activityButtonVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0x0L) {
            this.footerPrice.setVisibility(rewardsContainerVisibility);
        }
        // 0x20 is the click-listener bit; the listener is assigned only to bannerImage.
        if ((dirtyFlags & 0x420L) != 0x0L) {
            this.bannerImage.setOnClickListener(onClickListener);
        }
        // Contained bindings run after this binding's own views are updated, in this fixed order.
        ViewDataBinding.executeBindingsOn(this.infoSection);
        ViewDataBinding.executeBindingsOn(this.actionSection);
        ViewDataBinding.executeBindingsOn(this.listFooter);
        ViewDataBinding.executeBindingsOn(this.headerSection);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of mDirtyFlags against concurrent setters; the children
        // are checked outside it.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.infoSection.hasPendingBindings()) {
            return true;
        }
        if (this.actionSection.hasPendingBindings()) {
            return true;
        }
        if (this.listFooter.hasPendingBindings()) {
            return true;
        }
        if (this.headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 overlaps every mask in executeBindings, so the next pass recomputes and writes
            // everything. Replacing earlier bits loses nothing, because every block runs anyway.
            mDirtyFlags = 1024L;
        }
        // Children are invalidated too, so the executeBindingsOn calls in the coming pass refresh
        // them fully.
        this.infoSection.invalidateAll();
        this.actionSection.invalidateAll();
        this.listFooter.invalidateAll();
        this.headerSection.invalidateAll();
        requestRebind();
    }
}
