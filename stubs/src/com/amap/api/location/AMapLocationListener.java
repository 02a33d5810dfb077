// Stand-in for the AMap (Gaode) location SDK (service not served here): the listener the app implements.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
