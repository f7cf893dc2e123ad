/*
 * Holds the views of an input row: an EditText, a RelativeLayout and an ImageView exposed as
 * saveButton, all fixed when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {

    public final ImageView saveButton;
    public final EditText nameInput;
    public final RelativeLayout inputLayout;

    /**
     * Each argument has a distinct, unrelated view type, so arguments given in the wrong order do
     * not compile.
     */
    public SearchFieldBinding(Object bindingComponent, View root, int localFieldCount, ImageView saveButton, EditText nameInput, RelativeLayout inputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.inputLayout = inputLayout;
    }
}
