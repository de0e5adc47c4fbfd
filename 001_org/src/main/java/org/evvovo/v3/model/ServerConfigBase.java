package org.evvovo.v3.model;

import com.google.gson.Gson;

/**
 * Base of the server-config sections: each section is a JSON string field of ServerConfig, and a
 * subclass with the same field names is read from it. A missing or unreadable section gives a
 * section with its defaults.
 */
public class ServerConfigBase<T> {
    /**
     * Transient, so Gson neither reads nor writes it, and only the section fields come from the
     * JSON.
     */
    private final transient Class<T> cls;

    public ServerConfigBase(Class<T> cls) {
        this.cls = cls;
    }

    public T fromJson(String json) {
        return parse(json, cls);
    }

    protected static <T> T parse(String json, Class<T> cls) {
        T t = null;
        try {
            if (json != null && json.trim().length() > 0) {
                t = new Gson().fromJson(json, cls);
            }
        } catch (Exception e) {
            t = null;
        }
        // Gson gives null for the JSON text "null". That case and a parse failure both end up
        // here.
        if (t == null) {
            try {
                // Needs an accessible no-arg constructor, or this throws IllegalStateException.
                t = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return t;
    }
}
