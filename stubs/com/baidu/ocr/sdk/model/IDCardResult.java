// Stand-in for the Baidu OCR SDK's IDCardResult (not served by any registry here).
package com.baidu.ocr.sdk.model;

import java.util.Map;

/**
 * Built from the words file: the keys are the field names (name, idNumber, expiryDate, signDate).
 * A field whose key is not listed is null.
 */
public class IDCardResult {
    private final Word name;
    private final Word idNumber;
    private final Word expiryDate;
    private final Word signDate;

    public IDCardResult(Map<String, String> words) {
        name = word(words, "name");
        idNumber = word(words, "idNumber");
        expiryDate = word(words, "expiryDate");
        signDate = word(words, "signDate");
    }

    private static Word word(Map<String, String> words, String key) {
        return words.containsKey(key) ? new Word(words.get(key)) : null;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public Word getSignDate() {
        return signDate;
    }
}
