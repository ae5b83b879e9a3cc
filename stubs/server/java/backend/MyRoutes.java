/* Stand-in backend: the routes of the profile and settings screens. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MyRoutes {

    static final int PAGE = 5;

    public static void register(Backend b) {
        b.route("userInfo/profile", req -> {
            int me = req.uid();
            JsonObject user = req.store.find("users", "uid", req.num("p_uid"));
            if (user == null) {
                throw ApiError.fail("用户不存在");
            }
            int p = user.get("uid").getAsInt();
            JsonObject data = new JsonObject();
            data.add("user_info", CoreRoutes.publicUser(req.store, user));
            data.addProperty("follow_status", relation(req, "user_follows", "f_uid", me, p) == null ? 0 : 1);
            data.addProperty("black_status", relation(req, "user_blacks", "b_uid", me, p) == null ? 0 : 1);
            return data;
        });
        b.route("userRelation/follow", req -> {
            int me = req.uid();
            int f = other(req, "f_uid", me);
            if (relation(req, "user_blacks", "b_uid", f, me) != null) {
                throw ApiError.fail("对方已将你拉黑");
            }
            if (relation(req, "user_follows", "f_uid", me, f) != null) {
                throw ApiError.fail("已经关注过了");
            }
            req.store.insert("user_follows", "rid", pair("uid", me, "f_uid", f));
            throw new ApiError(1000, "关注成功");
        });
        b.route("userRelation/followDelete", req -> {
            int me = req.uid();
            int f = other(req, "f_uid", me);
            if (!req.store.delete("user_follows", r -> is(r, "uid", me) && is(r, "f_uid", f))) {
                throw ApiError.fail("还没有关注");
            }
            throw new ApiError(1000, "已取消关注");
        });
        b.route("userRelation/followList", req -> followList(req, "uid", "f_uid"));
        b.route("userRelation/fanList", req -> followList(req, "f_uid", "uid"));
        b.route("userBlack/create", req -> {
            int me = req.uid();
            int p = other(req, "p_uid", me);
            if (relation(req, "user_blacks", "b_uid", me, p) != null) {
                throw ApiError.fail("已在黑名单中");
            }
            req.store.insert("user_blacks", "bid", pair("uid", me, "b_uid", p));
            req.store.delete("user_follows", r -> is(r, "uid", me) && is(r, "f_uid", p));
            return new JsonObject();
        });
        b.route("userBlack/delete", req -> {
            int me = req.uid();
            int p = req.num("p_uid");
            if (!req.store.delete("user_blacks", r -> is(r, "uid", me) && is(r, "b_uid", p))) {
                throw ApiError.fail("不在黑名单中");
            }
            return new JsonObject();
        });
        b.route("userBlack/list", req -> {
            int me = req.uid();
            JsonArray list = new JsonArray();
            for (JsonObject r : Store.page(req.store.where("user_blacks", x -> is(x, "uid", me)), "bid", req.num("last_id"), PAGE)) {
                JsonObject row = r.deepCopy();
                row.add("b_user_info", user(req, r.get("b_uid").getAsInt()));
                list.add(row);
            }
            return data("black_list", list);
        });
        b.route("forum/user", req -> {
            int me = req.uid();
            int p = req.num("p_uid");
            return data("post_list", posts(req, me, Store.page(ForumRoutes.alive(req.store,
                    x -> is(x, "uid", p)), "pid", req.num("last_id"), PAGE)));
        });
        b.route("forum/my", req -> {
            int me = req.uid();
            int type = req.num("type");
            return data("post_list", posts(req, me, Store.page(ForumRoutes.alive(req.store, x -> is(x, "uid", me)
                    && (type != 1 || is(x, "type", 1))), "updated_time", req.num("last_updated_time"), PAGE)));
        });
        b.route("collect/index", req -> {
            int me = req.uid();
            int type = req.num("type");
            List<JsonObject> page = Store.page(req.store.where("collects", x -> is(x, "uid", me) && is(x, "type", type)),
                    "id", req.num("last_id"), PAGE);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : page) {
                JsonObject post = req.store.find("posts", "pid", c.get("node_id").getAsInt());
                if (post != null && !is(post, "is_delete", 1)) {
                    rows.add(post);
                }
            }
            JsonObject data = data("post_list", posts(req, me, rows));
            data.addProperty("last_id", page.isEmpty() ? 0 : page.get(page.size() - 1).get("id").getAsInt());
            return data;
        });
        b.route("circle/index", req -> {
            JsonObject district = req.store.find("districts", "id", req.num("district_id"));
            if (district == null) {
                throw ApiError.fail("请选择地区");
            }
            String cityCode = district.get("city_code").getAsString();
            JsonObject city = district;
            while (city.get("level").getAsInt() > 2) {
                city = req.store.find("districts", "id", city.get("parent_id").getAsInt());
            }
            JsonObject data = data("circle_list", Backend.array(req.store.where("circles", c -> is(c, "district_id", district.get("id").getAsInt())
                    || c.has("city_code") && c.get("city_code").getAsString().equals(cityCode))));
            data.addProperty("city_name", city.get("district_name").getAsString());
            data.addProperty("city_code", cityCode);
            return data;
        });
        b.route("location/districtList", req -> {
            List<JsonObject> list = req.store.where("districts", d -> is(d, "parent_id", req.num("parent_id")));
            JsonObject province = req.store.find("districts", "id", req.num("parent_id"));
            if (req.num("all_city") == 1 && province != null && is(province, "level", 1)) {
                JsonObject all = province.deepCopy();
                all.addProperty("city_code", "-1");
                all.addProperty("level", 2);
                list.add(0, all);
            }
            return data("district_list", Backend.array(list));
        });
        b.route("location/addressList", req -> {
            int me = req.uid();
            return data("address_list", Backend.array(Store.page(req.store.where("addresses", a -> is(a, "uid", me)), "aid", 0, 100)));
        });
        b.route("location/addressUpdate", req -> {
            int me = req.uid();
            JsonObject row = new JsonObject();
            for (String k : new String[] {"district_name", "district_code", "city_code", "address_detail", "contact_name", "contact_tel"}) {
                row.addProperty(k, req.require(k, "请填写完整信息"));
            }
            if (!req.has("aid")) {
                row.addProperty("uid", me);
                req.store.insert("addresses", "aid", row);
                return new JsonObject();
            }
            JsonObject old = req.store.find("addresses", "aid", req.num("aid"));
            if (old == null || !is(old, "uid", me)) {
                throw ApiError.fail("地址不存在");
            }
            for (String k : row.keySet()) {
                old.add(k, row.get(k));
            }
            return new JsonObject();
        });
        b.route("location/addressDelete", req -> {
            int me = req.uid();
            if (!req.store.delete("addresses", a -> is(a, "aid", req.num("aid")) && is(a, "uid", me))) {
                throw ApiError.fail("地址不存在");
            }
            return new JsonObject();
        });
        b.route("job/asisst", req -> {
            req.uid();
            return data("asisst_info", req.store.table("job_assists").get(0));
        });
        b.route("job/download", req -> {
            req.uid();
            JsonObject a = req.store.table("job_assists").get(0);
            a.addProperty("download_num", a.get("download_num").getAsInt() + 1);
            return new JsonObject();
        });
        b.route("userInfo/account", req -> {
            JsonObject user = req.user();
            JsonObject account = new JsonObject();
            account.add("uid", user.get("uid"));
            account.add("telphone", user.get("telphone"));
            JsonObject bound = req.store.find("accounts", "uid", user.get("uid").getAsInt());
            account.addProperty("wx_uid", bound == null ? "" : bound.get("wx_uid").getAsString());
            return data("account", account);
        });
        b.route("userInfo/accountBind", req -> {
            int me = req.uid();
            String wx = req.require("third_uid", "微信授权失败");
            JsonObject taken = req.store.findBy("accounts", "wx_uid", wx);
            if (taken != null && !is(taken, "uid", me)) {
                throw ApiError.fail("该微信已绑定其他账号");
            }
            req.store.delete("accounts", a -> is(a, "uid", me));
            JsonObject row = new JsonObject();
            row.addProperty("uid", me);
            row.addProperty("wx_uid", wx);
            req.store.table("accounts").add(row);
            return new JsonObject();
        });
        b.route("userInfo/accountUnBind", req -> {
            int me = req.uid();
            if (!req.store.delete("accounts", a -> is(a, "uid", me))) {
                throw ApiError.fail("还没有绑定微信");
            }
            return new JsonObject();
        });
        b.route("setting/version", req -> data("android_update", CoreRoutes.latestVersion(req.store)));
        b.route("setting/feedback", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("uid", req.uid());
            row.addProperty("fb_content", req.require("fb_content", "请填写反馈内容"));
            req.store.insert("feedbacks", "fid", row);
            return new JsonObject();
        });
        b.route("user/logout", req -> {
            req.uid();
            req.store.dropToken(req.str("token"));
            return new JsonObject();
        });
    }

    static boolean is(JsonObject row, String key, int value) {
        return row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsInt() == value;
    }

    static JsonObject data(String key, com.google.gson.JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    static JsonObject pair(String k1, int v1, String k2, int v2) {
        JsonObject row = new JsonObject();
        row.addProperty(k1, v1);
        row.addProperty(k2, v2);
        return row;
    }

    /** The row in which from relates to `to` (follows or blacklists it), or null. */
    static JsonObject relation(Req req, String table, String toKey, int from, int to) {
        List<JsonObject> rows = req.store.where(table, r -> is(r, "uid", from) && is(r, toKey, to));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Another existing user named by the param. */
    static int other(Req req, String param, int me) throws ApiError {
        int uid = req.num(param);
        if (uid == me) {
            throw ApiError.fail("不能对自己操作");
        }
        if (req.store.find("users", "uid", uid) == null) {
            throw ApiError.fail("用户不存在");
        }
        return uid;
    }

    static JsonObject user(Req req, int uid) {
        JsonObject u = req.store.find("users", "uid", uid);
        return u == null ? new JsonObject() : CoreRoutes.publicUser(req.store, u);
    }

    /** Users that p_uid follows (key uid, listed f_uid) or that follow p_uid (key f_uid, listed uid), rid descending. */
    static JsonObject followList(Req req, String key, String listed) throws ApiError {
        req.uid();
        int p = req.num("p_uid");
        JsonArray list = new JsonArray();
        for (JsonObject r : Store.page(req.store.where("user_follows", x -> is(x, key, p)), "rid", req.num("last_rid"), PAGE)) {
            JsonObject row = new JsonObject();
            row.add("rid", r.get("rid"));
            row.add("uid", r.get(listed));
            row.add("user_info", user(req, r.get(listed).getAsInt()));
            list.add(row);
        }
        return data("user_list", list);
    }

    static JsonArray posts(Req req, int me, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            out.add(ForumRoutes.post(req.store, r, me));
        }
        return out;
    }
}
