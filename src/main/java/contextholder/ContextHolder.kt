/*
 * Holds one nullable Context that may be read across threads, and tells listeners each time
 * setContext runs. A listener added while a context is held is called with it immediately.
 * Clearing the context notifies no one.
 */
package contextholder

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet()

    @Volatile
    private var context: Context? = null

    fun addListener(listener: ContextListener) {
        context?.let {
            listener.onContextChanged(it)
        }
        listeners.add(listener)
    }

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextChanged(context) }
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    fun clearContext(){
        context = null
    }

    fun getContext(): Context? = context
}
