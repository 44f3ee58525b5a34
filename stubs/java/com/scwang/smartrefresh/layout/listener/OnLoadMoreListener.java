/** Stand-in for the SmartRefreshLayout library (not served by any registry here): called when the list is pulled up at its end and released. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
