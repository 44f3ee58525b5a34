/*
 * Shows the staff member's orders as a paged list filtered by tab. The chosen tab sets type, and
 * getOrder turns type into status ids that it posts as JSON with the employee id. Each page of
 * results is appended to orderListBeanList, the list the adapter draws. Starting the fragment,
 * tapping a tab, pulling to refresh and receiving any EventBus event all reset to page 1 and clear
 * the list; load more asks for the next page. firstPageLoads ties each reply to the page-1 load it
 * belongs to. Tapping a row opens a screen chosen by that order's status id.
 */
package com.ixmeren.beedao_staff.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseFragment;
import com.ixmeren.beedao_staff.data.OrderListBean;
import com.ixmeren.beedao_staff.data.OrderTypeBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.ui.activity.GrabOrderActivity;
import com.ixmeren.beedao_staff.ui.activity.OrderInfoActivity;
import com.ixmeren.beedao_staff.ui.activity.StartServiceActivity;
import com.ixmeren.beedao_staff.ui.adapter.OrderAdapter;
import com.ixmeren.beedao_staff.util.LogUtil;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.order_notice)
    TextView order_notice;
    @BindView(R.id.order_search)
    ImageView order_search;
    @BindView(R.id.order_all)
    TextView order_all;
    @BindView(R.id.order_wait)
    TextView order_wait;
    @BindView(R.id.order_conduct)
    TextView order_conduct;
    @BindView(R.id.order_complete)
    TextView order_complete;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.order_list)
    RecyclerView order_list;
    /**
     * The adapter reads orderListBeanList directly, so it must be notified after every change to
     * that list.
     */
    OrderAdapter orderAdapter;

    /**
     * Shared by all paths: every reset clears it, each accepted reply appends to it, and the row
     * click handler reads it by position at tap time.
     */
    List<OrderListBean.Order> orderListBeanList = new ArrayList<>();
    /**
     * The page number goes into the request path and starts at 1; pageSize is the number of items
     * asked for per page.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * Counts the loads of page 1; an answer to a load begun before the latest one is dropped.
     */
    int firstPageLoads = 0;
    //全部，待接单，进行中，已结束
    int type = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_order;
    }

    /**
     * Sets up the list and its pull callbacks once; the first fetch starts from onStart.
     */
    @Override
    protected void initData() {
//设置适配器
        orderAdapter = new OrderAdapter(getActivity(), orderListBeanList);
        order_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        order_list.setAdapter(orderAdapter);
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list before fetching; finishRefresh
                // is called at once, so the header closes without waiting for the reply.
                page = 1;
                orderListBeanList.clear();
                getOrder(type);
                refreshLayout.finishRefresh(true);
            }
        });
        refreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more stops at page 5: from page 1, four pulls request pages 2, 3, 4 and 5,
                // and any later pull only closes the footer without a request.
                if (page < 5) {
                    page++;
                    getOrder(type);
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a repeated onStart from registering again, since EventBus throws when an
        // already-registered subscriber registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each start returns to the all tab and reloads page 1, so the list is fetched fresh
        // whenever the fragment starts again.
        type = 1;
        initMenu();
        order_all.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        page = 1;
        orderListBeanList.clear();
        getOrder(type);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events still reach the fragment while it is stopped, and
        // each one reloads page 1.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Because the parameter type is Object, every posted event is delivered here on the main
     * thread, whatever its class, and reloads page 1 of the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(Object event) {
        page = 1;
        orderListBeanList.clear();
        getOrder(type);
    }

    /**
     * Every tab handler keeps the same order: set type, reset all tabs with initMenu, colour the
     * chosen tab, reset paging and clear the list, then fetch.
     */
    @OnClick(R.id.order_all)
    public void order_all() {
        type = 1;
        initMenu();
        order_all.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        page = 1;
        orderListBeanList.clear();
        getOrder(type);
    }

    @OnClick(R.id.order_wait)
    public void order_wait() {
        type = 2;
        initMenu();
        order_wait.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        page = 1;
        orderListBeanList.clear();
        getOrder(type);
    }

    @OnClick(R.id.order_conduct)
    public void order_conduct() {
        type = 3;
        initMenu();
        order_conduct.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        page = 1;
        orderListBeanList.clear();
        getOrder(type);
    }

    @OnClick(R.id.order_complete)
    public void order_complete() {
        type = 4;
        initMenu();
        order_complete.setTextColor(getActivity().getResources().getColor(R.color.main_color));
        page = 1;
        orderListBeanList.clear();
        getOrder(type);
    }

    /**
     * Sets all four tabs to font_color1 so that only the tab coloured right after this stands out.
     */
    private void initMenu() {
        order_all.setTextColor(getActivity().getResources().getColor(R.color.font_color1));
        order_wait.setTextColor(getActivity().getResources().getColor(R.color.font_color1));
        order_conduct.setTextColor(getActivity().getResources().getColor(R.color.font_color1));
        order_complete.setTextColor(getActivity().getResources().getColor(R.color.font_color1));
    }

    /**
     * Builds the filter, counts a page-1 load, then posts JSON to the orders URL with page and
     * pageSize in the path; for example page 2 with size 10 posts to Url.getOrders + "/2/10".
     */
    private void getOrder(int type) {
        // Tabs 2 to 4 send the two-element id array, tab 1 sends the empty array no, and any other
        // type never calls setStatusId.
        Integer[] id = new Integer[2];
        Integer[] no = new Integer[0];
        OrderTypeBean orderTypeBean = new OrderTypeBean();
        // The stored id goes through String.valueOf and Integer.parseInt to become an int; a
        // stored value that is not a whole number makes parseInt throw NumberFormatException.
        orderTypeBean.setEmployeeId(Integer.parseInt(String.valueOf(SharedPreferenceUtil
                .get(getActivity(), "userid", 0))));
        switch (type) {
            case 1:
                orderTypeBean.setStatusId(no);
                break;
            case 2:
                id[0] = 2;
                id[1] = 3;
                orderTypeBean.setStatusId(id);
                break;
            case 3:
                id[0] = 4;
                id[1] = 5;
                orderTypeBean.setStatusId(id);
                break;
            case 4:
                id[0] = 7;
                id[1] = 8;
                orderTypeBean.setStatusId(id);
                break;

        }
        // Logs the same JSON body that is posted below.
        LogUtil.d(new Gson().toJson(orderTypeBean));
        // Page 1 always follows a cleared list: the adapter learns of it at once, and answers to
        // the loads before it no longer count.
        if (page == 1) {
            orderAdapter.notifyDataSetChanged();
            firstPageLoads++;
        }
        // Each request keeps the count current when it was sent; a later page shares the number of
        // the page-1 load before it.
        final int load = firstPageLoads;
        OkhttpUtil.getInstance().postjson(Url.getOrders + "/"
                        + page + "/" + pageSize,
                getActivity(), new Gson().toJson(orderTypeBean),
                OrderListBean.class, new ApiCallBack<OrderListBean>() {
                    @Override
                    protected void onSuccess(OrderListBean orderdata) {
                        // For example, the all tab loads page 1 as load 1, then the wait tab loads
                        // page 1 as load 2; if the all reply arrives last, 1 != 2 and it is
                        // dropped.
                        if (load != firstPageLoads) {
                            return;
                        }
                        // Appends to the list; for a page-1 load the list was emptied before the
                        // request went out.
                        orderListBeanList.addAll(orderdata.getList());
                        orderAdapter.notifyDataSetChanged();
                        // The row listener is installed again on each accepted reply; it looks up
                        // the tapped order only when the tap happens.
                        orderAdapter.setOnClickListener(new OrderAdapter.OnitemClick() {
                            @Override
                            public void onItemClick(int position) {
                                // Status 2 opens GrabOrderActivity, statuses 4 and 5 open
                                // StartServiceActivity with that status as "state", and any other
                                // status opens OrderInfoActivity; every branch passes the order id
                                // as "orderId".
                                switch (orderListBeanList.get(position).getStatusId()) {
                                    case 2:
                                        Intent intent0 = new Intent(getActivity(), GrabOrderActivity.class);
                                        intent0.putExtra("orderId", orderListBeanList.get(position).getId());
                                        startActivity(intent0);
                                        break;
                                    case 4:
                                        Intent intent2 = new Intent(getActivity(), StartServiceActivity.class);
                                        intent2.putExtra("state", 4);
                                        intent2.putExtra("orderId", orderListBeanList.get(position).getId());
                                        startActivity(intent2);
                                        break;
                                    case 5:
                                        Intent intent3 = new Intent(getActivity(), StartServiceActivity.class);
                                        intent3.putExtra("state", 5);
                                        intent3.putExtra("orderId", orderListBeanList.get(position).getId());
                                        startActivity(intent3);
                                        break;
                                    default:
                                        Intent intent1 = new Intent(getActivity(), OrderInfoActivity.class);
                                        intent1.putExtra("orderId", orderListBeanList.get(position).getId());
                                        startActivity(intent1);
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    protected void onFailure(Throwable e, String errorMsg) {
                        // A failed page is asked for again by the next load more.
                        if (page > 1) {
                            // For example, a failed request for page 3 leaves page at 2, so the
                            // next pull asks for 3 again; page 1 is never lowered to 0.
                            page--;
                        }
                        super.onFailure(e, errorMsg);
                    }
                });
    }

}
