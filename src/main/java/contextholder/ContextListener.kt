package contextholder

import android.content.Context

/**
 * Told by a ContextHolder each time it is given a context.
 */
fun interface ContextListener {
    fun onContextChanged(context: Context)
}
