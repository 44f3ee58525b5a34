/*
 * Shows one order's details and lets the employee accept or refuse it. initView reads orderId from
 * the intent, initData posts it to Url.orderdetail, and setData fills the text views and keeps the
 * order's arrival time. Accepting posts orderId, the saved userid and that arrival time to
 * Url.acceptOrder. Refusing posts orderId and userid to Url.refuseOrder. Both close the screen on
 * success. The arrival time sent on accept is whatever setData last stored, which is empty until
 * the details arrive.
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
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.ixmeren.beedao_staff.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class GrabOrderActivity extends BaseActivity {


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


    @BindView(R.id.cancle_order)
    TextView cancle_order;
    @BindView(R.id.sure_order)
    TextView sure_order;


    /**
     * Stays 0 when the intent carries no "orderId" extra, and 0 is then sent as the id.
     */
    private int orderId = 0;
    /**
     * Filled by setData from the detail response and read only by acceptOrder.
     */
    private String finishtime = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_graborder;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getIntExtra("orderId", 0);


    }

    @Override
    protected void initData() {
        getData();

    }


    @OnClick(R.id.cancle_order)
    public void cancle_order() {
        refuseOrder();
    }

    @OnClick(R.id.sure_order)
    public void sure_order() {
        acceptOrder();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }


    /*
        接单
        */
    private void acceptOrder() {


        Map<String, String> map = new HashMap<>();//封装参数
        map.put("orderId", orderId + "");
        // userid is the value LoginActivity saved. It is 0 if none is stored, and the
        // concatenation turns the stored Object into its string form.
        map.put("employeeId", SharedPreferenceUtil.get(GrabOrderActivity.this, "userid", 0) + "");
        map.put("arrivalDatetime", finishtime + "");

        OkhttpUtil.getInstance().okhttppost(Url.acceptOrder, GrabOrderActivity.this, map, Object.class, new ApiCallBack() {
            @Override
            protected void onSuccess(Object data) {

                // A success toast is shown, then the screen closes, so the employee returns to the
                // previous screen.
                ToastUtil.show(GrabOrderActivity.this, "接单成功");

                finish();
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // Unlike a failed refusal, a failed accept shows the server's message to the user.
                ToastUtil.show(GrabOrderActivity.this, msg);
                super.onFailure(e, msg);
            }
        });

    }

    /*
       拒单
       */
    private void refuseOrder() {


        Map<String, String> map = new HashMap<>();//封装参数
        map.put("orderId", orderId + "");
        map.put("employeeId", SharedPreferenceUtil.get(GrabOrderActivity.this, "userid", 0) + "");


        OkhttpUtil.getInstance().okhttppost(Url.refuseOrder, GrabOrderActivity.this, map, Object.class, new ApiCallBack() {
            @Override
            protected void onSuccess(Object data) {


                ToastUtil.show(GrabOrderActivity.this, "接单已拒接");

                finish();
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // The refusal failure only goes to the base callback, with no toast here, and the
                // screen stays open.
                super.onFailure(e, msg);

            }
        });


    }


    /*
   获取页面
   */

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        OkhttpUtil.getInstance().okhttppost(Url.orderdetail, this, map, OrderDetailBean.class, new ApiCallBack<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean data) {

                setData(data);

            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
            }
        });
    }


    private void setData(OrderDetailBean data) {
        order_bis_type.setText(data.getBusiness().getName());
        order_total_money.setText(data.getPrice() + "");
        order_id.setText(data.getOrderCode() + "");
        order_time.setText(data.getOrderDatetime());
        // typeId 1 and 2 each pick a label. Any other value leaves order_type with its layout
        // text.
        if (data.getTypeId() == 1) {
            order_type.setText("快速下单");
        } else {
            if (data.getTypeId() == 2) {
                order_type.setText("优选服务");
            }
        }

        item_order_appoint_time.setText(data.getAppointmentDatetime());
        // For example, amount 2, univalence 50 and unit "h" give "2×(50h)".
        item_order_service_con.setText(data.getAmount() + "×(" + data.getUnivalence() + data.getUnivalenceUnit() + ")");


        item_order_state.setText(data.getStatusName());//状态

        order_user_name.setText(data.getContactsName());
        order_user_phone.setText("联系电话:" + data.getContactsPhone() + "");
        // The parts are joined with no separators, so "A", "B", "C" and "D" read "详细地址:ABCD".
        order_user_ads.setText("详细地址:" + data.getProvince() + data.getCity() + data.getRegion() + data.getAddress());


        order_remark.setText(data.getComments());


        // Kept so acceptOrder can send the same arrival time back to the server.
        finishtime = data.getArrivalDatetime();


    }


}
