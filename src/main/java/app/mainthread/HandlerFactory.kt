/*
 * Creates Android Handlers bound to a given Looper, optionally asynchronous, and wraps one async
 * main-looper Handler as a coroutine dispatcher. The async path picks an API by platform version
 * and reaches hidden or newer APIs through reflection, so building the dispatcher is wrapped in
 * runCatching.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {
    /**
     * Initialized once with the object; if creating or wrapping the handler throws, this stays
     * null, so users must cope with having no dispatcher.
     */
    val mainDispatcher: HandlerDispatcher? =
        runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            @Suppress("NewApi")
            val handler =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // createAsync is static, hence the null receiver when it is invoked.
                    val method: Method =
                        Handler::class.java.getDeclaredMethod(
                            "createAsync", Looper::class.java
                        )
                    method.invoke(null, looper) as Handler
                } else {
                    try {
                        // The hidden (Looper, Callback, Boolean) constructor is given a null
                        // callback and true for async.
                        val constructor: Constructor<Handler> =
                            Handler::class.java.getDeclaredConstructor(
                                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                            )
                        constructor.newInstance(looper, null, true)
                    } catch (ignored: NoSuchMethodException) {
                        // Hidden constructor absent. Fall back to non-async constructor.
                        Handler(looper)
                    }
                }
            return handler
        }

        return Handler(looper)
    }

    /** Cached [Choreographer] instance. */
    @Volatile
    private var choreographer: Choreographer? = null

}
