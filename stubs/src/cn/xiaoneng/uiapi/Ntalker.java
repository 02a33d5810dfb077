// Stand-in for the Xiaoneng (Ntalker) customer-service SDK (service not served here): there is no
// service to upload a trail to, so startAction answers with a non-zero (failed) code.
package cn.xiaoneng.uiapi;

import cn.xiaoneng.coreapi.TrailActionBody;

public class Ntalker {

    private static final Ntalker INSTANCE = new Ntalker();

    public static Ntalker getInstance() {
        return INSTANCE;
    }

    public int startAction(TrailActionBody body) {
        return -1;
    }
}
