/*
 * Shows a welcome image, then after 2000 ms opens the login screen when no token is saved or the
 * main screen otherwise, finishing itself in both cases. initView loads the image with Glide,
 * initData schedules the jump on a Handler, and onDestroy clears that Handler so the jump cannot
 * fire after the screen is gone.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;

public class AdverActivity extends BaseActivity {


    @BindView(R.id.wel_img)
    ImageView wel_img;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_adver;
    }

    @Override
    protected void initView() {
        Glide.with(this).load(R.mipmap.wel).into(wel_img);
    }


    @Override
    protected void initData() {
        sleepFor();

    }


    /**
     * Binds to the main thread's Looper; onDestroy drops the runnable that is still waiting.
     */
    private Handler handler = new Handler();

    /**
     * The runnable runs once, 2000 ms after each initData call, unless the screen is destroyed
     * first.
     */
    private void sleepFor() {
        //    设置2000毫秒之后执行
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                moveTo();


            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every pending callback and message, so the delayed moveTo is
        // dropped and cannot start a new screen from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    private void moveTo() {

        // A missing token comes back as the default, so the check below treats it as not logged
        // in.
        String token = (String) SharedPreferenceUtil.get(this, "token", "");
        //判断token不为空，就直接进入主页，否则到登录页面
        if (token.equals("")) {
            startActivity(new Intent(AdverActivity.this, LoginActivity.class));
            finish();
        } else {
            startActivity(new Intent(AdverActivity.this, MainActivity.class));
            finish();

        }

    }
}
