// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): called when the user pulls up at the end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshLayout);
}
