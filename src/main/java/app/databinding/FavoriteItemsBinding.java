/*
 * Shows favourite-item state on a layout of seventy-one indexed views by turning nine inputs into
 * texts, visibilities and fonts. The constructor finds the views through mapBindings, hands most
 * of them to the superclass in a fixed order, clears their tags and marks everything dirty. Each
 * setter stores its value in an inherited field, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the instance lock and updates only
 * the views whose inputs changed. Bit 0x800 stands for a full refresh and belongs to every mask,
 * so invalidateAll recomputes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;

import app.util.FontUtils;

public class FavoriteItemsBinding extends FavoriteItemBinding4 {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // Views that have ids but no bound expressions, mapped to their binding index
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 and indices 1 to 33 are absent from this map. mapBindings fills those slots from
        // the views' binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.fav_list, 34);
        sViewsWithIds.put(R.id.category_description_container, 35);
        sViewsWithIds.put(R.id.toolbar_close, 36);
        sViewsWithIds.put(R.id.bag_animation_icon, 37);
        sViewsWithIds.put(R.id.empty_bag, 38);
        sViewsWithIds.put(R.id.bagText, 39);
        sViewsWithIds.put(R.id.favourite_item_recycle, 40);
        sViewsWithIds.put(R.id.overlay, 41);
        sViewsWithIds.put(R.id.all_favorites_bottom_sheet, 42);
        sViewsWithIds.put(R.id.all_fav_name_layout, 43);
        sViewsWithIds.put(R.id.all_close_icon, 44);
        sViewsWithIds.put(R.id.all_ingredient_details, 45);
        sViewsWithIds.put(R.id.product_error_icon, 46);
        sViewsWithIds.put(R.id.all_error_icon, 47);
        sViewsWithIds.put(R.id.all_bottom_button_container, 48);
        sViewsWithIds.put(R.id.new_layout, 49);
        sViewsWithIds.put(R.id.new_app_bar_layout, 50);
        sViewsWithIds.put(R.id.new_toolbar_order_detail, 51);
        sViewsWithIds.put(R.id.new_toolbar_close, 52);
        sViewsWithIds.put(R.id.new_order_info_layout, 53);
        sViewsWithIds.put(R.id.new_order_received_card, 54);
        sViewsWithIds.put(R.id.new_store_info_layout, 55);
        sViewsWithIds.put(R.id.butto_layout, 56);
        sViewsWithIds.put(R.id.startnew_order_divider, 57);
        sViewsWithIds.put(R.id.unavailable_item_new_layout, 58);
        sViewsWithIds.put(R.id.unavailable_item_app_bar_layout, 59);
        sViewsWithIds.put(R.id.unavailable_item_toolbar_order_detail, 60);
        sViewsWithIds.put(R.id.unavailable_item_toolbar_close, 61);
        sViewsWithIds.put(R.id.store_location_mapview, 62);
        sViewsWithIds.put(R.id.unavailable_item_startnew_order_divider, 63);
        sViewsWithIds.put(R.id.zero_state_new_layout, 64);
        sViewsWithIds.put(R.id.zero_state_new_app_bar_layout, 65);
        sViewsWithIds.put(R.id.zero_state_new_toolbar_order_detail, 66);
        sViewsWithIds.put(R.id.zero_state_toolbar_close, 67);
        sViewsWithIds.put(R.id.zero_state_new_order_info_layout, 68);
        sViewsWithIds.put(R.id.zero_state_new_order_received_card, 69);
        sViewsWithIds.put(R.id.zero_state_butto_layout, 70);
    }

    /**
     * Taken from slot 0 of the bindings array; the superclass receives the other views.
     */
    public final CoordinatorLayout rootCoordinator;
    /**
     * Per-input dirty bits: 0x1 favoriteItem, 0x4 name, 0x8 favorited, 0x10 selected, 0x20
     * visible, 0x80 description, 0x100 loading, 0x200 expanded, 0x400 price and 0x800 full
     * refresh. The starting value -1 sets all of them, so the first pass treats every input as
     * changed. The field is read and written only under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FavoriteItemsBinding(DataBindingComponent bindingComponent, View root) {
        // The constructor reads up to index 70, so the array must hold at least 71 entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }

    public FavoriteItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views by position, so each index and cast must follow the
        // order its constructor declares. A swapped pair of different types fails the cast, and a
        // swapped pair of the same type binds the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[23]
                , (LinearLayout) bindings[48]
                , (Button) bindings[11]
                , (Button) bindings[12]
                , (TextView) bindings[6]
                , (ImageView) bindings[44]
                , (ImageView) bindings[47]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[43]
                , (RelativeLayout) bindings[42]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (ScrollView) bindings[45]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (LottieAnimationView) bindings[37]
                , (TextView) bindings[39]
                , (RelativeLayout) bindings[56]
                , (AppBarLayout) bindings[35]
                , (ImageView) bindings[38]
                , (RelativeLayout) bindings[34]
                , (RecyclerView) bindings[40]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[2]
                , (AppBarLayout) bindings[50]
                , (RelativeLayout) bindings[49]
                , (LinearLayout) bindings[53]
                , (RelativeLayout) bindings[54]
                , (RelativeLayout) bindings[55]
                , (ImageView) bindings[52]
                , (RelativeLayout) bindings[51]
                , (TextView) bindings[13]
                , (View) bindings[41]
                , (TextView) bindings[16]
                , (ImageView) bindings[46]
                , (TextView) bindings[8]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (Button) bindings[18]
                , (Button) bindings[28]
                , (Button) bindings[19]
                , (TextView) bindings[3]
                , (View) bindings[57]
                , (TextView) bindings[20]
                , (RelativeLayout) bindings[62]
                , (TextView) bindings[1]
                , (TextView) bindings[22]
                , (ImageView) bindings[36]
                , (AppBarLayout) bindings[59]
                , (RelativeLayout) bindings[58]
                , (View) bindings[63]
                , (TextView) bindings[29]
                , (ImageView) bindings[61]
                , (RelativeLayout) bindings[60]
                , (TextView) bindings[21]
                , (RelativeLayout) bindings[70]
                , (TextView) bindings[32]
                , (TextView) bindings[31]
                , (AppBarLayout) bindings[65]
                , (RelativeLayout) bindings[64]
                , (LinearLayout) bindings[68]
                , (RelativeLayout) bindings[69]
                , (RelativeLayout) bindings[66]
                , (TextView) bindings[30]
                , (Button) bindings[33]
                , (ImageView) bindings[67]
        );
        // Each view that carries a bound expression has its binding tag cleared once found, which
        // leaves the tag free for other use.
        this.nameView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        this.arrowView.setTag(null);
        this.detailView.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.dateView.setTag(null);
        this.totalView.setTag(null);
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.taxView.setTag(null);
        this.codeView.setTag(null);
        this.messageView.setTag(null);
        this.headingView.setTag(null);
        this.nameLabel.setTag(null);
        this.addressView.setTag(null);
        this.phoneView.setTag(null);
        this.emailView.setTag(null);
        this.hintView.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.retryButton.setTag(null);
        this.errorView.setTag(null);
        this.countLabel.setTag(null);
        this.unitView.setTag(null);
        this.rateView.setTag(null);
        this.extraView.setTag(null);
        this.tabView.setTag(null);
        this.valueView.setTag(null);
        this.valueLabel.setTag(null);
        this.footnoteView.setTag(null);
        this.submitButton.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the initial
        // -1 with only the full-refresh bit and schedules the first pass; since that bit is in
        // every mask, the effect is the same.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit remains set: from construction until executeBindings takes
        // the flags, and again after each setter call.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask in executeBindings, so this one bit recomputes every
            // output, including the fonts that no setter can trigger.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public void setFavoriteItem(FreshFavoriteItem.FavoriteItem favoriteItem) {
        // Each setter keeps the same order: store the value, set its bit under the lock, notify
        // listeners of the property id, then request a rebind. Bit 0x1 here drives the item name
        // shown in four text views.
        this.favoriteItem = favoriteItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setFavorited(boolean favorited) {
        // Bit 0x8 drives only the visibility of errorView.
        this.favorited = favorited;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        // Bit 0x4 drives the text of subtitleView and nameLabel, and the value is passed to the
        // text adapter as given.
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Bit 0x200 drives the visibility of secondaryButton and, through mask 0xa10, both button
        // labels.
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        // Bit 0x100 drives only the visibility of arrowView.
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Bit 0x10 feeds two masks: 0x830 for the visibility of primaryButton and 0xa10 for the
        // button labels.
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(302);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        // Bit 0x20 drives only the visibility of primaryButton, through mask 0x830.
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(372);
        super.requestRebind();
    }

    @Override
    public void setPrice(Double price) {
        // Bit 0x400 drives the two calorie strings formatted from price.
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(497);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        // Bit 0x80 drives only the text of unitView.
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(604);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared in one locked step. A setter that runs after this sets its
        // bit again and requests another pass, so its change reaches the views on a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied into locals so each value stays fixed for the rest of the pass. Later
        // steps may change these copies without touching the fields.
        FreshFavoriteItem.FavoriteItem favoriteItem = this.favoriteItem;
        String name = this.name;
        boolean favorited = this.favorited;
        boolean selected = this.selected;
        boolean visible = this.visible;
        String description = this.description;
        boolean loading = this.loading;
        boolean expanded = this.expanded;
        Double price = this.price;
        String favoriteItemName;
        // The name is read only when the item or a full refresh is dirty. A null item yields null,
        // which clears the four texts that show it.
        if ((dirtyFlags & 0x801L) != 0L && favoriteItem != null) {
            favoriteItemName = favoriteItem.name;
        } else {
            favoriteItemName = null;
        }
        // This GONE value is the one used when primaryButton is hidden in the visibility step
        // below.
        int hiddenVisibility = View.GONE;
        long favoritedFlags = dirtyFlags & 0x808L;
        int favoritesItemFooterVisibility;
        // favorited true hides errorView with GONE, and false shows it. The VISIBLE default in the
        // else branch is never applied, because the same mask guards the setVisibility call.
        if (favoritedFlags != 0L) {
            if (favoritedFlags != 0L) {
                dirtyFlags |= favorited ? 0x20000L : 0x10000L;
            }
            if (favorited) {
                favoritesItemFooterVisibility = View.GONE;
            } else {
                favoritesItemFooterVisibility = View.VISIBLE;
            }
        } else {
            favoritesItemFooterVisibility = View.VISIBLE;
        }
        long selectedFlags = dirtyFlags & 0x830L;
        if (selectedFlags != 0L && selectedFlags != 0L) {
            if (selected) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        }
        long loadingFlags = dirtyFlags & 0x900L;
        int arrowVisibility;
        // Not loading gives INVISIBLE rather than GONE, so arrowView keeps its space in the
        // layout; loading shows it. For example, setLoading(false) sets 0x100, which gives
        // INVISIBLE.
        if (loadingFlags != 0L) {
            if (loadingFlags != 0L) {
                dirtyFlags |= loading ? 0x8000L : 0x4000L;
            }
            if (!loading) {
                arrowVisibility = View.INVISIBLE;
            } else {
                arrowVisibility = View.VISIBLE;
            }
        } else {
            arrowVisibility = View.VISIBLE;
        }
        long expandedFlags = dirtyFlags & 0xa10L;
        int footerButtonVisibility;
        // Entered when expanded, selected or a full refresh changed. A true expanded sets
        // 0x800000, which the add-to-bag step below tests.
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            long expandedOnlyFlags = dirtyFlags & 0xa00L;
            // Only an expanded or full-refresh change recomputes the visibility of
            // secondaryButton: collapsed gives GONE and expanded gives VISIBLE. A change to
            // selected alone leaves the VISIBLE default here, and mask 0xa00 keeps that default
            // from being applied.
            if (expandedOnlyFlags != 0L) {
                boolean collapsed = !expanded;
                if (expandedOnlyFlags != 0L) {
                    dirtyFlags |= collapsed ? 0x2000000L : 0x1000000L;
                }
                if (collapsed) {
                    footerButtonVisibility = View.GONE;
                } else {
                    footerButtonVisibility = View.VISIBLE;
                }
            } else {
                footerButtonVisibility = View.VISIBLE;
            }
        } else {
            footerButtonVisibility = View.VISIBLE;
        }
        String allCalories;
        String dashboardCalories;
        // price is passed as the format argument of both string resources. This runs on a price
        // change or a full refresh.
        if ((dirtyFlags & 0xc00L) != 0L) {
            dashboardCalories = priceView.getResources().getString(R.string.dashboard_favorite_calories, price);
            allCalories = messageView.getResources().getString(R.string.all_favorite_calories, price);
        } else {
            dashboardCalories = null;
            allCalories = null;
        }
        boolean showAddToBag;
        // showAddToBag starts as !selected only when expanded was true in this pass; otherwise it
        // starts false.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if ((dirtyFlags & 0x830L) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            showAddToBag = !selected;
        } else {
            showAddToBag = false;
        }
        long buttonTextFlags = dirtyFlags & 0xa10L;
        String favoriteButtonText;
        String footerButtonText;
        // A collapsed row always forces showAddToBag false. Trace: expanded true with selected
        // false gives add_to_bag on secondaryButton and checkout_customize on primaryButton.
        // Expanded false, or selected true, gives continue_with_order and find_new_restaurant.
        if (buttonTextFlags != 0L) {
            if (!expanded) {
                showAddToBag = false;
            }
            if (buttonTextFlags != 0L) {
                if (showAddToBag) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x4000000L;
                }
            }
            footerButtonText = secondaryButton.getResources()
                    .getString(showAddToBag ? R.string.add_to_bag : R.string.continue_with_order);
            favoriteButtonText = primaryButton.getResources()
                    .getString(showAddToBag ? R.string.checkout_customize : R.string.find_new_restaurant);
        } else {
            favoriteButtonText = null;
            footerButtonText = null;
        }
        long favoriteVisibilityFlags = dirtyFlags & 0x830L;
        int favoriteVisibility;
        // selected forces only the local copy of visible to true, so the field keeps the value
        // last set. Visible false with selected false is therefore the one case that shows
        // primaryButton.
        if (favoriteVisibilityFlags != 0L) {
            if (selected) {
                visible = true;
            }
            if (favoriteVisibilityFlags != 0L) {
                dirtyFlags |= visible ? 0x2000L : 0x1000L;
            }
            // The inversion is intentional: the primaryButton button is VISIBLE when visible is false
            // and GONE when visible (or selected) is true. For example, selected=true gives GONE.
            favoriteVisibility = !visible ? View.VISIBLE : hiddenVisibility;
        } else {
            favoriteVisibility = View.VISIBLE;
        }
        // Fonts depend on no setter input, so they are applied only on a full refresh: the first
        // pass after construction or after a later invalidateAll.
        if ((dirtyFlags & 0x800L) != 0L) {
            FontUtils.applyFont(nameView, nameView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(primaryButton, primaryButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(secondaryButton, secondaryButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(priceView, priceView.getResources().getString(R.string.book));
            FontUtils.applyFont(countView, countView.getResources().getString(R.string.book));
            FontUtils.applyFont(detailView, detailView.getResources().getString(R.string.medium));
            FontUtils.applyFont(subtitleView, subtitleView.getResources().getString(R.string.book));
            FontUtils.applyFont(labelView, labelView.getResources().getString(R.string.medium));
            FontUtils.applyFont(dateView, dateView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(totalView, totalView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(taxView, taxView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(codeView, codeView.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(messageView, messageView.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(headingView, headingView.getResources().getString(R.string.book));
            FontUtils.applyFont(nameLabel, nameLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(addressView, addressView.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(phoneView, phoneView.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(emailView, emailView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(hintView, hintView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(cancelButton, cancelButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(confirmButton, confirmButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(retryButton, retryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(countLabel, countLabel.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(unitView, unitView.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(rateView, rateView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(extraView, extraView.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(tabView, tabView.getResources().getString(R.string.bold));
            FontUtils.applyFont(valueView, valueView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(valueLabel, valueLabel.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(footnoteView, footnoteView.getResources().getString(R.string.bold));
            FontUtils.applyFont(submitButton, submitButton.getResources().getString(R.string.graphik_cond_medium));
        }
        // Each apply step uses the same mask that computed its value, so a view is touched only
        // when one of its inputs, or a full refresh, is dirty.
        if ((dirtyFlags & 0xa10L) != 0L) {
            TextViewBindingAdapter.setText(primaryButton, favoriteButtonText);
            TextViewBindingAdapter.setText(secondaryButton, footerButtonText);
        }
        if ((dirtyFlags & 0x830L) != 0L) {
            primaryButton.setVisibility(favoriteVisibility);
        }
        if ((dirtyFlags & 0xa00L) != 0L) {
            secondaryButton.setVisibility(footerButtonVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // Both calorie texts come from one price but from different string resources.
            TextViewBindingAdapter.setText(priceView, dashboardCalories);
            TextViewBindingAdapter.setText(messageView, allCalories);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            arrowView.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            // The item name goes to four views, but only three of them also get it as their
            // content description.
            TextViewBindingAdapter.setText(detailView, favoriteItemName);
            TextViewBindingAdapter.setText(codeView, favoriteItemName);
            TextViewBindingAdapter.setText(tabView, favoriteItemName);
            TextViewBindingAdapter.setText(footnoteView, favoriteItemName);
            // setContentDescription exists from API level 4, so this check only matters for builds
            // below that level.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                codeView.setContentDescription(favoriteItemName);
                tabView.setContentDescription(favoriteItemName);
                footnoteView.setContentDescription(favoriteItemName);
            }
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, name);
            TextViewBindingAdapter.setText(nameLabel, name);
        }
        if ((dirtyFlags & 0x808L) != 0L) {
            errorView.setVisibility(favoritesItemFooterVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            // description goes to unitView as given, and that view also gets its font in the
            // full-refresh step.
            TextViewBindingAdapter.setText(unitView, description);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Only stores the value: there is no dirty bit, no notification and no rebind.
        // executeBindings never reads checked, so this setter changes nothing on screen.
        this.checked = checked;
    }
}
