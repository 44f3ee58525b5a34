/**
 * Stand-in for the OkHttpUtils library (not served by any registry here): builds GET, form or
 * multipart POST, and string-body POST requests, runs them on one shared okhttp3 client and
 * delivers the result to a StringCallback on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static RequestBuilder get() {
        return new RequestBuilder("GET");
    }

    public static RequestBuilder post() {
        return new RequestBuilder("POST");
    }

    public static RequestBuilder postString() {
        return new RequestBuilder("STRING");
    }

    /** One builder for the three kinds; kind says how params, file and content become the request. */
    public static class RequestBuilder {
        private final String kind;
        private String url;
        private Map<String, String> headers;
        private Map<String, String> params;
        private String fileName, fileFilename;
        private File file;
        private String content;
        private MediaType mediaType;

        RequestBuilder(String kind) {
            this.kind = kind;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Keeps only the last file added, while the library collects every added file into the
         * multipart body.
         */
        public RequestBuilder addFile(String name, String filename, File file) {
            this.fileName = name;
            this.fileFilename = filename;
            this.file = file;
            return this;
        }

        public RequestBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            Request.Builder b = new Request.Builder();
            if (kind.equals("GET")) {
                HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
                // params must be set for GET, form and multipart requests here; the library skips
                // a null params map.
                for (Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
                b.url(u.build()).get();
            } else if (kind.equals("STRING")) {
                // A null mediaType sends the string with no Content-Type, where the library falls
                // back to text/plain;charset=utf-8.
                b.url(url).post(RequestBody.create(mediaType, content));
            } else if (file != null) {
                MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> p : params.entrySet()) m.addFormDataPart(p.getKey(), p.getValue());
                m.addFormDataPart(fileName, fileFilename,
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
                b.url(url).post(m.build());
            } else {
                FormBody.Builder f = new FormBody.Builder();
                for (Map.Entry<String, String> p : params.entrySet()) f.add(p.getKey(), p.getValue());
                b.url(url).post(f.build());
            }
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
            }
            return new RequestCall(b.build());
        }
    }

    /** A built request; execute sends it asynchronously. */
    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(call, new IOException(request.method() + " " + request.url() + " failed: " + e, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        final String body = response.body().string();
                        if (!response.isSuccessful()) {
                            fail(call, new IOException("HTTP " + response.code() + " from " + request.url() + ": " + body));
                            return;
                        }
                        MAIN.post(new Runnable() {
                            public void run() {
                                callback.onResponse(body, 0);
                            }
                        });
                    } catch (IOException e) {
                        fail(call, new IOException("reading " + request.url() + " failed: " + e, e));
                    } finally {
                        response.close();
                    }
                }

                private void fail(final Call call, final Exception e) {
                    MAIN.post(new Runnable() {
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }
            });
        }
    }
}
