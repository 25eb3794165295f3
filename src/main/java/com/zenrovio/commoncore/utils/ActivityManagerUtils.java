package com.zenrovio.commoncore.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of open activities; callers drop an activity from it when they close it.
 */
public class ActivityManagerUtils {
    private static final List<Activity> activities = new ArrayList<>();

    public static void remove(Object activity) {
        // List.remove(Object) matches by equals and drops only the first match; an activity not in
        // the list leaves it unchanged.
        activities.remove(activity);
    }
}
