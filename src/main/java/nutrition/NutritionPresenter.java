/*
 * Presenter for the nutrition dialog. When it starts, it tells its view to load the web page, and
 * the view then asks getNutritionUrl for the address. The address is chosen by the country code
 * from the navigator. For some countries it also depends on the language of the locale resolved
 * from the session and storage.
 */
package nutrition;

import app.mvp.ErrorView;
import app.util.LocaleUtils;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import app.mvp.BasePresenter;

public class NutritionPresenter extends BasePresenter<NutritionPresenter.NutritionView, NutritionPresenter.CountryProvider> {
    public final Storage storage;
    public final Session session;

    public interface NutritionView extends ErrorView {
        void loadWebPage();
    }

    public interface CountryProvider extends BaseView {
        String getCountryCode();
    }

    public NutritionPresenter(NutritionView nutritionView, Storage storage, Session session) {
        super(nutritionView);
        this.storage = storage;
        this.session = session;
    }

    @Override
    public void onStart() {
        super.onStart();

        getView().loadWebPage();
    }

    /**
     * Country codes match case-sensitively, so any code without its own case, such as US or
     * lowercase ca, gets the default page. A null code would throw a NullPointerException in the
     * switch.
     */
    public String getNutritionUrl() {
        switch (getNavigator().getCountryCode()) {
            default:
                return "https://www.sandwiches.example/en-us/menunutrition/nutrition";

            // Some countries pick the page by the resolved locale's language, compared
            // case-insensitively. For example, CA with fr gives the French-Canadian page, while CA
            // with en or any other language gives the English-Canadian one. FI and PR work the
            // same way with fi and es.
            case "CA":
                if (LocaleUtils.resolveLocale(session, storage).getLanguage().equalsIgnoreCase("fr")) {
                    return "https://www.sandwiches.example/fr-ca/menunutrition/nutrition";
                } else {
                    return "https://www.sandwiches.example/en-ca/menunutrition/nutrition";
                }
            case "FI":
                if (LocaleUtils.resolveLocale(session, storage).getLanguage().equalsIgnoreCase("fi")) {
                    return "https://www.sandwiches.example/fi-fi/menunutrition/nutrition";
                } else {
                    return "https://www.sandwiches.example/en-fi/menunutrition/nutrition";
                }
            case "GB":
                return "https://www.sandwiches.example/en-gb/menunutrition/nutrition";
            case "IE":
                return "https://www.sandwiches.example/en-ie/menunutrition/nutrition";
            case "PR":
                if (LocaleUtils.resolveLocale(session, storage).getLanguage().equalsIgnoreCase("es")) {
                    return "https://www.sandwiches.example/es-pr/menunutrition/nutrition";
                } else {
                    return "https://www.sandwiches.example/en-pr/menunutrition/nutrition";
                }
        }
    }
}
