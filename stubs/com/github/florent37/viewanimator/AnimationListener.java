/*
 * Stand-in for ViewAnimator (com.github.florent37.viewanimator.AnimationListener),
 * which no registry here serves: written from the app's callers.
 */
package com.github.florent37.viewanimator;

/**
 * 动画回调
 */
public interface AnimationListener {

    /**
     * 动画结束
     */
    interface Stop {
        void onStop();
    }
}
