/*
 * Holds a mutable string key and a value that may be null.
 */
package zalrenix;

import androidx.annotation.Nullable;

/**
 * 一个 key value对
 *
 */
public class KeyValuePair2 {
    public String key;
    public String value;

    public KeyValuePair2(String k, @Nullable String v) {
        key = k;
        value = v;
    }
}
