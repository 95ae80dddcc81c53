package zalrenix;

import java.io.UnsupportedEncodingException;

/**
 * Text and byte conversions of the SDK's network core.
 */
public final class DataFormatter {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private DataFormatter() {
    }

    /** The value as sent in a request field: null becomes "". */
    public static String format(String value) {
        return value == null ? "" : value;
    }

    /** True when the two texts differ; null and "" count as equal. */
    public static boolean differs(String a, String b) {
        return !format(a).equals(format(b));
    }

    public static byte[] toBytes(String text) throws UnsupportedEncodingException {
        return text == null ? null : text.getBytes("UTF-8");
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    /** Parses pairs of hex digits; an odd length or a non-hex digit gives IllegalArgumentException. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length: " + hex.length());
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
