// Stand-in for the Baidu OCR SDK's OCR client (a cloud service, not served by any registry here):
// recognition returns the words listed in a text file beside the image.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The words file of an image is the image path + ".txt", in UTF-8, one "key=value" a line. Without
 * it a recognition reports an OCRError. The token is reported on a background thread, recognition
 * results on the main thread (the callers fill views with them).
 */
public class OCR {
    /** Reported when the image has no words file. */
    private static final int ERROR_NO_WORDS = 1;
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * The stand-in needs no key: it reports a token at once.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        new Thread(() -> listener.onResult(new AccessToken()), "ocr").start();
    }

    /**
     * No licence is held, so null.
     */
    public String getLicense() {
        return null;
    }

    /**
     * The JSON result has one {"words": value} entry under "words_result" per line of the words
     * file, keyed as the file keys it (e.g. 单位名称, 社会信用代码, 成立日期, 有效期, 地址, 法人).
     */
    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, listener, words -> {
            JSONObject result = new JSONObject(true);
            for (Map.Entry<String, String> entry : words.entrySet()) {
                JSONObject word = new JSONObject();
                word.put("words", entry.getValue());
                result.put(entry.getKey(), word);
            }
            JSONObject json = new JSONObject(true);
            json.put("words_result", result);
            json.put("words_result_num", words.size());
            return new OcrResponseResult(json.toJSONString());
        });
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        recognize(params, listener, IDCardResult::new);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        recognize(params, listener, BankCardResult::new);
    }

    private <T> void recognize(OcrRequestParams params, OnResultListener<T> listener,
                               Function<Map<String, String>, T> build) {
        new Thread(() -> {
            Map<String, String> words = new LinkedHashMap<>();
            try {
                for (String line : Files.readAllLines(Paths.get(params.getImageFile().getPath() + ".txt"),
                        StandardCharsets.UTF_8)) {
                    int split = line.indexOf('=');
                    if (split > 0) {
                        words.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
                    }
                }
            } catch (IOException e) {
                main.post(() -> listener.onError(new OCRError(ERROR_NO_WORDS, "未识别到文字")));
                return;
            }
            T result = build.apply(words);
            main.post(() -> listener.onResult(result));
        }, "ocr").start();
    }
}
