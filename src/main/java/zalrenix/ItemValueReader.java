package zalrenix;

/**
 * Reader of an item value from a byte offset on.
 */
public class ItemValueReader {
    final ItemValue value;
    final int offset;

    public ItemValueReader(ItemValue value, int offset) {
        this.value = value;
        this.offset = offset;
    }
}
