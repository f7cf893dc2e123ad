package com.gallavex.mobile.subwayapp03.ui.gamification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static provider that checks the module's customizer view is non-null.
 */
public final class CustomizerModule implements Factory {

    static GamificationPresenter.CustomizerContract provideCustomizerView(GamificationActivity.ActivityComponent.ActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCustomizer());
    }

}
