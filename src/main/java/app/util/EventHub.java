/*
 * Lazily creates one shared hub around a serialized PublishSubject, so concurrent emitters are
 * delivered in order. Emitters call onNext on subject; listeners subscribe via getSubject and see
 * only events emitted after subscribing.
 */
package app.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Process-wide event bus backed by a single shared subject.
 */
@SuppressWarnings("all")
public class EventHub {

	public final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

	public static EventHub instance;

	public static EventHub getInstance() {
		if (instance == null) {
			instance = new EventHub();
		}
		return instance;
	}

	public Observable<Object> getSubject() {
		return this.subject;
	}

}
