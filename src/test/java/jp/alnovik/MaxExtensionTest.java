/*
 * Exercises MaxExtension end to end through Air. Each test builds a fresh activity and Max
 * context, calls the registered GLGMax functions by name, and checks return values, SDK log lines,
 * the views placed over the activity's content and the status events AIR receives, read from the
 * AIR log as "code: level". Most tests call initializeSdk first, so didInitializeSdk is index 0 of
 * every event list they check, and the order of that list is itself asserted.
 */
package jp.alnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.R;
import jp.alnovik.MaxExtension.utils.FREUtils;

@RunWith(RobolectricTestRunner.class)
public class MaxExtensionTest {
    /**
     * The shared middle of the event message for ads these tests load through the SDK: the network
     * name, a null placement, and the label before the creative id.
     */
    private static final String AD = "AdNetworkName:AppLovin, Placement:null, CreativeId:";

    private Activity activity;
    private FREContext max;
    private ViewGroup content;

    /**
     * Runs before each test, so no context, view or ad state from one test reaches the next.
     */
    @Before
    public void loadExtension() throws Exception {
        activity = Air.activity();
        max = Air.load(new MaxExtension(), activity);
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * Passes false here; the boolean reaches the SDK's verbose-logging setting, as the test that
     * passes true shows in the SDK log.
     */
    private void initializeSdk() throws Exception {
        Air.call(max, "GLGMaxInitializeSdk", false);
    }

    /**
     * Throws a NullPointerException, failing the test, when the function returned null instead of
     * a boolean.
     */
    private boolean bool(String function) throws Exception {
        return Air.call(max, function).getAsBool();
    }

    @Test
    public void createContextRegistersEveryFunction() {
        assertTrue(max instanceof MaxContext);
        // The 24 names are exactly the ones these tests call. They cover SDK init and its check;
        // mute, unmute and the muted check; and the three debugger calls. They also cover Init,
        // Load, IsReady and Show for interstitial and rewarded ads, and Create, Show, Hide and
        // Destroy for banners and MRecs. A new function must raise this count.
        assertEquals(24, max.getFunctions().size());
        for (String name : max.getFunctions().keySet()) {
            assertTrue(name, name.startsWith("GLGMax"));
        }
    }

    @Test
    public void initializeSdkDispatchesEventAndReportsInitialized() throws Exception {
        // Before initialization the check is false. Afterwards exactly one event has reached AIR:
        // didInitializeSdk with an empty level.
        assertFalse(bool("GLGMaxIsInitializedSdk"));
        Air.call(max, "GLGMaxInitializeSdk", true);
        assertEquals(List.of("didInitializeSdk: "), Air.logs("AIR"));
        assertTrue(Air.logs("AppLovinSdk").contains("setVerboseLogging: true"));
        assertTrue(bool("GLGMaxIsInitializedSdk"));
    }

    @Test
    public void muteAndUnmuteChangeTheSdkSetting() throws Exception {
        initializeSdk();
        Air.call(max, "GLGMaxMute");
        assertTrue(bool("GLGMaxIsMuted"));
        Air.call(max, "GLGMaxUnmute");
        assertFalse(bool("GLGMaxIsMuted"));
    }

    @Test
    public void mediationDebuggerReachesTheSdk() throws Exception {
        initializeSdk();
        Air.call(max, "GLGMaxShowMediationDebugger");
        assertTrue(Air.logs("AppLovinSdk").contains("Mediation debugger opened"));
    }

    @Test
    public void creativeDebuggerIsEnabledAndDisabled() throws Exception {
        initializeSdk();
        Air.call(max, "GLGMaxEnableCreativeDebugger");
        Air.call(max, "GLGMaxDisableCreativeDebugger");
        List<String> sdk = Air.logs("AppLovinSdk");
        // Checks only the order: enabling must be logged before disabling.
        assertTrue(sdk.indexOf("setCreativeDebuggerEnabled: true") < sdk.indexOf("setCreativeDebuggerEnabled: false"));
    }

    @Test
    public void interstitialLoadsShowsAndHides() throws Exception {
        initializeSdk();
        Air.call(max, "GLGMaxInitInterstitialAd", "inter");
        // Init alone does not make the ad ready; a load does, and showing the ad clears readiness
        // until the next load.
        assertFalse(bool("GLGMaxIsReadyInterstitialAd"));
        Air.call(max, "GLGMaxLoadInterstitialAd");
        assertTrue(bool("GLGMaxIsReadyInterstitialAd"));
        Air.call(max, "GLGMaxShowInterstitialAd");
        assertFalse(bool("GLGMaxIsReadyInterstitialAd"));
        String message = ": AdUnitID:inter, " + AD + "creative-";
        List<String> events = Air.logs("AIR");
        // Index 0 is didInitializeSdk, so load, display and hide are indexes 1 to 3. Each message
        // names the unit, and each creative id starts with creative-.
        assertEquals(4, events.size());
        assertTrue(events.get(1).startsWith("didLoad" + message));
        assertTrue(events.get(2).startsWith("didDisplay" + message));
        assertTrue(events.get(3).startsWith("didHide" + message));
    }

    @Test
    public void rewardedAdRewardsTheUser() throws Exception {
        initializeSdk();
        Air.call(max, "GLGMaxInitRewardedAd", "reward");
        assertFalse(bool("GLGMaxIsReadyRewardedAd"));
        Air.call(max, "GLGMaxLoadRewardedAd");
        assertTrue(bool("GLGMaxIsReadyRewardedAd"));
        Air.call(max, "GLGMaxShowRewardedAd");
        // The list includes didInitializeSdk so its size matches the event count. The loop then
        // skips index 0, whose level is empty and carries no ad unit.
        List<String> codes = Arrays.asList("didInitializeSdk", "didLoad", "didDisplay", "didStartRewardedVideo",
                "didCompleteRewardedVideo", "didRewardUser", "didHide");
        List<String> events = Air.logs("AIR");
        assertEquals(codes.size(), events.size());
        for (int i = 1; i < codes.size(); i++) {
            assertTrue(events.get(i), events.get(i).startsWith(codes.get(i) + ": AdUnitID:reward, " + AD));
        }
    }

    @Test
    public void bannerIsAddedShownHiddenAndDestroyed() throws Exception {
        initializeSdk();
        // bottom_center gives BOTTOM | CENTER_HORIZONTAL, full width and the banner_height
        // dimension. The banner's didLoad carries the placement Footer rather than null.
        Air.call(max, "GLGMaxCreateBanner", "unit", "bottom_center");
        MaxAdView banner = (MaxAdView) content.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), params.height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertTrue(Air.logs("AIR").get(1).startsWith("didLoad: AdUnitID:unit, AdNetworkName:AppLovin, Placement:Footer"));

        Air.call(max, "GLGMaxHideBanner", "unit");
        assertEquals(View.GONE, banner.getVisibility());
        Air.call(max, "GLGMaxShowBanner", "unit");
        assertEquals(View.VISIBLE, banner.getVisibility());
        Air.call(max, "GLGMaxDestroyBanner", "unit");
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void bannerPositionNamesGiveTheirGravity() throws Exception {
        initializeSdk();
        // Each position name is paired with its expected gravity. An unknown name such as middle
        // leaves gravity at -1 and logs a not-supported line under MaxExtension.Context.
        Object[][] positions = {
                {"centered", Gravity.CENTER}, {"center_left", Gravity.CENTER | Gravity.START},
                {"center_right", Gravity.CENTER | Gravity.END}, {"top_left", Gravity.TOP | Gravity.START},
                {"top_center", Gravity.TOP | Gravity.CENTER_HORIZONTAL}, {"top_right", Gravity.TOP | Gravity.END},
                {"bottom_left", Gravity.BOTTOM | Gravity.START}, {"bottom_right", Gravity.BOTTOM | Gravity.END},
                {"middle", -1}};
        for (Object[] position : positions) {
            Air.call(max, "GLGMaxCreateBanner", "unit", position[0]);
            // Reads the newest child, since each create replaces the previous banner.
            View banner = content.getChildAt(content.getChildCount() - 1);
            assertEquals((String) position[0], position[1], ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        }
        assertTrue(Air.logs("MaxExtension.Context").contains("Not supported position. Position:middle"));
    }

    @Test
    public void creatingAnAdViewAgainReplacesTheOldOne() throws Exception {
        initializeSdk();
        // Replacement works per kind, not per unit id. A second create with a different id still
        // leaves one child, and destroying by the new id removes it.
        for (String view : new String[] {"Banner", "MRec"}) {
            Air.call(max, "GLGMaxCreate" + view, "old", "top_left");
            View old = content.getChildAt(0);
            Air.call(max, "GLGMaxCreate" + view, "new", "top_left");
            assertEquals(1, content.getChildCount());
            assertNotSame(old, content.getChildAt(0));
            Air.call(max, "GLGMaxDestroy" + view, "new");
            assertEquals(0, content.getChildCount());
        }
    }

    /**
     * Runs at xhdpi, density 2, so the 600 by 500 pixel MRec checked below is 300 by 250 in
     * density-independent units.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void mrecIsScaledToWidthAndCentred() throws Exception {
        initializeSdk();
        Air.call(max, "GLGMaxShowMRec", "mrec", 300.0, 540, 960);
        // ShowMRec before CreateMRec adds no view.
        assertEquals(0, content.getChildCount());

        Air.call(max, "GLGMaxCreateMRec", "mrec");
        View mrec = content.getChildAt(0);
        assertEquals(600, mrec.getLayoutParams().width);
        assertEquals(500, mrec.getLayoutParams().height);
        // The arguments are a target width of 300.0 and a centre point (540, 960). The scale is
        // 300 / 600 = 0.5 on both axes. Then x = 540 − 600 / 2 = 240 and y = 960 − 500 / 2 = 710,
        // so the unscaled box is centred on that point.
        Air.call(max, "GLGMaxShowMRec", "mrec", 300.0, 540, 960);
        assertEquals(0.5f, mrec.getScaleX(), 0);
        assertEquals(0.5f, mrec.getScaleY(), 0);
        assertEquals(240f, mrec.getX(), 0);
        assertEquals(710f, mrec.getY(), 0);

        Air.call(max, "GLGMaxHideMRec", "mrec");
        assertEquals(View.GONE, mrec.getVisibility());
        Air.call(max, "GLGMaxDestroyMRec", "mrec");
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void missingShowMRecWidthShowsNothing() throws Exception {
        initializeSdk();
        Air.call(max, "GLGMaxCreateMRec", "mrec");
        // Without a width and position, the MRec keeps scale 1 and x 0, and auto refresh is never
        // started for it.
        Air.call(max, "GLGMaxShowMRec", "mrec");
        View mrec = content.getChildAt(0);
        assertEquals(1f, mrec.getScaleX(), 0);
        assertEquals(0f, mrec.getX(), 0);
        assertFalse(Air.logs("MaxAdView").contains("startAutoRefresh. AdUnitId:mrec"));
    }

    @Test
    public void callsBeforeTheirSetUpDoNothing() throws Exception {
        initializeSdk();
        // These calls must all do nothing: Load, Show and IsReady before Init; Hide and Destroy
        // before Create; and Show after Init but before Load. That means no event beyond
        // didInitializeSdk and no view.
        for (String kind : new String[] {"InterstitialAd", "RewardedAd"}) {
            Air.call(max, "GLGMaxLoad" + kind);
            Air.call(max, "GLGMaxShow" + kind);
            assertFalse(bool("GLGMaxIsReady" + kind));
        }
        for (String view : new String[] {"Banner", "MRec"}) {
            Air.call(max, "GLGMaxHide" + view, "unit");
            Air.call(max, "GLGMaxDestroy" + view, "unit");
        }
        Air.call(max, "GLGMaxShowBanner", "unit");
        Air.call(max, "GLGMaxInitInterstitialAd", "inter");
        Air.call(max, "GLGMaxShowInterstitialAd");
        Air.call(max, "GLGMaxInitRewardedAd", "reward");
        Air.call(max, "GLGMaxShowRewardedAd");
        assertEquals(List.of("didInitializeSdk: "), Air.logs("AIR"));
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void failuresAndInteractionsBecomeEvents() throws Exception {
        initializeSdk();
        // An empty unit id makes the load fail with ErrorCode -1, so the ad never becomes ready.
        Air.call(max, "GLGMaxInitInterstitialAd", "");
        Air.call(max, "GLGMaxLoadInterstitialAd");
        assertFalse(bool("GLGMaxIsReadyInterstitialAd"));

        // The context implements the ad callbacks. Calling them directly checks that each becomes
        // an event whose level is the ad description, with ErrorCode and ErrorMessage appended for
        // a failure.
        MaxContext listener = (MaxContext) max;
        MaxAd ad = new MaxAd("unit", "Net", "Place", "C1");
        listener.onAdDisplayFailed(ad, new MaxError(-23, "Busy"));
        listener.onAdClicked(ad);
        listener.onAdExpanded(ad);
        listener.onAdCollapsed(ad);
        String message = "AdUnitID:unit, AdNetworkName:Net, Placement:Place, CreativeId:C1";
        assertEquals(List.of("didInitializeSdk: ",
                "didFailToLoad: AdUnitID:, ErrorCode:-1, ErrorMessage:The ad unit id is empty.",
                "didFailToDisplay: " + message + ", ErrorCode:-23, ErrorMessage:Busy",
                "didClick: " + message, "didAdExpanded: " + message, "didAdCollapsed: " + message), Air.logs("AIR"));
    }

    @Test
    public void unreadableArgumentsGiveNull() throws Exception {
        // Needs no SDK. getString gives null for a null array and for an index past the end, and
        // the other getters give null for an argument of the wrong type.
        FREObject[] text = {FREObject.newObject("text")};
        assertNull(FREUtils.getString(null, 0));
        assertNull(FREUtils.getString(text, 1));
        assertNull(FREUtils.getInteger(text, 0));
        assertNull(FREUtils.getBoolean(text, 0));
        assertNull(FREUtils.getDouble(text, 0));
    }

    @Test
    public void disposeDestroysEveryAd() throws Exception {
        initializeSdk();
        Air.call(max, "GLGMaxInitInterstitialAd", "inter");
        Air.call(max, "GLGMaxInitRewardedAd", "reward");
        Air.call(max, "GLGMaxCreateBanner", "banner", "top_left");
        Air.call(max, "GLGMaxCreateMRec", "mrec");
        // Called directly, which skips Air.call's looper idle, so any work these loads post to the
        // main looper is still pending when dispose runs.
        max.getFunctions().get("GLGMaxLoadInterstitialAd").call(max, new FREObject[0]);
        max.getFunctions().get("GLGMaxLoadRewardedAd").call(max, new FREObject[0]);
        int events = Air.logs("AIR").size();

        max.dispose();
        // Dispose removes both the banner and the MRec view.
        assertEquals(0, content.getChildCount());
        // bool runs the main looper, yet the event count checked next must not grow, so nothing
        // left from the loads may reach AIR after dispose.
        assertFalse(bool("GLGMaxIsInitializedSdk"));
        assertEquals(events, Air.logs("AIR").size());
    }
}
