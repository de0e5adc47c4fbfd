package org.evvovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.evvovo.backend.BackendServer.fail;
import static org.evvovo.backend.BackendServer.ok;

/**
 * The endpoints the app calls, each computed from the request, the shipped data and what the app sent before:
 * here start-up configuration, accounts, reports, tasks and payments; channels, programmes, dramas and videos in
 * {@link MediaRoutes}; comments, messages, reservations and the other v3 calls in {@link ApiRoutes}.
 */
class Routes {
    static final int PAGE_SIZE = 10;

    final BackendServer server;
    final Store store;
    final Data data;

    Routes(BackendServer server) {
        this.server = server;
        this.store = server.store;
        this.data = server.data;
    }

    static void install(BackendServer server) {
        Routes r = new Routes(server);
        r.config();
        r.account();
        r.reports();
        r.tasks();
        r.payments();
        new MediaRoutes(server).install();
        new ApiRoutes(server).install();
        new LiveRoutes(server).install();
    }

    // ---- helpers shared by the route families ----

    /** The account a request speaks for: its session's, else the device account of its serial id (uid). */
    String user(BackendServer.Request q) {
        String user = store.bySession(q.token);
        if (user == null) user = store.bySerial(q.get("uid", null));
        return user != null ? user : "device:" + q.get("uid", q.get("bb_dc", "anonymous"));
    }

    /** Whether the request comes from a signed-in account (not the device's anonymous one). */
    boolean signedIn(BackendServer.Request q) {
        String user = store.bySession(q.token);
        return user != null && user.startsWith("user:");
    }

    static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) if (keep.test(item)) out.add(item);
        return out;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String name) {
        try {
            return Integer.parseInt(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether a (comma separated) field holds a filter value; an empty value, or "全部" (all), matches everything. */
    static boolean matches(JsonObject o, String name, String wanted) {
        if (wanted == null || wanted.isEmpty() || "全部".equals(wanted) || "all".equals(wanted)) return true;
        for (String part : str(o, name).split(",")) if (part.trim().equals(wanted)) return true;
        return false;
    }

    /** One page of a list: pages count from 1. */
    static JsonArray page(List<JsonObject> items, BackendServer.Request q, String pageParam) {
        return BackendServer.page(items, q.getInt(pageParam, 1), q.getInt("pageSize", PAGE_SIZE));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** An answer in the account API's form: error_code 1 is success. */
    static JsonObject done(JsonObject fields) {
        JsonObject answer = fields == null ? new JsonObject() : fields;
        answer.addProperty("error_code", 1);
        return answer;
    }

    JsonObject conf(String name) {
        JsonElement e = data.object("config.json").get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** Keeps a record for an account, stamped with an id and a time, and returns it. */
    JsonObject record(String user, String kind, JsonObject what) {
        if (!what.has("id")) what.addProperty("id", store.nextId());
        what.addProperty("ts", System.currentTimeMillis() / 1000);
        store.receive(user + "/" + kind, what);
        return what;
    }

    /** Adds to (or takes from) an account's coins and keeps the record the coin history lists. */
    int addPoints(String user, int points, String type) {
        JsonObject profile = store.account(user);
        int now;
        synchronized (profile) {
            now = num(profile, "newPoints") + points;
            profile.addProperty("newPoints", now);
            profile.addProperty("points", now);
        }
        JsonObject r = new JsonObject();
        r.addProperty("p", points);
        r.addProperty("p0", now - points);
        r.addProperty("p1", now);
        r.addProperty("type", type);
        record(user, "points", r);
        return now;
    }

    // ---- configuration at start: online parameters, review switches, ads, update, plug-ins and scripts ----

    private void config() {
        // The online parameters asked for by name ("keys", comma separated): a flat object of those configured.
        server.route("app_conf", q -> {
            JsonObject all = conf("app_conf");
            JsonObject out = new JsonObject();
            for (String key : Store.split(q.get("keys", ""))) if (all.has(key)) out.add(key, all.get(key));
            // an address of this server in a value ("{base}": the store page) is given as this server's
            return BackendServer.parse(out.toString().replace("{base}", server.baseUrl()));
        });
        // The review switches of this app version.
        server.route("v3/conf/get_init_config", q -> {
            JsonObject init = conf("init_config");
            init.addProperty("version", q.get("version", ""));
            return ok(init);
        });
        server.route("ad/query", this::adQuery);
        // A random user (ConfigService takes the first of the list): the configured users, shuffled.
        server.route("json/rnd_user1.json", q -> {
            List<JsonObject> users = new ArrayList<>(BackendServer.objects(data.object("config.json").getAsJsonArray("random_users")));
            java.util.Collections.shuffle(users);
            return array(users);
        });
        // The server's clock (seconds), which the app's request signatures follow.
        server.route("time", q -> String.valueOf(System.currentTimeMillis() / 1000));
        server.route("conf/get_base_info", q -> {
            JsonObject info = new JsonObject();
            info.addProperty("location", str(conf("device"), "location"));
            info.addProperty("ip", "127.0.0.1");
            return ok(info);
        });
        // An update only when the shipped latest version is newer than the asking one.
        server.route("conf/check_update_new.json", q -> {
            JsonObject latest = BackendServer.parse(conf("update").toString().replace("{base}", server.baseUrl())).getAsJsonObject();
            JsonObject answer = new JsonObject();
            boolean newer = num(latest, "versionCode") > q.getInt("versionCode", Integer.MAX_VALUE);
            answer.addProperty("result", newer ? 1 : 0);
            if (newer) answer.add("conf", latest);
            return ok(answer);
        });
        // The update's package (update.pack.url): this stand-in has no build of the app to hand out, so the file
        // of the latest version is a short text in its place (not empty: the app's progress divides by the size); other
        // names are unknown.
        server.route("update/*", q -> q.path.equals("update/" + str(conf("update"), "versionCode") + ".apk") ? "no build of the app here".getBytes(StandardCharsets.UTF_8) : fail(404, "no such package"));
        // Parser scripts and plug-ins on offer (plugins.json): those newer than the asking version.
        server.route("v3/conf/list_js_meta", q -> {
            JsonObject js = conf("js_meta");
            JsonObject meta = new JsonObject();
            meta.addProperty("error_code", 0);
            meta.addProperty("app", q.get("app", ""));
            meta.addProperty("version", num(js, "version"));
            meta.add("data", num(js, "version") > q.getInt("jsVersion", 0) ? js.get("scripts") : new JsonArray());
            return meta;
        });
        // Plug-ins on offer, of those the app supports: the custom-source file (the source list below) with its MD5;
        // the encrypted .so is not in the checkout, so it is not offered.
        server.route("v3/conf/list_plugin_meta", q -> {
            JsonObject plugins = new JsonObject();
            if (q.get("app_name_version", "").contains(",evvovo_cst_src,")) {
                plugins.add("evvovo_cst_src", obj("link", server.baseUrl() + "/source/list.txt", "md5", Store.md5(data.text("sources/list.txt"))));
            }
            return ok(plugins);
        });
        server.route("v3/conf/app_page_cate", q -> {
            JsonObject tabs = new JsonObject();
            tabs.addProperty("updateTime", num(conf("home_tabs"), "updateTime"));
            tabs.add("cateList", conf("home_tabs").get("cateList"));
            return ok(tabs);
        });
        server.route("v3/carousel/get_banner", q -> ok(filterArray(conf("carousel").getAsJsonArray("items"), "position", q.get("type", ""))));
        // Channels and programmes the copyright rules limit: none, sent plain (not encoded).
        server.route("channel/get_channel_limit_list", q -> ok(new JsonArray()));
        server.route("channel/get_program_limit_list", q -> ok(new JsonArray()));
        // Live source configurations the user adds by URL (custom sources), served as files.
        // The channel cover and source-help lists are encrypted under a key the code hides: not served, the
        // connection ends without an answer, as an unreachable host's does.
        server.route("tvbox/*", q -> BackendServer.NO_ANSWER);
        server.route("source/list.txt", q -> data.text("sources/list.txt"));
        // The app's own web documents (config.json "documents": path to title), whose text is not in the checkout:
        // a plain page with the document's title under the path the app asks for.
        for (java.util.Map.Entry<String, JsonElement> doc : data.object("config.json").getAsJsonObject("documents").entrySet()) {
            String title = doc.getValue().getAsString();
            server.route(doc.getKey(), q -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>");
        }
        // The same list as an M3U playlist: each group's channels under its group-title.
        server.route("source/list.m3u", q -> {
            StringBuilder m3u = new StringBuilder("#EXTM3U\n");
            String group = "";
            for (String line : data.text("sources/list.txt").split("\n")) {
                String[] parts = line.trim().split(",", 2);
                if (parts.length < 2) continue;
                if (parts[1].equals("#genre#")) group = parts[0];
                else m3u.append("#EXTINF:-1 group-title=\"").append(group).append("\",").append(parts[0]).append('\n').append(parts[1]).append('\n');
            }
            return m3u.toString();
        });
        // The same list behind a TVBox-style JSON configuration: one live entry of type 0 naming the TXT list on this server.
        server.route("source/config.json", q -> {
            JsonObject live = new JsonObject();
            live.addProperty("name", "直播");
            live.addProperty("type", "0");
            live.addProperty("url", server.baseUrl() + "/source/list.txt");
            JsonArray lives = new JsonArray();
            lives.add(live);
            JsonObject config = new JsonObject();
            config.add("lives", lives);
            return config;
        });
    }

    /** Ad positions asked by key: each answers its configured ads, none by default ("no ad"). */
    JsonObject adQuery(BackendServer.Request q) {
        JsonObject ads = conf("ads");
        JsonObject out = new JsonObject();
        for (String key : Store.split(q.get("key", ""))) out.add(key, ads.has(key) ? ads.get(key) : new JsonArray());
        return ok(out);
    }

    static JsonArray filterArray(JsonArray items, String field, String wanted) {
        List<JsonObject> list = new ArrayList<>();
        if (items != null) for (JsonElement e : items) if (matches(e.getAsJsonObject(), field, wanted)) list.add(e.getAsJsonObject());
        return array(list);
    }

    // ---- accounts: the device's anonymous account, sessions, profile; sign-in refused unless the account is registered ----

    private void account() {
        server.route("init_account", q -> {
            String device = q.get("bb_ii", q.get("bb_ad", "anonymous"));
            boolean isNew = !store.exists("device:" + device);
            JsonObject profile = store.account("device:" + device);
            if (!profile.has("_u")) store.newSession("device:" + device);
            JsonObject answer = profileOf("device:" + device);
            answer.addProperty("isNewUser", isNew);
            answer.addProperty("location", str(conf("device"), "location"));
            return done(answer);
        });
        // A fresh session for an account, by its serial id.
        server.route("get_session", q -> {
            String user = store.bySerial(q.get("uid", ""));
            if (user == null) return fail(-2, "no such account");
            JsonObject session = new JsonObject();
            session.addProperty("uid", q.get("uid", ""));
            session.addProperty("_u", store.newSession(user));
            return ok(session);
        });
        server.route("login", q -> {
            String login = q.get("phone_number", q.get("openid", q.get("access_token", "")));
            String password = q.get("password", q.get("valid_number", q.get("validCode", q.get("access_token", ""))));
            String session = store.signIn(login, password);
            if (session == null) {
                JsonObject refused = new JsonObject();
                refused.addProperty("error_code", 2);
                refused.addProperty("msg", "账号或密码错误");
                return refused;
            }
            return done(profileOf("user:" + login));
        });
        server.route("get_user_info", q -> ok(profileOf(user(q))));
        server.route("v3/account/update_detail", q -> {
            JsonObject profile = store.account(user(q));
            JsonObject detail = profile.has("detail") ? profile.getAsJsonObject("detail") : new JsonObject();
            for (String f : new String[]{"sex", "birthYear", "avatar"}) if (q.params.containsKey(f)) detail.addProperty(f, q.params.get(f));
            profile.add("detail", detail);
            if (q.params.containsKey("nickname")) profile.addProperty("nickname", q.params.get("nickname"));
            if (q.params.containsKey("avatar")) profile.addProperty("avatar", q.params.get("avatar"));
            return ok(null);
        });
        // Authorising a sign-in shown as a QR code on another screen: only a signed-in account can.
        server.route("qrcode/finish", q -> {
            if (!signedIn(q)) return fail(2, "请先登录");
            record(user(q), "qrcode", obj("code", q.get("code", "")));
            return done(new JsonObject());
        });
    }

    /** Sends the phone a fresh code: no SMS here, so it is kept under "sms" (phone_number, code), where a test reads it. */
    void sendSmsCode(String phone) {
        store.receive("sms", obj("phone_number", phone, "code", String.valueOf(100000 + store.nextId() * 7919 % 900000)));
    }

    /** Whether the user holds a reservation of the channel's programme of this title. */
    boolean reserved(String user, String tvId, String title) {
        for (JsonObject r : store.received(user + "/reservations")) {
            if (str(r, "tvId").equals(tvId) && str(r, "title").equals(title)) return true;
        }
        return false;
    }

    /** The last code sent to the phone, or null when none was. */
    String lastCode(String phone) {
        List<JsonObject> sent = filter(store.received("sms"), m -> str(m, "phone_number").equals(phone));
        return sent.isEmpty() ? null : str(sent.get(sent.size() - 1), "code");
    }

    /** An account's profile as the app's UserInfoEntity reads it, with counts of what it keeps. */
    JsonObject profileOf(String user) {
        JsonObject p = store.account(user).deepCopy();
        if (!p.has("detail")) p.add("detail", new JsonObject()); // the account's sex, birth year...: empty until an edit keeps one
        if (p.has("childMode")) p.addProperty("childMode", "Y");
        p.addProperty("vipFlag", "N");
        p.addProperty("watchHistoryCount", store.list(user, "channel_watch").size());
        p.addProperty("watchFavoriteCount", store.list(user, "channel_favorite").size());
        p.addProperty("favSVodCount", store.list(user, "video_collect").size());
        p.addProperty("shortCollectCount", store.list(user, "video_collect").size());
        p.addProperty("attentionAuthorNum", store.list(user, "author_attention").size());
        p.addProperty("favTvs", String.join(",", store.list(user, "channel_favorite")));
        JsonArray blocked = new JsonArray();
        store.list(user, "channel_block").forEach(blocked::add);
        p.add("blockTvIds", blocked);
        int unread = 0;
        for (JsonObject m : store.received(user + "/messages")) if (!m.get("read").getAsBoolean()) unread++;
        for (JsonElement m : data.object("config.json").getAsJsonArray("messages")) {
            if (!store.contains(user, "message_read", "s" + str(m.getAsJsonObject(), "id"))) unread++;
        }
        p.addProperty("unreadCount", unread);
        p.addProperty("has_unread_message", unread > 0);
        return p;
    }

    static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    // ---- reports the app sends: kept, so a later read (BackendServer.received) returns them ----

    private void reports() {
        for (String path : new String[]{"event_probe", "error_probe", "api/probe_activiate", "api/probe_c1*"}) {
            server.route(path, q -> {
                JsonObject report = new JsonObject();
                try {
                    report = BackendServer.parse(q.body).getAsJsonObject();
                } catch (RuntimeException e) {
                    q.params.forEach(report::addProperty);
                }
                store.receive(q.path, report);
                return ok(null);
            });
        }
    }

    // ---- tasks, coins, daily sign-in, treasure chest, lottery (tasks in config.json) ----

    private JsonObject task(int code) {
        for (JsonElement e : conf("tasks").getAsJsonArray("list")) if (num(e.getAsJsonObject(), "code") == code) return e.getAsJsonObject();
        return null;
    }

    /** How often an account did a task today. */
    private int doneToday(String user, int code) {
        String today = LocalDate.now().toString();
        int n = 0;
        for (JsonObject r : store.received(user + "/tasks")) if (num(r, "code") == code && str(r, "day").equals(today)) n++;
        return n;
    }

    private void tasks() {
        // A task's reward, once per completion it allows a day.
        BackendServer.Handler receive = q -> {
            String user = user(q);
            int code = q.getInt("codeId", -1);
            JsonObject task = task(code);
            if (task == null) return fail(404, "no such task");
            int done = doneToday(user, code);
            if (done >= num(task, "total")) return fail(2, "今日已领取");
            JsonObject r = obj("day", LocalDate.now().toString());
            r.addProperty("code", code);
            record(user, "tasks", r);
            int points = addPoints(user, num(task, "gain"), str(task, "title"));
            JsonObject data = new JsonObject();
            data.addProperty("points", points);
            data.addProperty("awardPoints", num(task, "gain"));
            data.addProperty("code", code);
            data.addProperty("progress", done + 1);
            data.addProperty("total", num(task, "total"));
            return ok(data);
        };
        server.route("v3/task/receive_award_new", receive);
        // The reward for watching an ad video.
        BackendServer.Handler adAward = q -> {
            int gain = num(conf("tasks"), "adVideoGain");
            JsonObject data = new JsonObject();
            data.addProperty("addPoints", gain);
            data.addProperty("points", addPoints(user(q), gain, "award_video_" + q.get("type", "")));
            return ok(data);
        };
        server.route("v3/task/award_video_new", adAward);
        // The daily sign-in (v3 wall): once a day, for the day's points of the streak; -14 when already signed today.
        server.route("v3/action/get_sign_in_status", q -> withData(done(null), signIn(user(q))));
        server.route("v3/action/sign_in", q -> {
            String user = user(q);
            JsonObject status = signIn(user);
            if (status.get("hasSignIn").getAsBoolean()) {
                JsonObject again = fail(-14, "今日已签到");
                again.addProperty("error_code", -14);
                return again;
            }
            JsonObject r = obj("day", LocalDate.now().toString());
            r.addProperty("code", num(conf("tasks"), "signInCode"));
            record(user, "tasks", r);
            int gain = status.get("gain").getAsInt();
            JsonObject data = signIn(user);
            data.addProperty("gain", gain);
            data.addProperty("days", data.get("continueDays").getAsInt());
            data.addProperty("points", addPoints(user, gain, "sign_in"));
            return withData(done(null), data);
        });
        // Coin and withdrawal records, newest first, a page at a time.
        server.route("get_point_records_new", q -> records(q, "points"));
        server.route("get_withdrawal_records", q -> records(q, "withdrawals"));
        server.route("v3/task/get_withdrawal_records", q -> {
            JsonArray tips = new JsonArray();
            for (JsonObject w : store.received(user(q) + "/withdrawals")) tips.add(obj("desc", str(w, "type"), "coloring", String.valueOf(w.get("p").getAsInt() / -100.0)));
            return ok(tips);
        });
        server.route("v3/account/get_withdrawal_conf", q -> {
            JsonObject w = new JsonObject();
            w.add("configList", conf("withdrawal").get("configList"));
            w.addProperty("withdrawalAmount", num(store.account(user(q)), "newPoints"));
            return ok(w);
        });
        server.route("v3/account/get_vip_exchange_conf2", q -> ok(conf("withdrawal").get("vipExchange")));
        server.route("v3/action/record_watch_v2", q -> {
            String user = user(q);
            record(user, "watch_records", obj("type", q.get("type", ""), "watchId", q.get("watchId", ""), "duration", q.get("duration", "0")));
            store.add(user, "channel_watch", q.get("watchId", ""));
            JsonObject data = new JsonObject();
            data.addProperty("gain", 0);
            data.addProperty("exp", q.getInt("duration", 0) / 60);
            return ok(data);
        });
        lottery();
    }

    static JsonObject withData(JsonObject answer, JsonElement data) {
        answer.add("data", data);
        return answer;
    }

    private JsonObject records(BackendServer.Request q, String kind) {
        List<JsonObject> list = store.received(user(q) + "/" + kind);
        java.util.Collections.reverse(list);
        // The app's record lists (TaskPointRecordsResponse) read ts as milliseconds.
        list.replaceAll(r -> { JsonObject c = r.deepCopy(); c.addProperty("ts", r.get("ts").getAsLong() * 1000); return c; });
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("records", BackendServer.page(list, q.getInt("pageNum", 1), 20));
        return ok(data);
    }

    /** Today's sign-in: the week's points (config), which days were signed, the streak. */
    private JsonObject signIn(String user) {
        JsonArray week = conf("tasks").getAsJsonArray("signInPoints");
        List<String> days = new ArrayList<>();
        for (JsonObject r : store.received(user + "/tasks")) if (num(r, "code") == num(conf("tasks"), "signInCode")) days.add(str(r, "day"));
        int streak = 0;
        for (LocalDate d = days.contains(LocalDate.now().toString()) ? LocalDate.now() : LocalDate.now().minusDays(1);
             days.contains(d.toString()); d = d.minusDays(1)) streak++;
        JsonObject data = new JsonObject();
        boolean today = days.contains(LocalDate.now().toString());
        data.addProperty("hasSignIn", today);
        data.addProperty("continueDays", streak);
        data.addProperty("code", num(conf("tasks"), "signInCode"));
        // Days signed in the current week of the streak; the gain is today's (or, not yet signed, the next) day's points.
        int signed = streak == 0 ? 0 : today ? (streak - 1) % week.size() + 1 : streak % week.size();
        data.addProperty("gain", week.get(today ? signed - 1 : signed).getAsInt());
        data.addProperty("signInReminder", "N");
        JsonArray list = new JsonArray();
        for (int i = 0; i < week.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("title", "第" + (i + 1) + "天");
            day.addProperty("point", week.get(i).getAsInt());
            day.addProperty("hasSign", i < signed);
            day.addProperty("isLastSign", i == signed - 1);
            list.add(day);
        }
        data.add("dayPointList", list);
        return data;
    }

    private void lottery() {
        server.route("activity/lottery/get_activity", q -> {
            JsonObject activity = conf("lottery").getAsJsonObject(q.get("activityId", ""));
            if (activity == null) return fail(404, "no such activity");
            activity.addProperty("userLuck", luck(user(q), q.get("activityId", "")));
            return ok(activity);
        });
        server.route("activity/lottery/receive_luck", q -> {
            String user = user(q);
            JsonObject activity = conf("lottery").getAsJsonObject(q.get("activityId", ""));
            if (activity == null) return fail(404, "no such activity");
            record(user, "luck", obj("activityId", q.get("activityId", ""), "change", str(activity, "luckPerReceive")));
            JsonObject data = new JsonObject();
            data.addProperty("userLuck", luck(user, q.get("activityId", "")));
            return ok(data);
        });
        // A draw costs luck; the prize is the one whose turn it is (draws cycle through the prize list).
        server.route("activity/lottery/reward", q -> {
            String user = user(q);
            String id = q.get("activityId", "");
            JsonObject activity = conf("lottery").getAsJsonObject(id);
            if (activity == null) return fail(404, "no such activity");
            int cost = num(activity, "luckPerDraw");
            if (luck(user, id) < cost) return fail(2, "幸运值不足");
            record(user, "luck", obj("activityId", id, "change", String.valueOf(-cost)));
            JsonArray prizes = activity.getAsJsonArray("prizes");
            int draws = 0;
            for (JsonObject r : store.received(user + "/prizes")) if (str(r, "activityId").equals(id)) draws++;
            JsonObject prize = prizes.get(draws % prizes.size()).getAsJsonObject();
            boolean win = !str(prize, "id").isEmpty();
            JsonObject data = new JsonObject();
            data.addProperty("win", win);
            data.addProperty("canDouble", win);
            data.addProperty("changeLuck", -cost);
            data.addProperty("userLuck", luck(user, id));
            if (win) {
                data.add("prize", prize);
                JsonObject won = prize.deepCopy();
                won.addProperty("activityId", id);
                record(user, "prizes", won);
            }
            return ok(data);
        });
        server.route("activity/lottery/receive_reward", q -> {
            String user = user(q);
            for (JsonObject p : store.received(user + "/prizes")) {
                if (!str(p, "id").equals(q.get("rewardId", "")) || p.has("received")) continue;
                p.addProperty("received", true);
                int value = num(p, "points") * (q.get("watchVideo", "false").equals("true") ? 2 : 1);
                JsonObject data = new JsonObject();
                data.addProperty("awardType", "points");
                data.addProperty("awardValue", value);
                data.addProperty("currentValue", String.valueOf(addPoints(user, value, "lottery")));
                return ok(data);
            }
            return fail(404, "no such prize");
        });
        server.route("activity/lottery/my_prize", q -> {
            List<JsonObject> mine = filter(store.received(user(q) + "/prizes"), p -> str(p, "activityId").equals(q.get("activityId", "")));
            JsonObject data = new JsonObject();
            data.add("list", BackendServer.page(mine, q.getInt("pageNum", 1), 20));
            return ok(data);
        });
        server.route("activity/lottery/report", q -> {
            record(user(q), "lottery_reports", obj("activityId", q.get("activityId", "")));
            return ok(new JsonArray());
        });
    }

    private int luck(String user, String activityId) {
        int luck = 0;
        for (JsonObject r : store.received(user + "/luck")) if (str(r, "activityId").equals(activityId)) luck += num(r, "change");
        return luck;
    }

    // ---- payment, VIP, the enjoy card, withdrawals: orders are made unpaid, nothing is bought here ----

    private void payments() {
        server.route("v3/tv/get_tbtv_due", q -> ok(new JsonObject()));
        server.route("v3/tv/get_prices", q -> ok(conf("enjoy_card").get("prices")));
        server.route("v3/tv/create_price_order", q -> order(q, "enjoy_card", q.get("priceId", "")));
        // VIP by withdrawal balance (the coins, as get_withdrawal_conf tells): refused as short only when the balance is
        // below the plan's price (withdrawal.vipExchange), else as an order that cannot be paid here; nothing is taken.
        server.route("v3/account/order_vip_with_withdrawalAmount", q -> {
            for (JsonElement e : conf("withdrawal").getAsJsonArray("vipExchange")) {
                if (num(e.getAsJsonObject(), "month") != q.getInt("month", 0)) continue;
                return num(store.account(user(q)), "newPoints") < num(e.getAsJsonObject(), "buyPoint") ? fail(2, "余额不足") : fail(3, "订单暂无法支付");
            }
            return fail(404, "没有这个套餐");
        });
        server.route("v3/account/withdrawal_amount", q -> {
            String user = user(q);
            int cents = q.getInt("amount", 0);
            if (cents <= 0 || num(store.account(user), "newPoints") < cents) return fail(2, "余额不足");
            addPoints(user, -cents, "withdrawal");
            JsonObject w = obj("type", "提现" + cents / 100.0 + "元");
            w.addProperty("p", -cents);
            record(user, "withdrawals", w);
            return ok(null);
        });
        // Binding a phone for withdrawals, as registration does: a fresh code whose "SMS" is kept under "sms"
        // (phone_number, code), then the last code sent to the phone binds it.
        server.route("v3/account/withdrawalGetValidCode", q -> {
            if (!signedIn(q)) return fail(2, "请先登录");
            String phone = q.get("phoneNumber", "");
            if (phone.isEmpty()) return fail(-2, "手机号为空");
            sendSmsCode(phone);
            return done(null);
        });
        server.route("v3/account/WithdrawalBindingMobile", q -> {
            String code = lastCode(q.get("phoneNumber", ""));
            if (code == null) return fail(-91, "验证码超时");
            if (!code.equals(q.get("validCode", ""))) return fail(-9, "验证码错误");
            store.account(user(q)).addProperty("withdrawalPhone", q.get("phoneNumber", ""));
            return done(null);
        });
        // The ID check: a name with a valid 18-digit ID number (its check character right) is kept as the account's
        // certification, as the v3 real-name route keeps it.
        server.route("v3/account/WithdrawalBindingIdCard", q -> {
            if (q.get("name", "").trim().isEmpty() || !idNumberOk(q.get("idCard", ""))) return fail(-3, "姓名或身份证号有误");
            store.account(user(q)).add("certification", obj("realName", q.get("name", ""), "certNo", q.get("idCard", "")));
            return done(null);
        });
    }

    /** Whether an 18-character ID number has 17 digits and the check character they give (ISO 7064 MOD 11-2). */
    static boolean idNumberOk(String id) {
        if (!id.matches("[0-9]{17}[0-9Xx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** An order made unpaid: the payment SDK stand-ins never complete it, so nothing is unlocked. */
    JsonObject order(BackendServer.Request q, String kind, String what) {
        JsonObject order = record(user(q), "orders", obj("kind", kind, "what", what, "channel", q.get("chargeChannel", ""), "status", "unpaid"));
        JsonObject data = new JsonObject();
        data.addProperty("alipay_params", "order_id=" + order.get("id").getAsInt() + "&status=unpaid");
        JsonObject wechat = new JsonObject();
        wechat.addProperty("prepayid", String.valueOf(order.get("id").getAsInt()));
        wechat.addProperty("noncestr", Store.md5(String.valueOf(order.get("id").getAsInt())));
        wechat.addProperty("timestamp", String.valueOf(order.get("ts").getAsLong()));
        data.add("wechat_params", wechat);
        return ok(data);
    }
}
