/*
 * Customizer presenter that extends the common one and makes sure the loaded option list holds a
 * "Bowl" entry whose image depends on the store country. It keeps its own reference to the storage
 * it passes to the parent, for that country lookup. The picker view contract adds a title
 * announcement, which notifyDone triggers.
 */
package app.customizer;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.List;

public class CustomizerPresenter extends com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerPresenter<CustomizerPresenter.CustomizerPickerView, CustomizerPresenter.CustomizerView> {


    public Storage storage6;

    public CustomizerPresenter(CustomizerPickerView view, Storage storage, AnalyticsManager analytics) {
        super(view, storage, analytics);
        this.storage6 = storage;
    }

    @Override
    public void onOptionsLoaded(List<ModifierOptions> modifierOptions) {
        super.onOptionsLoaded(modifierOptions);

        // If any loaded option already has the id "Bowl", nothing is added, so repeated loads
        // never create a second bowl.
        for (ModifierOptions option : modifierOptions) {
            if ("Bowl".equals(option.optionId)) {
                return;
            }
        }

        // Add a bowl option with a country specific image
        ModifierOptions bowl = new ModifierOptions();
        bowl.optionId = "Bowl";
        // The image path is appended to a base URL taken from a string resource through the
        // navigator's activity.
        final String bottomBaseUrl = ((Context) getNavigator().getActivity()).getString(R.string.bottomBaseUrl);
        String bowlImage = "";
        // For a country other than US or CA the path stays empty, so the asset id is just the base
        // URL.
        if (this.storage6.getStoreCountry().equalsIgnoreCase("US")) {
            bowlImage = "images/Menu/USA/options/Saladbowl_bottom.png";
        }
        else if (this.storage6.getStoreCountry().equalsIgnoreCase("CA")) {
            bowlImage = "images/Menu/CAN/options/Saladbowl_bottom.png";
        }
        bowl.localAssetId = bottomBaseUrl + bowlImage;
        // The bowl is appended to the list passed in, after the parent has handled that list.
        modifierOptions.add(bowl);
    }

    public void notifyDone() {
        getView().announceTitle();
    }


    public interface CustomizerView extends com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerPresenter.CustomizerDataProvider {
    }

    public interface CustomizerPickerView extends com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerPresenter.CustomizerView {
        void announceTitle();
    }
}
