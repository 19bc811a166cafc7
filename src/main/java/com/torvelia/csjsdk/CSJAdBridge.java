package com.torvelia.csjsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

import java.util.List;

/**
 * Static bridge between Unity and the ad SDK. All state is static, so only one bound activity and
 * one ad of each kind is held at a time. Events go back to Unity through UnitySendMessage, with
 * sRewardTAG, sFullTAG or sBannerTAG as the name of the receiving object.
 */
public class CSJAdBridge {

    /**
     * 是否打印所有日志
     */
    private static boolean sIsDebug = false;

    /**
     * 是否显示提示信息
     */
    private static boolean sIsShowToast = false;

    /**
     * TAG
     */
    private static String sTAG = "TT_AD_Bridge";

    /**
     * 是否加载完成
     */
    private static boolean sCachedFinished = false;

    /**
     * 标记是否已经开启过下载弹窗
     */
    private static boolean sHasShowDownloadActive = false;

    /**
     * 是否已满屏加载完成
     */
    private static boolean sFullScreenCachedFinished = false;

    /**
     * 是否已Bannner加载完成
     */
    private static boolean sBannerCachedFinished = false;

    /**
     * Bound to the main looper when the class loads, so posted work always runs on the UI thread.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Activity sCurrentActivity = null;
    private static TTAdNative mTTAdNative = null;
    public static TTRewardVideoAd sTTRewardVideoAd = null;
    public static TTFullScreenVideoAd mTTFullVideoAd = null;


    public static FrameLayout mBannerContainer = null;     //bannner容器
    public static TTNativeExpressAd mTTBannerAd = null;


    /**
     ******************************************************************************************************
     * 设置调试
     */
    public static void enableDebug(boolean yesOrNo, boolean yesOrNoToast) {
        sIsDebug = yesOrNo;
        sIsShowToast = yesOrNoToast;
    }


    public static boolean isEnableDebug() {
        return sIsDebug;
    }

    /**
     ******************************************************************************************************
     * 绑定
     */
    public static void bind(final Activity activity, final String appID, final String appName) {
        // Everything runs later on the main thread, so bind() returns before the SDK is
        // initialised. addContentView needs the UI thread, and createAdNative needs init to have
        // run first.
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                //初始化sdk
                TTAdManagerHolder.init(activity, appID, appName);
                //注册运行时权限
                TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
                //先缓存和显示当前activity
                sCurrentActivity = activity;

                // A new container is added on every bind() call. mBannerContainer then points at
                // the newest one, and earlier containers stay in their own view hierarchy.
                mBannerContainer = new FrameLayout(sCurrentActivity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                sCurrentActivity.addContentView(mBannerContainer, layoutParams);//添加到主content

                //初始化广告对象
                mTTAdNative = TTAdManagerHolder.get().createAdNative(sCurrentActivity);
                //显示sdk版本
                showToast(sTAG, TTAdManagerHolder.get().getSDKVersion());
            }
        });
    }

    /**
     ******************************************************************************************************
     * 加载banner，仅记录广告位ID，在showBanner时加载
     */
    private static String mVideoPos = "";
    /**
     * No network request is made here. The id is stored for showBanner(), and
     * hasBannerCachedFinished() turns true even though no ad exists yet. hasBannerCached() turns
     * true only after a banner actually loads.
     */
    public static void loadBanner(final String codeID) {
        mVideoPos = codeID;
        sBannerCachedFinished = true;
    }

    /**
     ******************************************************************************************************
     * 加载广告
     */
    public static void loadAd(String codeID, int orientation, String userID) {
        // Forwards to loadAd2 with TTAdLoadType index 2.
        loadAd2(codeID, orientation, userID, 2);
    }

    /**
     ******************************************************************************************************
     * 加载广告 识别预加载模式
     * @param adType TTAdLoadType的序号
     */
    public static String sRewardTAG = "CSJRewardADMgr";
    /**
     * adType is used as an index into TTAdLoadType.values(). A value outside 0 to length-1 throws
     * ArrayIndexOutOfBoundsException while the slot is built, before any load starts, so Unity
     * gets an exception instead of a TTADLoadFail message.
     */
    public static void loadAd2(String videoPosKey, int orientation, String userID, int adType) {
        // Cleared before each load so hasCachedFinished() stays false until a cached callback
        // fires for this request.
        sCachedFinished = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(videoPosKey)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1920, 1080)
                .setRewardName("衍生道具")
                .setRewardAmount(1)
                .setUserID(userID)
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.values()[adType])
                .build();
        // mTTAdNative is only set by the Runnable that bind() posts to the main looper. A load
        // made before that Runnable has run does nothing: there is no callback and no Unity
        // message, and sCachedFinished stays false.
        if (mTTAdNative != null) {
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                /**
                 * 错误回调事件
                 */
                @Override
                public void onError(int errCode, String errMsg) {
                    // Example: code 40001 with a null message gives "40001", and with "no fill" it
                    // gives "40001|no fill".
                    String errInfo = errMsg == null ? "" + errCode : errCode + "|" + errMsg;
                    showToast(sRewardTAG, errInfo);
                    //发送给unity
                    SendMessageToUnity(sRewardTAG, "TTADLoadFail", errInfo);
                }

                /**
                 * 回调事件
                 */
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                    // The load callback means the ad object exists but its media may not be cached
                    // yet. Only onRewardVideoCached sets the flag to true.
                    sCachedFinished = false;
                    showToast(sTAG, "视频素材加载完毕，此时播放，网络不好，可能卡顿");
                    //发送给unity
                    SendMessageToUnity(sRewardTAG, "TTADLoadOk", "");

                    // From here hasCached() is true even though the media may not be cached.
                    // Callers that need smooth playback should check hasCachedFinished() as well.
                    // Each load replaces any ad not yet shown.
                    sTTRewardVideoAd = rewardVideoAd;
                    if (sTTRewardVideoAd != null) {
                        sTTRewardVideoAd.setShowDownLoadBar(true);
                        sTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                // A shown ad no longer counts as cached, so the next play needs a
                                // new load.
                                sCachedFinished = false;
                                showToast(sTAG, "视频播放...");
                                //发送给unity
                                SendMessageToUnity(sRewardTAG, "TTADVideoShow", "");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                showToast(sTAG, "点击下载进度条");
                            }

                            @Override
                            public void onAdClose() {
                                showToast(sTAG, "视频关闭");
                                //发送给unity
                                SendMessageToUnity(sRewardTAG, "TTADVideoClose", "");
                            }

                            @Override
                            public void onVideoComplete() {
                                showToast(sTAG, "视频播放完成");
                                //发送给unity
                                SendMessageToUnity(sRewardTAG, "TTADVideoComplete", "");
                            }

                            @Override
                            public void onVideoError() {
                                showToast(sTAG, "视频播放错误");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                //发送给unity
                                String verifyInfo = "rewardVerify="+rewardVerify+"&errorCode="+errorCode;
                                // Example: "rewardVerify=true&errorCode=0". rewardAmount and
                                // rewardName are not passed on to Unity.
                                SendMessageToUnity(sRewardTAG, "TTADVideoVerify", verifyInfo);
                            }

                            @Override
                            public void onSkippedVideo() {
                                showToast(sTAG, "视频播放跳过");
                            }

                        });

                        // The play-again listener sends the same Unity messages as the first play,
                        // so Unity cannot tell the two apart. Unlike onAdShow above, it leaves
                        // sCachedFinished unchanged.
                        sTTRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                showToast(sTAG, "Callback --> rewardPlayAgain show");
                                //发送给unity
                                SendMessageToUnity(sRewardTAG, "TTADVideoShow", "");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Log.d(sTAG, "Callback --> rewardPlayAgain bar click");
                                showToast(sTAG, "rewardVideoAd bar click");
                            }

                            @Override
                            public void onAdClose() {
                                Log.d(sTAG, "Callback --> rewardPlayAgain close");

                                //发送给unity
                                SendMessageToUnity(sRewardTAG, "TTADVideoClose", "");
                            }

                            @Override
                            public void onVideoComplete() {
                                Log.d(sTAG, "Callback --> rewardPlayAgain complete");
                                //发送给unity
                                SendMessageToUnity(sRewardTAG, "TTADVideoComplete", "");
                            }

                            @Override
                            public void onVideoError() {
                                Log.e(sTAG, "Callback --> rewardPlayAgain error");
                                showToast(sTAG, "rewardVideoAd error");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                String verifyInfo = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                                Log.e(sTAG, "Callback --> " + verifyInfo);
                                showToast(sTAG, "Callback --> " + verifyInfo);

                                //发送给unity
                                String info = "rewardVerify="+rewardVerify+"&errorCode="+errorCode;
                                SendMessageToUnity(sRewardTAG, "TTADVideoVerify", info);
                            }

                            @Override
                            public void onSkippedVideo() {
                                Log.e(sTAG, "Callback --> rewardPlayAgain has onSkippedVideo");
                                showToast(sTAG, "rewardVideoAd has onSkippedVideo");
                            }
                        });

                        //下载监听
                        sTTRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {

                            @Override
                            public void onIdle() {
                                // sHasShowDownloadActive is shared by the reward and full-screen
                                // download listeners. The "downloading" toast shows once per
                                // download until onIdle resets it.
                                sHasShowDownloadActive = false;
                            }

                            @Override
                            public void onDownloadActive(long l, long l1, String s, String s1) {
                                if (!sHasShowDownloadActive) {
                                    sHasShowDownloadActive = true;
                                    showToast(sTAG, "下载中，点击下载区域暂停");
                                }
                            }

                            @Override
                            public void onDownloadPaused(long l, long l1, String s, String s1) {
                                showToast(sTAG, "下载暂停，点击下载区域继续");
                            }

                            @Override
                            public void onDownloadFailed(long l, long l1, String s, String s1) {
                                showToast(sTAG, "下载失败，点击下载区域重新下载");
                            }

                            @Override
                            public void onDownloadFinished(long l, String s, String s1) {
                                showToast(sTAG, "下载完成，点击下载区域安装");
                            }

                            @Override
                            public void onInstalled(String s, String s1) {
                                showToast(sTAG, "安装完成，点击下载区域打开");
                            }
                        });
                    }
                }

                // Both cached overloads set the flag, so either one marks the ad as ready.
                @Override
                public void onRewardVideoCached() {
                    sCachedFinished = true;
                    showToast(sTAG, "视频已经缓存完");
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    sCachedFinished = true;
                    showToast(sTAG, "视频已经缓存完");
                }
            });
        }
    }

    /**
     ******************************************************************************************************
     * 加载满屏广告
     */
    private static String sFullTAG = "CSJFullscreenADMgr";
    public static void loadFullScreenAd(String codeID, int orientation) {
        // Cleared before loading so hasFullScreenCachedFinished() stays false until this request's
        // media is cached.
        sFullScreenCachedFinished = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1920, 1080)
                .setOrientation(orientation)
                .build();
        if (mTTAdNative != null) {
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    // The same text is built here, but Unity receives an empty string. The error
                    // details reach only the log and the toast.
                    String errInfo = errMsg == null ? "" + errCode : errCode + "|" + errMsg;
                    showToast(sTAG, errInfo);
                    //发送给unity
                    SendMessageToUnity(sFullTAG, "TTFullADLoadFail", "");
                }

                /**  缓存成功标识 */
                @Override
                public void onFullScreenVideoCached() {
                    sFullScreenCachedFinished = true;
                    showToast(sTAG, "TTFullADLoadCached");
                }

                /**  缓存成功标识 */
                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd fullVideoAd) {
                    sFullScreenCachedFinished = true;
                    showToast(sTAG, "TTFullADLoadCached");
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullVideoAd) {
                    showToast(sTAG, "TTFullADLoadOk");
                    //发送给unity
                    SendMessageToUnity(sFullTAG, "TTFullADLoadOk", "");

                    mTTFullVideoAd = fullVideoAd;
                    mTTFullVideoAd.setShowDownLoadBar(true);
                    mTTFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // A shown full-screen ad no longer counts as cached.
                            sFullScreenCachedFinished = false;
                            //发送给unity
                            SendMessageToUnity(sFullTAG, "TTFullADVideoShow", "");
                            showToast(sTAG, "TTFullADVideoShow");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            showToast(sTAG, "TTFullADVideoClick");
                        }

                        @Override
                        public void onAdClose() {
                            //通知unity系统关闭了此广告 请处理返回事件
                            SendMessageToUnity(sFullTAG, "TTFullADVideoClose", "");
                            showToast(sTAG, "TTFullADVideoClose");
                        }

                        @Override
                        public void onVideoComplete() {
                            //发送给unity
                            SendMessageToUnity(sFullTAG, "TTFullADVideoComplete", "");
                            showToast(sTAG, "TTFullADVideoComplete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            //发送给unity
                            SendMessageToUnity(sFullTAG, "TTFullADVideoSkip", "");
                            showToast(sTAG, "TTFullADVideoSkipped");
                        }
                    });
                    //下载监听
                    mTTFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            sHasShowDownloadActive = false;
                        }
                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {
                            if (!sHasShowDownloadActive) {
                                sHasShowDownloadActive = true;
                                showToast(sTAG, "下载中，点击下载区域暂停");
                            }
                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {
                            showToast(sTAG, "下载暂停，点击下载区域继续");
                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {
                            showToast(sTAG, "下载失败，点击下载区域重新下载");
                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {
                            showToast(sTAG, "下载完成，点击下载区域安装");
                        }

                        @Override
                        public void onInstalled(String s, String s1) {
                            showToast(sTAG, "安装完成，点击下载区域打开");
                        }
                    });
                }
            });
        }
    }

    /**
     ******************************************************************************************************
     * 是否加载广告
     */
    public static boolean hasCached() {
        // True once a reward ad object has loaded, whether or not its media is cached. showAd()
        // clears it.
        return sTTRewardVideoAd != null;
    }

    /**
     ******************************************************************************************************
     * 是否已经加载完成
     */
    public static boolean hasCachedFinished() {
        return sCachedFinished;
    }

    /**
     ******************************************************************************************************
     * 是否已经满屏广告
     */
    public static boolean hasFullScreenCached() {
        // True once a full-screen ad object has loaded. showFullScreenAd() clears it.
        return mTTFullVideoAd != null;
    }

    /**
     ******************************************************************************************************
     * 是否已经加载完成
     */
    public static boolean hasFullScreenCachedFinished() {
        return sFullScreenCachedFinished;
    }

    /**
     ******************************************************************************************************
     * 是否已经banner广告
     */
    public static boolean hasBannerCached() {
        return mTTBannerAd != null;
    }

    /**
     ******************************************************************************************************
     * 是否已经加载完成
     */
    public static boolean hasBannerCachedFinished() {
        return sBannerCachedFinished;
    }

    /**
     ******************************************************************************************************
     * 展示广告
     */
    public static boolean showAd() {
        if(sCurrentActivity == null){
            Log.i(sTAG , "请先调用bind()");
            showToast(sTAG , "请先调用bind()");
            return false;
        }
        // Returns true as soon as the show is posted, not when the ad is on screen. The reference
        // is cleared on the UI thread after showing, so each loaded ad plays at most once, and
        // hasCached() turns false.
        if (sTTRewardVideoAd != null) {
            sCurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because an earlier posted Runnable may already have cleared
                    // the ad. A second showAd() before the first Runnable runs still returns true,
                    // but its Runnable then shows nothing.
                    if (sTTRewardVideoAd != null) {
                        sTTRewardVideoAd.showRewardVideoAd(sCurrentActivity);
                    }
                    sTTRewardVideoAd = null;
                }
            });
            return true;
        } else {
            showToast(sTAG , "请先加载广告");
        }
        return false;
    }

    /**
     ******************************************************************************************************
     * 展示满屏广告
     */
    public static boolean showFullScreenAd() {
        if(sCurrentActivity == null){
            Log.i(sTAG , "请先调用bind()");
            showToast(sTAG , "请先调用bind()");
            return false;
        }
        if (mTTFullVideoAd != null) {
            sCurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same rule as the reward ad: the ad is shown at most once, and a repeated
                    // call before this Runnable runs is a no-op that still returned true.
                    if (mTTFullVideoAd != null) {
                        mTTFullVideoAd.showFullScreenVideoAd(sCurrentActivity);
                    }
                    mTTFullVideoAd = null;
                }
            });
            return true;
        } else {
            showToast(sTAG , "请先加载广告");
        }
        return false;
    }

    /**
     ******************************************************************************************************
     * 展示Banner广告
     */
    public static void showBanner() {
        // Precondition: bind() must have completed, because sCurrentActivity, mBannerContainer and
        // mTTAdNative are used here without null checks.
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old banner is removed before the new load starts, so it disappears even if
                // the load then fails.
                mBannerContainer.removeAllViews();

                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(mVideoPos)//动态的ID
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(400, 50)//单位是dp
                        .setImageAcceptedSize(400, 50) //单位是px,这两个一般设置一致
                        .build();
                mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        mBannerContainer.removeAllViews();
                        showToast(sBannerTAG, "load error : " + code + ", " + message);
                        SendMessageToUnity(sBannerTAG, "OnADLoadFail", message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // On an empty or null list it returns without any Unity message, so Unity
                        // gets neither OnADLoadOk nor OnADLoadFail.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        // Only the first ad is used, which matches setAdCount(1). A previously
                        // loaded banner object is destroyed and replaced.
                        if (mTTBannerAd != null) {
                            mTTBannerAd.destroy();
                        }
                        mTTBannerAd = ads.get(0);
                        showToast(sBannerTAG, "onBannerAdLoad");
                        SendMessageToUnity(sBannerTAG, "OnADLoadOk", "");

                        bindAdListener(mTTBannerAd);
                        // startTime is shared and static, so if renders overlap, the elapsed times
                        // logged in onRenderSuccess and onRenderFail count from the latest
                        // render() call.
                        startTime = System.currentTimeMillis();
                        // The view is added to the container only in onRenderSuccess, not here.
                        mTTBannerAd.render();//渲染完成后在onRenderSuccess中添加view
                    }
                });
            }
        });
    }

    /**
     ******************************************************************************************************
     * 绑定监听事件
     */
    private static String sBannerTAG = "CSJBannerADMgr";
    private static void bindAdListener(TTNativeExpressAd ad) {

        //显示监听器
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                //banner广告被点击
                showToast(sBannerTAG, "广告被点击");
                //发送给unity
                SendMessageToUnity(sBannerTAG, "OnADClicked", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                //banner广告展示
                showToast(sBannerTAG, "广告展示");
                //发送给unity
                SendMessageToUnity(sBannerTAG, "OnADShow", "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
                showToast(sBannerTAG, msg+" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //渲染成功
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                showToast(sBannerTAG, "渲染成功");
                // Clearing before adding keeps at most one banner view in the container.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告设置下载监听器
        if (ad.getInteractionType() != 4) {
            return;
        }
        // This listener is attached only when getInteractionType() returns 4. Other banners get no
        // download toasts.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showToast(sBannerTAG, "点击开始下载");
            }
            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
                showToast(sBannerTAG, "下载中，点击暂停");
            }
            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
                showToast(sBannerTAG, "下载暂停，点击继续");
            }
            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
                showToast(sBannerTAG, "下载失败，点击重新开始");
            }
            @Override
            public void onInstalled(String s, String s1) {
                showToast(sBannerTAG, "安装完成，点击图片打开");
            }
            @Override
            public void onDownloadFinished(long l, String s, String s1) {
                showToast(sBannerTAG, "点击安装");
            }
        });
    }
    /**
     ******************************************************************************************************
     * 注册点击删除
     * @param customStyle 是否使用自定义样式
     */
    private static TTAdDislike mTTAdDislike;
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom path needs a non-empty filter word list. Otherwise it returns and no dislike
        // handling is attached.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(sCurrentActivity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterword) {
                    showToast(sBannerTAG, "点击 " + filterword.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mBannerContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    showToast(sBannerTAG, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(sCurrentActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                showToast(sBannerTAG, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mBannerContainer.removeAllViews();
                //发送给unity
                SendMessageToUnity(sBannerTAG, "OnADComplete", "");
                // OnADComplete is sent before OnADClose, in that order, after the banner view has
                // already been removed.
                SendMessageToUnity(sBannerTAG, "OnADClose", "");

                if (enforce) {
                    showToast(sBannerTAG, "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }
            @Override
            public void onCancel() {
                showToast(sBannerTAG, "点击取消");
            }
        });
    }

    /**
     ******************************************************************************************************
     * 性能调试时间
     */
    private static long startTime = 0;

    /**
     ******************************************************************************************************
     * 弹窗显示
     */
    public static void showToast(final  String tag , final String message) {
        if (sIsDebug)
            Log.i(tag ,message);

        // Logging depends only on sIsDebug. A toast needs both sIsShowToast and a bound activity.
        // It is posted to the main thread, so showToast may be called from any thread, and it uses
        // the application context.
        if (sIsShowToast && sCurrentActivity != null) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(sCurrentActivity.getApplicationContext(), message, Toast.LENGTH_LONG)
                            .show();
                }
            });
        }
    }

    /**
     ******************************************************************************************************
     * 发送消息给unity
     */
    public static void SendMessageToUnity(String className, String funcName, String params) {
        // Any Exception from UnitySendMessage is logged and swallowed, so callers never learn the
        // send failed. Errors are not caught here.
        try{
            UnityPlayer.UnitySendMessage(className, funcName, params);
        }catch (Exception ex){
            Log.w(sTAG, "UnitySendMessage failed" + ex.getMessage());
        }
    }

    /**
     ******************************************************************************************************
     * 注册运行时权限
     */
    public static void requestPermissionIfNecessary() {
        TTAdManagerHolder.requestPermissionIfNecessary(sCurrentActivity);
    }
}
