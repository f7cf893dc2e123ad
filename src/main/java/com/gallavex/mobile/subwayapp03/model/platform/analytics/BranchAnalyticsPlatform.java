/*
 * Turns the Branch parts of a built hit into Branch SDK calls. track first copies any request
 * metadata pairs onto the shared Branch instance, then builds and logs one BranchEvent per stored
 * Branch event description. Each BranchEvent gets only the optional fields that are non-null or
 * non-empty, plus its custom properties and one content item per non-null metadata entry.
 */
package com.gallavex.mobile.subwayapp03.model.platform.analytics;

import android.app.Application;
import android.content.Context;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.HashMap;
import java.util.Map;

import app.util.StringUtils;

import io.branch.indexing.BranchUniversalObject;

import io.branch.referral.Branch;

import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;

public class BranchAnalyticsPlatform implements AnalyticsPlatform{

    private final Storage storage;
    /**
     * The application context, passed to the SDK when each event is logged.
     */
    private Context context;

    public BranchAnalyticsPlatform(Application application, Storage storage) {
        this.storage = storage;
        this.context = application;
    }

    private void trackBranchEvent(AnalyticsDataModelBuilder.AnalysticsBranchEvents branchEvents){
        // Optional string fields are copied only when they are neither null nor empty, so an empty
        // alias or description leaves that field unset on the event.
        BranchEvent branchEvent = new BranchEvent(branchEvents.getEventName());


        if (!StringUtils.isNullOrEmpty(branchEvents.getCustomerEventAlias())) {
            branchEvent.setCustomerEventAlias(branchEvents.getCustomerEventAlias());
        }

        if (!StringUtils.isNullOrEmpty(branchEvents.getDescription())) {
            branchEvent.setDescription(branchEvents.getDescription());
        }

        if (branchEvents.getRevenue() != null) {
            branchEvent.setRevenue(branchEvents.getRevenue());
        }

        if (!StringUtils.isNullOrEmpty(branchEvents.getTransactionID())) {
            branchEvent.setTransactionID(branchEvents.getTransactionID());
        }

        if (branchEvents.getCurrency() != null) {
            branchEvent.setCurrency(branchEvents.getCurrency());
        }


        // custom properties
        if(branchEvents.getCustomDataProperty() != null &&  branchEvents.getCustomDataProperty().size() > 0  ) {
            for (Map.Entry<String, String> entry : branchEvents.getCustomDataProperty().entrySet()) {
                branchEvent.addCustomDataProperty(entry.getKey(), entry.getValue());
            }
        }

        //Attach each universal metadata entry to the BranchEvent as a content item
        for(AnalyticsDataModelBuilder.AnalysticsBranchEvents.UniversalMetadata universalMetadata: branchEvents.getUniversalMetadata() ){

            //Prepare the BranchUniversalObject
            BranchUniversalObject branchUniversalObject = new BranchUniversalObject();
            // A null entry adds no content item. A non-null entry is added even when its title,
            // identifier and metadata are all empty.
            if(universalMetadata != null) {

                if (!StringUtils.isNullOrEmpty(universalMetadata.getTitle())) {
                    branchUniversalObject.setTitle( universalMetadata.getTitle());
                }

                if (!StringUtils.isNullOrEmpty(universalMetadata.getCanonicalIdentifier())) {
                    branchUniversalObject.setCanonicalIdentifier(universalMetadata.getCanonicalIdentifier());
                }
                    HashMap<String,String> customMetadata = universalMetadata.getCustomMetadata();
                    // Content metadata is attached only when the map has at least one entry, so a
                    // null or empty map adds no metadata object.
                    if(customMetadata!= null && customMetadata.size() > 0) {
                        ContentMetadata contentMetadata = new ContentMetadata();

                        //Prepare the ContentMetadata
                        for (Map.Entry<String, String> entry : customMetadata.entrySet()) {
                            contentMetadata.addCustomMetadata(entry.getKey(), entry.getValue());
                        }

                        branchUniversalObject.setContentMetadata(contentMetadata);
                    }

                // Add the BranchUniversalObject to the BranchEvent.
                branchEvent.addContentItems(branchUniversalObject);
            }

        }

        // Send the BranchEvent
        branchEvent.logEvent(context);

    }

    @Override
    public void track(AnalyticsDataModelBuilder analyticsDataModelBuilder) {

        HashMap<String,String> requestMetaData = analyticsDataModelBuilder.getRequestMetaData();
        // Request metadata goes to the Branch instance before any event is logged. The builder's
        // default empty map sets nothing.
        if(requestMetaData != null){
            trackBranchRequestMetaDataEvent(requestMetaData);
        }

        // Events are built and logged in the order they were added, and an empty list sends
        // nothing.
        for (AnalyticsDataModelBuilder.AnalysticsBranchEvents analysticsBranchEvent: analyticsDataModelBuilder.getAnalysticsBranchEventstModels()) {
            trackBranchEvent(analysticsBranchEvent);
        }

    }

    public void trackBranchRequestMetaDataEvent(HashMap<String,String> requestMetaData) {
        for (Map.Entry<String, String> entry : requestMetaData.entrySet()) {
            // Each pair is set on the global Branch instance rather than on a single event. A
            // repeated key is set again with the newer value.
            Branch.getInstance().setRequestMetadata(entry.getKey(), entry.getValue());

        }
    }
}
