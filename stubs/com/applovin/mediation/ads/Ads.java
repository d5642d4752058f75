// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/** What the stand-in's ads share: callbacks on the main thread, and the ad that a load gives. */
final class Ads {
    static final MaxError EMPTY_AD_UNIT_ID = new MaxError(-1, "The ad unit id is empty.");
    private static int creatives;

    private Ads() {}

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Returns a new ad of the unit, or null when the ad unit id is empty. */
    static MaxAd load(String adUnitId, String placement) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return null;
        }
        return new MaxAd(adUnitId, "AppLovin", placement, "creative-" + (++creatives));
    }
}
