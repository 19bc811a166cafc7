/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A loaded reward video. Showing it plays no video; it only runs the interaction listener through
 * a complete, rewarded play.
 */
public class TTRewardVideoAd {

    private final AdSlot mSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot slot) {
        mSlot = slot;
    }

    /**
     * Told what happens while the ad is shown.
     */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    /** Ignored by the stand-in. */
    public void setShowDownLoadBar(boolean show) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /** Ignored: the stand-in never offers a second play. */
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    /** Ignored: the stand-in never downloads. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Calls onAdShow, onVideoComplete, onRewardVerify (verified, with the slot's reward amount and
     * name, error code 0 and a null error message) and onAdClose, in that order.
     */
    public void showRewardVideoAd(Activity activity) {
        if (mListener == null) {
            return;
        }
        mListener.onAdShow();
        mListener.onVideoComplete();
        mListener.onRewardVerify(true, mSlot.getRewardAmount(), mSlot.getRewardName(), 0, null);
        mListener.onAdClose();
    }
}
