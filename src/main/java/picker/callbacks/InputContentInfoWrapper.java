/*
 * Adapts a platform InputContentInfo to the InputContentInfoProvider interface, forwarding each
 * call to the wrapped instance. getInfo hands back that instance itself, and
 * CallbackDispatcher.commitContent places it in the extras Bundle it passes on.
 */
package picker.callbacks;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoProvider {
    public final InputContentInfo info;

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object getInfo() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    /**
     * The argument is cast, so anything other than an InputContentInfo throws ClassCastException.
     */
    public InputContentInfoWrapper(Object inputContentInfo) {
        this.info = (InputContentInfo) inputContentInfo;
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        // The availability check runs before the factory creates the InputContentInfo from the
        // content Uri, description and link Uri.
        InputContentInfoFactory.checkAvailable();
        this.info = InputContentInfoFactory.create(contentUri, description, linkUri);
    }
}
