package com.gallavex.mobile.subwayapp03.ui.updateapp;

import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPromptActivity.ActivityComponent;

import dagger.internal.Preconditions;

public final class UpdateAppViewModule implements tj.a_2 {
  public static UpdateAppPresenter.UpdateAppScreen provideUpdateAppView(ActivityComponent.ActivityModule module) {
    // Rejects a null screen from the module before it reaches the presenter.
    return Preconditions.d(module.provideView());
  }
}
