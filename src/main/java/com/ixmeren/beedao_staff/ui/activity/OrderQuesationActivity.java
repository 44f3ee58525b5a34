/*
 * Reports a problem with an order, made of text plus at most one picture. Picking a picture
 * returns through onActivityResult, which shows the image and then uploads it at once; the URL
 * that the upload returns is kept in img1. Commit asks for confirmation, then upData sends
 * orderId, the trimmed text and the image URL list as JSON to Url.orderquesition and closes the
 * screen on success. img1 stays empty until an upload succeeds, and the delete button clears it.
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
import com.ixmeren.beedao_staff.data.OrderQustionBean;
import com.ixmeren.beedao_staff.net.ApiCallBack;
import com.ixmeren.beedao_staff.net.OkhttpUtil;
import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.util.StringUtil;
import com.ixmeren.beedao_staff.util.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderQuesationActivity extends BaseActivity {

    @BindView(R.id.question_commit)
    TextView question_commit;

    @BindView(R.id.question_con)
    EditText question_con;

    @BindView(R.id.question_img1)
    ImageView question_img1;
    @BindView(R.id.img1_del)
    ImageView img1_del;

    /**
     * Holds the uploaded image URL; it is empty while no upload has succeeded, and upData leaves
     * it out of the request in that case.
     */
    private String img1="";
    /**
     * Request code that ties the chooser result back to this screen in onActivityResult.
     */
    private static int PICRESULT =100;
    /**
     * Replaced by each chooser result; only its first entry is ever read.
     */
    private List<LocalMedia> selectList=new ArrayList<>();
    /**
     * Local file chosen by showImg and read by commitPic, so showImg must run first.
     */
    private String path;
    private  String picurl="";
    /**
     * Stays 0 when the launching intent has no "orderId" extra, and that 0 is then sent with the
     * report.
     */
    private int  orderId=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        orderId=getIntent().getIntExtra("orderId",0);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    void  back(){
        finish();
    }

    @OnClick(R.id.question_commit)
    void  question_commit(){
        showDialog();
    }

    @OnClick(R.id.question_img1)
    void  question_img1(){
        chooseImage(PICRESULT);
    }

    @OnClick(R.id.img1_del)
    void img1_del(){
          // Acts only once an upload has succeeded; while img1 is still empty, the tap changes
          // nothing even though the button may be visible.
          if (!img1.equals("")){
              img1_del.setVisibility(View.GONE);
              img1="";
              // Puts the add placeholder back, so the image view again reads as an empty slot.
              Glide.with(context).load(R.mipmap.middle_button_add).into(question_img1);
          }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            if (requestCode==PICRESULT && resultCode==RESULT_OK){
                // showImg reads index 0, so the result must hold at least one item. commitPic
                // uploads the path that showImg chose.
                selectList=PictureSelector.obtainMultipleResult(data);
                showImg();
                commitPic();
            }
    }

    private void showImg(){
        path="";
        LocalMedia localMedia = selectList.get(0);
        // Crop without compression gives the cut path, an item neither cropped nor compressed
        // gives the original, and any compressed item, cropped or not, gives the compressed path.
        if (localMedia.isCut() && !localMedia.isCompressed()) {
            // 裁剪过,
            path = localMedia.getCutPath();
        } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
            // 原图
            path = localMedia.getPath();
        } else {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = localMedia.getCompressPath();
        }
        Glide.with(context).load(path).into(question_img1);
        // The delete button appears as soon as the picture is shown, before the upload has
        // finished.
        img1_del.setVisibility(View.VISIBLE);
    }

    private void commitPic(){
        // Uploads the file that showImg displays: the crop or compress path when there is one.
        File file=new File(path);
        HashMap<String, String> stringMap = new HashMap<>();
        // Sends an empty form map with the file. If the user picks again before this upload
        // returns, whichever upload finishes last sets img1.
        OkhttpUtil.getInstance().okhttppostpic(Url.upload,stringMap,file,new ApiCallBack() {
            @Override
            protected void onSuccess(Object data) {
                // The response data is turned into text and used directly as the image URL.
                picurl=String.valueOf(data);
                img1=picurl;
            }

            @Override
            protected void onFailure(Throwable t, String errorMsg) {
                super.onFailure(t, errorMsg);
            }
        });
    }

    private void showDialog(){
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        dialog.setMessage("确认提交已填信息");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                upData();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { //finish当前activity
                // Cancel closes the whole screen, not just the dialog, so the typed text is lost.
                finish();
            }
        });
        dialog.show();
    }

    private void upData(){
        List<String>imgs=new ArrayList<>();
        // With no finished upload, the report goes out with an empty image list rather than an
        // empty URL.
        if (!StringUtil.isEmpty(img1)){
            imgs.add(img1);
        }
        OrderQustionBean orderQustionBean=new OrderQustionBean();
        orderQustionBean.setOrderId(orderId);
        // The text is trimmed before sending; an empty field is still sent.
        orderQustionBean.setComments(question_con.getText().toString().trim());
        orderQustionBean.setImageUrls(imgs);
        String json = new Gson().toJson(orderQustionBean);
        // Success shows a toast and closes the screen. Failure shows the returned message and
        // keeps the screen open, so the user can retry.
        OkhttpUtil.getInstance().postjson(Url.orderquesition, OrderQuesationActivity.this, json,Object.class, new ApiCallBack<Object>() {
            @Override
            protected void onSuccess(Object data) {
                ToastUtil.show(OrderQuesationActivity.this,"问题已提交");
                finish();
            }

            @Override
            protected void onFailure(Throwable t, String errorMsg) {
                 ToastUtil.show(OrderQuesationActivity.this,errorMsg);
                super.onFailure(t, errorMsg);
            }
        });
    }


}
