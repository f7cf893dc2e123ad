// Stand-in for the Adobe Places 1.x extension (not in the tree): the name and version it registers with.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

final class PlacesModuleDetails implements ModuleDetails {
    @Override
    public String getName() {
        return "Places";
    }

    @Override
    public String getVersion() {
        return PlacesConstants.EXTENSION_VERSION;
    }

    @Override
    public Map<String, String> getAdditionalInfo() {
        return new HashMap<>();
    }
}
