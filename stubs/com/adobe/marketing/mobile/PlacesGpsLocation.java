// Stand-in for the Adobe Places 1.x extension (not in the tree): a device location sent with a nearby-POI request.
package com.adobe.marketing.mobile;

final class PlacesGpsLocation {
    private final double latitude;
    private final double longitude;
    private double accuracy;
    private double altitude;
    private double speed;

    PlacesGpsLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    double getLatitude() {
        return latitude;
    }

    double getLongitude() {
        return longitude;
    }

    void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    void setSpeed(double speed) {
        this.speed = speed;
    }

    double getAccuracy() {
        return accuracy;
    }

    double getAltitude() {
        return altitude;
    }

    double getSpeed() {
        return speed;
    }
}
