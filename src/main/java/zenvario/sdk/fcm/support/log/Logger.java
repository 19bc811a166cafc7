/*
 * Gate for debug output: a static flag, false by default, decides whether debug calls reach Log.d.
 * setDebug changes it for the whole process.
 */
package zenvario.sdk.fcm.support.log;

import android.util.Log;

/**
 * Debug log, off until setDebug(true).
 */
public class Logger {

    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
