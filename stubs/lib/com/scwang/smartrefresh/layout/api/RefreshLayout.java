// Stand-in for the SmartRefreshLayout 1.1.x refresh layout interface (not served by any registry).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    boolean autoRefresh();

    RefreshLayout finishRefresh();
}
