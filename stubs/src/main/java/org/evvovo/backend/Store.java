package org.evvovo.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** What the app has sent to the back-end replacement, kept in memory so that a later read returns it. */
final class Store {
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> sets = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();

    void registerUser(String phone, String password) {
        passwords.put(phone, password);
    }

    /** A new token for a registered account with the right password, else null. */
    String signIn(String phone, String password) {
        if (phone == null || password == null || !password.equals(passwords.get(phone))) return null;
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return token;
    }

    /** The account a token belongs to, or null. */
    String user(String token) {
        return token == null ? null : tokens.get(token);
    }

    JsonObject profile(String user) {
        return profiles.computeIfAbsent(user, u -> new JsonObject());
    }

    /** The ids a user keeps under a name (favourites, watch history...), most recent first. */
    List<String> list(String user, String name) {
        Set<String> set = sets.get(user + "/" + name);
        if (set == null) return Collections.emptyList();
        synchronized (set) {
            List<String> out = new ArrayList<>(set);
            Collections.reverse(out);
            return out;
        }
    }

    boolean contains(String user, String name, String id) {
        Set<String> set = sets.get(user + "/" + name);
        return set != null && set.contains(id);
    }

    void add(String user, String name, String ids) {
        Set<String> set = sets.computeIfAbsent(user + "/" + name, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
        synchronized (set) {
            for (String id : split(ids)) {
                set.remove(id);
                set.add(id);
            }
        }
    }

    void remove(String user, String name, String ids) {
        Set<String> set = sets.get(user + "/" + name);
        if (set == null) return;
        for (String id : split(ids)) set.remove(id);
    }

    void receive(String path, JsonObject what) {
        received.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(what);
    }

    List<JsonObject> received(String path) {
        List<JsonObject> list = received.get(path.startsWith("/") ? path.substring(1) : path);
        if (list == null) return Collections.emptyList();
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static List<String> split(String ids) {
        List<String> out = new ArrayList<>();
        if (ids == null) return out;
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }
}
