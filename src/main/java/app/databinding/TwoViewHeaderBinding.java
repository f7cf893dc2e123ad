/*
 * Binds a linear layout root to its two child views found by id, as a plain view binding without
 * data expressions. bind looks each id up under the root, and the first one not found makes it
 * throw a NullPointerException naming that resource.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallavex.mobile.emea.tuki.R;

public final class TwoViewHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View view12;

  @NonNull
  public final View viewHeadertext2;

  public TwoViewHeaderBinding(@NonNull LinearLayout rootView, @NonNull View view12,
      @NonNull View viewHeadertext2) {
    this.rootView = rootView;
    this.view12 = view12;
    this.viewHeadertext2 = viewHeadertext2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view_headertext2;
      View viewHeadertext2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadertext2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new TwoViewHeaderBinding((LinearLayout) rootView, view12, viewHeadertext2);
    }
    // Only reached after a break; resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
