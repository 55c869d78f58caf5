package com.welbeno.comicapp.base;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 可被 BaseActivity.SupportDelegate 加载、显示和隐藏的 fragment。
 * 可见性变化(resume/pause, show/hide)时回调 onFragmentResume / onFragmentPause。
 */
public class SupportFragment extends RxFragment {

    private boolean fragmentVisible = false;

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
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == fragmentVisible) {
            return;
        }
        fragmentVisible = visible;
        if (visible) {
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    /**
     * 对用户可见
     */
    public void onFragmentResume() {
    }

    /**
     * 对用户不可见
     */
    public void onFragmentPause() {
    }
}
