/*
 * Supplies the two lazily created objects of BaseActivity. Kind 0 builds a full-screen loading
 * dialog, and any other kind builds a SettingsHelper bound to the host.
 */
package app.pdf;

import android.app.Dialog;

import com.zenvevex.converter.R;

import checks.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import settings.SettingsHelper;

public final class LoadingDialogFactory extends Lambda implements Function0 {
    public final int kind;
    public final BaseActivity host;

    public LoadingDialogFactory(BaseActivity host, int kind) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseActivity baseActivity = this.host;
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter("context", baseActivity);
                Dialog dialog = new Dialog(baseActivity, R.style.FullScreenDialog);
                // Neither the back button nor a touch outside cancels it, so only code can dismiss
                // it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.fullscreen_loading_dialog);
                dialog.setCanceledOnTouchOutside(false);
                return dialog;
            default:
                return new SettingsHelper(baseActivity);
        }
    }
}
