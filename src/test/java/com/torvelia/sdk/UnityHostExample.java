/*
 * Runnable example, written as a Robolectric test, that plays the host game's role end to end. It
 * binds the ad bridge and loads and shows each ad type. It then supplies a canned anti-addiction
 * answer and starts the SDK so the notice dialog appears. It prints the notice text, clicks the
 * exit button and prints whether the activity is finishing, then lists every Unity message. It
 * asserts nothing; its output is meant to be read.
 */
package com.torvelia.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.m3839.union.fcm.UnionFcmSDK;
import com.m3839.union.fcm.UnionFcmUser;
import com.torvelia.csjsdk.CSJAdBridge;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import zenvario.dialog.ZenvaRioDialogFragment;
import zenvario.dialog.ZenvaRioManager;
import zenvario.sdk.fcm.dialog.model.ConfigItem;

/**
 * The example start: does Unity's part with its own inputs and prints the log, then what Unity
 * received. Run it with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Sends every log line to standard output, so the SDK's log appears in order during the
        // run.
        ShadowLog.stream = System.out;
        YGameActivity activity = Robolectric.buildActivity(YGameActivity.class).setup().get();

        CSJAdBridge.enableDebug(true, true);
        CSJAdBridge.bind(activity, "5001", "Mecha");
        // Idles after bind so the init callbacks have run before any ad is loaded.
        idle();
        CSJAdBridge.loadAd("901", 1, "player-7");
        CSJAdBridge.showAd();
        CSJAdBridge.loadFullScreenAd("902", 1);
        CSJAdBridge.showFullScreenAd();
        CSJAdBridge.loadBanner("903");
        CSJAdBridge.showBanner();
        idle();

        // What the anti-addiction service would answer: a signed-in account and one notice.
        ConfigItem notice = new ConfigItem();
        notice.type = 1;
        notice.publicPolicy = "<b>Play time is limited for minors.</b>";
        notice.publicPolicyTip = "The break starts %before_start%.";
        notice.countdownFormat = "in %min% min %sec% s";
        // With the format above, 125 seconds reads as "in 2 min 5 s" inside the tip.
        notice.countdownSeconds = 125;
        ConfigItem.ButtonItem exit = new ConfigItem.ButtonItem();
        exit.text = "Exit game";
        exit.action = "exit_game";
        // One button only, so the dialog shows the negative button alone with the exit_game
        // action.
        notice.buttons = Arrays.asList(exit);
        // The answer is set before InitSDK so that the start finds the account and the notice.
        UnionFcmSDK.setServerAnswer(new UnionFcmUser("u42", "Mira", "hykb"), new ArrayList<>(Arrays.asList(notice)));
        activity.InitSDK("g1", "qq:1000", true);
        // show commits its fragment transaction asynchronously; executing it here makes the dialog
        // exist before it is read.
        activity.getFragmentManager().executePendingTransactions();
        idle();

        // The shown fragment is reached through the manager's weak reference.
        ZenvaRioDialogFragment dialog = (ZenvaRioDialogFragment) ZenvaRioManager.Holder.INSTANCE.dialogRef.get();
        System.out.println("Notice: " + dialog.publicPolicyText.getText() + " " + dialog.publicPolicyTipText.getText());
        // Button 0 holds exit_game, so this click should leave the activity finishing.
        dialog.negativeButton.performClick();
        idle();
        System.out.println("YGameActivity finishing: " + activity.isFinishing());

        System.out.println("What Unity received:");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            System.out.println("  " + item.msg);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
