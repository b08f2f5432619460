package errors;

/**
 * A failure while encoding; kind tells which codec failed.
 */
public final class HexEncodingException extends IllegalStateException {
    public final int kind;

    public HexEncodingException(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }
}
