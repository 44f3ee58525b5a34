/*
 * Lists the logged-in employee's schedule entries. initView sets up the RecyclerView with an
 * adapter built on staffArrangeBeanList. initData then fetches the schedule from Url.schedule. The
 * success callback appends the returned items to that same list and refreshes the adapter.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.StaffArrangeBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.ui.adapter.StaffArrangeAdapter;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffArrangeActivity extends BaseActivity {

    @BindView(R.id.staff_arrange_list)
    RecyclerView staff_arrange_list;
    /**
     * The adapter holds this list, so it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    List<StaffArrangeBean> staffArrangeBeanList = new ArrayList<>();
    StaffArrangeAdapter staffArrangeAdapter;
    private int employeeId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_arrange;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the intent has no such extra. getData sends the stored user id rather
        // than this value.
        employeeId = getIntent().getIntExtra("employeeId", 0);

        // The adapter is given staffArrangeBeanList, the same list object that the success
        // callback fills.
        staffArrangeAdapter = new StaffArrangeAdapter(this, staffArrangeBeanList);
        staff_arrange_list.setLayoutManager(new LinearLayoutManager(this));
        staff_arrange_list.setAdapter(staffArrangeAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("employeeId", String.valueOf(SharedPreferenceUtil.get(this,"userid",0)));
        // The TypeToken carries the generic List<StaffArrangeBean> type, which a plain class
        // literal cannot express, so the response parses into a list.
        OkhttpUtil.getInstance().okhttpget(Url.schedule, this, params, new TypeToken<List<StaffArrangeBean>>() {
        }.getType(), new ApiCallBack<List<StaffArrangeBean>>() {
            @Override
            protected void onSuccess(List<StaffArrangeBean> data) {
                // addAll appends without clearing first, so calling getData again would list the
                // entries twice.
                staffArrangeBeanList.addAll(data);
                staffArrangeAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(Throwable ex, String msg) {
                super.onFailure(ex, msg);

            }
        });
    }
}
