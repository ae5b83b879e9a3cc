/* Stand-in backend: the routes of the forum, notice and chat screens. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class ForumRoutes {

    public static void register(Backend b) {
        b.route("forum/index", req -> {
            String me = "" + req.uid();
            return postList(req, p -> int0(p, "circle_id") == 0 && !(p.has("rec_down") && p.getAsJsonArray("rec_down").contains(new JsonPrimitive(me))));
        });
        b.route("forum/circle", req -> {
            int circle = int0(req.user(), "circle_id");
            return postList(req, p -> circle > 0 && int0(p, "circle_id") == circle);
        });
        b.route("forum/follow", req -> {
            List<Integer> followed = followedBy(req.store, req.uid());
            Predicate<JsonObject> test = p -> followed.contains(int0(p, "uid"));
            if (!req.params.containsKey("last_id")) {
                return postList(req, test);
            }
            return data("post_list", posts(req, Store.page(alive(req.store, test), "pid", req.num("last_id"), 10)));
        });
        b.route("forum/postNum", req -> {
            int uid = req.uid();
            int circle = int0(req.user(), "circle_id");
            List<Integer> followed = followedBy(req.store, uid);
            JsonObject d = new JsonObject();
            d.addProperty("circle_count", alive(req.store, p -> circle > 0 && int0(p, "circle_id") == circle && int0(p, "uid") != uid).size());
            d.addProperty("follow_count", alive(req.store, p -> followed.contains(int0(p, "uid"))).size());
            return d;
        });
        b.route("forum/homeTopic", req -> data("topic_list", ascending(req.store.table("topics"), "tid", 0, 4)));
        b.route("forum/topicList", req -> data("topic_list", ascending(req.store.table("topics"), "tid", req.num("last_id"), 10)));
        b.route("forum/topic", req -> {
            int tid = req.num("topic_id");
            if (req.store.find("topics", "tid", tid) == null) {
                throw ApiError.fail("话题不存在");
            }
            JsonObject d = data("post_list", posts(req, Store.page(alive(req.store, p -> int0(p, "topic_id") == tid), "pid", req.num("last_id"), 10)));
            d.add("topic_info", topic(req.store, tid));
            return d;
        });
        b.route("circle/detail", req -> {
            int id = int0(req.user(), "circle_id");
            JsonObject c = new JsonObject();
            JsonObject row = req.store.find("circles", "id", id);
            c.addProperty("id", id);
            c.addProperty("circle_name", row != null ? row.get("circle_name").getAsString() : req.user().get("circle_name").getAsString());
            c.addProperty("user_num", "" + req.store.where("users", u -> id > 0 && int0(u, "circle_id") == id).size());
            c.addProperty("post_num", "" + alive(req.store, p -> id > 0 && int0(p, "circle_id") == id).size());
            return data("circle_info", c);
        });

        b.route("forumPost/info", req -> {
            int uid = req.uid();
            JsonObject row = postRow(req);
            JsonObject d = data("post_info", post(req.store, row, uid));
            d.add("like_list", Backend.array(likes(req.store, l -> int0(l, "pid") == int0(row, "pid") && int0(l, "rid") == 0, 0)));
            d.add("topic_info", topic(req.store, int0(row, "topic_id")));
            d.addProperty("is_follow", followedBy(req.store, uid).contains(int0(row, "uid")) ? 1 : 0);
            d.addProperty("is_collect", collect(req.store, uid, int0(row, "pid")) != null ? 1 : 0);
            JsonObject share = new JsonObject();
            share.addProperty("title", str(row, "title").isEmpty() ? "来自论坛的帖子" : str(row, "title"));
            share.addProperty("content", str(row, "content"));
            share.addProperty("url", "http://www.appsite.example/index.php/Index/forum/post/pid/" + int0(row, "pid"));
            share.addProperty("image", "");
            d.add("share", share);
            return d;
        });
        b.route("forumPost/replyList", req -> {
            int pid = req.num("pid");
            return data("reply_list", replies(req, ascending(req.store.where("replies", r -> int0(r, "pid") == pid), "rid", req.num("last_id"), 20)));
        });
        b.route("forumPost/like", req -> like(req, postRow(req), "pid", true));
        b.route("forumPost/unLike", req -> like(req, postRow(req), "pid", false));
        b.route("forumReply/like", req -> like(req, replyRow(req), "rid", true));
        b.route("forumReply/unLike", req -> like(req, replyRow(req), "rid", false));
        b.route("forumPost/likeList", req -> {
            int pid = req.num("pid");
            int pUid = req.num("p_uid");
            List<Integer> own = new ArrayList<>();
            for (JsonObject p : alive(req.store, p -> int0(p, "uid") == pUid)) {
                own.add(int0(p, "pid"));
            }
            Predicate<JsonObject> test = pid > 0 ? l -> int0(l, "pid") == pid : l -> own.contains(int0(l, "pid"));
            return data("like_list", Backend.array(likes(req.store, l -> int0(l, "rid") == 0 && test.test(l), req.num("last_id"))));
        });
        b.route("forumPost/delete", req -> {
            JsonObject row = postRow(req);
            if (int0(row, "uid") != req.uid()) {
                throw ApiError.fail("只能删除自己的帖子");
            }
            row.addProperty("is_delete", 1);
            throw done("删除成功");
        });
        b.route("forumPost/recDown", req -> {
            JsonObject row = postRow(req);
            if (!row.has("rec_down")) {
                row.add("rec_down", new JsonArray());
            }
            row.getAsJsonArray("rec_down").add("" + req.uid());
            throw done("将减少此类内容的推荐");
        });
        b.route("forumPost/create", req -> {
            int uid = req.uid();
            String content = req.require("content", "请填写内容~");
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("type", req.num("type"));
            for (String k : new String[] {"circle_id", "topic_id", "school_id", "profession_id"}) {
                row.addProperty(k, req.num(k));
            }
            if (req.num("topic_id") > 0 && req.store.find("topics", "tid", req.num("topic_id")) == null) {
                throw ApiError.fail("话题不存在");
            }
            row.addProperty("title", req.str("title"));
            row.addProperty("content", content);
            row.addProperty("updated_time", Store.now());
            row.addProperty("like_num", 0);
            row.addProperty("reply_num", 0);
            JsonArray files = new JsonArray();
            for (String key : req.str("images").split(",")) {
                if (!key.isEmpty()) {
                    files.add(file(1, key, "", 0));
                }
            }
            if (req.has("video_url")) {
                files.add(file(2, req.str("video_url"), req.str("video_img_url"), req.num("video_duration")));
            }
            row.add("file_list", files);
            req.store.insert("posts", "pid", row);
            JsonObject topic = req.store.find("topics", "tid", req.num("topic_id"));
            if (topic != null) {
                topic.addProperty("post_num", int0(topic, "post_num") + 1);
            }
            throw done("发布成功");
        });

        b.route("forumReply/create", req -> {
            int uid = req.uid();
            JsonObject post = postRow(req);
            if (!req.has("content") && !req.has("image")) {
                throw ApiError.fail("请输入回复内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("pid", int0(post, "pid"));
            row.addProperty("cid", req.num("cid"));
            row.addProperty("uid", uid);
            row.addProperty("to_uid", req.num("to_uid"));
            row.addProperty("content", req.str("content"));
            row.addProperty("image", req.str("image"));
            row.addProperty("like_num", 0);
            row.addProperty("reply_num", 0);
            req.store.insert("replies", "rid", row);
            bump(post, "reply_num", 1);
            post.addProperty("updated_time", Store.now());
            JsonObject parent = req.store.find("replies", "rid", req.num("cid"));
            threadCount(req.store, parent, 1);
            int to = req.num("to_uid") > 0 ? req.num("to_uid") : int0(post, "uid");
            if (to != uid) {
                JsonObject n = new JsonObject();
                n.addProperty("uid", to);
                n.addProperty("from_uid", uid);
                n.addProperty("content", req.str("content"));
                n.addProperty("quote", parent != null ? str(parent, "content") : str(post, "content"));
                n.addProperty("node_type", parent != null ? 2 : 1);
                n.addProperty("node_id", parent != null ? int0(parent, "rid") : int0(post, "pid"));
                n.addProperty("node_id_sel", int0(row, "rid"));
                n.addProperty("is_read", 0);
                req.store.insert("notifications", "nid", n);
            }
            throw done("回复成功");
        });
        b.route("forumReply/delete", req -> {
            int uid = req.uid();
            JsonObject reply = replyRow(req);
            JsonObject post = req.store.find("posts", "pid", int0(reply, "pid"));
            if (int0(reply, "uid") != uid && (post == null || int0(post, "uid") != uid)) {
                throw ApiError.fail("无权删除此回复");
            }
            req.store.delete("replies", r -> r == reply);
            if (post != null) {
                bump(post, "reply_num", -1);
            }
            threadCount(req.store, req.store.find("replies", "rid", int0(reply, "cid")), -1);
            throw done("删除成功");
        });
        b.route("forumReply/info", req -> data("reply_info", reply(req.store, replyRow(req), req.uid())));
        b.route("forumReply/list", req -> {
            List<Integer> thread = new ArrayList<>();
            thread.add(req.num("rid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : ascending(req.store.table("replies"), "rid", 0, Integer.MAX_VALUE)) {
                if (thread.contains(int0(r, "cid"))) {
                    thread.add(int0(r, "rid"));
                    rows.add(r);
                }
            }
            return data("reply_list", replies(req, ascending(rows, "rid", req.num("last_id"), 20)));
        });

        b.route("collect/create", req -> {
            int uid = req.uid();
            postRow(req.store, req.num("node_id"));
            if (collect(req.store, uid, req.num("node_id")) != null) {
                throw ApiError.fail("已经收藏过了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("node_id", req.num("node_id"));
            row.addProperty("type", req.num("type"));
            req.store.insert("collects", "id", row);
            throw done("收藏成功");
        });
        b.route("collect/delete", req -> {
            JsonObject row = collect(req.store, req.uid(), req.num("node_id"));
            if (row == null) {
                throw ApiError.fail("还没有收藏");
            }
            req.store.delete("collects", c -> c == row);
            throw done("已取消收藏");
        });
        b.route("report/create", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("uid", req.uid());
            row.addProperty("content", req.require("content", "请选择举报原因"));
            row.addProperty("node_id", req.num("node_id"));
            row.addProperty("node_type", req.num("node_type"));
            req.store.insert("reports", "id", row);
            throw done("举报成功，我们会尽快处理");
        });

        b.route("notification/system", req -> {
            int uid = req.uid();
            List<JsonObject> mine = req.store.where("notifications", n -> int0(n, "uid") == uid);
            JsonArray list = new JsonArray();
            for (JsonObject n : Store.page(mine, "nid", req.num("last_id"), 10)) {
                JsonObject o = n.deepCopy();
                o.add("from_user_info", user(req.store, int0(n, "from_uid")));
                list.add(o);
            }
            for (JsonObject n : mine) {
                n.addProperty("is_read", 1);
            }
            return data("noti_list", list);
        });

        b.route("message/create", req -> {
            int uid = req.uid();
            int to = req.num("to_uid");
            if (req.num("type") == 0 && req.str("content").trim().isEmpty()) {
                throw ApiError.fail("请输入消息内容");
            }
            JsonObject m = new JsonObject();
            m.addProperty("uid", uid);
            m.addProperty("to_uid", to);
            m.addProperty("from_type", req.num("from_type"));
            for (String k : new String[] {"type", "duration", "node_type", "node_id"}) {
                m.addProperty(k, req.num(k));
            }
            for (String k : new String[] {"content", "file_url", "node_image"}) {
                m.addProperty(k, req.str(k));
            }
            m.addProperty("send_time", Store.now());
            req.store.insert("messages", "mid", m);
            conversation(req.store, uid, to, req.num("from_type"), m, 0);
            conversation(req.store, to, uid, req.num("from_type"), m, 1);
            return data("message_info", m);
        });
        b.route("message/history", req -> {
            int uid = req.uid();
            int to = req.num("to_uid");
            List<JsonObject> pair = req.store.where("messages", m -> int0(m, "uid") == uid && int0(m, "to_uid") == to
                    || int0(m, "uid") == to && int0(m, "to_uid") == uid);
            List<JsonObject> page = Store.page(pair, "mid", req.num("last_id"), 20);
            page.sort(Comparator.comparingInt(m -> int0(m, "mid")));
            for (JsonObject c : req.store.where("conversations", c -> int0(c, "uid") == uid && int0(c, "to_uid") == to)) {
                c.addProperty("unread_num", 0);
            }
            return data("message_list", Backend.array(page));
        });
        b.route("conversation/index", req -> {
            int uid = req.uid();
            int cursor = req.num("last_send_time");
            List<JsonObject> rows = req.store.where("conversations", c -> int0(c, "uid") == uid
                    && (cursor <= 0 || int0(c, "last_send_time") < cursor));
            rows.sort((x, y) -> int0(y, "last_send_time") - int0(x, "last_send_time"));
            JsonArray list = new JsonArray();
            for (JsonObject c : rows.subList(0, Math.min(20, rows.size()))) {
                JsonObject o = c.deepCopy();
                JsonObject other = req.store.find("users", "uid", int0(c, "to_uid"));
                o.addProperty("nickname", other == null ? "领喵客服" : str(other, "nickname"));
                o.addProperty("user_type", other == null ? 0 : int0(other, "user_type"));
                list.add(o);
            }
            return data("conversation_list", list);
        });
    }

    // ---- rows as the app reads them ----

    /** A post as the lists and the detail page read it; other areas' routes that list posts use it too. */
    public static JsonObject post(Store store, JsonObject row, int viewer) {
        JsonObject p = row.deepCopy();
        p.add("author_info", user(store, int0(row, "uid")));
        p.addProperty("is_like", store.where("post_likes", l -> int0(l, "pid") == int0(row, "pid") && int0(l, "rid") == 0
                && int0(l, "uid") == viewer).isEmpty() ? 0 : 1);
        JsonObject topic = store.find("topics", "tid", int0(row, "topic_id"));
        p.addProperty("topic_name", topic == null ? "" : str(topic, "name"));
        JsonObject school = store.find("schools", "sid", int0(row, "school_id"));
        if (int0(row, "type") == 1 && school != null) {
            p.add("school_info", school);
        }
        JsonObject profession = store.find("professions", "pid", int0(row, "profession_id"));
        if (int0(row, "type") == 2 && profession != null) {
            p.add("profession_info", profession);
        }
        if (!p.has("file_list")) {
            p.add("file_list", new JsonArray());
        }
        return p;
    }

    /** Posts not deleted that pass the test. */
    public static List<JsonObject> alive(Store store, Predicate<JsonObject> test) {
        return store.where("posts", p -> int0(p, "is_delete") == 0 && test.test(p));
    }

    /** A page of posts newest first by updated_time, older than last_updated_time when it is above 0. */
    static JsonObject postList(Req req, Predicate<JsonObject> test) throws ApiError {
        int cursor = req.num("last_updated_time");
        List<JsonObject> rows = alive(req.store, p -> test.test(p) && (cursor <= 0 || int0(p, "updated_time") < cursor));
        rows.sort((x, y) -> int0(y, "updated_time") - int0(x, "updated_time"));
        return data("post_list", posts(req, rows.subList(0, Math.min(10, rows.size()))));
    }

    static JsonArray posts(Req req, List<JsonObject> rows) throws ApiError {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(post(req.store, row, req.uid()));
        }
        return a;
    }

    static JsonObject reply(Store store, JsonObject row, int viewer) {
        JsonObject r = row.deepCopy();
        r.add("author_info", user(store, int0(row, "uid")));
        r.add("to_user_info", user(store, int0(row, "to_uid")));
        r.addProperty("is_like", store.where("post_likes", l -> int0(l, "rid") == int0(row, "rid")
                && int0(l, "uid") == viewer).isEmpty() ? 0 : 1);
        return r;
    }

    static JsonArray replies(Req req, List<JsonObject> rows) throws ApiError {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(reply(req.store, row, req.uid()));
        }
        return a;
    }

    static JsonElement user(Store store, int uid) {
        JsonObject u = store.find("users", "uid", uid);
        return u == null ? null : CoreRoutes.publicUser(store, u);
    }

    static JsonObject topic(Store store, int tid) {
        JsonObject t = store.find("topics", "tid", tid);
        if (t == null) {
            t = new JsonObject();
            t.addProperty("tid", 0);
        }
        return t;
    }

    /** Likes of posts (rid 0) or replies, newest first below lastId, with the liker's name. */
    static List<JsonObject> likes(Store store, Predicate<JsonObject> test, int lastId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : Store.page(store.where("post_likes", test), "lid", lastId, 20)) {
            JsonObject o = l.deepCopy();
            JsonObject u = store.find("users", "uid", int0(l, "uid"));
            o.addProperty("nickname", u == null ? "" : str(u, "nickname"));
            o.addProperty("user_type", u == null ? 0 : int0(u, "user_type"));
            out.add(o);
        }
        return out;
    }

    static JsonObject like(Req req, JsonObject row, String idKey, boolean on) throws ApiError {
        int uid = req.uid();
        int id = int0(row, idKey);
        boolean isPost = "pid".equals(idKey);
        List<JsonObject> mine = req.store.where("post_likes", l -> int0(l, idKey) == id && int0(l, "uid") == uid
                && (!isPost || int0(l, "rid") == 0));
        int changed = 0;
        if (on && mine.isEmpty()) {
            JsonObject l = new JsonObject();
            l.addProperty("pid", isPost ? id : 0);
            l.addProperty("rid", isPost ? 0 : id);
            l.addProperty("uid", uid);
            changed = int0(req.store.insert("post_likes", "lid", l), "lid");
            bump(row, "like_num", 1);
        } else if (!on && !mine.isEmpty()) {
            req.store.delete("post_likes", mine::contains);
            changed = 1;
            bump(row, "like_num", -1);
        }
        JsonObject d = new JsonObject();
        d.addProperty("like_num", int0(row, "like_num"));
        d.addProperty("li", changed);
        return d;
    }

    static JsonObject postRow(Req req) throws ApiError {
        return postRow(req.store, req.num("pid"));
    }

    static JsonObject postRow(Store store, int pid) throws ApiError {
        JsonObject row = store.find("posts", "pid", pid);
        if (row == null) {
            throw ApiError.fail("帖子不存在");
        }
        return row;
    }

    static JsonObject replyRow(Req req) throws ApiError {
        JsonObject row = req.store.find("replies", "rid", req.num("rid"));
        if (row == null) {
            throw ApiError.fail("回复不存在");
        }
        return row;
    }

    static JsonObject collect(Store store, int uid, int pid) {
        List<JsonObject> rows = store.where("collects", c -> int0(c, "uid") == uid && int0(c, "node_id") == pid && int0(c, "type") == 0);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The uids the user follows (the my area's user_follows: uid follows f_uid). */
    static List<Integer> followedBy(Store store, int uid) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject f : store.where("user_follows", f -> int0(f, "uid") == uid)) {
            out.add(int0(f, "f_uid"));
        }
        return out;
    }

    static void conversation(Store store, int uid, int to, int fromType, JsonObject m, int unread) {
        List<JsonObject> rows = store.where("conversations", c -> int0(c, "uid") == uid && int0(c, "to_uid") == to);
        JsonObject c = rows.isEmpty() ? new JsonObject() : rows.get(0);
        c.addProperty("uid", uid);
        c.addProperty("to_uid", to);
        c.addProperty("from_type", fromType);
        c.addProperty("last_message", int0(m, "type") == 0 || int0(m, "type") == 3 ? str(m, "content") : int0(m, "type") == 1 ? "[图片]" : "[语音]");
        c.addProperty("last_send_time", int0(m, "send_time"));
        c.addProperty("unread_num", unread == 0 ? 0 : int0(c, "unread_num") + 1);
        if (rows.isEmpty()) {
            store.insert("conversations", "cid", c);
        }
    }

    /** The replies a reply sits under count it in their reply_num (the thread the reply page shows). */
    static void threadCount(Store store, JsonObject parent, int by) {
        for (JsonObject r = parent; r != null; r = store.find("replies", "rid", int0(r, "cid"))) {
            bump(r, "reply_num", by);
        }
    }

    static JsonObject file(int type, String url, String image, int duration) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        f.addProperty("url", url);
        f.addProperty("video_img_url", image);
        f.addProperty("video_duration", duration);
        return f;
    }

    /** Rows with idKey above lastId, ascending, at most size of them. */
    static List<JsonObject> ascending(List<JsonObject> rows, String idKey, int lastId, int size) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingInt(r -> int0(r, idKey)));
        sorted.removeIf(r -> int0(r, idKey) <= lastId);
        return sorted.subList(0, Math.min(size, sorted.size()));
    }

    static JsonObject data(String key, JsonElement value) {
        JsonObject d = new JsonObject();
        d.add(key, value);
        return d;
    }

    static JsonObject data(String key, List<JsonObject> rows) {
        return data(key, Backend.array(rows));
    }

    /** Success with the text the screen toasts. */
    static ApiError done(String message) {
        return new ApiError(1000, message);
    }

    static void bump(JsonObject row, String key, int by) {
        row.addProperty(key, Math.max(0, int0(row, key) + by));
    }

    public static int int0(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : 0;
    }

    static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
