/*
 * Holds one modifier's display label and two flags. The adapter treats available as the chosen
 * state; selected starts false and is only ever set to false by the adapter.
 */
package app.combo;

public class ModifierOption {
    public String label;
    public boolean available;
    public boolean selected = false;

    public ModifierOption(String label, boolean available) {
        this.label = label;
        this.available = available;
    }

    public String getLabel() {
        return label;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
