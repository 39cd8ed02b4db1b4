// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not served by any registry here:
// the refresh layout as the app's screens and LoadingResponseHandler use it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void setEnableLoadmore(boolean enable);

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadmore();

    void finishLoadmore(int delayed);
}
