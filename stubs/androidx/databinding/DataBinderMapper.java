// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime): DataBinderMapper.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Finds the binding class of a layout from its id and the tag of its root view. Each module's build
 * makes one; DataBindingUtil asks the merged one (androidx.databinding.DataBinderMapperImpl).
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The R.layout id of a root tag such as "layout/name_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the modules this one depends on; they are consulted too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
