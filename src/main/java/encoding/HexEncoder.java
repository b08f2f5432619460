package encoding;

/**
 * The lower-case hex digits, as bytes, indexed by value.
 */
public final class HexEncoder {
    public final Object digits = "0123456789abcdef".getBytes();
}
