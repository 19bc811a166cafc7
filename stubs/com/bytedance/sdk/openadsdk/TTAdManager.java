/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates ad loaders and asks for the app's missing runtime permissions.
 */
public class TTAdManager {

    /** Version string of this stand-in. */
    private static final String SDK_VERSION = "stub-1.0";

    /** Request code used when asking an activity for permissions. */
    private static final int PERMISSION_REQUEST_CODE = 1;

    TTAdManager() {
    }

    /**
     * A new loader bound to the given context.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Asks for the permissions the app's manifest requests but does not hold yet. Only an Activity
     * can ask, so for any other context, or when nothing is missing, this does nothing.
     */
    public void requestPermissionIfNecessary(Context context) {
        String[] requested;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            requested = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (requested == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : requested) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty() && context instanceof Activity) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }
}
