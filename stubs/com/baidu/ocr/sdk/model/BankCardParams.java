// Stand-in for the Baidu OCR SDK's BankCardParams (not served by any registry here).
package com.baidu.ocr.sdk.model;

public class BankCardParams extends OcrRequestParams {
}
