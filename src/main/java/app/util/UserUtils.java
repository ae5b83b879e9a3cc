/*
 * Compares a uid with the logged-in user's uid, and returns false when the application holds no
 * user info.
 */
package app.util;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.UserInfo;

public class UserUtils {

    // 是否为当前登录用户
    public static boolean isCurrentUser(int uid) {
        UserInfo self = YMApplication.getInstance().getUserInfo();
        return self != null && self.getUid() == uid;
    }
}
