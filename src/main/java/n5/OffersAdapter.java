package n5;

import android.view.View;
import android.view.ViewGroup;

/**
 * One entry of a settings panel: a title, the value it starts from, and the view that shows it.
 */
public abstract class OffersAdapter<T> {
    public final String title;
    public T value;

    public OffersAdapter(String title, T value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public T getValue() {
        return value;
    }

    public abstract View createView(ViewGroup parent);
}
