/*
 * Logs in an employee. A tap on the login button posts the trimmed account and password to
 * Url.login. On success it saves account, employee id and token in shared preferences, opens the
 * main screen and closes itself. On failure it shows the server's message. The saved token is what
 * AdverActivity checks to skip this screen, and the saved userid is what GrabOrderActivity sends
 * as employeeId.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.LoginBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.ixmeren.beedao_staff.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_account)
    EditText login_account;

    @BindView(R.id.login_psd)
    EditText login_psd;
    @BindView(R.id.login_btn)
    TextView login_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // A plain listener set here has no debouncing, so every tap sends a new login request.
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // trim removes surrounding whitespace only. Empty fields are still sent as empty
                // strings.
                login(login_account.getText().toString().trim(), login_psd.getText().toString().trim());

            }
        });


    }

    private void login(String account, String passWord) {

        Map<String, String> map = new HashMap<>();

        map.put("account", account);
        map.put("password", passWord);
        OkhttpUtil.getInstance().okhttppost(Url.login, this, map, LoginBean.class, new ApiCallBack<LoginBean>() {
            @Override
            protected void onSuccess(LoginBean data) {

                //保存用户信息
                SharedPreferenceUtil.put(LoginActivity.this, "account", data.getAccount());
                // These keys are read elsewhere: "userid" becomes GrabOrderActivity's employeeId
                // and "token" lets AdverActivity skip login next launch.
                SharedPreferenceUtil.put(LoginActivity.this, "userid", data.getEmployeeId());
                SharedPreferenceUtil.put(LoginActivity.this, "token", data.getToken());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes the login screen, so going back from the main screen does not
                // return here.
                finish();

            }

            @Override
            protected void onFailure(Throwable e, String msg) {

                // The server's message is shown before the base callback handles the failure.
                ToastUtil.show(LoginActivity.this, msg);
                super.onFailure(e, msg);

            }
        });


    }

}
