package com.gallavex.mobile.subwayapp03.ui.customizer;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;

/**
 * Provides the {@link MasterProductGroupItem} of the customizer module.
 */
public final class ProductFactory implements dagger.internal.Factory<MasterProductGroupItem> {
    private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

    public ProductFactory(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
        this.module = module;
    }

    @Override
    public MasterProductGroupItem get() {
        return get(module);
    }


    /**
     * Returns the module's current product, which buildIngredientsPresenter must have set
     * beforehand, passed through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static MasterProductGroupItem get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final MasterProductGroupItem product = module.getProduct();

        return dagger.internal.Preconditions.checkNotNullFromProvides(product);
    }
}
