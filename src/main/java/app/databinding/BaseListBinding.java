/*
 * Abstract binding base for a list screen: final references to a header layout, a RecyclerView, an
 * empty-state text and a footer text, plus a title and loading flag whose setters subclasses
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseListBinding extends ViewDataBinding {

    public String title;
    public final RelativeLayout headerLayout;
    public final TextView emptyText, footerText;
    public final RecyclerView itemList;
    public boolean loading;

    /**
     * The parameter order differs from the field order: the first TextView becomes emptyText, and
     * the one after the RecyclerView becomes footerText.
     */
    public BaseListBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout,
        TextView textView, RecyclerView recyclerView, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        headerLayout = relativeLayout;
        emptyText = textView;
        itemList = recyclerView;
        footerText = textView2;
    }

    public abstract void setTitle(String title);

    public abstract void setLoading(boolean loadingFlag);
}
