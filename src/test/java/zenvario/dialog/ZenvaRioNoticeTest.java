/*
 * Robolectric tests of the anti-addiction flow, from YGameActivity.InitSDK through the notice
 * dialog. start sets a canned server answer, calls InitSDK, and returns the shown
 * ZenvaRioDialogFragment from the manager's weak reference after the fragment transaction and the
 * main looper have run. notice builds a type 1 config whose buttons use each action as both label
 * and action. Results are read from the dialog's views, SdkState, started intents, toasts, alert
 * dialogs, and the activity's log lines, which gameLog filters by priority.
 */
package zenvario.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.m3839.union.fcm.UnionFcmSDK;
import com.m3839.union.fcm.UnionFcmUser;
import com.torvelia.sdk.YGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvario.sdk.common.core.base.util.ResourceUtils;
import zenvario.sdk.fcm.config.SdkConfig;
import zenvario.sdk.fcm.dialog.model.ConfigItem;
import zenvario.sdk.fcm.state.SdkState;
import zenvario.sdk.fcm.support.log.Logger;

@RunWith(RobolectricTestRunner.class)
public class ZenvaRioNoticeTest {

    private static final UnionFcmUser USER = new UnionFcmUser("u42", "Mira", "hykb");
    private static final String LINK = "https://example.org/rules";

    private YGameActivity activity;

    @Before
    public void setUp() throws Exception {
        // The service's answer, the login and the click window are static and live on between tests.
        UnionFcmSDK.setServerAnswer(null, null);
        // Cleared so a test that never calls start sees no user.
        SdkState.SdkStateHolder.INSTANCE.loginUser = null;
        Field lastClick = ResourceUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Resets the debounce so the first tap in each test is accepted, because isFastClick
        // treats 0 as no earlier tap.
        lastClick.setLong(null, 0);
        activity = Robolectric.buildActivity(YGameActivity.class).setup().get();
    }

    @Test
    public void initSdkWithSignedInAccountAndNoNoticeReports100() {
        // An account with no notice configs: no dialog appears, the user is reported at info
        // level, and the app id is stored.
        UnionFcmSDK.setServerAnswer(USER, null);
        activity.InitSDK("g1", "qq:1000", false);
        idle();
        assertEquals(Arrays.asList("onFcm: " + USER), gameLog(Log.INFO));
        assertEquals(USER, UnionFcmSDK.getUser());
        assertEquals("g1", SdkConfig.appId);
    }

    @Test
    public void initSdkWithoutAccountLogsFailureAndDebugSwitchesLogger() {
        // With no answer set there is no account: exactly one error line, and the game keeps
        // running.
        activity.InitSDK("g1", "qq:1000", true);
        idle();
        assertEquals(1, gameLog(Log.ERROR).size());
        assertFalse(activity.isFinishing());
        // Debug is on after the InitSDK call with true. The call with false switches it off, so
        // only the first of the two lines is logged.
        Logger.debug("fcmtest", "on");
        activity.InitSDK("g1", "qq:1000", false);
        Logger.debug("fcmtest", "off");
        assertEquals(1, ShadowLog.getLogsForTag("fcmtest").size());
    }

    @Test
    public void noticeShowsCountdownTipsDetailTwoButtonsAndSwitchAccount() {
        // Two actions give two buttons. The tip's placeholder is filled from 125 s as 2 min 5 s,
        // the bold tags render away, and the tips are joined.
        ZenvaRioDialogFragment fragment = start(notice("exit_game", "wssfxx"));
        assertEquals("Policy", fragment.publicPolicyText.getText().toString());
        assertEquals("Break starts in 2 min 5 s", fragment.publicPolicyTipText.getText().toString());
        assertEquals("Play less", fragment.warmTipText.getText().toString());
        assertEquals("More", fragment.detailText.getText().toString());
        assertEquals(View.VISIBLE, fragment.detailText.getVisibility());
        assertEquals("exit_game", fragment.negativeButton.getText().toString());
        assertEquals("wssfxx", fragment.positiveButton.getText().toString());
        assertEquals(View.VISIBLE, fragment.buttonDivider.getVisibility());
        assertEquals(View.VISIBLE, fragment.switchAccountText.getVisibility());
        // With two buttons, the negative button gets the left-button background.
        assertEquals(ResourceUtils.getDrawableId(activity, "hykb_bg_default_dialog_left_btn"),
                shadowOf(fragment.negativeButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void plainTipOneButtonNoDetailWithoutLinkAndNoSwitchOutsideLoginMode1() {
        // One action, no countdown format, no link and loginMode 0.
        ConfigItem item = notice("exit_game");
        item.countdownFormat = null;
        item.publicPolicyTip = "In break now";
        item.detail.link = null;
        SdkConfig.loginMode = 0;
        ArrayList<ConfigItem> configs = new ArrayList<>(Arrays.asList(item));
        // Calls the manager directly with a null callback, bypassing InitSDK and the server
        // answer.
        ZenvaRioManager.Holder.INSTANCE.showDialog(activity, "u42", "Mira", "hykb", configs, null);
        ZenvaRioDialogFragment fragment = shown();
        // Without a countdown format the tip is shown as given.
        assertEquals("In break now", fragment.publicPolicyTipText.getText().toString());
        assertEquals(View.GONE, fragment.detailText.getVisibility());
        assertEquals(View.GONE, fragment.positiveButton.getVisibility());
        assertEquals(View.GONE, fragment.buttonDivider.getVisibility());
        assertEquals(View.GONE, fragment.switchAccountText.getVisibility());
        // The lone button uses the single-button background.
        assertEquals(ResourceUtils.getDrawableId(activity, "hykb_bg_default_dialog_single_btn"),
                shadowOf(fragment.negativeButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void exitGameDismissesClearsLoginAndFinishesGame() {
        // exit_game removes the dialog, clears the login and finishes the activity.
        ZenvaRioDialogFragment fragment = start(notice("exit_game"));
        fragment.negativeButton.performClick();
        idle();
        assertFalse(fragment.isAdded());
        assertNull(SdkState.SdkStateHolder.INSTANCE.loginUser);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchAccountExitsGame() {
        ZenvaRioDialogFragment fragment = start(notice("wssfxx"));
        // Switch account has the same outcome as exit_game.
        fragment.switchAccountText.performClick();
        idle();
        assertNull(SdkState.SdkStateHolder.INSTANCE.loginUser);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitPopupShowsSecondNoticeOnlyWhenConfiguredAndReports2008() {
        // A type 2 config is the follow-up notice; its detail becomes the alert's positive button.
        ConfigItem second = new ConfigItem();
        second.type = 2;
        second.publicPolicy = "Closed for today";
        second.detail = new ConfigItem.Detail();
        second.detail.text = "Rules";
        second.detail.link = LINK;
        ZenvaRioDialogFragment fragment = start(notice("exit_popup"), second);
        fragment.negativeButton.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Closed for today", shadowOf(dialog).getMessage().toString());
        // That button opens the detail link, and the notice dialog itself is already gone.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(fragment.isAdded());
        // gameLog is never cleared in this test, so the count grows from 1 to 2: each exit_popup
        // close logs one error line.
        assertEquals(1, gameLog(Log.ERROR).size());

        // Forgets the first alert so the null check below looks only at the second half.
        ShadowAlertDialog.reset();
        fragment = start(notice("exit_popup"));
        fragment.negativeButton.performClick();
        idle();
        // Without a type 2 config no alert appears, but the dialog still closes and the game keeps
        // running.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(fragment.isAdded());
        assertEquals(2, gameLog(Log.ERROR).size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void detailTextOpensItsLink() {
        // Clicking the detail text opens the detail link in a view intent.
        start(notice("exit_game")).detailText.performClick();
        assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void verificationNeedsClientVersion237() {
        ZenvaRioDialogFragment fragment = start(notice("wssfxx"));
        // With no client installed, the wssfxx action opens the store page.
        fragment.negativeButton.performClick();
        assertEquals("market://details?id=com.xmcy.hykb", shadowOf(activity).getNextStartedActivity().getDataString());

        installClient(236);
        // idleFor two seconds advances the clock past the 1000 ms debounce window, so the next tap
        // counts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        fragment.negativeButton.performClick();
        // 236 is below the required 237, so the store page opens again.
        assertEquals("market://details?id=com.xmcy.hykb", shadowOf(activity).getNextStartedActivity().getDataString());

        installClient(237);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        fragment.negativeButton.performClick();
        // At 237 the client's verification screen starts for a result with request code 1002, the
        // user identity, app_id from SdkConfig, and a key extra.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        assertEquals("com.xmcy.hykb.app.ui.idcard.IdCardActivity", started.intent.getComponent().getClassName());
        assertEquals("u42", started.intent.getStringExtra("uid"));
        assertEquals("Mira", started.intent.getStringExtra("nick"));
        assertEquals("hykb", started.intent.getStringExtra("platform"));
        assertEquals("g1", started.intent.getStringExtra("app_id"));
        assertEquals("loginsdk", started.intent.getStringExtra("key"));
    }

    @Test
    public void verificationResultVerifiesOrToastsAndFastSecondTapIsIgnored() {
        installClient(300);
        ZenvaRioDialogFragment fragment = start(notice("wssfxx"));
        // The second tap lands inside the debounce window and is dropped, so only one activity
        // starts.
        fragment.negativeButton.performClick();
        fragment.negativeButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A result with status false shows its msg as a toast and leaves the dialog open.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("status", false).putExtra("msg", "ID not accepted"));
        idle();
        assertEquals("ID not accepted", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.isAdded());

        // Cleared so only the success path's info line is counted.
        ShadowLog.clear();
        // status true closes the dialog, stores the user, and reports the user to the game.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("status", true));
        idle();
        assertEquals(Arrays.asList("onFcm: " + USER), gameLog(Log.INFO));
        assertFalse(fragment.isAdded());
        assertEquals(USER, SdkState.SdkStateHolder.INSTANCE.loginUser);
    }

    /**
     * Each call replaces the server answer and runs InitSDK again with true as its last argument.
     */
    private ZenvaRioDialogFragment start(ConfigItem... configs) {
        UnionFcmSDK.setServerAnswer(USER, new ArrayList<>(Arrays.asList(configs)));
        activity.InitSDK("g1", "qq:1000", true);
        return shown();
    }

    private ZenvaRioDialogFragment shown() {
        // show commits asynchronously; executing pending transactions and idling make the fragment
        // and its views exist before they are read.
        activity.getFragmentManager().executePendingTransactions();
        idle();
        return (ZenvaRioDialogFragment) ZenvaRioManager.Holder.INSTANCE.dialogRef.get();
    }

    /**
     * Each action string serves as both label and action, so tests can assert on button text.
     */
    private static ConfigItem notice(String... actions) {
        ConfigItem item = new ConfigItem();
        item.type = 1;
        item.publicPolicy = "<b>Policy</b>";
        item.publicPolicyTip = "Break starts %before_start%";
        item.countdownFormat = "in %min% min %sec% s";
        item.countdownSeconds = 125;
        item.tips = Arrays.asList("Play ", "less");
        item.detail = new ConfigItem.Detail();
        item.detail.text = "More";
        item.detail.link = LINK;
        // A mutable list, because buttons are added one by one below.
        item.buttons = new ArrayList<>();
        for (String action : actions) {
            ConfigItem.ButtonItem button = new ConfigItem.ButtonItem();
            button.text = action;
            button.action = action;
            item.buttons.add(button);
        }
        item.switchAccount = new ConfigItem.SwitchAccount();
        item.switchAccount.enabled = true;
        item.switchAccount.text = "Switch";
        return item;
    }

    /**
     * Registers a package with the client's package name and the given long version code in the
     * shadow package manager, so the version check has something to read.
     */
    private void installClient(long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.xmcy.hykb";
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Lines logged under the YGameActivity tag at the given priority, in order. Unlike the Unity
     * helpers, this does not clear the log, so counts add up within a test.
     */
    private static List<String> gameLog(int type) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YGameActivity")) {
            if (item.type == type) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
