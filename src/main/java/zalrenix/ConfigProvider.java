package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key-value store of cloud settings, flags and saved state, kept in one preference
 * file. Writes are applied at once, or between beginEdit and commit as one edit.
 */
public class ConfigProvider {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor pending;

    public ConfigProvider(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** Collects the following writes until commit. */
    public synchronized void beginEdit() {
        if (pending == null) {
            pending = preferences.edit();
        }
    }

    public synchronized boolean commit() {
        SharedPreferences.Editor editor = pending;
        pending = null;
        return editor == null || editor.commit();
    }

    private synchronized void write(String key, Object value) {
        SharedPreferences.Editor editor = pending != null ? pending : preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else {
            editor.putString(key, String.valueOf(value));
        }
        if (editor != pending) {
            editor.apply();
        }
    }

    public void put(String key, Object value) {
        write(key, value);
    }

    public void putString(String key, String value) {
        write(key, value);
    }

    public void setString(String key, String value) {
        write(key, value);
    }

    public void putInt(String key, int value) {
        write(key, value);
    }

    public void putLong(String key, long value) {
        write(key, value);
    }

    public void putBoolean(String key, boolean value) {
        write(key, value);
    }

    /** A value saved by put in another type is read as its text or number where it converts. */
    private Object raw(String key) {
        return preferences.getAll().get(key);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        Object v = raw(key);
        return v == null ? def : String.valueOf(v);
    }

    public int getInt(String key, int def) {
        Object v = raw(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof String) {
            try {
                return Integer.parseInt(((String) v).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return def;
    }

    public long getLong(String key, long def) {
        Object v = raw(key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof String) {
            try {
                return Long.parseLong(((String) v).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return def;
    }

    public boolean getBoolean(String key, boolean def) {
        Object v = raw(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        if (v instanceof String) {
            return "1".equals(v) || "true".equalsIgnoreCase((String) v);
        }
        return def;
    }

    public int readInt(String key) {
        return getInt(key, 0);
    }

    public long readLong(String key) {
        return getLong(key, 0L);
    }
}
