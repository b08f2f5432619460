/*
 * Forwards coroutine exceptions to the platform's uncaught-exception pre-handler, but only on
 * Android API 26 and 27. The pre-handler getter is found by reflection on Thread the first time it
 * is needed. The lookup result, a Method or null, is cached in a volatile field. Outside that API
 * range the handler does nothing with the exception.
 */
package app.crash;

import kotlin.coroutines.AbstractCoroutineContextElement;

import android.os.Build;

import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SafeCrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this handler itself while the lookup has not run yet, and then the Method or null; a
     * stored null means an unusable lookup that is never retried.
     */
    private volatile Object _preHandler;

    public SafeCrashHandler() {
        super(CoroutineExceptionHandler.Key);
        // Self-reference as the "not looked up yet" sentinel, since null is already taken to mean
        // "no usable method".
        this._preHandler = this;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext exceptionContext, Throwable exception) {
        // True only for SDK_INT 26 or 27; for example 28 (P) skips everything.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Object preHandler = this._preHandler;
            Method method = null;
            if (preHandler != this) {
                method = (Method) preHandler;
            } else {
                method = null;
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    boolean usable = false;
                    // The method is invoked with a null receiver and must be callable from here,
                    // so anything not public static is rejected.
                    if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                        usable = true;
                    }
                    if (!usable) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                // Caches the outcome, null included, so later calls take the cached branch above.
                this._preHandler = method;
            }
            Object handler;
            try {
                handler = method != null ? method.invoke(null, new Object[0]) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflection failures surface as an IllegalStateException thrown out of
                // handleException itself.
                throw new IllegalStateException(e);
            }
            // The getter's result may be null or not a handler; only a real
            // UncaughtExceptionHandler is called.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = handler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) handler : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
