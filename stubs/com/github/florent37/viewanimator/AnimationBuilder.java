/*
 * Stand-in for ViewAnimator (com.github.florent37.viewanimator.AnimationBuilder),
 * which no registry here serves: written from the app's callers.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 给一组视图攒属性动画，start() 后一起播放。
 */
public class AnimationBuilder {

    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 3000;

    AnimationBuilder(View... views) {
        this.views = views;
    }

    /**
     * 透明度 0 → 1
     */
    public AnimationBuilder fadeIn() {
        return property("alpha", 0f, 1f);
    }

    /**
     * 透明度 1 → 0
     */
    public AnimationBuilder fadeOut() {
        return property("alpha", 1f, 0f);
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    private AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    public ViewAnimator start() {
        ViewAnimator animator = new ViewAnimator(animators, duration);
        animator.start();
        return animator;
    }
}
