/*
 * Shows the staff member's profile page. Each time the fragment starts, getStaffData posts the id
 * stored under "userid" to the detail endpoint and fills the header views from the reply: avatar,
 * name, score, service hours, order count, status and income. Seven tappable views each open one
 * activity and pass it no extras. The reply handler writes into views that are set to null when
 * the binding is cleared, so it checks that the fragment still has a view before touching any of
 * them.
 */
package com.ixmeren.beedao_staff.ui.fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseFragment;
import com.ixmeren.beedao_staff.data.StaffInfoBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.ui.activity.MyInfoActivity;
import com.ixmeren.beedao_staff.ui.activity.MyMessageActivity;
import com.ixmeren.beedao_staff.ui.activity.MyWalletActivity;
import com.ixmeren.beedao_staff.ui.activity.QuestionActivity;
import com.ixmeren.beedao_staff.ui.activity.SetingActivity;
import com.ixmeren.beedao_staff.ui.activity.StaffArrangeActivity;
import com.ixmeren.beedao_staff.ui.activity.StaffTimeActivity;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.ixmeren.beedao_staff.view.Star;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_icon)
    ImageView mine_icon;
    @BindView(R.id.mine_name)
    TextView mine_name;
    @BindView(R.id.mine_star)
    Star mine_star;
    @BindView(R.id.mine_time)
    TextView mine_time;
    @BindView(R.id.mine_state)
    TextView mine_state;
    @BindView(R.id.mine_orders)
    TextView mine_orders;
    @BindView(R.id.mine_incomes)
    TextView mine_incomes;
    @BindView(R.id.mine_wallet)
    RelativeLayout mine_wallet;
    @BindView(R.id.mine_mess)
    RelativeLayout mine_mess;
    @BindView(R.id.mine_question)
    RelativeLayout mine_question;
    @BindView(R.id.mine_set)
    RelativeLayout mine_set;
    @BindView(R.id.mine_info_to)
    TextView mine_info_to;
    @BindView(R.id.mine_arrange)
    RelativeLayout mine_arrange;

    /**
     * The layout must hold every id bound above, since the binding class throws when a required
     * view is missing or has another type.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    /**
     * Nothing is fetched here; the fetch lives in onStart, so the header is reloaded on every
     * start and not only once.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Because this runs on each start, coming back from any activity opened below fetches the
        // profile again and redraws the header.
        getStaffData();
    }

    /**
     * Each click handler only starts one activity with a bare intent; the binding class calls it
     * through a debouncing listener.
     */
    @OnClick(R.id.mine_wallet)
    public void mine_wallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    @OnClick(R.id.mine_mess)
    public void mine_mess() {
        startActivity(new Intent(getActivity(), MyMessageActivity.class));
    }

    @OnClick(R.id.mine_question)
    public void mine_question() {
        startActivity(new Intent(getActivity(), QuestionActivity.class));
    }

    @OnClick(R.id.mine_arrange)
    public void mine_arrange(){
        startActivity(new Intent(getActivity(),StaffArrangeActivity.class));
    }

    @OnClick(R.id.mine_set)
    public void mine_set() {
        startActivity(new Intent(getActivity(), SetingActivity.class));
    }

    @OnClick(R.id.mine_info_to)
    public void mine_info_to() {
        startActivity(new Intent(getActivity(), MyInfoActivity.class));
    }

    /**
     * The status label is both data and button: onSuccess writes the status name and colour into
     * it, and a tap opens StaffTimeActivity.
     */
    @OnClick(R.id.mine_state)
    public void mine_state() {
        startActivity(new Intent(getActivity(), StaffTimeActivity.class));
    }


    /**
     * Sends a form post with employeeId, taken from shared preferences with 0 as the fallback
     * argument, and an empty userId; the reply is parsed into StaffInfoBean and handed to
     * onSuccess.
     */
    private void getStaffData() {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns whatever the preference lookup returns into the text the form map
        // needs.
        map.put("employeeId", String.valueOf(SharedPreferenceUtil.get(getActivity(), "userid", 0)));
        map.put("userId", "");
        OkhttpUtil.getInstance().okhttppost(Url.detailinfo,
                getActivity(), map,
                StaffInfoBean.class, new ApiCallBack<StaffInfoBean>() {
                    @Override
                    protected void onSuccess(StaffInfoBean staffinfobean) {
                        // A reply that comes after the view is gone, or the fragment detached, is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // circleCropTransform crops the portrait to a circle, and
                        // Glide.with(getActivity()) ties the image load to that activity's
                        // lifecycle.
                        RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
                        Glide.with(getActivity())
                                .load(staffinfobean.getEmp().getPortrait())
                                .apply(mRequestOptions)
                                .into(mine_icon);
                        mine_name.setText(staffinfobean.getEmp().getName());
                        mine_star.setMark(staffinfobean.getEmp().getScore());
                        mine_star.setFocusable(false);
                        // The start and end times are joined by a dash after a fixed label, so a
                        // start of 08:00 and an end of 18:00 show the label followed by
                        // "08:00-18:00".
                        mine_time.setText("服务时间:" + staffinfobean.getEmp().getStartTime() + "-" + staffinfobean.getEmp().getEndTime());
                        mine_orders.setText("已成交订单(单)：" + staffinfobean.getEmp().getOrdersAmount());
                        mine_state.setText(staffinfobean.getEmp().getStatusName());

                        // Only the one fixed status name tested here turns the label font_color2;
                        // every other name, an empty one included, turns it main_color.
                        if (staffinfobean.getEmp().getStatusName().equals("休假中")) {
                            mine_state.setTextColor(getResources().getColor(R.color.font_color2));
                        } else {
                            mine_state.setTextColor(getResources().getColor(R.color.main_color));
                        }
                        mine_incomes.setText("总收入(¥)：" + staffinfobean.getEmp().getGeneralIncome());
                    }

                    // Failure is left to ApiCallBack's own handling; no view is touched, so the
                    // header keeps whatever it showed before.
                    @Override
                    protected void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                    }
                });
    }
}
