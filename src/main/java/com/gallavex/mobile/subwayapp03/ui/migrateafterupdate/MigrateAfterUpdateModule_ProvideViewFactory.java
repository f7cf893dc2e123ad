package com.gallavex.mobile.subwayapp03.ui.migrateafterupdate;

import dagger.internal.Preconditions;

/**
 * Returns the module's view and fails if the module returns null.
 */
public final class MigrateAfterUpdateModule_ProvideViewFactory implements dagger.internal.Factory {
  public static MigrateAfterUpdatePresenter.ViewContract provideView(
      MigrateAfterUpdateActivity.MigrateAfterUpdateComponent.ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
