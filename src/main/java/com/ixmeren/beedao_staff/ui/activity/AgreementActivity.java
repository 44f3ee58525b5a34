/*
 * Fetches an HTML document with a GET to Url.xieyi and shows it in a WebView; the back view closes
 * the screen. initData starts the request, and onSuccess renders the returned content string as
 * page markup.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.data.XieYiBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;

import java.util.HashMap;

public class AgreementActivity extends BaseActivity {


    @BindView(R.id.xieyi_web)
    WebView xieyi_web;


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getXieYi();

    }


    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

     /*
    获取页面
    */

    private void getXieYi() {
        // Left empty, so the request carries no parameters.
        HashMap<String, String> map = new HashMap<>();//封装参数

        OkhttpUtil.getInstance().okhttpget(Url.xieyi, this, map, XieYiBean.class, new ApiCallBack<XieYiBean>() {
            @Override
            protected void onSuccess(XieYiBean data) {

                String content = data.getContent();
                // With a null base URL and history URL, the string is rendered as inline HTML
                // decoded as utf-8.
                xieyi_web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // Failure is passed only to the base callback, so the WebView stays blank.
                super.onFailure(e, msg);

            }
        });
    }
}
