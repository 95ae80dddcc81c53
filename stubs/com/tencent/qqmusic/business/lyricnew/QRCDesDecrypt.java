// Stand-in for the QQ Music lyric library (Tencent, not served).
package com.tencent.qqmusic.business.lyricnew;

import java.nio.charset.StandardCharsets;

/**
 * Turns a lyric field sent in its encoded form back into text. The library's DES key is not
 * available, so only hex-encoded plain text is understood; anything else yields null, as a
 * failed decryption does.
 */
public class QRCDesDecrypt {
    private static final QRCDesDecrypt INSTANCE = new QRCDesDecrypt();

    public static QRCDesDecrypt getInstance() { return INSTANCE; }

    public String doDecryptionLyric(String encoded) {
        if (encoded == null || encoded.isEmpty() || (encoded.length() & 1) != 0) return null;
        byte[] bytes = new byte[encoded.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(encoded.charAt(2 * i), 16);
            int lo = Character.digit(encoded.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) return null;
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\uFFFD' || (c < 0x20 && c != '\n' && c != '\r' && c != '\t')) return null;
        }
        return text;
    }
}
