package restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * The saved state of one owner's components: taken from the owner's saved Bundle on restore and
 * written back into the Bundle the owner saves, so it survives each recreation.
 */
class RestarterRegistry {
    private var lifecycle: Lifecycle? = null
    private var restoredState: Bundle? = null

    var isRestored = false
        private set

    fun attach(lifecycle: Lifecycle) {
        check(this.lifecycle == null) { "RestarterRegistry was already attached." }
        this.lifecycle = lifecycle
    }

    fun restore(savedState: Bundle?) {
        check(lifecycle != null) { "You must call attach() before calling restore()." }
        check(!isRestored) { "RestarterRegistry was already restored." }
        restoredState = savedState?.getBundle(SAVED_COMPONENTS_KEY)
        isRestored = true
    }

    fun save(outBundle: Bundle) {
        val components = Bundle()
        restoredState?.let { components.putAll(it) }
        if (!components.isEmpty) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components)
        }
    }

    companion object {
        private const val SAVED_COMPONENTS_KEY = "restarter.RestarterRegistry.key"
    }
}
