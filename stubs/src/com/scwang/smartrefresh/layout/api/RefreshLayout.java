// Working replacement for SmartRefreshLayout 1.0.x (scwang90; JitPack-only, not served):
// the refresh layout handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
