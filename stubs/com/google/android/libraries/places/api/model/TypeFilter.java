// Stand-in for the Google Places SDK: the kinds of place an autocomplete request asks for.
package com.google.android.libraries.places.api.model;

public enum TypeFilter { ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS }
