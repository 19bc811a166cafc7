/*
 * Singleton that drives the anti-addiction notice. showDialog keeps the close callback, packs the
 * user identity and config list into fragment arguments and shows a ZenvaRioDialogFragment.
 * attachDialog stores the shown fragment, and showSecondaryDialog depends on it having been
 * called. openDownloadPage sends the user to the client's store listing. onVerified records the
 * user in SdkState and then reports code 100 to the game's listener.
 */
package zenvario.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import com.m3839.union.fcm.UnionFcmUser;

import zenvario.sdk.fcm.callback.OpenSdkCallback;
import zenvario.sdk.fcm.dialog.model.ConfigItem;
import zenvario.sdk.fcm.state.SdkState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shows the notice dialog and the dialogs and pages it leads to.
 */
public class ZenvaRioManager {

    /**
     * Tag passed to show, so the fragment can be looked up by name in the activity's fragment
     * manager.
     */
    private static final String DIALOG_TAG = "ZenvaRioDialogFragment";

    public Callback callback;
    /**
     * Weak, so this long-lived singleton does not keep a closed fragment and its activity in
     * memory; get returns null once the fragment has been collected.
     */
    public WeakReference<DialogFragment> dialogRef;

    /**
     * Holder idiom: INSTANCE is built the first time Holder is touched, and class loading makes
     * that creation happen once.
     */
    public static class Holder {
        public static final ZenvaRioManager INSTANCE = new ZenvaRioManager();
    }

    public interface Callback {
        void onDialogClosed();
    }

    public void attachDialog(DialogFragment dialog) {
        dialogRef = new WeakReference<>(dialog);
    }

    /**
     * Only the latest callback is kept, and a second call replaces it. The config list goes into
     * the Bundle as parcelables, so ConfigItem's writeToParcel and CREATOR must stay in step when
     * the state is saved.
     */
    public void showDialog(Activity activity, String uid, String nick, String platform,
                           ArrayList<ConfigItem> configs, Callback callback) {
        this.callback = callback;
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putString("nick", nick);
        args.putString("platform", platform);
        args.putParcelableArrayList("config", configs);
        ZenvaRioDialogFragment fragment = new ZenvaRioDialogFragment();
        fragment.setArguments(args);
        fragment.show(activity.getFragmentManager(), DIALOG_TAG);
    }

    /**
     * The type 2 notice, in the activity of the current dialog. The detail, when it has text,
     * becomes a button that opens its link.
     */
    public void showSecondaryDialog(String publicPolicy, ConfigItem.Detail detail) {
        // Requires attachDialog to have run and the fragment to still be attached. The alert is
        // built on that activity, and the link is opened from it too.
        Activity activity = dialogRef.get().getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Html.fromHtml with a mode flag exists from API 24 (N). Older devices use the
        // one-argument form, which renders the same basic tags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMessage(Html.fromHtml(publicPolicy, Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.setMessage(Html.fromHtml(publicPolicy));
        }
        // With a null detail or empty text, no button is added and the alert shows only the
        // message.
        if (detail != null && !TextUtils.isEmpty(detail.text)) {
            builder.setPositiveButton(detail.text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detail.link)));
                }
            });
        }
        builder.show();
    }

    // 引导下载客户端
    public void openDownloadPage(Activity activity) {
        // The market scheme opens the store listing for the same client package whose version
        // ResourceUtils checks.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.xmcy.hykb")));
    }

    // 实名认证通过
    public void onVerified(UnionFcmUser user) {
        // The user is stored before the listener is called, so the listener already sees the
        // login. The listener field must hold the wrapper type cast here.
        SdkState.SdkStateHolder.INSTANCE.loginUser = user;
        ((com.m3839.union.fcm.do2.m) OpenSdkCallback.Holder.INSTANCE.listener)
                .a(100, "实名认证成功");
    }
}
