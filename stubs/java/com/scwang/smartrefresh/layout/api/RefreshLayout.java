/** Stand-in for the SmartRefreshLayout library (not served by any registry here): what listeners get to end a refresh or load. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(boolean success);

    void finishLoadMore();

    void finishLoadMore(boolean success);
}
