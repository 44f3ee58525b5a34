/*
 * Hosts a two-tab screen: a ViewPager holding OrderFragment and MineFragment, two clickable tab
 * bars that jump to a page, and icons repainted to mark the selected tab. Tab selection follows
 * one path: a click or a swipe changes the ViewPager's item, its page-change listener calls
 * initBtn, and initBtn resets both icons before highlighting one. Each onStart asks the server for
 * the current version and registers for EventBus events, through which other code can send the
 * pager back to the order tab. initData sets up JPush with an alias built from the stored user id,
 * and the back key needs two presses to close.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.VersionBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.ui.adapter.FragAdapter;
import com.ixmeren.beedao_staff.ui.fragment.MineFragment;
import com.ixmeren.beedao_staff.ui.fragment.OrderFragment;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.ixmeren.beedao_staff.util.StringUtil;
import com.ixmeren.beedao_staff.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Time in milliseconds of the last back press that only showed the toast; it starts at 0, so
     * the first press is always far more than two seconds after it.
     */
    private long mExitTime;

    @BindView(R.id.main_view)
    ViewPager main_view;
    @BindView(R.id.main_order)
    RelativeLayout main_order;
    @BindView(R.id.main_info)
    RelativeLayout main_info;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;

    private List<View> listViews; // tab page views
    /**
     * Starting tab index; setPage takes its own parameter of the same name and never changes this
     * field, so it stays 0.
     */
    private int page = 0;

    public static boolean isForeground = false;
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    //for receive customer msg from jpush server
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Each MyOnClickListener constructor calls initBtn, so building these two repaints the
        // icons twice, and building index 0 last leaves the order icon highlighted before
        // initBtn(page) below repeats it.
        main_info.setOnClickListener(new MyOnClickListener(1));
        main_order.setOnClickListener(new MyOnClickListener(0));
        listViews = new ArrayList<>();
        LayoutInflater layoutInflater = getLayoutInflater();
        listViews.add(layoutInflater.inflate(R.layout.fragment_order, null));
        listViews.add(layoutInflater.inflate(R.layout.fragment_mine, null));
        List<Fragment> list = new ArrayList<>();
        list.add(new OrderFragment());
        list.add(new MineFragment());
        // The order of this list fixes the page indices used everywhere else: 0 is the order tab
        // and 1 the mine tab.
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), list);
        main_view.setAdapter(adapter);
        main_view.setCurrentItem(page);
        // Attached after setCurrentItem, so the initial page is never reported through this
        // listener; the explicit initBtn(page) below paints it instead.
        main_view.setOnPageChangeListener(new MyOnPageChangeListener());
        initBtn(page);
    }

    @Override
    protected void initData() {
        init();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the version check repeats each time the activity becomes
        // visible again, not only at launch.
        getVersion();
        // EventBus rejects registering the same subscriber twice, and unregister happens only in
        // onDestroy, so later onStart calls must skip the register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // switches to the order tab when "0" is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(Object event) {
        // Any event type is accepted and matched by its toString, so a String "0" or any object
        // that prints as "0" selects page 0; every other event is ignored.
        String msg = event.toString();
        if (msg.equals("0")) {
            setPage(0);
        }
    }

    private void getVersion() {  // opens the update screen when a forced update is available
        Map<String, String> map = new HashMap<>();
        map.put("client", "anduser");
        OkhttpUtil.getInstance().okhttpget(Url.version, this, map, VersionBean.class, new ApiCallBack<VersionBean>() {
            @Override
            protected void onSuccess(VersionBean versionBean) {
                String appVersionName = StringUtil.getAppVersionName(MainActivity.this);
                // The server version and the installed version name are compared as plain strings,
                // so any difference, older or newer, reaches the forced-update check; a difference
                // that is not forced does nothing.
                if (!versionBean.getCurrentVersion().equals(appVersionName)) {
                    if (versionBean.isForceUpdate()) {
                        Intent intent = new Intent(MainActivity.this, VersionActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, String errorMsg) {
                // On failure only the base callback's handling runs; the check is tried again on
                // the next onStart.
                super.onFailure(t, errorMsg);
            }
        });
    }


    /**
     * Click listener for a tab bar that moves the pager to a fixed index; the page-change listener
     * then repaints the icons.
     */
    public class MyOnClickListener implements View.OnClickListener {

        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
            initBtn(index);
        }

        @Override
        public void onClick(View v) {
            main_view.setCurrentItem(index);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Swipes and tab clicks both end up here, so this is the one place the icons follow the
         * selected page.
         */
        public void onPageSelected(int position) {
            initBtn(position);
        }
    }

    /**
     * Resets both icons to normal and then sets only the selected one; an index other than 0 or 1
     * changes nothing.
     */
    private void initBtn(int index) {
        switch (index) {
            case 0:
                initStartBtn();
                img1.setImageResource(R.mipmap.tabbar_indent_selected);
                break;
            case 1:
                initStartBtn();
                img2.setImageResource(R.mipmap.tabbar_personal_selected);
                break;
        }
    }

    private void initStartBtn() {
        img1.setImageResource(R.mipmap.tabbar_indent_normal);
        img2.setImageResource(R.mipmap.tabbar_personal_normal);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // a second press within two seconds closes the activity
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.show(activity, "\u518d\u6309\u4e00\u6b21\u9000\u51fa");
            mExitTime = System.currentTimeMillis();
            // Returns without calling super, so the superclass's back handling is not run for this
            // press.
            return false;
        } else {
            finish();
            return true;
        }

    }

    private void init() {
        JPushInterface.setDebugMode(true);
        // The alias is "emy" followed by the stored user id, or "emy0" when no id is stored.
        JPushInterface.setAlias(this, 1, "emy" + SharedPreferenceUtil.get(MainActivity.this, "userid", 0));
        JPushInterface.init(getApplicationContext());
    }


    /**
     * Moves the pager directly; the icons follow through MyOnPageChangeListener.
     */
    private void setPage(int page) {
        main_view.setCurrentItem(page);
    }


}
