/*
 * Handles button clicks in the rating and delete-confirmation dialogs. Kind 0 is the rate action:
 * it sets neverShowRatingDialog, dismisses the dialog held in the Ref.ObjectRef and opens the
 * store listing. Kind 1 resets totalOpened to zero and dismisses the dialog. Other kinds start
 * DeleteFileCoroutine for the file on the PDFActivity's lifecycle scope.
 */
package app.pdf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.zenvevex.converter.shakal.MainActivity;
import com.zenvevex.converter.shakal.PDFActivity;

import java.io.File;
import java.io.Serializable;

import checks.Checks;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind decides both the host type and the payload type. Kinds 0 and 1 need a MainActivity and a
 * Ref.ObjectRef holding the rating dialog, and any other kind needs a PDFActivity and the File to delete. A mismatched
 * pair fails the casts.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity host;
    /**
     * Declared as Serializable only to share one type between a Ref.ObjectRef and a File; onClick
     * casts it according to kind.
     */
    public final Serializable payload;

    public DialogClickListener(BaseActivity host, Serializable payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Serializable serializable = this.payload;
        BaseActivity baseActivity = this.host;
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) baseActivity;
                // The dialog is read from the holder at click time, so the holder can be filled
                // after this listener is built. A null element just skips the dismissal.
                Ref.ObjectRef ratingDialogHolder = (Ref.ObjectRef) serializable;
                Checks.checkNotNullParameter("this$0", mainActivity);
                Checks.checkNotNullParameter("$ratingDialog", ratingDialogHolder);
                SharedPreferences.Editor editor = mainActivity.getSettings().getPreferences().edit();
                // apply writes to disk in the background, but the in-memory value changes at once,
                // so later reads in the same process see the flag.
                editor.putBoolean("neverShowRatingDialog", true).apply();
                Dialog dialog = (Dialog) ratingDialogHolder.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // openPlayStore falls back to the web listing when no store app is installed.
                mainActivity.openPlayStore();
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) baseActivity;
                Ref.ObjectRef ratingDialogHolder = (Ref.ObjectRef) serializable;
                Checks.checkNotNullParameter("this$0", mainActivity);
                Checks.checkNotNullParameter("$ratingDialog", ratingDialogHolder);
                SharedPreferences.Editor editor = mainActivity.getSettings().getPreferences().edit();
                // This branch resets the counter to 0 and, unlike kind 0, does not set
                // neverShowRatingDialog.
                editor.putInt("totalOpened", 0).apply();
                Dialog dialog = (Dialog) ratingDialogHolder.element;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                PDFActivity pdfActivity = (PDFActivity) baseActivity;
                File file = (File) serializable;
                Checks.checkNotNullParameter("this$0", pdfActivity);
                Checks.checkNotNullParameter("$fileToDeleted", file);
                // The file and activity go to DeleteFileCoroutine, run in the activity's
                // lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pdfActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteFileCoroutineKt.DeleteFileCoroutine(file, pdfActivity, continuation));
                return;
            }
        }
    }
}
