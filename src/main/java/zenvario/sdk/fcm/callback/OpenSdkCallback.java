/*
 * Singleton slot for the game's callback. The field is typed as Object, so each reader casts it,
 * as ZenvaRioManager.onVerified does.
 */
package zenvario.sdk.fcm.callback;

/**
 * Holds the game's listener, wrapped as com.m3839.union.fcm.do2.m by initSDK.
 */
public class OpenSdkCallback {

    public Object listener;

    public static class Holder {
        public static final OpenSdkCallback INSTANCE = new OpenSdkCallback();
    }
}
