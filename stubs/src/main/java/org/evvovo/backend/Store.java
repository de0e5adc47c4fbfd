package org.evvovo.backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the app has sent to the back-end replacement, kept in memory so that a later read returns it: accounts
 * (the device's anonymous one and those registered) with their sessions, and per account the ids it keeps
 * (favourites, history...) and the records it made (comments, reservations, coin records...).
 */
final class Store {
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> serials = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> sets = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> records = new ConcurrentHashMap<>();
    private final AtomicInteger nextSerial = new AtomicInteger(100000);
    private final AtomicInteger nextId = new AtomicInteger(1);

    void registerUser(String login, String password) {
        passwords.put(login, password);
    }

    /** Removes an unregistered account: its login no longer signs in and may register again, as a new account. */
    void unregister(String login) {
        passwords.remove(login);
        profiles.remove("user:" + login);
    }

    boolean registered(String login) {
        return login != null && passwords.containsKey(login);
    }

    /** Whether a registered login's password (or SMS code) is right, given plain or as its MD5. */
    boolean passwordOk(String login, String password) {
        String known = login == null ? null : passwords.get(login);
        return known != null && password != null && (password.equals(known) || password.equalsIgnoreCase(md5(known)));
    }

    /** A new session for a registered login whose password is right, else null. */
    String signIn(String login, String password) {
        if (!passwordOk(login, password)) return null;
        JsonObject profile = account("user:" + login);
        profile.addProperty("bindPhoneNumber", login);
        profile.addProperty("isUserAccountLogin", true);
        return newSession("user:" + login);
    }

    /** The profile of an account, made with a serial id and a default name on first use. */
    JsonObject account(String key) {
        return profiles.computeIfAbsent(key, k -> {
            JsonObject p = new JsonObject();
            String serial = String.valueOf(nextSerial.incrementAndGet());
            serials.put(serial, k);
            p.addProperty("serial_id", serial);
            p.addProperty("default_name", "游客" + serial);
            p.addProperty("nickname", "游客" + serial);
            p.addProperty("newPoints", 0);
            p.addProperty("join_at", System.currentTimeMillis() / 1000);
            return p;
        });
    }

    /** The keys of every account made so far. */
    List<String> accounts() {
        return new ArrayList<>(profiles.keySet());
    }

    boolean exists(String key) {
        return profiles.containsKey(key);
    }

    String newSession(String key) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, key);
        account(key).addProperty("_u", session);
        return session;
    }

    /** The account a session belongs to, or null. */
    String bySession(String session) {
        return session == null ? null : sessions.get(session);
    }

    /** The account a serial id belongs to, or null. */
    String bySerial(String serial) {
        return serial == null ? null : serials.get(serial);
    }

    int nextId() {
        return nextId.getAndIncrement();
    }

    /** The ids an account keeps under a name (favourites, watch history...), most recent first. */
    List<String> list(String user, String name) {
        Set<String> set = sets.get(user + "/" + name);
        if (set == null) return new ArrayList<>();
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

    /** How many accounts keep an id under a name (an anchor's followers). */
    int countHolding(String name, String id) {
        int n = 0;
        for (Map.Entry<String, Set<String>> e : sets.entrySet()) if (e.getKey().endsWith("/" + name) && e.getValue().contains(id)) n++;
        return n;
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

    /** Keeps a record under a key (an account's comments, reservations, or what the app sent to a path). */
    void receive(String key, JsonObject what) {
        records.computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<>())).add(what);
    }

    /** The records kept under a key, oldest first. */
    List<JsonObject> received(String key) {
        List<JsonObject> list = records.get(key.startsWith("/") ? key.substring(1) : key);
        if (list == null) return new ArrayList<>();
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    void removeRecords(String key, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> list = records.get(key);
        if (list != null) list.removeIf(which);
    }

    static List<String> split(String ids) {
        List<String> out = new ArrayList<>();
        if (ids == null) return out;
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return text;
        }
    }
}
