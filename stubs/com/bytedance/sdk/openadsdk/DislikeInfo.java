/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * What a custom dislike dialog may show: the filter words and an optional personalization prompt.
 */
public class DislikeInfo {

    private final List<FilterWord> mFilterWords;
    private final PersonalizationPrompt mPersonalizationPrompt;

    public DislikeInfo(List<FilterWord> filterWords, PersonalizationPrompt personalizationPrompt) {
        mFilterWords = filterWords;
        mPersonalizationPrompt = personalizationPrompt;
    }

    public List<FilterWord> getFilterWords() {
        return mFilterWords;
    }

    /**
     * May be null.
     */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return mPersonalizationPrompt;
    }
}
