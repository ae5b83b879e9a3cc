/*
 * Provides helpers for the mall: a fixed list of home page categories, and splitting a
 * comma-separated image string into paths.
 */
package app.util;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.MallCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryUtils {

    // 商城首页分类
    public static List<MallCategory> getMallCategories() {
        // A new list is built on each call, so callers may change it freely. Ids run from 1 to 8
        // and all categories share one icon.
        List<MallCategory> categories = new ArrayList<MallCategory>();
        categories.add(new MallCategory(1, "教材教辅", R.drawable.icon_circle_main));
        categories.add(new MallCategory(2, "文具用品", R.drawable.icon_circle_main));
        categories.add(new MallCategory(3, "数码电子", R.drawable.icon_circle_main));
        categories.add(new MallCategory(4, "生活日用", R.drawable.icon_circle_main));
        categories.add(new MallCategory(5, "服饰鞋包", R.drawable.icon_circle_main));
        categories.add(new MallCategory(6, "运动户外", R.drawable.icon_circle_main));
        categories.add(new MallCategory(7, "食品零食", R.drawable.icon_circle_main));
        categories.add(new MallCategory(8, "考证培训", R.drawable.icon_circle_main));
        return categories;
    }

    // 逗号分隔的图片路径转为列表
    public static List<String> format(String images) {
        List<String> list = new ArrayList<String>();
        if (StringUtil.isEmpty(images)) {
            return list;
        }
        // Blank pieces are dropped and the rest are trimmed; for example, "a.jpg, ,b.jpg" gives
        // [a.jpg, b.jpg].
        for (String image : images.split(",")) {
            if (image.trim().length() > 0) {
                list.add(image.trim());
            }
        }
        return list;
    }
}
