package input;

import android.os.Bundle;

import picker.callbacks.InputContentInfoHolder;

/**
 * Takes content that an input method commits; false lets the connection handle it.
 */
public interface CommitContentListener {
    boolean commitContent(InputContentInfoHolder contentInfo, int flags, Bundle opts);
}
