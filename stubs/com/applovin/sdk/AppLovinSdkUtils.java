// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    /** Converts density-independent pixels to pixels by the display's density. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
