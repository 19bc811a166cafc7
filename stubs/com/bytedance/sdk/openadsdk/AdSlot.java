/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Description of one ad request. The stand-in keeps the values it reads; the others are accepted
 * and ignored.
 */
public class AdSlot {

    private String mCodeId;
    private String mRewardName;
    private int mRewardAmount;
    private float mExpressViewAcceptedWidth;
    private float mExpressViewAcceptedHeight;

    private AdSlot() {
    }

    public String getCodeId() {
        return mCodeId;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    /**
     * Width of an express view in dp; 0 when not set.
     */
    public float getExpressViewAcceptedWidth() {
        return mExpressViewAcceptedWidth;
    }

    /**
     * Height of an express view in dp; 0 when not set.
     */
    public float getExpressViewAcceptedHeight() {
        return mExpressViewAcceptedHeight;
    }

    /**
     * Builds an AdSlot.
     */
    public static class Builder {

        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mSlot.mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mSlot.mRewardAmount = rewardAmount;
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder setUserID(String userID) {
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            return this;
        }

        /** Ignored by the stand-in: a banner load always gives one ad. */
        public Builder setAdCount(int adCount) {
            return this;
        }

        /**
         * Express view size in dp.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressViewAcceptedWidth = width;
            mSlot.mExpressViewAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
