/*
 * Robolectric tests for CSJAdBridge, the bridge between the game activity and the ad SDK. Each
 * test binds with an app id, drives the bridge through its static API, and reads what Unity would
 * have received from log lines under UnityPlayer.TAG. The unity helper collects those lines and
 * clears the log, so every assertion sees only new messages. The main looper is idled after calls
 * whose callbacks are posted, so their messages exist before they are read.
 */
package com.torvelia.csjsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.torvelia.sdk.YGameActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CSJAdBridgeTest {

    private YGameActivity activity;

    @Before
    public void setUp() throws Exception {
        // The bridge and the holder keep static state, which lives on between tests.
        setStatic(TTAdManagerHolder.class, "sInit", false);
        // sInit and sCurrentActivity are set through reflection; the two cached ad fields are
        // assigned directly.
        setStatic(CSJAdBridge.class, "sCurrentActivity", null);
        CSJAdBridge.sTTRewardVideoAd = null;
        CSJAdBridge.mTTFullVideoAd = null;
        activity = Robolectric.buildActivity(YGameActivity.class).setup().get();
        CSJAdBridge.enableDebug(true, true);
    }

    @Test
    public void bindStartsSdkAddsBannerContainerAndToastsVersion() {
        // Binding with a valid id must yield exactly one init-success message and nothing else.
        assertEquals(Arrays.asList("CSJRewardADMgr.TTInitSuccess(true)"), bind("5001"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner container is attached directly to the activity's content view during bind.
        assertEquals(content, CSJAdBridge.mBannerContainer.getParent());
        // The toast shows the SDK version string, which is read from the holder after bind.
        assertTrue(ShadowToast.showedToast(TTAdManagerHolder.get().getSDKVersion()));
    }

    @Test
    public void bindWithEmptyAppIdFailsInit() {
        // An empty app id must fail init with a single message.
        List<String> messages = bind("");
        assertEquals(1, messages.size());
        // The code may be negative, and msg must be nonempty.
        assertTrue(messages.get(0), messages.get(0).matches("CSJRewardADMgr\\.TTInitFail\\(code=-?\\d+&msg=.+\\)"));
    }

    @Test
    public void rewardVideoLoadsPlaysThroughAndIsUsedOnce() {
        bind("5001");
        // No idle is needed here: the load-ok message is already logged when loadAd returns.
        CSJAdBridge.loadAd("901", 1, "player-7");
        assertEquals(Arrays.asList("CSJRewardADMgr.TTADLoadOk()"), unity());
        // Both checks must pass before showing: an ad is cached and its load has finished.
        assertTrue(CSJAdBridge.hasCached());
        assertTrue(CSJAdBridge.hasCachedFinished());

        // Playback callbacks are posted, so idle runs them. The order Show, Complete, Verify,
        // Close is part of what is asserted.
        assertTrue(CSJAdBridge.showAd());
        idle();
        assertEquals(Arrays.asList("CSJRewardADMgr.TTADVideoShow()", "CSJRewardADMgr.TTADVideoComplete()",
                "CSJRewardADMgr.TTADVideoVerify(rewardVerify=true&errorCode=0)", "CSJRewardADMgr.TTADVideoClose()"), unity());
        // Closing clears the cache, so the second show returns false: each load is shown once.
        assertFalse(CSJAdBridge.hasCached());
        assertFalse(CSJAdBridge.showAd());
    }

    @Test
    public void fullScreenVideoLoadsAndPlaysThrough() {
        bind("5001");
        CSJAdBridge.loadFullScreenAd("902", 2);
        // The full-screen path reports to its own Unity manager and has no verify step.
        assertEquals(Arrays.asList("CSJFullscreenADMgr.TTFullADLoadOk()"), unity());
        assertTrue(CSJAdBridge.hasFullScreenCachedFinished());

        assertTrue(CSJAdBridge.showFullScreenAd());
        idle();
        assertEquals(Arrays.asList("CSJFullscreenADMgr.TTFullADVideoShow()", "CSJFullscreenADMgr.TTFullADVideoComplete()",
                "CSJFullscreenADMgr.TTFullADVideoClose()"), unity());
        // Like the reward ad, the full-screen ad is used up once it closes.
        assertFalse(CSJAdBridge.hasFullScreenCached());
        assertFalse(CSJAdBridge.showFullScreenAd());
    }

    @Test
    public void bannerShowsIsClickedAndClosesThroughDislike() {
        bind("5001");
        // The banner reports load and show only after showBanner and an idle.
        CSJAdBridge.loadBanner("903");
        CSJAdBridge.showBanner();
        idle();
        assertEquals(Arrays.asList("CSJBannerADMgr.OnADLoadOk()", "CSJBannerADMgr.OnADShow()"), unity());
        assertEquals(1, CSJAdBridge.mBannerContainer.getChildCount());

        View banner = CSJAdBridge.mBannerContainer.getChildAt(0);
        // A click on the banner reports OnADClicked. Clicking the view tagged CLOSE_TAG inside it
        // removes the banner and reports complete, then close.
        banner.performClick();
        banner.findViewWithTag(TTNativeExpressAd.CLOSE_TAG).performClick();
        assertEquals(0, CSJAdBridge.mBannerContainer.getChildCount());
        assertEquals(Arrays.asList("CSJBannerADMgr.OnADClicked()", "CSJBannerADMgr.OnADComplete()",
                "CSJBannerADMgr.OnADClose()"), unity());
    }

    @Test
    public void loadFailuresReachUnity() {
        bind("5001");
        // Empty ids make all three loads fail. The order of the three messages follows the order
        // of the calls.
        CSJAdBridge.loadAd("", 1, "player-7");
        CSJAdBridge.loadFullScreenAd("", 1);
        CSJAdBridge.loadBanner("");
        CSJAdBridge.showBanner();
        idle();
        List<String> messages = unity();
        assertEquals(3, messages.size());
        // The reward failure carries code|message, the full-screen failure has empty parentheses,
        // and the banner failure carries a message.
        assertTrue(messages.get(0), messages.get(0).matches("CSJRewardADMgr\\.TTADLoadFail\\(-?\\d+\\|.+\\)"));
        assertEquals("CSJFullscreenADMgr.TTFullADLoadFail()", messages.get(1));
        assertTrue(messages.get(2), messages.get(2).matches("CSJBannerADMgr\\.OnADLoadFail\\(.+\\)"));
        // A failed load leaves nothing cached, so both shows return false.
        assertFalse(CSJAdBridge.hasCached());
        assertFalse(CSJAdBridge.showAd());
        assertFalse(CSJAdBridge.showFullScreenAd());
    }

    @Test
    public void showBeforeBindReturnsFalse() {
        // Without bind nothing was loaded, so both calls return false without throwing.
        assertFalse(CSJAdBridge.showAd());
        assertFalse(CSJAdBridge.showFullScreenAd());
    }

    @Test
    public void requestPermissionAsksOnlyForWhatIsNotGranted() {
        bind("5001");
        // INTERNET is granted first, so the request must list only the permissions not yet held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        CSJAdBridge.requestPermissionIfNecessary();
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.ACCESS_NETWORK_STATE));
        assertFalse(asked.contains(Manifest.permission.INTERNET));
    }

    @Test
    public void fileProviderGivesContentUri() {
        File file = new File(activity.getFilesDir(), "game.apk");
        // getUriForFile throws when no provider with this authority is registered, so this also
        // checks that the provider is declared.
        Uri uri = FileProvider.getUriForFile(activity, "com.torvelia.mecha.TTFileProvider", file);
        assertEquals("content", uri.getScheme());
        assertEquals("com.torvelia.mecha.TTFileProvider", uri.getAuthority());
        // The path ends with the file name under the provider's mapped directory.
        assertTrue(uri.getPath().endsWith("/game.apk"));
    }

    /**
     * Binds and returns what Unity received meanwhile.
     */
    private List<String> bind(String appId) {
        // Idles so the posted init callbacks run, then drains the Unity messages produced by
        // binding.
        CSJAdBridge.bind(activity, appId, "Mecha");
        idle();
        return unity();
    }

    /**
     * Runs every task queued on the main looper up to the current time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clears the whole ShadowLog after reading, so each call returns only the messages since the
     * previous call.
     */
    private static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            messages.add(item.msg);
        }
        ShadowLog.clear();
        return messages;
    }

    /**
     * Works for private static fields: setAccessible lifts the access check, and a null target
     * selects the static field.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
