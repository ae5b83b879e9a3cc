/* Stand-in backend: the app-wide routes (start-up log, heartbeat, unread count, market check, upload and pay tokens). */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class CoreRoutes {

    public static void register(Backend b) {
        b.route("user/downloadLog", req -> {
            JsonObject row = new JsonObject();
            for (String k : req.params.keySet()) {
                if (!"token".equals(k)) {
                    row.addProperty(k, req.str(k));
                }
            }
            req.store.insert("device_logs", "id", row);
            return new JsonObject();
        });
        b.route("setting/marketCheck", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("market_status", 0);
            return data;
        });
        b.route("setting/heartBeat", req -> {
            JsonObject data = new JsonObject();
            int uid = req.uidOrZero();
            if (uid > 0) {
                data.add("user_info", publicUser(req.store, req.store.find("users", "uid", uid)));
            }
            data.add("android_update", latestVersion(req.store));
            return data;
        });
        b.route("message/unreadNum", req -> {
            int uid = req.uid();
            JsonObject data = new JsonObject();
            data.addProperty("unread_num", req.store.where("notifications",
                    n -> n.get("uid").getAsInt() == uid && n.has("is_read") && n.get("is_read").getAsInt() == 0).size());
            return data;
        });
        b.route("user/login", req -> {
            JsonObject user = req.store.findBy("users", "telphone", req.str("telphone").isEmpty() ? req.str("phone") : req.str("telphone"));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(req.str("password"))) {
                throw ApiError.fail("手机号或密码错误");
            }
            return session(req.store, user);
        });
        b.route("qiniu/uploadToken", req -> {
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "app-upload");
            policy.addProperty("deadline", Store.now() + 3600);
            String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject data = new JsonObject();
            data.addProperty("token", "app-access:" + Integer.toHexString(encoded.hashCode()) + ":" + encoded);
            return data;
        });
        b.route("pay/token", req -> {
            throw ApiError.fail("订单未支付");
        });
    }

    /** The newest entry of the versions table (what the app compares its versionCode with). */
    public static JsonObject latestVersion(Store store) {
        JsonObject latest = new JsonObject();
        for (JsonObject v : store.table("versions")) {
            if (!latest.has("version_latest") || v.get("version_latest").getAsInt() > latest.get("version_latest").getAsInt()) {
                latest = v;
            }
        }
        return latest;
    }

    /** The user as other users and the app see it: no password; follow, fan, post, school and profession counts from the store. */
    public static JsonObject publicUser(Store store, JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        int uid = user.get("uid").getAsInt();
        String[][] counts = {{"follow_num", "user_follows", "uid"}, {"fan_num", "user_follows", "f_uid"},
                {"school_num", "school_follows", "uid"}, {"profession_num", "profession_follows", "uid"}};
        for (String[] c : counts) {
            copy.addProperty(c[0], store.where(c[1], r -> MyRoutes.is(r, c[2], uid)).size());
        }
        copy.addProperty("cat_num", ForumRoutes.alive(store, p -> MyRoutes.is(p, "uid", uid)).size());
        return copy;
    }

    /** A new signed-in session: the user's data and a token the later requests carry. */
    public static JsonObject session(Store store, JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("user_info", publicUser(store, user));
        data.addProperty("token", store.issueToken(user.get("uid").getAsInt()));
        data.addProperty("market_status", 0);
        return data;
    }
}
