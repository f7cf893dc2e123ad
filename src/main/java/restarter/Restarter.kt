/*
 * Ties a RestarterRegistry to an owner's lifecycle. initialize adds an observer and attaches the
 * registry. performRestore passes a saved Bundle to the registry, and performSave writes the
 * registry into an outgoing Bundle.
 */
package restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle

class Restarter private constructor(private val owner: RestarterOwner) {
    val registry: RestarterRegistry = RestarterRegistry()
    private var restored = false

    companion object {
        @JvmStatic
        fun create(owner: RestarterOwner): Restarter {
            return Restarter(owner)
        }
    }

    fun initialize() {
        val lifecycle = owner.lifecycle
        // A lifecycle that has moved past INITIALIZED makes this throw IllegalStateException.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) { "Restarter must be created only during owner's initialization stage" }
        lifecycle.addObserver(RestarterObserver(owner))
        registry.attach(lifecycle)
        // Marks setup as done so that performRestore does not initialize a second time.
        restored = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!restored) {
            initialize()
        }
        val lifecycle = owner.lifecycle
        // Restoring is refused once the owner has reached STARTED or any later state.
        check(
            !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) { "performRestore cannot be called when owner is ${lifecycle.currentState}" }
        registry.restore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        registry.save(outBundle)
    }
}
