// Stand-in for the Adobe Places 1.x extension (not in the tree): one POI library named in the configuration.
package com.adobe.marketing.mobile;

final class PlacesLibrary {
    private final String id;

    PlacesLibrary(String id) {
        this.id = id;
    }

    String getId() {
        return id;
    }
}
