// Stand-in for the Baidu OCR UI's CameraNativeHelper (not served by any registry here): the
// stand-in camera has no native model to load.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    /**
     * Nothing to load, so nothing fails and the callback is never called.
     */
    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }
}
