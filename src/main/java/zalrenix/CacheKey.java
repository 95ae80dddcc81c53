package zalrenix;

/**
 * Key of an image in the memory cache: the text that names the image (its url plus any variant).
 * Two keys with the same text are equal.
 */
public final class CacheKey {
    public final String value;

    public CacheKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && java.util.Objects.equals(value, ((CacheKey) o).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
