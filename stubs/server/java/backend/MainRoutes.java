/* Stand-in backend: the routes of the main screen and tools. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MainRoutes {

    public static void register(Backend b) {
        b.route("location/userInfoUpdate", req -> {
            JsonObject user = req.user();
            req.require("city_code", "城市不能为空");
            for (String k : new String[] {"city_code", "city_name", "district_code", "latitude", "longitude"}) {
                if (req.has(k)) {
                    user.addProperty(k, req.str(k));
                }
            }
            return new JsonObject();
        });
        b.route("location/city", req -> {
            Store s = req.store;
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject c : s.table("cities")) {
                hot.add(district(s, c.get("city_code").getAsString(), c));
            }
            List<JsonObject> located = new ArrayList<>();
            JsonObject user = s.find("users", "uid", req.uidOrZero());
            if (user != null && user.has("city_code") && !user.get("city_code").getAsString().isEmpty()) {
                JsonObject own = new JsonObject();
                own.addProperty("district_name", user.get("city_name").getAsString());
                own.addProperty("city_code", user.get("city_code").getAsString());
                own.addProperty("level", 2);
                JsonObject known = s.findBy("cities", "city_code", user.get("city_code").getAsString());
                located.add(district(s, user.get("city_code").getAsString(), known == null ? own : known));
            }
            JsonObject data = new JsonObject();
            data.add("province_list", Backend.array(s.where("districts", d -> d.get("level").getAsInt() == 1)));
            data.add("hot_list", Backend.array(hot));
            data.add("location_list", Backend.array(located));
            return data;
        });
        b.route("pageInfo/index", req -> {
            JsonObject page = req.num("page_id") > 0 ? req.store.find("pages", "id", req.num("page_id"))
                    : req.store.findBy("pages", "page_mark", req.str("page_mark"));
            if (page == null) {
                throw ApiError.fail("页面不存在");
            }
            int id = page.get("id").getAsInt();
            return details(req.store.where("page_nodes", n -> n.has("page_id") && n.get("page_id").getAsInt() == id));
        });
        b.route("pageInfo/detail", req -> details(req.store.where("page_nodes", n -> n.has("node_type")
                && n.get("node_type").getAsInt() == req.num("node_type") && n.get("node_id").getAsInt() == req.num("node_id"))));
        b.route("userInfo/afterPay", req -> {
            JsonObject user = req.user();
            List<JsonObject> paid = req.store.where("orders", o -> o.get("uid").getAsInt() == user.get("uid").getAsInt()
                    && o.has("paid") && o.get("paid").getAsInt() == 1);
            if (paid.isEmpty()) {
                throw ApiError.fail("订单未支付");
            }
            for (JsonObject o : paid) {
                if (!o.has("applied")) {
                    o.addProperty("applied", 1);
                    user.addProperty("wallet_balance", user.get("wallet_balance").getAsDouble() + o.get("money").getAsDouble());
                }
            }
            JsonObject data = new JsonObject();
            data.add("user_info", CoreRoutes.publicUser(req.store, user));
            return data;
        });
        b.route("userInfo/search", req -> {
            String keyword = req.require("keyword", "请输入搜索内容").trim();
            JsonArray list = new JsonArray();
            for (JsonObject u : req.store.where("users", u -> u.get("nickname").getAsString().contains(keyword))) {
                list.add(CoreRoutes.publicUser(req.store, u));
            }
            JsonObject data = new JsonObject();
            data.add("user_list", list);
            return data;
        });
    }

    /** The city with the id and province id of its row in the districts table, when it has one. */
    static JsonObject district(Store s, String cityCode, JsonObject city) {
        JsonObject out = city.deepCopy();
        for (JsonObject d : s.where("districts", d -> d.get("level").getAsInt() == 2 && d.get("city_code").getAsString().equals(cityCode))) {
            out.add("id", d.get("id"));
            out.add("parent_id", d.get("parent_id"));
            out.add("district_code", d.get("district_code"));
        }
        return out;
    }

    static JsonElement details(List<JsonObject> nodes) {
        JsonObject data = new JsonObject();
        data.add("detail_list", Backend.array(nodes));
        return data;
    }
}
