/*
 * Binds a location search screen, including an embedded toolbar layout, to four observed inputs:
 * sortOrder, clearVisible, expanded and queryText. Their setters set dirty bits 4, 8, 64 and 1024,
 * and invalidateAll sets 16384. executeBindings takes and clears the mask under the lock, works
 * out the visibility of filterLayout and chipsLayout, sets the query text as the input's hint and
 * then runs the toolbar binding. The chips show only when sortOrder is positive, expanded is true
 * and clearVisible is false, and the filter layout shows exactly when clearVisible is true, so the
 * two never show together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;

public class LocationSearchBinding extends SearchBinding {
    public boolean clearVisible;
    public boolean nearbyVisible;
    public boolean recentVisible;

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The root layout at index 0 includes toolbar_layout into slot 8, which the constructor
        // hands to SearchBinding as includedLayout. VIEW_IDS fills slots 9 to 14 by view id, for
        // 15 slots in all.
        INCLUDES = new IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{8}, new int[]{R.layout.toolbar_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.search_container, 9);
        VIEW_IDS.put(R.id.search_clear, 10);
        VIEW_IDS.put(R.id.places_suggestion_recycler, 11);
        VIEW_IDS.put(R.id.nearby_place_text_container, 12);
        VIEW_IDS.put(R.id.neayby_location, 13);
        VIEW_IDS.put(R.id.recent_suggestion_recyler, 14);
    }

    public final RelativeLayout rootLayout;
    public final TextView titleView;
    /**
     * Bits: 4 sortOrder, 8 clearVisible, 64 expanded, 1024 queryText, 16384 full rebind. Higher
     * bits are ORed only into the local copy during a pass, to carry a branch result forward.
     */
    public long dirtyFlags = -1L;

    public LocationSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    public LocationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[3],
                (RelativeLayout) bindings[12],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[13],
                (RelativeLayout) bindings[2],
                (RecyclerView) bindings[11],
                (LinearLayout) bindings[6],
                (RecyclerView) bindings[14],
                (EditText) bindings[1],
                (ImageButton) bindings[10],
                (RelativeLayout) bindings[9],
                (ToolbarBinding2) bindings[8]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[7];
        this.titleView.setTag(null);
        this.resultCountText.setTag(null);
        this.hintText.setTag(null);
        this.emptyText.setTag(null);
        this.filterLayout.setTag(null);
        this.chipsLayout.setTag(null);
        this.queryInput.setTag(null);
        // Registers the toolbar binding as contained in this one. executeBindings,
        // hasPendingBindings and invalidateAll also call it directly.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setErrorShown(boolean errorShown) {
        this.errorShown = errorShown;
    }

    @Override
    public void setListVisible(boolean listVisible) {
        this.listVisible = listVisible;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setEmptyVisible(boolean emptyVisible) {
        this.emptyVisible = emptyVisible;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public void setRecentVisible(boolean recentVisible) {
        this.recentVisible = recentVisible;
    }

    public void setNearbyVisible(boolean nearbyVisible) {
        this.nearbyVisible = nearbyVisible;
    }

    @Override
    public void executeBindings() {
        String queryHint;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int sortOrder = this.sortOrder;
        boolean clearVisible = this.clearVisible;
        boolean expanded = this.expanded;
        queryHint = this.queryText;
        int chipsVisibility = 0;
        // 0x404c is bits 4, 8, 64 and 16384, so the sort test reruns whenever any input the chips
        // depend on changes. A sortOrder of 0 or below gives hasSortOrder false.
        long sortDirty = dirtyFlags & 0x404cL;
        boolean hasSortOrder;
        if (sortDirty != 0L) {
            hasSortOrder = sortOrder > 0;
            if (sortDirty != 0L) {
                dirtyFlags |= hasSortOrder ? 65536L : 32768L;
            }
        } else {
            hasSortOrder = false;
        }
        // 0x4008 is clearVisible's bit plus the full-rebind bit. When neither is set,
        // filterVisibility stays VISIBLE but is not applied, because filterLayout is updated under
        // the same mask.
        long clearDirty = dirtyFlags & 0x4008L;
        int filterVisibility;
        if (clearDirty != 0L) {
            if (clearDirty != 0L) {
                if (clearVisible) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if (!clearVisible) {
                filterVisibility = View.GONE;
            } else {
                filterVisibility = View.VISIBLE;
            }
        } else {
            filterVisibility = View.VISIBLE;
        }
        long expandedDirty = dirtyFlags & 0x404cL;
        if (expandedDirty != 0L) {
            // expanded only counts while a sort order is set
            if (!hasSortOrder) {
                expanded = false;
            }
            if (expandedDirty != 0L) {
                // Bit 0x400000 carries "expanded and sorted" forward to the chips test just below.
                // It is set only in the local copy, never in the field.
                if (expanded) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            // Outside the mask, expanded counts as false, so bit 0x400000 stays clear and
            // showChips is false.
            expanded = false;
        }
        boolean showChips;
        // Example: sortOrder 2, expanded true and clearVisible false set 0x400000 and give
        // showChips true. With clearVisible true, showChips is false.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if ((dirtyFlags & 0x4008L) != 0L) {
                if (clearVisible) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            showChips = !clearVisible;
        } else {
            showChips = false;
        }
        // chipsVisibility starts at 0 (View.VISIBLE) and becomes View.GONE whenever showChips ends
        // up false.
        long chipsDirty = dirtyFlags & 0x404cL;
        if (chipsDirty != 0L) {
            if (!expanded) {
                showChips = false;
            }
            if (chipsDirty != 0L) {
                dirtyFlags |= showChips ? 262144L : 131072L;
            }
            if (!showChips) {
                chipsVisibility = View.GONE;
            }
        }
        // Fonts are applied only on a full rebind, that is, the first pass after construction or
        // any later invalidateAll.
        if ((16384L & dirtyFlags) != 0) {
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.resultCountText, this.resultCountText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.hintText, this.hintText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.emptyText, this.emptyText.getResources().getString(R.string.roboto_regular));
            FontUtils.applyFont(this.queryInput, this.queryInput.getResources().getString(R.string.graphik_regular));
        }
        if ((16392L & dirtyFlags) != 0) {
            this.filterLayout.setVisibility(filterVisibility);
        }
        // 16460 equals 0x404c, the mask that computed chipsVisibility, so only a freshly computed
        // value is applied.
        if ((16460L & dirtyFlags) != 0) {
            this.chipsLayout.setVisibility(chipsVisibility);
        }
        // 17408 is bit 1024 plus bit 16384. The raw queryText becomes the input's hint, not its
        // text.
        if ((17408L & dirtyFlags) != 0) {
            this.queryInput.setHint(queryHint);
        }
        // The toolbar binding's pending work runs after this layout's own views are set.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16384L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setQueryText(String queryText) {
        this.queryText = queryText;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(488);
        super.requestRebind();
    }

    @Override
    public void setClearVisible(boolean clearVisible) {
        this.clearVisible = clearVisible;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(568);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(569);
        super.requestRebind();
    }

    @Override
    public void setEditing(boolean editing) {
        this.editingEnabled = editing;
    }

    @Override
    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }
}
