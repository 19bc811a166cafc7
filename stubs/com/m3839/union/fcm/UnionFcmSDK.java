// Stand-in for the account and anti-addiction service's SDK, written for this project.
package com.m3839.union.fcm;

import android.app.Activity;

import com.m3839.union.fcm.do2.m;

import zenvario.dialog.LoginManager;
import zenvario.dialog.ZenvaRioManager;
import zenvario.sdk.fcm.callback.OpenSdkCallback;
import zenvario.sdk.fcm.config.SdkConfig;
import zenvario.sdk.fcm.dialog.model.ConfigItem;
import zenvario.sdk.fcm.state.SdkState;
import zenvario.sdk.fcm.support.log.Logger;

import java.util.ArrayList;

/**
 * Signs in the account handed in by setServerAnswer, then reports 100 or shows its notices.
 */
public class UnionFcmSDK {

    // Failure code reported when no account is signed in.
    private static final int CODE_NO_ACCOUNT = 2001;

    private static UnionFcmUser serverAccount;
    private static ArrayList<ConfigItem> serverNotices;

    /**
     * Called only by tests and the example: the account that signs in (null: none) and the
     * notices the server sends for it (null or empty: none).
     */
    public static void setServerAnswer(UnionFcmUser account, ArrayList<ConfigItem> notices) {
        serverAccount = account;
        serverNotices = notices;
    }

    public static void initSDK(Activity activity, UnionFcmParam param, UnionFcmListener listener) {
        SdkConfig.appId = param.getGameId();
        m callback = new m(listener);
        OpenSdkCallback.Holder.INSTANCE.listener = callback;

        UnionFcmUser account = serverAccount;
        if (account == null) {
            callback.a(CODE_NO_ACCOUNT, "No account is signed in");
            return;
        }
        LoginManager.getInstance().currentUser = account;
        SdkState.SdkStateHolder.INSTANCE.loginUser = account;
        SdkConfig.loginMode = 1;

        ArrayList<ConfigItem> notices = serverNotices;
        if (notices == null || notices.isEmpty()) {
            callback.a(100, "Signed in");
            return;
        }
        activity.runOnUiThread(() -> ZenvaRioManager.Holder.INSTANCE.showDialog(activity,
                account.getId(), account.getNick(), account.getPlatform(), notices,
                () -> Logger.debug("m3839", "notice closed")));
    }

    public static UnionFcmUser getUser() {
        return SdkState.SdkStateHolder.INSTANCE.loginUser;
    }

    public static void setDebug(boolean debug) {
        Logger.setDebug(debug);
    }
}
