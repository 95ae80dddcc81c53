package zalrenix;

import android.util.SparseArray;

/**
 * One statistics record of the WNS client: values by field index. getEncodedValue joins them as
 * "index=value" pairs separated by '&'.
 */
public class Statistic {
    private final SparseArray<Object> values = new SparseArray<>();

    public void setValue(int field, Object value) {
        synchronized (values) {
            values.put(field, value);
        }
    }

    public Object getValue(int field) {
        synchronized (values) {
            return values.get(field);
        }
    }

    /** The value of one field as text; null when the field is unset. */
    public String getEncodedValue(int field) {
        Object value = getValue(field);
        return value == null ? null : String.valueOf(value);
    }

    public String getEncodedValue() {
        StringBuilder builder = new StringBuilder();
        synchronized (values) {
            for (int i = 0; i < values.size(); i++) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(values.keyAt(i)).append('=').append(values.valueAt(i));
            }
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return getEncodedValue();
    }
}
