/* Stand-in backend: the routes of the start and sign-in screens. */
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;

public class AuthRoutes {

    public static void register(Backend b) {
        b.route("sms/loginVerify", AuthRoutes::sendSms);
        b.route("sms/loginBind", AuthRoutes::sendSms);
        b.route("user/loginBySms", req -> {
            JsonObject user = userBySms(req);
            if (user == null) {
                user = newUser(req);
                if (req.has("spreader_uid")) {
                    user.addProperty("spreader_uid", req.num("spreader_uid"));
                    user.addProperty("spreader_type", req.num("spreader_type"));
                }
            }
            return CoreRoutes.session(req.store, user);
        });
        b.route("user/loginByThird", req -> {
            JsonObject account = req.store.findBy("accounts", "wx_uid", req.require("third_uid", "授权失败"));
            if (account == null) {
                throw new ApiError(992, "请绑定手机号");
            }
            return CoreRoutes.session(req.store, req.store.find("users", "uid", account.get("uid").getAsInt()));
        });
        b.route("user/loginBind", req -> {
            String thirdUid = req.require("third_uid", "授权失败");
            JsonObject user = userBySms(req);
            JsonObject bound = req.store.findBy("accounts", "wx_uid", thirdUid);
            if (bound != null && (user == null || bound.get("uid").getAsInt() != user.get("uid").getAsInt())) {
                throw ApiError.fail("该微信已绑定其他账号");
            }
            if (user == null) {
                user = newUser(req);
            }
            int uid = user.get("uid").getAsInt();
            JsonObject account = req.store.find("accounts", "uid", uid);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("uid", uid);
                req.store.table("accounts").add(account);
            }
            account.addProperty("wx_uid", thirdUid);
            JsonObject data = CoreRoutes.session(req.store, user);
            data.addProperty("im_token", "im_" + data.get("token").getAsString());
            return data;
        });
        b.route("userInfo/update", req -> {
            JsonObject user = req.user();
            if (req.has("student_role") && (req.num("student_role") < 1 || req.num("student_role") > 4)) {
                throw ApiError.fail("请选择身份");
            }
            if (req.params.containsKey("nickname") && req.str("nickname").trim().isEmpty()) {
                throw ApiError.fail("昵称不能为空");
            }
            for (String k : new String[] {"student_role", "gender"}) {
                if (req.has(k)) {
                    user.addProperty(k, req.num(k));
                }
            }
            for (String k : new String[] {"nickname", "signature", "birthday", "pet_experience"}) {
                if (req.params.containsKey(k)) {
                    user.addProperty(k, req.str(k));
                }
            }
            return userInfo(req.store, user);
        });
        b.route("userInfo/regUpdate", req -> {
            JsonObject user = req.user();
            String nickname = req.require("nickname", "昵称不能为空").trim();
            if (req.num("gender") != 1 && req.num("gender") != 2) {
                throw ApiError.fail("请选择性别");
            }
            user.addProperty("nickname", nickname);
            user.addProperty("gender", req.num("gender"));
            return userInfo(req.store, user);
        });
        b.route("userInfo/circleUpdate", req -> {
            JsonObject user = req.user();
            JsonObject circle = req.store.find("circles", "id", req.num("circle_id"));
            if (circle == null && !"0".equals(req.str("circle_id"))) {
                throw ApiError.fail("请选择圈子");
            }
            user.addProperty("circle_id", req.num("circle_id"));
            user.addProperty("circle_name", circle == null ? "" : circle.get("circle_name").getAsString());
            if (req.has("city_code")) {
                user.addProperty("city_code", req.str("city_code"));
                user.addProperty("city_name", req.str("city_name"));
            }
            return userInfo(req.store, user);
        });
        b.route("weixin/index", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("weixin_img", "weixin/official.png");
            data.addProperty("weixin_des", "保存二维码，微信扫码加入官方升学交流群");
            JsonObject group = req.store.findBy("weixin_groups", "city_code", req.str("city_code"));
            if (group != null) {
                data.add("group_info", group);
            }
            return data;
        });
        b.route("weixin/downloadClick", req -> {
            JsonObject group = req.store.find("weixin_groups", "gid", req.num("gid"));
            if (group == null) {
                throw ApiError.fail("群不存在");
            }
            group.addProperty("download_num", group.get("download_num").getAsInt() + 1);
            return new JsonObject();
        });
        b.route("setting/weixinJoinGroup", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("uid", req.uidOrZero());
            req.store.insert("weixin_joins", "id", row);
            return new JsonObject();
        });
    }

    /** Issues the SMS code for a valid phone whose request carries the app's signature. */
    private static JsonObject sendSms(Req req) throws ApiError {
        String phone = req.str("telphone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw ApiError.fail("手机号码不正确");
        }
        if (!md5("" + (Integer.parseInt(phone.substring(7)) + 971)).equals(req.str("code"))) {
            throw ApiError.fail("非法请求");
        }
        req.store.issueSms(phone);
        req.info = "验证码已发送";
        return new JsonObject();
    }

    /** The user of the phone once its SMS code checks out; null for a phone with no account yet. */
    private static JsonObject userBySms(Req req) throws ApiError {
        String phone = req.str("telphone");
        if (!req.store.useSms(phone, req.str("code"))) {
            throw ApiError.fail("验证码错误");
        }
        return req.store.findBy("users", "telphone", phone);
    }

    private static JsonObject newUser(Req req) {
        JsonObject user = new JsonObject();
        for (String k : new String[] {"cat_num", "circle_id", "customer_role_type", "default_pid", "gender",
                "is_agent", "is_spreader", "like_num", "member_expire_time", "new_noti_num", "student_role", "user_type"}) {
            user.addProperty(k, 0);
        }
        for (String k : new String[] {"birthday", "circle_name", "city_code", "city_name", "nickname", "pet_experience", "signature"}) {
            user.addProperty(k, "");
        }
        user.addProperty("user_level", 1);
        user.addProperty("wallet_balance", 0.0);
        user.addProperty("telphone", req.str("telphone"));
        return req.store.insert("users", "uid", user);
    }

    private static JsonObject userInfo(Store store, JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("user_info", CoreRoutes.publicUser(store, user));
        return data;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
