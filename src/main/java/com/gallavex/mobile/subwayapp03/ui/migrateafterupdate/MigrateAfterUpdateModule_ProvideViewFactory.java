/*
 * Exposes ActivityModule.provideView both as a Dagger Factory tied to one module and as a static
 * method, and rejects a null view with a NullPointerException instead of passing it on.
 */
package com.gallavex.mobile.subwayapp03.ui.migrateafterupdate;

import dagger.internal.Preconditions;

public final class MigrateAfterUpdateModule_ProvideViewFactory implements dagger.internal.Factory<MigrateAfterUpdatePresenter.ViewContract> {
    private final MigrateAfterUpdateActivity.MigrateAfterUpdateComponent.ActivityModule instance;

    public MigrateAfterUpdateModule_ProvideViewFactory(MigrateAfterUpdateActivity.MigrateAfterUpdateComponent.ActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public MigrateAfterUpdatePresenter.ViewContract get() {
        return provideView(instance);
    }

  public static MigrateAfterUpdatePresenter.ViewContract provideView(
      MigrateAfterUpdateActivity.MigrateAfterUpdateComponent.ActivityModule instance) {
    // Each call builds a new view, because the module itself creates one per call.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
