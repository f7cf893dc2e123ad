/*
 * Builds the deals frame from the deals layout and links it to DealsFilter. The toolbar arrow
 * calls the presenter, titles arrive through setTitle, and child pages are placed in the binding's
 * container.
 */
package com.gallavex.mobile.subwayapp03.ui.deals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.ToolbarBinding7;
import app.mvp.BaseDialogView;
import sheet.SheetContainerProvider;
import ui.transition.TransitionHelper;

/**
 * The deals screen's frame: a toolbar with the page's title and a back arrow, and the container
 * the pages are shown in.
 */
public class DealsFilterScreen extends BaseDialogView<DealsFilter> implements DealsFilter.Screen {

    /**
     * Null until createView runs; setTitle and the container lookup both depend on it.
     */
    public ToolbarBinding7 binding;

    public DealsFilterScreen(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.deals, null, false);
        binding.toolbarIcon.setOnClickListener(this::onBackClicked);
        return binding.getRoot();
    }

    private void onBackClicked(View view) {
        getPresenter().onBackClicked();
    }

    @Override
    public void setTitle(String title) {
        binding.toolbarTitle.setText(title);
    }

    @Override
    public TransitionHelper getNavigator() {
        // Creates a new provider on each call, so the container is read from the binding whenever
        // it is asked for.
        return new SheetContainerProvider() {
            @Override
            public ViewGroup getContainer() {
                return binding.toolbarContainer;
            }
        };
    }
}
