package picker.callbacks;

/**
 * Content that an input method commits; p is its InputContentInfoProvider.
 */
public final class InputContentInfoHolder {
    public final int kind;
    public final Object p;

    public InputContentInfoHolder(int kind, Object impl) {
        this.kind = kind;
        this.p = impl;
    }
}
