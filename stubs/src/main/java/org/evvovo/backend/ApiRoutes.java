package org.evvovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.evvovo.backend.BackendServer.ok;

/**
 * The v3 calls (org.evvovo.v3.Api, PostClientWithCookie, PostClient): reservations, messages, phone codes and
 * registration, profile fields, coins for sharing, exchange codes, scores, uploads. They answer in the account
 * API's form (error_code 1 is success).
 */
final class ApiRoutes extends Routes {

    ApiRoutes(BackendServer server) {
        super(server);
    }

    void install() {
        reservations();
        messages();
        phoneAccount();
        profile();
        coins();
        events();
        games();
        misc();
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    // ---- reservations: the app books through order/match (kept, the guide marks it, a message confirms) and cancels
    // through order/program (removed, never booked) ----

    private void reservations() {
        for (String kind : new String[]{"program", "match"}) {
            server.route("api/order/" + kind, q -> {
                String user = user(q);
                String tvId = q.get("tvId", "");
                String title = q.get("title", "");
                boolean book = kind.equals("match");
                if (!book) {
                    store.removeRecords(user + "/reservations", r -> str(r, "tvId").equals(tvId) && str(r, "title").equals(title));
                } else if (!reserved(user, tvId, title)) {
                    record(user, "reservations", obj("kind", kind, "tvId", tvId, "title", title, "tvName", q.get("tvName", ""), "startTime", q.get("startTime", "")));
                    message(user, "预约成功：" + q.get("tvName", "") + " " + title + " " + q.get("startTime", ""));
                }
                JsonObject answer = done(null);
                answer.addProperty("ordered", book);
                return answer;
            });
        }
        // The older reservation of a programme by id: counts everyone who reserved it.
        server.route("add_program_appointment", q -> {
            String programId = q.get("programId", "");
            store.add(user(q), "appointments", programId);
            store.add("programme:" + programId, "users", user(q));
            JsonObject answer = done(null);
            answer.addProperty("appointmentNumber", store.list("programme:" + programId, "users").size());
            return answer;
        });
    }

    // ---- messages: the system's (config.json) and an account's own, newest first, read once listed ----

    private void message(String user, String text) {
        JsonObject m = obj("message", text);
        m.addProperty("type", 1);
        m.addProperty("read", false);
        JsonObject kept = record(user, "messages", m);
        kept.addProperty("sendDate", kept.get("ts").getAsLong() * 1000);
    }

    private void messages() {
        server.route("get_message", q -> {
            String user = user(q);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : data.object("config.json").getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("read", store.contains(user, "message_read", "s" + str(m, "id")));
                store.add(user, "message_read", "s" + str(m, "id"));
                all.add(m);
            }
            for (JsonObject m : store.received(user + "/messages")) {
                all.add(0, m.deepCopy()); // newest first, also within one second (the sort keeps this order)
                m.addProperty("read", true);
            }
            all.sort((a, b) -> Long.compare(b.get("sendDate").getAsLong(), a.get("sendDate").getAsLong()));
            int start = q.getInt("start", 0);
            int end = Math.min(all.size(), Math.max(start, q.getInt("end", start + PAGE_SIZE - 1) + 1)); // end is the last row asked for
            JsonArray page = new JsonArray();
            for (int i = Math.min(start, all.size()); i < end; i++) page.add(all.get(i));
            JsonObject answer = done(null);
            answer.add("messages", page);
            return answer;
        });
        // Which pushes the account gets.
        server.route("api/user_diy_push_stautus", q -> withData(done(null), data.object("config.json").get("push_items")));
    }

    // ---- phone codes, registration, account removal: no SMS here, each code sent is kept under "sms" where a test reads it ----

    /** Whether the code typed is the last one sent to the phone. */
    private boolean knownCode(BackendServer.Request q, String codeParam) {
        return q.get(codeParam, "").equals(lastCode(q.get("phone_number", "")));
    }

    private void phoneAccount() {
        BackendServer.Handler sendCode = q -> {
            String phone = q.get("phone_number", "");
            if (!store.registered(phone)) return error(-5, "该手机号未注册");
            sendSmsCode(phone);
            return done(null);
        };
        server.route("api/author_code", sendCode);
        server.route("api/clear_user_sms_code", sendCode);
        server.route("reset_password_request", sendCode);
        // A code to register with: a registered phone is told it is registered (-7); a new one gets a fresh code.
        server.route("register_get_valid_number", q -> {
            String phone = q.get("phone_number", "");
            if (store.registered(phone)) return error(-7, "该手机号已注册");
            if (phone.isEmpty()) return error(-2, "手机号为空");
            sendSmsCode(phone);
            return done(null);
        });
        // Registration step 2: the last code sent to the phone (-91 when none was sent, -9 when it differs).
        server.route("v3/account/validate_reg_code", q -> {
            String code = lastCode(q.get("phone_number", ""));
            if (code == null) return error(-91, "验证码超时");
            return code.equals(q.get("valid_number", "")) ? done(null) : error(-9, "验证码错误");
        });
        server.route("api/check_author_code", q -> knownCode(q, "valid_number") ? done(null) : error(-9, "验证码错误"));
        // Registration with the code sent: a new phone's account is made with its password (1), a registered phone signs
        // in with its own (-7); both answer the signed-in profile.
        BackendServer.Handler register = q -> {
            String phone = q.get("phone_number", q.get("phone", ""));
            if (!knownCode(q, "valid_number")) return error(-9, "验证码错误");
            boolean isNew = !store.registered(phone);
            if (isNew) store.registerUser(phone, q.get("password", ""));
            String session = store.signIn(phone, q.get("password", ""));
            if (session == null) return error(2, "账号或密码错误");
            JsonObject answer = profileOf("user:" + phone);
            answer.addProperty("error_code", isNew ? 1 : -7);
            return answer;
        };
        server.route("api/register", register);
        server.route("register", register);
        server.route("reset_password", q -> {
            if (!knownCode(q, "code")) return error(-9, "验证码错误");
            store.registerUser(q.get("phone_number", ""), q.get("password", ""));
            return done(null);
        });
        server.route("api/upload_user_clear_reason", q -> {
            record(user(q), "clear_reasons", obj("reason", q.get("reason", "")));
            return done(null);
        });
        server.route("api/clear_user", q -> {
            if (!signedIn(q) || !knownCode(q, "valid_number")) return error(-9, "验证码错误");
            store.unregister(user(q).substring("user:".length()));
            return done(null);
        });
    }

    // ---- profile fields ----

    private void profile() {
        server.route("api/update_user_info", q -> {
            JsonObject profile = store.account(user(q));
            if (q.params.containsKey("nickname")) profile.addProperty("nickname", q.get("nickname", ""));
            if (q.params.containsKey("avatar")) profile.addProperty("avatar", q.get("avatar", ""));
            JsonObject detail = profile.has("detail") ? profile.getAsJsonObject("detail") : new JsonObject();
            for (String f : new String[]{"sex", "birthYear", "avatar"}) if (q.params.containsKey(f)) detail.addProperty(f, q.get(f, ""));
            profile.add("detail", detail);
            return done(null);
        });
        server.route("v3/account/update_detail_field", q -> {
            String field = q.get("field", "");
            if (field.isEmpty()) return error(-3, "no field");
            JsonObject profile = store.account(user(q));
            JsonObject detail = profile.has("detail") ? profile.getAsJsonObject("detail") : new JsonObject();
            detail.addProperty(field, q.get("value", ""));
            profile.add("detail", detail);
            if (field.equals("nickname")) profile.addProperty("nickname", q.get("value", ""));
            return done(null);
        });
        // Real-name certification: what was sent is kept and read back.
        server.route("v3/auth/save_auth_info", q -> {
            JsonObject cert = obj("realName", q.get("realName", ""), "certNo", q.get("certNo", ""), "certUrl1", q.get("certUrl1", ""));
            store.account(user(q)).add("certification", cert);
            return done(null);
        });
        server.route("v3/auth/get_auth_info", q -> {
            JsonElement cert = store.account(user(q)).get("certification");
            return cert == null ? error(-3, "未认证") : withData(done(null), cert.deepCopy());
        });
        server.route("v3/account/get_detail", q -> withData(done(null), profileOf(user(q))));
        // An upload token for the avatar: where the file would go on this server.
        server.route("v3/file/request_token", q -> {
            JsonObject answer = done(null);
            int id = store.nextId();
            answer.addProperty("token", Store.md5(user(q) + "/" + id));
            answer.addProperty("url", server.baseUrl() + "/files/" + id);
            return answer;
        });
    }

    // ---- coins: balance, the daily red packet, sharing, exchange codes; VIP by coins refused (short of coins, or unpaid) ----

    private void coins() {
        server.route("get_points", q -> {
            JsonObject answer = done(null);
            answer.addProperty("points", num(store.account(user(q)), "newPoints"));
            return answer;
        });
        // VIP by coins (vip.coinPrices): "云币不足" when the account's coins are below the plan's price, else refused
        // as an order that cannot be paid here; no coins are taken.
        server.route("v3/account/order_vip", q -> {
            for (JsonElement e : conf("vip").getAsJsonArray("coinPrices")) {
                if (num(e.getAsJsonObject(), "month") != q.getInt("month", 0)) continue;
                return num(store.account(user(q)), "newPoints") < num(e.getAsJsonObject(), "points") ? error(-2, "云币不足") : error(-3, "订单暂无法支付");
            }
            return error(-4, "没有这个套餐");
        });
        server.route("points/get_red_packet", q -> once(q, "red_packet", num(conf("tasks"), "redPacketGain")));
        BackendServer.Handler share = q -> once(q, "share_" + q.get("type", ""), num(conf("tasks"), "shareGain"));
        server.route("points/share_get_points", share);
        server.route("points/share_get_new_points", share);
        // Exchange codes (config.json): each once per account; a points code adds its points, others are refused.
        BackendServer.Handler exchange = q -> {
            String user = user(q);
            String code = q.get("exchangeCode", "");
            JsonObject known = conf("exchange_codes").getAsJsonObject(code);
            if (known == null) return error(-1001, "兑换码无效");
            if (store.contains(user, "exchanged", code)) return error(-1002, "兑换码已使用");
            store.add(user, "exchanged", code);
            JsonObject d = known.deepCopy();
            d.addProperty("total_points", addPoints(user, num(known, "code_points"), "exchange"));
            return withData(done(null), d);
        };
        server.route("use_exchangecode", exchange);
    }

    /** A reward an account gets once a day. */
    private JsonObject once(BackendServer.Request q, String what, int gain) {
        String user = user(q);
        String key = what + "@" + LocalDate.now();
        if (store.contains(user, "daily", key)) return error(-2, "今日已领取");
        store.add(user, "daily", key);
        JsonObject answer = done(null);
        answer.addProperty("gain", gain);
        answer.addProperty("points", addPoints(user, gain, what));
        return answer;
    }

    /** The games as the schedule reads them: status 1 coming, 2 on (two hours), 3 over; scores once begun; channels by tvIds. */
    private List<JsonObject> sportGames() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : BackendServer.objects(conf("games").getAsJsonArray("items"))) {
            JsonObject game = g.deepCopy();
            java.time.LocalDateTime begin = at(g, "fromHours"), now = java.time.LocalDateTime.now();
            int status = now.isBefore(begin) ? 1 : now.isBefore(begin.plusHours(2)) ? 2 : 3;
            game.addProperty("status", status);
            game.addProperty("type", 0);
            game.addProperty("beginTime", begin.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            JsonObject score = conf("scores").getAsJsonObject(str(g, "gameId"));
            game.addProperty("homeScore", status == 1 || score == null ? 0 : num(score, "s1"));
            game.addProperty("awayScore", status == 1 || score == null ? 0 : num(score, "s2"));
            JsonArray channels = new JsonArray();
            List<String> tvIds = Store.split(str(g, "tvIds"));
            for (JsonObject c : data.list("channels.json")) {
                if (tvIds.contains(str(c, "tvId"))) channels.add(obj("tvId", str(c, "tvId"), "tvName", str(c, "tvName")));
            }
            game.add("liveChannels", channels);
            game.add("backLooks", new JsonArray());
            game.add("peilv", new JsonArray());
            out.add(game);
        }
        out.sort(java.util.Comparator.comparingLong(g -> g.get("beginTime").getAsLong()));
        return out;
    }

    // ---- guessing events (v3, config.json "events"): match guesses (eventType 1-3) and live quizzes (4, in groups) ----

    /** An event's times: its hours from the current hour (fromHours, toHours). */
    private static java.time.LocalDateTime at(JsonObject e, String hours) {
        return java.time.LocalDateTime.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).plusHours(num(e, hours));
    }

    /** 2 coming, 1 on (open for guesses), 0 over. */
    private static int state(JsonObject e) {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        return now.isBefore(at(e, "fromHours")) ? 2 : now.isBefore(at(e, "toHours")) ? 1 : 0;
    }

    private List<JsonObject> eventList() {
        return BackendServer.objects(conf("events").getAsJsonArray("items"));
    }

    private JsonObject event(String id) {
        for (JsonObject e : eventList()) if (str(e, "id").equals(id)) return e;
        return null;
    }

    private List<JsonObject> votes(String eventId) {
        return filter(store.received("event_votes"), v -> str(v, "eventId").equals(eventId));
    }

    /** An event as the app reads it: times as text, options as a JSON text, the result once it is over. */
    private JsonObject eventView(JsonObject e) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "eventType", "title1", "title2", "title3", "pic1", "ptype", "tvIds", "points"}) if (e.has(k)) out.add(k, e.get(k));
        List<JsonObject> votes = votes(str(e, "id"));
        out.addProperty("num1", String.valueOf(num(e, "num1") + votes.size()));
        out.addProperty("bidCount", votes.size());
        out.addProperty("status", state(e));
        out.addProperty("startTime", at(e, "fromHours").format(f));
        out.addProperty("endTime", at(e, "toHours").format(f));
        if (e.has("options")) out.addProperty("options", e.get("options").toString());
        if (state(e) == 0 && e.has("results")) out.addProperty("results", str(e, "results"));
        return out;
    }

    /** What a right guess wins: the stake times the chosen option's odds (match), or twice the stake (quiz question). */
    private int winnings(JsonObject e, JsonObject vote) {
        if (e.has("groups")) {
            for (JsonObject g : BackendServer.objects(e.getAsJsonArray("groups"))) {
                if (str(g, "id").equals(str(vote, "optionGroup"))) return str(g, "answer").equals(str(vote, "options")) ? 2 * num(vote, "points") : 0;
            }
            return 0;
        }
        if (!str(e, "results").equals(str(vote, "options"))) return 0;
        for (JsonObject o : BackendServer.objects(e.getAsJsonArray("options"))) {
            if (str(o, "id").equals(str(vote, "options"))) return (int) Math.round(num(vote, "points") * Double.parseDouble(str(o, "odds")));
        }
        return 0;
    }

    /** An account's guesses on an event (or a quiz's group); those of an event that is over are settled once (winnings paid). */
    private List<JsonObject> myVotes(String user, String eventId) {
        List<JsonObject> mine = filter(votes(eventId), v -> str(v, "user").equals(user));
        for (JsonObject v : mine) {
            JsonObject e = event(eventId);
            synchronized (v) {
                if (state(e) == 0 && !v.has("gain")) {
                    int gain = winnings(e, v);
                    v.addProperty("gain", gain);
                    if (gain > 0) addPoints(user, gain, "event");
                }
            }
        }
        return mine;
    }

    private JsonObject guess(BackendServer.Request q, boolean quiz) {
        String user = user(q);
        JsonObject e = event(q.get("eventId", ""));
        if (e == null || quiz != e.has("groups")) return error(-2, "没有这个活动");
        // a match can be guessed until it is over, a quiz's questions while it is on
        if (state(e) == 0 || quiz && state(e) == 2) return error(-3, state(e) == 2 ? "活动还没开始" : "活动已结束");
        String group = quiz ? q.get("optionGroup", "") : "";
        for (JsonObject v : myVotes(user, str(e, "id"))) {
            if (str(v, "optionGroup").equals(group)) {
                JsonObject again = error(-104, "已经参与过了");
                again.add("data", obj("vote", str(v, "options")));
                return again;
            }
        }
        int points = q.getInt("points", 0);
        if (points <= 0) return error(-5, "云币数不对");
        if (num(store.account(user), "newPoints") < points) return error(-4, "云币不足");
        JsonObject vote = obj("user", user, "eventId", str(e, "id"), "optionGroup", group, "options", q.get("options", ""),
                "voteTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        vote.addProperty("points", points);
        store.receive("event_votes", vote);
        JsonObject data = obj("vote", q.get("options", ""));
        data.addProperty("points", addPoints(user, -points, "event_bid"));
        return withData(done(null), data);
    }

    private void events() {
        // On now: match guesses (data1, paged by offset/rowCount, of a page type or channel when asked) and live quizzes (data2).
        BackendServer.Handler current = q -> {
            List<JsonObject> on = filter(eventList(), e -> state(e) == 1 && matches(e, "ptype", q.get("ptype", "")) && matches(e, "tvIds", q.get("tvId", "")));
            JsonObject answer = done(null);
            JsonArray matchList = new JsonArray(), quizzes = new JsonArray();
            List<JsonObject> guesses = filter(on, e -> !e.has("groups"));
            int from = Math.max(0, q.getInt("offset", 0));
            for (int i = from; i < Math.min(guesses.size(), from + q.getInt("rowCount", PAGE_SIZE)); i++) matchList.add(eventView(guesses.get(i)));
            for (JsonObject e : on) if (e.has("groups")) quizzes.add(eventView(e));
            answer.add("data1", matchList);
            answer.add("data2", quizzes);
            return answer;
        };
        server.route("v3/event/list_current.json", current);
        server.route("v3/events/current", current);
        server.route("v3/event/list_upcoming.json", q -> {
            JsonObject answer = done(null);
            JsonArray coming = new JsonArray();
            for (JsonObject e : eventList()) if (state(e) == 2 && coming.size() < q.getInt("rowCount", PAGE_SIZE)) coming.add(eventView(e));
            answer.add("data1", coming);
            return answer;
        });
        // An account's match guesses, newest first: the stake, the choice, 1 while open, 0 once settled (with winnings).
        server.route("v3/event/list_mine.json", q -> {
            String user = user(q);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject e : eventList()) {
                if (e.has("groups")) continue;
                for (JsonObject v : myVotes(user, str(e, "id"))) {
                    JsonObject item = eventView(e);
                    item.addProperty("vote", num(v, "options"));
                    item.addProperty("bid", num(v, "points"));
                    item.addProperty("gain", num(v, "gain"));
                    item.addProperty("voteTime", str(v, "voteTime"));
                    item.addProperty("status", state(e) == 0 ? 0 : 1);
                    mine.add(item);
                }
            }
            mine.sort((a, b) -> str(b, "voteTime").compareTo(str(a, "voteTime")));
            int from = Math.min(mine.size(), Math.max(0, q.getInt("offset", 0)));
            return withData(done(null), array(mine.subList(from, Math.min(mine.size(), from + q.getInt("rowCount", PAGE_SIZE)))));
        });
        server.route("v3/event/vote.json", q -> guess(q, false));
        server.route("v3/event/realtime_vote.json", q -> guess(q, true));
        // A live quiz's questions (its groups, answers left out), and an account's answers to them.
        server.route("v3/event/list_current_group.json", q -> {
            JsonObject e = event(q.get("eventId", ""));
            JsonArray out = new JsonArray();
            if (e == null || !e.has("groups") || state(e) != 1) return out;
            for (JsonObject g : BackendServer.objects(e.getAsJsonArray("groups"))) {
                JsonObject question = g.deepCopy();
                question.remove("answer");
                question.addProperty("status", 1);
                out.add(question);
            }
            return out;
        });
        server.route("v3/event/list_mine_group.json", q -> {
            JsonObject e = event(q.get("eventId", ""));
            JsonArray out = new JsonArray();
            if (e == null || !e.has("groups")) return out;
            List<JsonObject> mine = myVotes(user(q), str(e, "id"));
            for (JsonObject g : BackendServer.objects(e.getAsJsonArray("groups"))) {
                for (JsonObject v : mine) {
                    if (!str(v, "optionGroup").equals(str(g, "id"))) continue;
                    JsonObject answered = obj("title", str(g, "title"));
                    answered.addProperty("id", num(g, "id"));
                    answered.addProperty("points", num(v, "points"));
                    answered.addProperty("status", state(e) == 0 ? 0 : 1);
                    JsonObject bid = obj("vote", str(v, "options"));
                    bid.addProperty("gain", num(v, "gain"));
                    answered.add("bid", bid);
                    out.add(answered);
                }
            }
            return out;
        });
    }

    // ---- the game pages' treasure chests (config.json "game_chests": coins a chest, the VIP's) and the partner show lists ----

    private void games() {
        // A chest (type) opens once a day for an account: its coins are added and a coupon code is given.
        server.route("v3/coupon/get_coupon", q -> {
            String user = user(q);
            JsonElement chest = conf("game_chests").get(q.get("type", ""));
            if (chest == null) return error(-2, "没有这个宝箱");
            // the VIP chest stays shut for an account that is not VIP
            if (chest.getAsJsonObject().has("vipOnly") && !"Y".equals(str(profileOf(user), "vipFlag"))) return error(-3, "仅限VIP会员");
            int coins = num(chest.getAsJsonObject(), "coins");
            String key = "chest" + q.get("type", "") + "@" + LocalDate.now();
            if (store.contains(user, "daily", key)) return error(-106, "今日已领取");
            store.add(user, "daily", key);
            JsonObject data = obj("code", Store.md5(user + key).substring(0, 8).toUpperCase());
            data.addProperty("points", coins);
            addPoints(user, coins, "game_chest");
            store.receive("game_chests", obj("user", user, "points", String.valueOf(coins)));
            return withData(done(null), data);
        });
        // The cdn's JSON feeds: the game page's notices (the latest chests opened, newest first), the coin ranking (accounts
        // by coins) and a quiz's winners (once it is over, by winnings).
        server.route("json/public_notice_yuntu_game.json", q -> {
            List<JsonObject> opened = store.received("game_chests");
            JsonArray out = new JsonArray();
            for (int i = opened.size() - 1; i >= 0 && out.size() < 10; i--) {
                String name = str(store.account(str(opened.get(i), "user")), "nickname");
                out.add(obj("content", name + " 开宝箱获得" + str(opened.get(i), "points") + "云币"));
            }
            return out;
        });
        server.route("json/top_users_all.json", q -> {
            List<JsonObject> users = new ArrayList<>();
            for (String key : store.accounts()) {
                JsonObject p = store.account(key);
                if (num(p, "newPoints") <= 0) continue;
                JsonObject u = obj("nickname", str(p, "nickname"), "icon", str(p, "avatar"));
                u.addProperty("points", num(p, "newPoints"));
                users.add(u);
            }
            users.sort(java.util.Comparator.comparingInt((JsonObject u) -> num(u, "points")).reversed());
            return array(users.subList(0, Math.min(20, users.size())));
        });
        server.route("json/event_winner_*", q -> {
            String id = q.path.replaceAll(".*event_winner_|\\.json$", "");
            JsonObject e = event(id);
            List<JsonObject> winners = new ArrayList<>();
            for (JsonObject v : e == null || state(e) != 0 ? new ArrayList<JsonObject>() : votes(id)) {
                JsonObject w = obj("n", str(store.account(str(v, "user")), "nickname"));
                w.addProperty("p", winnings(e, v));
                if (num(w, "p") > 0) winners.add(w);
            }
            winners.sort(java.util.Comparator.comparingInt((JsonObject w) -> num(w, "p")).reversed());
            return array(winners);
        });
        // The cdn's channel frames (yy_res/<name>) and the live module's entrance picture: a plain placeholder picture, its
        // colour taken from the name.
        for (String picture : new String[]{"yy_res/*", "fx/entrance.jpg"}) server.route(picture, q -> {
            java.awt.image.BufferedImage frame = new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = frame.createGraphics();
            g.setColor(new java.awt.Color(q.path.hashCode() & 0x7f7f7f));
            g.fillRect(0, 0, 160, 90);
            g.dispose();
            java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(frame, "jpg", jpeg);
            return jpeg.toByteArray();
        });
        // The coin shop page (a web page the app shows): the account's coins and the goods (config.json "store"), those it can afford marked.
        server.route("v3/store/index", q -> {
            String user = user(q);
            int coins = num(store.account(user), "newPoints");
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>云币商城</title></head><body><p>我的云币：")
                    .append(coins).append("</p><ul>");
            for (JsonObject item : BackendServer.objects(conf("store").getAsJsonArray("goods"))) {
                page.append("<li>").append(str(item, "name")).append(" ").append(num(item, "price")).append("云币")
                        .append(coins >= num(item, "price") ? "" : "（云币不足）").append("</li>");
            }
            return page.append("</ul></body></html>").toString();
        });
        // The partner shows' rooms (config.json "shows"), most watched first.
        server.route("kkshow.json", q -> {
            List<JsonObject> rooms = new ArrayList<>(BackendServer.objects(conf("shows").getAsJsonArray("kk")));
            rooms.sort((a, b) -> num(b, "onlineCount") - num(a, "onlineCount"));
            JsonObject answer = new JsonObject();
            answer.add("roomList", array(rooms));
            return answer;
        });
        server.route("memeshow.json", q -> {
            List<JsonObject> stars = new ArrayList<>(BackendServer.objects(conf("shows").getAsJsonArray("meme")));
            stars.sort((a, b) -> num(b, "audience_num") - num(a, "audience_num"));
            return withData(new JsonObject(), array(stars));
        });
        // The beauty-live rooms (shows.meinv; meinv_live_info names this list), most watched first, numbered down (seq):
        // a page of those below the minseq asked (0: from the top), with hasmore 1 while more follow.
        server.route("meinv/rooms", q -> {
            List<JsonObject> rooms = new ArrayList<>(BackendServer.objects(conf("shows").getAsJsonArray("meinv")));
            rooms.sort((a, b) -> num(b, "online") - num(a, "online"));
            int minseq = 0;
            try {
                minseq = BackendServer.parse(q.body).getAsJsonObject().getAsJsonObject("data").get("minseq").getAsInt();
            } catch (RuntimeException ignored) { // no body: from the top
            }
            JsonArray page = new JsonArray();
            for (int i = 0; i < rooms.size(); i++) {
                int seq = rooms.size() - i;
                if ((minseq > 0 && seq >= minseq) || page.size() == PAGE_SIZE) continue;
                JsonObject room = rooms.get(i).deepCopy();
                room.addProperty("seq", seq);
                page.add(room);
            }
            JsonObject data = new JsonObject();
            data.add("rooms", page);
            data.addProperty("hasmore", page.size() > 0 && page.get(page.size() - 1).getAsJsonObject().get("seq").getAsInt() > 1 ? 1 : 0);
            return ok(data);
        });
    }

    // ---- the rest: online parameters (old form), scores, look-back, shares, ad query (v3 form), hot topics ----

    private void misc() {
        server.route("get_conf", q -> {
            JsonObject all = conf("app_conf");
            JsonObject out = done(null);
            for (String key : Store.split(q.get("keys", ""))) if (all.has(key)) out.add(key, all.get(key));
            return out;
        });
        // The sports schedule (a8 host): config "games", begun hours from the current hour (fromHours), by start; the list
        // pages (page from 0, pageSize) and filters by league (0 all); the hot list is the games not over, soonest first.
        server.route("right/game_progress_list", q -> {
            List<JsonObject> games = filter(sportGames(), g -> q.getInt("leagueId", 0) == 0 || num(g, "league") == q.getInt("leagueId", 0));
            int size = Math.max(1, q.getInt("pageSize", 30)), from = Math.max(0, q.getInt("page", 0)) * size;
            JsonObject out = new JsonObject();
            out.add("data", array(games.subList(Math.min(from, games.size()), Math.min(from + size, games.size()))));
            return out;
        });
        server.route("v2/hot/main", q -> {
            JsonObject hot = new JsonObject();
            hot.add("game", array(filter(sportGames(), g -> num(g, "status") < 3)));
            JsonObject out = new JsonObject();
            out.add("data", hot);
            return out;
        });
        server.route("api/a8_game_score", q -> {
            JsonObject scores = conf("scores");
            JsonObject out = new JsonObject();
            for (String id : Store.split(q.get("gameId", ""))) if (scores.has(id)) out.add(id, scores.get(id));
            return withData(done(null), out);
        });
        // Whether a channel's past programmes can be played back (look-back): channels with a guide can.
        server.route("api/is_lunbo", q -> {
            JsonObject answer = done(null);
            answer.addProperty("data", !filter(data.list("programs.json"), p -> str(p, "tvId").equals(q.get("channelId", ""))).isEmpty());
            return answer;
        });
        server.route("api/share_info", q -> {
            JsonObject d = new JsonObject();
            d.addProperty("shareUrl", server.baseUrl() + "/share/live?tvId=" + q.get("tvId", ""));
            return withData(done(null), d);
        });
        server.route("api/ad_query", this::adQuery);
        // The game-centre link of an ad position: none configured.
        server.route("api/gdt_gama_jump_url", q -> error(-2, "no game centre"));
        // A topic's videos (hot videos), offset and rowCount as asked.
        server.route("s/list_topic_item", q -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : data.object("videos.json").getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                items.add(obj("id", str(v, "contentId"), "title", str(v, "title"), "imgUrl", str(v, "coverUrl")));
            }
            int offset = q.getInt("offset", 0);
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(items.size(), offset + q.getInt("rowCount", PAGE_SIZE)); i++) page.add(items.get(i));
            JsonObject d = new JsonObject();
            d.add("data", page);
            return withData(done(null), d);
        });
    }
}
