/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Dislike handling of an express ad. Only holds the callback type.
 */
public interface TTAdDislike {

    /**
     * Told when the user closes an ad through its dislike control.
     */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
