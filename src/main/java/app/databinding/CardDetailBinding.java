/*
 * Builds a row's title text by formatting a string resource with title and subtitle, and sets
 * fonts on its two text views. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings then consumes those bits under the object lock and updates only what they cover.
 * Bit 0x4 stands for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class CardDetailBinding extends TextRowBinding {

public static final IncludedLayouts sIncludes = null;
public static final SparseIntArray sViewsWithIds = null;

public final TextView boldLabel;

// bit set of the properties whose bindings are stale
public  long mDirtyFlags = -1;

public CardDetailBinding(DataBindingComponent bindingComponent, View root)
{
  // Three slots are mapped: 0 holds the container, 1 the bold label and 2 the title view, matching
  // the casts in the next constructor.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}

public CardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
{
  super(bindingComponent, root, 0 , (LinearLayout) bindings[0]
      , (TextView) bindings[2]
  );
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.boldLabel = (TextView) bindings[1];
    this.boldLabel.setTag(null);
  setRootTag(root);
  // Marks everything stale, so the first executeBindings pass applies fonts as well as text.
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
  mDirtyFlags = 0x4L;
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
  // Copying and clearing in one locked step means a setter running during this pass sets a fresh
  // bit for the next pass instead of being lost.
  mDirtyFlags = 0;
 }
    java.lang.String subtitle = this.subtitle;
    java.lang.String title = this.title;

    java.lang.String title1 = null;

    // Subtitle (0x1), title (0x2) or a full rebind (0x4) all reformat the text; e.g. title "A" and
    // subtitle "B" become the first and second format arguments of the resource string.
    if ((dirtyFlags & 0x7L) != 0) {
    title1 = String.format(this.titleView.getResources().getString(R.string.subway_card_detail), title, subtitle);

    }


    if ((dirtyFlags & 0x7L) != 0) {
    TextViewBindingAdapter.setText(this.titleView, title1);
    }

    // Fonts depend on no property, so only a full rebind reapplies them.
    if ((dirtyFlags & 0x4L) != 0) {

    FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.book));
    FontUtils.applyFont(this.boldLabel, this.boldLabel.getResources().getString(R.string.bold));

}}

@Override
public void setSubtitle(java.lang.String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
}
@Override
public void setTitle(java.lang.String title) {
    this.title = title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(411);
    super.requestRebind();
}
}
