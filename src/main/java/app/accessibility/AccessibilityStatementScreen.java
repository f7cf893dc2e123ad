/*
 * Builds the accessibility statement view by inflating its layout through data binding with no
 * parent, then sets a spoken content description on its label from a separate string resource, so
 * screen readers announce that text instead of the visible one.
 */
package app.accessibility;

import android.app.Activity;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingUtil;

import app.databinding.LabelBinding;
import app.mvp.BaseFormDelegate;

public class AccessibilityStatementScreen extends BaseFormDelegate<AccessibilityStatementPresenter> implements AccessibilityStatementPresenter.AccessibilityStatementView {

    public AccessibilityStatementScreen(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        LabelBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
            R.layout.accessibility_statement, null, false);
        binding.label.setContentDescription(getActivity().getString(R.string.accessibility_statement_voice));
        return binding.getRoot();
    }
}
