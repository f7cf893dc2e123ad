/*
 * Factory that supplies the customizer view by delegating to ActivityModule.provideCustomizer.
 * GamificationComponent calls the static method directly, while get serves factory callers. A null
 * from the module fails at once through checkNotNullFromProvides.
 */
package com.gallavex.mobile.subwayapp03.ui.gamification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomizerModule implements Factory<GamificationPresenter.CustomizerContract> {
    private final GamificationActivity.ActivityComponent.ActivityModule module;

    public CustomizerModule(GamificationActivity.ActivityComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public GamificationPresenter.CustomizerContract get() {
        return provideCustomizerView(module);
    }


    static GamificationPresenter.CustomizerContract provideCustomizerView(GamificationActivity.ActivityComponent.ActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCustomizer());
    }

}
