// Stand-in for the account and anti-addiction service's SDK, written for this project.
package com.m3839.union.fcm;

/**
 * The game's result callback.
 */
public interface UnionFcmListener {
    void onFcm(int code, String msg);
}
