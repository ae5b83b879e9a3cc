// Stand-in for the AMap search SDK (com.amap.api.services): the small place table that POI search, input
// tips and reverse geocoding answer from (this class is the stand-in's own, not an SDK class). Each row:
// id, name, type, address, latitude, longitude, province, city, city code, district, adcode, township.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiTable {

    static final String[] DATA = {
            "B00155\t人民广场\t风景名胜\t人民大道120号\t31.231706\t121.472644\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00156\t上海博物馆\t科教文化服务\t人民大道201号\t31.228327\t121.475503\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00157\t上海大剧院\t科教文化服务\t人民大道300号\t31.230390\t121.471640\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00158\t来福士广场\t购物服务\t西藏中路268号\t31.233480\t121.475590\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00159\t格致中学\t学校\t广西北路66号\t31.235500\t121.479200\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00160\t南京东路小学\t学校\t贵州路90号\t31.236900\t121.477600\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00161\t成都北路小学\t学校\t成都北路198号\t31.233000\t121.466200\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00162\t金陵路幼儿园\t学校\t金陵中路100号\t31.226100\t121.478000\t上海市\t上海市\t021\t黄浦区\t310101\t外滩街道",
            "B00163\t福州路公寓\t小区\t福州路520号\t31.233600\t121.478100\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00164\t人民广场花苑\t小区\t武胜路88号\t31.229400\t121.469300\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00165\t黄河路小区\t小区\t黄河路120弄\t31.235300\t121.469800\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00166\t凤阳路小区\t小区\t凤阳路250弄\t31.236400\t121.467500\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00167\t威海路公寓\t小区\t威海路101号\t31.229300\t121.466700\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00168\t延安东路新苑\t小区\t延安东路550弄\t31.227000\t121.479600\t上海市\t上海市\t021\t黄浦区\t310101\t外滩街道",
            "B00169\t牛庄路小区\t小区\t牛庄路180弄\t31.237600\t121.479400\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00170\t南京东路步行街\t购物服务\t南京东路300号\t31.237800\t121.481200\t上海市\t上海市\t021\t黄浦区\t310101\t南京东路街道",
            "B00171\t大同中学\t学校\t南车站路353号\t31.207900\t121.492800\t上海市\t上海市\t021\t黄浦区\t310101\t半淞园路街道",
            "B00172\t上海火车站\t交通设施服务\t秣陵路303号\t31.249600\t121.455800\t上海市\t上海市\t021\t静安区\t310106\t天目西路街道",
            "B00173\t静安寺\t风景名胜\t南京西路1686号\t31.223400\t121.445600\t上海市\t上海市\t021\t静安区\t310106\t静安寺街道",
            "B00174\t天安门\t风景名胜\t东长安街\t39.908692\t116.397477\t北京市\t北京市\t010\t东城区\t110101\t东华门街道",
            "B00175\t府学胡同小学\t学校\t府学胡同18号\t39.940900\t116.406500\t北京市\t北京市\t010\t东城区\t110101\t交道口街道",
            "B00176\t王府井公寓\t小区\t王府井大街255号\t39.914000\t116.410000\t北京市\t北京市\t010\t东城区\t110101\t东华门街道",
            "B00177\t北京站\t交通设施服务\t毛家湾胡同甲13号\t39.902900\t116.427000\t北京市\t北京市\t010\t东城区\t110101\t建国门街道",
    };

    public static class Row {
        public String id;
        public String name;
        public String type;
        public String address;
        public double latitude;
        public double longitude;
        public String province;
        public String city;
        public String cityCode;
        public String district;
        public String adCode;
        public String township;

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, new LatLonPoint(latitude, longitude), name, address);
            item.cityName = city;
            item.adName = district;
            return item;
        }
    }

    static List<Row> rows;

    /**
     * Parses the rows once, on the first call, and then always returns that same list, so a caller
     * that changes it changes what every later search sees.
     */
    public static synchronized List<Row> rows() {
        if (rows == null) {
            rows = new ArrayList<>();
            for (String line : DATA) {
                String[] f = line.split("\t");
                Row row = new Row();
                row.id = f[0];
                row.name = f[1];
                row.type = f[2];
                row.address = f[3];
                row.latitude = Double.parseDouble(f[4]);
                row.longitude = Double.parseDouble(f[5]);
                row.province = f[6];
                row.city = f[7];
                row.cityCode = f[8];
                row.district = f[9];
                row.adCode = f[10];
                row.township = f[11];
                rows.add(row);
            }
        }
        return rows;
    }

    /** Metres between two points on the earth's surface. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A city given as a name (with or without 市), a city code or an adcode; empty matches every row. */
    public static boolean inCity(Row row, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String name = city.trim().replaceAll("市$", "");
        // Only the name is trimmed and loses a trailing 市, so 上海 and 上海市 both match, while a city
        // code such as 021 or an adcode such as 310101 must match exactly.
        return row.city.replaceAll("市$", "").equals(name) || row.cityCode.equals(city) || row.adCode.equals(city);
    }

    public static boolean matchesKeyword(Row row, String keyword) {
        return keyword == null || keyword.trim().isEmpty() || row.name.contains(keyword.trim())
                || row.address.contains(keyword.trim()) || row.type.contains(keyword.trim())
                || row.district.contains(keyword.trim());
    }

    /** Types joined by "|"; empty matches every row. */
    public static boolean matchesType(Row row, String types) {
        if (types == null || types.trim().isEmpty()) {
            return true;
        }
        for (String type : types.split("\\|")) {
            if (!type.isEmpty() && row.type.contains(type)) {
                return true;
            }
        }
        return false;
    }

    /** The rows in order of distance from a point, nearest first. */
    public static List<Row> byDistance(List<Row> found, final double latitude, final double longitude) {
        List<Row> sorted = new ArrayList<>(found);
        // Distances are worked out again on each comparison, and rows at equal distance keep their
        // table order because Collections.sort is stable.
        Collections.sort(sorted, new Comparator<Row>() {
            @Override
            public int compare(Row a, Row b) {
                return Double.compare(distance(latitude, longitude, a.latitude, a.longitude),
                        distance(latitude, longitude, b.latitude, b.longitude));
            }
        });
        return sorted;
    }
}
