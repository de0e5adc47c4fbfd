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
        misc();
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    // ---- reservations of a programme or a match: kept (toggled), the guide marks them, a message confirms ----

    private void reservations() {
        for (String kind : new String[]{"program", "match"}) {
            server.route("api/order/" + kind, q -> {
                String user = user(q);
                String tvId = q.get("tvId", "");
                String title = q.get("title", "");
                boolean had = !filter(store.received(user + "/reservations"), r -> str(r, "tvId").equals(tvId) && str(r, "title").equals(title)).isEmpty();
                if (had) {
                    store.removeRecords(user + "/reservations", r -> str(r, "tvId").equals(tvId) && str(r, "title").equals(title));
                } else {
                    record(user, "reservations", obj("kind", kind, "tvId", tvId, "title", title, "tvName", q.get("tvName", ""), "startTime", q.get("startTime", "")));
                    message(user, "预约成功：" + q.get("tvName", "") + " " + title + " " + q.get("startTime", ""));
                }
                JsonObject answer = done(null);
                answer.addProperty("ordered", !had);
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
                all.add(m.deepCopy());
                m.addProperty("read", true);
            }
            all.sort((a, b) -> Long.compare(b.get("sendDate").getAsLong(), a.get("sendDate").getAsLong()));
            int start = q.getInt("start", 0);
            int end = Math.min(all.size(), Math.max(start, q.getInt("end", start + PAGE_SIZE)));
            JsonArray page = new JsonArray();
            for (int i = Math.min(start, all.size()); i < end; i++) page.add(all.get(i));
            JsonObject answer = done(null);
            answer.add("messages", page);
            return answer;
        });
        // Which pushes the account gets.
        server.route("api/user_diy_push_stautus", q -> withData(done(null), data.object("config.json").get("push_items")));
    }

    // ---- phone codes, registration, account removal: no SMS here, so only a test's registered phone passes ----

    private boolean knownCode(BackendServer.Request q, String codeParam) {
        return store.passwordOk(q.get("phone_number", ""), q.get(codeParam, ""));
    }

    private void phoneAccount() {
        BackendServer.Handler sendCode = q -> store.registered(q.get("phone_number", "")) ? done(null) : error(-5, "该手机号未注册");
        server.route("api/author_code", sendCode);
        server.route("api/clear_user_sms_code", sendCode);
        server.route("reset_password_request", sendCode);
        // A code to register with: a registered phone is told it is registered (-7); no SMS goes out here.
        server.route("register_get_valid_number", q -> store.registered(q.get("phone_number", "")) ? error(-7, "该手机号已注册") : error(-2, "验证码发送不可用"));
        server.route("api/check_author_code", q -> knownCode(q, "valid_number") ? done(null) : error(-9, "验证码错误"));
        BackendServer.Handler register = q -> {
            String phone = q.get("phone_number", q.get("phone", ""));
            String session = store.signIn(phone, q.get("valid_number", q.get("password", "")));
            if (session == null) return error(-9, "验证码错误");
            JsonObject answer = profileOf("user:" + phone);
            answer.addProperty("error_code", -7);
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
            store.account(user(q)).addProperty("cleared", true);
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

    // ---- coins: balance, the daily red packet, sharing, exchange codes; VIP by coins needs enough of them ----

    private void coins() {
        server.route("get_points", q -> {
            JsonObject answer = done(null);
            answer.addProperty("points", num(store.account(user(q)), "newPoints"));
            return answer;
        });
        server.route("v3/account/order_vip", q -> error(-2, "云币不足"));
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

    // ---- live quiz events (v3): none ship, so every list is empty and a vote finds no event ----

    private void events() {
        for (String list : new String[]{"list_current", "list_upcoming", "list_mine", "list_current_group", "list_mine_group"}) {
            server.route("v3/event/" + list + ".json", q -> withData(done(null), filterArray(conf("events").getAsJsonArray("items"), "state", list)));
        }
        for (String vote : new String[]{"vote", "realtime_vote"}) server.route("v3/event/" + vote + ".json", q -> error(-2, "没有这个活动"));
    }

    // ---- the rest: online parameters (old form), scores, look-back, shares, ad query (v3 form), hot topics ----

    private void misc() {
        server.route("get_conf", q -> {
            JsonObject all = conf("app_conf");
            JsonObject out = done(null);
            for (String key : Store.split(q.get("keys", ""))) if (all.has(key)) out.add(key, all.get(key));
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
