/*
 * Declares the per-screen injection graph: a component that gets shared objects from AppComponent
 * and the current Activity and its Context from ActivityModule. It lists one inject overload for
 * each screen that receives a presenter or the bus. ActivityComponentImpl implements every method
 * declared here. The four getters expose the bus and the two qualified contexts to any code
 * holding a built component.
 */
package com.welbeno.comicapp.component;

import android.app.Activity;
import android.content.Context;

import com.welbeno.comicapp.di.ApplicationQualifier;
import com.welbeno.comicapp.di.ApplicationScope;
import com.welbeno.comicapp.di.module.ActivityModule;
import com.welbeno.comicapp.mvp.adFree.AdFreeActivity;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.category.CategoryActivity;
import com.welbeno.comicapp.mvp.comment.CommentDetailPageActivity;
import com.welbeno.comicapp.mvp.comment.CommentPageActivity;
import com.welbeno.comicapp.mvp.comment.PublishTopicActivity;
import com.welbeno.comicapp.mvp.coupon.CouponRuleActivity;
import com.welbeno.comicapp.mvp.coupon.ExchangeCouponActivity;
import com.welbeno.comicapp.mvp.coupon.MyCouponActivity;
import com.welbeno.comicapp.mvp.editpage.EditActivity;
import com.welbeno.comicapp.mvp.editpage.EditActivity1;
import com.welbeno.comicapp.mvp.feedback.FeedBackActivity;
import com.welbeno.comicapp.mvp.history.HistoryActivity;
import com.welbeno.comicapp.mvp.home.channel.HomeChannelActivity;
import com.welbeno.comicapp.mvp.login.login.BindIconActivity;
import com.welbeno.comicapp.mvp.login.login.BindPhoneActivity;
import com.welbeno.comicapp.mvp.login.login.ChangePasswordInputPasswordActivity;
import com.welbeno.comicapp.mvp.login.login.ForgetPasswordActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByCodeActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.login.login.RegisterActivity;
import com.welbeno.comicapp.mvp.logoff.LogOffActivity;
import com.welbeno.comicapp.mvp.lucky.LuckyDrawActivity;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.messages.MessagesActivity;
import com.welbeno.comicapp.mvp.myaddress.AddressActivity;
import com.welbeno.comicapp.mvp.search.main.SearchActivity;
import com.welbeno.comicapp.mvp.selectPhoto.SelectPhotoActivity;
import com.welbeno.comicapp.mvp.settting.MySettingsActivity;
import com.welbeno.comicapp.mvp.signed.SignedActivity;
import com.welbeno.comicapp.mvp.welcome.WelcomeActivity;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity1;
import com.welbeno.comicapp.mvpchildren.childrenDetail.ChildComicDetaiActivity;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity1;
import com.welbeno.comicapp.mvpchildren.childrenhome.channel.ChildHomeChannelActivity;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenExitpassActivity;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenSubpassActivity;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.Component;

/**
 * The dependency on AppComponent means this graph reaches that component's objects only through
 * the methods AppComponent exposes. That is why the implementation calls
 * appComponent.getDataManager and getContext instead of creating those objects itself.
 */
@ApplicationScope
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Returns the event bus, typed RxBus whatever the method name suggests. The implementation
     * forwards each call to AppComponent and throws if it gets null back.
     */
    RxBus getDataManager();
    /**
     * The qualifier with its default value selects the application-wide Context. It has to match
     * the qualifier on AppComponent.getContext, which supplies this value.
     */
    @ApplicationQualifier
    Context getApplicationContext();
    /**
     * The value "Activity" makes this a different key from the application Context, so neither
     * resolves to the other. It comes from ActivityModule and is created once per component
     * instance.
     */
    @ApplicationQualifier("Activity")
    Context getActivityContext();
    /**
     * Returns the same Activity object on every call to one component, because the implementation
     * caches the first result.
     */
    Activity getActivity();

    /**
     * Java picks an inject overload from the argument's static type at compile time. The argument
     * must therefore be declared as the concrete screen class. A subclass of a listed screen gets
     * only that screen's fields. A new screen needs an overload here and a matching implementation
     * in ActivityComponentImpl.
     */
    void inject(SearchActivity searchActivity);

    /*
     ***********************************************************************************************************
     *   mvp层级的类
     ***********************************************************************************************************
    */

    /**
     * 欢迎页界面
     */
    void inject(WelcomeActivity welcomeActivity);

    /**
     * 主界面
     */
    void inject(MainActivity mainActivity);
    /*
     ***********************************************************************************************************
     *   登录界面相关的类
     ***********************************************************************************************************
    */

    void inject(FeedBackActivity feedBackActivity);

    /**
     * BindPhoneActivity, RegisterActivity, LoginByCodeActivity, LoginByPasswordActivity and
     * ForgetPasswordActivity each get their own LoginPresenterImpl plus the bus.
     */
    void inject(BindPhoneActivity bindPhoneActivity);
    void inject(RegisterActivity registerActivity);

    void inject(LoginByCodeActivity loginByCodeActivity);

    void inject(LoginByPasswordActivity loginByPasswordActivity);

    void inject(ForgetPasswordActivity forgetPasswordActivity);

    /**
     * This screen gets a LoginPresenterImpl and no bus.
     */
    void inject(ChangePasswordInputPasswordActivity changePasswordInputPasswordActivity);

    /**
     * This screen gets a LoginPresenter, which is a different presenter type from the other login
     * screens, and no bus.
     */
    void inject(BindIconActivity bindIconActivity);

    /*
     ***********************************************************************************************************
     *   首页
     ***********************************************************************************************************
    */
    /**
     * 首页类的频道
     */
    void inject(HomeChannelActivity homeChannelActivity);

    /*
     ***********************************************************************************************************
     *   书籍详情
     ***********************************************************************************************************
    */
    /**
     * 漫画详情界面
     */
    void inject(ComicDetaiActivity comicDetaiActivity);

    /**
     * 漫画章节界面
     */
    void inject(ComicChapterActivity comicChapterActivity);

    /*
     ***********************************************************************************************************
     *   评论
     ***********************************************************************************************************
    */
    /**
     * 漫画评论界面
     */
    void inject(CommentPageActivity commentPageActivity);

    /**
     * 评论详细页
     */
    void inject(CommentDetailPageActivity commentDetailPageActivity);

    /**
     * 发布主题
     */
    void inject(PublishTopicActivity publishTopicActivity);

    /*
     ***********************************************************************************************************
     *   推送
     ***********************************************************************************************************
    */
    /**
     * 消息类
     */
    void inject(MessagesActivity messagesActivity);

    /*
     ***********************************************************************************************************
     *   文案相关类
     ***********************************************************************************************************
    */
    /**
     * 个人中心注销账号
     */
    void inject(LogOffActivity logOffActivity);
    /**
     * 优惠券相关类
     */
    void inject(CouponRuleActivity couponRuleActivity);
    /**
     * MyCouponActivity and ExchangeCouponActivity, like CouponRuleActivity, each get a separate
     * CouponPresenter and no bus.
     */
    void inject(MyCouponActivity myCouponMainActivity);
    void inject(ExchangeCouponActivity exchangeCouponActivity);

    /**
     * 免广告页面
     */
    void inject(AdFreeActivity adFreeActivity);

    /*
     ***********************************************************************************************************
     *   收藏
     ***********************************************************************************************************
    */
    /**
     * 我的收藏详情页
     */
    void inject(HistoryActivity historyActivity);

    /*
     ***********************************************************************************************************
     *   分类
     ***********************************************************************************************************
    */
    /**
     * 分类界面
     */
    void inject(CategoryActivity categoryActivity);

    /*
     ***********************************************************************************************************
     *   编辑
     ***********************************************************************************************************
    */
    /**
     * 编辑
     */
    void inject(EditActivity editActivity);

    /**
     * Set up the same way as EditActivity, with its own EditPresenterImpl.
     */
    void inject(EditActivity1 editActivity1);

    /*
     ***********************************************************************************************************
     *   设置
     ***********************************************************************************************************
    */
    /**
     * 设置类
     */
    void inject(MySettingsActivity mySettingsActivity);

    /**
     * 抽奖类
     */
    void inject(LuckyDrawActivity luckyDrawActivity);

    /**
     * 签到
     */
    void inject(SignedActivity signedActivity);

    /**
     * 地址管理页
     */
    void inject(AddressActivity addressActivity);

    /**
     * Gets a SelectPhotoPresenter and no bus.
     */
    void inject(SelectPhotoActivity selectPhotoActivity);

/*
 * ***********************************************************************************************************
 *                                      儿童模式
 *                   *******************************************************************************************************
 * */
    /**
     * 儿童模式首页
     * */
    void inject(ChildHomeActivity childHomeActivity);
    /**
     * 儿童模式首页
     */
    void inject(ChildHomeActivity1 childHomeActivity1);
    /**
     * 首页类的频道
     */
    void inject(ChildHomeChannelActivity childHomeChannelActivity);

    /**
     * 漫画详情界面
     */
    void inject(ChildComicDetaiActivity childComicDetaiActivity);

    /**
     * 漫画章节界面
     */
    void inject(ChildChapterActivity childChapterActivity);

    /**
     * Set up like ChildChapterActivity: a new ChildChapterPresenter, plus the bus passed through
     * injectMBus.
     */
    void inject(ChildChapterActivity1 childChapterActivity1);
    /**
     * 儿童模式密码录入设置页
     */
    void inject(ChildrenSubpassActivity childrenSubpassActivity);
    /**
     * 儿童模式密码录入解除页
     */
    void inject(ChildrenExitpassActivity childrenExitpassActivity);
}
