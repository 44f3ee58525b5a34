package com.ixmeren.beedao_staff.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixmeren.beedao_staff.data.BaseBean;
import com.ixmeren.beedao_staff.data.PicUpBean;
import com.ixmeren.beedao_staff.ui.activity.LoginActivity;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class OkhttpUtil {
    private static OkhttpUtil instance;
    private Gson gson;

    public OkhttpUtil() {
        gson = new Gson();
    }

    public static synchronized OkhttpUtil getInstance() {
        if (instance == null) {
            instance = new OkhttpUtil();
        }
        return instance;
    }

    public void okhttpget(String baseurl, Context context, Map<String, String> valuesMap, Type mTypeToken, ApiCallBack apiCallBack) {
        Map<String, String> headers = new HashMap<>();
        headers.put("account", String.valueOf(SharedPreferenceUtil.get(context, "account", "")));
        headers.put("token", String.valueOf(SharedPreferenceUtil.get(context, "token", "")));
        String absoluteurl = Url.BaseUrl + baseurl;
        OkHttpUtils
                .get()
                .url(absoluteurl)
                .headers(headers)
                .params(valuesMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        Log.d("request===", String.valueOf(e.getMessage()));
                        apiCallBack.onFailure(e, e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.d("request===", baseurl + "*" + s);
                        BaseBean a = gson.fromJson(s, BaseBean.class);
                        if (a.isSuccess()) {
                            if (a.getMsg() == null) {
                                Object t = gson.fromJson(gson.toJson(a.getData()), mTypeToken);
                                apiCallBack.onSuccess(t);
                            } else {
                                if (a.getMsg().equals("登录异常")) {
                                    // 登录异常时不回调
                                } else {
                                    Object t = gson.fromJson(gson.toJson(a.getData()), mTypeToken);
                                    apiCallBack.onSuccess(t);
                                }
                            }
                        } else {
                            if ("登录异常，请重新登录".equals(a.getMsg())) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                apiCallBack.onFailure(null, a.getMsg());
                            }
                        }
                    }
                });
    }


    public void okhttppost(String baseurl, Context context, Map<String, String> valuesMap, Type mTypeToken, ApiCallBack apiCallBack) {
        Map<String, String> headers = new HashMap<>();
        headers.put("account", String.valueOf(SharedPreferenceUtil.get(context, "account", "")));
        headers.put("token", String.valueOf(SharedPreferenceUtil.get(context, "token", "")));
        String absoluteurl = Url.BaseUrl + baseurl;
        OkHttpUtils.post()
                .url(absoluteurl)
                .headers(headers)
                .params(valuesMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        Log.d("request===", String.valueOf(e.getMessage()));
                        apiCallBack.onFailure(e, e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.d("request===", baseurl + "*" + s);
                        BaseBean a = gson.fromJson(s, BaseBean.class);
                        if (a.isSuccess()) {
                            if (a.getMsg() == null) {
                                Object t = gson.fromJson(gson.toJson(a.getData()), mTypeToken);
                                apiCallBack.onSuccess(t);
                            } else {
                                Object t = gson.fromJson(gson.toJson(a.getData()), mTypeToken);
                                apiCallBack.onSuccess(t);
                            }
                        } else {
                            if ("登录异常，请重新登录".equals(a.getMsg())) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                apiCallBack.onFailure(null, a.getMsg());
                            }
                        }
                    }
                });
    }


    public void okhttppostpic(String baseurl, Map<String, String> params, File file, ApiCallBack apiCallBack) {
        String absoluteurl = Url.BaseUrl + baseurl;
        OkHttpUtils
                .post()
                .url(absoluteurl)
                .addFile("uploadFile", file.getName(), file)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.d("request===", String.valueOf(e.getMessage()));
                        apiCallBack.onFailure(e, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("request===", baseurl + "*" + response);
                        PicUpBean a = gson.fromJson(response, PicUpBean.class);
                        if (a.isSuccess()) {
                            apiCallBack.onSuccess(a.getMsg());
                        } else {
                            apiCallBack.onFailure(null, a.getMsg());
                        }
                    }
                });
    }

    public void postjson(String baseurl, Context context, String json, Type mTypeToken, ApiCallBack apiCallBack) {
        Map<String, String> headers = new HashMap<>();
        headers.put("account", String.valueOf(SharedPreferenceUtil.get(context, "account", "")));
        headers.put("token", String.valueOf(SharedPreferenceUtil.get(context, "token", "")));
        String absoluteurl = Url.BaseUrl + baseurl;
        OkHttpUtils.postString()
                .url(absoluteurl)
                .headers(headers)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.d("request===", String.valueOf(e.getMessage()));
                        apiCallBack.onFailure(e, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("request===", baseurl + "*" + response);
                        BaseBean a = gson.fromJson(response, BaseBean.class);
                        if (a.isSuccess()) {
                            Object t = gson.fromJson(gson.toJson(a.getData()), mTypeToken);
                            apiCallBack.onSuccess(t);
                        } else {
                            if ("登录异常，请重新登录".equals(a.getMsg())) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                apiCallBack.onFailure(null, a.getMsg());
                            }
                        }
                    }
                });
    }
}
