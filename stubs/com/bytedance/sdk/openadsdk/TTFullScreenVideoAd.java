/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A loaded full-screen video. Showing it plays no video; it only runs the interaction listener
 * through a complete play.
 */
public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener mListener;

    TTFullScreenVideoAd() {
    }

    /**
     * Told what happens while the ad is shown.
     */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    /** Ignored by the stand-in. */
    public void setShowDownLoadBar(boolean show) {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /** Ignored: the stand-in never downloads. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Calls onAdShow, onVideoComplete and onAdClose, in that order.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (mListener == null) {
            return;
        }
        mListener.onAdShow();
        mListener.onVideoComplete();
        mListener.onAdClose();
    }
}
