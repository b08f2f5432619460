package companions;

/**
 * The companion object of a picker screen or handler; kind tells whose it is.
 */
public final class PickerLogTag {
    public final int kind;

    public PickerLogTag(int kind) {
        this.kind = kind;
    }

    public PickerLogTag(int kind, int unused) {
        this(kind);
    }
}
