/*
 * Lets a staff member describe a problem, attach one picture and submit both to the server.
 * Tapping the picture opens the picker with request code PICRESULT; onActivityResult then previews
 * the chosen file through showImg and uploads it through commitPic, whose success callback stores
 * the returned link in img1. Tapping submit asks for confirmation, and upData posts the stored
 * user id, the trimmed description and img1 as the picture field. img1 is the state these steps
 * share: the delete button clears it, and upData sends an empty picture while it is empty.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.base.BaseActivity;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.ixmeren.beedao_staff.util.StringUtil;
import com.ixmeren.beedao_staff.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.question_commit)
    TextView question_commit;//提交
    @BindView(R.id.question_con)
    EditText question_con;//问题描述
    @BindView(R.id.question_img1)
    ImageView question_img1;//问题图片1
    @BindView(R.id.img1_del)
    ImageView img1_del;//删除图片1

    /**
     * Server link of the uploaded picture, the value upData sends. It stays empty until the upload
     * in commitPic succeeds, and img1_del sets it back to empty.
     */
    private String img1 = "";
    private List<LocalMedia> selectList = new ArrayList<>();//照片 视频 音频

    /**
     * Request code for the picture picker; onActivityResult matches the result by it.
     */
    private static final int PICRESULT = 100;
    private String picurl = "";//服务器返回的图片链接
    /**
     * Read from the launching intent in initView, with 0 when the extra is absent.
     */
    private int orderId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        this.orderId = getIntent().getIntExtra("orderId", 0);//获取上一个activity传过来的值
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    void back() {//返回
        finish();
    }

    @OnClick(R.id.question_commit)
    void question_commit() {//提交
        showDialog();
    }

    @OnClick(R.id.question_img1)
    void question_img1() {//问题图片1
        chooseImage(PICRESULT);
    }

    @OnClick(R.id.img1_del)
    void img1_del() {//删除图片
        // Acts only once an upload link is stored. While the upload is still running img1 is
        // empty, so a tap then leaves the preview and the delete button unchanged.
        if (!img1.equals("")) {
            img1_del.setVisibility(View.GONE);
            img1 = "";
            // Puts the add-picture placeholder back where the preview was.
            Glide.with(context).load(R.mipmap.middle_button_add).into(question_img1);
        }
    }

    /**
     * Local file chosen by showImg. commitPic uploads this same path, so showImg has to run before
     * it.
     */
    private String path;

    /*图片 视频 音频 返回值*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICRESULT:
                // A cancelled picker leaves the previous preview and link as they were.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Only the first selected item is used: showImg chooses its path, commitPic uploads it.
                selectList = PictureSelector.obtainMultipleResult(data);
                showImg();
                commitPic();
                break;
        }
    }

    private void showImg() {
        path = "";
        // Reads item 0, so the picker result must hold at least one item.
        LocalMedia media = selectList.get(0);
        // Crop alone selects the cut path. Any compression, with or without a crop, selects the
        // compressed path. Otherwise the original path is used. For example, isCut true and
        // isCompressed true selects getCompressPath.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        Glide.with(context).load(path).into(question_img1);
        // The delete button appears with the preview, before the upload has finished.
        img1_del.setVisibility(View.VISIBLE);
    }

    //图片上传至服务器
    private void commitPic() {
        // The upload sends the file that the preview shows.
        File file = new File(path);
        HashMap<String, String> params = new HashMap<>();
        // The params map is empty, so only the file goes to Url.upload. The call returns at once
        // and img1 is filled later, in onSuccess.
        OkhttpUtil.getInstance().okhttppostpic(Url.upload, params, file, new ApiCallBack() {
            @Override
            protected void onSuccess(Object data) {
                // picurl and img1 end up holding the same link. Of the two, only img1 is read when
                // the form is sent.
                picurl = String.valueOf(data);
                img1 = picurl;
            }

            @Override
            protected void onFailure(Throwable ex, String msg) {
                // Failure handling is left to ApiCallBack's default, and img1 is not changed.
                super.onFailure(ex, msg);

            }
        });
    }

    //提交
    private void showDialog() {
        // The positive button sends the form. The negative button closes the whole screen without
        // sending, so the typed text is dropped.
        AlertDialog.Builder builder = new AlertDialog.Builder(QuestionActivity.this);
        builder.setMessage("确认提交已填信息");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                upData();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    private void upData() {
        Map<String, String> params = new HashMap<>();
        // The employee id comes from the preference stored under "userid", not from the intent. It
        // defaults to 0.
        params.put("employeeId", String.valueOf(SharedPreferenceUtil.get(QuestionActivity.this,"userid",0)));//员工id
        params.put("description", question_con.getText().toString().trim());//问题描述

        List<String> images = new ArrayList<>();
        String picUrl = "";
        // With no stored link, images stays empty and picture is sent as an empty string.
        if (!StringUtil.isEmpty(img1)) {
            images.add(img1);
        }
        // Only images.get(0) is kept. When img1 is set, picUrl equals img1; otherwise it stays
        // empty.
        for (int i = 0; i < images.size(); i++) {
            if (i == 0) {
                picUrl = images.get(i);
            }
        }
        params.put("picture", picUrl);

        // On success a toast is shown and the screen closes. On failure the server message is
        // toasted and the screen stays open, so the user can confirm again.
        OkhttpUtil.getInstance().okhttppost(Url.quesition,this, params, Object.class, new ApiCallBack() {
            @Override
            protected void onSuccess(Object data) {
                ToastUtil.show(QuestionActivity.this,"问题已提交");
                finish();
            }

            @Override
            protected void onFailure(Throwable ex, String msg) {
                ToastUtil.show(QuestionActivity.this,msg);
                super.onFailure(ex, msg);

            }
        });

    }
}
