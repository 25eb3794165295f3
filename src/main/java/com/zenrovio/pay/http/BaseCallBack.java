package com.zenrovio.pay.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * Reply of a BaseOkHttpClient request; every method runs on the main thread.
 */
public abstract class BaseCallBack<T> {

    /**
     * code 0: data is the JSON text of the reply's data (a string as itself, null when absent)
     */
    public abstract void onSuccess(T data, String msg);

    /**
     * any other code, with the reply's msg
     */
    public abstract void onError(int code, String msg);

    /**
     * no reply, an HTTP error status, or a body that is not the {code, msg, data} envelope
     */
    public abstract void onFailure(Call call, IOException e);
}
