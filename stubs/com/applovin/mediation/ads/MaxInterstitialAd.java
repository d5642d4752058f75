// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** A full-screen ad: ready after a load and until it is shown. */
public class MaxInterstitialAd {
    private final String adUnitId;
    MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void loadAd() {
        Ads.post(() -> {
            if (listener == null) {
                return;
            }
            ad = Ads.load(adUnitId, null);
            if (ad != null) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, Ads.EMPTY_AD_UNIT_ID);
            }
        });
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            Log.w("MaxAd", "showAd: the ad is not ready. AdUnitId:" + adUnitId);
            return;
        }
        ad = null;
        Ads.post(() -> {
            if (listener != null) {
                show(shown);
            }
        });
    }

    /**
     * This hides right after displaying, with nothing on screen; the real ad hides when the user
     * closes it.
     */
    void show(MaxAd shown) {
        listener.onAdDisplayed(shown);
        listener.onAdHidden(shown);
    }

    /** Ends the ad: no more callbacks. */
    public void destroy() {
        listener = null;
        ad = null;
    }
}
