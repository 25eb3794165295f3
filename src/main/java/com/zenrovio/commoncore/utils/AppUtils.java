/*
 * Reads the installed app's version name from PackageManager, looking up its own package name with
 * no extra info flags.
 */
package com.zenrovio.commoncore.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 版本名，取不到时返回空串
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
