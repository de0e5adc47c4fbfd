package org.evvovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static org.evvovo.backend.BackendServer.fail;
import static org.evvovo.backend.BackendServer.ok;
import static org.evvovo.backend.BackendServer.page;

/** The endpoints the app calls, each computed from the request, the shipped data and what the app sent before. */
final class Routes {
    private static final int PAGE_SIZE = 10;

    private final BackendServer server;
    private final Store store;
    private final Data data;

    private Routes(BackendServer server) {
        this.server = server;
        this.store = server.store;
        this.data = server.data;
    }

    static void install(BackendServer server) {
        Routes r = new Routes(server);
        r.config();
        r.account();
        r.device();
        r.channels();
        r.userLists();
        r.dramas();
        r.reports();
    }

    /** The account a request speaks for: its token's, or the device's anonymous one. */
    private String user(BackendServer.Request q) {
        String user = store.user(q.token);
        return user != null ? user : "guest:" + q.get("uid", q.get("_u", "device"));
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) if (keep.test(item)) out.add(item);
        return out;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Whether a field matches a filter value; an empty value, or "全部" (all), matches everything. */
    private static boolean matches(JsonObject o, String name, String wanted) {
        if (wanted == null || wanted.isEmpty() || "全部".equals(wanted)) return true;
        for (String part : str(o, name).split(",")) if (part.trim().equals(wanted)) return true;
        return false;
    }

    // ---- configuration ----

    private void config() {
        // The online parameters the app asks for by name ("keys", comma separated), from config.json.
        server.route("app_conf", q -> {
            JsonObject all = data.object("config.json").getAsJsonObject("app_conf");
            JsonObject out = new JsonObject();
            for (String key : q.get("keys", "").split(",")) {
                if (all.has(key.trim())) out.add(key.trim(), all.get(key.trim()));
            }
            return ok(out);
        });
        // The review switches for this app version.
        server.route("v3/conf/get_init_config", q -> {
            JsonObject init = data.object("config.json").getAsJsonObject("init_config").deepCopy();
            init.addProperty("version", q.get("version", ""));
            return ok(init);
        });
        server.route("ad/query", q -> {
            // Ad positions asked by key; a position without configured ads answers an empty list ("no ad").
            JsonObject ads = data.object("config.json").getAsJsonObject("ads");
            JsonObject out = new JsonObject();
            for (String key : q.get("key", "").split(",")) {
                if (key.isEmpty()) continue;
                out.add(key, ads.has(key) ? ads.get(key) : new JsonArray());
            }
            return ok(out);
        });
        server.route("time", q -> String.valueOf(System.currentTimeMillis() / 1000));
        // Live source configurations the user adds by URL (custom sources), served as files.
        server.route("source/list.txt", q -> data.text("sources/list.txt"));
        server.route("source/list.m3u", q -> data.text("sources/list.m3u"));
    }

    // ---- sign-in: refused unless a test registered the account ----

    private void account() {
        server.route("login", q -> {
            String token = store.signIn(q.get("phone_number", q.get("username", "")), q.get("password", q.get("valid_number", "")));
            if (token == null) return fail(1001, "sign-in refused");
            JsonObject user = store.profile(store.user(token)).deepCopy();
            user.addProperty("token", token);
            user.addProperty("username", store.user(token));
            JsonObject answer = ok(null);
            answer.add("data", user);
            return answer;
        });
        server.route("get_user_info", q -> {
            String user = store.user(q.token);
            if (user == null) return fail(401, "not signed in");
            JsonObject info = store.profile(user).deepCopy();
            info.addProperty("username", user);
            info.addProperty("isVip", false);
            return ok(info);
        });
    }

    // ---- the device's anonymous account (no sign-in needed): one per device id, created on first call ----

    private void device() {
        server.route("init_account", q -> {
            String device = q.get("bb_ii", q.get("bb_ad", "device"));
            JsonObject account = store.profile("device:" + device);
            boolean isNew = !account.has("serial_id");
            if (isNew) {
                int serial = store.list("devices", "all").size() + 1;
                store.add("devices", "all", device);
                account.addProperty("serial_id", String.valueOf(100000 + serial));
                account.addProperty("default_name", "游客" + (100000 + serial));
                account.addProperty("_u", "u" + (100000 + serial));
                store.add("sessions", account.get("_u").getAsString(), device);
            }
            JsonObject answer = account.deepCopy();
            answer.addProperty("error_code", 1);
            answer.addProperty("isNewUser", isNew);
            answer.addProperty("location", "本机");
            answer.add("blockTvIds", new JsonArray());
            return answer;
        });
        server.route("get_session", q -> {
            JsonObject session = new JsonObject();
            session.addProperty("uid", q.get("uid", ""));
            session.addProperty("_u", q.get("_u", q.get("uid", "")));
            return ok(session);
        });
        server.route("conf/get_base_info", q -> {
            JsonObject info = new JsonObject();
            info.addProperty("location", "本机");
            info.addProperty("ip", "127.0.0.1");
            return ok(info);
        });
        // The parser scripts and plug-ins on offer: none newer than what the app ships.
        server.route("v3/conf/list_js_meta", q -> {
            JsonObject meta = ok(new JsonArray());
            meta.addProperty("error_code", 0);
            meta.addProperty("version", 0);
            return meta;
        });
        server.route("v3/conf/list_plugin_meta", q -> ok(new JsonObject()));
        // The enjoy card (paid): never bought here, so no due date.
        server.route("v3/tv/get_tbtv_due", q -> ok(new JsonObject()));
    }

    // ---- channels and programme guides (channels.json, programs.json) ----

    private void channels() {
        server.route("channel/get_tag_list", q -> {
            String tag = q.get("tagId", "");
            JsonArray out = new JsonArray();
            for (JsonObject c : filter(data.list("channels.json"), c -> matches(c, "tagIds", tag))) out.add(c);
            return ok(out);
        });
        server.route("channel/get_all_province", q -> {
            Set<String> provinces = new LinkedHashSet<>();
            for (JsonObject c : data.list("channels.json")) if (!str(c, "province").isEmpty()) provinces.add(str(c, "province"));
            return ok(provinces);
        });
        server.route("channel/get_df_channel_by_province", q -> {
            String province = q.get("province", "");
            JsonArray out = new JsonArray();
            for (JsonObject c : filter(data.list("channels.json"), c -> str(c, "province").equals(province))) out.add(c);
            return ok(out);
        });
        server.route("channel/get_channel_id_by_name", q -> {
            for (JsonObject c : data.list("channels.json")) {
                if (str(c, "title").equals(q.get("name", ""))) {
                    JsonObject id = new JsonObject();
                    id.add("tvId", c.get("tvId"));
                    return ok(id);
                }
            }
            return fail(404, "no such channel");
        });
        // The day's guide of a channel: programmes.json gives each channel's daily schedule, placed on the asked date.
        server.route("channel/get_programs", q -> {
            String tvId = q.get("tv_id", q.get("tvId", ""));
            String digits = q.get("date", "").replaceAll("[^0-9]", "");
            LocalDate date = digits.length() == 8 ? LocalDate.parse(digits, DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.now();
            JsonArray out = new JsonArray();
            for (JsonObject p : filter(data.list("programs.json"), p -> str(p, "tvId").equals(tvId))) {
                JsonObject program = new JsonObject();
                program.addProperty("t", str(p, "title"));
                program.addProperty("st", epochSeconds(date, str(p, "start")));
                program.addProperty("et", epochSeconds(date, str(p, "end")));
                program.addProperty("showTime", str(p, "start"));
                program.addProperty("pid", tvId + "-" + date + "-" + str(p, "start"));
                out.add(program);
            }
            return ok(out);
        });
    }

    private static long epochSeconds(LocalDate date, String time) {
        return date.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    // ---- what a user keeps: watch history, favourites, follows, drama collection ----

    private void userLists() {
        keep("user/watch/save", "user/watch/del", "channel_watch", "tvIds");
        keep("user/favorite/save", "user/favorite/del", "channel_favorite", "tvIds");
        keep("user/watch_vod/save", "user/watch_vod/del", "video_watch", "ids");
        keep("v3/vod/collect", "v3/vod/collect_cancel", "video_collect", "id");
        keep("vod_video/user_attention", "vod_video/user_cancel_attention", "author_attention", "authorIds");
        keep("media_content/collect", "media_content/cancel_collect", "drama_collect", "mediaId");
        server.route("v3/vod/collect_delete", q -> {
            store.remove(user(q), "video_collect", q.get("ids", ""));
            return ok(null);
        });
        server.route("channel/channel_watch_history", q -> ok(page(channelsOf(user(q), "channel_watch"),
                q.getInt("pageNum", 1), q.getInt("pageSize", PAGE_SIZE))));
    }

    private void keep(String savePath, String deletePath, String list, String idParam) {
        server.route(savePath, q -> {
            store.add(user(q), list, q.get(idParam, ""));
            return ok(null);
        });
        server.route(deletePath, q -> {
            store.remove(user(q), list, q.get(idParam, ""));
            return ok(null);
        });
    }

    private List<JsonObject> channelsOf(String user, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : store.list(user, list)) {
            for (JsonObject c : data.list("channels.json")) if (str(c, "tvId").equals(id)) out.add(c);
        }
        return out;
    }

    // ---- short dramas (dramas.json): tabs, banners, lists, filters, episodes, prices, orders ----

    private List<JsonObject> medias(BackendServer.Request q, String user) {
        String mediaType = q.get("mediaType", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : data.list("dramas.json")) {
            if (!mediaType.isEmpty() && !str(m, "mediaType").equals(mediaType)) continue;
            out.add(withUser(m, user));
        }
        return out;
    }

    private JsonObject withUser(JsonObject media, String user) {
        JsonObject m = media.deepCopy();
        m.remove("items");
        m.addProperty("alreadyCollect", store.contains(user, "drama_collect", str(media, "contentId")));
        return m;
    }

    private JsonObject media(String mediaId) {
        for (JsonObject m : data.list("dramas.json")) if (str(m, "contentId").equals(mediaId)) return m;
        return null;
    }

    private JsonObject item(JsonObject media, String itemId, String user) {
        JsonArray items = media.getAsJsonArray("items");
        JsonObject found = items.get(0).getAsJsonObject();
        for (JsonElement e : items) if (str(e.getAsJsonObject(), "contentId").equals(itemId)) found = e.getAsJsonObject();
        JsonObject item = found.deepCopy();
        item.addProperty("mediaId", str(media, "contentId"));
        item.addProperty("hasBuy", store.contains(user, "drama_bought", str(found, "contentId")));
        return item;
    }

    private void dramas() {
        server.route("media_content/get_tab", q -> ok(data.object("config.json").getAsJsonObject("drama_tabs").get(q.get("tabCode", ""))));
        server.route("media_content/get_banner", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : data.list("drama_banners.json")) if (matches(b, "type", q.get("type", ""))) out.add(b);
            return ok(out);
        });
        server.route("media_content/get_hot_media", q -> {
            List<JsonObject> list = medias(q, user(q));
            list.sort(Comparator.comparingInt((JsonObject m) -> m.get("hot").getAsInt()).reversed());
            return ok(page(list, 1, PAGE_SIZE));
        });
        server.route("media_content/get_rec_medias", q ->
                ok(page(filter(medias(q, user(q)), m -> m.has("rec") && m.get("rec").getAsBoolean()), 1, PAGE_SIZE)));
        server.route("media_content/get_all_cate", q -> ok(distinct(medias(q, user(q)), "cates")));
        server.route("media_content/get_filter_params", q -> {
            List<JsonObject> list = medias(q, user(q));
            JsonObject params = new JsonObject();
            params.add("year", distinct(list, "year"));
            params.add("area", distinct(list, "area"));
            params.add("cate", distinct(list, "cates"));
            JsonArray order = new JsonArray();
            order.add("hot");
            order.add("new");
            params.add("order", order);
            return ok(params);
        });
        server.route("media_content/get_medias_in_cate", q -> ok(page(
                filter(medias(q, user(q)), m -> matches(m, "cates", q.get("cate", ""))), q.getInt("page", 1), PAGE_SIZE)));
        server.route("media_content/get_filter_result", q -> {
            List<JsonObject> list = filter(medias(q, user(q)), m -> matches(m, "year", q.get("year", ""))
                    && matches(m, "area", q.get("area", "")) && matches(m, "cates", q.get("cate", "")));
            list.sort("new".equals(q.get("order", "hot"))
                    ? Comparator.comparing((JsonObject m) -> str(m, "publishTime")).reversed()
                    : Comparator.comparingInt((JsonObject m) -> m.get("hot").getAsInt()).reversed());
            return ok(page(list, q.getInt("page", 1), PAGE_SIZE));
        });
        server.route("media_content/get_collect_media", q -> {
            String user = user(q);
            return ok(page(filter(medias(q, user), m -> m.get("alreadyCollect").getAsBoolean()), 1, 100));
        });
        server.route("media_content/get_media_info", q -> {
            JsonObject media = media(q.get("mediaId", ""));
            if (media == null) return fail(404, "no such drama");
            JsonObject info = withUser(media, user(q));
            info.add("currentItem", item(media, q.get("mediaItemId", ""), user(q)));
            return ok(info);
        });
        server.route("media_content/get_item_list", q -> {
            JsonObject media = media(q.get("mediaId", ""));
            if (media == null) return fail(404, "no such drama");
            JsonArray out = new JsonArray();
            for (JsonElement e : media.getAsJsonArray("items")) out.add(item(media, str(e.getAsJsonObject(), "contentId"), user(q)));
            return ok(out);
        });
        server.route("media_content/get_media_source", q -> {
            JsonObject media = media(q.get("mediaId", ""));
            if (media == null) return fail(404, "no such drama");
            JsonObject item = item(media, q.get("mediaItemId", ""), user(q));
            // A paid episode that was not bought plays only its free preview.
            boolean locked = item.get("needBuy").getAsBoolean() && !item.get("hasBuy").getAsBoolean();
            JsonObject source = new JsonObject();
            source.addProperty("mediaItemId", str(item, "contentId"));
            source.addProperty("url", locked ? str(item, "previewUrl") : str(item, "url"));
            source.addProperty("needBuy", locked);
            return ok(source);
        });
        server.route("media_content/get_price", q -> {
            JsonObject media = media(q.get("mediaId", ""));
            if (media == null) return fail(404, "no such drama");
            return ok(media.get("price"));
        });
        // Orders are created unpaid: payment can't be had, so no episode is ever unlocked by one.
        server.route("media_content/create_order", q -> {
            JsonObject media = media(q.get("mediaId", ""));
            if (media == null) return fail(404, "no such drama");
            JsonObject order = new JsonObject();
            order.addProperty("orderId", store.list(user(q), "drama_orders").size() + 1 + "-" + q.get("mediaItemId", ""));
            order.addProperty("status", "unpaid");
            order.addProperty("paid", false);
            store.add(user(q), "drama_orders", order.get("orderId").getAsString());
            return ok(order);
        });
    }

    private static JsonArray distinct(List<JsonObject> items, String field) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject o : items) for (String v : str(o, field).split(",")) if (!v.trim().isEmpty()) values.add(v.trim());
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    // ---- reports and feedback the app sends: kept, so a later read (received) returns them ----

    private void reports() {
        server.route("event_probe", q -> {
            JsonObject report = new JsonObject();
            try {
                report = BackendServer.parse(q.body).getAsJsonObject();
            } catch (RuntimeException e) {
                q.params.forEach(report::addProperty);
            }
            store.receive("event_probe", report);
            return ok(null);
        });
    }
}
