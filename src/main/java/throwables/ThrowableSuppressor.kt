/*
 * Adds a suppressed exception to a Throwable through reflection, using Method objects that the
 * nested object looks up once, when it is first accessed. addSuppressed does nothing when no
 * matching method was found. getFallbackStrategy returns a new ThreadRandomProvider typed as
 * Random. Both methods are open so subclasses can override them.
 */
package throwables

import app.random.ThreadRandomProvider
import kotlin.random.Random
import java.lang.reflect.Method

open class ThrowableSuppressor() {
    open fun addSuppressed(cause : Throwable, exception : Throwable) {
        val method = ThrowableSuppressor.SuppressedMethods.addSuppressedMethod
        if(method != null) {
            // An exception thrown by the target method reaches the caller wrapped in
            // InvocationTargetException.
            method.invoke(cause, exception)
        }
    }

    open fun getFallbackStrategy() : Random {
        return ThreadRandomProvider()
    }

    // Throwable's suppression methods, looked up reflectively; null where the runtime lacks them.
    object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method?
        @JvmField
        val getSuppressedMethod: Method?

        init {
            var method : Method?
            var addMethod: Method? = null
            var getMethod: Method? = null
            // getMethods lists public methods, including inherited ones, and each scan keeps the
            // first match in array order.
            val methods = Throwable::class.java.methods
            val len = methods.size
            var i = 0

            while (i < len) {
                method = methods[i]
                val name = method.name
                if (name == "addSuppressed") {
                    val parameterTypes = method.parameterTypes
                    // singleOrNull gives null for zero or several parameters, so only the
                    // one-argument Throwable overload matches.
                    if (parameterTypes.singleOrNull() == Throwable::class.java) {
                        addMethod = method
                        break
                    }
                }

                ++i
            }

            var index = 0
            while (index < len) {
                method = methods[index]
                // This lookup matches on the name alone, with no check of the parameters.
                if (method.name == "getSuppressed") {
                    getMethod = method
                    break
                }

                ++index
            }

            // Both @JvmField vals are set exactly once here, and either stays null when its scan
            // found nothing.
            this.addSuppressedMethod = addMethod
            this.getSuppressedMethod = getMethod
        }
    }
}
