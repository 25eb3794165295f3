/*
 * Turns a builder's settings into one asynchronous call on a shared OkHttp client. The
 * worker-thread callback sorts each outcome: transport failure, a non-2xx status, an unreadable
 * body or JSON without an integer code go to onFailure, and a valid envelope is dispatched on its
 * code through deliver.
 */
package com.zenrovio.pay.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求：newBuilder().url(..).addParam(..).post().build().enqueue(activity, callBack)
 * <p>
 * Parameters go as multipart form fields. The reply is the envelope
 * {"code":int,"msg":string,"data":...}; code 0 reaches onSuccess with data as JSON text, any other
 * code onError. Callbacks run on the main thread and are dropped once the activity is destroyed.
 * When the system property pay.api is set (e.g. http://127.0.0.1:8089), its scheme, host and port
 * replace those of the URL.
 */
public class BaseOkHttpClient {
    private static final int SUCCESS_CODE = 0;
    /**
     * One client for every request, so all calls share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    private final String url;
    /**
     * When false no body is set, so OkHttp sends a GET and params are not sent at all.
     */
    private final boolean post;
    private final Map<String, String> params;

    private BaseOkHttpClient(Builder builder) {
        url = builder.url;
        post = builder.post;
        // The builder's map itself, not a copy; params added to the builder after build also reach
        // this client.
        params = builder.params;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns at once. activity must not be null, since deliver calls isDestroyed on it on the
     * main thread.
     */
    public void enqueue(final Activity activity, final BaseCallBack callBack) {
        Request.Builder request = new Request.Builder();
        String api = System.getProperty("pay.api");
        if (api == null || api.isEmpty()) {
            request.url(url);
        } else {
            // HttpUrl.get throws IllegalArgumentException for a malformed property or url, on the
            // calling thread and before anything is queued, so such errors never reach onFailure.
            HttpUrl origin = HttpUrl.get(api);
            // port() gives the scheme's default when the property names no port: an http value
            // without a port yields 80, an https one 443.
            request.url(HttpUrl.get(url).newBuilder()
                    .scheme(origin.scheme()).host(origin.host()).port(origin.port()).build());
        }
        if (post) {
            // A post needs at least one addParam: MultipartBody.Builder.build throws
            // IllegalStateException when no part was added.
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
            request.post(body.build());
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        okHttpClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, activity, () -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final JSONObject json;
                try (ResponseBody body = response.body()) {
                    // A status of 404 becomes an IOException with message HTTP 404 and shares the
                    // onFailure path; the body is not read.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String text = body.string();
                    try {
                        // A malformed body, a top-level array or a code that is not a number makes
                        // fastjson throw a RuntimeException, which is turned into an IOException
                        // holding the raw text.
                        json = JSON.parseObject(text);
                        if (json == null || json.getInteger("code") == null) {
                            throw new IOException("not a reply envelope: " + text);
                        }
                    } catch (RuntimeException e) {
                        throw new IOException("not a reply envelope: " + text, e);
                    }
                } catch (IOException e) {
                    deliver(handler, activity, () -> callBack.onFailure(call, e));
                    return;
                }
                int code = json.getIntValue("code");
                String msg = json.getString("msg");
                if (code == SUCCESS_CODE) {
                    String data = json.getString("data");
                    deliver(handler, activity, () -> callBack.onSuccess(data, msg));
                } else {
                    deliver(handler, activity, () -> callBack.onError(code, msg));
                }
            }
        });
    }

    /**
     * The destroyed check runs when the posted task runs, not when it was posted, so a reply that
     * arrives after onDestroy is dropped; until then the activity stays referenced.
     */
    private static void deliver(Handler handler, final Activity activity, final Runnable callback) {
        handler.post(() -> {
            if (!activity.isDestroyed()) {
                callback.run();
            }
        });
    }

    public static class Builder {
        private String url;
        private boolean post;
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * A null value is sent as ""; adding a key again replaces its value.
         */
        public Builder addParam(String key, Object value) {
            params.put(key, value == null ? "" : String.valueOf(value));
            return this;
        }

        public Builder post() {
            post = true;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
