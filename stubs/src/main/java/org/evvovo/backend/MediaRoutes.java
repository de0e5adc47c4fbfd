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

import static org.evvovo.backend.BackendServer.fail;
import static org.evvovo.backend.BackendServer.ok;

/** Channels and programme guides (channels.json, programs.json), short videos and their authors (videos.json), dramas (dramas.json). */
final class MediaRoutes extends Routes {

    MediaRoutes(BackendServer server) {
        super(server);
    }

    void install() {
        channels();
        userLists();
        videos();
        modules();
        dramas();
        guides();
    }

    // ---- channels and programme guides ----

    private List<JsonObject> channelList() {
        return data.list("channels.json");
    }

    private JsonObject channel(String tvId) {
        for (JsonObject c : channelList()) if (str(c, "tvId").equals(tvId)) return c;
        return null;
    }

    /** A channel as the app's BaseVideoInfo reads it, with whether this account keeps it as a favourite. */
    private JsonObject channelInfo(JsonObject c, String user) {
        JsonObject info = c.deepCopy();
        info.remove("sources");
        info.addProperty("contentType", "live");
        info.addProperty("contentId", c.get("tvId").getAsInt());
        info.addProperty("alreadyCollect", store.contains(user, "channel_favorite", str(c, "tvId")));
        return info;
    }

    private JsonArray channelInfos(List<JsonObject> channels, String user) {
        JsonArray out = new JsonArray();
        for (JsonObject c : channels) out.add(channelInfo(c, user));
        return out;
    }

    private List<JsonObject> byOnline(List<JsonObject> channels) {
        List<JsonObject> out = new ArrayList<>(channels);
        out.sort(Comparator.comparingInt((JsonObject c) -> num(c, "onlineNum")).reversed());
        return out;
    }

    private void channels() {
        server.route("channel/get_tag_list", q -> ok(channelInfos(filter(channelList(), c -> matches(c, "tagIds", q.get("tagId", ""))), user(q))));
        server.route("channel/get_all_province", q -> {
            Set<String> provinces = new LinkedHashSet<>();
            for (JsonObject c : channelList()) if (!str(c, "province").isEmpty()) provinces.add(str(c, "province"));
            return ok(provinces);
        });
        server.route("channel/get_df_channel_by_province", q ->
                ok(channelInfos(filter(channelList(), c -> str(c, "province").equals(q.get("province", ""))), user(q))));
        server.route("channel/get_channel_id_by_name", q -> {
            for (JsonObject c : channelList()) if (str(c, "title").equals(q.get("name", ""))) return ok(str(c, "tvId"));
            return ok(null); // a name it does not know: no id
        });
        server.route("channel/get_channel_info", q -> {
            JsonObject c = channel(q.get("tvId", ""));
            return c == null ? fail(404, "no such channel") : ok(channelInfo(c, user(q)));
        });
        // The channel's play sources (SourceItem).
        server.route("channel/get_channel_source", q -> {
            JsonObject c = channel(q.get("tvId", ""));
            if (c == null) return fail(404, "no such channel");
            JsonObject item = new JsonObject();
            item.add("tvId", c.get("tvId"));
            item.add("sourceLabels", c.get("sources"));
            item.add("backSourceLabels", new JsonArray());
            item.addProperty("backUrl", str(c, "backUrl")); // its look-back address, blank for none
            return ok(item);
        });
        // The day's guide of a channel: programs.json gives each channel's daily schedule, placed on the asked date.
        server.route("channel/get_programs", q -> {
            String digits = q.get("date", "").replaceAll("[^0-9]", "");
            LocalDate date = digits.length() == 8 ? LocalDate.parse(digits, DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.now();
            JsonArray out = new JsonArray();
            for (JsonObject p : programs(q.get("tv_id", q.get("tvId", "")))) {
                JsonObject program = new JsonObject();
                program.addProperty("t", str(p, "title"));
                program.addProperty("st", epochSeconds(date, str(p, "start")));
                program.addProperty("et", epochSeconds(date, str(p, "end")));
                program.addProperty("showTime", str(p, "start"));
                program.addProperty("pid", pid(str(p, "tvId"), date, str(p, "start")));
                out.add(program);
            }
            return ok(out);
        });
        // The v3 player's guide of a channel for a date (yyyy-MM-dd), a plain list; pid numbers the day's programmes.
        server.route("epg/program", q -> {
            String digits = q.get("date", "").replaceAll("[^0-9]", "");
            LocalDate date = digits.length() == 8 ? LocalDate.parse(digits, DateTimeFormatter.BASIC_ISO_DATE) : LocalDate.now();
            String tvId = q.get("tvid", "");
            JsonArray out = new JsonArray();
            List<JsonObject> day = programs(tvId);
            for (int i = 0; i < day.size(); i++) {
                JsonObject program = obj("t", str(day.get(i), "title"), "showTime", str(day.get(i), "start"));
                program.addProperty("st", epochSeconds(date, str(day.get(i), "start")));
                program.addProperty("et", epochSeconds(date, str(day.get(i), "end")));
                program.addProperty("pid", num(day.get(i), "tvId") * 100 + i + 1);
                // the same programme under the older guide's names (start as HH:mm, end in seconds)
                program.addProperty("epg_title", str(day.get(i), "title"));
                program.addProperty("start_time", str(day.get(i), "start"));
                program.addProperty("end_time", String.valueOf(epochSeconds(date, str(day.get(i), "end"))));
                out.add(program);
            }
            return out;
        });
        // Yesterday's, today's and tomorrow's guide, marked as played, on air, reserved by this account.
        server.route("channel/get_program_collection", q -> {
            String tvId = q.get("tvId", "");
            String user = user(q);
            long now = System.currentTimeMillis() / 1000;
            JsonArray days = new JsonArray();
            for (int d = -1; d <= 1; d++) {
                LocalDate date = LocalDate.now().plusDays(d);
                JsonArray programs = new JsonArray();
                for (JsonObject p : programs(tvId)) {
                    long st = epochSeconds(date, str(p, "start"));
                    long et = epochSeconds(date, str(p, "end"));
                    JsonObject program = new JsonObject();
                    program.addProperty("t", str(p, "title"));
                    program.addProperty("showTime", str(p, "start"));
                    program.addProperty("ft", et < now ? "1" : "0");
                    program.addProperty("isLiving", st <= now && now < et);
                    program.addProperty("isPlaying", st <= now && now < et);
                    program.addProperty("isSubscribeAble", st > now);
                    program.addProperty("isSubscribed", reserved(user, tvId, str(p, "title")));
                    programs.add(program);
                }
                JsonObject day = new JsonObject();
                day.add("programs", programs);
                days.add(day);
            }
            return ok(days);
        });
        // A channel's play addresses for the parsers (TvSource: ?tvid=; Lunbo: today's carousel by programme).
        server.route("v3/channel/source", q -> {
            JsonObject c = channel(q.get("tvid", ""));
            JsonArray urls = new JsonArray();
            if (c != null) for (JsonElement e : c.getAsJsonArray("sources")) urls.add(obj("url", str(e.getAsJsonObject(), "source")));
            return ok(urls);
        });
        server.route("v3/lunbo", q -> {
            JsonObject c = channel(q.get("id", ""));
            JsonArray items = new JsonArray();
            if (c != null) {
                for (JsonObject p : programs(str(c, "tvId"))) {
                    JsonObject item = obj("title", str(p, "title"));
                    item.addProperty("startTs", epochSeconds(LocalDate.now(), str(p, "start")));
                    item.addProperty("endTs", epochSeconds(LocalDate.now(), str(p, "end")));
                    JsonArray videos = new JsonArray();
                    videos.add(obj("url", str(c.getAsJsonArray("sources").get(0).getAsJsonObject(), "source")));
                    item.add("videos", videos);
                    items.add(item);
                }
            }
            return ok(items);
        });
        // The channels most watched now (v3 top list): [tvId, online count] pairs, most first.
        server.route("hot/ontime", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : byOnline(channelList())) {
                JsonArray pair = new JsonArray();
                pair.add(c.get("tvId").getAsInt());
                pair.add(num(c, "onlineNum"));
                out.add(pair);
            }
            return out;
        });
        // The guide of several channels (ids) or of a channel tag: each channel's programme on air now (with its
        // look-back address, backUrl, as channelInfo copies it).
        BackendServer.Handler epg = q -> {
            List<String> ids = Store.split(q.get("ids", ""));
            String tag = tagId(q.get("tag", ""));
            List<JsonObject> channels = filter(channelList(), c -> ids.isEmpty() ? matches(c, "tagIds", tag) : ids.contains(str(c, "tvId")));
            JsonArray out = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            for (JsonObject c : channels) {
                JsonObject e = channelInfo(c, user(q));
                e.remove("title"); // a row's title is its programme on air (programName), not the channel's name
                // the guide player plays a channel from its online address: the first of its sources
                e.addProperty("online_url", str(c.getAsJsonArray("sources").get(0).getAsJsonObject(), "source"));
                for (JsonObject p : programs(str(c, "tvId"))) {
                    long st = epochSeconds(LocalDate.now(), str(p, "start"));
                    long et = epochSeconds(LocalDate.now(), str(p, "end"));
                    if (st <= now && now < et) {
                        e.addProperty("programName", str(p, "title"));
                        e.addProperty("st", st);
                        e.addProperty("et", et);
                    }
                }
                out.add(e);
            }
            return ok(out);
        };
        server.route("epg_tvnow_android_ids.php", epg);
        server.route("epg/ids", epg);
        server.route("epg_tvnow_android_with_tag.php", epg);
    }

    private List<JsonObject> programs(String tvId) {
        return filter(data.list("programs.json"), p -> str(p, "tvId").equals(tvId));
    }

    static String pid(String tvId, LocalDate date, String start) {
        return tvId + "-" + date + "-" + start;
    }

    private static long epochSeconds(LocalDate date, String time) {
        return date.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    // ---- the v3 pages' guides: hot and coming programmes, the search, local channels, carousel videos ----

    /** The programme on air on a channel now (or null), with its times in seconds. */
    private JsonObject onAir(JsonObject c) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject p : programs(str(c, "tvId"))) {
            long st = epochSeconds(LocalDate.now(), str(p, "start"));
            long et = epochSeconds(LocalDate.now(), str(p, "end"));
            if (st <= now && now < et) {
                JsonObject on = p.deepCopy();
                on.addProperty("st", st);
                on.addProperty("et", et);
                return on;
            }
        }
        return null;
    }

    /** Coming programmes (today's later ones, then tomorrow's), soonest first, with how many reserved each. */
    private List<JsonObject> coming() {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> coming = new ArrayList<>();
        for (int d = 0; d <= 1; d++) {
            LocalDate date = LocalDate.now().plusDays(d);
            for (JsonObject c : channelList()) {
                List<JsonObject> day = programs(str(c, "tvId"));
                for (int i = 0; i < day.size(); i++) {
                    long st = epochSeconds(date, str(day.get(i), "start"));
                    if (st <= now) continue;
                    int id = num(c, "tvId") * 1000 + d * 100 + i + 1;
                    JsonObject t = obj("tvName", str(c, "tvName"), "title", str(day.get(i), "title"),
                            "image", str(c, "coverUrl"), "tag", str(c, "tagIds"), "info", str(c, "tvName") + " " + str(day.get(i), "start"));
                    t.addProperty("id", id);
                    t.addProperty("tvId", num(c, "tvId"));
                    t.addProperty("startTime", st);
                    t.addProperty("endTime", epochSeconds(date, str(day.get(i), "end")));
                    t.addProperty("appointment_nubmer", store.list("programme:" + id, "users").size());
                    coming.add(t);
                }
            }
        }
        coming.sort(Comparator.comparingLong(t -> t.get("startTime").getAsLong()));
        return coming;
    }

    private void guides() {
        // Today's picks (today_news.php): the programmes the guide marks as picks ("pick": what is on), dated today, by start.
        server.route("today_news.php", q -> {
            List<JsonObject> picks = new ArrayList<>();
            for (JsonObject c : channelList()) {
                for (JsonObject p : programs(str(c, "tvId"))) {
                    if (str(p, "pick").isEmpty()) continue;
                    JsonObject t = obj("title", str(p, "title"), "tv_name", str(c, "tvName"), "start_time", str(p, "start"),
                            "end_time", str(p, "end"), "info", str(p, "pick"), "tv_icon_url", str(c, "coverUrl"), "date", LocalDate.now().toString());
                    t.addProperty("tv_id", num(c, "tvId"));
                    picks.add(t);
                }
            }
            picks.sort(Comparator.comparing((JsonObject t) -> str(t, "start_time")));
            return array(picks);
        });
        // A shake (shake/shake_result_new.php; "count": the shakes before it): the next of the most watched channels,
        // with its first source and its category.
        server.route("shake/shake_result_new.php", q -> {
            List<JsonObject> channels = byOnline(channelList());
            JsonObject c = channels.get(Math.floorMod(q.getInt("count", 0), channels.size()));
            JsonArray out = new JsonArray();
            out.add(obj("title", str(c, "tvName"), "img", str(c, "coverUrl"), "type", category(c),
                    "video_src_url", str(c.getAsJsonArray("sources").get(0).getAsJsonObject(), "source")));
            return out;
        });
        // Hot programmes: the channels most watched now with what they show (and how far it is), most watched first.
        server.route("v3/program/hot", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : byOnline(channelList())) {
                JsonObject on = onAir(c);
                if (on == null) continue;
                JsonObject hot = obj("tv_id", str(c, "tvId"), "tv_name", str(c, "tvName"), "epg_title", str(on, "title"),
                        "frameurl", str(c, "coverUrl"), "watch_num", str(c, "onlineNum"));
                long st = on.get("st").getAsLong(), et = on.get("et").getAsLong();
                hot.addProperty("start_time", st);
                hot.addProperty("end_time", et);
                hot.addProperty("percent", (int) ((System.currentTimeMillis() / 1000 - st) * 100 / Math.max(1, et - st)));
                out.add(hot);
            }
            return out;
        });
        server.route("v3/program/trailer", q -> array(coming()));
        // The search page's hot words (cdn JSON): the most searched words, then what the most watched channels show now.
        server.route("json/search_hot_words.json", q -> {
            java.util.Map<String, Integer> counts = new java.util.HashMap<>();
            for (JsonObject s : store.received("searches")) counts.merge(str(s, "q"), 1, Integer::sum);
            List<String> searched = new ArrayList<>(counts.keySet());
            searched.sort(Comparator.comparingInt((String w) -> counts.get(w)).reversed());
            Set<String> words = new LinkedHashSet<>(searched);
            for (JsonObject c : byOnline(channelList())) {
                JsonObject on = onAir(c);
                if (on != null) words.add(str(on, "title"));
            }
            JsonArray out = new JsonArray();
            words.stream().limit(10).forEach(out::add);
            return out;
        });
        // The v3 search ("q"): channels by name (stype 1), programmes on air by title (2), short videos by title (3),
        // coming programmes by title (4, to reserve).
        server.route("v3/search/general_search.json", q -> {
            String word = q.get("q", "").trim();
            JsonArray out = new JsonArray();
            if (word.isEmpty()) return out;
            store.receive("searches", obj("q", word));
            for (JsonObject c : channelList()) {
                JsonObject on = onAir(c);
                boolean byName = str(c, "tvName").contains(word), byProgramme = on != null && str(on, "title").contains(word);
                if (!byName && !byProgramme) continue;
                JsonObject hit = obj("tvName", str(c, "tvName"), "title", on == null ? "" : str(on, "title"), "image", str(c, "coverUrl"));
                hit.addProperty("stype", byName ? 1 : 2);
                hit.addProperty("tvId", c.get("tvId").getAsInt());
                hit.addProperty("id", c.get("tvId").getAsInt());
                hit.addProperty("tvType", 1);
                hit.addProperty("startTime", on == null ? 0 : on.get("st").getAsLong());
                hit.addProperty("endTime", on == null ? 0 : on.get("et").getAsLong());
                out.add(hit);
            }
            for (JsonObject v : videoList()) {
                if (!str(v, "title").contains(word)) continue;
                JsonObject hit = obj("title", str(v, "title"), "info1", str(v, "showDuration"), "info2", str(v, "coverUrl"));
                hit.addProperty("stype", 3);
                hit.addProperty("id", v.get("contentId").getAsInt());
                hit.addProperty("itemId", v.get("contentId").getAsInt());
                hit.addProperty("topicId", num(v, "cateId"));
                out.add(hit);
            }
            for (JsonObject t : coming()) {
                if (!str(t, "title").contains(word)) continue;
                JsonObject hit = t.deepCopy();
                hit.addProperty("stype", 4);
                out.add(hit);
            }
            return out;
        });
        // Local channels (those with a province), for the local-channel screen's table, in the file's order; the
        // screen reads the file as Base64 of the JSON list.
        server.route("conties.txt", q -> {
            JsonArray out = new JsonArray();
            int rating = 0;
            for (JsonObject c : channelList()) {
                if (str(c, "province").isEmpty()) continue;
                JsonObject local = obj("tv_name", str(c, "tvName"), "provinceName", str(c, "province"),
                        "url", str(c.getAsJsonArray("sources").get(0).getAsJsonObject(), "source"), "backUrl", str(c, "backUrl"));
                local.addProperty("tv_id", c.get("tvId").getAsInt());
                local.addProperty("rating", ++rating);
                out.add(local);
            }
            return java.util.Base64.getEncoder().encodeToString(out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // A carousel programme's videos (pid as the guide numbers it: tvId * 100 + n): the channel's sources.
        server.route("p/get_carousel_video", q -> {
            int pid = q.getInt("pid", 0);
            JsonObject c = channel(String.valueOf(pid / 100));
            if (c == null || pid % 100 < 1 || pid % 100 > programs(str(c, "tvId")).size()) return fail(404, "no such programme");
            JsonArray videos = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("sources")) videos.add(obj("tag", str(e.getAsJsonObject(), "tag"), "url", str(e.getAsJsonObject(), "source")));
            JsonObject answer = obj("videoHtml", "");
            answer.add("videos", videos);
            return answer;
        });
    }

    // ---- what an account keeps: channel history and favourites, video favourites, follows ----

    private void userLists() {
        keep("user/watch/del", "channel_watch", "tvIds", false);
        keep("user/watch_vod/del", "video_watch", "ids", false);
        keep("user/favorite/save", "channel_favorite", "tvIds", true);
        keep("user/favorite/del", "channel_favorite", "tvIds", false);
        keep("v3/vod/collect", "video_collect", "id", true);
        keep("v3/vod/collect_cancel", "video_collect", "id", false);
        keep("v3/vod/attention", "author_attention", "authorId", true);
        keep("v3/vod/attention_cancel", "author_attention", "authorId", false);
        keep("vod_video/user_attention", "author_attention", "authorIds", true);
        keep("vod_video/user_cancel_attention", "author_attention", "authorIds", false);
        keep("v3/vod/small_video_approve", "video_approve", "id", true);
        keep("v3/vod/small_video_cancel_approve", "video_approve", "id", false);
        // the drama (un)collect calls go to the account domain, whose answers say success with error_code 1
        keep("media_content/collect", "drama_collect", "mediaId", true, true);
        keep("media_content/cancel_collect", "drama_collect", "mediaId", false, true);
        server.route("channel/channel_watch_history", q -> ok(page(byIds(channelList(), "tvId", store.list(user(q), "channel_watch"), user(q)), q, "pageNum")));
        server.route("vod_video/vod_watch_history", q -> ok(page(byIds(videoList(), "contentId", store.list(user(q), "video_watch"), user(q)), q, "pageNum")));
        // The favourite lists (channels; short videos by type), most recent first.
        server.route("user/favorite/list", q -> ok(page(byIds(channelList(), "tvId", store.list(user(q), "channel_favorite"), user(q)), q, "pageNum")));
        server.route("v3/vod/collect_list", q -> ok(page(byIds(videoList(), "contentId", store.list(user(q), "video_collect"), user(q)), q, "pageNum")));
    }

    /** The title of the channel's last tag that is a category of the home tabs ("" without one). */
    private String category(JsonObject c) {
        String title = "";
        for (JsonElement e : conf("home_tabs").getAsJsonArray("cateList")) {
            if (matches(c, "tagIds", str(e.getAsJsonObject(), "id"))) title = str(e.getAsJsonObject(), "title");
        }
        return title;
    }

    /** A tag given by its category's title (the channel boxes send their short name) stands for that category's id. */
    private String tagId(String tag) {
        for (JsonElement e : conf("home_tabs").getAsJsonArray("cateList")) {
            if (str(e.getAsJsonObject(), "title").equals(tag)) return str(e.getAsJsonObject(), "id");
        }
        return tag;
    }

    private void keep(String path, String list, String idParam, boolean add) {
        keep(path, list, idParam, add, false);
    }

    private void keep(String path, String list, String idParam, boolean add, boolean accountForm) {
        server.route(path, q -> {
            if (add) store.add(user(q), list, q.get(idParam, ""));
            else store.remove(user(q), list, q.get(idParam, ""));
            return accountForm ? done(ok(null)) : ok(null);
        });
    }

    /** The items whose ids an account keeps, in the kept order, as the app reads them. */
    private List<JsonObject> byIds(List<JsonObject> items, String idField, List<String> ids, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            for (JsonObject item : items) {
                if (!str(item, idField).equals(id)) continue;
                out.add(idField.equals("tvId") ? channelInfo(item, user) : videoInfo(item, user));
            }
        }
        return out;
    }

    // ---- short videos and their authors ----

    private List<JsonObject> videoList() {
        return BackendServer.objects(data.object("videos.json").getAsJsonArray("videos"));
    }

    private List<JsonObject> authorList() {
        return BackendServer.objects(data.object("videos.json").getAsJsonArray("authors"));
    }

    private JsonObject author(String uid, String user) {
        for (JsonObject a : authorList()) {
            if (!str(a, "uid").equals(uid)) continue;
            JsonObject info = a.deepCopy();
            boolean follows = store.contains(user, "author_attention", uid);
            info.addProperty("alreadyAttention", follows);
            info.addProperty("fansCount", num(a, "fansCount") + (follows ? 1 : 0));
            info.addProperty("videoCount", filter(videoList(), v -> str(v, "authorId").equals(uid)).size());
            return info;
        }
        return null;
    }

    private JsonObject videoInfo(JsonObject v, String user) {
        JsonObject info = v.deepCopy();
        info.addProperty("alreadyCollect", store.contains(user, "video_collect", str(v, "contentId")));
        info.addProperty("alreadyApprove", store.contains(user, "video_approve", str(v, "contentId")));
        info.add("authorInfo", author(str(v, "authorId"), user));
        return info;
    }

    private JsonArray videoPage(List<JsonObject> videos, BackendServer.Request q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) out.add(videoInfo(v, user(q)));
        return page(out, q, "pageNum");
    }

    private JsonArray authors(List<JsonObject> list, String user) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list) out.add(author(str(a, "uid"), user));
        return out;
    }

    private void videos() {
        server.route("vod_video/get_author_video", q -> ok(videoPage(filter(videoList(), v -> str(v, "authorId").equals(q.get("authorId", ""))), q)));
        server.route("vod_video/get_vod_cate_rec", q -> ok(videoPage(filter(videoList(), v -> matches(v, "cateId", q.get("cateId", ""))), q)));
        server.route("vod_video/user_attention_author_video_rec", q -> {
            List<String> follows = store.list(user(q), "author_attention");
            return ok(videoPage(filter(videoList(), v -> follows.contains(str(v, "authorId"))), q));
        });
        server.route("vod_video/get_user_attention_author", q -> {
            List<JsonObject> follows = new ArrayList<>();
            for (String uid : store.list(user(q), "author_attention")) if (author(uid, user(q)) != null) follows.add(author(uid, user(q)));
            return ok(page(follows, q, "pageNum"));
        });
        server.route("vod_video/get_author_rec_by_channel", q ->
                ok(authors(filter(authorList(), a -> str(a, "recLiveTvId").equals(q.get("tvId", ""))), user(q))));
        server.route("vod_video/get_author_rec_by_author", q ->
                ok(authors(filter(authorList(), a -> !str(a, "uid").equals(q.get("authorId", ""))), user(q))));
        server.route("vod_video/get_author_info", q -> {
            JsonObject a = author(q.get("authorId", ""), user(q));
            return a == null ? fail(404, "no such author") : ok(a);
        });
        server.route("vod_video/get_video_info", q -> {
            for (JsonObject v : videoList()) if (str(v, "contentId").equals(q.get("id", ""))) return ok(videoInfo(v, user(q)));
            return fail(404, "no such video");
        });
        // The videos shown under a live channel's player: those of its channel first.
        server.route("vod_video/live_play_page_rec", q -> {
            List<JsonObject> list = new ArrayList<>(videoList());
            list.sort(Comparator.comparing((JsonObject v) -> !str(v, "tvId").equals(q.get("tvId", ""))));
            return ok(videoPage(list, q));
        });
        // The home page of a channel tag: its hot channels, this account's favourites, its authors; more videos page by page.
        server.route("module_rec/page_module", q -> {
            String user = user(q);
            List<JsonObject> tagged = byOnline(filter(channelList(), c -> matches(c, "tagIds", q.get("tagId", ""))));
            JsonObject d = new JsonObject();
            d.add("hotChannels", group("热门频道", "rankingScroll", channelInfos(tagged, user)));
            d.add("channelModule", group("全部频道", "double", channelInfos(tagged, user)));
            d.add("favorite", group("我的收藏", "lineScroll", array(byIds(channelList(), "tvId", store.list(user, "channel_favorite"), user))));
            d.add("recommend", new JsonArray());
            d.add("campaignSecondHalf", new JsonArray());
            Set<String> tvIds = new LinkedHashSet<>();
            for (JsonObject c : tagged) tvIds.add(str(c, "tvId"));
            d.add("authorRec", group("推荐达人", "lineScroll", authors(filter(authorList(), a -> tvIds.contains(str(a, "recLiveTvId"))), user)));
            return ok(d);
        });
        server.route("module_rec/page_more_content_rec", q -> {
            Set<String> tvIds = new LinkedHashSet<>();
            for (JsonObject c : filter(channelList(), c -> matches(c, "tagIds", q.get("tagId", "")))) tvIds.add(str(c, "tvId"));
            JsonObject d = new JsonObject();
            d.add("contents", videoPage(filter(videoList(), v -> tvIds.contains(str(v, "tvId"))), q));
            return ok(d);
        });
        server.route("share/small_video_share_info", q -> {
            JsonObject share = new JsonObject();
            share.addProperty("shareIcon", "");
            share.addProperty("shareUrl", server.baseUrl() + "/share/video?id=" + q.get("id", "") + "&type=" + q.get("type", ""));
            return ok(share);
        });
    }

    /** A short video as the app's ShortVideoItemEntity reads it. */
    private JsonObject videoItem(JsonObject v, String user) {
        JsonObject a = author(str(v, "authorId"), user);
        JsonObject item = obj("id", str(v, "contentId"), "title", str(v, "title"), "coverUrl", str(v, "coverUrl"),
                "duration", str(v, "showDuration"), "videoUrl", str(v, "videoUrl"), "publishTime", str(v, "publishTime"),
                "uid", str(a, "uid"), "nickname", str(a, "nickname"), "avatar", str(a, "avatar"));
        item.addProperty("cateId", num(v, "cateId"));
        item.addProperty("watchCount", num(v, "watchCount"));
        item.addProperty("alreadyCollect", store.contains(user, "video_collect", str(v, "contentId")));
        item.addProperty("alreadyApprove", store.contains(user, "video_approve", str(v, "contentId")));
        item.addProperty("alreadyAttention", a != null && a.get("alreadyAttention").getAsBoolean());
        return item;
    }

    private JsonArray videoItems(List<JsonObject> videos, BackendServer.Request q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) out.add(videoItem(v, user(q)));
        return page(out, q, "pageNum");
    }

    /** The home, sport and teen-mode pages: banners (config "navigation"), video lists, the sport channels' guide. */
    private void modules() {
        server.route("v3/vod/rec/home_page_video_recommend", q -> {
            JsonObject d = new JsonObject();
            d.add("contents", videoItems(videoList(), q));
            d.add("module", obj("title", "推荐视频"));
            return ok(d);
        });
        String sportCate = "1";
        server.route("v3/vod/rec/sport_page_video_recommend_more", q -> {
            JsonObject answer = ok(videoItems(filter(videoList(), v -> str(v, "cateId").equals(sportCate)), q));
            answer.add("module", obj("title", "体育视频"));
            return answer;
        });
        server.route("module_rec/sport", q -> {
            JsonArray items = new JsonArray();
            for (JsonObject v : filter(videoList(), v -> str(v, "cateId").equals(sportCate))) {
                JsonObject item = obj("title", str(v, "title"), "pic", str(v, "coverUrl"), "programId", str(v, "contentId"), "jumpType", "short_video");
                item.addProperty("channelId", num(v, "tvId"));
                items.add(item);
            }
            JsonObject rec = obj("title", "体育推荐");
            rec.add("contents", items);
            JsonArray recommend = new JsonArray();
            recommend.add(rec);
            JsonArray epg = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            for (JsonObject c : filter(channelList(), c -> matches(c, "tagIds", conf("sport").get("tagId").getAsString()))) {
                JsonObject e = obj("tv_name", str(c, "title"), "icon_url", str(c, "coverUrl"));
                e.addProperty("tv_id", num(c, "tvId"));
                for (JsonObject p : programs(str(c, "tvId"))) {
                    long st = epochSeconds(LocalDate.now(), str(p, "start"));
                    long et = epochSeconds(LocalDate.now(), str(p, "end"));
                    if (st > now || now >= et) continue;
                    e.addProperty("epg_title", str(p, "title"));
                    e.addProperty("start_time", str(p, "start"));
                    e.addProperty("end_time", str(p, "end"));
                    e.addProperty("percent", (int) (100 * (now - st) / Math.max(1, et - st)));
                }
                epg.add(e);
            }
            JsonObject channels = obj("title", "体育频道");
            channels.add("contents", epg);
            channels.addProperty("firstShowNum", conf("sport").get("firstShowNum").getAsInt());
            JsonObject d = new JsonObject();
            d.add("recommend", recommend);
            d.add("channelModule", channels);
            return ok(d);
        });
        // Banners by page type (ptype; the teen page asks navigation/home_child).
        server.route("navigation/home", q -> ok(filterArray(conf("navigation").getAsJsonArray("items"), "ptype", q.get("ptype", ""))));
        server.route("navigation/home_child", q -> ok(filterArray(conf("navigation").getAsJsonArray("items"), "ptype", "child")));
        // The v3 channel page's banners: a plain list of navigation items (typ, url2 = picture, info1..7).
        // The v3 program page's banners likewise, for its page type (ptype).
        BackendServer.Handler banners = q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filterArray(conf("navigation").getAsJsonArray("items"), "ptype", q.path.equals("v3/nav") ? q.get("ptype", "1") : "1")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.add("typ", item.remove("type"));
                item.add("url2", item.remove("pic_url"));
                out.add(item);
            }
            return out;
        };
        server.route("navigation.php", banners);
        server.route("v3/nav", banners);
        // The game pages' banners (type 1 chess and card games, 2 the treasure chests): navigation items as they are.
        BackendServer.Handler games = q -> filterArray(conf("navigation").getAsJsonArray("items"), "ptype", "game" + q.get("type", "1"));
        server.route("navigation_game.php", games);
        server.route("navigation/game", games);
        // Teen mode's home: the channel groups its config names.
        server.route("module_rec/home_child_v2", q -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : conf("navigation").getAsJsonArray("childGroups")) {
                String tag = str(e.getAsJsonObject(), "tagId");
                groups.add(group(str(e.getAsJsonObject(), "title"), "double", channelInfos(filter(channelList(), c -> matches(c, "tagIds", tag)), user(q))));
            }
            return ok(groups);
        });
        server.route("v3/find_page_second_half_conf_new.php", q -> conf("navigation").getAsJsonArray("findPage"));
        // A channel's interactive events (team cheering, gifts): those config "interaction" names for it; none ship,
        // so a channel has no events and an event item is unknown.
        server.route("activity/interaction/get_items", q -> ok(filterArray(conf("interaction").getAsJsonArray("items"), "tvId", q.get("tvId", "-"))));
        for (String path : new String[]{"get_team_cheer_num", "get_chose_team", "get_cheer_top", "chose_team", "cheer_for_team",
                "get_gift_list", "receive_gift", "send_gift", "get_epg_list"}) {
            server.route("activity/interaction/" + path, q -> fail(404, "no such activity"));
        }
    }

    private static JsonObject group(String title, String style, JsonArray contents) {
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        g.addProperty("displayStyle", style);
        g.add("contents", contents);
        return g;
    }

    // ---- short dramas: tabs, banners, lists, filters, episodes, sources, prices; orders stay unpaid ----

    private List<JsonObject> medias(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : data.list("dramas.json")) out.add(mediaInfo(m, user));
        return out;
    }

    private JsonObject mediaInfo(JsonObject m, String user) {
        JsonObject info = m.deepCopy();
        for (String f : new String[]{"price", "episodes", "freeEpisodes", "tryLookDuration", "episodeDuration", "hot", "rec", "year", "area"}) info.remove(f);
        info.addProperty("contentType", "media");
        info.addProperty("playType", "vod");
        info.addProperty("mediaType", 3);
        info.addProperty("status", 1);
        info.addProperty("coverUrl", "");
        info.addProperty("totalCount", num(m, "episodes"));
        info.addProperty("updatedTotalCount", num(m, "episodes"));
        info.addProperty("needBuy", num(m, "episodes") > num(m, "freeEpisodes"));
        info.addProperty("needBuyCount", num(m, "episodes") - num(m, "freeEpisodes"));
        info.addProperty("buyTag", num(m, "episodes") > num(m, "freeEpisodes") ? "付费" : "");
        info.addProperty("alreadyCollect", store.contains(user, "drama_collect", str(m, "contentId")));
        return info;
    }

    private JsonObject media(String mediaId) {
        for (JsonObject m : data.list("dramas.json")) if (str(m, "contentId").equals(mediaId)) return m;
        return null;
    }

    /** The episodes of a drama: the first freeEpisodes are free, the rest paid with a try-look preview. */
    private List<JsonObject> items(JsonObject m, String user) {
        List<JsonObject> out = new ArrayList<>();
        int id = m.get("contentId").getAsInt();
        for (int i = 1; i <= num(m, "episodes"); i++) {
            JsonObject item = new JsonObject();
            String itemId = String.valueOf(id * 100 + i);
            boolean paid = i > num(m, "freeEpisodes");
            item.addProperty("contentId", itemId);
            item.addProperty("mediaId", String.valueOf(id));
            item.addProperty("title", "第" + i + "集");
            item.addProperty("itemIndex", i);
            item.addProperty("contentType", "item");
            item.addProperty("playType", "vod");
            item.addProperty("coverUrl", "");
            item.addProperty("publishTime", str(m, "publishTime"));
            item.addProperty("showDuration", num(m, "episodeDuration"));
            item.addProperty("needBuy", paid);
            item.addProperty("buyTag", paid ? "付费" : "免费");
            item.addProperty("canTryLook", paid);
            item.addProperty("tryLookDuration", paid ? num(m, "tryLookDuration") : 0);
            item.addProperty("hasBuy", store.contains(user, "drama_bought", itemId));
            item.addProperty("alreadyCollect", store.contains(user, "drama_collect", String.valueOf(id)));
            item.addProperty("preview", paid && !store.contains(user, "drama_bought", itemId));
            out.add(item);
        }
        return out;
    }

    private JsonObject item(JsonObject m, String itemId, String user) {
        List<JsonObject> items = items(m, user);
        for (JsonObject i : items) if (str(i, "contentId").equals(itemId)) return i;
        return items.get(0);
    }

    private JsonArray codes(List<JsonObject> medias, String field) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject m : medias) for (String v : str(m, field).split(",")) if (!v.trim().isEmpty()) values.add(v.trim());
        JsonArray out = new JsonArray();
        out.add(obj("code", "", "name", "全部"));
        for (String v : values) out.add(obj("code", v, "name", v));
        return out;
    }

    private void dramas() {
        server.route("media_content/get_tab", q -> ok(conf("drama_tabs").get(q.get("tabCode", ""))));
        server.route("media_content/get_banner", q -> ok(filterArray(array(data.list("drama_banners.json")), "app", q.get("type", ""))));
        server.route("media_content/get_hot_media", q -> {
            List<JsonObject> list = new ArrayList<>(data.list("dramas.json"));
            list.sort(Comparator.comparingInt((JsonObject m) -> num(m, "hot")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : list) out.add(mediaInfo(m, user(q)));
            return ok(BackendServer.page(out, 1, PAGE_SIZE));
        });
        server.route("media_content/get_rec_medias", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : data.list("dramas.json")) if (m.get("rec").getAsBoolean()) out.add(mediaInfo(m, user(q)));
            return ok(array(out));
        });
        server.route("media_content/get_all_cate", q -> {
            JsonArray cates = codes(data.list("dramas.json"), "cates");
            cates.remove(0);
            return ok(cates);
        });
        server.route("media_content/get_filter_params", q -> {
            List<JsonObject> list = data.list("dramas.json");
            JsonObject params = new JsonObject();
            params.add("year", codes(list, "year"));
            params.add("area", codes(list, "area"));
            params.add("cate", codes(list, "cates"));
            JsonArray order = new JsonArray();
            order.add(obj("code", "hot", "name", "最热"));
            order.add(obj("code", "new", "name", "最新"));
            params.add("order", order);
            return ok(params);
        });
        server.route("media_content/get_medias_in_cate", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : filter(data.list("dramas.json"), m -> matches(m, "cates", q.get("cate", "")))) out.add(mediaInfo(m, user(q)));
            return ok(page(out, q, "page"));
        });
        server.route("media_content/get_filter_result", q -> {
            List<JsonObject> list = filter(data.list("dramas.json"), m -> matches(m, "year", q.get("year", ""))
                    && matches(m, "area", q.get("area", "")) && matches(m, "cates", q.get("cate", "")));
            list.sort("new".equals(q.get("order", "hot"))
                    ? Comparator.comparing((JsonObject m) -> str(m, "publishTime")).reversed()
                    : Comparator.comparingInt((JsonObject m) -> num(m, "hot")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : list) out.add(mediaInfo(m, user(q)));
            return ok(page(out, q, "page"));
        });
        server.route("media_content/get_collect_media", q -> {
            String user = user(q);
            List<JsonObject> out = new ArrayList<>();
            for (String id : store.list(user, "drama_collect")) if (media(id) != null) out.add(mediaInfo(media(id), user));
            return ok(array(out));
        });
        server.route("media_content/get_media_info", q -> {
            JsonObject m = media(q.get("mediaId", ""));
            if (m == null) return fail(404, "no such drama");
            JsonObject info = mediaInfo(m, user(q));
            info.add("currentItem", item(m, q.get("mediaItemId", ""), user(q)));
            return ok(info);
        });
        server.route("media_content/get_item_list", q -> {
            JsonObject m = media(q.get("mediaId", ""));
            return m == null ? fail(404, "no such drama") : ok(array(items(m, user(q))));
        });
        // An episode's play sources; a paid episode not bought plays its preview only.
        server.route("media_content/get_media_source", q -> {
            JsonObject m = media(q.get("mediaId", ""));
            if (m == null) return fail(404, "no such drama");
            JsonObject item = item(m, q.get("mediaItemId", ""), user(q));
            boolean preview = item.get("preview").getAsBoolean();
            String url = server.baseUrl() + "/media/" + str(m, "contentId") + "/" + item.get("itemIndex").getAsInt() + (preview ? "-preview" : "") + ".m3u8";
            JsonArray labels = new JsonArray();
            labels.add(obj("source", url, "tagCode", "default"));
            JsonObject source = new JsonObject();
            source.add("sourceLabels", labels);
            return ok(source);
        });
        server.route("media_content/get_price", q -> {
            JsonObject m = media(q.get("mediaId", ""));
            if (m == null) return fail(404, "no such drama");
            JsonObject price = m.getAsJsonObject("price").deepCopy();
            JsonArray pack = new JsonArray();
            boolean from = false;
            for (JsonObject i : items(m, user(q))) {
                from |= str(i, "contentId").equals(q.get("mediaItemId", ""));
                if (from && i.get("preview").getAsBoolean() && pack.size() < num(price, "packNum")) pack.add(str(i, "contentId"));
            }
            price.add("packItemIds", pack);
            return ok(price);
        });
        server.route("media_content/create_order", q -> media(q.get("mediaId", "")) == null ? fail(404, "no such drama")
                : order(q, "drama", q.get("mediaId", "") + "/" + q.get("mediaItemId", "") + "/" + q.get("buyType", "")));
    }
}
