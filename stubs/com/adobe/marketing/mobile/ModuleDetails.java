// Stand-in for the Adobe mobile SDK 1.x (core): name and version an extension reports when it registers.
package com.adobe.marketing.mobile;

import java.util.Map;

interface ModuleDetails {
    String getName();

    String getVersion();

    Map<String, String> getAdditionalInfo();
}
