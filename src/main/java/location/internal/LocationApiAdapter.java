/*
 * A concrete subclass of LocationApiBase with no members of its own.
 */
package location.internal;

import location.LocationApiBase;

public final class LocationApiAdapter extends LocationApiBase {
}
