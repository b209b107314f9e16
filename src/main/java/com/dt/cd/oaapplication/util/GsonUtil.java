/*
 * Wraps one shared Gson instance for turning objects into JSON text and back; several methods make
 * the same call under different names.
 */
package com.dt.cd.oaapplication.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers: JSON text to beans and back.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static String entityToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Parses the text as a JSON array and converts each element to cls on its own, which keeps the
     * element type that a generic List type would lose. Text that is not an array throws.
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    public static <T> T strToJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
