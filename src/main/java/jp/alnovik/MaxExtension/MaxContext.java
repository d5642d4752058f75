/*
 * Connects an Adobe AIR native extension to the AppLovin MAX SDK on Android. getFunctions gives
 * the runtime a table that maps names to FREFunction objects. This context is the listener for
 * every ad object it creates, so each SDK callback comes back to ActionScript as a status event: a
 * fixed code such as "didLoad" plus a detail string. initializeSDK has to run first, because it
 * stores the activity that every later SDK call, ad constructor and addContentView reads. The
 * context keeps one interstitial, one rewarded ad, one banner and one MREC view, each in its own
 * field, and dispose releases all four.
 */
package jp.alnovik.MaxExtension;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.HashMap;
import java.util.Map;

import jp.alnovik.MaxExtension.functions.CreateBanner;
import jp.alnovik.MaxExtension.functions.CreateMRec;
import jp.alnovik.MaxExtension.functions.DestroyBanner;
import jp.alnovik.MaxExtension.functions.DestroyMRec;
import jp.alnovik.MaxExtension.functions.DisableCreativeDebugger;
import jp.alnovik.MaxExtension.functions.EnableCreativeDebugger;
import jp.alnovik.MaxExtension.functions.HideBanner;
import jp.alnovik.MaxExtension.functions.HideMRec;
import jp.alnovik.MaxExtension.functions.InitializeInterstitialAd;
import jp.alnovik.MaxExtension.functions.InitializeRewardedAd;
import jp.alnovik.MaxExtension.functions.InitializeSDK;
import jp.alnovik.MaxExtension.functions.IsInitializedSDK;
import jp.alnovik.MaxExtension.functions.IsMuted;
import jp.alnovik.MaxExtension.functions.IsReadyInterstitialAd;
import jp.alnovik.MaxExtension.functions.IsReadyRewardedAd;
import jp.alnovik.MaxExtension.functions.LoadInterstitialAd;
import jp.alnovik.MaxExtension.functions.LoadRewardedAd;
import jp.alnovik.MaxExtension.functions.Mute;
import jp.alnovik.MaxExtension.functions.ShowBanner;
import jp.alnovik.MaxExtension.functions.ShowInterstitialAd;
import jp.alnovik.MaxExtension.functions.ShowMRec;
import jp.alnovik.MaxExtension.functions.ShowMediationDebugger;
import jp.alnovik.MaxExtension.functions.ShowRewardedAd;
import jp.alnovik.MaxExtension.functions.UnMute;
import jp.alnovik.MaxExtension.utils.FRELog;

/**
 * One listener instance serves the interstitial, rewarded, banner and MREC objects alike. The
 * callbacks below therefore cannot tell ad kinds apart, and the ActionScript side has to rely on
 * the ad unit ID and placement carried in the detail string.
 */
public class MaxContext extends FREContext implements
        MaxAdListener,
        MaxRewardedAdListener,
        MaxAdViewAdListener {

    private final String TAG = "MaxExtension.Context";

    /**
     * Assigned only in initializeSDK. Every other method passes this field to the SDK or to view
     * code, so calling them before initialization passes null.
     */
    private Activity activity = null;
    // SDKの初期化
    private Boolean isInitializedSDK = false;
    // インタースティシャル広告
    private MaxInterstitialAd interstitialAd = null;
    // リワード広告
    private MaxRewardedAd rewardedAd = null;
    // バナー広告
    private MaxAdView bannerView = null;
    // MREC広告
    private MaxAdView mrecView = null;
    /**
     * Pixel size of the MREC layout, set in createMRec. showMRec scales and centers with these
     * values; it returns early while mrecView is null, so it never reads the initial zeros.
     */
    private Integer mrecViewWidth = 0;
    private Integer mrecViewHeight = 0;

    public MaxContext() {
        FRELog.d(TAG, "Constructor");
    }

    @Override
    public void dispose() {
        FRELog.d(TAG, "Dispose");

        // The flag is cleared and each ad object is destroyed and nulled, so any later call lands
        // on the null guards instead of a destroyed object. The activity reference is left as it
        // is.
        isInitializedSDK = false;

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }

        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        if (mrecView != null) {
            mrecView.destroy();
            mrecView = null;
        }
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        FRELog.d(TAG, "getFunctions");

        // A fresh map is built on each call. The keys are the names the ActionScript side uses to
        // call into the extension, so renaming a key breaks that call.
        Map<String, FREFunction> functionMap = new HashMap<>();
        functionMap.put("GLGMaxInitializeSdk", new InitializeSDK());
        functionMap.put("GLGMaxIsInitializedSdk", new IsInitializedSDK());
        functionMap.put("GLGMaxIsMuted", new IsMuted());
        functionMap.put("GLGMaxMute", new Mute());
        functionMap.put("GLGMaxUnmute", new UnMute());
        functionMap.put("GLGMaxShowMediationDebugger", new ShowMediationDebugger());
        functionMap.put("GLGMaxEnableCreativeDebugger", new EnableCreativeDebugger());
        functionMap.put("GLGMaxDisableCreativeDebugger", new DisableCreativeDebugger());
        functionMap.put("GLGMaxInitInterstitialAd", new InitializeInterstitialAd());
        functionMap.put("GLGMaxIsReadyInterstitialAd", new IsReadyInterstitialAd());
        functionMap.put("GLGMaxLoadInterstitialAd", new LoadInterstitialAd());
        functionMap.put("GLGMaxShowInterstitialAd", new ShowInterstitialAd());
        functionMap.put("GLGMaxInitRewardedAd", new InitializeRewardedAd());
        functionMap.put("GLGMaxIsReadyRewardedAd", new IsReadyRewardedAd());
        functionMap.put("GLGMaxLoadRewardedAd", new LoadRewardedAd());
        functionMap.put("GLGMaxShowRewardedAd", new ShowRewardedAd());
        functionMap.put("GLGMaxCreateBanner", new CreateBanner());
        functionMap.put("GLGMaxShowBanner", new ShowBanner());
        functionMap.put("GLGMaxHideBanner", new HideBanner());
        functionMap.put("GLGMaxDestroyBanner", new DestroyBanner());
        functionMap.put("GLGMaxCreateMRec", new CreateMRec());
        functionMap.put("GLGMaxShowMRec", new ShowMRec());
        functionMap.put("GLGMaxHideMRec", new HideMRec());
        functionMap.put("GLGMaxDestroyMRec", new DestroyMRec());

        return functionMap;
    }

    //
    // SDK
    //
    public void initializeSDK(Boolean verboseLogging) {
        // The activity is captured here, and every later method depends on it.
        activity = getActivity();
        // Re-initializing reports false again until the callback below fires.
        isInitializedSDK = false;

        // Verbose logging is only ever switched on here; passing false leaves whatever setting the
        // SDK already has.
        if (verboseLogging) {
            AppLovinSdk.getInstance(activity).getSettings().setVerboseLogging(true);
        }

        // The mediation provider is set on the SDK instance before initializeSdk is called.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                FRELog.i(TAG, "AppLovin SDK is initialized, start loading ads.");

                // Runs asynchronously once the SDK reports ready. Until then isInitializedSDK
                // returns false.
                isInitializedSDK = true;

                // The level argument is empty for this event; callers need only the
                // "didInitializeSdk" code.
                dispatchStatusEventAsync("didInitializeSdk", "");
            }
        });
    }

    public boolean isInitializedSDK() {
        return isInitializedSDK;
    }

    /**
     * Mute and debugger state is read from and written to the SDK settings directly and is never
     * cached in this class.
     */
    public boolean isMuted() {
        return AppLovinSdk.getInstance(activity).getSettings().isMuted();
    }

    public void mute() {
        AppLovinSdk.getInstance(activity).getSettings().setMuted(true);
    }

    public void unMute() {
        AppLovinSdk.getInstance(activity).getSettings().setMuted(false);
    }

    public void showMediationDebugger() {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    public void enableCreativeDebugger() {
        AppLovinSdk.getInstance(activity).getSettings().setCreativeDebuggerEnabled(true);
    }

    public void disableCreativeDebugger() {
        AppLovinSdk.getInstance(activity).getSettings().setCreativeDebuggerEnabled(false);
    }

    //
    // InterstitialAd
    //
    public void initializeInterstitialAd(String adUnitId) {
        // A new interstitial object is built on each call and replaces the previous one, which is
        // destroyed first. The listener must be set again for each new instance.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(this);
    }

    /**
     * Returns false, rather than failing, when initializeInterstitialAd has not been called.
     */
    public boolean isReadyInterstitialAd() {
        if (interstitialAd == null) {
            FRELog.i(TAG, "InterstitialAd is null.");
            return false;
        }

        return interstitialAd.isReady();
    }

    public void loadInterstitialAd() {
        if (interstitialAd == null) {
            FRELog.i(TAG, "InterstitialAd is null.");
            return;
        }

        interstitialAd.loadAd();
    }

    public void showInterstitialAd() {
        if (interstitialAd == null) {
            FRELog.i(TAG, "InterstitialAd is null.");
            return;
        }

        // Calling show before a load completes is only logged. No status event goes back to
        // ActionScript, so the caller sees nothing.
        if (!interstitialAd.isReady()) {
            FRELog.i(TAG, "InterstitialAd is not ready.");
            return;
        }

        interstitialAd.showAd();
    }

    //
    // RewardedAd
    //
    public void initializeRewardedAd(String adUnitId) {
        // The rewarded object comes from getInstance for the ad unit ID rather than from a
        // constructor. Unlike the interstitial path, no destroy call comes before the field is
        // overwritten.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(this);
    }

    public boolean isReadyRewardedAd() {
        if (rewardedAd == null) {
            FRELog.i(TAG, "RewardedAd is null.");
            return false;
        }

        return rewardedAd.isReady();
    }

    public void loadRewardedAd() {
        if (rewardedAd == null) {
            FRELog.i(TAG, "RewardedAd is null.");
            return;
        }

        rewardedAd.loadAd();
    }

    public void showRewardedAd() {
        if (rewardedAd == null) {
            FRELog.i(TAG, "RewardedAd is null.");
            return;
        }

        // As with interstitials, a show that is not ready only writes a log line and dispatches no
        // event.
        if (!rewardedAd.isReady()) {
            FRELog.i(TAG, "RewardedAd is not ready.");
            return;
        }

        rewardedAd.showAd();
    }

    //
    // BannerView
    //
    public void createBanner(String adUnitId, String position) {
        FRELog.i(TAG, "Create banner. AdUnitId:" + adUnitId + ", Position:" + position);
        // The previous banner is destroyed before the single field is overwritten.
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = new MaxAdView(adUnitId, activity);
        // The placement is always "Footer", and it appears as Placement: in every banner callback
        // message.
        bannerView.setPlacement("Footer");
        bannerView.setListener(this);
        // The height comes from the banner_height dimension resource; the width fills the parent.
        int bannerHeight = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        // An unrecognised position string produces -1 from convertPositionToGravity, and that
        // value goes into the layout params unchanged.
        params.gravity = convertPositionToGravity(position);

        bannerView.setBackgroundColor(Color.TRANSPARENT);
        // The view is added on top of the activity content and starts loading at once, so it can
        // show without any call to showBanner.
        activity.addContentView(bannerView, params);
        bannerView.loadAd();
    }

    /**
     * adUnitId is used only in the log text. The one banner field is acted on whatever ID is
     * passed, and the same holds for hideBanner and destroyBanner.
     */
    public void showBanner(String adUnitId) {
        if (bannerView == null) {
            FRELog.w(TAG, "Not found banner. AdUnitId:" + adUnitId);
            return;
        }

        // Visibility and auto-refresh are switched together; hideBanner reverses both.
        bannerView.setVisibility(View.VISIBLE);
        bannerView.startAutoRefresh();
    }

    public void hideBanner(String adUnitId) {
        if (bannerView == null) {
            FRELog.w(TAG, "Not found banner. AdUnitId:" + adUnitId);
            return;
        }

        bannerView.setVisibility(View.GONE);
        bannerView.stopAutoRefresh();
    }

    public void destroyBanner(String adUnitId) {
        if (bannerView == null) {
            FRELog.w(TAG, "Not found banner. AdUnitId:" + adUnitId);
            return;
        }

        // Nulling the field after destroy makes showBanner and hideBanner fall into their guards
        // until createBanner runs again.
        bannerView.destroy();
        bannerView = null;
    }

    //
    // MRecView
    //
    public void createMRec(String adUnitId) {
        FRELog.i(TAG, "Create MRec. AdUnitId:" + adUnitId);
        if (mrecView != null) {
            mrecView.destroy();
        }
        mrecView = new MaxAdView(adUnitId, activity);
        mrecView.setPlacement("MRec");
        mrecView.setListener(this);
        // The standard 300x250 dp MREC size is converted to pixels for the current density, for
        // example 600x500 px at density 2.
        mrecViewWidth = AppLovinSdkUtils.dpToPx(activity, 300);
        mrecViewHeight = AppLovinSdkUtils.dpToPx(activity, 250);

        mrecView.setBackgroundColor(Color.TRANSPARENT);
        // No gravity is given here, because showMRec sets the scale and the X and Y position each
        // time it shows the view.
        activity.addContentView(mrecView, new FrameLayout.LayoutParams(mrecViewWidth, mrecViewHeight));
        mrecView.loadAd();
    }

    public void showMRec(String adUnitId, float width, int centerX, int centerY) {
        FRELog.i(TAG, "Show MRec. AdUnitId:" + adUnitId + ", Width:" + width + ", CenterX:" + centerX + ", CenterY:" + centerY);
        if (mrecView == null) {
            FRELog.w(TAG, "Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        // The target width in pixels is divided by the unscaled width. For example, width 300 with
        // mrecViewWidth 600 gives scale 0.5, applied equally to both axes so the aspect ratio is
        // kept.
        float scale = width / mrecViewWidth;
        mrecView.setScaleX(scale);
        mrecView.setScaleY(scale);
        // X and Y place the unscaled box centered on (centerX, centerY), and Android scales around
        // the view center by default. With centerX 540 and a width of 600 px, X is 240; at scale
        // 0.5 the visible ad spans 390 to 690, still centered on 540.
        mrecView.setX(centerX - mrecViewWidth / 2.0f);
        mrecView.setY(centerY - mrecViewHeight / 2.0f);
        mrecView.setVisibility(View.VISIBLE);
        mrecView.startAutoRefresh();
    }

    public void hideMRec(String adUnitId) {
        if (mrecView == null) {
            FRELog.w(TAG, "Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        mrecView.setVisibility(View.GONE);
        mrecView.stopAutoRefresh();
    }

    public void destroyMRec(String adUnitId) {
        if (mrecView == null) {
            FRELog.w(TAG, "Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        mrecView.destroy();
        mrecView = null;
    }

    private int convertPositionToGravity(String position) {
        // A string switch throws NullPointerException on a null position. The match is exact and
        // case-sensitive.
        switch (position) {
            case "centered":
                return Gravity.CENTER;
            case "center_left":
                // The START and END constants follow the layout direction, so left and right swap
                // in right-to-left locales.
                return Gravity.CENTER | Gravity.START;
            case "center_right":
                return Gravity.CENTER | Gravity.END;
            case "top_left":
                return Gravity.TOP | Gravity.START;
            case "top_center":
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case "top_right":
                return Gravity.TOP | Gravity.END;
            case "bottom_left":
                return Gravity.BOTTOM | Gravity.START;
            case "bottom_center":
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case "bottom_right":
                return Gravity.BOTTOM | Gravity.END;
            default:
                FRELog.w(TAG, "Not supported position. Position:" + position);
                break;
        }

        // Reached only through the default branch, after the warning.
        return -1;
    }

    //
    // Callback
    //
    public String makeMessage(MaxAd ad) {
        // Each success callback produces this detail string, in the form "AdUnitID:...,
        // AdNetworkName:..., Placement:..., CreativeId:...".
        return "AdUnitID:" + ad.getAdUnitId() + ", AdNetworkName:" + ad.getNetworkName() + ", Placement:" + ad.getPlacement() + ", CreativeId:" + ad.getCreativeId();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdLoaded. " + message);
        dispatchStatusEventAsync("didLoad", message);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A load failure supplies no MaxAd, only the ad unit ID, so the message is built inline.
        // The failure info goes to the log and is not sent in the event.
        String message = "AdUnitID:" + adUnitId + ", ErrorCode:" + error.getCode() + ", ErrorMessage:" + error.getMessage();
        FRELog.e(TAG, "onAdLoadFailed. " + message + ", Info:" + error.getAdLoadFailureInfo());
        dispatchStatusEventAsync("didFailToLoad", message);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdDisplayed. " + message);
        dispatchStatusEventAsync("didDisplay", message);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Ad details and error code and message are joined, so the ActionScript side can tell
        // which ad failed to display.
        String message = makeMessage(ad) + ", ErrorCode:" + error.getCode() + ", ErrorMessage:" + error.getMessage();
        FRELog.e(TAG, "onAdDisplayFailed. " + message + ", Info:" + error.getAdLoadFailureInfo());
        dispatchStatusEventAsync("didFailToDisplay", message);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdHidden. " + message);
        dispatchStatusEventAsync("didHide", message);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdClicked. " + message);
        dispatchStatusEventAsync("didClick", message);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onRewardedVideoStarted. " + message);
        dispatchStatusEventAsync("didStartRewardedVideo", message);
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onRewardedVideoCompleted. " + message);
        dispatchStatusEventAsync("didCompleteRewardedVideo", message);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        String message = makeMessage(ad);
        // The reward amount and label are not included; the event carries only the same ad details
        // as the other callbacks.
        FRELog.d(TAG, "onUserRewarded. " + message);
        dispatchStatusEventAsync("didRewardUser", message);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdExpanded. " + message);
        dispatchStatusEventAsync("didAdExpanded", message);
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        String message = makeMessage(ad);
        FRELog.d(TAG, "onAdCollapsed. " + message);
        dispatchStatusEventAsync("didAdCollapsed", message);
    }
}
