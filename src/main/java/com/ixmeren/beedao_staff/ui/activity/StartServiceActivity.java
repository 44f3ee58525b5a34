/*
 * Shows one order's details and lets a staff member either report arrival to start the service or
 * finish it, chosen by a state passed in the launching intent. initView reads orderId and state
 * from the intent and sets the action button's label; initData posts orderId to the order-detail
 * endpoint, and setData fills the text views from the reply. A tap on the action button posts
 * orderId and the stored user id to the start or finish endpoint and closes the screen on success.
 * The question view opens OrderQuesationActivity with the same orderId.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.OrderDetailBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.ixmeren.beedao_staff.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class StartServiceActivity extends BaseActivity {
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
    @BindView(R.id.arrive)
    TextView arrive;
    @BindView(R.id.question)
    TextView question;



    /**
     * Only 4 and 5 are acted on; any other value leaves the button with its layout text, and taps
     * on it do nothing.
     */
    private int state = 0;
    /**
     * Stays 0 when the intent has no "orderId" extra, and is then still sent as "0".
     */
    private int orderId = 0;

    @Override
    protected void initView() {
        // getData reads orderId, so the intent extras must be read before the detail request is
        // made.
        orderId = getIntent().getIntExtra("orderId", 0);
        state = getIntent().getIntExtra("state", 0);
        if (state == 4) {
            arrive.setText("我已到达开始服务");
        } else if (state == 5) {
            arrive.setText("结束服务");
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.arrive)
    public void arrive() {
        // Uses the same state test as initView, so the action always matches the label shown.
        if (state == 4) {
            arrives();
        } else if (state == 5) {
            finishser();
        }
    }

    @OnClick(R.id.question)
    public void question() {
        Intent intent =new Intent(this, OrderQuesationActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The empty-string concatenation turns the int into its decimal text, e.g. 42 becomes
        // "42".
        map.put("orderId", orderId + "");
        OkhttpUtil.getInstance().okhttppost(Url.orderdetail, StartServiceActivity.this, map, OrderDetailBean.class,
                new ApiCallBack<OrderDetailBean>() {
                    @Override
                    protected void onSuccess(OrderDetailBean bean) {
                        setData(bean);
                    }

                    @Override
                    protected void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                    }
                });
    }

    private void setData(OrderDetailBean bean) {
        order_bis_type.setText(bean.getBusiness().getName());
        order_total_money.setText(bean.getPrice() + "");
        order_id.setText(bean.getOrderCode() + "");
        order_time.setText(bean.getOrderDatetime());
        // typeId 1 and 2 have labels; any other value leaves order_type unchanged.
        if (bean.getTypeId() == 1) {
            order_type.setText("快速下单");
        } else if (bean.getTypeId() == 2) {
            order_type.setText("优选服务");
        }
        item_order_appoint_time.setText(bean.getAppointmentDatetime());
        // Builds "amount×(price unit)": amount 2, unit price 50 and unit "/h" give "2×(50/h)".
        item_order_service_con.setText(bean.getAmount() + "×(" + bean.getUnivalence() + bean.getUnivalenceUnit() + ")");
        item_order_state.setText(bean.getStatusName());
        order_user_name.setText(bean.getContactsName());
        order_user_phone.setText("联系电话:" + bean.getContactsPhone());
        // The address parts are joined with no separator, in province, city, region, street order.
        order_user_ads.setText("详细地址:" + bean.getProvince() + bean.getCity() + bean.getRegion() + bean.getAddress());
        order_remark.setText(bean.getComments());
    }

    private void arrives() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        // The staff id comes from shared preferences under "userid", defaulting to 0 when none is
        // stored.
        map.put("empId", SharedPreferenceUtil.get(this, "userid", 0) + "");
        OkhttpUtil.getInstance().okhttppost(Url.startservice, StartServiceActivity.this, map, Object.class,
                new ApiCallBack() {
                    @Override
                    protected void onSuccess(Object bean) {
                        ToastUtil.show(StartServiceActivity.this, "确认到达，开始服务");
                        // The screen closes only on success; on failure the server message is
                        // shown and the screen stays open so the tap can be retried.
                        finish();
                    }

                    @Override
                    protected void onFailure(Throwable e, String message) {
                        ToastUtil.show(StartServiceActivity.this, message);
                        super.onFailure(e, message);
                    }
                });
    }

    /**
     * Same request shape as arrives, sent to the finish-service endpoint instead.
     */
    private void finishser() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        map.put("empId", SharedPreferenceUtil.get(this, "userid", 0) + "");
        OkhttpUtil.getInstance().okhttppost(Url.finishservice, StartServiceActivity.this, map, Object.class,
                new ApiCallBack() {
                    @Override
                    protected void onSuccess(Object bean) {
                        ToastUtil.show(StartServiceActivity.this, "服务完成");
                        finish();
                    }

                    @Override
                    protected void onFailure(Throwable e, String message) {
                        ToastUtil.show(StartServiceActivity.this, message);
                        super.onFailure(e, message);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_startservice;
    }
}
