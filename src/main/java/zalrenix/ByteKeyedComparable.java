/*
 * Table item that is ordered, hashed and compared for equality by its payload alone, through
 * ItemValue.compareWith. The type byte is carried along but plays no part in ordering or equality.
 */
package zalrenix;

public final class ByteKeyedComparable extends ItemTable.Section.Item {

    public byte type;
    public ItemValue payload;

    public ByteKeyedComparable(int mapId, byte type, ItemValue payload) {
        super(mapId);
        this.type = type;
        this.payload = payload;
    }

    public ItemValueReader newReader() {
        return new ItemValueReader(this.payload, 29);
    }

    public int compareByKey(final ByteKeyedComparable other) {
        int ret = payload.compareWith(other.payload);
        return ret;
    }

    @Override
    public int hashCode() {
        return payload.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        // Equal exactly when compareWith reports 0, so equals agrees with compareTo.
        return (obj instanceof ByteKeyedComparable) && (compareByKey((ByteKeyedComparable)obj) == 0);
    }

    @Override
    public int compareTo(Object obj) {
        return compareByKey((ByteKeyedComparable)obj);
    }
}
