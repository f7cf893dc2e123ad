/*
 * Reads the faceplates response as a JSON array of FacePlatesResponse groups.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Faceplate;

import java.util.ArrayList;
import java.util.List;

public class GetFacePlatesResponse extends ArrayList<FacePlatesResponse> {

    private static final String DELIVERY_TYPE_ELECTRONIC = "ELECTRONIC" ;

    /**
     * Returns the faceplates of the first group, in array order, whose delivery matches ELECTRONIC
     * ignoring case. It returns null when the list is empty or no group matches.
     */
    public List<Faceplate> getFacePlatesForEGifting(){
        for(FacePlatesResponse response : this){
            String delivery = response.getDelivery();
            if(delivery!=null && DELIVERY_TYPE_ELECTRONIC.equalsIgnoreCase(delivery)){
                return response.getFaceplates();
            }
        }
        return null;
    }

}
