/*
 * Stand-in for the ad service's SDK, written for this project; it is not the real SDK.
 * Plain local code with no network access, kept to what this project calls.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * One reason a user can give for disliking an ad, possibly with second-level options.
 */
public class FilterWord {

    private final String mName;
    private final List<FilterWord> mOptions;

    /**
     * @param options second-level options, or null for none
     */
    public FilterWord(String name, List<FilterWord> options) {
        mName = name;
        mOptions = options;
    }

    public String getName() {
        return mName;
    }

    /**
     * True when there is at least one second-level option.
     */
    public boolean hasSecondOptions() {
        return mOptions != null && !mOptions.isEmpty();
    }

    public List<FilterWord> getOptions() {
        return mOptions;
    }
}
