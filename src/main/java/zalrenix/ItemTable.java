package zalrenix;

/**
 * A table of items grouped in sections; each item knows the map it belongs to.
 */
public class ItemTable {

    public static class Section {

        /** An entry of a section, ordered by its map id unless a subclass orders by value. */
        public abstract static class Item implements Comparable<Object> {
            public final int mapId;

            protected Item(int mapId) {
                this.mapId = mapId;
            }

            @Override
            public int compareTo(Object other) {
                return Integer.compare(mapId, ((Item) other).mapId);
            }
        }
    }
}
