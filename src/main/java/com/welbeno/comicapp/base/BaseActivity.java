/*
 * Drives the setup of every screen through a fixed chain of abstract hooks, run after onPrepare.
 * The presenter is attached before the toolbar, views and data are set up, and it is detached in
 * onDestroy before the ButterKnife bindings are released. onResume keeps PageTracker's current and
 * previous pages up to date. SupportDelegate adds root fragments under their class names, which
 * lets findFragment get them back. Several view-contract callbacks are empty here and left to
 * subclasses.
 */
package com.welbeno.comicapp.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.welbeno.comicapp.NEWSApplication;
import com.welbeno.comicapp.component.ActivityComponent;
import com.welbeno.comicapp.component.ActivityComponentImpl;
import com.welbeno.comicapp.di.module.ActivityModule;
import com.welbeno.comicapp.utils.PageTracker;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;

/**
 * 所有界面的基类: onCreate 里依次 injectDependencies(设置布局) → ButterKnife 绑定 → 构建
 * ActivityComponent → initDagger(注入 presenter) → presenter.attachView → initToolbar →
 * initViewsAndListener → initData。
 */
public abstract class BaseActivity<T extends BaseMvpContract.PresenterContract> extends RxAppCompatActivity
        implements BaseMvpContract.ViewContract {

    /**
     * Written by BaseActivityMembersInjector; mPresenter is the same object under the name some
     * screens read, set right after initDagger.
     */
    public T presenter;
    protected T mPresenter;

    /**
     * Built in onCreate before initDagger; mActivityComponent is the same component.
     */
    protected ActivityComponent activityComponent;
    protected ActivityComponent mActivityComponent;

    private Unbinder unbinder;
    /**
     * Created on first use by getSupportDelegate. As an inner class, it works through this
     * activity's fragment manager.
     */
    private SupportDelegate supportDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass can still change settings such as the theme
        // there.
        onPrepare();
        super.onCreate(savedInstanceState);
        injectDependencies();
        // ButterKnife finds views in the content view that exists at this point, so
        // injectDependencies has to set the layout first.
        unbinder = ButterKnife.bind(this);
        // The component is built on top of NEWSApplication's, so the application's onCreate must
        // have run before any screen is created.
        activityComponent = ActivityComponentImpl.builder()
                .setActivityModule(new ActivityModule(this))
                .setAppComponent(NEWSApplication.getInstance().getAppComponent())
                .build();
        mActivityComponent = activityComponent;
        initDagger();
        // Copied once, right after initDagger fills presenter. A presenter assigned later is not
        // copied into mPresenter.
        mPresenter = presenter;
        // A screen with no presenter skips both attach and detach.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initToolbar();
        initViewsAndListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 记录当前页与上一页, 埋点事件里的 curpage/prepage 取自这里
        String page = getPageKey();
        // A page with no key, or the same page again, leaves both values alone. For example,
        // opening A then B gives previous A and current B, and resuming B again keeps them.
        if (page != null && !page.equals(PageTracker.currentPage)) {
            PageTracker.previousPage = PageTracker.currentPage;
            PageTracker.currentPage = page;
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before the views are unbound, so the presenter lets go of the view while the
        // bound fields are still set.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 在 setContentView 之前调用, 子类可在这里设置窗口属性
     */
    public void onPrepare() {
    }

    /**
     * 设置布局
     */
    public abstract void injectDependencies();

    /**
     * 注入 presenter 等依赖, 通常是 activityComponent.inject(this)
     */
    public abstract void initDagger();

    public abstract void initToolbar();

    public abstract void initViewsAndListener();

    public abstract void initData();

    /**
     * 是否允许侧滑返回
     */
    public boolean isSwipeEnabled() {
        return true;
    }

    /**
     * 当前页面在埋点里的名字, 未登记的页面为 null
     */
    public String getPageKey() {
        return PageTracker.getPageName(this);
    }

    /**
     * @param darkText true 状态栏深色文字, false 浅色文字
     */
    public void setStatusBarStyle(boolean darkText) {
        Tools.changeStatusBarTextColor(this, darkText);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showWarning(String msg) {
        // Warnings appear as a plain toast. showEmpty, showMessage and hideLoading do nothing
        // unless a subclass overrides them.
        showToast(msg);
    }

    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void showMessage(String msg, int type) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * 按 loadMultipleRootFragment 时用的 tag(类名) 找回已添加的 fragment, 没有时为 null
     */
    @SuppressWarnings("unchecked")
    public <F extends SupportFragment> F findFragment(Class<F> fragmentClass) {
        // Finds only fragments added under their class name as the tag, as
        // loadMultipleRootFragment does.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
        return (F) fragment;
    }

    public SupportDelegate getSupportDelegate() {
        // Created on first call and reused for the life of the activity.
        if (supportDelegate == null) {
            supportDelegate = new SupportDelegate();
        }
        return supportDelegate;
    }

    /**
     * 多个根 fragment 的加载与切换
     */
    public class SupportDelegate {

        /**
         * 把 fragments 全部加入容器, 只显示 showPosition 那个, 其余隐藏
         */
        public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                SupportFragment fragment = fragments[i];
                // The tag is the class name, so two fragments of the same class added here share a
                // tag.
                transaction.add(containerId, fragment, fragment.getClass().getName());
                // Example: three fragments with showPosition 1 leave fragments 0 and 2 hidden. A
                // showPosition outside the range hides all of them.
                if (i != showPosition) {
                    transaction.hide(fragment);
                }
            }
            // commitAllowingStateLoss lets the commit run even after the activity's state has been
            // saved, though the change may then be missing when that state is restored.
            transaction.commitAllowingStateLoss();
        }

        public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
            // Without this return, passing the same fragment twice would show and then hide it in
            // one transaction.
            if (showFragment == hideFragment) {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(showFragment);
            // A null hideFragment only shows the new fragment.
            if (hideFragment != null) {
                transaction.hide(hideFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }
}
