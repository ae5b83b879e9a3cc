/*
 * Stand-in backend: the routes of the school, profession, specialist and company screens. Tables: schools,
 * professions (cate_id), profession_cates (type = the app's profession type), school_professions (learn_price yuan,
 * learn_year), ranks (kind 0 schools / 1 school professions / 2 a city's company-tab ranks of schools; ids),
 * specialists, companies (rank_ids; cids that no school's sid uses) with company_photos/marks/areas/follows/scores/
 * corrections, school_follows, profession_follows, consults.
 * Posts are the forum's posts table (school_id / profession_id; a company's posts carry its id as school_id).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class SchoolRoutes {

    static final int PAGE = 4;

    public static void register(Backend b) {
        b.route("school/index", req -> data("school_list", Backend.array(Store.page(req.store.where("schools", s ->
                num(s, "province_id") == req.num("province_id") && (!req.has("city_code") || str(s, "city_code").equals(req.str("city_code")))
                        && (req.num("school_type") <= 0 || num(s, "school_type") == req.num("school_type"))
                        && (req.num("finance_type") <= 0 || num(s, "finance_type") == req.num("finance_type"))),
                "score_weight", req.num("last_id"), PAGE))));
        b.route("school/search", req -> {
            String keyword = req.require("keyword", "请输入关键字");
            return data("school_list", Backend.array(req.store.where("schools", s -> str(s, "name").contains(keyword))));
        });
        b.route("school/detail", req -> {
            JsonObject school = need(req, "schools", "sid", "school_id", "学校不存在");
            int sid = num(school, "sid");
            JsonObject data = data("school_info", school);
            data.add("profession_list", Backend.array(schoolProfessions(req.store, sp -> num(sp, "school_id") == sid)));
            data.add("post_list", posts(req, "school_id", sid, 0));
            data.add("share", share(school, "school/detail/sid/" + sid));
            data.addProperty("is_follow", followed(req, "school_follows", "school_id", sid) == null ? 0 : 1);
            data.addProperty("is_consult", consulted(req, sid));
            data.addProperty("beyond", beyond(req.store.table("schools"), "score_weight", school));
            return data;
        });
        b.route("school/follow", req -> follow(req, "school_follows", "school_id", "schools", "sid", true));
        b.route("school/unFollow", req -> follow(req, "school_follows", "school_id", "schools", "sid", false));
        b.route("school/followList", req -> data("school_list", followList(req, "school_follows", "school_id", "schools", "sid")));
        b.route("school/postList", req -> data("post_list", posts(req, "school_id", req.num("school_id"), req.num("last_updated_time"))));
        b.route("school/professionList", req -> data("profession_list", Backend.array(Store.page(
                schoolProfessions(req.store, sp -> num(sp, "school_id") == req.num("school_id")), "spid", req.num("last_id"), PAGE))));
        b.route("school/profession", req -> {
            JsonObject sp = schoolProfession(req.store, need(req, "school_professions", "spid", "spid", "专业不存在"));
            JsonObject data = data("sp_info", sp);
            data.add("school_info", sp.get("school_info"));
            data.add("profession_info", profession(req.store, req.store.find("professions", "pid", num(sp, "profession_id"))));
            data.addProperty("is_consult", consulted(req, num(sp, "school_id")));
            data.add("share", share(sp, "school/profession/spid/" + num(sp, "spid")));
            data.add("detail_list", nodes(new JsonArray(), "专业简介", str(data.getAsJsonObject("profession_info"), "description"),
                    "专业特色", str(sp, "specials"), "学费与学制", str(sp, "learn_price") + "元/年，" + str(sp, "learn_year_des")));
            return data;
        });
        b.route("consult/index", req -> {
            int uid = req.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.page(req.store.where("consults", c -> num(c, "uid") == uid), "update_time", req.num("last_id"), PAGE)) {
                JsonObject s = req.store.find("schools", "sid", num(c, "school_id")).deepCopy();
                s.addProperty("update_time", num(c, "update_time"));
                out.add(s);
            }
            return data("school_list", Backend.array(out));
        });
        b.route("school/rank", req -> rank(req, 0));
        b.route("profession/rank", req -> rank(req, 1));

        b.route("profession/category", req -> {
            List<JsonObject> cates = new ArrayList<>();
            for (JsonObject c : req.store.where("profession_cates", c -> req.num("type") == 0 || num(c, "type") == req.num("type"))) {
                JsonObject cate = new JsonObject();
                cate.add("name", c.get("name"));
                JsonArray list = new JsonArray();
                for (JsonObject p : req.store.where("professions", p -> num(p, "cate_id") == num(c, "cid"))) {
                    list.add(profession(req.store, p));
                }
                cate.add("professionList", list);
                cates.add(cate);
            }
            return data("profession_list", Backend.array(cates));
        });
        b.route("profession/detail", req -> {
            JsonObject p = profession(req.store, need(req, "professions", "pid", "profession_id", "专业不存在"));
            int pid = num(p, "pid");
            JsonObject data = data("profession_info", p);
            data.add("school_list", Backend.array(Store.page(schoolProfessions(req.store, sp -> num(sp, "profession_id") == pid), "spid", 0, PAGE)));
            data.add("post_list", posts(req, "profession_id", pid, 0));
            data.add("share", share(p, "profession/detail/pid/" + pid));
            data.addProperty("is_follow", followed(req, "profession_follows", "profession_id", pid) == null ? 0 : 1);
            return data;
        });
        b.route("profession/description", req -> {
            JsonObject p = need(req, "professions", "pid", "profession_id", "专业不存在");
            JsonArray pages = Backend.array(req.store.where("page_nodes", n -> num(n, "node_type") == 2 && num(n, "node_id") == num(p, "pid")));
            return data("detail_list", nodes(pages, "专业介绍", str(p, "description"), "开设院校", profession(req.store, p).get("school_num") + "所"));
        });
        b.route("profession/follow", req -> follow(req, "profession_follows", "profession_id", "professions", "pid", true));
        b.route("profession/unFollow", req -> follow(req, "profession_follows", "profession_id", "professions", "pid", false));
        b.route("profession/followList", req -> {
            JsonArray list = followList(req, "profession_follows", "profession_id", "professions", "pid");
            for (JsonElement e : list) {
                profession(req.store, e.getAsJsonObject());
            }
            return data("profession_list", list);
        });
        b.route("profession/postList", req -> data("post_list", posts(req, "profession_id", req.num("profession_id"), req.num("last_updated_time"))));
        b.route("profession/schoolList", req -> data("school_list", Backend.array(Store.page(schoolProfessions(req.store, sp -> {
            JsonObject s = req.store.find("schools", "sid", num(sp, "school_id"));
            int price = num(sp, "learn_price");
            int priceType = price < 5000 ? 1 : price < 10000 ? 2 : price < 20000 ? 3 : 4;
            return num(sp, "profession_id") == req.num("profession_id") && num(s, "province_id") == req.num("province_id")
                    && (!req.has("city_code") || str(s, "city_code").equals(req.str("city_code")))
                    && (req.num("price_type") <= 0 || priceType == req.num("price_type"))
                    && (req.num("year_type") <= 0 || num(sp, "learn_year") == req.num("year_type"));
        }), "spid", req.num("last_id"), PAGE))));

        b.route("specialist/index", req -> {
            List<JsonObject> all = req.store.table("specialists");
            JsonObject data = data("specialist_list", Backend.array(Store.page(req.store.where("specialists", s ->
                    (!req.has("province_id") || num(s, "province_id") == req.num("province_id"))
                            && (!req.has("city_code") || "-1".equals(req.str("city_code")) || str(s, "city_code").equals(req.str("city_code")))),
                    "sid", req.num("last_id"), PAGE)));
            data.addProperty("weixin_img", "specialist/weixin.jpg");
            JsonArray images = new JsonArray();
            for (JsonObject s : all) {
                images.add(str(s, "cover_image"));
            }
            data.add("img_list", images);
            data.addProperty("deadline_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            data.addProperty("count_specialist", all.size() + "");
            data.addProperty("count_student", req.store.table("consults").size() + "");
            return data;
        });
        b.route("specialist/detail", req -> data("specialist_info", need(req, "specialists", "sid", "specialist_id", "专家不存在")));

        b.route("company/index", req -> data("company_list", Backend.array(Store.page(req.store.where("companies",
                c -> str(c, "city_code").equals(req.str("city_code"))), "score", req.num("last_id"), PAGE))));
        b.route("company/home", req -> data("rank_list", Backend.array(req.store.where("ranks",
                r -> num(r, "kind") == 2 && str(r, "city_code").equals(req.str("city_code"))))));
        b.route("company/detail", req -> {
            JsonObject c = need(req, "companies", "cid", "company_id", "企业不存在");
            int cid = num(c, "cid");
            JsonObject data = data("company_info", c);
            data.addProperty("is_follow", followed(req, "company_follows", "company_id", cid) == null ? 0 : 1);
            for (String t : new String[]{"photo", "mark", "area"}) {
                data.add(t + "_list", Backend.array(req.store.where("company_" + t + "s", r -> num(r, "company_id") == cid)));
            }
            data.add("post_list", posts(req, "school_id", cid, 0));
            data.add("share", share(c, "company/detail/cid/" + cid));
            data.add("rec_list", Backend.array(req.store.where("companies", r -> num(r, "cid") != cid && str(r, "city_code").equals(str(c, "city_code")))));
            data.add("rank_list", Backend.array(req.store.where("ranks", r -> c.getAsJsonArray("rank_ids").contains(r.get("rid")))));
            data.addProperty("beyond", beyond(req.store.table("companies"), "score", c));
            return data;
        });
        b.route("company/follow", req -> {
            follow(req, "company_follows", "company_id", "companies", "cid", true);
            return data("is_follow", 1);
        });
        b.route("company/unFollow", req -> {
            follow(req, "company_follows", "company_id", "companies", "cid", false);
            return data("is_follow", 0);
        });
        b.route("company/correct", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("uid", req.uid());
            row.addProperty("company_id", num(need(req, "companies", "cid", "company_id", "企业不存在"), "cid"));
            row.addProperty("content", req.require("content", "您没有填写内容"));
            req.store.insert("company_corrections", "id", row);
            req.info = "提交成功，感谢您的纠错";
            return new JsonObject();
        });
        b.route("company/scoreDetail", req -> {
            JsonObject score = followed(req, "company_scores", "company_id", req.num("company_id"));
            JsonObject data = data("is_score", score == null ? 0 : 1);
            if (score != null) {
                data.add("score", score);
            }
            return data;
        });
        b.route("company/scoreCreate", req -> {
            JsonObject c = need(req, "companies", "cid", "company_id", "企业不存在");
            JsonObject score = followed(req, "company_scores", "company_id", num(c, "cid"));
            if (score == null) {
                score = new JsonObject();
                score.addProperty("uid", req.uid());
                score.addProperty("company_id", num(c, "cid"));
                req.store.insert("company_scores", "id", score);
                c.addProperty("sc_count", num(c, "sc_count") + 1 + "");
            }
            for (String k : new String[]{"sc_salary", "sc_work", "sc_live", "sc_develop"}) {
                int v = req.num(k);
                if (v < 1 || v > 5) {
                    throw ApiError.fail("请评分");
                }
                score.addProperty(k, v);
            }
            return new JsonObject();
        });
    }

    static int num(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? (int) o.get(k).getAsDouble() : 0;
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static JsonObject data(String key, Object value) {
        JsonObject d = new JsonObject();
        if (value instanceof JsonElement) {
            d.add(key, (JsonElement) value);
        } else {
            d.addProperty(key, (Number) value);
        }
        return d;
    }

    /** The row whose id the request names, or a failure. */
    static JsonObject need(Req req, String table, String idKey, String param, String missing) throws ApiError {
        JsonObject row = req.store.find(table, idKey, req.num(param));
        if (row == null) {
            throw ApiError.fail(missing);
        }
        return row;
    }

    /** The caller's row of a per-user table (follows, scores) for the item, or null (also when signed out). */
    static JsonObject followed(Req req, String table, String key, int id) {
        int uid = req.uidOrZero();
        List<JsonObject> rows = req.store.where(table, r -> num(r, "uid") == uid && num(r, key) == id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static int consulted(Req req, int sid) {
        int uid = req.uidOrZero();
        return req.store.where("consults", c -> num(c, "uid") == uid && num(c, "school_id") == sid).isEmpty() ? 0 : 1;
    }

    /** Follows or unfollows the item for the caller. */
    static JsonObject follow(Req req, String table, String key, String items, String idKey, boolean on) throws ApiError {
        int uid = req.uid();
        int id = num(need(req, items, idKey, key, "内容不存在"), idKey);
        boolean had = followed(req, table, key, id) != null;
        if (had == on) {
            throw ApiError.fail(on ? "已关注" : "未关注");
        }
        if (on) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty(key, id);
            req.store.insert(table, "follow_id", row);
        } else {
            req.store.delete(table, r -> num(r, "uid") == uid && num(r, key) == id);
        }
        return new JsonObject();
    }

    /** The items a user (p_uid, else the caller) follows, newest follow first, each with its follow_id. */
    static JsonArray followList(Req req, String table, String key, String items, String idKey) throws ApiError {
        int uid = req.num("p_uid") > 0 ? req.num("p_uid") : req.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Store.page(req.store.where(table, r -> num(r, "uid") == uid), "follow_id", req.num("last_id"), PAGE)) {
            JsonObject item = req.store.find(items, idKey, num(f, key)).deepCopy();
            item.addProperty("follow_id", num(f, "follow_id"));
            out.add(item);
        }
        return Backend.array(out);
    }

    static List<JsonObject> schoolProfessions(Store store, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sp : store.where("school_professions", test)) {
            out.add(schoolProfession(store, sp));
        }
        return out;
    }

    /** A school profession as the app reads it: the profession's name and the school inside. */
    static JsonObject schoolProfession(Store store, JsonObject row) {
        JsonObject sp = row.deepCopy();
        sp.addProperty("name", str(store.find("professions", "pid", num(row, "profession_id")), "name"));
        sp.addProperty("learn_year_des", num(row, "learn_year") + "年");
        sp.add("school_info", store.find("schools", "sid", num(row, "school_id")));
        return sp;
    }

    static JsonObject profession(Store store, JsonObject p) {
        p.addProperty("school_num", store.where("school_professions", sp -> num(sp, "profession_id") == num(p, "pid")).size());
        return p;
    }

    /** A page of the forum's posts about one item, newest first by updated_time, as the post lists show them. */
    static JsonArray posts(Req req, String key, int id, int before) {
        JsonArray out = new JsonArray();
        for (JsonObject row : Store.page(ForumRoutes.alive(req.store, p -> num(p, key) == id), "updated_time", before, PAGE)) {
            out.add(ForumRoutes.post(req.store, row, req.uidOrZero()));
        }
        return out;
    }

    /** NodeDetail rows for each non-empty (title, content) pair, followed by the given rows. */
    static JsonArray nodes(JsonArray after, String... pairs) {
        JsonArray nodes = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) {
            if (!pairs[i + 1].isEmpty()) {
                JsonObject node = new JsonObject();
                node.addProperty("did", nodes.size() + 1);
                node.addProperty("title", pairs[i]);
                node.addProperty("content", pairs[i + 1]);
                node.addProperty("image", "");
                nodes.add(node);
            }
        }
        nodes.addAll(after);
        return nodes;
    }

    static JsonObject share(JsonObject item, String path) {
        JsonObject s = new JsonObject();
        s.add("title", item.get("name"));
        s.addProperty("content", str(item, "description"));
        s.addProperty("url", "http://www.campusguide.example/index.php/Index/" + path);
        s.addProperty("image", str(item, "cover_image"));
        return s;
    }

    /** The share of the rows (in percent) that the item scores above. */
    static String beyond(List<JsonObject> rows, String key, JsonObject item) {
        int below = 0;
        for (JsonObject r : rows) {
            below += num(r, key) < num(item, key) ? 1 : 0;
        }
        return String.valueOf(below * 100 / rows.size());
    }

    static JsonObject rank(Req req, int kind) throws ApiError {
        JsonObject rank = need(req, "ranks", "rid", "rank_id", "榜单不存在");
        JsonArray list = new JsonArray();
        for (JsonElement id : rank.getAsJsonArray("ids")) {
            list.add(kind == 1 ? schoolProfession(req.store, req.store.find("school_professions", "spid", id.getAsInt()))
                    : req.store.find("schools", "sid", id.getAsInt()));
        }
        JsonObject data = data("rank_list", list);
        data.add("rank", rank);
        return data;
    }
}
