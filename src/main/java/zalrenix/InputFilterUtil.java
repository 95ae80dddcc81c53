package zalrenix;

import java.util.regex.Pattern;

/**
 * Checks of typed text.
 */
public final class InputFilterUtil {
    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udd00-\ud83e\udfff]|[\u2600-\u27ff]");

    private InputFilterUtil() {
    }

    /** True when the text holds an emoji or pictograph. */
    public static boolean isEmojiText(CharSequence text) {
        return text != null && EMOJI.matcher(text).find();
    }
}
