/*
 * Singleton for the current login. onVerified sets loginUser, and the exit action clears it.
 */
package zenvario.sdk.fcm.state;

import com.m3839.union.fcm.UnionFcmUser;

/**
 * The current login.
 */
public class SdkState {

    public UnionFcmUser loginUser;
    public String loginToken;

    public static class SdkStateHolder {
        public static final SdkState INSTANCE = new SdkState();
    }
}
