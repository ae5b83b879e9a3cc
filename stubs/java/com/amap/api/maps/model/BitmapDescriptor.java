// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker icon, from a drawable resource.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
