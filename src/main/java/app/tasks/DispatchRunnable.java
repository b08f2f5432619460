/*
 * Multiplexes many small callbacks into one Runnable type: the constructor stores two untyped
 * operands and a kind code, and run() switches on the code, casting the operands to the types that
 * branch needs. Branches cover advancing a serial executor, delivering a font, queueing onto a
 * dispatch queue, scheduling profile installation, and UI updates in the main, consent and PDF
 * screens. The caller must pair each kind with operands of the matching types, or the cast in that
 * branch throws ClassCastException.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.HandlerCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenvevex.converter.R;
import com.zenvevex.converter.shakal.ConsentActivity;
import com.zenvevex.converter.shakal.MainActivity;
import com.zenvevex.converter.shakal.PDFActivity;

import helpers.ToastHelper;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import runtime.AppLog;
import checks.Checks;
import bindings.AbstractHomeBinding;

import java.io.File;
import java.util.Random;

public final class DispatchRunnable implements Runnable {
    /**
     * Meaning depends on kind; for the default branch it is the deleted File, for most others the
     * owning executor, queue or activity.
     */
    public final Object first;
    /**
     * Selects the branch in run(); any value not listed there, such as 6 to 9, 11 or anything
     * above 12, reaches the default file-deletion branch.
     */
    public final int kind;
    public final Object second;

    public DispatchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                QueuedExecutor executor = (QueuedExecutor)first;
                Runnable runnable = (Runnable)second;
                try {
                    runnable.run();
                } finally {
                    // In finally so the executor still advances to its next task when the wrapped
                    // runnable throws; otherwise the queue would stall.
                    executor.runNext();
                }
                return;
            }
            case 1: {
                ((ResourcesCompat.FontCallback)first).onFontRetrieved((Typeface)second);
                return;
            }
            case 2: {
                DispatchQueue dispatcher = (DispatchQueue)first;
                Runnable runnable = (Runnable)second;
                Checks.checkNotNullParameter("this$0", dispatcher);
                Checks.checkNotNullParameter("$runnable", runnable);
                // offer returns false when the queue refuses the element, which is turned into an
                // IllegalStateException instead of silently dropping the work.
                if (dispatcher.queue.offer(runnable)) {
                    dispatcher.drainQueue();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            }
            case 3: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer)first;
                first = (Context)second;
                profileInstallerInitializer.getClass();
                int delay = 5000;
                int taskKind = 0;
                // On API 28+ an asynchronous main-looper handler is created, so the posted message
                // is not held back by sync barriers.
                second = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the profile task
                // fires between 5000 and 5999 ms after posting.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                first = new ProfileTask((Context)first, taskKind);
                ((Handler)second).postDelayed((Runnable)first, delay + jitter);
                return;
            }
            case 4: {
                MainActivity activity = (MainActivity)first;
                String message = (String)second;
                if (!activity.isFinishing()) {
                    Lazy dialog = activity.loadingDialogLazy;
                    // getValue on the Lazy builds the dialog on first access, so this check may
                    // create a dialog only to find it hidden.
                    if (((Dialog)dialog.getValue()).isShowing()) {
                        ((Dialog)dialog.getValue()).dismiss();
                    }
                }
                // Shown even when the activity is finishing, because the toast does not depend on
                // the activity's window.
                ToastHelper.show(Toast.LENGTH_SHORT, activity.getString(R.string.something_went_wrong) + " : " + message);
                return;
            }
            case 5: {
                MainActivity activity = (MainActivity)first;
                File file = (File)second;
                Checks.checkNotNullParameter("this$0", activity);
                Checks.checkNotNullParameter("$pdfFile", file);
                if (!activity.isFinishing()) {
                    Lazy dialog = activity.loadingDialogLazy;
                    if (((Dialog)dialog.getValue()).isShowing()) {
                        ((Dialog)dialog.getValue()).dismiss();
                    }
                }
                // Completion path after a PDF is written: collapse the sheet, reset every form
                // field to its defaults, drop the chosen images, then open the viewer on the new
                // file.
                activity.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                AbstractHomeBinding binding = activity.binding;
                if (binding == null) {
                    // binding is set later than construction, so reaching here before it is
                    // assigned throws rather than resetting a null form.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.pdfFileNameInput.setText("");
                binding.pdfPasswordSwitch.setChecked(false);
                binding.pdfPasswordInput.setText("");
                binding.pdfPasswordInputLayout.setVisibility(View.GONE);
                // Restores the medium option as the default choice for the next PDF.
                binding.mediumRB.setChecked(true);
                activity.imageUris.clear();
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = activity.imageAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                MainActivity.showInstructions(activity);
                // apply() writes the flag asynchronously; the activity launch below does not wait
                // for it.
                activity.getSettings().getPreferences().edit().putBoolean("madeAtLeastOnePdf", true).apply();
                activity.startActivity(new Intent(activity, PDFActivity.class)
                        .putExtra("current_pdf_file", file.getAbsolutePath()));
                return;
            }
            case 10: {
                ((ConsentActivity)first).initializeAdsAndLaunch();
                return;
            }
            case 12: {
                // The loaded files replace the rows, and the empty view follows them.
                PDFActivity activity = (PDFActivity)first;
                activity.adapter.files = activity.files;
                activity.adapter.notifyDataSetChanged();
                PDFActivity.updateEmptyState(activity);
                return;
            }
            default: {
                // Removal path for a deleted file: operands arrive in the reverse order of the
                // other branches, File first and activity second.
                File file = (File)first;
                PDFActivity activity = (PDFActivity)second;
                AppLog.debug("PDFActivity=> File : " + file + " is deleted.");
                Checks.checkNotNullParameter("context", activity);
                Checks.checkNotNullParameter("file", file);
                // Rescanning the now-missing path lets the media store drop its entry; null mime
                // types and callback mean the result is not observed.
                MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, null);
                if (activity.isSearchEnabled) {
                    // searchedFiles is pruned only while search is active, but files is always
                    // pruned, so both lists stay consistent with the disk.
                    activity.searchedFiles.remove(file);
                }
                activity.files.remove(file);
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                PDFActivity.updateEmptyState(activity);
                return;
            }
        }
    }
}
