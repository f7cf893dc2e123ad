/*
 * Dialog view for the customizer layout that offers its own root as the container for sheets
 * opened through its navigator.
 */
package com.gallavex.mobile.subwayapp03.ui.gamification;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.EmptyBindingBase;
import app.mvp.BaseDialogView;
import ui.transition.TransitionHelper;
import sheet.SheetContainerProvider;

import com.gallavex.mobile.emea.tuki.R;

public class CustomizerView extends BaseDialogView<GamificationPresenter> implements GamificationPresenter.CustomizerContract {

    private EmptyBindingBase binding;

    public CustomizerView(Activity activity) {
        super(activity);
    }

    @Override
    public TransitionHelper getNavigator() {
        // Returns a new provider on each call; its container is read from binding, which is set
        // only once createView has run.
        return new SheetContainerProvider() {
            @Override
            public ViewGroup getContainer() {
                return (ViewGroup) binding.getRoot();
            }
        };
    }

    @Override
    protected View createView() {
        // Inflated with no parent and without attaching, so the root is returned detached.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.customizer, null, false);
        return binding.getRoot();
    }

}
