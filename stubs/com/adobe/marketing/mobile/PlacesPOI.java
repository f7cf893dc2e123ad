// Stand-in for the Adobe Places 1.x extension (not in the tree): a point of interest of a POI library.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public class PlacesPOI {
    private final String identifier;
    private final String name;
    private final double latitude;
    private final double longitude;
    private final int radius;
    private boolean userIsWithin;
    private String library;
    private int weight;
    private Map<String, String> metadata = new HashMap<>();

    public PlacesPOI(String identifier, String name, double latitude, double longitude, int radius) {
        this.identifier = identifier;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    PlacesPOI(PlacesPOI other) {
        this(other.identifier, other.name, other.latitude, other.longitude, other.radius);
        userIsWithin = other.userIsWithin;
        library = other.library;
        weight = other.weight;
        metadata = new HashMap<>(other.metadata);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public boolean containsUser() {
        return userIsWithin;
    }

    void setUserIsWithin(boolean userIsWithin) {
        this.userIsWithin = userIsWithin;
    }

    public String getLibrary() {
        return library;
    }

    void setLibrary(String library) {
        this.library = library;
    }

    public int getWeight() {
        return weight;
    }

    void setWeight(int weight) {
        this.weight = weight;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata == null ? new HashMap<>() : metadata;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlacesPOI && identifier != null && identifier.equals(((PlacesPOI) other).identifier);
    }

    @Override
    public int hashCode() {
        return identifier == null ? 0 : identifier.hashCode();
    }

    @Override
    public String toString() {
        return "PlacesPOI{" + identifier + ", " + name + ", " + latitude + ", " + longitude + ", r=" + radius + ", within=" + userIsWithin + "}";
    }
}
