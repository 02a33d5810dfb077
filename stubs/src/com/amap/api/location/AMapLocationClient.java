// Stand-in for the AMap (Gaode) location SDK (service not served here): stands in for the device's
// position. startLocation() posts one fixed test fix (Beijing, Tian'anmen; error code 0) to the
// listener on the main thread, unless stopLocation() or onDestroy() comes first.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            AMapLocation location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
            location.setLatitude(39.908722);
            location.setLongitude(116.397496);
            location.setCity("北京市");
            location.setDistrict("东城区");
            location.setAddress("北京市东城区东长安街");
            listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        handler.removeCallbacks(deliver);
        listener = null;
    }
}
