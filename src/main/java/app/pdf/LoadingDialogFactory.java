package app.pdf;

import android.app.Dialog;

import com.zenvevex.converter.R;

import checks.Checks;
import settings.SettingsHelper;

/**
 * Lazy initializer for BaseActivity. kind 0 builds the full-screen loading dialog, and any other
 * kind builds a SettingsHelper. Each call returns a new object.
 */
public final class LoadingDialogFactory extends i6.d_2 implements h6.a_2 {
    public final int kind;
    public final BaseActivity host;

    public LoadingDialogFactory(BaseActivity baseActivity, int i) {
        super(0);
        this.kind = i;
        this.host = baseActivity;
    }

    @Override
    public final Object b() {
        int kind = this.kind;
        BaseActivity baseActivity = this.host;
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter("context", baseActivity);
                Dialog dialog = new Dialog(baseActivity, R.style.FullScreenDialog);
                // With both flags off, neither back press nor an outside tap closes the dialog, so
                // only code can dismiss it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.fullscreen_loading_dialog);
                dialog.setCanceledOnTouchOutside(false);
                return dialog;
            default:
                return new SettingsHelper(baseActivity);
        }
    }
}
