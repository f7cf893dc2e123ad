package app.databinding;

import android.view.View;

/**
 * Binding with a single RecyclerView and a refreshing flag. The flag field is not tied to
 * setRefreshing in this class.
 */
public abstract class ListBinding3 extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView itemList;

    public ListBinding3(Object bindingComponent, View view, int bindingIndex, androidx.recyclerview.widget.RecyclerView itemList) {
        super(bindingComponent, view, bindingIndex);
        this.itemList = itemList;
    }

    public abstract void setRefreshing(boolean refreshing);

    public boolean refreshing;
}
