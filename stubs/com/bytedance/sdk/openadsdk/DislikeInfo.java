// Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: a plain replacement that
// answers each load with ads made from the request, so that the app's ad SDK (com.sdk.ad) runs.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The reasons a user may give for closing an ad.
 */
public class DislikeInfo {
    static final String[] REASONS = {"不感兴趣", "看过了", "内容质量差"};

    public List<FilterWord> getFilterWords() {
        List<FilterWord> words = new ArrayList<>();
        for (String reason : REASONS) {
            words.add(new FilterWord(reason));
        }
        return words;
    }
}
