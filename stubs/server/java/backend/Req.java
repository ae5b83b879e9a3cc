/* Stand-in backend: the parameters of one API request (query and form fields) and the signed-in user. */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

public class Req {
    public final Store store;
    public final Map<String, String> params;
    /** The return_info of a successful answer. */
    public String info = "成功";

    public Req(Backend backend, Map<String, String> params) {
        this.store = backend.store;
        this.params = params;
    }

    public boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.isEmpty();
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** A number parameter; 0 when absent or empty. */
    public int num(String key) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String require(String key, String message) throws ApiError {
        if (!has(key)) {
            throw ApiError.fail(message);
        }
        return str(key);
    }

    /** The uid of the token's user; 999 (login expired) without a valid token. */
    public int uid() throws ApiError {
        int uid = store.uidForToken(str("token"));
        if (uid == 0) {
            throw new ApiError(999, "请先登录");
        }
        return uid;
    }

    /** The uid when a valid token came with the request, else 0. */
    public int uidOrZero() {
        return store.uidForToken(str("token"));
    }

    public JsonObject user() throws ApiError {
        return store.find("users", "uid", uid());
    }
}
