// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.sdk;

/** What the SDK hands back when it has initialized. */
public class AppLovinSdkConfiguration {
}
