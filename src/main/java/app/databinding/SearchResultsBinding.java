/*
 * Holds sixteen views of a search layout, along with six bound values. The views include two
 * RecyclerViews for results and suggestions, progress and content FrameLayouts and an empty-state
 * LinearLayout. Four abstract setters cover loading, hint, empty and the query. The constructor
 * only stores views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchResultsBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final ImageView backIcon;
    public final RecyclerView resultsList;
    public final ImageView closeIcon;
    public final LinearLayout filterLayout;
    public final TextView titleText;
    public final TextView emptyText;
    public final LinearLayout emptyLayout;
    public final TextView subtitleText;
    public final ImageView searchIcon;
    public final TextView countText;
    public final LinearLayout bottomBar;
    public final FrameLayout progressFrame;
    public final RecyclerView suggestionsList;
    /**
     * rootView is a layout view passed in as its own argument, separate from the root given to
     * ViewDataBinding.
     */
    public final View rootView;
    /**
     * loading and empty start false, and hint and searchQuery start null.
     */
    public boolean loading;
    public String hint;
    /**
     * These are boxed Integers and start null, so null means unset and must be checked before
     * unboxing.
     */
    public Integer resultCount;
    public Integer suggestionCount;
    public boolean empty;
    public String searchQuery;

    /**
     * rootView comes first among the views and backIcon last. The two RecyclerViews and the two
     * FrameLayouts share types, so swapping them compiles.
     */
    public SearchResultsBinding(Object bindingComponent, View root, int localFieldCount, View rootView, LinearLayout filterLayout,
                                LinearLayout emptyLayout, ImageView searchIcon, TextView titleText,
                                ImageView closeIcon, FrameLayout contentFrame,
                                FrameLayout progressFrame, AppBarLayout appBar, RecyclerView resultsList,
                                TextView emptyText, RecyclerView suggestionsList,
                                LinearLayout bottomBar, TextView countText, TextView subtitleText, ImageView backIcon) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.emptyLayout = emptyLayout;
        this.searchIcon = searchIcon;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.contentFrame = contentFrame;
        this.progressFrame = progressFrame;
        this.appBar = appBar;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
        this.suggestionsList = suggestionsList;
        this.bottomBar = bottomBar;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.backIcon = backIcon;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setHint(String hint);

    public abstract void setEmpty(boolean empty);

    public abstract void setQuery(String query);
}
