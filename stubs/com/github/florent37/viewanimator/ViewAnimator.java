/*
 * Stand-in for ViewAnimator (com.github.florent37.viewanimator.ViewAnimator),
 * which no registry here serves: written from the app's callers, on Android's property animators.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.List;

/**
 * 链式属性动画：ViewAnimator.animate(view).fadeIn().duration(1000L).start().onStop(...)
 */
public class ViewAnimator {

    private final AnimatorSet animatorSet = new AnimatorSet();
    private AnimationListener.Stop stopListener;
    private boolean ended = false;

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    ViewAnimator(List<Animator> animators, long duration) {
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended = true;
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
    }

    void start() {
        animatorSet.start();
    }

    /**
     * 动画结束时回调；start() 之后才设，所以若已经结束就立刻回调。
     */
    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        if (ended && stopListener != null) {
            stopListener.onStop();
        }
        return this;
    }
}
