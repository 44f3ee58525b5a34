/*
 * Shows the logged-in employee's profile. initData posts the stored employee id with an empty user
 * id to the detail endpoint, and the success callback fills the portrait, name, score, phone, sex
 * and birthday views from the answer's employee object. Nothing is loaded in initView, so the
 * views show their layout contents until the answer arrives.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.StaffInfoBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.ixmeren.beedao_staff.view.Star;

import java.util.HashMap;
import java.util.Map;

public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.myinfo_name)
    TextView myinfo_name;
    @BindView(R.id.myinfo_phone)
    TextView myinfo_phone;
    @BindView(R.id.myinfo_sex)
    TextView myinfo_sex;
    @BindView(R.id.myinfo_birthday)
    TextView myinfo_birthday;
    @BindView(R.id.myinfo_icon)
    ImageView myinfo_icon;
    @BindView(R.id.myinfo_star)
    Star myinfo_star;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getStaffData();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinfo;
    }


    private void getStaffData() {
        Map<String, String> map = new HashMap<>();
        // A missing stored id is sent as "0"; userId is always sent empty.
        map.put("employeeId", String.valueOf(SharedPreferenceUtil.get(MyInfoActivity.this, "userid", 0)));
        map.put("userId", "");
        OkhttpUtil.getInstance().okhttppost(Url.detailinfo, this, map, StaffInfoBean.class, new ApiCallBack<StaffInfoBean>() {
            @Override
            protected void onSuccess(StaffInfoBean staffInfoBean) {
                // The portrait is cropped to a circle; Glide loads it asynchronously, so it can
                // appear after the text fields below are set.
                RequestOptions options = RequestOptions.circleCropTransform();
                Glide.with(MyInfoActivity.this)
                        .load(staffInfoBean.getEmp().getPortrait())
                        .apply(options)
                        .into(myinfo_icon);
                myinfo_name.setText(staffInfoBean.getEmp().getName());
                myinfo_star.setMark(staffInfoBean.getEmp().getScore());
                // Turned off after the mark is set, so the rating view cannot take focus.
                myinfo_star.setFocusable(false);
                myinfo_phone.setText(staffInfoBean.getEmp().getPhone());
                myinfo_sex.setText(staffInfoBean.getEmp().getSex());
                myinfo_birthday.setText(staffInfoBean.getEmp().getBirthday());
            }

            @Override
            protected void onFailure(Throwable t, String errorMsg) {
                // On failure only the base callback's handling runs and the views keep their
                // layout contents.
                super.onFailure(t, errorMsg);

            }
        });
    }


}
