package zalrenix;

/**
 * Emoji detection for text input: an emoji is a character outside the Basic Multilingual Plane
 * (surrogate pair) or one of the BMP symbol, dingbat and variation-selector ranges emoji use.
 */
public final class EmojiUtils {
    private EmojiUtils() {
    }

    public static boolean containsEmoji(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (isEmojiChar(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiChar(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2190 && c <= 0x21FF)   // arrows
                || (c >= 0x2300 && c <= 0x23FF)   // technical symbols
                || (c >= 0x2460 && c <= 0x27BF)   // enclosed, shapes, symbols, dingbats
                || (c >= 0x2900 && c <= 0x297F)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0x200D || c == 0x20E3     // joiner, keycap
                || (c >= 0xFE00 && c <= 0xFE0F)   // variation selectors
                || c == 0x00A9 || c == 0x00AE || c == 0x203C || c == 0x2049 || c == 0x2122
                || c == 0x2139 || c == 0x3030 || c == 0x303D || c == 0x3297 || c == 0x3299;
    }
}
