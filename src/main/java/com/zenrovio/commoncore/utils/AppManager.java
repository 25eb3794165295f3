package com.zenrovio.commoncore.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：创建时入栈，销毁时出栈，退出登录等场景一次关闭全部。
 */
public class AppManager {
    /**
     * Created on first use under the class lock taken by getInstance.
     */
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Stack keeps insertion order; the same activity added twice stays twice, and each remove
        // drops only its first entry.
        activityStack.add(activity);
    }

    /**
     * Takes the activity off the stack and finishes it if it is still running (called from
     * onDestroy it only drops it).
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        // A copy, because an activity's onDestroy takes it off the stack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after the loop also drops entries whose onDestroy has not run yet, so the stack
        // is empty on return.
        activityStack.clear();
    }
}
