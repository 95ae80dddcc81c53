package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fallback helpers for null references and empty strings.
 */
public class ObjectUtils2
{
    /**
     * Returns p if it is non-null,
     * returns other if p is null.
     *
     * @param <T>  the type of the reference
     * @param p    the object reference to be applied
     * @param other a default object reference to be returned
     * @return the first argument if it is non-null,
     * and the second argument otherwise
     */
    @NonNull
    public static <T> T defaultIfNull(@Nullable T p, @NonNull T other) {
        // other is returned as given, even if a caller passes null despite the annotation.
        return p == null ? other : p;
    }

    /**
     * Returns p if it is non-empty,
     * returns other if p is null or empty.
     *
     * @param p     the object reference to be applied
     * @param other a default object reference to be returned
     * @return the first argument if it is non-empty,
     * and the second argument otherwise
     */
    @NonNull
    public static String defaultIfEmpty(@Nullable String p, @NonNull String other) {
        // A null or zero-length p both yield other.
        return TextUtils.isEmpty(p) ? other : p;
    }
    
    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param obj the object reference to check for nullity
     * @param <T> the type of the reference
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    @NonNull
    public static <T> T requireNonNull(@Nullable T obj) throws NullPointerException {
        if (obj == null) {
            // Thrown without a message, so callers get only the stack trace.
            throw new NullPointerException();
        }
        return obj;
    }
}
