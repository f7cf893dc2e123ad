/*
 * Binds a privacy consent layout, whose button, check box, label and two text views are held by
 * the superclass, and gives each of them its font. The constructor maps the root into eight slots,
 * hands seven of them to the superclass, clears their tags and schedules a bind. executeBindings
 * then applies the fonts only while bit 0x1 of dirtyFlags is pending, which invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class PrivacyConsentBinding extends ButtonRowBinding3 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final RelativeLayout root;
    static {
        // The privacy statement and the continue button container have no binding tag, so they get
        // fixed slots 6 and 7 here, and both are passed to the superclass.
        viewIdToIndex.put(R.id.privacy_statement, 6);
        viewIdToIndex.put(R.id.continue_button_container, 7);
    }
    public PrivacyConsentBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, includes, viewIdToIndex));
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a concurrent invalidateAll is deferred to
        // the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(mButton, mButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(mCheckBox, mCheckBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(mLabel, mLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(mTextOne, mTextOne.getResources().getString(R.string.graphik_regular));
            // Only the second text view gets the bold face; the button gets the condensed medium
            // face and the others the regular face.
            FontUtils.applyFont(mTextTwo, mTextTwo.getResources().getString(R.string.graphik_bold));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public PrivacyConsentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the root and stays in this class; the order of the other slots must match the
        // superclass constructor's parameters.
        super(component, view, 0, (Button) bindings[4], (LinearLayout) bindings[7], (CheckBox) bindings[2], (TextView) bindings[5],
                (RelativeLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[1]);
        mButton.setTag(null);
        mCheckBox.setTag(null);
        mLabel.setTag(null);
        root = (RelativeLayout) bindings[0];
        root.setTag(null);
        mTextOne.setTag(null);
        mTextTwo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
