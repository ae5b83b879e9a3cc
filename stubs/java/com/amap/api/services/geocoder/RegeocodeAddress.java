// Stand-in for the AMap search SDK (com.amap.api.services): the address of a reverse-geocoded point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    String formatAddress = "";
    String province = "";
    String city = "";
    String district = "";
    String township = "";

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }
}
