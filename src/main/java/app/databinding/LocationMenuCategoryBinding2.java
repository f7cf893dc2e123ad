/*
 * Base binding for a menu category layout that keeps no view references, only a category
 * definition and a click handler in plain public fields with no setters.
 */
package app.databinding;

import android.view.View;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

import androidx.databinding.ViewDataBinding;

public abstract class LocationMenuCategoryBinding2 extends ViewDataBinding {
    public LocationMenuCategoryDefinition mCategory;
    public View.OnClickListener mClickHandler;

    public LocationMenuCategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
