/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

/**
 * How an ad is requested. Callers pick a constant by index into values().
 */
public enum TTAdLoadType {
    UNKNOWN,
    LOAD,
    PRELOAD
}
