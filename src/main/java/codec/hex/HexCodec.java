/*
 * Turns bytes into hex text stored as ASCII bytes, with two output bytes per input byte, high
 * nibble first, using the digit table of one shared HexEncoder. Any exception raised while
 * encoding is rethrown as HexEncodingException.
 */
package codec.hex;

import encoding.HexEncoder;
import errors.HexEncodingException;

import java.io.ByteArrayOutputStream;

public abstract class HexCodec {
    public static final HexEncoder encoder = new HexEncoder();

    /**
     * Encodes data[0] through data[length - 1] in chunks of at most 36 input bytes, each chunk
     * filling at most 72 bytes of the buffer. Example: length 40 gives a 36-byte chunk and then a
     * 4-byte chunk, for 80 output bytes. A zero or negative length returns an empty array.
     */
    public static byte[] encodeHex(byte[] data, int length) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            if (length >= 0) {
                byte[] buffer = new byte[72];
                int offset = 0;
                // Encode in chunks of 36 bytes, two hex digits per byte
                while (length > 0) {
                    int min = Math.min(36, length);
                    int end = min + offset;
                    int written = 0;
                    while (offset < end) {
                        int value = data[offset] & 255;
                        int next = written + 1;
                        byte[] digits = (byte[]) encoder.digits;
                        buffer[written] = digits[value >>> 4];
                        written = next + 1;
                        buffer[next] = digits[value & 15];
                        offset++;
                    }
                    byteArrayOutputStream.write(buffer, 0, written);
                    length -= min;
                    offset = end;
                }
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            throw new HexEncodingException(2, "exception encoding Hex string: " + e.getMessage(), e);
        }
    }
}
