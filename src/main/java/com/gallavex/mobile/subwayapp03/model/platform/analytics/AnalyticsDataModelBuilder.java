/*
 * Collects one analytics hit as a fluent builder: every add and set method changes this instance's
 * collections or fields and returns the same instance, so calls chain. Values go into several
 * parallel stores: a key/value map of tracking data points, plain event names, typed records for
 * content, product, search and custom-attribute events, success/failure flags, Branch event
 * descriptions and request metadata. Nothing is sent here. The getters hand the live collections
 * to the platform classes, and each platform reads only the stores it understands. The
 * action-or-state type starts as state and can be changed at any time before tracking.
 */
package com.gallavex.mobile.subwayapp03.model.platform.analytics;

import java.util.ArrayList;
import java.util.HashMap;

import io.branch.referral.util.CurrencyType;

public class AnalyticsDataModelBuilder {
    /**
     * Marks a hit as an action or a state. The builder starts as EVENT_STATE, and setType or the
     * two setflag methods change it.
     */
    public enum EventType { EVENT_ACTION, EVENT_STATE};
    /**
     * Data points keyed by tracking variable name. A repeated key replaces the earlier value, so
     * the last add for a key wins, and HashMap lets the value be null.
     */
    private HashMap<String,Object> analyticsData;
    /**
     * Bare event names kept in insertion order. Duplicates are kept, and each one is sent.
     */
    private ArrayList<String> analyticsEvents;
    private ArrayList<AnalyticsEventModel> analyticsEventModels;
    private ArrayList<AnalyticsEventProductsModel> analyticsEventProductsModels;
    private ArrayList<AnalyticsEventSearchModel> analyticsEventSearchModels;
    /**
     * Success/failure flags by event key. The add method takes a primitive boolean, so values
     * stored through it are never null, and a repeated key overwrites the earlier flag.
     */
    private HashMap<String,Boolean> analyticsSuccessFailureEvents;
    private ArrayList<AnalyticsEventCustomAttributesModel> analyticsEventCustomAttributesModels;
    private ArrayList<AnalysticsBranchEvents> analysticsBranchEventsModels;
    private String trackingLabel;
    private EventType type;
    /**
     * The manager's log line prints excelId and the tracking label, and prints placeholder text
     * when either is null.
     */
    private String excelId, actionCTAName, actionCTAPageName;
    /**
     * Starts as an empty map, but addRequestMetaData replaces the reference itself. It can
     * therefore become null or point at a map the caller still holds.
     */
    private HashMap<String,String> requestMetaData;

    /**
     * Every collection is created here, so the collection getters return non-null values unless
     * requestMetaData is later replaced. The id strings and the tracking label stay null until
     * set.
     */
    public AnalyticsDataModelBuilder() {
        analyticsData = new HashMap<>();
        analyticsEvents = new ArrayList<>();
        analyticsEventModels = new ArrayList<AnalyticsEventModel>();
        analyticsEventProductsModels = new ArrayList<AnalyticsEventProductsModel>();
        analyticsEventSearchModels = new ArrayList<AnalyticsEventSearchModel>();
        analyticsSuccessFailureEvents = new HashMap<>();
        analyticsEventCustomAttributesModels = new ArrayList<AnalyticsEventCustomAttributesModel>();
        analysticsBranchEventsModels = new ArrayList<AnalysticsBranchEvents>();
        requestMetaData = new HashMap<>();
        type = EventType.EVENT_STATE;
    }

    /**
     * Builds the key by appending the suffix to the event prefix. For example, event "12" gives
     * key fwhtrk.event12 with value "1". The suffix is inserted as is, so a null suffix yields
     * fwhtrk.eventnull.
     */
    public AnalyticsDataModelBuilder addAdobeEvent(String event) {
        return addAnalyticsDataPoint(String.format("fwhtrk.event%s", event), "1");
    }

    /**
     * Same pattern under the page prefix: "5" becomes fwhtrk.page.event5 set to "1".
     */
    public AnalyticsDataModelBuilder addAdobePageEvent(String event) {
        return addAnalyticsDataPoint(String.format("fwhtrk.page.event%s", event), "1");
    }

    /**
     * Produces exactly the same key and value as the one-argument addAdobeEvent, so both calls for
     * one suffix collapse into a single data point.
     */
    public AnalyticsDataModelBuilder addAdobeUpsellEvent(String event) {
        return addAnalyticsDataPoint(String.format("fwhtrk.event%s", event), "1");
    }

    /**
     * Stores a caller-chosen value instead of the "1" marker. Calling it after the marker version
     * for the same suffix replaces the marker.
     */
    public AnalyticsDataModelBuilder addAdobeEvent(String event, String value) {
        return addAnalyticsDataPoint(String.format("fwhtrk.event%s", event), value);
    }

    /**
     * Records an event with five free-form attribute slots in fixed order. Each call appends a new
     * record, and null attributes are stored as given.
     */
    public AnalyticsDataModelBuilder addAnalyticsCustomAttributesEvent(String eventName, String customAttribute1,
                                                                       String customAttribute2, String customAttribute3, String customAttribute4,
                                                                       String customAttribute5){
        analyticsEventCustomAttributesModels.add( new AnalyticsEventCustomAttributesModel(eventName, customAttribute1,
                customAttribute2, customAttribute3, customAttribute4, customAttribute5));
        return this;
    }

    /**
     * Appends a Branch event description. The list keeps order and duplicates, and the Branch
     * platform builds and logs one event per entry.
     */
    public AnalyticsDataModelBuilder addAnalysticsBranchEvents(AnalysticsBranchEvents events){
        analysticsBranchEventsModels.add(events);
        return this;
    }

    /**
     * Central write used by every key helper in this class. A later call with the same key
     * overwrites the value.
     */
    public AnalyticsDataModelBuilder addAnalyticsDataPoint(String key, Object value) {
        analyticsData.put(key, value);
        return this;
    }

    /**
     * Replaces the whole map instead of merging, so a second call discards the entries from the
     * first. The Branch platform skips request metadata only when this is null.
     */
    public AnalyticsDataModelBuilder addRequestMetaData(HashMap<String,String> requestMetaData) {
        this.requestMetaData= requestMetaData;
        return this;
    }

    /**
     * Appends a name with no parameters, which the Facebook platform logs as a bare event.
     */
    public AnalyticsDataModelBuilder addAnalyticsEvent(String eventName) {
        analyticsEvents.add(eventName);
        return this;
    }

    /**
     * Records an event that the Facebook platform sends with content type, content id and
     * description parameters.
     */
    public AnalyticsDataModelBuilder addAnalyticsEvent(String eventName, String contentType, String contentId, String description) {
        analyticsEventModels.add(new AnalyticsEventModel(eventName,contentType,contentId,description));
        return this;
    }

    public AnalyticsDataModelBuilder addAnalyticsProductsEvent(String eventName,String contentType,String contentId, Integer numItems, Double value, String description) {
        // Null counts and values become 0 and 0.0 before storage, so models built here never hold
        // a null amount. For example, numItems null with value 4.5 stores 0 and 4.5.
        analyticsEventProductsModels.add(new AnalyticsEventProductsModel(eventName,contentType,contentId,numItems != null?numItems:0,value != null?value:0.0,description));
        return this;
    }

    public AnalyticsDataModelBuilder addAnalyticsProductsEvent(String eventName, String contentType, int numItems, Double value, String description){
        // Overload that uses an empty content id. The int count autoboxes, so it never takes the
        // null-count branch.
        return addAnalyticsProductsEvent(eventName, contentType, "", numItems, value, description);
    }

    public AnalyticsDataModelBuilder addAnalyticsProductsEvent(String eventName, String contentType, Integer numItems, Double value, String description, String currencyCode, String advertiserRefId) {
        // Same null defaulting as above, with the content id fixed to an empty string and the
        // currency code and advertiser reference stored alongside.
        analyticsEventProductsModels.add(new AnalyticsEventProductsModel(eventName,contentType,"",numItems != null?numItems:0,value != null?value:0.0,description, currencyCode, advertiserRefId));
        return this;

    }

    /**
     * Records a search with its query text. Each call appends a new record.
     */
    public AnalyticsDataModelBuilder addAnalyticsSearchEvent(String eventName, String contentType, String searchString) {
        analyticsEventSearchModels.add(new AnalyticsEventSearchModel(eventName,contentType,searchString));
        return this;
    }


    public AnalyticsDataModelBuilder addAnalyticsSuccessFailureEvent(String key, boolean value) {
        analyticsSuccessFailureEvents.put(key,value);
        return this;
    }

    public AnalyticsDataModelBuilder setTrackingLabel(String trackingLabel) {
        this.trackingLabel = trackingLabel;
        return this;
    }

    public AnalyticsDataModelBuilder setExcelId(String excelId) {
        this.excelId = excelId;
        return this;
    }

    public AnalyticsDataModelBuilder setActionCTAPageName(String pageName) {
        this.actionCTAPageName = pageName;
        return this;
    }

    public AnalyticsDataModelBuilder setActionCTAName(String actionCTAName) {
        this.actionCTAName = actionCTAName;
        return this;
    }

    public AnalyticsDataModelBuilder setType(EventType type) {
        this.type = type;
        return this;
    }

    /**
     * Shortcut for setType(EVENT_ACTION). Whichever of setType, setflagTrackAction and
     * setflagTrackState runs last decides the type.
     */
    public AnalyticsDataModelBuilder setflagTrackAction() {
        this.type = EventType.EVENT_ACTION;
        return this;
    }

    public AnalyticsDataModelBuilder setflagTrackState() {
        this.type = EventType.EVENT_STATE;
        return this;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes to it show up when the hit is
     * tracked.
     */
    public HashMap<String, Object> getAnalyticsData() { return analyticsData; }

    public HashMap<String,String> getRequestMetaData() {
        return requestMetaData;
    }

    public ArrayList<AnalysticsBranchEvents> getAnalysticsBranchEventstModels(){ return analysticsBranchEventsModels;}
    public ArrayList<String> getAnalyticsEvents() { return analyticsEvents; }

    public ArrayList<AnalyticsEventModel> getAnalyticsEventModels() {
        return analyticsEventModels;
    }

    public ArrayList<AnalyticsEventCustomAttributesModel> getAnalyticsEventCustomAttributesModels(){
        return analyticsEventCustomAttributesModels;
    }

    public ArrayList<AnalyticsEventProductsModel> getAnalyticsEventProductModels() {
        return analyticsEventProductsModels;
    }

    public ArrayList<AnalyticsEventSearchModel> getAnalyticsEventSearchModels() {
        return analyticsEventSearchModels;
    }

    public HashMap<String, Boolean> getAnalyticsSuccessFailureEvents() {
        return analyticsSuccessFailureEvents;
    }

    public String getExcelId() {
        return excelId;
    }

    public String getActionCTAPageName() {
        return actionCTAPageName;
    }

    public String getActionCTAName() {
        return actionCTAName;
    }

    public EventType getType() {
        return type;
    }

    public String getTrackingLabel() {
        return trackingLabel;
    }

    /**
     * Keys starting with && are stored in the same map as the fwhtrk keys. The builder gives the
     * prefix no special handling.
     */
    public AnalyticsDataModelBuilder addProduct(String selectedProduct) {
        return addAnalyticsDataPoint("&&products", selectedProduct);
    }

    /**
     * Stores the caller's string under the &&events key. A second call replaces the first instead
     * of appending.
     */
    public AnalyticsDataModelBuilder addProductEvent(String productEvent) {
        return addAnalyticsDataPoint("&&events", productEvent);
    }

    public AnalyticsDataModelBuilder addUtensilName(String utensilName) {
        return addAnalyticsDataPoint("fwhtrk.utensilName", utensilName);
    }

    public AnalyticsDataModelBuilder addPageProduct(String pageProductName) {
        return addAnalyticsDataPoint("fwhtrk.page.products", pageProductName);
    }

    public AnalyticsDataModelBuilder addPageName(String pageName) {
        return addAnalyticsDataPoint("fwhtrk.page.name",pageName);
    }

    public AnalyticsDataModelBuilder addSection(String sectionName) {
        return addAnalyticsDataPoint("fwhtrk.page.section",sectionName);
    }

    /**
     * Writes the same fwhtrk.page.section key as addSection, so on one builder whichever of the
     * two runs last sets the value.
     */
    public AnalyticsDataModelBuilder addUserPromo(String promoName) {
        return addAnalyticsDataPoint("fwhtrk.page.section",promoName);
    }

    public AnalyticsDataModelBuilder addToastOption(String toastType) {
        return addAnalyticsDataPoint("fwhtrk.page.toastOption",toastType);
    }

    /**
     * Unlike addAdobePageEvent, the key has no numeric suffix, and the value is the caller's
     * string rather than the "1" marker.
     */
    public AnalyticsDataModelBuilder addToastEvent(String toastEvent) {
        return addAnalyticsDataPoint("fwhtrk.page.event.toasted",toastEvent);
    }

    /**
     * Non-static inner record, so creating one needs an enclosing builder. Its package-private
     * fields are read directly by the Facebook platform.
     */
    public class AnalyticsEventModel {
        String eventName, contentType, contentId, description;

        public AnalyticsEventModel(String eventName, String contentType, String contentId, String description) {
            this.eventName = eventName;
            this.contentType = contentType;
            this.contentId = contentId;
            this.description = description;
        }
    }

    /**
     * The six-argument constructor leaves the currency code and advertiser reference null, while
     * the eight-argument one fills them. numItems is a primitive int, so the builder methods
     * default a null count before constructing.
     */
    public class AnalyticsEventProductsModel {
        String eventName, contentType, contentId, description, advertiserRefId, currencyCode;
        Double value;
        int numItems;

        public AnalyticsEventProductsModel(String eventName, String contentType, String contentId, int numItems, Double value, String description) {
            this.eventName = eventName;
            this.contentType = contentType;
            this.contentId = contentId;
            this.numItems = numItems;
            this.value = value;
            this.description = description;
        }

        public AnalyticsEventProductsModel(String eventName, String contentType, String contentId, int numItems, Double value, String description, String currencyCode, String advertiserRefId) {
            this.eventName = eventName;
            this.contentType = contentType;
            this.contentId = contentId;
            this.numItems = numItems;
            this.value = value;
            this.description = description;
            this.advertiserRefId = advertiserRefId;
            this.currencyCode = currencyCode;
        }
    }

    /**
     * Search record that the Facebook platform sends with the content type and search string as
     * parameters.
     */
    public class AnalyticsEventSearchModel {
        String eventName, contentType, searchString;

        public AnalyticsEventSearchModel(String eventName, String contentType, String searchString ) {
            this.eventName = eventName;
            this.contentType = contentType;
            this.searchString = searchString;
        }
    }

    public class AnalyticsEventCustomAttributesModel {
        String eventName, customAttribute1, customAttribute2, customAttribute3, customAttribute4, customAttribute5;

        public AnalyticsEventCustomAttributesModel(String eventName, String customAttribute1, String customAttribute2,
                                                   String customAttribute3, String customAttribute4, String customAttribute5) {
            this.eventName = eventName;
            this.customAttribute1 = customAttribute1;
            this.customAttribute2 = customAttribute2;
            this.customAttribute3 = customAttribute3;
            this.customAttribute4 = customAttribute4;
            this.customAttribute5 = customAttribute5;
        }
    }

    /**
     * Static nested type, so it can be built without a builder instance and then handed to
     * addAnalysticsBranchEvents. Its setters return this for chaining.
     */
    public static class AnalysticsBranchEvents {

        private String eventName;
        private String customerEventAlias;
        private String description;
        private ArrayList<UniversalMetadata> universalMetadata;
        private HashMap<String,String> customDataProperty;
        private String coupon;
        private CurrencyType currency;
        private String setShipping;
        private String tax;
        private Double revenue;
        private String transactionID;
        private String affiliation;
        private String searchQuery;

        /**
         * Starts with an empty custom-data map and an empty content list, so the Branch platform
         * can iterate them directly. Other optional fields stay null, which the platform treats as
         * not set.
         */
        public AnalysticsBranchEvents(String eventName, String customerEventAlias, String description  ){
            this.eventName = eventName;
            this. customerEventAlias = customerEventAlias;
            this.description = description;
            customDataProperty = new HashMap<>();
            this.universalMetadata = new ArrayList<UniversalMetadata>();
        }

        /**
         * Adds a single custom property to the current map, or overwrites it if the key exists.
         */
        public AnalysticsBranchEvents setCustomDataProperty(String key, String value){
            customDataProperty.put(key, value);
            return this;
        }

        /**
         * Replaces the map wholesale, possibly with null. Later single-key adds then write into
         * the caller's map, and the Branch platform checks for null before reading.
         */
        public AnalysticsBranchEvents setCustomDataProperty( HashMap<String,String> customDataProperty){
            this.customDataProperty = customDataProperty;
            return this;
        }

        /**
         * Wraps the arguments in a UniversalMetadata and appends it. Each entry becomes one
         * content item on the BranchEvent that is sent.
         */
        public AnalysticsBranchEvents addContentItems(String title, String uniqueIdentifier, HashMap<String,String> customAttributes){
            universalMetadata.add(new UniversalMetadata(title,uniqueIdentifier, customAttributes ));
            return this;
        }

        public String getAffiliation() {
            return affiliation;
        }

        public String getCoupon() {
            return coupon;
        }

        public CurrencyType getCurrency() {
            return currency;
        }

        public HashMap<String, String> getCustomDataProperty() {
            return customDataProperty;
        }

        public String getCustomerEventAlias() {
            return customerEventAlias;
        }

        public String getDescription() {
            return description;
        }

        public String getEventName() {
            return eventName;
        }

        public Double getRevenue() {
            return revenue;
        }

        public String getSearchQuery() {
            return searchQuery;
        }

        public String getSetShipping() {
            return setShipping;
        }

        public String getTax() {
            return tax;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public ArrayList<UniversalMetadata> getUniversalMetadata() {
            return universalMetadata;
        }

        public AnalysticsBranchEvents setAffiliation(String affiliation) {
            this.affiliation = affiliation;
            return this;
        }

        public AnalysticsBranchEvents setCoupon(String coupon) {
            this.coupon = coupon;
            return  this;
        }

        public AnalysticsBranchEvents setCurrency(CurrencyType currency) {
            this.currency = currency;
            return this;
        }

        public AnalysticsBranchEvents setCustomerEventAlias(String customerEventAlias) {
            this.customerEventAlias = customerEventAlias;
            return this;
        }

        public AnalysticsBranchEvents setDescription(String description) {
            this.description = description;
            return this;
        }

        public AnalysticsBranchEvents setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        /**
         * Revenue is a boxed Double, so null means unset. The Branch platform copies it only when
         * it is non-null.
         */
        public AnalysticsBranchEvents setRevenue(Double revenue) {
            this.revenue = revenue;
            return this;
        }

        public AnalysticsBranchEvents setSearchQuery(String searchQuery) {
            this.searchQuery = searchQuery;
            return this;
        }

        public AnalysticsBranchEvents setSetShipping(String setShipping) {
            this.setShipping = setShipping;
            return this;
        }

        public AnalysticsBranchEvents setTax(String tax) {
            this.tax = tax;
            return this;
        }

        public AnalysticsBranchEvents setTransactionID(String transactionID) {
            this.transactionID = transactionID;
            return this;
        }


        /**
         * The custom map is stored by reference and may be null. In that case the Branch platform
         * attaches no content metadata for this item.
         */
        public class UniversalMetadata {

            private String title;
            private String canonicalIdentifier;
            private HashMap<String,String> customMetadata;

            public UniversalMetadata(String title, String canonicalIdentifier, HashMap<String,String> customMetadata){
                this.title = title;
                this.canonicalIdentifier=canonicalIdentifier;
                this.customMetadata = customMetadata;
            }

            public String getCanonicalIdentifier() {
                return canonicalIdentifier;
            }

            public HashMap<String, String> getCustomMetadata() {
                return customMetadata;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
