// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/** A banner or MRec: a real view that the app places in its layout. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private String placement;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Ads.post(() -> {
            if (listener == null) {
                return;
            }
            MaxAd ad = Ads.load(adUnitId, placement);
            if (ad != null) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, Ads.EMPTY_AD_UNIT_ID);
            }
        });
    }

    /**
     * This only logs and reloads nothing, while the real SDK refreshes the banner periodically.
     */
    public void startAutoRefresh() {
        Log.i("MaxAdView", "startAutoRefresh. AdUnitId:" + adUnitId);
    }

    public void stopAutoRefresh() {
        Log.i("MaxAdView", "stopAutoRefresh. AdUnitId:" + adUnitId);
    }

    /** Ends the ad: no more callbacks, and the view leaves its parent. */
    public void destroy() {
        listener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
