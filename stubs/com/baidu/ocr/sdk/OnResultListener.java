// Stand-in for the Baidu OCR SDK's OnResultListener (not served by any registry here).
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Told the outcome of an OCR call, on a background thread.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
