package helper;

/**
 * The guest home's dashboard helper (GardeLio.dashboardHelper). The code only declares a field of
 * this type and calls nothing on it, so the class has no members.
 */
public class DashboardHelper {
}
