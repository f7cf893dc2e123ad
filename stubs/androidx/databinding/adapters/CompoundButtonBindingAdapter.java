// Stand-in for the data-binding runtime (androidx.databinding:databinding-adapters): CompoundButtonBindingAdapter.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Binding adapters for CompoundButton attributes.
 */
public class CompoundButtonBindingAdapter {

    /** android:checked; no change, no listener call. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
