/*
 * Shows one order's details. initView reads the orderId extra, and getData posts that id to
 * Url.orderdetail. On success, setData copies the response fields into twelve bound text views.
 * Because getData reads orderId, the request carries the real id only if initView has already
 * stored it; failures go only to the base callback.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.OrderDetailBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderInfoActivity extends BaseActivity {
    @BindView(R.id.order_bis_type)
    TextView order_bis_type;
    @BindView(R.id.order_total_money)
    TextView order_total_money;
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.order_type)
    TextView order_type;
    @BindView(R.id.item_order_appoint_time)
    TextView item_order_appoint_time;
    @BindView(R.id.item_order_service_con)
    TextView item_order_service_con;
    @BindView(R.id.item_order_state)
    TextView item_order_state;
    @BindView(R.id.order_user_name)
    TextView order_user_name;
    @BindView(R.id.order_user_phone)
    TextView order_user_phone;
    @BindView(R.id.order_user_ads)
    TextView order_user_ads;
    @BindView(R.id.order_remark)
    TextView order_remark;

    /**
     * Stays 0 when the launching intent has no "orderId" extra, and that 0 is then sent as the
     * order id.
     */
    private  int orderId=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initView() {
        orderId=getIntent().getIntExtra("orderId",0);
    }

    @Override
    protected void initData() {
            getData();
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }


    private void getData(){
        Map<String,String>map=new HashMap<>();
        // Concatenating with "" turns the int id into the string value the form map needs.
        map.put("orderId",""+orderId);
        OkhttpUtil.getInstance().okhttppost(Url.orderdetail,OrderInfoActivity.this,map, OrderDetailBean.class, new ApiCallBack<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean data) {
                 setData(data);
            }

            @Override
            protected void onFailure(Throwable t, String errorMsg) {
                super.onFailure(t, errorMsg);
            }
        });
    }

    private  void setData(OrderDetailBean data){
        order_bis_type.setText(data.getBusiness().getName());

        order_total_money.setText(""+data.getPrice());
        order_id.setText(""+data.getOrderCode());
        order_time.setText(data.getOrderDatetime());
        // Only typeId 1 and 2 set a label; any other value leaves order_type with whatever text
        // the layout gave it.
        if (data.getTypeId()==1){
            order_type.setText("快速服务");
        }else if (data.getTypeId()==2){
            order_type.setText("优选服务");
        }
        item_order_appoint_time.setText(data.getAppointmentDatetime());
        // Builds amount×(unit price plus unit): for example, amount 2, univalence 30 and unit "/h"
        // give "2×(30/h)".
        item_order_service_con.setText(data.getAmount()+"×("+data.getUnivalence()+data.getUnivalenceUnit()+")");

        item_order_state.setText(data.getStatusName());

        order_user_name.setText(data.getContactsName());
        order_user_phone.setText("联系电话:"+data.getContactsPhone());
        // Province, city, region and street address are joined after the label with no separators
        // between them.
        order_user_ads.setText("详细地址:"+data.getProvince()+data.getCity()+data.getRegion()+data.getAddress());
        // Comments are shown as returned, so an order without remarks shows whatever the getter
        // yields.
        order_remark.setText(data.getComments());

    }

}
