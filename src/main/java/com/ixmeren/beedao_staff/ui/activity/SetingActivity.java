/*
 * Settings screen that shows the app version name, opens the version-update and agreement screens,
 * clears image caches and logs out. Each action is a click handler wired up by its binding class,
 * and the version text is filled in during initData.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.ixmeren.beedao_staff.util.StringUtil;
import com.ixmeren.beedao_staff.util.ToastUtil;

public class SetingActivity extends BaseActivity {

    @BindView(R.id.version_name)
    TextView version_name;//版本号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        version_name.setText(StringUtil.getAppVersionName(this));
    }

    @OnClick(R.id.updata)
    public void updata() {//版本更新
        startActivity(new Intent(this, VersionActivity.class));

    }

    @OnClick(R.id.clean)
    public void clean() {//清除缓存
        // Glide's memory cache is cleared on the main thread and its disk cache on a new
        // background thread. The toast shows without waiting for the disk clear to finish.
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(getApplicationContext()).clearDiskCache();
            }
        }).start();
        ToastUtil.show(this, "缓存已清理");
    }

    @OnClick(R.id.xieyi)
    public void xieyi() {//用户协议
        startActivity(new Intent(this, AgreementActivity.class));
    }

    @OnClick(R.id.back)
    public void back() {//返回
        finish();
    }

    @OnClick(R.id.set_exit)
    public void set_exit() {//退出登录
        // Clears stored preferences through SharedPreferenceUtil, then opens the login screen.
        // finish removes this screen from the back stack.
        SharedPreferenceUtil.clear(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
