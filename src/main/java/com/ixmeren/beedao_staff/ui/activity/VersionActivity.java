/*
 * Fetches the server's version record, shows it, and lets the user open the download link when the
 * server's version name differs from the installed one. initData calls getVersion. On success it
 * fills the text views, stores the force-update mark, sets flag by comparing version names, and
 * only then attaches click listeners to version_next and the back image. onKeyDown blocks the back
 * key while force is set; otherwise two presses within 2000 ms are needed to close the screen.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.VersionBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.util.StringUtil;
import com.ixmeren.beedao_staff.util.TimeUtil;
import com.ixmeren.beedao_staff.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class VersionActivity extends BaseActivity {
    @BindView(R.id.version_name)
    TextView version_name;
    @BindView(R.id.version_time)
    TextView version_time;
    @BindView(R.id.version_next)
    TextView version_next;
    @BindView(R.id.version_con)
    TextView version_con;
    @BindView(R.id.back)
    ImageView back;


    /**
     * True when the server's version name differs from the installed one; version_next then opens
     * the download link instead of showing a toast.
     */
    boolean flag = false;
    /**
     * The reply's forced update mark; onKeyDown reads it as the back image does.
     */
    boolean force = false;

    @Override
    protected void initData() {
        getVersion();
    }

    private void getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("client", "anden");
        // The query is a GET with a single client parameter; the reply is parsed into a
        // VersionBean.
        OkhttpUtil.getInstance().okhttpget(Url.version, VersionActivity.this, map, VersionBean.class, new ApiCallBack<VersionBean>() {
            @Override
            protected void onSuccess(VersionBean model) {
                version_name.setText(model.getCurrentVersion());
                TimeUtil timeUtil = new TimeUtil();
                // Shows the device's current time as formatted by TimeUtil, not a time taken from
                // the reply.
                version_time.setText(timeUtil.getDataFromSysTime(System.currentTimeMillis()));
                version_con.setText(model.getTips());
                force = model.isForceUpdate();
                String appVersionName = StringUtil.getAppVersionName(VersionActivity.this);
                // The comparison is exact text: server "1.2.0" against installed "1.2" counts as
                // different, so flag becomes true.
                if (model.getCurrentVersion().equals(appVersionName)) {
                    flag = false;
                    version_next.setBackground(getResources().getDrawable(R.drawable.shape_grey_el_15));
                } else {
                    flag = true;
                    version_next.setBackground(getResources().getDrawable(R.drawable.shape_blue_el));
                }
                // Both listeners are set only after a successful reply, so before it version_next
                // has no listener from this class.
                version_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (flag) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // The URL from the reply goes into a VIEW intent, and the system
                            // chooses the app that opens it.
                            Uri content_url = Uri.parse(model.getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(VersionActivity.this, "已经是最新版本");
                        }
                    }
                });
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A forced update keeps the back image from closing the screen, as it
                        // keeps the back key in onKeyDown.
                        if (model.isForceUpdate()) {
                            ToastUtil.show(VersionActivity.this, "此版本为强制更新版本，请更新");
                        } else {
                            finish();
                        }

                    }
                });

            }

            @Override
            protected void onFailure(Throwable e, String message) {
                // On failure force stays false, so the back key keeps its two-press exit.
                super.onFailure(e, message);
            }
        });
    }

    /**
     * Time of the last back press that showed the exit toast; 0 until the first such press.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (force) {
            ToastUtil.show(VersionActivity.this, "此版本为强制更新版本，请更新");
            return true;
        }
        // mExitTime starts at 0, so the first press always shows the toast. Presses at 0 ms and
        // 1500 ms exit, while presses at 0 ms and 2500 ms show the toast twice.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.show(activity, "再按一次退出");
            mExitTime = System.currentTimeMillis();
            return false;
        }
        finish();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }

    /**
     * Nothing is set up here; all view setup waits for the version reply in getVersion.
     */
    @Override
    protected void initView() {

    }
}
