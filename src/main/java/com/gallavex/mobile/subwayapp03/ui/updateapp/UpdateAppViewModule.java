/*
 * Supplies the update screen from the activity module, both as a factory instance and through a
 * static method that the component calls directly.
 */
package com.gallavex.mobile.subwayapp03.ui.updateapp;

import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPromptActivity.ActivityComponent;

import dagger.internal.Preconditions;

public final class UpdateAppViewModule implements dagger.internal.Factory<UpdateAppPresenter.UpdateAppScreen> {
    private final ActivityComponent.ActivityModule module;

    public UpdateAppViewModule(ActivityComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public UpdateAppPresenter.UpdateAppScreen get() {
        return provideUpdateAppView(module);
    }

  public static UpdateAppPresenter.UpdateAppScreen provideUpdateAppView(ActivityComponent.ActivityModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
