package pricing;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerPresenter;

/**
 * The customizer step for the priced extras of the item: it shows the selected extras, each with
 * its price, which can be changed or removed.
 */
public class PricingPresenter extends CustomizerPresenter<PricingPresenter.View, PricingPresenter.PricingDataProvider> {

    public PricingPresenter(View view, Storage storage, AnalyticsManager analyticsManager) {
        super(view, storage, analyticsManager);
    }

    public interface View extends CustomizerPresenter.CustomizerView {
    }

    public interface PricingDataProvider extends CustomizerPresenter.CustomizerDataProvider {
    }
}
