/*
 * Concrete binding for a layout with card, number and PIN inputs on LayoutBaseBinding. mapBindings
 * fills a 25-slot array from the root. The second constructor casts 24 of those slots to the
 * superclass's view types in its parameter order, and this class keeps slot 0, the root
 * RelativeLayout, itself. The only bound work is setting fonts on nine views, done in
 * executeBindings when invalidateAll has set the single dirty bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.util.FontUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GiftCardBinding3 extends LayoutBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 marks all bits pending; the constructor's invalidateAll then sets exactly 0x1.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout mRoot;

  static {
    // Slots 10 to 24 are views found by id; slots 0 to 9 hold the ten tagged views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.card_image_layout, 10);
    sViewsWithIds.put(R.id.card_image, 11);
    sViewsWithIds.put(R.id.card_icon_image, 12);
    sViewsWithIds.put(R.id.card_details_layout, 13);
    sViewsWithIds.put(R.id.gift_card_numbers_layout, 14);
    sViewsWithIds.put(R.id.card_input, 15);
    sViewsWithIds.put(R.id.checkmark_Add, 16);
    sViewsWithIds.put(R.id.pin_input_layout, 17);
    sViewsWithIds.put(R.id.pin_input, 18);
    sViewsWithIds.put(R.id.checkmark_Add2, 19);
    sViewsWithIds.put(R.id.card, 20);
    sViewsWithIds.put(R.id.ButtonLayout, 21);
    sViewsWithIds.put(R.id.card_number_preview, 22);
    sViewsWithIds.put(R.id.error_text, 23);
    sViewsWithIds.put(R.id.pin_preview, 24);
  }

  public GiftCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is one past the highest slot index, 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public GiftCardBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. Many share a type
    // (RelativeLayout, CardView, ImageView, EditText, TextInputLayout, TextView), so a misplaced
    // index still compiles but binds the wrong view.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[21]
        , (CardView) bindings[20]
        , (RelativeLayout) bindings[13]
        , (ImageView) bindings[12]
        , (View) bindings[11]
        , (CardView) bindings[10]
        , (TextInputLayout) bindings[15]
        , (EditText) bindings[6]
        , (ImageView) bindings[16]
        , (ImageView) bindings[19]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[14]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (EditText) bindings[7]
        , (TextInputLayout) bindings[18]
        , (RelativeLayout) bindings[17]
        , (Button) bindings[9]
        , (CheckBox) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
        );
    this.addressEditText.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.helperText.setTag(null);
    this.removeText.setTag(null);
    this.appliedText.setTag(null);
    // Slot 0 is the layout root; it is not a superclass parameter, so this class stores it.
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.codeEditText.setTag(null);
    this.applyButton.setTag(null);
    this.termsCheckBox.setTag(null);
    // setRootTag links the root view to this binding. invalidateAll comes after every field is
    // assigned, because the pass it schedules reads those fields.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Read-and-clear under the lock, so a request arriving during this pass keeps its bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The nine font calls load their font names from string resources; when bit 0x1 is clear, the
    // pass changes nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      FontUtils.applyFont(this.addressEditText, this.addressEditText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.helperText, this.helperText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.removeText, this.removeText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.appliedText, this.appliedText.getResources().getString(R.string.medium));
        FontUtils.applyFont(this.codeEditText, this.codeEditText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.applyButton, this.applyButton.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.termsCheckBox, this.termsCheckBox.getResources().getString(R.string.graphik_regular));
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
    // Assigns rather than ORs, replacing any bits with 0x1, so hasPendingBindings reports true
    // until executeBindings clears the flags.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
