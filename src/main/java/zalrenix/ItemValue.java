package zalrenix;

import java.util.Arrays;

/**
 * An item's raw value bytes, ordered byte by byte (unsigned), a shorter prefix first.
 */
public class ItemValue {
    public final byte[] data;

    public ItemValue(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public int compareWith(ItemValue other) {
        int n = Math.min(data.length, other.data.length);
        for (int i = 0; i < n; i++) {
            int diff = (data[i] & 0xff) - (other.data[i] & 0xff);
            if (diff != 0) {
                return diff;
            }
        }
        return Integer.compare(data.length, other.data.length);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemValue && Arrays.equals(data, ((ItemValue) obj).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
