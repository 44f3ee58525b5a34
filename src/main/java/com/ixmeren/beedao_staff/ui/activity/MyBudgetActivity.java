/*
 * Shows a paged list of budget orders for the employee id kept in shared preferences. getData
 * posts the current page and page size, appends each answer to a list the adapter reads directly,
 * and tells the adapter to redraw. Pull to refresh resets to page 1 and clears the list before
 * loading, and load more advances the page up to 5. firstPageLoads tags each request with the
 * current page 1 generation so answers from before a refresh are dropped, and a failed later page
 * is rolled back so it can be asked for again.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.BudgetOrderBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.ui.adapter.BudgetOrderAdapter;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBudgetActivity extends BaseActivity {

    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.budget_recy)
    RecyclerView budget_recy;
    /**
     * Shared with the adapter, which reads it in place; it is only cleared on refresh and appended
     * to on success.
     */
    private List<BudgetOrderBean.BudgetOrder> budgetOrderBeanList = new ArrayList<>();
    private BudgetOrderAdapter budgetOrderAdapter;
    private int page = 1;
    /**
     * Page size sent with every request; with the cap of 5 pages, at most 50 orders are asked for.
     */
    private int pagesize = 10;
    /**
     * Counts the loads of page 1; an answer to a load begun before the latest one is dropped.
     */
    private int firstPageLoads = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_budget;
    }

    @Override
    protected void initView() {
        budgetOrderAdapter = new BudgetOrderAdapter(this, budgetOrderBeanList);
        budget_recy.setLayoutManager(new LinearLayoutManager(this));
        budget_recy.setAdapter(budgetOrderAdapter);
        // The first load runs at page 1 before the listeners are attached, so it opens the first
        // generation.
        getData();
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                budgetOrderBeanList.clear();
                getData();
                // The refresh spinner stops at once, before the answer arrives; the list fills in
                // later from onSuccess.
                refreshlayout.finishRefresh(true);
            }
        });

        refreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: at page 4 a load more moves to page 5 and requests it; at page 5
                // nothing is requested and only the spinner stops.
                if (page < 5) {
                    page++;
                    getData();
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

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // A missing stored id is sent as "0".
        map.put("employeeId", String.valueOf(SharedPreferenceUtil.get(MyBudgetActivity.this, "userid", 0)));
        map.put("page", page + "");
        map.put("size", pagesize + "");
        // Page 1 always follows a cleared list: the adapter learns of it at once, and answers to
        // the loads before it no longer count.
        if (page == 1) {
            budgetOrderAdapter.notifyDataSetChanged();
            firstPageLoads++;
        }
        // Captured so the callback can compare it with firstPageLoads when the answer arrives; for
        // example, a refresh during a page 2 request raises firstPageLoads from 1 to 2, so that
        // page 2 answer, tagged 1, is dropped.
        final int load = firstPageLoads;
        OkhttpUtil.getInstance().okhttppost(Url.showlist, this, map, BudgetOrderBean.class, new ApiCallBack<BudgetOrderBean>() {
            @Override
            protected void onSuccess(BudgetOrderBean budgetOrderBean) {
                if (load != firstPageLoads) {
                    return;
                }
                budgetOrderBeanList.addAll(budgetOrderBean.getList());
                budgetOrderAdapter.notifyDataSetChanged();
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
