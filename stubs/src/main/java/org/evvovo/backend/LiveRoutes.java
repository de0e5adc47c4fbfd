package org.evvovo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The live module's protocols (com.zaltatro.fanxing.core.protocol, host "base URL + /fx"): accounts, fans and
 * follows, reports, songs, mounts and recharges. Replies are {"status":1,"data":...} or
 * {"status":0,"errorcode":n,"errormsg":...}; accounts are the ones a test or the register screen made, recharges stay unpaid.
 */
final class LiveRoutes extends Routes {

    /** Uploads under way (account/file) and the pictures kept (by id). */
    private final java.util.Map<String, java.io.ByteArrayOutputStream> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Map<Integer, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    LiveRoutes(BackendServer server) {
        super(server);
    }

    private static JsonObject yes(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        if (data != null) answer.add("data", data);
        return answer;
    }

    private static JsonObject no(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("errorcode", code);
        answer.addProperty("errormsg", message);
        return answer;
    }

    private void fx(String path, BackendServer.Handler handler) {
        server.route("fx/" + path, handler);
    }

    /** The live module's view of an account (UserInfo). */
    private JsonObject liveUser(String user) {
        JsonObject p = store.account(user);
        JsonObject info = new JsonObject();
        info.addProperty("userId", Long.parseLong(str(p, "serial_id")));
        info.addProperty("kugouId", Long.parseLong(str(p, "serial_id")));
        info.addProperty("userName", user.substring(user.indexOf(':') + 1));
        info.addProperty("nickName", str(p, "nickname"));
        // what the profile edits and the album keep: sex, location, logo and the album, newest first
        info.addProperty("sex", num(p, "sex"));
        info.addProperty("location", str(p, "location"));
        for (String f : new String[]{"userLogo", "userLogoM"}) if (p.has("userLogo")) info.addProperty(f, str(p, "userLogo"));
        List<JsonObject> album = filter(store.received("fx/photos"), ph -> str(ph, "ownerId").equals(str(p, "serial_id")));
        java.util.Collections.reverse(album);
        info.add("photoInfoList", BackendServer.page(album, 1, album.size()));
        info.addProperty("fansCount", store.list(user, "fx_fans").size());
        info.addProperty("followCount", store.list(user, "fx_focus").size());
        info.addProperty("coin", 0);
        info.addProperty("vip", 0);
        // nothing is bought here, so an account stays on rich level 0; it has no star level
        info.add("richInfo", level("rich", 0, 0));
        info.add("starInfo", level("star", 0, 0));
        return info;
    }

    /** An anchor (config.json "anchors") as the live module's UserInfo: its star level, with the stars it got so far. */
    private JsonObject anchorUser(JsonObject a) {
        JsonObject info = new JsonObject();
        for (String f : new String[]{"userId", "roomId", "status", "starLevel"}) info.addProperty(f, num(a, f));
        info.addProperty("kugouId", num(a, "userId"));
        info.addProperty("nickName", str(a, "nickName"));
        info.addProperty("userLogo", str(a, "userLogo"));
        info.addProperty("fansCount", num(a, "fansCount") + followers(str(a, "userId")));
        info.add("richInfo", level("rich", 0, 0));
        info.add("starInfo", level("star", num(a, "starLevel"), starsOf(str(a, "userId"))));
        return info;
    }

    /** A user, by live user id: an account, else an anchor, else null. */
    private JsonObject anyUser(String userId) {
        String user = store.bySerial(userId);
        if (user != null) return liveUser(user);
        JsonObject a = anchor("userId", userId);
        return a == null ? null : anchorUser(a);
    }

    /**
     * A rich or star level's progress (RichInfo, StarInfo): level n starts at 1000 * n * n, as the live module's badges
     * count (LevelIconHelper); the value is the level's start and what was got within it.
     */
    private static JsonObject level(String kind, int level, long got) {
        JsonObject info = new JsonObject();
        info.addProperty(kind + "CurValue", 1000L * level * level);
        info.addProperty(kind + "NextValue", 1000L * (level + 1) * (level + 1));
        info.addProperty(kind + "Value", 1000L * level * level + got);
        return info;
    }

    private JsonObject session(String login) {
        JsonObject data = new JsonObject();
        data.addProperty("token", store.newSession("user:" + login));
        data.add("userInfo", liveUser("user:" + login));
        return yes(data);
    }

    void install() {
        fx("user/login", q -> store.passwordOk(q.get("account", ""), q.get("password", ""))
                ? session(q.get("account", "")) : no(1001, "账号或密码错误"));
        fx("user/thirdLogin", q -> store.passwordOk(q.get("openId", ""), q.get("accessToken", ""))
                ? session(q.get("openId", "")) : no(1001, "登录失败"));
        fx("user/register", q -> {
            if (store.registered(q.get("userName", ""))) return no(1002, "该用户名已被注册");
            store.registerUser(q.get("userName", ""), q.get("password", ""));
            return session(q.get("userName", ""));
        });
        fx("user/modifyPassword", q -> {
            String user = store.bySession(q.token);
            String login = user == null ? "" : user.substring(user.indexOf(':') + 1);
            if (!store.passwordOk(login, q.get("oldPassword", ""))) return no(1003, "原密码错误");
            store.registerUser(login, q.get("newPassword", ""));
            return yes(null);
        });
        fx("user/getUserInfo", q -> {
            JsonObject user = anyUser(q.get("userId", ""));
            return user == null ? no(1004, "no such user") : yes(user);
        });
        // A user's fans, and whom it follows (the follows it made: focus/add keeps them under fx_focus).
        for (String list : new String[]{"fans", "follows"}) {
            fx("user/" + list, q -> {
                String user = store.bySerial(q.get("userId", ""));
                JsonArray out = new JsonArray();
                if (user != null) {
                    List<String> ids = store.list(user, list.equals("follows") ? "fx_focus" : "fx_fans");
                    int size = q.getInt("pageSize", PAGE_SIZE);
                    int from = (Math.max(1, q.getInt("page", 1)) - 1) * size;
                    for (int i = from; i < Math.min(ids.size(), from + size); i++) {
                        JsonObject u = anyUser(ids.get(i));
                        if (u == null) continue;
                        u.addProperty("followUserId", u.get("userId").getAsLong());
                        u.addProperty("isLive", num(u, "status") == 1 ? 1 : 0);
                        out.add(u);
                    }
                }
                return yes(out);
            });
        }
        for (String kind : new String[]{"user", "feedback", "photo"}) {
            fx("report/" + kind, q -> {
                JsonObject report = new JsonObject();
                q.params.forEach(report::addProperty);
                store.receive("fx/report/" + kind, report);
                return yes(null);
            });
        }
        songs();
        rooms();
        board();
        weekStar();
        fx("mount/myList", q -> yes(new JsonArray()));
        for (String op : new String[]{"use", "unuse", "delete"}) fx("mount/" + op, q -> no(2001, "没有这个坐骑"));
        // Recharge orders, made unpaid: Alipay's with the order string its SDK takes (orderInfo), UnionPay's with a
        // transaction number (tn); the payment stand-ins never complete them.
        for (String op : new String[]{"alipayOrder", "unionpayOrder", "mobileCard"}) {
            fx("recharge/" + op, q -> {
                JsonObject order = record(user(q), "orders", obj("kind", "fx_" + op, "amount", q.get("amount", q.get("money", "")), "status", "unpaid"));
                JsonObject data = new JsonObject();
                data.addProperty("orderNo", "fx" + order.get("id").getAsInt());
                if (op.equals("alipayOrder")) data.addProperty("orderInfo", "out_trade_no=fx" + order.get("id").getAsInt() + "&total_fee=" + str(order, "amount") + "&status=unpaid");
                if (op.equals("unionpayOrder")) data.addProperty("tn", String.format("%021d", order.get("id").getAsInt()));
                return yes(data);
            });
        }
        fx("recharge/result", q -> {
            for (JsonObject o : store.received(user(q) + "/orders")) {
                if (("fx" + o.get("id").getAsInt()).equals(q.get("orderNo", ""))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("orderNo", q.get("orderNo", ""));
                    data.addProperty("paid", false);
                    data.addProperty("status", 0);
                    return yes(data);
                }
            }
            return no(3001, "no such order");
        });
    }

    private List<JsonObject> anchors() {
        return BackendServer.objects(data.object("config.json").getAsJsonArray("anchors"));
    }

    private JsonObject anchor(String field, String value) {
        for (JsonObject a : anchors()) if (str(a, field).equals(value)) return a;
        return null;
    }

    /**
     * The live hall (config.json "anchors", each listed under its categories, live ones first), entering a room,
     * follows of anchors (kept per account), stars and private messages sent in a room (kept; a private one is pushed
     * to the receiver's room socket).
     */
    private void rooms() {
        fx("livehall/index", q -> {
            JsonObject index = new JsonObject();
            for (String list : new String[]{"recommendList", "girlAndBoyList", "popList", "goodVoiceList", "artShowList", "heartSingList", "newVoiceList"}) {
                JsonArray out = new JsonArray();
                for (int live = 1; live >= 0; live--) {
                    for (JsonObject a : anchors()) {
                        if (!matches(a, "category", list) || (num(a, "status") == 1) != (live == 1)) continue;
                        JsonObject info = new JsonObject();
                        for (String f : new String[]{"userId", "roomId", "status"}) info.addProperty(f, num(a, f));
                        for (String f : new String[]{"nickName", "userLogo"}) info.addProperty(f, str(a, f));
                        out.add(info);
                    }
                }
                index.add(list, out);
            }
            return yes(index);
        });
        fx("room/enter", q -> {
            JsonObject a = anchor("roomId", q.get("roomId", ""));
            if (a == null) return no(4001, "房间不存在");
            String user = user(q);
            JsonObject room = new JsonObject();
            room.addProperty("userId", num(a, "userId"));
            room.addProperty("roomId", num(a, "roomId"));
            room.addProperty("focus", store.contains(user, "fx_focus", str(a, "userId")) ? 1 : 0);
            JsonObject live = new JsonObject();
            live.addProperty("status", num(a, "status"));
            live.addProperty("liveName", str(a, "liveName"));
            // a live anchor's stream: liveClient + "/" + liveName (none while off air)
            if (num(a, "status") == 1) live.addProperty("liveClient", server.baseUrl() + "/fx/live");
            live.addProperty("publicMesg", str(a, "publicMesg"));
            live.addProperty("imgPath", str(a, "userLogo"));
            live.addProperty("getStarNum", starsOf(str(a, "userId")));
            room.add("liveData", live);
            JsonObject mm = new JsonObject();
            mm.addProperty("userId", num(a, "userId"));
            mm.addProperty("nickName", str(a, "nickName"));
            mm.addProperty("userLogo", str(a, "userLogo"));
            mm.addProperty("starLevel", num(a, "starLevel"));
            mm.addProperty("fansCount", num(a, "fansCount") + followers(str(a, "userId")));
            room.add("mmInfo", mm);
            JsonObject lidy = new JsonObject();
            lidy.addProperty("ip", server.rooms.address(num(a, "roomId")));
            JsonArray sockets = new JsonArray();
            sockets.add(lidy);
            room.add("socketLidy", sockets);
            return yes(room);
        });
        fx("focus/isFollow", q -> {
            JsonObject data = new JsonObject();
            data.addProperty("followed", store.contains(user(q), "fx_focus", q.get("userId", "")) ? 1 : 0);
            return yes(data);
        });
        fx("focus/add", q -> {
            if (anchor("userId", q.get("userId", "")) == null) return no(4002, "没有这个主播");
            store.add(user(q), "fx_focus", q.get("userId", ""));
            return yes(null);
        });
        fx("focus/cancel", q -> {
            store.remove(user(q), "fx_focus", q.get("userId", ""));
            return yes(null);
        });
        fx("focus/isNotice", q -> {
            JsonObject data = new JsonObject();
            data.addProperty("isNotice", store.contains(user(q), "fx_focus", q.get("userId", "")) ? 1 : 0);
            return yes(data);
        });
        fx("liveroom/sendStar", q -> {
            if (anchor("roomId", q.get("roomId", "")) == null) return no(4001, "房间不存在");
            if (q.getInt("num", 0) <= 0) return no(4003, "星星数量不对");
            JsonObject star = new JsonObject();
            q.params.forEach(star::addProperty);
            star.addProperty("ts", System.currentTimeMillis() / 1000);
            store.receive("fx/liveroom/sendStar", star);
            // the room hears of it (StarSendMsg, cmd 401): the sender and the anchor's stars so far
            JsonObject sender = store.bySession(q.token) == null ? new JsonObject() : liveUser(store.bySession(q.token));
            JsonObject content = obj("userid", str(sender, "userId"), "nickname", str(sender, "nickName"));
            content.addProperty("total", starsOf(q.get("starId", "")));
            JsonObject sent = obj("roomid", q.get("roomId", ""));
            sent.addProperty("cmd", 401);
            sent.add("content", content);
            server.rooms.push(q.getInt("roomId", 0), sent);
            // and of the anchor's week-star place for that gift (cmd 315), once ranked
            for (JsonObject g : weekGifts()) {
                int rank = str(g, "giftId").equals(q.get("giftId", "")) ? num(weekGift(g, q.get("starId", "")), "rank") : 0;
                if (rank > 0) {
                    JsonObject ranked = obj("roomid", q.get("roomId", ""));
                    ranked.addProperty("cmd", 315);
                    JsonObject place = new JsonObject();
                    place.addProperty("rank", rank);
                    ranked.add("content", place);
                    server.rooms.push(q.getInt("roomId", 0), ranked);
                }
            }
            return yes(null);
        });
        fx("liveroom/privateChat", q -> {
            if (q.get("content", "").trim().isEmpty()) return no(4004, "消息不能为空");
            JsonObject message = new JsonObject();
            q.params.forEach(message::addProperty);
            store.receive("fx/liveroom/privateChat", message);
            // the receiver hears of it on its connection in that room, as a secret ChatMsg from the signed-in sender (the
            // sender's app shows its own copy)
            String sender = store.bySession(q.token);
            String receiver = store.bySerial(q.get("receiverId", ""));
            if (sender != null && receiver != null && !receiver.equals(sender)) {
                server.rooms.pushTo(q.getInt("roomId", 0), receiver, server.rooms.chatMsg(q.getInt("roomId", 0), sender,
                        q.get("content", ""), 1, q.get("receiverId", ""), q.get("receiverName", "")));
            }
            return yes(null);
        });
    }

    /**
     * A user's message board (kept per board owner, newest first, paged); one's own profile edits; paid room messages
     * and the VIP's online visibility refuse (no coins, no VIP).
     */
    private void board() {
        fx("message/list", q -> {
            List<JsonObject> all = new java.util.ArrayList<>(store.received("fx/board/" + q.get("userId", "")));
            java.util.Collections.reverse(all);
            return yes(BackendServer.page(all, q.getInt("page", 1), q.getInt("pageSize", PAGE_SIZE)));
        });
        fx("message/add", q -> {
            String from = store.bySession(q.token);
            if (from == null) return no(1005, "请先登录");
            if (q.get("content", "").trim().isEmpty()) return no(4004, "消息不能为空");
            JsonObject sender = liveUser(from);
            JsonObject m = new JsonObject();
            m.addProperty("messageId", store.nextId());
            m.addProperty("userId", q.getInt("userId", 0));
            m.addProperty("kugouId", q.getInt("userId", 0));
            m.addProperty("fromUserId", sender.get("userId").getAsLong());
            m.addProperty("fromKugouId", sender.get("kugouId").getAsLong());
            m.addProperty("nickName", str(sender, "nickName"));
            m.addProperty("userLogo", str(store.account(from), "userLogo"));
            m.addProperty("content", q.get("content", ""));
            m.addProperty("addTime", System.currentTimeMillis() / 1000);
            store.receive("fx/board/" + q.get("userId", ""), m);
            return yes(m);
        });
        fx("message/delete", q -> {
            String user = store.bySession(q.token);
            if (user == null) return no(1005, "请先登录");
            String me = str(store.account(user), "serial_id");
            boolean[] gone = {false};
            store.removeRecords("fx/board/" + me, m -> {
                boolean hit = str(m, "messageId").equals(q.get("messageId", ""));
                gone[0] |= hit;
                return hit;
            });
            return gone[0] ? yes(null) : no(4005, "只能删除自己留言板上的留言");
        });
        fx("user/updateUserInfo", q -> {
            String user = store.bySession(q.token);
            if (user == null) return no(1005, "请先登录");
            JsonObject p = store.account(user);
            if (q.params.containsKey("nickName")) p.addProperty("nickname", q.get("nickName", ""));
            for (String f : new String[]{"userLogo", "sex", "location"}) if (q.params.containsKey(f)) p.addProperty(f, q.get(f, ""));
            return yes(null);
        });
        // Photo uploads (PhotoUploadProtocol, in chunks: uuid, position, fileSize, imageModel, filePart as ISO-8859-1
        // text), put together per account and file; the last chunk keeps the picture (served under fx/photo/file/<id>):
        // an album picture (imageModel 2) joins the account's album, newest first; an avatar (1) becomes its logo.
        fx("PhotoUploadProtocol", q -> {
            String user = store.bySession(q.token);
            if (user == null) return no(1005, "请先登录");
            String key = user + "/" + q.get("uuid", "");
            java.io.ByteArrayOutputStream file = uploads.computeIfAbsent(key, k -> new java.io.ByteArrayOutputStream());
            synchronized (file) {
                if (q.getInt("position", 0) != file.size()) return no(4007, "上传位置不对");
                file.write(q.get("filePart", "").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                if (file.size() < q.getInt("fileSize", 0)) return yes(null);
            }
            uploads.remove(key);
            int id = store.nextId();
            files.put(id, file.toByteArray());
            String url = server.baseUrl() + "/fx/photo/file/" + id;
            if (q.getInt("imageModel", 0) == 2) {
                JsonObject photo = obj("url", url, "urlThumb", url, "photoName", q.get("uuid", ""));
                photo.addProperty("photoId", id);
                photo.addProperty("discussCount", 0);
                photo.addProperty("ownerId", str(store.account(user), "serial_id"));
                store.receive("fx/photos", photo);
            } else if (q.getInt("imageModel", 0) == 1) {
                store.account(user).addProperty("userLogo", url);
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", url);
            return yes(data);
        });
        fx("photo/file/*", q -> {
            byte[] file = files.get(Integer.parseInt(q.path.substring(q.path.lastIndexOf('/') + 1)));
            return file != null ? file : no(4006, "照片不存在");
        });
        // An album: a user's, or (userId -1, as the own album asks) the signed-in account's.
        fx("photo/list", q -> {
            String owner = q.get("userId", "-1").equals("-1") ? me(q) : q.get("userId", "");
            List<JsonObject> album = filter(store.received("fx/photos"), p -> str(p, "ownerId").equals(owner));
            java.util.Collections.reverse(album);
            return yes(BackendServer.page(album, q.getInt("page", 1), q.getInt("pageSize", PAGE_SIZE)));
        });
        // A picture's owner deletes it; its comments are listed newest first (with their count), added by a signed-in
        // user (to the picture or in reply: parentId), deleted by their writer or the picture's owner.
        fx("photo/delete", q -> {
            JsonObject photo = photo(q.get("photoId", ""));
            if (photo == null) return no(4006, "照片不存在");
            if (!str(photo, "ownerId").equals(me(q))) return no(4008, "只能删除自己的照片");
            store.removeRecords("fx/photos", p -> p == photo);
            return yes(null);
        });
        fx("photo/comments", q -> {
            if (photo(q.get("photoId", "")) == null) return no(4006, "照片不存在");
            List<JsonObject> all = filter(store.received("fx/photo_comments"), c -> str(c, "photoId").equals(q.get("photoId", "")));
            java.util.Collections.reverse(all);
            JsonObject out = new JsonObject();
            out.add("list", BackendServer.page(all, q.getInt("page", 1), q.getInt("pageSize", PAGE_SIZE)));
            out.addProperty("count", all.size());
            return yes(out);
        });
        fx("photo/addComment", q -> {
            JsonObject photo = photo(q.get("photoId", ""));
            if (photo == null) return no(4006, "照片不存在");
            if (me(q).isEmpty()) return no(1005, "请先登录");
            if (q.get("content", "").trim().isEmpty()) return no(4004, "评论不能为空");
            JsonObject writer = liveUser(store.bySession(q.token));
            JsonObject comment = obj("nickName", str(writer, "nickName"), "userLogo", str(store.account(store.bySession(q.token)), "userLogo"),
                    "content", q.get("content", ""));
            comment.addProperty("photoDiscussId", store.nextId());
            comment.addProperty("photoId", num(photo, "photoId"));
            comment.addProperty("parentId", q.getInt("parentId", 0));
            comment.addProperty("userId", writer.get("userId").getAsLong());
            comment.addProperty("addTime", System.currentTimeMillis() / 1000);
            store.receive("fx/photo_comments", comment);
            synchronized (photo) {
                photo.addProperty("discussCount", num(photo, "discussCount") + 1);
            }
            return yes(comment);
        });
        fx("photo/deleteComment", q -> {
            for (JsonObject c : store.received("fx/photo_comments")) {
                if (!str(c, "photoDiscussId").equals(q.get("photoDiscussId", ""))) continue;
                JsonObject photo = photo(str(c, "photoId"));
                if (!str(c, "userId").equals(me(q)) && (photo == null || !str(photo, "ownerId").equals(me(q)))) return no(4009, "不能删除这条评论");
                store.removeRecords("fx/photo_comments", x -> x == c);
                if (photo != null) synchronized (photo) {
                    photo.addProperty("discussCount", Math.max(0, num(photo, "discussCount") - 1));
                }
                return yes(null);
            }
            return no(4010, "评论不存在");
        });
        fx("user/starCardGift", q -> no(5003, "没有星卡"));
        fx("user/onlineStatus", q -> no(5001, "仅VIP可设置"));
        for (String paid : new String[]{"broadcast", "flyScreen"}) fx("liveroom/" + paid, q -> no(5002, "星币不足"));
    }

    /**
     * The week-star ranking (config.json "week_star"): the awards and super-star gifts, and for an anchor each ranked
     * gift's count this week (from the stars sent), its rank among the anchors and the gap to the one ranked above.
     */
    private void weekStar() {
        fx("weekstar/intro", q -> {
            JsonObject conf = data.object("config.json").getAsJsonObject("week_star");
            JsonObject intro = new JsonObject();
            intro.addProperty("weekStarAward", num(conf, "weekStarAward"));
            intro.addProperty("weekStarList", str(conf, "weekStarList"));
            intro.addProperty("superStarAward", num(conf, "superStarAward"));
            JsonArray supers = new JsonArray();
            for (JsonObject g : BackendServer.objects(conf.getAsJsonArray("gifts"))) {
                if (num(g, "isSuperStarGift") == 1) supers.add(obj("giftIcon", str(g, "giftIcon"), "giftName", str(g, "giftName")));
            }
            intro.add("superStarList", supers);
            return yes(intro);
        });
        fx("weekstar/giftList", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : weekGifts()) list.add(weekGift(g, q.get("starId", "")));
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("beginData", monday().toString());
            out.addProperty("endData", monday().plusDays(6).toString());
            return yes(out);
        });
    }

    private static java.time.LocalDate monday() {
        return java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
    }

    private List<JsonObject> weekGifts() {
        return BackendServer.objects(data.object("config.json").getAsJsonObject("week_star").getAsJsonArray("gifts"));
    }

    /** A ranked gift for an anchor: how many it got this week, its rank among the anchors, the gap to the one above. */
    private JsonObject weekGift(JsonObject g, String starId) {
        long from = monday().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        java.util.Map<String, Long> counts = new java.util.HashMap<>();
        for (JsonObject s : store.received("fx/liveroom/sendStar")) {
            if (str(s, "giftId").equals(str(g, "giftId")) && Long.parseLong(str(s, "ts")) >= from) counts.merge(str(s, "starId"), (long) num(s, "num"), Long::sum);
        }
        long mine = counts.getOrDefault(starId, 0L);
        int rank = 0;
        long above = 0;
        if (mine > 0) {
            rank = 1;
            for (long c : counts.values()) {
                if (c > mine) {
                    rank++;
                    above = above == 0 ? c : Math.min(above, c);
                }
            }
        }
        JsonObject gift = g.deepCopy();
        gift.addProperty("giftCount", mine);
        gift.addProperty("rank", rank);
        gift.addProperty("gapnum", above == 0 ? 0 : above - mine);
        return gift;
    }

    private JsonObject photo(String photoId) {
        for (JsonObject p : store.received("fx/photos")) if (str(p, "photoId").equals(photoId)) return p;
        return null;
    }

    /** The signed-in account's live user id (its serial), or "" without a session. */
    private String me(BackendServer.Request q) {
        String user = store.bySession(q.token);
        return user == null ? "" : str(store.account(user), "serial_id");
    }

    /** Stars sent to an anchor so far. */
    private long starsOf(String starId) {
        long stars = 0;
        for (JsonObject s : store.received("fx/liveroom/sendStar")) if (str(s, "starId").equals(starId)) stars += num(s, "num");
        return stars;
    }

    /** Accounts that follow an anchor here. */
    private int followers(String anchorId) {
        return store.countHolding("fx_focus", anchorId);
    }

    /** Songs (config.json "songs"): the preset list, a search by name or singer, and sing requests (kept). */
    private void songs() {
        fx("song/presetList", q -> {
            List<JsonObject> songs = BackendServer.objects(data.object("config.json").getAsJsonArray("songs"));
            JsonObject list = new JsonObject();
            list.addProperty("count", songs.size());
            list.addProperty("price", num(data.object("config.json"), "songPrice"));
            list.add("list", BackendServer.page(songs, q.getInt("page", 1), q.getInt("pageSize", PAGE_SIZE)));
            return yes(list);
        });
        fx("song/search", q -> {
            String keyword = q.get("keyword", "");
            List<JsonObject> found = filter(BackendServer.objects(data.object("config.json").getAsJsonArray("songs")),
                    s -> str(s, "songName").contains(keyword) || str(s, "singerName").contains(keyword));
            JsonArray out = new JsonArray();
            for (JsonObject s : BackendServer.objects(BackendServer.page(found, q.getInt("page", 1), q.getInt("pageSize", PAGE_SIZE)))) {
                JsonObject info = new JsonObject();
                info.addProperty("filename", str(s, "singerName") + " - " + str(s, "songName"));
                info.addProperty("hash", str(s, "songHash"));
                info.addProperty("extname", "mp3");
                info.addProperty("timelength", num(s, "playDuration") * 1000L);
                out.add(info);
            }
            return yes(out);
        });
        fx("song/sing", q -> {
            JsonObject request = new JsonObject();
            q.params.forEach(request::addProperty);
            store.receive("fx/song/sing", request);
            return yes(null);
        });
    }
}
