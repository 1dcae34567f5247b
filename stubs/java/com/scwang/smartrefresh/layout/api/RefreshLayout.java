// Small stand-in for SmartRefreshLayout 1.x (not the library itself): the refresh-layout type
// handed to OnRefreshListener.onRefresh, so a listener can end or switch off the refresh.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh(boolean success);

    void setEnableRefresh(boolean enabled);
}
