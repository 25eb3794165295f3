// Stand-in for the Baidu OCR SDK's OcrResponseResult (not served by any registry here).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    /**
     * The recognition as JSON: {"words_result": {key: {"words": value}, ...}, "words_result_num": n}.
     */
    public String getJsonRes() {
        return jsonRes;
    }
}
