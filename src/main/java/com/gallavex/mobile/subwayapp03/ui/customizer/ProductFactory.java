package com.gallavex.mobile.subwayapp03.ui.customizer;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;

/**
 * Provides the {@link MasterProductGroupItem} of the customizer module.
 */
public final class ProductFactory implements tj.a_2 {

    /**
     * Returns the module's current product, which buildIngredientsPresenter must have set
     * beforehand, passed through fj.b_2.d.
     */
    public static MasterProductGroupItem get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final MasterProductGroupItem product = module.getProduct();

        return fj.b_2.d(product);
    }
}
