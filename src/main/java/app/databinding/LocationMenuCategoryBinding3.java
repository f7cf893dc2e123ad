/*
 * Abstract binding for one menu-category label: a single TextView plus the category, a click
 * listener and a selected flag, each with an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

import androidx.databinding.ViewDataBinding;

public abstract class LocationMenuCategoryBinding3 extends ViewDataBinding {
  public final TextView label;

  /**
   * Public fields can also be assigned directly, which runs no code in this class.
   */
  public LocationMenuCategoryDefinition category;

  public View.OnClickListener clickListener;

  public boolean selected;

  public LocationMenuCategoryBinding3(Object component, View root, int index, TextView label) {
    super(component, root, index);
    this.label = label;
  }

  public abstract void setCategory(LocationMenuCategoryDefinition category);
  public abstract void setOnClickHandler(View.OnClickListener clickListener);
  public abstract void setSelected(boolean selected);
}
