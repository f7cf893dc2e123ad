/*
 * Binds a layout to state held in its SearchResultsBinding superclass. Each setter stores a value,
 * sets a bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings later turns
 * the pending bits into view updates. Bit 0x2 comes from the hint, 0x4 from loading and 0x10 from
 * empty. Bit 0x40 marks a full rebind, and bits 0x1 and 0x20 join it to gate the count text built
 * from resultCount and suggestionCount. The constructor finds the views once through mapBindings,
 * then invalidateAll schedules the first full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import app.util.StringUtils;

public class CategoryBottomSheetBinding extends app.databinding.SearchResultsBinding {

    /**
     * Scans root for 19 binding slots, indices 0 to 18, using the id table below. It then hands
     * the array to the array constructor, which picks the views out by index.
     */
    public CategoryBottomSheetBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        19,
                        sIncludes,
                        sViewsWithIds));
    }

    @Override
    public void setQuery(String query) {

        // Only stores the query. No dirty bit is set, no rebind is requested and executeBindings
        // does not read searchQuery, so no view changes from this call alone.
        this.searchQuery = query;
    }

    @Override
    public void setLoading(boolean loading) {
        // Bit 0x4 feeds the 0x54 and 0x44 checks in executeBindings, so titleText, closeIcon and
        // searchIcon visibility are recomputed on the next pass.
        super.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells property listeners about the change. requestRebind schedules
        // executeBindings for a later pass rather than updating views here.
        super.notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        // Bit 0x10 drives spacer and footerLayout visibility through the 0x50 checks. It also
        // drives searchIcon through the 0x54 checks, since that icon depends on both loading and
        // empty.
        super.empty = isEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        // Bit 0x2 reaches only subtitleText, through the 0x42 checks.
        super.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(604);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // its bit again for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resultCount = super.resultCount;
        java.lang.String hint = super.hint;
        boolean loading = super.loading;
        boolean empty = super.empty;
        java.lang.Integer maxResults = super.suggestionCount;

        java.lang.String javaLangStringCountTextGetResourcesGetStringResultCountMaxResultsAndroidOverringJavaLangStringCountTextGetResourcesGetStringResultCountMaxResults = null;
        int loadingSEARCH_LOADINGSEARCH_TEXTSearchTextViewINVISIBLETitleTextViewVISIBLE4 = 0;
        int emptyVISIBLEINVISIBLE5 = 0;
        int loadingSearchTextViewEMPTYViewVISIBLEINVISIBLE6 = 0;
        java.lang.String androidOverringJavaLangStringSubtitleTextGetResourcesGetStringCaughtErrorAndroidOverringJavaLangStringSubtitleTextGetResourcesGetStringCaughtError7 = null;
        boolean loadingFirstLoading1IfelseDefaultAddressLabelViewVISIBLEView2IfloadingIfemptySearchIconVISIBLEView8 = false;

        // Mask 0x61 covers a full rebind plus bits 0x1 and 0x20. For example, resultCount 3 and
        // suggestionCount 10 are passed in that order to the carousel_count format string.
        if ((dirtyFlags & 0x61L) != 0) {
            javaLangStringCountTextGetResourcesGetStringResultCountMaxResultsAndroidOverringJavaLangStringCountTextGetResourcesGetStringResultCountMaxResults =
                    String.format(this.countText.getResources().getString(R.string.carousel_count),
                            resultCount, maxResults);
        }
        // The hint passes through StringUtils.cleanForFrenchCanada before it becomes the
        // subtitleText text.
        if ((dirtyFlags & 0x42L) != 0) {
            androidOverringJavaLangStringSubtitleTextGetResourcesGetStringCaughtErrorAndroidOverringJavaLangStringSubtitleTextGetResourcesGetStringCaughtError7 =
                    StringUtils.cleanForFrenchCanada(hint);
        }

        if ((dirtyFlags & 0x54L) != 0) {
            if ((dirtyFlags & 0x54L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // Inside this block the 0x44 test is true only when loading changed or a full rebind
            // is pending. That is the same condition under which titleText and closeIcon are
            // updated later. There, loading false gives GONE and loading true gives VISIBLE.
            loadingSEARCH_LOADINGSEARCH_TEXTSearchTextViewINVISIBLETitleTextViewVISIBLE4 = (((dirtyFlags & 0x44L) != 0 && !loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The search icon is shown only while loading with an empty result.
            loadingFirstLoading1IfelseDefaultAddressLabelViewVISIBLEView2IfloadingIfemptySearchIconVISIBLEView8 = ((loading) ? (empty) : (loading));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (empty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // empty true gives VISIBLE and false gives GONE. spacer and footerLayout share this
            // one value.
            emptyVISIBLEINVISIBLE5 = (empty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if ((dirtyFlags & 0x54L) != 0) {

            if ((dirtyFlags & 0x54L) != 0) {
                if (loadingFirstLoading1IfelseDefaultAddressLabelViewVISIBLEView2IfloadingIfemptySearchIconVISIBLEView8) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // For example, loading true with empty false gives GONE, and loading false gives GONE
            // whatever empty is.
            loadingSearchTextViewEMPTYViewVISIBLEINVISIBLE6 = ((loadingFirstLoading1IfelseDefaultAddressLabelViewVISIBLEView2IfloadingIfemptySearchIconVISIBLEView8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x400L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (empty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        // Fonts are applied only on a full rebind (bit 0x40, which invalidateAll sets), so
        // ordinary setter changes skip this work.
        if ((dirtyFlags & 0x40L) != 0) {
            FontUtils.applyFont(this.emptyText,
                    this.emptyText.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.countText,
                    this.countText.getResources().getString(R.string.medium));
            FontUtils.applyFont(this.subtitleText,
                    this.subtitleText.getResources().getString(R.string.medium));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.spacer.setVisibility(emptyVISIBLEINVISIBLE5);
            this.footerLayout.setVisibility(emptyVISIBLEINVISIBLE5);
        }

        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.countText,
                    javaLangStringCountTextGetResourcesGetStringResultCountMaxResultsAndroidOverringJavaLangStringCountTextGetResourcesGetStringResultCountMaxResults);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText,
                    androidOverringJavaLangStringSubtitleTextGetResourcesGetStringCaughtErrorAndroidOverringJavaLangStringSubtitleTextGetResourcesGetStringCaughtError7);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // searchIcon is refreshed whenever loading or empty changes, because its value depends
            // on both.
            this.searchIcon.setVisibility(loadingSearchTextViewEMPTYViewVISIBLEINVISIBLE6);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // titleText and closeIcon always receive the same visibility value.
            this.titleText.setVisibility(loadingSEARCH_LOADINGSEARCH_TEXTSearchTextViewINVISIBLETitleTextViewVISIBLE4);
            this.closeIcon.setVisibility(loadingSEARCH_LOADINGSEARCH_TEXTSearchTextViewINVISIBLETitleTextViewVISIBLE4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // executeBindings clears every bit when it starts, so any bit set here was raised by a
            // setter or by invalidateAll since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in. 0x40 alone is enough because every
            // view update in executeBindings tests a mask that contains 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Casts each slot to the view type the superclass expects, in its constructor order. Slot 0 is
     * the CoordinatorLayout root, and slots 9 to 18 are those registered in sViewsWithIds.
     */
    public CategoryBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[12]
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[11]
        );
        // Clears the tags the layout used to mark bound views.
        this.searchIcon.setTag(null);
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.emptyText.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.spacer = (Space) bindings[5];
        this.spacer.setTag(null);
        this.footerLayout = (LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.countText.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag ties this binding to root before invalidateAll schedules the first full pass,
        // which applies the fonts and the initial texts.
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x40
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final Space spacer;
    public final LinearLayout footerLayout;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps resource ids to the bindings-array slots 9 to 18 that the constructor reads.
        // sIncludes is null, so this layout has no included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carousel_container, 9);
        sViewsWithIds.put(R.id.category_description_container, 10);
        sViewsWithIds.put(R.id.toolbar_close, 11);
        sViewsWithIds.put(R.id.cart_layout, 12);
        sViewsWithIds.put(R.id.cart_items_quantity_layout, 13);
        sViewsWithIds.put(R.id.drinksRecylerView, 14);
        sViewsWithIds.put(R.id.background, 15);
        sViewsWithIds.put(R.id.bottom_sheet, 16);
        sViewsWithIds.put(R.id.flavor_selector_layout, 17);
        sViewsWithIds.put(R.id.flavor_recycler, 18);
    }

}
