package com.ixmeren.beedao_staff.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;

/**
 * Base of every screen: sets the layout from getLayoutId, binds the views, then runs initView and
 * initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Opens the picture picker; its result comes back to onActivityResult with this request code.
     */
    protected void chooseImage(int requestCode) {
        PictureSelector.create(this).forResult(requestCode);
    }
}
