/*
 * Shows or hides a wallet row and picks its subtitle message from three inputs: a selected flag,
 * an item list and a loading flag. Setters OR a dirty bit (0x1, 0x4 or 0x8) and request a rebind.
 * executeBindings clears the bits and updates root visibility and subtitle text, while bit 0x10
 * forces every update including fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.util.FontUtils;

public class WalletBinding extends ListItemBinding2 {

public static final IncludedLayouts sIncludes = null;
public static final SparseIntArray sViewsWithIds = new SparseIntArray();

static {
    // Only wallet_image is found by id, at slot 3, which is why mapBindings is sized 4.
    sViewsWithIds.put(R.id.wallet_image, 3);
}

// bit set of the properties whose bindings are stale
public  long mDirtyFlags = -1;

public WalletBinding(DataBindingComponent bindingComponent, View root)
{
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
}

public WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
{
  super(bindingComponent, root, 0 , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[3]
  );
    this.root.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public boolean hasPendingBindings()
{
 synchronized (this)
 {
  if (mDirtyFlags != 0)
  {
   return true;
  }
 }

 return false;
}

@Override
public void invalidateAll()
{
 synchronized (this)
 {
  // 0x10 sits in both masks used below, 0x11 and 0x1c, so a full rebind updates text, visibility
  // and fonts.
  mDirtyFlags = 0x10L;
 }
 requestRebind();
}

@Override
public void executeBindings()
{
 long dirtyFlags = 0;
 synchronized (this)
 {
  dirtyFlags = mDirtyFlags;
  mDirtyFlags = 0;
 }
    boolean selected = this.selected;
    List items = this.items;
    boolean loading = this.loading;

    java.lang.String messageText = null;
    boolean hasItems = false;
    int rootVisibility = 0;

    // 0x11 means selected (0x1) or a full rebind; true picks the warning string and false the
    // no-payments string, both from subtitleView's resources.
    if ((dirtyFlags & 0x11L) != 0) {
        if((dirtyFlags & 0x11L) != 0) {
            dirtyFlags |= selected ? 0x100L : 0x80L;
        }


        // read selected ? @string/warning_msg_for_pr : @string/no_payments_text
        messageText = selected ? this.subtitleView.getResources().getString(R.string.warning_msg_for_pr) : this.subtitleView.getResources().getString(R.string.no_payments_text);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // A null list counts as size 0, so null and empty both give hasItems false.
        hasItems = ((items != null) ? items.size() : 0) > 0;
        if((dirtyFlags & 0x1cL) != 0) {
            dirtyFlags |= hasItems ? 0x400L : 0x200L;
        }
    }

    if ((dirtyFlags & 0x1cL) != 0) {

        if (hasItems) {
            // Forcing the local loading to true folds hasItems into one test; the field keeps the
            // caller's value. Trace: 3 items with loading false give GONE, null items with loading
            // false leave 0 (View.VISIBLE), and an empty list with loading true gives GONE.
            loading = true;
        }
        if((dirtyFlags & 0x1cL) != 0) {
            // The branch bit is added only to the local copy of the flags.
            dirtyFlags |= loading ? 0x40L : 0x20L;
        }


        // the root is hidden once there are items or while loading is set
        if (loading) {
            rootVisibility = View.GONE;
        }
    }

    if ((dirtyFlags & 0x1cL) != 0) {
this.root.setVisibility(rootVisibility);
}
    if ((dirtyFlags & 0x10L) != 0) {

        FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.medium));
        FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_regular));

}
    if ((dirtyFlags & 0x11L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleView, messageText);
    }

}
@Override
public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(240);
    super.requestRebind();
}
@Override
public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
        // Both this bit and items' 0x4 fall in the 0x1c mask, so either setter recomputes root
        // visibility.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
}
@Override
public void setItems(List items) {
    this.items = items;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(464);
    super.requestRebind();
}
}
