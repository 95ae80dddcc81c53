/*
 * Byte-level helpers that check the first bytes of a received buffer and locate a byte pattern in
 * it, comparing letters without regard to case.
 */
package zalrenix;

public class BufferUtil {
    private static String TAG = "BufferUtil";
    private static final byte[] WNS_MAGIC = new byte[]{(byte) 119, (byte) 110, (byte) 115, (byte) 0};

    /**
     * Null input or fewer than four bytes returns false; otherwise each of the first four bytes
     * must equal one of two accepted values, and any bytes after them are ignored.
     */
    public static boolean isHttpResponse(byte[] data) {
        int length = data != null ? data.length : 0;
        if (length >= 4 && (data[0] == (byte) 72 || data[0] == (byte) 104) && ((data[1] == (byte) 84 || data[1] == (byte) 116) && (data[2] == (byte) 84 || data[2] == (byte) 116))) {
            if (data[3] == (byte) 80 || data[3] == (byte) 112) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Only the first four bytes are compared with WNS_MAGIC, so a longer buffer still matches;
     * null or shorter input returns false.
     */
    public static boolean isWnsHeader(byte[] data) {
        if (data != null && data.length >= WNS_MAGIC.length && data[0] == WNS_MAGIC[0] && data[1] == WNS_MAGIC[1] && data[2] == WNS_MAGIC[2] && data[3] == WNS_MAGIC[3]) {
            return true;
        }
        return false;
    }

    /**
     * Two bytes also count as equal when both pass Character.isLetter and differ by exactly 32,
     * for example 65 and 97.
     */
    public static boolean bytesEqualIgnoreCase(byte a, byte b) {
        return a == b || (Character.isLetter((char) a) && Character.isLetter((char) b) && Math.abs(a - b) == 32);
    }

    /**
     * Slides a keyword-sized window over data and returns the index just past the first match,
     * which is where the following data starts; a keyword longer than data gives -1 and an empty
     * keyword gives 0.
     */
    public static int indexOfBytes(byte[] data, byte[] keyword) {
        Logger7.debug(TAG, "findFormByte recvData");
        // currentIndex is the window's last byte: with a keyword of length 4 matching bytes 3 to
        // 6, the match is found at currentIndex 6 and 7 is returned.
        for (int currentIndex = keyword.length - 1; currentIndex < data.length; currentIndex++) {
            int length = keyword.length;
            boolean matchOK = true;
            for (int j = 0; j < length; j++) {
                if (!bytesEqualIgnoreCase(data[((currentIndex - length) + j) + 1], keyword[j])) {
                    matchOK = false;
                }
            }
            if (matchOK) {
                return currentIndex + 1;
            }
        }
        return -1;
    }

    /**
     * Returns the offset right after the first occurrence of this four-byte terminator, or -1 when
     * it is absent.
     */
    public static int indexOfHeaderEnd(byte[] data) {
        return indexOfBytes(data, new byte[]{(byte) 13, (byte) 10, (byte) 13, (byte) 10});
    }
}
