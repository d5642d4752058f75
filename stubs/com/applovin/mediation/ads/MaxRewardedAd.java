// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/** A full-screen ad, loaded and shown as an interstitial is, that rewards the user who watches it. */
public class MaxRewardedAd extends MaxInterstitialAd {

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    /**
     * This always rewards, while the real SDK rewards only a video the user earned it on.
     */
    @Override
    void show(MaxAd shown) {
        MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
        rewarded.onAdDisplayed(shown);
        rewarded.onRewardedVideoStarted(shown);
        rewarded.onRewardedVideoCompleted(shown);
        rewarded.onUserRewarded(shown, new MaxReward());
        rewarded.onAdHidden(shown);
    }
}
