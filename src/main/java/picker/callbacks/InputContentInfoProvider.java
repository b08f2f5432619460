package picker.callbacks;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * What an input method's committed content offers: its Uri, description, link and read grant.
 */
public interface InputContentInfoProvider {
    ClipDescription getDescription();

    Object getInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();
}
