package zalrenix;

/**
 * View types of the discovery-style rows a list adapter can show.
 */
public final class ItemTypeRegistry {
    /** Row types of discovery items are below this number. */
    private static final int TYPE_COUNT = 16;

    private ItemTypeRegistry() {
    }

    /** The number of row view types an adapter of discovery items declares. */
    public static int getDefaultStyle() {
        return TYPE_COUNT;
    }
}
