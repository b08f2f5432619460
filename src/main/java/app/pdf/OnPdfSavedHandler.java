package app.pdf;

import android.content.SharedPreferences;

import com.zenvevex.converter.shakal.MainActivity;

import checks.Checks;
import app.tasks.DispatchRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.io.File;

/**
 * Callback passed to ToastHelper.savePdf. On success it clears the first-time flag and posts
 * action 5 with the file to the UI thread, which empties the selected images with the grid. A
 * failure changes nothing.
 */
public final class OnPdfSavedHandler extends Lambda implements Function2 {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object success, Object pdf) {
        File file = (File) pdf;
        Checks.checkNotNullParameter("pdfFile", file);
        if (((Boolean) success).booleanValue()) {
            MainActivity mainActivity = this.activity;
            SharedPreferences.Editor editor = mainActivity.getSettings().getPreferences().edit();
            editor.putBoolean("isFirstTimeOpened", false).apply();
            mainActivity.runOnUiThread(new DispatchRunnable(mainActivity, 5, file));
        }
        return Unit.INSTANCE;
    }

    public OnPdfSavedHandler(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }
}
