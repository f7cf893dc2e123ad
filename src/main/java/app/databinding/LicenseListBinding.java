/*
 * Binds a root LinearLayout that holds a RecyclerView and has no values to push into views.
 * executeBindings only clears the bits that invalidateAll raised, so hasPendingBindings turns
 * false after one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LicenseListBinding extends RecyclerBinding {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  public long pendingFlags = -1L;

  public final LinearLayout licenseLayout;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // The RecyclerView is found by id and lands in slot 1, and slot 0 is the root layout, which
    // gives the two slots passed to mapBindings.
    viewIds.put(R.id.license_recyclerview, 1);
  }

  public LicenseListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }
  /**
   * Slot 1 goes to the superclass as the RecyclerView, and only the root's tag is cleared here.
   */
  public LicenseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]);
    this.licenseLayout = (LinearLayout) bindings[0];
    this.licenseLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
