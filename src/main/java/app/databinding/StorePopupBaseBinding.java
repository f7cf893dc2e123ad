/*
 * Holds the four views of the store popup for the binding built on it. A subclass finds these
 * views and passes them up, and this constructor stores them as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the StorePopupBinding4 binding: its views and variables.
 */
public abstract class StorePopupBaseBinding extends ViewDataBinding {

    public final android.widget.TextView storeName;
    public final android.widget.RelativeLayout storePopupAddresses;
    public final android.widget.TextView storePopupHeader;
    public final android.widget.TextView storePopupText;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
     * fields by it.
     */
    public StorePopupBaseBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView storeName,
            android.widget.RelativeLayout storePopupAddresses,
            android.widget.TextView storePopupHeader,
            android.widget.TextView storePopupText) {
        super(bindingComponent, root, localFieldCount);
        this.storeName = storeName;
        this.storePopupAddresses = storePopupAddresses;
        this.storePopupHeader = storePopupHeader;
        this.storePopupText = storePopupText;
    }
}
