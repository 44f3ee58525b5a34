/*
 * Shows a paged list of system messages. addSystem sends a GET with a fixed client value and the
 * current page and page size, appends each answer to the list the adapter reads in place, and
 * redraws. Pull to refresh resets to page 1 and clears the list, and load more advances up to page
 * 10. firstPageLoads tags each request with the current page 1 generation so answers begun before
 * a refresh are ignored, and a failed later page is stepped back so the next load more retries it.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.MessageSystemBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.ui.adapter.MessageSystemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.message_list)
    RecyclerView message_list;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    private List<MessageSystemBean.MessageCon> messageSystemBeanList = new ArrayList<>();
    private MessageSystemAdapter messageSystemAdapter;
    /**
     * Current page; the failure callback reads it when it runs, not when the request was sent.
     */
    int page = 1;
    /**
     * With the cap of 10 pages, at most 100 messages are requested.
     */
    int pageSize = 10;
    /**
     * Counts the loads of page 1; an answer to a load begun before the latest one is dropped.
     */
    private int firstPageLoads = 0;


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView() {
        messageSystemAdapter = new MessageSystemAdapter(this, messageSystemBeanList);
        message_list.setLayoutManager(new LinearLayoutManager(this));
        message_list.setAdapter(messageSystemAdapter);
        // The first load runs at page 1 before the listeners exist, opening the first generation.
        addSystem();
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                messageSystemBeanList.clear();
                addSystem();
                // Stopped at once; the cleared list refills when onSuccess runs.
                refreshlayout.finishRefresh(true);
            }
        });

        refreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: at page 9 a load more requests page 10; at page 10 no request is made
                // and the spinner just stops.
                if (page < 10) {
                    page++;
                    addSystem();
                    refreshlayout.finishLoadMore(true);
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    private void addSystem() {
        Map<String, String> map = new HashMap<>();
        // Fixed client value sent with every message request; no user id is sent.
        map.put("client", "员工端");
        map.put("page", page + "");
        map.put("size", pageSize + "");
        // Page 1 always follows a cleared list: the adapter learns of it at once, and answers to
        // the loads before it no longer count.
        if (page == 1) {
            messageSystemAdapter.notifyDataSetChanged();
            firstPageLoads++;
        }
        // Example: a refresh while page 2 is loading raises firstPageLoads from 1 to 2, so the
        // page 2 answer, captured as 1, is ignored.
        final int load = firstPageLoads;
        OkhttpUtil.getInstance().okhttpget(Url.sysmessage, this, map, MessageSystemBean.class, new ApiCallBack<MessageSystemBean>() {
            @Override
            protected void onSuccess(MessageSystemBean messageSystemBean) {
                if (load != firstPageLoads) {
                    return;
                }
                messageSystemBeanList.addAll(messageSystemBean.getList());
                messageSystemAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(Throwable t, String errorMsg) {
                // A failed page is asked for again by the next load more.
                if (page > 1) {
                    page--;
                }
                super.onFailure(t, errorMsg);
            }
        });
    }


}
