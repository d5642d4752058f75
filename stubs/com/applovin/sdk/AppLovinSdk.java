// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;

/** One SDK instance per context, holding its settings. */
public class AppLovinSdk {
    static final String TAG = "AppLovinSdk";
    private static final Map<Context, AppLovinSdk> instances = new WeakHashMap<>();

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        AppLovinSdk sdk = instances.get(context);
        if (sdk == null) {
            sdk = new AppLovinSdk();
            instances.put(context, sdk);
        }
        return sdk;
    }

    /** Initialization finishes later, on the main thread, as the real SDK's does. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context);
        Log.i(TAG, "initializeSdk");
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String mediationProvider) {
        Log.i(TAG, "setMediationProvider: " + mediationProvider);
    }

    /**
     * This only logs, while the real SDK opens the mediation debugger screen.
     */
    public void showMediationDebugger() {
        Log.i(TAG, "Mediation debugger opened");
    }
}
