// Stand-in for the Google Places SDK: the address parts of a place.
package com.google.android.libraries.places.api.model;

import java.util.ArrayList;
import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> components;

    private AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public static AddressComponents newInstance(List<AddressComponent> components) {
        return new AddressComponents(components == null ? new ArrayList<>() : new ArrayList<>(components));
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
