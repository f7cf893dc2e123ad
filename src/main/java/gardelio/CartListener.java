package gardelio;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;

/**
 * What the guest home's cards hand to their presenter: a deal card tapped (with the link of its
 * call to action), a product added from a carousel, the home going to the background, and one of
 * its first-load requests done.
 */
public interface CartListener {
    void onPromotionClicked(BasePromotion dealDefinition, int position, String ctaUrl);

    void addProductToOrder(LocationMenuMasterProductSummaryDefinition product, int quantity);

    void onDashboardPaused();

    void onLoadFinished();
}
