/*
 * Holds one lazily created Gson instance and routes JSON parsing and serialization through it.
 */
package org.evvovo.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonManager {
    public static final String TAG = "GsonManager";

    private final Gson gson;

    private static GsonManager gsonManager = null;

    private GsonManager() {
        gson = new Gson();
    }

    public static GsonManager getInstance() {
        // Checks for an instance before and after taking the class lock, so the lock is only taken
        // while no instance exists yet.
        if (gsonManager == null) {
            synchronized (GsonManager.class) {
                if (gsonManager == null) {
                    gsonManager = new GsonManager();
                }
            }

        }
        return gsonManager;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * json转化成对象，支持复杂类型
     * 如 new TypeToken<List<News>>(){}.getType()
     */
    public <T> T fromJson(String responseBody, Type type) {
        return gson.fromJson(responseBody,type);
    }

    /**
     * json转化成指定类的对象
     */
    public <T> T convert(String responseBody, Class<T> myclass) {
        // A Class is also a Type, so this reuses fromJson, and the result is typed by myclass.
        return fromJson(responseBody,myclass);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
