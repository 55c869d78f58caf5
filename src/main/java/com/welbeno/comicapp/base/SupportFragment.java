/*
 * Turns three signals into one on/off visibility state with callbacks: resume/pause, show/hide
 * through onHiddenChanged, and the pager's user-visible hint. Every path goes through
 * dispatchVisible, which ignores repeats and fires onFirstUserVisible only once, before the first
 * onUserVisible. For example, resume gives first-visible then visible, pause gives invisible, and
 * the next resume gives visible only.
 */
package com.welbeno.comicapp.base;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 可被 BaseActivity.SupportDelegate 加载、显示和隐藏的 fragment。
 * 对用户可见性变化(resume/pause、show/hide、ViewPager 的 setUserVisibleHint)时回调:
 * 第一次可见先 onFirstUserVisible, 之后每次可见 onUserVisible, 不可见 onUserInvisible。
 */
public class SupportFragment extends RxFragment {

    /**
     * The last state that was dispatched; it starts out invisible.
     */
    private boolean fragmentVisible = false;
    /**
     * Once true it stays true, so onFirstUserVisible fires at most once per fragment instance.
     */
    private boolean firstVisibleDispatched = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dispatched unconditionally; if the fragment was already invisible, the check in
        // dispatchVisible drops it.
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before resume, nothing is dispatched here; onResume checks hidden and the hint itself.
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    private void dispatchVisible(boolean visible) {
        // Repeats are dropped, so a resume that follows a show does not fire onUserVisible twice.
        if (visible == fragmentVisible) {
            return;
        }
        fragmentVisible = visible;
        if (visible) {
            if (!firstVisibleDispatched) {
                firstVisibleDispatched = true;
                onFirstUserVisible();
            }
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    /**
     * 第一次对用户可见, 在这次的 onUserVisible 之前
     */
    public void onFirstUserVisible() {
    }

    /**
     * 对用户可见
     */
    public void onUserVisible() {
    }

    /**
     * 对用户不可见
     */
    public void onUserInvisible() {
    }
}
