/*
 * Thin wrappers over android.util.Log, one per level. Each prints only while
 * ZQLUIManager.logEnabled is true, so setLogEnabled on the manager switches all of them at once.
 */
package com.sdk.zqluisdk;

import android.util.Log;

public class LogU {
    public static void Le(String tag, String content) {
        // The flag is read on every call, so a change applies immediately.
        if (ZQLUIManager.logEnabled) {
            Log.e(tag, content);
        }
    }

    public static void Ld(String tag, String content) {
        if (ZQLUIManager.logEnabled) {
            Log.d(tag, content);
        }
    }

    public static void Li(String tag, String content) {
        if (ZQLUIManager.logEnabled) {
            Log.i(tag, content);
        }
    }

    public static void Lv(String tag, String content) {
        if (ZQLUIManager.logEnabled) {
            Log.v(tag, content);
        }
    }

    public static void Lw(String tag, String content) {
        if (ZQLUIManager.logEnabled) {
            Log.w(tag, content);
        }
    }
}
