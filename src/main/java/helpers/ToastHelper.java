/*
 * Gathers helpers that share the application context in App.instance: toast display, Uri to file
 * path lookup through CallbackDispatcher or a _data column query, and savePdf, which decodes each
 * image Uri, puts it on its own page and writes the document, optionally encrypted, before
 * reporting to the callback.
 */
package helpers;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.zenvevex.converter.App;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import picker.callbacks.CallbackDispatcher;

/**
 * Toasts, Uri to path resolution and the PDF writer.
 */
public final class ToastHelper {
    /**
     * JPEG quality for image quality 2 (low), 3 (medium) and 4 (high); 1 (original) is lossless.
     */
    private static final float[] JPEG_QUALITY = {0.3f, 0.6f, 0.9f};

    private ToastHelper() {
    }

    public static void show(int duration, String text) {
        // The application context lets this run from any screen, with no activity needed.
        Toast.makeText(App.instance, text, duration).show();
    }

    /**
     * The file path behind a document, content or file Uri, or null when it has none.
     */
    public static String getRealPath(Context context, Uri uri) {
        return CallbackDispatcher.resolvePath(context, uri);
    }

    /**
     * Queries only the _data column and reads the first row; a null Uri, a null cursor or an empty
     * result gives null, and the cursor is closed on every path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        }
        return null;
    }

    /**
     * Writes one page per image, in list order, each page the image's size. A non-empty password
     * encrypts the PDF with it.
     */
    public static void savePdf(File file, String password, int quality, ArrayList<Uri> uris, Function2<Boolean, File, ?> onSaved) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (Uri uri : uris) {
                Bitmap bitmap;
                try (InputStream input = App.instance.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(input);
                }
                if (bitmap == null) {
                    throw new IOException("Cannot read image " + uri);
                }
                // quality must be 1 to 4: 1 is lossless, the others index JPEG_QUALITY at quality
                // - 2, so quality 3 gives JPEG_QUALITY[1], which is 0.6.
                PDImageXObject image = quality == 1 ? LosslessFactory.createFromImage(document, bitmap) : JPEGFactory.createFromImage(document, bitmap, JPEG_QUALITY[quality - 2]);
                // The page has as many points as the bitmap has pixels, so an 800x600 image gives
                // an 800x600 page that the image drawn at 0,0 fills exactly.
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, 0, 0);
                }
            }
            if (!password.isEmpty()) {
                // The same password serves as owner and user password, with default permissions
                // and a 128-bit key.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            document.save(file);
        }
        // Runs only after save and close succeed; any IOException propagates and leaves the
        // callback uncalled.
        onSaved.invoke(true, file);
    }
}
