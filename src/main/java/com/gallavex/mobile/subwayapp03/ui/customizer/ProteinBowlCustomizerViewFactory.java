package com.gallavex.mobile.subwayapp03.ui.customizer;

import app.customizer.extras.ProteinBowlCustomizer;

/**
 * Provides the {@link ProteinBowlCustomizer.ProteinBowlCustomizerView} of the customizer module.
 */
public final class ProteinBowlCustomizerViewFactory implements dagger.internal.Factory<ProteinBowlCustomizer.ProteinBowlCustomizerView> {
    private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

    public ProteinBowlCustomizerViewFactory(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
        this.module = module;
    }

    @Override
    public ProteinBowlCustomizer.ProteinBowlCustomizerView get() {
        return get(module);
    }


    /**
     * Builds a new protein bowl view from the module on every call and passes it through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static ProteinBowlCustomizer.ProteinBowlCustomizerView get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final ProteinBowlCustomizer.ProteinBowlCustomizerView view = module.createProteinBowlViewProvider();

        return dagger.internal.Preconditions.checkNotNullFromProvides(view);
    }
}
