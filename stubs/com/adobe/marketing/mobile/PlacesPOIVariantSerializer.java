// Stand-in for the Adobe Places 1.x extension (not in the tree): puts a PlacesPOI into EventData and reads it back.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

final class PlacesPOIVariantSerializer implements VariantSerializer<PlacesPOI> {
    @Override
    public Variant serialize(PlacesPOI poi) {
        if (poi == null) {
            return Variant.fromNull();
        }
        Map<String, Variant> map = new HashMap<>();
        map.put("regionid", Variant.fromString(poi.getIdentifier()));
        map.put("regionname", Variant.fromString(poi.getName()));
        map.put("latitude", Variant.fromDouble(poi.getLatitude()));
        map.put("longitude", Variant.fromDouble(poi.getLongitude()));
        map.put("radius", Variant.fromInteger(poi.getRadius()));
        map.put("useriswithin", Variant.fromBoolean(poi.containsUser()));
        map.put("libraryid", Variant.fromString(poi.getLibrary()));
        map.put("weight", Variant.fromInteger(poi.getWeight()));
        map.put("regionmetadata", Variant.fromStringMap(poi.getMetadata()));
        return Variant.fromVariantMap(map);
    }

    @Override
    public PlacesPOI deserialize(Variant variant) throws VariantException {
        if (variant == null || variant.isNull()) {
            return null;
        }
        Map<String, Variant> map = variant.getVariantMap();
        PlacesPOI poi = new PlacesPOI(string(map, "regionid"), string(map, "regionname"),
                number(map, "latitude").getDouble(), number(map, "longitude").getDouble(), number(map, "radius").getInteger());
        Variant within = map.get("useriswithin");
        poi.setUserIsWithin(within != null && !within.isNull() && within.getBoolean());
        poi.setLibrary(string(map, "libraryid"));
        Variant weight = map.get("weight");
        poi.setWeight(weight == null || weight.isNull() ? 0 : weight.getInteger());
        Variant metadata = map.get("regionmetadata");
        poi.setMetadata(metadata == null ? null : metadata.optStringMap(null));
        return poi;
    }

    private static String string(Map<String, Variant> map, String key) throws VariantException {
        Variant value = map.get(key);
        return value == null || value.isNull() ? null : value.getString();
    }

    private static Variant number(Map<String, Variant> map, String key) throws VariantException {
        Variant value = map.get(key);
        if (value == null) {
            throw new VariantException("POI has no " + key);
        }
        return value;
    }
}
