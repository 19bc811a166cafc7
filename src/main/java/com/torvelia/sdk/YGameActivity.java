/*
 * Unity player activity that starts the UnionFcmSDK anti-addiction check. The check uses the given
 * game id and contact and a portrait orientation. The SDK result callback either logs the user,
 * closes the activity, or logs the error.
 */
package com.torvelia.sdk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.m3839.union.fcm.UnionFcmListener;
import com.m3839.union.fcm.UnionFcmParam;
import com.m3839.union.fcm.UnionFcmSDK;
import com.m3839.union.fcm.UnionFcmUser;
import com.unity3d.player.UnityPlayerActivity;

public class YGameActivity extends UnityPlayerActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }


    /**
     * The debug flag is applied only after initSDK has been called.
     */
    public void InitSDK(String gameId, String contact, boolean Debug)
    {

        UnionFcmSDK.initSDK(
                this, new UnionFcmParam.Builder()
                        .setContact(contact)
                        .setGameId(gameId)
                        .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                        .build(), new UnionFcmListener() {
                    @Override
                    public void onFcm(int code, String msg) {
                        // Code 100 logs the current user when one exists. Code 2005 finishes this
                        // activity. Any other code logs the SDK's message as an error.
                        if (code == 100) {
                            UnionFcmUser user = UnionFcmSDK.getUser();
                            if (user != null) {
                                Log.i("YGameActivity", "onFcm: " + user.toString());
                            }
                        } else if (2005 == code) {
                            YGameActivity.this.finish();
                        } else {
                            Log.e("YGameActivity", "onFcm: " + msg);
                        }
                    }
                });
        UnionFcmSDK.setDebug(Debug);
    }

}
