/*
 * Immutable named event holding a list of LandingPresenter items, created through a Builder whose
 * name defaults to the empty string and whose items default to an empty list.
 */
package app.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogEvent {
    public static final LogEvent DEFAULT = builder().build();
    public final String name;
    public final List<LandingPresenter> items;

    public LogEvent(String name, List<LandingPresenter> items) {
        this.name = name;
        this.items = items;
    }

    public static Builder builder() {
        return new Builder();
    }

    @proto.ProtoField(tag = 2)
    public List<LandingPresenter> getItems() {
        return this.items;
    }

    @proto.ProtoField(tag = 1)
    public String getName() {
        return this.name;
    }

    public static final class Builder {
        public String name = "";
        public List<LandingPresenter> items = new ArrayList<LandingPresenter>();

        public LogEvent build() {
            // Wraps the builder's list, including one given to setItems, in a read-only view
            // without copying, so later changes to that list show through; a null list makes build
            // throw NullPointerException.
            return new LogEvent(this.name, Collections.unmodifiableList(this.items));
        }

        public Builder setItems(List<LandingPresenter> items) {
            this.items = items;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
