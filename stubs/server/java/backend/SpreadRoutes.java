/*
 * Stand-in backend: the routes of the agent and spreader screens. Tables: agents and spreaders (who holds the right,
 * the last Alipay account), referrals (users brought in: by which spreader, under which agent, arrived/paid/consulted),
 * bills (income of a uid in a role; wid = the withdrawal that spent it, 0 while available), withdraws, banners.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SpreadRoutes {

    static final String SHARE_HOST = "http://www.spreadservice.example/index.php/Index/share/reg/";

    public static void register(Backend b) {
        b.route("agent/index", req -> {
            int uid = holder(req, "agents", "不是代理商");
            List<JsonObject> refs = req.store.where("referrals", r -> r.get("agent_uid").getAsInt() == uid);
            JsonObject info = new JsonObject();
            info.addProperty("income_total", sum(bills(req.store, uid, "agent", false)) + "");
            info.addProperty("income_withdraw", sum(bills(req.store, uid, "agent", true)) + "");
            info.addProperty("count_reg", refs.size());
            info.addProperty("count_arrive", count(refs, "is_arrive"));
            info.addProperty("count_pay", count(refs, "is_pay"));
            info.addProperty("count_consult", count(refs, "is_consult"));
            info.addProperty("count_self_rec", req.store.where("referrals", r -> r.get("agent_uid").getAsInt() == uid
                    && r.get("spreader_uid").getAsInt() == uid).size());
            info.addProperty("count_spreader_rec", refs.size() - info.get("count_self_rec").getAsInt());
            info.addProperty("count_spreader", req.store.where("spreaders", s -> s.get("agent_uid").getAsInt() == uid).size());
            info.addProperty("url", SHARE_HOST + "agent/" + uid);
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });
        b.route("agent/withdrawCheck", req -> withdrawCheck(req, "agents", "agent", "不是代理商"));
        b.route("agent/withdrawCreate", req -> withdrawCreate(req, "agents", "agent", "不是代理商"));
        b.route("agent/addSpreader", req -> {
            int uid = holder(req, "agents", "不是代理商");
            JsonObject user = req.store.findBy("users", "telphone", req.str("phone"));
            if (user == null) {
                throw ApiError.fail("该手机号未注册");
            }
            int spreader = user.get("uid").getAsInt();
            if (user.get("is_spreader").getAsInt() == 1 || req.store.find("spreaders", "uid", spreader) != null) {
                throw ApiError.fail("该用户已有推广权限");
            }
            user.addProperty("is_spreader", 1);
            JsonObject row = new JsonObject();
            row.addProperty("uid", spreader);
            row.addProperty("agent_uid", uid);
            row.addProperty("created_time", Store.now());
            req.store.table("spreaders").add(row);
            return new JsonObject();
        });
        b.route("spreader/data", req -> {
            int uid = holder(req, "spreaders", "您还没有推广权限");
            List<JsonObject> refs = req.store.where("referrals", r -> r.get("spreader_uid").getAsInt() == uid);
            JsonObject info = new JsonObject();
            info.addProperty("money_available", sum(bills(req.store, uid, "spreader", true)));
            info.addProperty("money_total", sum(bills(req.store, uid, "spreader", false)) + "");
            info.addProperty("spread_num", refs.size());
            info.addProperty("consult_num", count(refs, "is_consult"));
            info.addProperty("money_register", "10");
            info.addProperty("money_consult", "30");
            info.addProperty("limit_num", 100);
            info.addProperty("share_link_text", "我在用择校App查学校、问专家，注册就能免费咨询：" + SHARE_HOST + "uid/" + uid);
            info.addProperty("kefu_url", "http://www.spreadservice.example/index.php/Index/spreader/kefu");
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });
        b.route("spreader/share", req -> {
            int uid = req.uid();
            JsonObject share = new JsonObject();
            share.addProperty("title", "择校找专业，就上这个App");
            share.addProperty("content", "查学校、看专业、问专家，注册即可免费咨询");
            share.addProperty("url", SHARE_HOST + "uid/" + uid);
            share.addProperty("image", "http://static.appsite.example/share/logo.png");
            JsonObject data = new JsonObject();
            data.add("share_info", share);
            return data;
        });
        b.route("spreader/banner", req -> {
            int uid = holder(req, "spreaders", "您还没有推广权限");
            List<JsonObject> banners = Store.page(req.store.table("banners"), "id", 0, 1);
            JsonObject data = new JsonObject();
            data.addProperty("banner_url", banners.isEmpty() ? "" : banners.get(0).get("banner_url").getAsString());
            data.addProperty("share_link", SHARE_HOST + "uid/" + uid);
            return data;
        });
        b.route("spreader/withdrawCheck", req -> withdrawCheck(req, "spreaders", "spreader", "您还没有推广权限"));
        b.route("spreader/withdrawCreate", req -> withdrawCreate(req, "spreaders", "spreader", "您还没有推广权限"));
        b.route("spreader/withdrawList", req -> {
            int uid = req.uid();
            List<JsonObject> mine = req.store.where("withdraws", w -> w.get("uid").getAsInt() == uid
                    && w.get("role").getAsString().equals("spreader"));
            JsonObject data = new JsonObject();
            data.add("withdraw_list", Backend.array(Store.page(mine, "wid", req.num("last_id"), 10)));
            return data;
        });
    }

    /** The caller's uid when the table (agents or spreaders) holds a row for it. */
    static int holder(Req req, String table, String message) throws ApiError {
        int uid = req.uid();
        if (req.store.find(table, "uid", uid) == null) {
            throw ApiError.fail(message);
        }
        return uid;
    }

    static List<JsonObject> bills(Store store, int uid, String role, boolean availableOnly) {
        return store.where("bills", x -> x.get("uid").getAsInt() == uid && x.get("role").getAsString().equals(role)
                && (!availableOnly || x.get("wid").getAsInt() == 0));
    }

    static int sum(List<JsonObject> bills) {
        int total = 0;
        for (JsonObject x : bills) {
            total += x.get("money").getAsInt();
        }
        return total;
    }

    static int count(List<JsonObject> refs, String flag) {
        int n = 0;
        for (JsonObject r : refs) {
            n += r.get(flag).getAsInt();
        }
        return n;
    }

    static String billIds(List<JsonObject> bills) {
        List<String> ids = new ArrayList<>();
        for (JsonObject x : bills) {
            ids.add(x.get("bill_id").getAsString());
        }
        return String.join(",", ids);
    }

    static JsonObject withdrawCheck(Req req, String table, String role, String message) throws ApiError {
        int uid = holder(req, table, message);
        JsonObject holder = req.store.find(table, "uid", uid);
        List<JsonObject> available = bills(req.store, uid, role, true);
        List<JsonObject> done = Store.page(req.store.where("withdraws", w -> w.get("uid").getAsInt() == uid
                && w.get("role").getAsString().equals(role)), "wid", 0, 1);
        JsonObject withdraw = new JsonObject();
        withdraw.addProperty("money_available", sum(available));
        withdraw.addProperty("bill_ids", billIds(available));
        withdraw.addProperty("alipay_account", holder.has("alipay_account") ? holder.get("alipay_account").getAsString() : "");
        withdraw.addProperty("alipay_name", holder.has("alipay_name") ? holder.get("alipay_name").getAsString() : "");
        withdraw.addProperty("last_time", done.isEmpty() ? 0 : done.get(0).get("created_time").getAsInt());
        JsonObject data = new JsonObject();
        data.add("withdraw", withdraw);
        return data;
    }

    /** Stores the withdrawal (status 0, pending) and spends the bills it names: they must be all that is available. */
    static JsonObject withdrawCreate(Req req, String table, String role, String message) throws ApiError {
        int uid = holder(req, table, message);
        String account = req.require("account", "请输入支付宝账号");
        String name = req.require("account_name", "请输入支付宝账号姓名");
        List<JsonObject> available = bills(req.store, uid, role, true);
        if (available.isEmpty() || sum(available) <= 0) {
            throw ApiError.fail("暂无可提现金额");
        }
        if (!billIds(available).equals(req.str("bill_ids")) || sum(available) != req.num("money")) {
            throw ApiError.fail("可提现金额已变化，请重新进入提现页面");
        }
        JsonObject w = new JsonObject();
        w.addProperty("uid", uid);
        w.addProperty("role", role);
        w.addProperty("money", sum(available) + "");
        w.addProperty("bill_ids", billIds(available));
        w.addProperty("pay_account", account);
        w.addProperty("pay_account_name", name);
        w.addProperty("status", 0);
        w.addProperty("reason", "");
        int wid = req.store.insert("withdraws", "wid", w).get("wid").getAsInt();
        for (JsonObject x : available) {
            x.addProperty("wid", wid);
        }
        JsonObject holder = req.store.find(table, "uid", uid);
        holder.addProperty("alipay_account", account);
        holder.addProperty("alipay_name", name);
        return new JsonObject();
    }
}
