package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    /** Wrapper around an async handler on the main looper, or null if it could not be created. */
    val mainThreadExecutor: HandlerDispatcher? = runCatching {
        // Any reflection failure is caught here, so this stays null rather than failing object
        // initialisation.
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    // Creates an asynchronous handler; reflection is used because the API is not public everywhere.
    fun createMainHandler(looper: Looper): Handler {
        // From API 28, Handler.createAsync is looked up by reflection and called statically with
        // the looper.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
            } catch (ignored: NoSuchMethodException) {
                // If the three-argument constructor is absent, fall back to an ordinary
                // synchronous handler.
                return Handler(looper)
            }
            // The final true requests an asynchronous handler; the callback is left null.
            constructor.newInstance(looper, null, true)
        }
    }
}
