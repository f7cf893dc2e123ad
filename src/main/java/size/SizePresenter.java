package size;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerPresenter;

/**
 * The customizer step where the size of the item is chosen. It shows the selected size options
 * that the customizer hands it; a size is changed in place, never removed.
 */
public class SizePresenter extends CustomizerPresenter<SizePresenter.View, SizePresenter.SizeDataProvider> {

    public SizePresenter(View view, Storage storage, AnalyticsManager analyticsManager) {
        super(view, storage, analyticsManager);
    }

    public interface View extends CustomizerPresenter.CustomizerView {
    }

    public interface SizeDataProvider extends CustomizerPresenter.CustomizerDataProvider {
    }
}
