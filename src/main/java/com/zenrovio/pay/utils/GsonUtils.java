package com.zenrovio.pay.utils;

import com.google.gson.Gson;

public class GsonUtils {

    /**
     * Created once, with default settings, so Java field names are the JSON keys.
     */
    private static final Gson GSON = new Gson();

    /**
     * One Gson shared by all callers; Gson is thread-safe.
     */
    public static Gson getInstance() {
        return GSON;
    }
}
