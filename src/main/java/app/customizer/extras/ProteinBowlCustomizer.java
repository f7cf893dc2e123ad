/*
 * A customizer presenter that, after its base class has handled loaded options, makes sure an
 * option with id "Protein Bowl" is in the list. When none is present, it appends one whose image
 * path depends on the store's country. No matching is done on the id beyond an exact,
 * case-sensitive compare, so repeated loads of the same list add the entry only once.
 */
package app.customizer.extras;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerPresenter;

import java.util.List;

public class ProteinBowlCustomizer extends CustomizerPresenter<ProteinBowlCustomizer.ProteinBowlCustomizerView, ProteinBowlCustomizer.ProteinBowlCustomizerCallbacks> {

    /**
     * The same Storage given to the base class, kept here to read the store country.
     */
    public Storage storage5;

    public interface ProteinBowlCustomizerView extends CustomizerPresenter.CustomizerView {

    }

    public interface ProteinBowlCustomizerCallbacks extends CustomizerPresenter.CustomizerDataProvider {

    }

    public ProteinBowlCustomizer(ProteinBowlCustomizerView view, Storage storage, AnalyticsManager analyticsManager) {
        super(view, storage, analyticsManager);
        storage5 = storage;


    }


    @Override
    public void onOptionsLoaded(List<ModifierOptions> options) {
        // The base class runs first, on the list as it arrived; the extra option is appended to
        // that same list object afterwards.
        super.onOptionsLoaded(options);


        boolean proteinBowl = false;

        for (ModifierOptions opt : options) {
            if ("Protein Bowl".equals(opt.optionId)) {
                proteinBowl = true;
                break;
            }
        }

        if (!proteinBowl) {

            ModifierOptions option = new ModifierOptions();
            option.optionId = "Protein Bowl";
            String url;
            // US and CA (any case) get their own image path under bottomBaseUrl. Any other country
            // gets bottomBaseUrl alone, with no image path.
            if (storage5.getStoreCountry().equalsIgnoreCase("US")) {
                url = ((Context) getView().getActivity()).getString(R.string.bottomBaseUrl) + "images/Menu/USA/options/Proteinbowl_bottom.png";
            }
            else if (storage5.getStoreCountry().equalsIgnoreCase("CA")) {
                url = ((Context) getView().getActivity()).getString(R.string.bottomBaseUrl) + "images/Menu/CAN/options/Proteinbowl_bottom.png";
            }
            else {
                url = ((Context) getView().getActivity()).getString(R.string.bottomBaseUrl);
            }

            option.localAssetId = url;
            // Adds to the caller's list, so that list must accept additions.
            options.add(option);

        }
    }


}
