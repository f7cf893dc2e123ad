package panel;

/**
 * The guest home's dashboard panel (GardeLio.dashboardPanel). The code only declares a field of
 * this type and calls nothing on it, so the class has no members.
 */
public class DashboardPanel {
}
