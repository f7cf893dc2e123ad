package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gallavex.mobile.emea.tuki.R;
import h1.e_2;
import h1.g_2;

/**
 * Binding for the layout that hosts the ingredients WebView. It has no variables or expressions.
 */
public class IngredientsPdfBinding extends WebBinding {
  public static final g_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout mRoot;

  static {
    sViewsWithIds.put(R.id.ingredients_pdf_webview, 1);
  }

  public IngredientsPdfBinding(@NonNull e_2 bindingComponent, @NonNull View root) {
    // The count of 2 covers the tagged root in slot 0 and the WebView in slot 1.
    this(bindingComponent, root, w(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public IngredientsPdfBinding(e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (WebView) bindings[1]
        );
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    E(root);
    t();
  }
  @Override
  public void i() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean s() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void t() {
    synchronized(this) {
      // Marks one bit so the first pass runs and clears it.
      mDirtyFlags = 0x1L;
    }
    z();
  }
}
