// Stand-in for the Baidu OCR UI's camera screen (a device, not served by any registry here): it
// "takes" the photo that the Java system property ocr.photo names.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * On create it copies the photo named by ocr.photo to the KEY_OUTPUT_FILE_PATH path, and the
 * photo's words file (photo + ".txt", when there is one) beside it, then returns RESULT_OK with
 * the KEY_CONTENT_TYPE it was given and finishes. With no photo set, or one that cannot be copied,
 * it returns RESULT_CANCELED.
 */
public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String photo = System.getProperty("ocr.photo");
        if (photo == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String output = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        try {
            Files.copy(new File(photo).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
            File words = new File(photo + ".txt");
            if (words.exists()) {
                Files.copy(words.toPath(), new File(output + ".txt").toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Intent data = new Intent();
            data.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
