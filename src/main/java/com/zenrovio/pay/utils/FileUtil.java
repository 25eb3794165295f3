/*
 * Resolves a name inside the app's private files directory without creating or opening anything.
 */
package com.zenrovio.pay.utils;

import android.content.Context;

import java.io.File;

/**
 * 保存文件工具类
 */
public class FileUtil {
    /**
     * 获得我们所创建的文件
     */
    public static File getSaveFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }
}
