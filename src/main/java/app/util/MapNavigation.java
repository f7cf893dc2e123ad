package app.util;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.emea.tuki.R;

/**
 * Helper class to launch the appropriate navigation application to provide directions to a destination.
 */
public abstract class MapNavigation {

    /**
     * Launches navigation to the specified location. Will attempt to use navigation application if available,
     * otherwise will use geo location
     * @param context The context of the current activity.
     * @param name of the destination to launch navigation for
     * @param latitude of the destination to launch navigation for
     * @param longitude of the destination to launch navigation for
     */
    public static boolean openNavigation(Activity context, String name, Double latitude, Double longitude){
        // The name is encoded before it is added to the URI, so special characters in it stay in the
        // query.
        Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(name)));
        navigationIntent.setPackage("com.google.android.apps.maps");
        // If Maps cannot handle turn-by-turn navigation, a plain geo search is shown in Maps
        // instead.
        if(!canResolve(navigationIntent, context)){
            navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(name)));
            navigationIntent.setPackage("com.google.android.apps.maps");
        }

        // The Waze option uses coordinates instead of the name, offered as an alternate choice in
        // the chooser.
        Intent wazeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=" + latitude + ", " + longitude + "&navigate=yes"));
        wazeIntent.setPackage("com.waze");

        Intent chooserIntent = Intent.createChooser(navigationIntent, context.getResources().getString(R.string.maps_chooser_title));
        chooserIntent.putExtra(Intent.EXTRA_ALTERNATE_INTENTS, new Intent[] { wazeIntent });
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Returns false without starting anything when no activity can handle the chooser.
        if(canResolve(chooserIntent, context)){
            context.startActivity(chooserIntent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets the distance between two locations (using their latitude/longitudes), in meters.
     * @param userLatLng The start location
     * @param destLatLng The destination location.
     * @return The distance, in meters, between the two locations.
     */
    @Nullable
    public static Float distanceMeters(LatLng userLatLng, LatLng destLatLng){
        // if no user location present (location off etc), don't perform calculation
        if(userLatLng == null)
            return null;
        // distanceBetween fills index 0 with the distance in meters; index 1 gets the initial
        // bearing.
        float[] distance = new float[2];
        Location.distanceBetween(userLatLng.latitude, userLatLng.longitude, destLatLng.latitude, destLatLng.longitude, distance);
        return distance[0];
    }

    public static boolean canResolve(Intent i, Activity context) {
        return i.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Convert meters to kilometers
     */
    public static Double metersToKilometers(Float distanceMeters){
        // Throws NullPointerException on unboxing when given the null result from distanceMeters;
        // 2500 gives 2.5.
        return distanceMeters / 1000.0;
    }

    /**
     * Convert meters to miles
     */
    public static Double metersToMiles(Float distanceMeters){
        // 1609.34 meters make one statute mile, so 3218.68 gives 2.0.
        return distanceMeters / 1609.34;
    }

}
