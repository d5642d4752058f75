// Stand-in for AppLovin MAX, an ad service: a plain stand-in that lets the extension run, not the real SDK.
package com.applovin.mediation;

/** Why an ad failed to load or to display. */
public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAdLoadFailureInfo() {
        return "code " + code + ": " + message;
    }
}
