/*
 * Wraps the InputContentInfo constructor behind an API level check: checkAvailable throws below
 * API 25 (N_MR1), and create builds the object from a content Uri, description and link Uri, doing
 * no check of its own.
 */
package picker.callbacks;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * Makes the platform's InputContentInfo, which exists from API 25.
 */
public final class InputContentInfoFactory {
    private InputContentInfoFactory() {
    }

    public static void checkAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            throw new UnsupportedOperationException("InputContentInfo needs API 25");
        }
    }

    public static InputContentInfo create(Uri contentUri, ClipDescription description, Uri linkUri) {
        return new InputContentInfo(contentUri, description, linkUri);
    }
}
