package app.tv.banner;

/**
 * The TV SDK list's link to the consent dialog: its buttons go there by id (41, 42, 43).
 */
public final class AdapterComponent {
    public interface Listener {
        void handleButtonClick(int btnID);
    }

    private AdapterComponent() {
    }
}
