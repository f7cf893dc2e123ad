package restarter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the owner's creation: the first event it gets must be ON_CREATE, after which it stops
 * observing.
 */
class RestarterObserver(private val owner: RestarterOwner) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        check(event == Lifecycle.Event.ON_CREATE) { "Next event must be ON_CREATE, it was $event" }
        owner.lifecycle.removeObserver(this)
    }
}
