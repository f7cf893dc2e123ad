/*
 * Presenter for the modifier step of the customizer. It forwards list-refresh and
 * title-announcement requests to its view, and forwards skip requests to the navigator listener;
 * storage and analytics handling come from CustomizerPresenter.
 */
package modifier;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerPresenter;

public class ModifierPresenter extends CustomizerPresenter<ModifierPresenter.ModifierView, ModifierPresenter.ModifierPresenterListener> {


    public interface ModifierView extends CustomizerPresenter.CustomizerView {
        void refreshList();
        void announceTitle();
    }

    public interface ModifierPresenterListener extends CustomizerPresenter.CustomizerDataProvider {
        void onSkip();
    }


    public ModifierPresenter(ModifierView view,
                             Storage storage,
                             AnalyticsManager manager) {
        super(view, storage, manager);
    }

    public void onRefreshRequested() {
        getView().refreshList();
    }

    public void onTitleRequested() {
        getView().announceTitle();
    }

    /**
     * Hands the skip to the listener returned by the superclass's getNavigator, which decides what
     * skipping does.
     */
    public void onSkipRequested(){
        getNavigator().onSkip();
    }


}
