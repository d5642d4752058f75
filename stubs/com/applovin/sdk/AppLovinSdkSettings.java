// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.sdk;

import android.util.Log;

/** The SDK's settings; each change is logged. */
public class AppLovinSdkSettings {
    private boolean muted;

    /**
     * This only logs and changes no SDK output.
     */
    public void setVerboseLogging(boolean verboseLogging) {
        Log.i(AppLovinSdk.TAG, "setVerboseLogging: " + verboseLogging);
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        Log.i(AppLovinSdk.TAG, "setMuted: " + muted);
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        Log.i(AppLovinSdk.TAG, "setCreativeDebuggerEnabled: " + enabled);
    }
}
