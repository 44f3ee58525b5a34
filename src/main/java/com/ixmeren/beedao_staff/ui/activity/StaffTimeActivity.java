/*
 * Lets an employee view and change working hours and switch working status. On load, getStaffData
 * fills both time labels and the starttime and endtime fields from the server. Tapping a time
 * label sets flag to 1 or 2 and opens an hour-minute picker. The picked time updates that label
 * and field, then changeTime posts both times as JSON. The status buttons set state, and
 * changeState posts the matching status id; flag, state, starttime and endtime are the fields
 * these handlers share.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.StaffInfoBean;
import com.ixmeren.beedao_staff.data.WorkTimeBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.ixmeren.beedao_staff.util.StringUtil;
import com.ixmeren.beedao_staff.util.ToastUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StaffTimeActivity extends BaseActivity {
    @BindView(R.id.start_time)
    TextView start_time;//上班时间
    @BindView(R.id.end_time)
    TextView end_time;//下班时间
    @BindView(R.id.start)
    TextView start;//置闲
    @BindView(R.id.end)
    TextView end;//下班
    private TimePickerView pvTime;
    /**
     * Tells the picker which time to write: 1 for the start time, 2 for the end time. It is set
     * just before each initTimePicker call.
     */
    private int flag = 1;
    /**
     * Set to 1 by the idle button and 2 by the off-work button, and 0 until either is tapped.
     * changeState maps it to a status id.
     */
    private int state = 0;//工作开关

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stafftime;
    }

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

    @OnClick(R.id.start_time)
    public void start_time() {
        flag = 1;
        // A new picker is built on every tap. The picked time is routed by the value flag holds
        // when the user confirms.
        initTimePicker();
    }

    @OnClick(R.id.end_time)
    public void end_time() {
        flag = 2;
        initTimePicker();
    }

    @OnClick(R.id.start)
    public void start() {
        state = 1;
        changeState();
    }

    @OnClick(R.id.end)
    public void end() {
        state = 2;
        changeState();
    }

    /*设置上班下班时间*/
    private void initTimePicker() {
        // Runs when the user confirms. The 24-hour pattern HH:mm turns 9:05 in the morning into
        // "09:05", and that string is both shown and stored.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
                String time = sf.format(date);
                switch (flag) {
                    case 1:
                        start_time.setText("上班时间" + time + "▼");
                        starttime = time;
                        // Both times are sent together. The other one is the last loaded or picked
                        // value; while it is still empty, nothing is sent.
                        changeTime();
                        break;
                    case 2:
                        end_time.setText("下班时间" + time + "▼");
                        endtime = time;
                        changeTime();
                        break;
                }

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setItemVisibleCount(5)
                .setLineSpacingMultiplier(3.0f)
                .isAlphaGradient(true)
                .build();

        // The layout changes below run only when the picker has a dialog. They stretch the
        // container to full width and anchor it at the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰度
            }
        }
        pvTime.show();
    }

    //获取员工信息
    private void getStaffData() {
        Map<String, String> params = new HashMap<>();
        params.put("employeeId", String.valueOf(SharedPreferenceUtil.get(StaffTimeActivity.this,"userid",0)));
        // userId is sent empty; the employee is identified by the stored userid sent as
        // employeeId.
        params.put("userId", "");
        OkhttpUtil.getInstance().okhttppost(Url.detailinfo, this, params, StaffInfoBean.class, new ApiCallBack<StaffInfoBean>() {
            @Override
            protected void onSuccess(StaffInfoBean data) {
                start_time.setText("上班时间" + data.getEmp().getStartTime() + "▼");
                end_time.setText("下班时间" + data.getEmp().getEndTime() + "▼");
                // Keeping both values lets a later change of one time resend the other unchanged.
                starttime = data.getEmp().getStartTime();
                endtime = data.getEmp().getEndTime();
            }

            @Override
            protected void onFailure(Throwable ex, String msg) {
                super.onFailure(ex, msg);
            }
        });
    }

    /**
     * Last known times. changeTime sends both fields, and only once both are known.
     */
    private String starttime = "";
    private String endtime = "";

    //修改工作时间
    private void changeTime() {
        // If either time is still missing, a toast asks for both and nothing is sent. For example,
        // picking a start time before the staff info has loaded stops here.
        if (StringUtil.isEmpty(starttime) || StringUtil.isEmpty(endtime)) {
            ToastUtil.show(StaffTimeActivity.this, "请选择上下班时间");
            return;
        }
        WorkTimeBean workTimeBean = new WorkTimeBean();
        // The stored user id is cast to Integer, so the value saved under userid must be an
        // integer.
        workTimeBean.setId((Integer) SharedPreferenceUtil.get(StaffTimeActivity.this, "userid",0));
        workTimeBean.setStartTime(starttime);
        workTimeBean.setEndTime(endtime);
        Gson gson = new Gson();
        // Gson turns WorkTimeBean into the JSON body, which postjson sends whole rather than as
        // form fields.
        String json = gson.toJson(workTimeBean);
        OkhttpUtil.getInstance().postjson(Url.modifyinfo, this, json, Object.class, new ApiCallBack() {
            @Override
            protected void onSuccess(Object data) {
                ToastUtil.show(StaffTimeActivity.this,"工作时间修改成功");
            }

            @Override
            protected void onFailure(Throwable ex, String msg) {
                super.onFailure(ex, msg);
            }
        });
    }

    //修改工作状态
    private void changeState() {
        Map<String, String> params = new HashMap<>();
        params.put("employeeId", String.valueOf(SharedPreferenceUtil.get(StaffTimeActivity.this,"userid",0)));
        // State 1 maps to statusId 1 and state 2 to statusId 3. Any other state sends no statusId.
        switch (state) {
            case 1://置闲
                params.put("statusId", "1");
                break;
            case 2://下班
                params.put("statusId", "3");
                break;
        }
        // Success shows a toast; failure is left to ApiCallBack's default handling, and state
        // keeps its new value.
        OkhttpUtil.getInstance().okhttppost(Url.modifystatus, this, params, Object.class, new ApiCallBack() {
            @Override
            protected void onSuccess(Object data) {
                ToastUtil.show(StaffTimeActivity.this,"工作状态修改成功");
            }

            @Override
            protected void onFailure(Throwable ex, String msg) {
                super.onFailure(ex, msg);
            }
        });
    }
}
