/*
 * Intercepts input-method content commits on a wrapped InputConnection. Each commit is offered
 * first to a CallbackDispatcher, and the wrapped connection receives it only when the dispatcher
 * returns false. On API 25 and above, a non-null platform InputContentInfo is wrapped so the
 * dispatcher can read it through the provider interface.
 */
package picker.callbacks;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;


public final class ContentInputConnection extends InputConnectionWrapper {
    public final CallbackDispatcher dispatcher;

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoHolder inputContentInfoCompat = null;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            inputContentInfoCompat = new InputContentInfoHolder(8, new InputContentInfoWrapper(inputContentInfo));
        }
        // The || short-circuits, so content accepted by the dispatcher never reaches the wrapped
        // connection.
        return this.dispatcher.commitContent(inputContentInfoCompat, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }

    public ContentInputConnection(InputConnection target, CallbackDispatcher dispatcher) {
        // The false flag makes the wrapper immutable, so its target cannot be replaced later
        // through setTarget.
        super(target, false);
        this.dispatcher = dispatcher;
    }
}
