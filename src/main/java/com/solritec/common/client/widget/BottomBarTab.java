/*
 * Builds one bottom-navigation tab by inflating an icon, a title and a badge dot into this
 * RelativeLayout. The constructors all chain into init, which loads the views and sets the
 * starting icon and title. setSelected switches the icon's selected state and picks one of two
 * title colours, and setTabPosition selects the tab that gets position 0. Two icon animations
 * exist: startAnimator runs an endless Y-axis spin, which is cancelled on detach and restarted on
 * reattach, and startAnimator1 plays a view Animation that endAnimator clears.
 */
package com.solritec.common.client.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.solritec.common.client.R;
import com.solritec.common.client.utils.Tools;

public class BottomBarTab extends RelativeLayout {
    private ImageView mIcon;
    private TextView mTextView;
    private ImageView iv_point;
    private int icon;
    private Context mContext;
    private static boolean ifshow = false;
    /**
     * Stays -1 until setTabPosition assigns the tab's index.
     */
    private int mTabPosition = -1;
    /**
     * Kept so a running spin can be cancelled before a new one replaces it, stopped on detach and
     * restarted on reattach.
     */
    private ObjectAnimator icon_anim;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        this(context, null, icon, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, @DrawableRes int icon, String title) {
        this(context, attrs, 0, icon, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, @DrawableRes int icon, String title) {
        super(context, attrs, defStyleAttr);
        init(context, icon, title);
    }

    private void init(Context context, @DrawableRes int icon, String title) {
        mContext = context;
        this.icon = icon;
        // Inflating with this tab as the root attaches the layout's children to it, so the
        // following findViewById calls find the icon, the dot and the title.
        View view = View.inflate(context, R.layout.main_bottom_item, this);
        mIcon = view.findViewById(R.id.iv_item_icon);
        iv_point = view.findViewById(R.id.iv_versionnew);
        mIcon.setImageResource(icon);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW);
        layoutParams.topMargin = Tools.dip2px(context, 2.5f);
        layoutParams.bottomMargin = Tools.dip2px(context, 2.5f);

        mTextView = view.findViewById(R.id.tv_bottom_title);
        mTextView.setText(title);
        setBackgroundColor(getResources().getColor(R.color.bg_FAFAFA));
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
        mIcon.setImageResource(icon);
    }

    public void setTabPosition(int position) {
        mTabPosition = position;
        // Only index 0 turns selection on, so the first tab starts highlighted; other indexes
        // leave the selection as it was.
        if (position == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    public int getPointVisiable() {
        return iv_point.getVisibility();
    }

    public void setPointVisiable() {
        iv_point.setVisibility(View.VISIBLE);
    }

    public void setPointGone() {
        iv_point.setVisibility(View.GONE);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public String getText() {
        return (String) mTextView.getText();
    }


    private Animation circle_anim;

    public void startAnimator() {
        LinearInterpolator interpolator = new LinearInterpolator();
        // Cancelling the previous animator first keeps two animators from driving rotationY at the
        // same moment.
        if (icon_anim != null) {
            icon_anim.cancel();
        }
        icon_anim = ObjectAnimator.ofFloat(mIcon,"rotationY",0F,359F);
        // With infinite repeats, a 1000 ms duration and linear timing, the icon turns at a steady
        // rate of about 359 degrees per second, then jumps back to 0 for the next cycle.
        icon_anim.setRepeatCount(ValueAnimator.INFINITE);
        icon_anim.setDuration(1000);
        icon_anim.setInterpolator(interpolator);
        icon_anim.start();
    }
    public void startAnimator1() {
        // The animation resource is loaded again on every call, so each call gets a fresh
        // Animation instance.
        circle_anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        circle_anim.setInterpolator(interpolator);
        if (circle_anim != null) {
            mIcon.startAnimation(circle_anim);
        }
    }
    public void endAnimator() {
        // clearAnimation removes only the view Animation started by startAnimator1, not the
        // rotationY animator held in icon_anim.
        if (mIcon != null){
            mIcon.clearAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach cancels the animator, so it is no longer started, and reattaching runs the spin
        // again from 0 degrees; the isStarted check keeps a running animator from being restarted.
        if (icon_anim != null && !icon_anim.isStarted()) {
            icon_anim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // An infinitely repeating animator would keep running while the view is off screen, so it
        // is stopped here before the view is detached.
        if (icon_anim != null) {
            icon_anim.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        //通过判断状态 设置图片和字体的颜色
        if (selected) {
            // Setting the icon's selected state lets a state-based drawable swap its image; the
            // title colour is set by hand because it comes from colour resources.
            mIcon.setSelected(selected);
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.bg_333333));
        } else {
            mIcon.setSelected(selected);
            mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselect));
        }

    }
}
