/*
 * Concrete binding for a dialog layout built on CoordinatorBinding. The static sViewsWithIds table
 * maps view ids to slots, mapBindings fills a 13-slot array from the root, and the second
 * constructor casts each slot to the type the superclass expects. Its only bound work is applying
 * fonts to five text views. That work runs when the single dirty bit 0x1, set by invalidateAll, is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BiometricDialogBinding extends CoordinatorBinding {
  /**
   * The layout has no included layouts, so mapBindings receives null for includes.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with all bits set, so everything counts as pending until the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slots 6 to 12 are views found by id; slots 0 to 5 hold the views that carry binding tags,
    // which is why the constructor clears their tags.
    sViewsWithIds.put(R.id.biometric_card, 6);
    sViewsWithIds.put(R.id.layout_container, 7);
    sViewsWithIds.put(R.id.logo_container, 8);
    sViewsWithIds.put(R.id.img_dialog_close, 9);
    sViewsWithIds.put(R.id.img_face, 10);
    sViewsWithIds.put(R.id.img_touch, 11);
    sViewsWithIds.put(R.id.container_button, 12);
  }

  public BiometricDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count, one past the highest index, 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public BiometricDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[6]
        , (Button) bindings[4]
        , (RelativeLayout) bindings[12]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (RelativeLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (CoordinatorLayout) bindings[0]
        , (TextView) bindings[5]
        );
    // Clears the binding tags left on the mapped views; setRootTag then ties the root to this
    // binding.
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a request made during this pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fonts are applied only when bit 0x1 is set, which happens through invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(R.string.graphik_bold));
        FontUtils.applyFont(this.statusText, this.statusText.getResources().getString(R.string.graphik_medium));
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so the flags become exactly the font bit before requestRebind
      // schedules a pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
