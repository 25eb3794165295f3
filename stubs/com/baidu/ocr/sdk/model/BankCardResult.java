// Stand-in for the Baidu OCR SDK's BankCardResult (not served by any registry here).
package com.baidu.ocr.sdk.model;

import java.util.Map;

/**
 * Built from the words file: the key is the field name (bankCardNumber); null when not listed.
 */
public class BankCardResult {
    private final String bankCardNumber;

    public BankCardResult(Map<String, String> words) {
        bankCardNumber = words.get("bankCardNumber");
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
