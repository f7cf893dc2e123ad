/*
 * Holds two promotion lists under the names first and second, storing the references passed in
 * without copying them. The getters return those same lists.
 */
package app.ui.common;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;

import java.util.ArrayList;

public class PromotionPair {

    public ArrayList<BasePromotion> first;
    public ArrayList<BasePromotion> second;



    public PromotionPair(ArrayList<BasePromotion> first, ArrayList<BasePromotion> second) {

        this.first = first;
        this.second = second;

    }
    public ArrayList<BasePromotion> getSecond() {
        return second;
    }

    public ArrayList<BasePromotion> getFirst() {
        return first;
    }


}
