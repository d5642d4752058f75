// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.mediation;

/** What a rewarded ad gives the user. */
public class MaxReward {
}
