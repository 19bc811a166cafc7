// Stand-in for the Unity engine's player, written for this project: the engine is not part of it.
// What the bridge sends to Unity is written to the log, one line a message, under TAG.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    /**
     * Log tag of every message sent to Unity.
     */
    public static final String TAG = "Unity";

    /**
     * Logs "object.method(params)", which is what the named Unity object would receive.
     */
    public static void UnitySendMessage(String gameObject, String method, String params) {
        // Unity itself would call that method on the GameObject; this only logs.
        Log.i(TAG, gameObject + "." + method + "(" + params + ")");
    }
}
