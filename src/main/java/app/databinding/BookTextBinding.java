/*
 * Binds a layout of a root RelativeLayout and one TextView, and its only binding work is to put
 * the book font on that text view. The constructor maps the views, clears their tags and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then reads and clears
 * the bits under the lock, and applies the font while bit 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BookTextBinding extends TextBinding {

  public static final SparseIntArray viewIds;

  public static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 1.
   */
  public long pendingFlags = -1L;

  public final RelativeLayout rootLayout;

  static {
    includes = null;
    viewIds = null;
  }

  public BookTextBinding(DataBindingComponent bindingComponent, View root) {
    // There are two slots: slot 0 is the root layout and slot 1 is the TextView handed to the
    // superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      FontUtils.applyFont(this.label, this.label.getResources().getString(R.string.book));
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
  public BookTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
