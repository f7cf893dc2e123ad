/*
 * Concrete binding for a layout with a collapsing toolbar on ToolbarBinding6. mapBindings fills a
 * 9-slot array; the constructor passes seven views to the superclass and keeps the root and one
 * title text itself. Each of two boolean setters stores a field, sets its own dirty bit, notifies
 * a property change and requests a rebind. executeBindings turns the collapsed field into the
 * right button's visibility and the animating field into the left button's. It applies fonts only
 * after invalidateAll sets bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.util.FontUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyCartBinding extends ToolbarBinding6 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 marks every bit pending until the constructor's invalidateAll replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout mRoot;
  @NonNull
  public final TextView mTitle;

  static {
    sViewsWithIds.put(R.id.empty_cart_appbarlayout, 5);
    sViewsWithIds.put(R.id.empty_cart_collapsingToolbarLayout, 6);
    sViewsWithIds.put(R.id.empty_cart_toolbar_close, 7);
    sViewsWithIds.put(R.id.tv_cart_empty_text2, 8);
  }

  public EmptyCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public EmptyCartBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (AppBarLayout) bindings[5]
        , (Toolbar) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        );
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    // The root at slot 0 and the text at slot 1 are not passed to the superclass, so this class
    // keeps them as its own fields.
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mTitle = (TextView) bindings[1];
    this.mTitle.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

      /**
       * Writes the collapsed field and ORs in bit 0x1 under the lock, so the bit is not lost to a
       * concurrent read-and-clear in executeBindings.
       */
      @Override
      public void setAnimating(boolean animating) {
    this.collapsed = animating;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(232);
            super.requestRebind();
      }

      /**
       * Writes the animating field and ORs in bit 0x2, which the 0x6 mask in executeBindings picks
       * up.
       */
      @Override
      public void setCollapsed(boolean collapsed) {
    this.animating = collapsed;
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(385);
            super.requestRebind();
      }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        boolean collapsed = this.collapsed;
        boolean animating = this.animating;
        int collapsedViewGone = 0;
        // Mask 0x5 covers setter bit 0x1 and invalidation bit 0x4. For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 is nonzero, so visibility is computed
        // even though no setter ran.
        if ((dirtyFlags & 0x5L) != 0) {
          if ((dirtyFlags & 0x5L) != 0) {
            if (collapsed) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
          }
          // A true collapsed field gives VISIBLE, and false gives GONE.
          collapsedViewGone = collapsed ? View.VISIBLE : View.GONE;
        }
        int animatingViewVisible = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
              if (animating) {
                      dirtyFlags |= 0x40L;
              }
              else {
                      dirtyFlags |= 0x20L;
              }
            }
            // The opposite rule: a true animating field gives GONE for the left button, and false
            // gives VISIBLE.
            animatingViewVisible = animating ? View.GONE : View.VISIBLE;
        }
    if ((dirtyFlags & 0x6L) != 0) {
      this.leftButton.setVisibility(animatingViewVisible);
    }
    // Fonts depend on no field, so they run only on the invalidation bit 0x4 and never after a
    // setter call alone.
    if ((dirtyFlags & 0x4L) != 0) {
      FontUtils.applyFont(this.leftButton, this.leftButton.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.rightButton, this.rightButton.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.mTitle, this.mTitle.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_bold));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.rightButton.setVisibility(collapsedViewGone);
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
      // Setting only 0x4 still refreshes both buttons, because 0x4 lies inside both the 0x5 and
      // the 0x6 masks.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
