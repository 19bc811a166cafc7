/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ads. Nothing is fetched: a slot with a code id loads at once, one without fails at once.
 * Every callback runs synchronously on the calling thread.
 */
public class TTAdNative {

    /** Code passed to onError when the slot has no code id. */
    private static final int LOAD_ERROR_EMPTY_CODE_ID = 2;
    private static final String LOAD_ERROR_EMPTY_CODE_ID_MSG = "code id is empty";

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * Told the result of loadRewardVideoAd.
     */
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * Told the result of loadFullScreenVideoAd.
     */
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    /**
     * Told the result of loadBannerExpressAd.
     */
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * Calls onRewardVideoAdLoad, then both onRewardVideoCached overloads, with one new ad.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!hasCodeId(slot)) {
            listener.onError(LOAD_ERROR_EMPTY_CODE_ID, LOAD_ERROR_EMPTY_CODE_ID_MSG);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    /**
     * Calls onFullScreenVideoAdLoad, then both onFullScreenVideoCached overloads, with one new ad.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!hasCodeId(slot)) {
            listener.onError(LOAD_ERROR_EMPTY_CODE_ID, LOAD_ERROR_EMPTY_CODE_ID_MSG);
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    /**
     * Calls onNativeExpressAdLoad with a list of one new ad, whatever the slot's ad count.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!hasCodeId(slot)) {
            listener.onError(LOAD_ERROR_EMPTY_CODE_ID, LOAD_ERROR_EMPTY_CODE_ID_MSG);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        ads.add(new TTNativeExpressAd(mContext, slot));
        listener.onNativeExpressAdLoad(ads);
    }

    private static boolean hasCodeId(AdSlot slot) {
        return slot != null && slot.getCodeId() != null && !slot.getCodeId().isEmpty();
    }
}
