// Working replacement for SmartRefreshLayout 1.0.x (scwang90; JitPack-only, not served):
// called when a pull-up load-more starts (the <= 1.0.3 name, lowercase "m").
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
