/*
 * Static helpers shared by the SDK screens: resource id lookups by name in the caller's own
 * package, short toasts, a hard app exit, a one-second tap debounce, and a version check of the
 * installed client. lastClickTime is the only mutable state, and every caller of isFastClick
 * shares it, so one tap anywhere can block a tap on another screen.
 */
package zenvario.sdk.common.core.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * Resource lookups by name, toasts, app exit, tap debouncing and the client version check.
 */
public class ResourceUtils {

    private static final String CLIENT_PACKAGE = "com.xmcy.hykb";
    /**
     * Debounce window compared against SystemClock.elapsedRealtime, so changes to the wall clock
     * do not affect it.
     */
    private static final long FAST_CLICK_WINDOW_MS = 1000L;

    // 0 means no click has been recorded yet.
    private static long lastClickTime;

    public static int getViewId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // Looks up resources in the context's own package, not a library's. getIdentifier returns
        // 0 for a name it cannot find.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Finishes the activity's task and kills this process.
     */
    public static void exitApp(Activity activity) {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity. Killing the process afterwards ends everything else still running.
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }

    /**
     * True when the previous accepted click was less than the window ago. The first click is
     * never fast; an ignored click does not restart the window.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: taps at 5000, 5400 and 6100 ms. The first is accepted; the second is 400 ms
        // later and counts as fast; the third is 1100 ms after 5000 and is accepted, because the
        // fast tap left lastClickTime at 5000.
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_WINDOW_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True when the client is installed with a version code of at least minVersion.
     */
    public static boolean isClientVersionSupported(Context context, long minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(CLIENT_PACKAGE, 0);
            long versionCode;
            // getLongVersionCode exists from API 28 (P) and includes the major part; older devices
            // only have the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = info.getLongVersionCode();
            } else {
                versionCode = info.versionCode;
            }
            // Example: with minVersion 237, an installed 236 gives false and 237 or more gives
            // true, which is the split the notice tests rely on.
            return versionCode >= minVersion;
        } catch (PackageManager.NameNotFoundException e) {
            // 未安装客户端
            return false;
        }
    }
}
