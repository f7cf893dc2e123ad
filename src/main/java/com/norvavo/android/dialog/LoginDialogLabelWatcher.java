/*
 * Shows a field's floating label when the field goes from empty to holding text, and hides it
 * again once the field is emptied.
 */
package com.norvavo.android.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norvavo.android.ui.widget.MagicLabel;

public class LoginDialogLabelWatcher implements TextWatcher {

	MagicLabel label;

	public LoginDialogLabelWatcher(MagicLabel label) {
		this.label = label;
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// On an empty field, after > 0 means the first characters are about to be inserted.
		if (TextUtils.isEmpty(s) && after > 0) {
			label.show();
		}
	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override public void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s) && label.getVisibility() == View.VISIBLE) {
			label.hide();
		}
	}
}
