/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point: initialisation and the shared TTAdManager.
 */
public class TTAdSdk {

    /** Code passed to InitCallback.fail when the config has no app id. */
    private static final int INIT_ERROR_EMPTY_APP_ID = 1;

    private static final TTAdManager sAdManager = new TTAdManager();
    private static boolean sInitSuccess;

    /**
     * Told the result of init later, on the main thread, as the project's asyncInit(true) asks.
     */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Succeeds when the config has a non-empty app id and fails otherwise. Nothing else is
     * checked, and each call replaces the result of the previous one.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        String appId = config == null ? null : config.getAppId();
        sInitSuccess = appId != null && !appId.isEmpty();
        if (callback == null) {
            return;
        }
        boolean success = sInitSuccess;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                callback.success();
            } else {
                callback.fail(INIT_ERROR_EMPTY_APP_ID, "app id is empty");
            }
        });
    }

    /**
     * Result of the last init; false before any.
     */
    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    /**
     * The one manager, whether or not init has run.
     */
    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
