/*
 * Shows the logged-in employee's total income and balance, and opens the budget screen when
 * tapped. initData sends one POST to Url.detailinfo carrying the employeeId read from shared
 * preferences. The success callback writes both numbers from the response's emp object into the
 * two bound text views. Those views therefore have to be bound before the reply arrives.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.StaffInfoBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.wallet_income)
    TextView wallet_income;
    @BindView(R.id.wallet_balance)
    TextView wallet_balance;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getStaffDetail();
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @OnClick(R.id.wallet_budget)
    public void wallet_budget(){
        startActivity(new Intent(MyWalletActivity.this,MyBudgetActivity.class));
    }


    private void getStaffDetail(){
        Map<String,String>map=new HashMap<>();
        // The stored "userid" defaults to 0 when absent, so the request then still goes out with
        // employeeId "0"; userId is always sent as an empty string.
        map.put("employeeId",String.valueOf(SharedPreferenceUtil.get(this,"userid",0)));
        map.put("userId","");
        OkhttpUtil.getInstance().okhttppost(Url.detailinfo,this,map,StaffInfoBean.class, new ApiCallBack<StaffInfoBean>() {
            @Override
            protected void onSuccess(StaffInfoBean data) {
                // Concatenating with "" gives the String form of whatever the getter returns, so
                // the CharSequence overload of setText is the one used.
                wallet_income.setText(""+data.getEmp().getGeneralIncome());
                wallet_balance.setText(""+data.getEmp().getBalance());
            }

            @Override
            protected void onFailure(Throwable t, String errorMsg) {
                super.onFailure(t, errorMsg);
            }
        });
    }


}
