package location;

/**
 * The navigation screen's location helper: the screen holds one and calls nothing on it.
 */
public class LocationHelper {
}
