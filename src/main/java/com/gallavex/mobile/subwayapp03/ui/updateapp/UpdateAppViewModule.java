package com.gallavex.mobile.subwayapp03.ui.updateapp;

import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPromptActivity.ActivityComponent;

import dagger.internal.Preconditions;

public final class UpdateAppViewModule implements dagger.internal.Factory {
  public static UpdateAppPresenter.UpdateAppScreen provideUpdateAppView(ActivityComponent.ActivityModule module) {
    // Rejects a null screen from the module before it reaches the presenter.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
