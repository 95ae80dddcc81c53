package zalrenix;

import java.util.HashMap;

/**
 * One list row handed to a row holder: the row's data plus named parameters that the adapter
 * puts for the bind (position, channel id, fragment, previous row...). Adapters reuse one holder
 * for every row, so setData replaces the data and each put overwrites the previous row's value.
 */
public class ItemDataHolder {
    private Object data;
    private final HashMap<String, Object> params = new HashMap<>();

    public ItemDataHolder(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getRowData() {
        return data;
    }

    public void setValue(Object data) {
        this.data = data;
    }

    public ItemDataHolder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Object get(String key) {
        return params.get(key);
    }

    public Object getParam(String key) {
        return params.get(key);
    }

    public Object getExtra(String key) {
        return params.get(key);
    }

    /** The parameter as a string, or null when it is absent or not a string. */
    public String getString(String key) {
        Object value = params.get(key);
        return value instanceof String ? (String) value : null;
    }

    public String getStringParam(String key) {
        return getString(key);
    }

    public String getExtraString(String key) {
        return getString(key);
    }

    /** The parameter as an int, or defValue when it is absent or not a number. */
    public int getInt(String key, int defValue) {
        Object value = params.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defValue;
    }
}
