// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
