/*
 * Routes an ad click to the scene config's click handler when one is set, or else to the source
 * rule's click counter; subclasses get both through the two setters.
 */
package com.sdk.ad.manager;

import com.sdk.ad.strategy.AdSceneConfig;
import com.sdk.ad.strategy.AdSourceRule;

public abstract class BaseListenerWrapper {
    protected AdSceneConfig mSceneConfig;
    protected AdSourceRule mAdRule;

    protected void handleAdClicked() {
        if (mSceneConfig != null) {
            mSceneConfig.handleClick();
        } else if (mAdRule != null) {
            mAdRule.countClick();
        }
    }

    public void setAdSceneConfig(AdSceneConfig sceneConfig) {
        mSceneConfig = sceneConfig;
    }

    public void setAdSourceRule(AdSourceRule sourceRule) {
        mAdRule = sourceRule;
    }
}
