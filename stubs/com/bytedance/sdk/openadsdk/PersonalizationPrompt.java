/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

/**
 * The "why am I seeing this ad" entry of a dislike list. The stand-in never provides one.
 */
public class PersonalizationPrompt {
}
