/*
 * Declares callbacks for animation frames, error and message codes with a path, and a ready image
 * view; an implementer supplies all four.
 */
package com.task.tasklibrary.callback;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface LoadCallback {
    void onAnimationUpdate(ValueAnimator valueAnimator);

    void onError(int code, String path);

    void onImageReady(ImageView imageView);

    void onMessage(int code, String path);
}
