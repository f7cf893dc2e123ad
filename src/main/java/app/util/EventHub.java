package app.util;

import gl.d_2;
import vl.a_2;
import vl.b_2;
import vl.c_2;

/**
 * Process-wide event bus backed by a single shared subject.
 */
@SuppressWarnings("all")
public class EventHub {

	/**
	 * One subject for each hub. The hub itself is a lazily created singleton.
	 */
	public final c_2<Object, Object> subject = new b_2<>(a_2.M());

	public static EventHub instance;

	/**
	 * The check and assignment are not synchronized.
	 */
	public static EventHub getInstance() {
		if (instance == null) {
			instance = new EventHub();
		}
		return instance;
	}

	public d_2<Object> getSubject() {
		return this.subject;
	}

}
