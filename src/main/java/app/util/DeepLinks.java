/*
 * Reads deep-link URIs by their authority. isValidUri accepts only the authorities link, product,
 * dealdetails, menu and category, each with its own rule for how many path segments it may have.
 * getProductId and getDealId call isValidUri first, so their fixed segment indexes are always in
 * range. getLinkPath and isDealDetailsUri check only the authority and skip that validation.
 * hasLinkPath builds on getLinkPath.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class DeepLinks {

    /**
     * Retrieves the product ID from the uri.
     */
    public static String getProductId(String uriString) {
        String productId = null;
        if (uriString != null && isValidUri(uriString)) {
            Uri uri = Uri.parse(uriString);
            String authority = uri.getAuthority();
            // Case is ignored here, but the switch in isValidUri matched the authority exactly, so
            // only a lowercase "product" gets this far.
            if ("product".equalsIgnoreCase(authority)) {
                List<String> paths = uri.getPathSegments();
                productId = paths.get(2);
            }
        }
        return productId;
    }

    /**
     * Retrieves the deal ID from the uri.
     */
    public static String getDealId(String uriString) {
        String dealId = null;
        if (uriString != null && isValidUri(uriString)) {
            Uri uri = Uri.parse(uriString);
            String authority = uri.getAuthority();
            if (!StringUtils.isNullOrEmpty(authority) && authority.equalsIgnoreCase("dealdetails")) {
                List<String> paths = uri.getPathSegments();
                dealId = paths.get(0);
            }
        }
        return dealId;
    }

    /**
     * Retrieves the path value after the link.
     */
    public static String getLinkPath(String uriString){
        if(!StringUtils.isNullOrEmpty(uriString)){
            Uri uri = Uri.parse(uriString);
            if(uri != null){
                String authority = uri.getAuthority();
                if(!StringUtils.isNullOrEmpty(authority)){
                    if(authority.equalsIgnoreCase("link")){
                        String uriPath = uri.getPath();
                        if(!StringUtils.isNullOrEmpty(uriPath) && uriPath.length() > 1){
                            return uriPath.substring(1);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Determine if the deeplink uri reports to deal details.
     */
    public static boolean isDealDetailsUri(String uriString){
        if(!StringUtils.isNullOrEmpty(uriString)){
            Uri uri = Uri.parse(uriString);
            if(uri != null){
                String authority = uri.getAuthority();
                if(!StringUtils.isNullOrEmpty(authority)){
                    if(authority.equalsIgnoreCase("dealdetails")){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Determines if the specified URI has the appropriate format to represent a deep link URI.
     */
    public static boolean isValidUri(String uriString) {
        // Starts false, and each case sets it true only when its rule holds. An unknown authority
        // matches no case and stays false.
        boolean validUri = false;

        // Both getters check for null before calling this method.
        Uri uri = Uri.parse(uriString);
        String authority = uri.getAuthority();

        if (!TextUtils.isEmpty(authority)) {
            // A String switch is case-sensitive, so "Link" or "PRODUCT" match no case and the URI
            // stays invalid.
            switch (authority) {
                case "link": {
                    try {
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments.size() == 1) {
                            validUri = true;
                        }
                    } catch (Exception ex) {
                        // not a valid link, exception will remain invalid
                    }
                }
                break;

                case "product": {
                    try {
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments.size() == 4) {
                            String pathProductAction = pathSegments.get(3);
                            if (pathProductAction.equals("add") || pathProductAction.equals("customize") || pathProductAction.equals("details")) {
                                validUri = true;
                            }
                        }
                    } catch (Exception ex) {
                        // not a valid link, exception will remain invalid
                    }
                }
                break;

                case "dealdetails": {
                    try {
                        List<String> pathSegments = uri.getPathSegments();
                        if (pathSegments.size() == 1) {
                            validUri = true;
                        }
                    } catch (Exception ex) {
                        // not a valid link, exception will remain invalid
                    }
                }
                break;

                case "menu": {
                    List<String> paths = uri.getPathSegments();
                    if (paths == null || paths.isEmpty()) {
                        validUri = true;
                    }
                }
                break;

                case "category": {
                    try {
                        List<String> pathSegments = uri.getPathSegments();
                        // must have at most one segment
                        if (pathSegments.size() < 2) {
                            validUri = true;
                        }
                    } catch (Exception ex) {
                        // not a valid link, exception will remain invalid
                    }
                }
                break;
            }
        }

        return validUri;
    }

    /**
     * Determine if the deeplink uri carries a path after the link.
     */
    public static boolean hasLinkPath(String uriString){
        // True only when getLinkPath finds a link-authority path longer than a bare slash.
        return !StringUtils.isNullOrEmpty(getLinkPath(uriString));
    }
}
