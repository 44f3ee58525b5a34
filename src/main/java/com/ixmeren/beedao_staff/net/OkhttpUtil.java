/*
 * Sends GET, form POST, JSON POST and multipart upload requests to paths under Url.BaseUrl and
 * turns each reply into a call on an ApiCallBack. The form and JSON methods attach the stored
 * account and token as headers. They read the reply as a BaseBean and convert its data field into
 * the caller's Type before calling onSuccess. A failed reply carrying the exact re-login message
 * opens LoginActivity instead of calling back, and other failures reach onFailure with the
 * server's msg. One Gson instance, held by the shared singleton, does all the parsing.
 */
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
    /**
     * Created lazily by getInstance and reused after that; the constructor is also public, so
     * separate instances can still be made.
     */
    private static OkhttpUtil instance;
    private Gson gson;

    public OkhttpUtil() {
        gson = new Gson();
    }

    /**
     * Synchronized so that two threads making the first call cannot each create their own
     * instance.
     */
    public static synchronized OkhttpUtil getInstance() {
        if (instance == null) {
            instance = new OkhttpUtil();
        }
        return instance;
    }

    /**
     * mTypeToken is the target type for the reply's data field, for example a Gson TypeToken's
     * getType() for a generic list; valuesMap becomes the query parameters.
     */
    public void okhttpget(String baseurl, Context context, Map<String, String> valuesMap, Type mTypeToken, ApiCallBack apiCallBack) {
        Map<String, String> headers = new HashMap<>();
        // String.valueOf turns whatever the preference holds into header text; when nothing is
        // stored, the supplied default is sent.
        headers.put("account", String.valueOf(SharedPreferenceUtil.get(context, "account", "")));
        headers.put("token", String.valueOf(SharedPreferenceUtil.get(context, "token", "")));
        // Plain concatenation with no separator added, so Url.BaseUrl + Url.login gives the base
        // followed directly by employee/login.
        String absoluteurl = Url.BaseUrl + baseurl;
        OkHttpUtils
                .get()
                .url(absoluteurl)
                .headers(headers)
                .params(valuesMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // String.valueOf keeps the log call from getting null when the exception
                        // has no message, but the callback still receives the raw message, which
                        // may be null.
                        Log.d("request===", String.valueOf(e.getMessage()));
                        apiCallBack.onFailure(e, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("request===", baseurl + "*" + response);
                        BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                        if (baseBean.isSuccess()) {
                            if (baseBean.getMsg() == null) {
                                // Round-trips the data field through JSON so that Gson rebuilds it
                                // as mTypeToken's type, whatever form BaseBean holds it in.
                                Object data = gson.fromJson(gson.toJson(baseBean.getData()), mTypeToken);
                                apiCallBack.onSuccess(data);
                            } else {
                                // A success reply whose msg equals this exact text produces no
                                // callback at all, so neither of the caller's handlers runs; any
                                // other non-null msg still goes to onSuccess.
                                if (baseBean.getMsg().equals("登录异常")) {
                                    // 登录异常时不回调
                                } else {
                                    Object data = gson.fromJson(gson.toJson(baseBean.getData()), mTypeToken);
                                    apiCallBack.onSuccess(data);
                                }
                            }
                        } else {
                            // Only this exact failure text opens LoginActivity, and in that case
                            // onFailure is skipped; any other msg, including null, reaches
                            // onFailure with a null Throwable.
                            if ("登录异常，请重新登录".equals(baseBean.getMsg())) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                apiCallBack.onFailure(null, baseBean.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * Same flow as okhttpget, but valuesMap is sent as form body parameters.
     */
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
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.d("request===", String.valueOf(e.getMessage()));
                        apiCallBack.onFailure(e, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("request===", baseurl + "*" + response);
                        BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                        // Both msg branches below act alike, so every success reply reaches
                        // onSuccess, unlike the GET path, which drops one message.
                        if (baseBean.isSuccess()) {
                            if (baseBean.getMsg() == null) {
                                Object data = gson.fromJson(gson.toJson(baseBean.getData()), mTypeToken);
                                apiCallBack.onSuccess(data);
                            } else {
                                Object data = gson.fromJson(gson.toJson(baseBean.getData()), mTypeToken);
                                apiCallBack.onSuccess(data);
                            }
                        } else {
                            if ("登录异常，请重新登录".equals(baseBean.getMsg())) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                apiCallBack.onFailure(null, baseBean.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * Sends no account or token headers and takes no Context, so a failure never opens the login
     * screen; the file goes in the multipart field uploadFile under its own name.
     */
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
                        PicUpBean picUpBean = gson.fromJson(response, PicUpBean.class);
                        if (picUpBean.isSuccess()) {
                            // The success value is PicUpBean's msg string, not a converted data
                            // object, so callbacks passed here need String as T.
                            apiCallBack.onSuccess(picUpBean.getMsg());
                        } else {
                            apiCallBack.onFailure(null, picUpBean.getMsg());
                        }
                    }
                });
    }

    /**
     * json is sent unchanged as the request body with a UTF-8 JSON media type.
     */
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
                        BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                        // Success here never looks at msg, so every success reply is converted and
                        // delivered.
                        if (baseBean.isSuccess()) {
                            Object data = gson.fromJson(gson.toJson(baseBean.getData()), mTypeToken);
                            apiCallBack.onSuccess(data);
                        } else {
                            if ("登录异常，请重新登录".equals(baseBean.getMsg())) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                apiCallBack.onFailure(null, baseBean.getMsg());
                            }
                        }
                    }
                });
    }
}
