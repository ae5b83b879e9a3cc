/*
 * Holds process-wide state as public static fields that any code may read or write without
 * synchronization; int flags use the codes noted beside each, and every value resets when the
 * process restarts.
 */
package app.config;

import com.amap.api.services.core.PoiItem;
import com.zallano.mobile.bean.UserAddress;

import org.joda.time.LocalDate;

import java.util.List;

public class AppState {

    // 日历选中的日期
    public static List<LocalDate> selectedDates;

    // 定位纬度
    public static String latitude;

    // 定位经度
    public static String longitude;

    // 地图选中的地点
    public static PoiItem currentPoi;

    // 首页是否在前台
    public static boolean mainInForeground = false;

    // 屏幕宽度
    public static int screenWidth = 0;

    // 屏幕高度
    public static int screenHeight = 0;

    // 1 = 公司详情隐藏底部栏
    public static int hideCompanyBottom = 0;

    // 1 = 公司详情咨询弹出客服框
    public static int companyConsultDialog = 0;

    // 0 = 完善资料时必须上传头像
    public static int avatarOptional = 0;

    // 编辑中的地址，null = 新增
    public static UserAddress userAddress;
}
