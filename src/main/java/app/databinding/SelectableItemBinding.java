/*
 * Abstract binding base that keeps a check box, two image views and a RecyclerView of its layout
 * as final fields. A subclass passes them in; the two ImageView parameters share a type, so
 * passing them in swapped order compiles but fills the wrong fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the SavedCartBinding binding: its views and variables.
 */
public abstract class SelectableItemBinding extends ViewDataBinding {

    public final android.widget.CheckBox selectCheckBox;
    public final android.widget.ImageView heartIcon;
    public final android.widget.ImageView icClose;
    public final androidx.recyclerview.widget.RecyclerView listCartItems;

    public SelectableItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.CheckBox selectCheckBox,
            android.widget.ImageView heartIcon,
            android.widget.ImageView icClose,
            androidx.recyclerview.widget.RecyclerView listCartItems) {
        super(bindingComponent, root, localFieldCount);
        this.selectCheckBox = selectCheckBox;
        this.heartIcon = heartIcon;
        this.icClose = icClose;
        this.listCartItems = listCartItems;
    }
}
