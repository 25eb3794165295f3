// Stand-in for the Baidu OCR SDK's IDCardParams (not served by any registry here).
package com.baidu.ocr.sdk.model;

/**
 * The side, direction detection and quality are kept but do not change what the stand-in's
 * recognition returns: that is whatever the words file lists.
 */
public class IDCardParams extends OcrRequestParams {
    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";

    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }
}
