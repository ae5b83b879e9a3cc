/* Stand-in backend: the routes of the mall screens. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

public class MallRoutes {

    /** Products a page of mall/productList holds. */
    public static final int PAGE_SIZE = 4;

    public static void register(Backend b) {
        b.route("mall/index", req -> {
            JsonObject data = new JsonObject();
            data.add("like_list", Backend.array(req.store.where("products", p -> p.get("recommend").getAsInt() == 1)));
            data.add("banner_list", Backend.array(req.store.table("mall_banners")));
            data.add("category_list", Backend.array(req.store.table("mall_home_cates")));
            data.add("brand_list", Backend.array(req.store.table("mall_brands")));
            data.addProperty("hot_search", setting(req.store, "hot_search"));
            List<JsonObject> bargains = req.store.table("mall_bargains");
            data.add("bargain_info", bargains.isEmpty() ? JsonNull.INSTANCE : bargain(req.store, bargains.get(0)));
            return data;
        });
        b.route("mall/productList", req -> {
            int page = Math.max(req.num("page"), 1);
            int cid = req.num("cid");
            String keyword = req.str("keyword").trim();
            List<JsonObject> rows = req.store.where("products", p -> p.get("type").getAsInt() == 1
                    && (cid == 0 || p.get("cid").getAsInt() == cid) && p.get("name").getAsString().contains(keyword));
            rows.sort((x, y) -> Integer.compare(y.get("pid").getAsInt(), x.get("pid").getAsInt()));
            int from = Math.min((page - 1) * PAGE_SIZE, rows.size());
            JsonObject data = new JsonObject();
            data.add("product_list", Backend.array(rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()))));
            return data;
        });
        b.route("mall/bargainList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : req.store.table("mall_bargains")) {
                list.add(bargain(req.store, row));
            }
            JsonObject data = new JsonObject();
            data.add("bargain_list", list);
            return data;
        });
        b.route("mall/packIndex", req -> {
            JsonObject data = new JsonObject();
            data.add("pack_list", Backend.array(req.store.table("mall_packs")));
            data.addProperty("top_des", setting(req.store, "pack_top_des"));
            return data;
        });
        b.route("mall/packInfo", req -> {
            int productId = req.num("product_id");
            JsonObject pack = req.store.find("mall_packs", "product_id", productId);
            if (pack == null) {
                throw ApiError.fail("礼包不存在");
            }
            int uid = req.uidOrZero();
            JsonObject data = new JsonObject();
            data.add("product_list", Backend.array(req.store.where("mall_pack_products", p -> p.get("product_id").getAsInt() == productId)));
            data.add("product_info", req.store.find("products", "pid", productId));
            data.add("pack_info", pack);
            // bought = a paid order; payment is billing and nothing here sets an order paid
            data.addProperty("is_has_buy", uid > 0 && !req.store.where("mall_orders", o -> o.get("uid").getAsInt() == uid
                    && o.get("pid").getAsInt() == productId && o.get("pay_status").getAsInt() == 1).isEmpty() ? 1 : 0);
            return data;
        });
        b.route("product/info", req -> {
            JsonObject product = req.store.find("products", "pid", req.num("pid"));
            if (product == null) {
                throw ApiError.fail("商品不存在或已下架");
            }
            JsonObject data = new JsonObject();
            data.add("product_info", product);
            return data;
        });
        b.route("product/attachInfo", req -> {
            JsonObject data = new JsonObject();
            data.add("attach_info", attachment(req));
            return data;
        });
        b.route("product/attachUpdate", req -> {
            JsonObject row = attachment(req);
            if (req.num("count") < 0) {
                throw ApiError.fail("数量不能小于0");
            }
            row.addProperty("count", req.num("count"));
            return new JsonObject();
        });
    }

    private static String setting(Store store, String key) {
        JsonObject row = store.findBy("mall_settings", "key", key);
        return row == null ? "" : row.get("value").getAsString();
    }

    /** A bargain row with its product's name, cover and original price. */
    private static JsonObject bargain(Store store, JsonObject row) {
        JsonObject product = store.find("products", "pid", row.get("pid").getAsInt());
        JsonObject out = row.deepCopy();
        out.add("name", product.get("name"));
        out.add("cover_image", product.get("cover_image"));
        out.add("price", product.get("price"));
        return out;
    }

    /** The signed-in user's attachment `aid` of product `pid`. */
    private static JsonObject attachment(Req req) throws ApiError {
        int uid = req.uid();
        JsonObject row = req.store.find("mall_attachments", "aid", req.num("aid"));
        if (row == null || row.get("uid").getAsInt() != uid || row.get("pid").getAsInt() != req.num("pid")) {
            throw ApiError.fail("附加项不存在");
        }
        return row;
    }
}
