// Stand-in for the account and anti-addiction service's SDK, written for this project.
package com.m3839.union.fcm.do2;

import android.os.Handler;
import android.os.Looper;

import com.m3839.union.fcm.UnionFcmListener;

/**
 * Wraps the game's listener; results reach it on the main thread.
 */
public class m {

    private final UnionFcmListener listener;

    public m(UnionFcmListener listener) {
        this.listener = listener;
    }

    public void a(int code, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFcm(code, msg));
    }
}
