/*
 * Static fields with no instance behind them; their values persist across every SDK start in the
 * process until they are overwritten.
 */
package zenvario.sdk.fcm.config;

/**
 * Values set when the SDK starts.
 */
public class SdkConfig {

    public static String appId;

    // 1 when an account is signed in through the SDK; switch account shows only then.
    public static int loginMode;
}
