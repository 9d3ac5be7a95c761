/*
 * Builds asynchronous Handlers for a Looper and, when the object is first initialised, creates one
 * for the main looper.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object HandlerFactory {

    const val ZERO = 0

    @Volatile private var choreographer: Choreographer? = null

    @Suppress("DEPRECATION")
    fun createHandler(looper: Looper): Handler {
        // API 28 and later call Handler.createAsync reflectively. Older versions try the
        // three-argument constructor with async set to true and fall back to a plain Handler only
        // when that constructor is missing. Other reflection errors reach the caller.
        return if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType,
                        )
                        .newInstance(looper, null, true)
                } catch (_: NoSuchMethodException) {
                    Handler(looper)
                }
            }
    }

    init {
        // Any failure is swallowed, so object initialisation itself never throws.
        runCatching { HandlerWrapper(createHandler(Looper.getMainLooper())) }.getOrNull()
    }
}
