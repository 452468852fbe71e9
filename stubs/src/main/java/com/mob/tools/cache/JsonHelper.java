package com.mob.tools.cache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Mob tools' JSON helper: JSON text to and from maps and lists. Whole numbers
 * come back as Integer where they fit, else as Long; an empty or unreadable text gives an empty
 * map.
 */
public class JsonHelper {

    public HashMap<String, Object> fromJson(String json) {
        try {
            Object value = new JSONTokener(json == null ? "" : json).nextValue();
            if (value instanceof JSONObject) {
                return map((JSONObject) value);
            }
        } catch (JSONException ignored) {
        }
        return new HashMap<>();
    }

    /**
     * The JSON text read as the given type (a map or a list); null if it is another kind.
     */
    @SuppressWarnings("unchecked")
    public <T> T fromJson(String json, Class<T> type) throws JSONException {
        Object value = plain(new JSONTokener(json).nextValue());
        return type.isInstance(value) ? (T) value : null;
    }

    public String toJson(HashMap<String, Object> map) {
        return new JSONObject(map).toString();
    }

    private static HashMap<String, Object> map(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(object.get(key)));
        }
        return map;
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return map((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        if (value instanceof Long || value instanceof Integer) {
            long number = ((Number) value).longValue();
            return number == (int) number ? (Object) (int) number : (Object) number;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
