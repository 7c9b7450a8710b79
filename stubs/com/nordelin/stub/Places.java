/*
 * Support for the AMap stand-ins (com.amap.*, not served): where this machine is and which places
 * lie around it, from settings. System properties "amap.lat", "amap.lng", "amap.province",
 * "amap.city", "amap.district", "amap.citycode", "amap.adcode", "amap.address" and "amap.poi" give
 * the location (defaults below), "amap.fail" a reason that makes locating fail, and "amap.pois"
 * more places as "title,lat,lng;title,lat,lng" in the same city.
 */
package com.nordelin.stub;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    /** One place: a POI with its coordinates and administrative area. */
    public static final class Place {
        public final String id;
        public final String title;
        public final double lat;
        public final double lng;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final String cityCode;
        public final String adCode;

        Place(String id, String title, double lat, double lng, String address) {
            this.id = id;
            this.title = title;
            this.lat = lat;
            this.lng = lng;
            this.address = address;
            this.province = setting("amap.province", "广东省");
            this.city = setting("amap.city", "广州市");
            this.district = setting("amap.district", "越秀区");
            this.cityCode = setting("amap.citycode", "020");
            this.adCode = setting("amap.adcode", "440104");
        }

        /** The street part of the address (without province, city and district), as a place's snippet holds it. */
        public String street() {
            String s = address;
            for (String area : new String[]{province, city, district}) {
                if (s.startsWith(area)) s = s.substring(area.length());
            }
            return s;
        }

        /** Whether city is empty or names this place's city, by name (with or without 市) or code. */
        public boolean inCity(String city) {
            if (city == null || city.isEmpty()) {
                return true;
            }
            String c = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
            return this.city.startsWith(c) || cityCode.equals(city) || adCode.equals(city)
                    || adCode.substring(0, 4).equals(city.length() >= 4 ? city.substring(0, 4) : city);
        }
    }

    private Places() {
    }

    public static String setting(String key, String def) {
        String v = System.getProperty(key);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The reason locating fails, or null when it works. */
    public static String failure() {
        return System.getProperty("amap.fail");
    }

    /** Where this machine is. */
    public static Place located() {
        return new Place("B0LOCATED", setting("amap.poi", "人民公园"),
                Double.parseDouble(setting("amap.lat", "23.1301")), Double.parseDouble(setting("amap.lng", "113.2597")),
                setting("amap.address", "广东省广州市越秀区中山六路"));
    }

    /** The located place, then the places of "amap.pois". */
    public static List<Place> all() {
        List<Place> list = new ArrayList<>();
        Place here = located();
        list.add(here);
        String more = System.getProperty("amap.pois");
        if (more != null) {
            int n = 0;
            for (String entry : more.split(";")) {
                String[] f = entry.split(",");
                if (f.length >= 3) {
                    list.add(new Place("B0PLACE" + (++n), f[0].trim(), Double.parseDouble(f[1].trim()),
                            Double.parseDouble(f[2].trim()), here.province + here.city + f[0].trim()));
                }
            }
        }
        return list;
    }

    /** Distance in metres between two points on the earth. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
