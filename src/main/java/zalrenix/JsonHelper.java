package zalrenix;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Plain objects to and from JSON: maps and collections as they are, other objects by their
 * non-static, non-transient fields. fromJson fills fields of String, number, boolean and nested
 * object types.
 */
public class JsonHelper {

    public String toJson(Object value) {
        try {
            Object json = toJsonValue(value);
            return json == null ? "null" : json instanceof String ? JSONObject.quote((String) json) : json.toString();
        } catch (JSONException | IllegalAccessException e) {
            Logger.w("JsonHelper", "toJson failed", e);
            return null;
        }
    }

    /** The object of type read from json, or null when json is not a matching JSON object. */
    public <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return fromJsonObject(new JSONObject(json), type);
        } catch (Exception e) {
            Logger.w("JsonHelper", "fromJson " + type.getSimpleName() + " failed", e);
            return null;
        }
    }

    private Object toJsonValue(Object value) throws JSONException, IllegalAccessException {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        JSONObject object = new JSONObject();
        for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (skip(field)) {
                    continue;
                }
                field.setAccessible(true);
                object.put(field.getName(), toJsonValue(field.get(value)));
            }
        }
        return object;
    }

    private <T> T fromJsonObject(JSONObject json, Class<T> type) throws Exception {
        T result = type.getDeclaredConstructor().newInstance();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (skip(field) || !json.has(field.getName()) || json.isNull(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> t = field.getType();
                String name = field.getName();
                if (t == String.class) {
                    field.set(result, json.getString(name));
                } else if (t == int.class || t == Integer.class) {
                    field.set(result, json.getInt(name));
                } else if (t == long.class || t == Long.class) {
                    field.set(result, json.getLong(name));
                } else if (t == double.class || t == Double.class) {
                    field.set(result, json.getDouble(name));
                } else if (t == float.class || t == Float.class) {
                    field.set(result, (float) json.getDouble(name));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(result, json.getBoolean(name));
                } else if (json.opt(name) instanceof JSONObject && !Map.class.isAssignableFrom(t)) {
                    field.set(result, fromJsonObject(json.getJSONObject(name), t));
                }
            }
        }
        return result;
    }

    private static boolean skip(Field field) {
        int m = field.getModifiers();
        return Modifier.isStatic(m) || Modifier.isTransient(m) || field.isSynthetic();
    }
}
