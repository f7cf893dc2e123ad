package app.json.adapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

/** Writes a null value for null inputs and delegates everything else. */
public final class NullSafeAdapter<T> extends TypeAdapter<T> {

	/**
	 * Final, so the wrapped adapter is fixed at construction.
	 */
	public final TypeAdapter<T> delegate;

	public NullSafeAdapter(TypeAdapter<T> delegate) {
		this.delegate = delegate;
	}

	/**
	 * Null never reaches the delegate, so the delegate does not need to handle it.
	 */
	@Override
	public void write(JsonWriter out, T value) throws IOException {
		if (value == null) {
			out.nullValue();
		} else {
			delegate.write(out, value);
		}
	}

	/**
	 * A JSON null reads as null without reaching the delegate.
	 */
	@Override
	public T read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		return delegate.read(in);
	}

	@Override
	public String toString() {
		return delegate + ".nullSafe()";
	}
}
