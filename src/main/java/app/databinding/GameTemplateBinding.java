/*
 * Concrete binding for a card layout on CardDetailsBinding. mapBindings fills a 7-slot array, the
 * constructor casts the slots to the superclass's view types, and executeBindings pushes four
 * string fields into an image loader and two text views. Each update is guarded by a mask that
 * includes 0x10, the bit invalidateAll sets, so a full invalidation refreshes the image, both
 * texts and the fonts together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.util.FontUtils;
import app.util.ViewUtils;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GameTemplateBinding extends CardDetailsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Holds -1 until the constructor's invalidateAll sets 0x10.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slots 4 to 6 are views found by id; slots 0 to 3 carry binding tags, and the constructor
    // clears those tags.
    sViewsWithIds.put(R.id.game_template_layout, 4);
    sViewsWithIds.put(R.id.game_template_text_layout, 5);
    sViewsWithIds.put(R.id.game_template_caret, 6);
  }

  public GameTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public GameTemplateBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[5]
        );
    this.cardView.setTag(null);
    this.chipImage.setTag(null);
    this.numberText.setTag(null);
    this.expiryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // The fields are copied to locals once, so every step in this pass uses the same values.
        java.lang.String cardNumber = this.cardNumber;
        java.lang.String holderName = this.holderName;
        java.lang.String expiry = this.expiry;
        java.lang.String cvv = this.cvv;
    // 0x15 is 0x1, 0x4 and 0x10 together, so the image reload runs after a full invalidation or
    // when either lower bit is set.
    if ((dirtyFlags & 0x15L) != 0) {
          ViewUtils.loadImageWithPrefix(this.chipImage, cardNumber, expiry);
    }
    // 0x18 is bit 0x8 plus the invalidation bit 0x10.
    if ((dirtyFlags & 0x18L) != 0) {
          TextViewBindingAdapter.setText(this.numberText, cvv);
    }
    // Fonts run only on the invalidation bit 0x10.
    if ((dirtyFlags & 0x10L) != 0) {
      FontUtils.applyFont(this.numberText, this.numberText.getResources().getString(R.string.bold));
        FontUtils.applyFont(this.expiryText, this.expiryText.getResources().getString(R.string.book));
    }
    // 0x12 is bit 0x2 plus the invalidation bit 0x10.
    if ((dirtyFlags & 0x12L) != 0) {
          TextViewBindingAdapter.setText(this.expiryText, holderName);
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
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
