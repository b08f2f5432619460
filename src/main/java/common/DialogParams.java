package common;

import android.content.DialogInterface;

/**
 * What DialogBuilder.create applies to the dialog; null texts add no button.
 */
public final class DialogParams {
    public String message;
    public boolean cancelable = true;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
