/*
 * A minimal optional holder that is either empty or wraps exactly one non-null value.
 */
package app.payment;

import java.util.NoSuchElementException;
import java.util.Objects;

public class Optional<T> {
    public T value;

    public Optional() {
        value = null;
    }

    /**
     * Throws NoSuchElementException when empty, so callers check isPresent first.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }


        return value;
    }

    /**
     * requireNonNull rejects null, so of(null) throws NullPointerException rather than producing
     * an empty holder.
     */
    public Optional(T value) {
        this.value = Objects.requireNonNull(value);
    }

    public static <T> Optional<T> empty() {
        return new Optional<T>();
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }
}
