// Stand-in for the Tenjin SDK, an ad-attribution service: a plain stand-in that logs what reaches it.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

/** Each call is logged under the tag "TenjinSDK" with the api key it was made with. */
public class TenjinSDK {
    private static final String TAG = "TenjinSDK";
    private final String apiKey;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * This gives a new instance per call, while the real SDK hands back one shared instance.
     */
    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK(apiKey);
    }

    public void connect() {
        log("connect");
    }

    public void eventWithName(String name) {
        log("eventWithName: " + name);
    }

    public void eventWithNameAndValue(String name, String value) {
        log("eventWithNameAndValue: " + name + " = " + value);
    }

    public void transaction(String productName, String currencyCode, int quantity, double unitPrice) {
        log("transaction: " + productName + ", " + currencyCode + ", " + quantity + ", " + unitPrice);
    }

    private void log(String message) {
        Log.i(TAG, "[apiKey:" + apiKey + "] " + message);
    }
}
