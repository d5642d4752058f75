// Stand-in for the AIR runtime's Java API (com.adobe.fre): AIR, the host, is not served by any registry.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * One extension context. Status events that would reach ActionScript are logged under the tag
 * "AIR" as "code: level", so whoever plays the host can read them.
 */
public abstract class FREContext {
    private Activity activity;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /** The host's part: AIR hands the context the Activity that it runs in. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        Log.i("AIR", code + ": " + level);
    }
}
