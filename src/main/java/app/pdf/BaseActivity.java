/*
 * Shared base for the app's activities. It holds a lazily built settings helper and a full-screen
 * loading dialog, and it builds a non-cancelable message dialog. It also has helpers that open a
 * PDF, the store listing or an email draft through intents. Both lazy values come from
 * LoadingDialogFactory, whose kind decides which object is made, so neither is created until it is
 * first read.
 */
package app.pdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

import checks.Checks;
import common.DialogParams;
import dialogs.DialogBuilder;
import helpers.ToastHelper;
import settings.SettingsHelper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Kind 1 makes LoadingDialogFactory return a SettingsHelper for this activity. It is created
     * on the first getSettings call and reused afterwards.
     */
    public final Lazy settingsLazy = LazyKt.lazy(new LoadingDialogFactory(this, 1));
    /**
     * Kind 0 yields the full-screen, non-cancelable loading Dialog. Nothing in this class reads
     * it.
     */
    public final Lazy loadingDialogLazy = LazyKt.lazy(new LoadingDialogFactory(this, 0));

    /**
     * Default-argument bridge: when bit 0 of defaults is set, the message argument is replaced by
     * an empty string. For example, defaults = 1 gives an empty message, and defaults = 2 keeps the
     * given one. The dialog is never cancelable.
     */
    public static DialogBuilder buildMessageDialog(BaseActivity baseActivity, String message, int defaults) {
        if ((defaults & 1) != 0) {
            message = "";
        }
        Checks.checkNotNullParameter("message", message);
        DialogBuilder dialogBuilder = new DialogBuilder(baseActivity);
        DialogParams dialogParams = dialogBuilder.params;
        dialogParams.message = message;
        dialogParams.cancelable = false;
        return dialogBuilder;
    }

    public final SettingsHelper getSettings() {
        return (SettingsHelper) this.settingsLazy.getValue();
    }

    public final void openPdfFile(File file) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // From API 24, an app targeting that level throws FileUriExposedException when it
            // hands a file URI to another app. So a content URI from the FileProvider registered
            // under the package name plus .fileProvider is used, with a read grant for the
            // receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file), "application/pdf");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            }
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The toast is skipped once the activity is finishing.
            if (!isFinishing()) {
                ToastHelper.show(Toast.LENGTH_SHORT, "No App found to open this document.");
            }
        }
    }

    public final void openPlayStore() {
        String packageName = getPackageName();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public final void sendEmail(String subject) {
        StringBuilder sb = new StringBuilder("mailto:" + Uri.encode("feedback@contact.example"));
        // With a null subject the URI is only the encoded address. The subject is appended without
        // encoding, and the body is an empty string encoded twice.
        if (subject != null) {
            sb.append("?subject=" + subject);
            sb.append("&body=" + Uri.encode(Uri.encode("")));
        }
        String uriString = sb.toString();
        Checks.checkNotNullExpressionValue("builder.toString()", uriString);
        // SENDTO with a mailto URI limits the choice to email apps. ActivityNotFoundException is
        // not caught here, so callers must handle it, as AboutClickListener does.
        startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(uriString)));
    }
}
