/*
 * Wraps one private SharedPreferences file as a process-wide singleton. It stores flags, location,
 * install and share source strings, and lists saved as Gson JSON. init builds the instance, and
 * getInstance falls back to YMApplication's instance when init has not run yet. Setters write with
 * apply, so the in-memory value changes at once while the disk write is queued. The selection
 * lists for school filters are built fresh on each call and never stored.
 */
package app.social;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.CpCompanyPhoto;
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.bean.ZsSelectionItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用配置（SharedPreferences）
 */
public class AppPreferences {

    /**
     * Every value lives under this file name; renaming it would leave existing saved values
     * unread.
     */
    public static final String PREFS_NAME = "app_preferences";

    /**
     * These strings are the stored keys; changing one makes values saved under the old key
     * unreachable.
     */
    public static final String KEY_MARKET_CHECK = "market_check";
    public static final String KEY_PRIVACY_HINT = "privacy_hint";
    public static final String KEY_AD_CHECK = "ad_check";
    public static final String KEY_LIMITED_MODE = "limited_mode";
    public static final String KEY_CACHE_CLEAR_TIME = "cache_clear_time";
    public static final String KEY_CITY_CODE = "city_code";
    public static final String KEY_CITY_NAME = "city_name";
    public static final String KEY_PROVINCE_ID = "province_id";
    public static final String KEY_INSTALL_PARAM = "install_param";
    public static final String KEY_INSTALL_TYPE = "install_type";
    public static final String KEY_INSTALL_UID = "install_uid";
    public static final String KEY_SHARE_PARAM = "share_param";
    public static final String KEY_SHARE_TYPE = "share_type";
    public static final String KEY_SHARE_UID = "share_uid";
    public static final String KEY_CART_LIST = "cart_list";
    public static final String KEY_COMPANY_ALBUM = "company_album";
    public static final String KEY_NODE_IMAGES = "node_images";
    public static final String KEY_MALL_SEARCH_HOT = "mall_search_hot";

    /**
     * Set by the first init and then kept; later init calls do nothing, whatever context they
     * pass.
     */
    public static AppPreferences instance;

    public SharedPreferences preferences;

    public AppPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            // Lazy fallback, so callers may skip init as long as YMApplication.getInstance()
            // returns a context by this point.
            init(YMApplication.getInstance());
        }
        return instance;
    }

    // 应用市场审核模式
    public boolean isMarketCheck() {
        // Like every boolean flag here, false until something writes true.
        return preferences.getBoolean(KEY_MARKET_CHECK, false);
    }

    public void setMarketCheck(boolean marketCheck) {
        preferences.edit().putBoolean(KEY_MARKET_CHECK, marketCheck).apply();
    }

    // 隐私政策已同意
    public boolean isPrivacyHint() {
        return preferences.getBoolean(KEY_PRIVACY_HINT, false);
    }

    public void setPrivacyHint(boolean privacyHint) {
        preferences.edit().putBoolean(KEY_PRIVACY_HINT, privacyHint).apply();
    }

    // 广告审核模式
    public boolean isAdCheck() {
        // Only read in this class; false when the key was never written.
        return preferences.getBoolean(KEY_AD_CHECK, false);
    }

    // 受限模式（隐藏推广入口）
    public boolean isLimitedMode() {
        return preferences.getBoolean(KEY_LIMITED_MODE, false);
    }

    // 上次清理缓存的时间（秒）
    public int getCacheClearTime() {
        // 0 when never set.
        return preferences.getInt(KEY_CACHE_CLEAR_TIME, 0);
    }

    public void setCacheClearTime(int time) {
        preferences.edit().putInt(KEY_CACHE_CLEAR_TIME, time).apply();
    }

    public String getCityCode() {
        // Absent keys read as an empty string; getCityName and the install and share getters
        // behave the same.
        return preferences.getString(KEY_CITY_CODE, "");
    }

    public void setCityCode(String cityCode) {
        preferences.edit().putString(KEY_CITY_CODE, cityCode).apply();
    }

    public String getCityName() {
        return preferences.getString(KEY_CITY_NAME, "");
    }

    public void setCityName(String cityName) {
        preferences.edit().putString(KEY_CITY_NAME, cityName).apply();
    }

    public int getProvinceId() {
        // 0 when no province has been saved.
        return preferences.getInt(KEY_PROVINCE_ID, 0);
    }

    public void setProvinceId(int provinceId) {
        preferences.edit().putInt(KEY_PROVINCE_ID, provinceId).apply();
    }

    // 安装来源参数
    public String getInstallParam() {
        return preferences.getString(KEY_INSTALL_PARAM, "");
    }

    public void setInstallParam(String installParam) {
        preferences.edit().putString(KEY_INSTALL_PARAM, installParam).apply();
    }

    public String getInstallType() {
        // Read-only in this class, like getInstallUid and getShareUid.
        return preferences.getString(KEY_INSTALL_TYPE, "");
    }

    public String getInstallUid() {
        return preferences.getString(KEY_INSTALL_UID, "");
    }

    // 分享来源参数
    public String getShareParam() {
        return preferences.getString(KEY_SHARE_PARAM, "");
    }

    public void setShareParam(String shareParam) {
        preferences.edit().putString(KEY_SHARE_PARAM, shareParam).apply();
    }

    public String getShareType() {
        return preferences.getString(KEY_SHARE_TYPE, "");
    }

    public void setShareType(String shareType) {
        preferences.edit().putString(KEY_SHARE_TYPE, shareType).apply();
    }

    public String getShareUid() {
        return preferences.getString(KEY_SHARE_UID, "");
    }

    // 购物车
    public List<ProductInfo> getCartList() {
        // The TypeToken keeps the element type, so Gson builds ProductInfo objects rather than
        // generic maps.
        Type type = new TypeToken<List<ProductInfo>>() {}.getType();
        return readList(KEY_CART_LIST, type);
    }

    public void setCartList(List<ProductInfo> cartList) {
        // Passing null removes the stored cart. An empty list is stored as [] and reads back as
        // empty, just as a removed key does.
        writeList(KEY_CART_LIST, cartList);
    }

    // 公司相册
    public List<CpCompanyPhoto> getCompanyAlbum() {
        Type type = new TypeToken<List<CpCompanyPhoto>>() {}.getType();
        return readList(KEY_COMPANY_ALBUM, type);
    }

    public void setCompanyAlbum(List<CpCompanyPhoto> album) {
        writeList(KEY_COMPANY_ALBUM, album);
    }

    // 图片浏览的图片列表
    public List<String> getNodeImages() {
        Type type = new TypeToken<List<String>>() {}.getType();
        return readList(KEY_NODE_IMAGES, type);
    }

    public void setNodeImages(List<String> images) {
        writeList(KEY_NODE_IMAGES, images);
    }

    // 商城热门搜索
    public String getMallSearchHot() {
        // Kept as a raw string, not through readList, so no JSON parsing happens here.
        return preferences.getString(KEY_MALL_SEARCH_HOT, "");
    }

    public void setMallSearchHot(String searchHot) {
        preferences.edit().putString(KEY_MALL_SEARCH_HOT, searchHot).apply();
    }

    // 办学性质
    public List<ZsSelectionItem> getFinanceType() {
        // A new list is built on each call, so callers may change it. The id -1 is paired with 不限
        // (no limit), as in getSchoolType, getProfessionPrice and getProfessionYear;
        // getProfessionType has no such entry.
        List<ZsSelectionItem> items = new ArrayList<ZsSelectionItem>();
        items.add(new ZsSelectionItem(-1, "不限"));
        items.add(new ZsSelectionItem(1, "公办"));
        items.add(new ZsSelectionItem(2, "民办"));
        return items;
    }

    // 学校类型
    public List<ZsSelectionItem> getSchoolType() {
        List<ZsSelectionItem> items = new ArrayList<ZsSelectionItem>();
        items.add(new ZsSelectionItem(-1, "不限"));
        items.add(new ZsSelectionItem(1, "本科院校"));
        items.add(new ZsSelectionItem(2, "高职专科"));
        items.add(new ZsSelectionItem(3, "中职中专"));
        items.add(new ZsSelectionItem(4, "技工院校"));
        return items;
    }

    // 专业大类
    public List<ZsSelectionItem> getProfessionType() {
        List<ZsSelectionItem> items = new ArrayList<ZsSelectionItem>();
        items.add(new ZsSelectionItem(1, "工学"));
        items.add(new ZsSelectionItem(2, "医学"));
        items.add(new ZsSelectionItem(3, "经济管理"));
        items.add(new ZsSelectionItem(4, "计算机"));
        items.add(new ZsSelectionItem(5, "教育"));
        items.add(new ZsSelectionItem(6, "文学艺术"));
        return items;
    }

    // 学费
    public List<ZsSelectionItem> getProfessionPrice() {
        List<ZsSelectionItem> items = new ArrayList<ZsSelectionItem>();
        items.add(new ZsSelectionItem(-1, "不限"));
        items.add(new ZsSelectionItem(1, "5000元以下"));
        items.add(new ZsSelectionItem(2, "5000-10000元"));
        items.add(new ZsSelectionItem(3, "10000-20000元"));
        items.add(new ZsSelectionItem(4, "20000元以上"));
        return items;
    }

    // 学制
    public List<ZsSelectionItem> getProfessionYear() {
        List<ZsSelectionItem> items = new ArrayList<ZsSelectionItem>();
        items.add(new ZsSelectionItem(-1, "不限"));
        // Here the ids equal the number of years, 2 to 5, while the other filter lists number
        // their ids from 1.
        items.add(new ZsSelectionItem(2, "2年"));
        items.add(new ZsSelectionItem(3, "3年"));
        items.add(new ZsSelectionItem(4, "4年"));
        items.add(new ZsSelectionItem(5, "5年"));
        return items;
    }

    /**
     * Returns a new empty ArrayList for a missing or empty value, and also for JSON that Gson
     * reads as null, such as the text null, so callers never get null. Malformed JSON is not
     * caught, so Gson's JsonSyntaxException reaches the caller.
     */
    private <T> List<T> readList(String key, Type type) {
        String json = preferences.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<T>();
        }
        List<T> list = new Gson().fromJson(json, type);
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * null removes the key, so the next readList returns an empty list. Any other list, empty ones
     * included, is stored as its Gson JSON text, e.g. ["a","b"] for two node images.
     */
    private void writeList(String key, List<?> list) {
        if (list == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, new Gson().toJson(list)).apply();
        }
    }
}
