package jp.alnovik.TenjinExtension.utils;

import android.util.Log;

import com.adobe.fre.FREContext;

import jp.alnovik.TenjinExtension.TenjinEvent;

/**
 * Logs through android.util.Log and, once InitFunction has set the context, sends each message to
 * ActionScript as a Log status event.
 */
public class FRELog {

    private static final String TAG = "TenjinExtension";

    /**
     * Null until set; while it is null, messages go only to logcat.
     */
    public static FREContext context;

    public static void d(String message) {
        Log.d(TAG, message);
        dispatch(message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
        dispatch(message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
        dispatch(message);
    }

    /**
     * Reads the field at each call, so setting or clearing context later starts or stops dispatch;
     * the send to ActionScript is asynchronous.
     */
    private static void dispatch(String message) {
        if (context != null) {
            context.dispatchStatusEventAsync(TenjinEvent.EVENT_LOG, message);
        }
    }
}
