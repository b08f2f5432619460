/*
 * Copies the fields of params onto the builder just before the dialog is built, so callers may
 * change params at any time before create().
 */
package dialogs;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import common.DialogParams;

/**
 * An alert dialog builder whose create() first applies its params.
 */
public final class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        // TextUtils.isEmpty is true for null and for an empty string, so neither sets a message.
        if (!TextUtils.isEmpty(params.message)) {
            setMessage(params.message);
        }
        setCancelable(params.cancelable);
        if (params.positiveText != null) {
            setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            setNegativeButton(params.negativeText, params.negativeListener);
        }
        return super.create();
    }
}
