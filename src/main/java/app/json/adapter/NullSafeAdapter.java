package app.json.adapter;

import java.io.IOException;

import app.json.stream.JsonOutput;
import app.json.stream.JsonTypeAdapter;

/** Writes a null value for null inputs and delegates everything else. */
public final class NullSafeAdapter<T> extends JsonTypeAdapter<T> {

	/**
	 * Final, so the wrapped adapter is fixed at construction.
	 */
	public final JsonTypeAdapter<T> delegate;

	public NullSafeAdapter(JsonTypeAdapter<T> delegate) {
		this.delegate = delegate;
	}

	/**
	 * Null never reaches the delegate, so the delegate does not need to handle it.
	 */
	@Override
	public void write(JsonOutput out, T value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			delegate.write(out, value);
		}
	}

	@Override
	public String toString() {
		return delegate + ".nullSafe()";
	}
}
