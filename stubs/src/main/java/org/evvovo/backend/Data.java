package org.evvovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The data files the back-end replacement ships (resources/backend): channels, programmes, sources, dramas, configuration. */
final class Data {
    private final Map<String, String> files = new ConcurrentHashMap<>();

    /** The text of a data file, or null when there is none. */
    String text(String name) {
        return files.computeIfAbsent(name, n -> {
            try (InputStream in = Data.class.getResourceAsStream("/backend/" + n)) {
                return in == null ? "" : BackendServer.readAll(in);
            } catch (IOException e) {
                return "";
            }
        });
    }

    JsonObject object(String name) {
        String text = text(name);
        return text.isEmpty() ? new JsonObject() : BackendServer.parse(text).getAsJsonObject();
    }

    List<JsonObject> list(String name) {
        String text = text(name);
        return BackendServer.objects(text.isEmpty() ? new JsonArray() : BackendServer.parse(text).getAsJsonArray());
    }
}
