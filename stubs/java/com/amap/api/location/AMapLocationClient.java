// Stand-in for the AMap location SDK (not served by any registry). startLocation() reports, on the
// main thread, the newest fix Android's LocationManager holds, with the place of the nearest entry
// of a small table of districts (within 60 km; farther away the fix comes without a place). No fix
// gives error 13; neither location permission granted gives error 12.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** province, city, district, adCode, latitude, longitude */
    private static final String[][] PLACES = {
        {"北京市", "北京市", "东城区", "110101", "39.9288", "116.4160"},
        {"北京市", "北京市", "海淀区", "110108", "39.9593", "116.2981"},
        {"上海市", "上海市", "黄浦区", "310101", "31.2317", "121.4846"},
        {"上海市", "上海市", "浦东新区", "310115", "31.2215", "121.5447"},
        {"浙江省", "杭州市", "西湖区", "330106", "30.2594", "120.1300"},
        {"广东省", "广州市", "天河区", "440106", "23.1247", "113.3612"},
        {"广东省", "深圳市", "南山区", "440305", "22.5333", "113.9305"},
        {"四川省", "成都市", "武侯区", "510107", "30.6424", "104.0430"},
        {"湖北省", "武汉市", "武昌区", "420106", "30.5539", "114.3160"},
        {"陕西省", "西安市", "雁塔区", "610113", "34.2139", "108.9480"},
        {"香港特别行政区", "香港特别行政区", "中西区", "810101", "22.2860", "114.1549"},
        {"澳门特别行政区", "澳门特别行政区", "大堂区", "820103", "22.1880", "113.5500"},
    };
    private static final float MAX_DISTANCE_M = 60000f;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    /**
     * In this stub each call reports exactly one result, whatever the once-location option says.
     * The AMap SDK keeps locating at its interval unless once-location is set.
     */
    public void startLocation() {
        AMapLocation result = locate();
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(result);
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(null, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        try {
            for (String provider : manager.getAllProviders()) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
            }
        } catch (SecurityException e) {
            return new AMapLocation(null, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        if (best == null) {
            return new AMapLocation(null, AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，没有可用的定位结果");
        }
        AMapLocation result = new AMapLocation(best, AMapLocation.LOCATION_SUCCESS, "success");
        if (!option.isNeedAddress()) return result;
        String[] nearest = null;
        float nearestDistance = MAX_DISTANCE_M;
        float[] distance = new float[1];
        // The address comes from this fixed table, not from AMap's reverse geocoding, so only
        // these twelve districts can ever be named.
        for (String[] place : PLACES) {
            Location.distanceBetween(best.getLatitude(), best.getLongitude(),
                    Double.parseDouble(place[4]), Double.parseDouble(place[5]), distance);
            if (distance[0] <= nearestDistance) {
                nearestDistance = distance[0];
                nearest = place;
            }
        }
        if (nearest != null) result.setPlace(nearest[0], nearest[1], nearest[2], nearest[3]);
        return result;
    }
}
