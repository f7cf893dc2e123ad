package app.cart;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Option;

import java.util.List;

/**
 * A screen of the order flow that takes a combo chosen elsewhere in the flow: the order flow hands
 * it to the screen shown when the combo is picked.
 */
public interface CartContract {
    void onComboSelected(Integer quantity, String imageBaseUrl, Integer categoryId, List<Option> options, Combo combo);
}
