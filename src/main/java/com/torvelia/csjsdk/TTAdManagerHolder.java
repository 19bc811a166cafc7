package com.torvelia.csjsdk;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Static holder for the one TTAdSdk initialisation. get() throws until init has been called.
 */
public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";
    private static boolean sInit;

    /**
     * sInit becomes true when init is started, not when the SDK reports success, and false again
     * when it reports failure. So this can return the manager before asynchronous init finishes.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void requestPermissionIfNecessary(Context context) {
        // Before init this silently does nothing, where get() would throw.
        if (!sInit) return;
        get().requestPermissionIfNecessary(context);
    }

    public static void init(Context context, String appid, String appname){
        doInit(context,appid,appname);
    }
    //初始化sdk
    private static void doInit(Context context, String appid, String appname){
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context,appid,appname),
                    new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            CSJAdBridge.SendMessageToUnity(CSJAdBridge.sRewardTAG, "TTInitSuccess", TTAdSdk.isInitSuccess()+"");
                            CSJAdBridge.showToast("", "success: " + TTAdSdk.isInitSuccess());
                            Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                        }

                        @Override
                        public void fail(int code, String msg) {
                            sInit = false;
                            // Unity receives the failure as "code=<code>&msg=<msg>".
                            CSJAdBridge.SendMessageToUnity(CSJAdBridge.sRewardTAG, "TTInitFail", "code=" + code + "&msg=" + msg);
                            CSJAdBridge.showToast("", "success: " + TTAdSdk.isInitSuccess());
                            Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                        }
                    });
            // Set right after init is requested, so later init calls are ignored unless the
            // callback then reports failure.
            sInit = true;
        }
    }
    
    private static TTAdConfig buildConfig(Context context, String appid, String appName) {
        return new TTAdConfig.Builder()
                .appId(appid)
                .useTextureView(false) //是否使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(CSJAdBridge.isEnableDebug()) //是否开启调试模式
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .asyncInit(true) //是否异步初始化sdk
                .needClearTaskReset()
                .build();
    }
}
