package app.crash;

import config.AppConfig;

import android.os.Build;

import handling.ExceptionContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import handlers.UncaughtHandler;

import handling.BaseExceptionHandler;

public final class SafeCrashHandler extends BaseExceptionHandler implements UncaughtHandler {
    /**
     * Holds this as a "not looked up yet" marker. After the first lookup it holds the found
     * Method, or null when none is usable.
     */
    private volatile Object _preHandler;

    public SafeCrashHandler() {
        super(AppConfig.CRASH_HANDLER_NAME);
        this._preHandler = this;
    }

    @Override // handlers.UncaughtHandler
    public void dispatchUncaught(ExceptionContext exceptionContext, Throwable th) throws IllegalAccessException, InvocationTargetException {
        // Only runs on API 26 and 27.
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Object obj = this._preHandler;
            Method method = null;
            if (obj != this) {
                method = (Method) obj;
            } else {
                method = null;
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    method = declaredMethod;
                    boolean z = false;
                    // The method is invoked with no receiver, so it is accepted only if it is
                    // public and static.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                        z = true;
                    }
                    if (!z) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                // A failed lookup is cached as null too, so the reflection runs at most once per
                // handler. Two racing threads would both store the same result.
                this._preHandler = method;
            }
            // Errors thrown by invoke propagate to the caller.
            Object invoke = method != null ? method.invoke(null, new Object[0]) : null;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
