/*
 * Static pass-throughs to android.util.Log's debug, info, warning and error levels. Each keeps the
 * caller's tag, so function classes log under names such as MaxExtension.Mute.
 */
package jp.alnovik.MaxExtension.utils;

import android.util.Log;

/**
 * Logs through android.util.Log under the tag each caller gives.
 */
public class FRELog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
