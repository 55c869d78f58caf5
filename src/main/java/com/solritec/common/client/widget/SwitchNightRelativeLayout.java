/*
 * Adds a setVisibility overload that either switches at once or animates alpha over 300 ms through
 * the view's property animator.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 切换日间/夜间模式时盖在页面上的遮罩层，可带淡入淡出显示或隐藏。
 */
public class SwitchNightRelativeLayout extends RelativeLayout {
    private static final long ANIM_DURATION = 300;

    public SwitchNightRelativeLayout(Context context) {
        this(context, null);
    }

    public SwitchNightRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchNightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVisibility(final int visibility, boolean showAnim) {
        // Cancelling first stops any pending fade, and a cancelled fade does not run its end
        // action. So an earlier hide cannot apply its visibility after this call.
        animate().cancel();
        if (!showAnim) {
            setAlpha(1f);
            setVisibility(visibility);
        } else if (visibility == VISIBLE) {
            // Starting at alpha 0 makes the fade-in show even if the view was already visible.
            setAlpha(0f);
            setVisibility(VISIBLE);
            animate().alpha(1f).setDuration(ANIM_DURATION);
        } else {
            animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(visibility);
                    // Alpha goes back to 1 after hiding, so a later plain setVisibility(VISIBLE)
                    // shows the view fully opaque.
                    setAlpha(1f);
                }
            });
        }
    }
}
