/*
 * Stores the views of a search layout: a query input, a clear button, result and suggestion lists
 * and several texts. It also keeps includedLayout, which is a nested binding rather than a view.
 * Thirteen abstract setters cover visibility, editing, loading, filtering, sorting, query text,
 * focus and expansion. Public fields hold twelve matching values, and isEditingEnabled reads one
 * of them. The constructor gives its first three arguments to ViewDataBinding and then stores
 * every reference in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {
    public final TextView resultCountText;
    public final RelativeLayout searchLayout;
    public final TextView hintText;
    public final TextView emptyText;
    public final android.widget.ImageView searchIcon;
    public final RelativeLayout filterLayout;
    public final androidx.recyclerview.widget.RecyclerView resultList;
    public final android.widget.LinearLayout chipsLayout;
    public final androidx.recyclerview.widget.RecyclerView suggestionList;
    public final android.widget.EditText queryInput;
    public final android.widget.ImageButton clearButton;
    public final RelativeLayout toolbarLayout;
    /**
     * includedLayout holds a ToolbarBinding2 object, so callers reach its views through that
     * binding rather than through fields of this class.
     */
    public final ToolbarBinding2 includedLayout;

    public SearchBinding(
            Object bindingComponent,
            View view,
            int bindingIndex,
            TextView resultCountText,
            RelativeLayout searchLayout,
            TextView hintText,
            TextView emptyText,
            android.widget.ImageView searchIcon,
            RelativeLayout filterLayout,
            androidx.recyclerview.widget.RecyclerView resultList,
            android.widget.LinearLayout chipsLayout,
            androidx.recyclerview.widget.RecyclerView suggestionList,
            android.widget.EditText queryInput,
            android.widget.ImageButton clearButton,
            RelativeLayout toolbarLayout,
            ToolbarBinding2 includedLayout) {
        super(bindingComponent, view, bindingIndex);

        this.resultCountText = resultCountText;
        this.searchLayout = searchLayout;
        this.hintText = hintText;
        this.emptyText = emptyText;
        this.searchIcon = searchIcon;
        this.filterLayout = filterLayout;
        this.resultList = resultList;
        this.chipsLayout = chipsLayout;
        this.suggestionList = suggestionList;
        this.queryInput = queryInput;
        this.clearButton = clearButton;
        this.toolbarLayout = toolbarLayout;
        this.includedLayout = includedLayout;
    }

    /**
     * Each setter is abstract and does not touch the fields below in this class, so
     * setListVisible(true) does not by itself change listVisible.
     */
    public abstract void setListVisible(boolean listVisible);
    /**
     * The field paired with this setter is editingEnabled, read through isEditingEnabled.
     */
    public abstract void setEditing(boolean editing);
    public abstract void setLoading(boolean loading);
    public abstract void setEmptyVisible(boolean emptyVisible);
    public abstract void setSelectionEnabled(boolean selectionEnabled);
    public abstract void setFilterApplied(boolean filterApplied);
    public abstract void setRefreshing(boolean refreshing);
    /**
     * Takes any int. The meaning and range of sort values are left to the implementation.
     */
    public abstract void setSortOrder(int sortOrder);
    public abstract void setQueryText(String queryText);
    public abstract void setErrorShown(boolean errorShown);
    /**
     * No field in this class corresponds to setClearVisible.
     */
    public abstract void setClearVisible(boolean clearVisible);
    public abstract void setFocused(boolean focused);

    public abstract void setExpanded(boolean expanded);

    /**
     * Every boolean here defaults to false until assigned.
     */
    public boolean listVisible;
    public boolean editingEnabled;
    public boolean loading;
    public boolean emptyVisible;
    public boolean selectionEnabled;
    public boolean filterApplied;
    public boolean refreshing;
    public boolean errorShown;
    public boolean focused;
    public boolean expanded;
    /**
     * sortOrder defaults to 0 and queryText to null, so a reader must handle a null query before
     * any assignment.
     */
    public int sortOrder;
    public String queryText;

    /**
     * Returns editingEnabled directly. It stays false until that field is assigned, whatever
     * setEditing was given.
     */
    public boolean isEditingEnabled() {
        return editingEnabled;
    }
}
