// Stand-in for the Unity engine's activity, written for this project: a plain Activity that
// shows no game.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's own activity creates and shows its player view; this body adds nothing.
 */
public class UnityPlayerActivity extends Activity {
}
