/*
 * Provides null-tolerant, case-insensitive prefix and suffix tests, an emptiness check, and a
 * replacer that applies key/value pairs to a string one pair after another.
 */
package zalrenix;

import android.text.TextUtils;

public final class StringUtils {
    public static boolean startsWithIgnoreCase(String str, String another) {
        boolean result = true;
        // The same reference, including both null, gives true and a single null gives false; an
        // empty prefix always matches, and a prefix longer than str fails inside regionMatches.
        if (str == another) {
            result = true;
        } else if (str == null || another == null) {
            result = false;
        } else {
            result = str.regionMatches(true, 0, another, 0, another.length());
        }

        return result;
    }

    /**
     * 调用处按前缀判断（如 "audio/"、"asset://"），同 startsWithIgnoreCase
     */
    public static boolean equalsIgnoreCase(String str, String prefix) {
        return startsWithIgnoreCase(str, prefix);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean endsWithIgnoreCase(String str, String another) {
        boolean result = false;
        if (str == another) {
            result = true;
        } else if (str == null || another == null) {
            result = false;
        } else {
            // A negative offset means the suffix is longer than str, so result stays false.
            int offset = str.length() - another.length();
            if (offset >= 0)
                result = str.regionMatches(true, offset, another, 0, another.length());
        }

        return result;
    }

    /**
     * Each pair works on the output of the pairs before it, so a value containing a later key is
     * replaced too. Example: "a{x}b" with "{x}", "1" gives "a1b". Keys and values go through
     * String.valueOf, so null becomes "null", and an odd-length array throws.
     */
    public static String replaceKeys(String originStr, Object... kvPairs) {
        if (!TextUtils.isEmpty(originStr)) {
            if (kvPairs.length % 2 != 0) {
                throw new IllegalArgumentException("key value array not valid");
            }

            StringBuilder sb = null;
            for (int i = 0; i < kvPairs.length; i += 2) {
                String key = String.valueOf(kvPairs[i]);
                String value = String.valueOf(kvPairs[i + 1]);
                int start = 0;
                if (sb != null) {
                    start = sb.indexOf(key);
                } else {
                    start = originStr.indexOf(key);
                }

                while (start >= 0) {
                    if (sb == null) {
                        // The builder is created only on the first match, so with no matches the
                        // original string object is returned.
                        sb = new StringBuilder(originStr);
                    }

                    sb.replace(start, start + key.length(), value);
                    // The search resumes after the inserted value, so a value that contains its
                    // own key is not replaced again.
                    start = sb.indexOf(key, start + value.length());
                }
            }

            if (sb != null) {
                originStr = sb.toString();
            }

        }

        return originStr;
    }
}
