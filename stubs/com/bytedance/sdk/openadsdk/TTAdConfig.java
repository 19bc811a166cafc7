/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

/**
 * SDK settings. The stand-in keeps only the app id; the other options are accepted and ignored.
 */
public class TTAdConfig {

    private final String mAppId;

    private TTAdConfig(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    /**
     * Builds a TTAdConfig.
     */
    public static class Builder {

        private String mAppId;

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder debug(boolean debug) {
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder asyncInit(boolean asyncInit) {
            return this;
        }

        /** Ignored by the stand-in. */
        public Builder needClearTaskReset(String... activities) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(mAppId);
        }
    }
}
