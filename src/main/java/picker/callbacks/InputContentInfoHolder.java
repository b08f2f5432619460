package picker.callbacks;

/**
 * Content that an input method commits; impl is its InputContentInfoProvider.
 */
public final class InputContentInfoHolder {
    public final int kind;
    public final Object impl;

    public InputContentInfoHolder(int kind, Object impl) {
        this.kind = kind;
        this.impl = impl;
    }
}
