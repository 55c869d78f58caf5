/*
 * Implements ActivityComponent by setting each screen's fields directly. Most inject overloads
 * delegate to a private inject helper that creates a fresh presenter with new. For some screens
 * the helper also passes the RxBus from AppComponent through that screen's MembersInjector. The
 * only shared state is the AppComponent reference and two DoubleCheck providers, built once in
 * initialize, which cache the Activity and activity Context from ActivityModule for the life of
 * this component. Instances come only from ActivityComponentBuilder, which requires both the
 * module and the app component before build creates the component.
 */
package com.welbeno.comicapp.component;

import android.app.Activity;
import android.content.Context;

import com.welbeno.comicapp.base.BaseActivityMembersInjector;
import com.welbeno.comicapp.di.module.ActivityContextFactory;
import com.welbeno.comicapp.di.module.ActivityFactory;
import com.welbeno.comicapp.di.module.ActivityModule;
import com.welbeno.comicapp.mvp.adFree.AdFreeActivity;
import com.welbeno.comicapp.mvp.adFree.AdFreePresenter;
import com.welbeno.comicapp.mvp.bookDetail.BookDetailPresenter;
import com.welbeno.comicapp.mvp.bookDetail.ComicDetaiActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterActivity_MembersInjector;
import com.welbeno.comicapp.mvp.bookchapter.ComicChapterPresenter;
import com.welbeno.comicapp.mvp.category.CategoryActivity;
import com.welbeno.comicapp.mvp.category.CategoryPresenter;
import com.welbeno.comicapp.mvp.comment.CommentDetailPageActivity;
import com.welbeno.comicapp.mvp.comment.CommentDetailPageActivity_MembersInjector;
import com.welbeno.comicapp.mvp.comment.CommentDetailPresenter;
import com.welbeno.comicapp.mvp.comment.CommentPageActivity;
import com.welbeno.comicapp.mvp.comment.CommentPageActivity_MembersInjector;
import com.welbeno.comicapp.mvp.comment.CommentPagePresenter;
import com.welbeno.comicapp.mvp.comment.PublishTopicActivity;
import com.welbeno.comicapp.mvp.coupon.CouponPresenter;
import com.welbeno.comicapp.mvp.coupon.CouponRuleActivity;
import com.welbeno.comicapp.mvp.coupon.ExchangeCouponActivity;
import com.welbeno.comicapp.mvp.coupon.MyCouponActivity;
import com.welbeno.comicapp.mvp.editpage.EditActivity;
import com.welbeno.comicapp.mvp.editpage.EditActivity1;
import com.welbeno.comicapp.mvp.editpage.EditPresenterImpl;
import com.welbeno.comicapp.mvp.feedback.FeedBackActivity;
import com.welbeno.comicapp.mvp.feedback.FeedBackPresenter;
import com.welbeno.comicapp.mvp.history.HistoryActivity;
import com.welbeno.comicapp.mvp.history.HistoryActivity_MembersInjector;
import com.welbeno.comicapp.mvp.history.HistoryCfPresenter;
import com.welbeno.comicapp.mvp.home.channel.HomeChannelActivity;
import com.welbeno.comicapp.mvp.home.channel.HomeChannelActivity_MembersInjector;
import com.welbeno.comicapp.mvp.home.channel.HomeComicCategoryPresenter;
import com.welbeno.comicapp.mvp.login.login.BindIconActivity;
import com.welbeno.comicapp.mvp.login.login.BindPhoneActivity;
import com.welbeno.comicapp.mvp.login.login.BindPhoneActivity_MembersInjector;
import com.welbeno.comicapp.mvp.login.login.ChangePasswordInputPasswordActivity;
import com.welbeno.comicapp.mvp.login.login.ForgetPasswordActivity;
import com.welbeno.comicapp.mvp.login.login.ForgetPasswordActivity_MembersInjector;
import com.welbeno.comicapp.mvp.login.login.LoginByCodeActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByCodeActivity_MembersInjector;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity;
import com.welbeno.comicapp.mvp.login.login.LoginByPasswordActivity_MembersInjector;
import com.welbeno.comicapp.mvp.login.login.LoginPresenter;
import com.welbeno.comicapp.mvp.login.login.RegisterActivity;
import com.welbeno.comicapp.mvp.login.login.RegisterActivity_MembersInjector;
import com.welbeno.comicapp.mvp.logoff.LogOffActivity;
import com.welbeno.comicapp.mvp.logoff.LogOffPresenter;
import com.welbeno.comicapp.mvp.lucky.LuckyDrawActivity;
import com.welbeno.comicapp.mvp.lucky.LuckyDrawPresenter;
import com.welbeno.comicapp.mvp.main.MainActivity;
import com.welbeno.comicapp.mvp.main.MainActivityMembersInjector;
import com.welbeno.comicapp.mvp.main.PersonalPresenter;
import com.welbeno.comicapp.mvp.messages.MessagesActivity;
import com.welbeno.comicapp.mvp.messages.MessagesActivity_MembersInjector;
import com.welbeno.comicapp.mvp.messages.MessagesPresenter;
import com.welbeno.comicapp.mvp.myaddress.AddressActivity;
import com.welbeno.comicapp.mvp.myaddress.AddressPresenter;
import com.welbeno.comicapp.mvp.search.fragment.SearchComicPresenter;
import com.welbeno.comicapp.mvp.search.main.SearchActivity;
import com.welbeno.comicapp.mvp.search.main.SearchActivity_MembersInjector;
import com.welbeno.comicapp.mvp.selectPhoto.SelectPhotoActivity;
import com.welbeno.comicapp.mvp.selectPhoto.SelectPhotoPresenter;
import com.welbeno.comicapp.mvp.settting.MySettingsActivity;
import com.welbeno.comicapp.mvp.settting.MySettingsActivity_MembersInjector;
import com.welbeno.comicapp.mvp.settting.SettingPresenter;
import com.welbeno.comicapp.mvp.signed.SignedActivity;
import com.welbeno.comicapp.mvp.signed.SignedPresenter;
import com.welbeno.comicapp.mvp.welcome.WelcomeActivity;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity1;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivity1MembersInjector;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterActivityMembersInjector;
import com.welbeno.comicapp.mvpchildren.childrenChapter.ChildChapterPresenter;
import com.welbeno.comicapp.mvpchildren.childrenDetail.ChildComicDetaiActivity;
import com.welbeno.comicapp.mvpchildren.childrenDetail.ComicDetailPresenter;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity1;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity1_MembersInjector;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomeActivity_MembersInjector;
import com.welbeno.comicapp.mvpchildren.childrenhome.ChildHomePresenter;
import com.welbeno.comicapp.mvpchildren.childrenhome.channel.ChildHomeChannelActivity;
import com.welbeno.comicapp.mvpchildren.childrenhome.channel.ChildHomeChannelActivity_MembersInjector;
import com.welbeno.comicapp.mvpchildren.childrenhome.channel.ChildHomeChannelPresenter;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenExitpassActivity;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenPassPresenter;
import com.welbeno.comicapp.mvpchildren.childrenpass.ChildrenSubpassActivity;
import com.welbeno.comicapp.login.LoginPresenterImpl;
import com.welbeno.comicapp.rxbus.RxBus;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * ActivityComponent 的实现, 为各个界面注入 Presenter 与 RxBus
 */
public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Set once in initialize. DoubleCheck memoizes it, so the first get() asks
     * ActivityContextFactory and every later get() returns that same Context.
     */
    private Provider<Context> activityContextProvider;
    /**
     * Memoized the same way: ActivityFactory runs at most once per component and later calls reuse
     * its Activity.
     */
    private Provider<Activity> activityProvider;
    /**
     * The bus and the application Context are read through this reference on every request.
     * Nothing from AppComponent is cached here.
     */
    private final AppComponent appComponent;

    /**
     * Wraps each module factory in DoubleCheck, so ActivityModule's provision runs at most once
     * per component, even if several threads call get() at once.
     */
    private void initialize(ActivityModule activityModule, AppComponent appComponent) {
        this.activityContextProvider = DoubleCheck.provider(
                ActivityContextFactory.create(activityModule));
        this.activityProvider =
                DoubleCheck.provider(ActivityFactory.create(activityModule));
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    @Override
    public Context getActivityContext() {
        // The first call creates the Context through ActivityModule. Later calls return the cached
        // one.
        return activityContextProvider.get();
    }

    @Override
    public Context getApplicationContext() {
        // Comes from AppComponent, not ActivityModule, which matches the default-valued qualifier.
        // checkNotNullFromComponent throws NullPointerException if AppComponent returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
    }

    @Override
    public Activity getActivity() {
        return activityProvider.get();
    }

    /**
     * Reached only from ActivityComponentBuilder.build, which has already checked that both
     * arguments were set.
     */
    private ActivityComponentImpl(ActivityModule activityModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(activityModule, appComponent);
    }

    @Override
    public RxBus getDataManager() {
        // AppComponent is asked again on each call. Whether repeated calls return the same bus
        // depends on how AppComponent provides it.
        return Preconditions.checkNotNullFromComponent(appComponent.getDataManager());
    }

    /**
     * SearchActivity gets a SearchComicPresenter from the search.fragment package, and the bus in
     * two separate fields.
     */
    private SearchActivity injectSearchActivity(SearchActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new SearchComicPresenter());
        // getDataManager is called once for each field, and each result is null-checked before
        // injection.
        SearchActivity_MembersInjector.injectMBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        SearchActivity_MembersInjector.injectMRxBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(SearchActivity activity) {
        // The helper's return value is discarded. The fields are set on the instance that was
        // passed in.
        injectSearchActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity activity) {
        // MainActivity gets a PersonalPresenter.
        BaseActivityMembersInjector.injectPresenter(activity, new PersonalPresenter());
        // This injector class has no underscore in its name, unlike most others here.
        MainActivityMembersInjector.injectRxBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    private LoginByPasswordActivity injectLoginByPasswordActivity(LoginByPasswordActivity activity) {
        // Each login screen gets its own new LoginPresenterImpl, so presenter state never carries
        // from one login screen to another.
        BaseActivityMembersInjector.injectPresenter(activity, new LoginPresenterImpl());
        LoginByPasswordActivity_MembersInjector.injectBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(LoginByPasswordActivity activity) {
        injectLoginByPasswordActivity(activity);
    }

    private LoginByCodeActivity injectLoginByCodeActivity(LoginByCodeActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new LoginPresenterImpl());
        LoginByCodeActivity_MembersInjector.injectBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(LoginByCodeActivity activity) {
        injectLoginByCodeActivity(activity);
    }

    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new LoginPresenterImpl());
        BindPhoneActivity_MembersInjector.injectBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(BindPhoneActivity activity) {
        injectBindPhoneActivity(activity);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new LoginPresenterImpl());
        RegisterActivity_MembersInjector.injectBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(RegisterActivity activity) {
        injectRegisterActivity(activity);
    }

    private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new LoginPresenterImpl());
        ForgetPasswordActivity_MembersInjector.injectBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(ForgetPasswordActivity activity) {
        injectForgetPasswordActivity(activity);
    }

    private ChangePasswordInputPasswordActivity injectChangePasswordInputPasswordActivity(ChangePasswordInputPasswordActivity activity) {
        // Gets a presenter and no bus.
        BaseActivityMembersInjector.injectPresenter(activity, new LoginPresenterImpl());
        return activity;
    }
    @Override
    public void inject(ChangePasswordInputPasswordActivity activity) {
        injectChangePasswordInputPasswordActivity(activity);
    }

    private BindIconActivity injectBindIconActivity(BindIconActivity activity) {
        // Uses LoginPresenter rather than LoginPresenterImpl, and injects no bus.
        BaseActivityMembersInjector.injectPresenter(activity, new LoginPresenter());
        return activity;
    }
    @Override
    public void inject(BindIconActivity activity) {
        injectBindIconActivity(activity);
    }

    private HomeChannelActivity injectHomeChannelActivity(HomeChannelActivity activity) {
        // A new HomeComicCategoryPresenter is created on each inject call.
        BaseActivityMembersInjector.injectPresenter(activity, new HomeComicCategoryPresenter());

        HomeChannelActivity_MembersInjector.injectRxBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(HomeChannelActivity homeChannelActivity) {
        injectHomeChannelActivity(homeChannelActivity);
    }


    /*
     ***********************************************************************************************************
     *   书籍详情
     ***********************************************************************************************************
    */
    private ComicDetaiActivity injectComicDetaiActivity(ComicDetaiActivity activity) {
        // Only the presenter is set; this screen gets no bus.
        BaseActivityMembersInjector.injectPresenter(activity, new BookDetailPresenter());
        return activity;
    }

    @Override
    public void inject(ComicDetaiActivity comicDetaiActivity) {
        injectComicDetaiActivity(comicDetaiActivity);
    }

    /**
     * The chapter screen gets a ComicChapterPresenter and the bus through its mBus field.
     */
    private ComicChapterActivity injectComicChapterActivity(ComicChapterActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new ComicChapterPresenter());
        // The bus is null-checked before it is injected, as in every bus injection here.
        ComicChapterActivity_MembersInjector.injectMBus(activity, Preconditions.checkNotNullFromComponent(
                appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(ComicChapterActivity comicChapterActivity) {
        injectComicChapterActivity(comicChapterActivity);
    }

    /*
     ***********************************************************************************************************
     *   评论
     ***********************************************************************************************************
    */
    private CommentPageActivity injectCommentPageActivity(CommentPageActivity activity) {
        // A new CommentPagePresenter is created for each inject call.
        BaseActivityMembersInjector.injectPresenter(activity, new CommentPagePresenter());
        CommentPageActivity_MembersInjector.injectRxBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(CommentPageActivity commentPageActivity) {
        injectCommentPageActivity(commentPageActivity);
    }

    private CommentDetailPageActivity injectCommentDetailPageActivity(CommentDetailPageActivity activity) {
        // The comment detail screen gets its own CommentDetailPresenter and the bus through
        // injectRxBus.
        BaseActivityMembersInjector.injectPresenter(activity, new CommentDetailPresenter());
        CommentDetailPageActivity_MembersInjector.injectRxBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(CommentDetailPageActivity commentDetailPageActivity) {
        injectCommentDetailPageActivity(commentDetailPageActivity);
    }

    private PublishTopicActivity injectPublishTopicActivity(PublishTopicActivity activity) {
        // Uses the same presenter type as CommentPageActivity, but a separate instance, and no
        // bus.
        BaseActivityMembersInjector.injectPresenter(activity, new CommentPagePresenter());
        return activity;
    }

    @Override
    public void inject(PublishTopicActivity publishTopicActivity) {
        injectPublishTopicActivity(publishTopicActivity);
    }

    /*
     ***********************************************************************************************************
     *   推送
     ***********************************************************************************************************
    */
    private MessagesActivity injectMessagesActivity(MessagesActivity activity) {
        // MessagesActivity gets a MessagesPresenter and the bus through injectRxBus.
        BaseActivityMembersInjector.injectPresenter(activity, new MessagesPresenter());
        MessagesActivity_MembersInjector.injectRxBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(MessagesActivity activity) {
        injectMessagesActivity(activity);
    }

    /*
     ***********************************************************************************************************
     *   文案相关类
     ***********************************************************************************************************
    */
    private LogOffActivity injectLogOffActivity(LogOffActivity activity) {
        // Gets a LogOffPresenter and no bus.
        BaseActivityMembersInjector.injectPresenter(activity, new LogOffPresenter());
        return activity;
    }

    @Override
    public void inject(LogOffActivity activity) {
        injectLogOffActivity(activity);
    }

    private CouponRuleActivity injectCouponRuleActivity(CouponRuleActivity activity) {
        // Each of the three coupon screens creates its own CouponPresenter, so the screens share
        // no presenter state.
        BaseActivityMembersInjector.injectPresenter(activity, new CouponPresenter());
        return activity;
    }

    @Override
    public void inject(CouponRuleActivity couponRuleActivity) {
        injectCouponRuleActivity(couponRuleActivity);
    }

    private MyCouponActivity injectMyCouponActivity(MyCouponActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new CouponPresenter());
        return activity;
    }

    @Override
    public void inject(MyCouponActivity myCouponMainActivity) {
        injectMyCouponActivity(myCouponMainActivity);
    }

    private ExchangeCouponActivity injectExchangeCouponActivity(ExchangeCouponActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new CouponPresenter());
        return activity;
    }

    @Override
    public void inject(ExchangeCouponActivity exchangeCouponActivity) {
        injectExchangeCouponActivity(exchangeCouponActivity);
    }

    private AdFreeActivity injectAdFreeActivity(AdFreeActivity activity) {
        // Gets an AdFreePresenter and no bus.
        BaseActivityMembersInjector.injectPresenter(activity, new AdFreePresenter());
        return activity;
    }

    @Override
    public void inject(AdFreeActivity adFreeActivity) {
        injectAdFreeActivity(adFreeActivity);
    }

    /*
     ***********************************************************************************************************
     *   收藏
     ***********************************************************************************************************
    */
    private HistoryActivity injectHistoryActivity(HistoryActivity activity) {
        // HistoryActivity gets a HistoryCfPresenter, then the bus through injectRxBus.
        BaseActivityMembersInjector.injectPresenter(activity, new HistoryCfPresenter());
        HistoryActivity_MembersInjector.injectRxBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(HistoryActivity historyActivity) {
        injectHistoryActivity(historyActivity);
    }

    /*
     ***********************************************************************************************************
     *   分类
     ***********************************************************************************************************
    */
    private CategoryActivity injectCategoryActivity(CategoryActivity activity) {
        // Gets a CategoryPresenter and no bus.
        BaseActivityMembersInjector.injectPresenter(activity, new CategoryPresenter());
        return activity;
    }

    @Override
    public void inject(CategoryActivity categoryActivity) {
        injectCategoryActivity(categoryActivity);
    }

    /*
     ***********************************************************************************************************
     *   编辑
     ***********************************************************************************************************
    */
    private EditActivity injectEditActivity(EditActivity activity) {
        // EditActivity and EditActivity1 both get an EditPresenterImpl, each a separate instance.
        BaseActivityMembersInjector.injectPresenter(activity, new EditPresenterImpl());
        return activity;
    }

    @Override
    public void inject(EditActivity editActivity) {
        injectEditActivity(editActivity);
    }

    private EditActivity1 injectEditActivity1(EditActivity1 activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new EditPresenterImpl());
        return activity;
    }

    @Override
    public void inject(EditActivity1 editActivity) {
        injectEditActivity1(editActivity);
    }

    /*
     ***********************************************************************************************************
     *   设置
     ***********************************************************************************************************
    */
    /**
     * 设置类
     */
    private MySettingsActivity injectMySettingsActivity(MySettingsActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new SettingPresenter());
        // The settings screen is the only one outside the login group that takes the bus through
        // injectBus.
        MySettingsActivity_MembersInjector.injectBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(MySettingsActivity mySettingsActivity) {
        injectMySettingsActivity(mySettingsActivity);
    }


    @Override
    public void inject(WelcomeActivity welcomeActivity) {

    }

    @Override
    public void inject(FeedBackActivity activity) {
        // The override sits above its helper; the order of members in the class has no effect.
        injectFeedBackActivity(activity);
    }

    private FeedBackActivity injectFeedBackActivity(FeedBackActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, new FeedBackPresenter());
        return activity;
    }

    private LuckyDrawActivity injectLuckyDrawActivity(LuckyDrawActivity activity){
        // Gets a LuckyDrawPresenter and no bus.
        BaseActivityMembersInjector.injectPresenter(activity, new LuckyDrawPresenter());
        return activity;
    }
    @Override
    public void inject(LuckyDrawActivity luckyDrawActivity) {
        injectLuckyDrawActivity(luckyDrawActivity);
    }

    private SignedActivity injectSignedActivity(SignedActivity activity) {
        // Gets a SignedPresenter and no bus.
        BaseActivityMembersInjector.injectPresenter(activity, new SignedPresenter());
        return activity;
    }
    @Override
    public void inject(SignedActivity signedActivity) {
        injectSignedActivity(signedActivity);
    }


    private AddressActivity injectAddressActivity(AddressActivity activity){
        // Gets an AddressPresenter and no bus.
        BaseActivityMembersInjector.injectPresenter(activity, new AddressPresenter());
        return activity;
    }
    @Override
    public void inject(AddressActivity addressActivity) {
        injectAddressActivity(addressActivity);

    }

    private SelectPhotoActivity injectSelectPhotoActivity(SelectPhotoActivity activity){
        // Gets a SelectPhotoPresenter and no bus.
        BaseActivityMembersInjector.injectPresenter(activity, new SelectPhotoPresenter());
        return activity;
    }
    @Override
    public void inject(SelectPhotoActivity selectPhotoActivity) {
        injectSelectPhotoActivity(selectPhotoActivity);
    }

/*
 ***********************************************************************************************************
 *                                      儿童模式
*******************************************************************************************************
* */
private ChildHomeActivity injectChildHomeActivity(ChildHomeActivity activity) {
    // ChildHomeActivity gets a ChildHomePresenter and the bus through injectMRxBus.
    BaseActivityMembersInjector.injectPresenter(activity, new ChildHomePresenter());
    ChildHomeActivity_MembersInjector.injectMRxBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
    return activity;
}

    @Override
    public void inject(ChildHomeActivity childHomeActivity) {
        injectChildHomeActivity(childHomeActivity);
    }

    private ChildHomeChannelActivity injectChildHomeChannelActivity(ChildHomeChannelActivity activity) {
        // The children's channel screen gets a ChildHomeChannelPresenter, which is separate from
        // the one used by the main HomeChannelActivity.
        BaseActivityMembersInjector.injectPresenter(activity, new ChildHomeChannelPresenter());
        ChildHomeChannelActivity_MembersInjector.injectMRxBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(ChildHomeChannelActivity homeChannelActivity) {
        injectChildHomeChannelActivity(homeChannelActivity);
    }


    /*
     ***********************************************************************************************************
     *   书籍详情
     ***********************************************************************************************************
    */
    private ChildComicDetaiActivity injectChildComicDetaiActivity(ChildComicDetaiActivity activity) {
        // Uses ComicDetailPresenter from the children's package, not the BookDetailPresenter given
        // to ComicDetaiActivity.
        BaseActivityMembersInjector.injectPresenter(activity, new ComicDetailPresenter());
        return activity;
    }

    @Override
    public void inject(ChildComicDetaiActivity comicDetaiActivity) {
        injectChildComicDetaiActivity(comicDetaiActivity);
    }

    private ChildChapterActivity injectChildChapterActivity(ChildChapterActivity activity) {
        // Gets a ChildChapterPresenter, then the bus through injectMBus.
        BaseActivityMembersInjector.injectPresenter(activity, new ChildChapterPresenter());
        ChildChapterActivityMembersInjector.injectMBus(activity, Preconditions.checkNotNullFromComponent(
                appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(ChildChapterActivity childChapterActivity) {
        injectChildChapterActivity(childChapterActivity);
    }


    private ChildrenSubpassActivity injectChildrenSubpassActivity(ChildrenSubpassActivity activity) {
        // Both children's password screens use ChildrenPassPresenter, and each gets its own
        // instance.
        BaseActivityMembersInjector.injectPresenter(activity, new ChildrenPassPresenter());
        return activity;
    }

    @Override
    public void inject(ChildrenSubpassActivity childrenSubpassActivity) {
        injectChildrenSubpassActivity(childrenSubpassActivity);
    }

    private ChildrenExitpassActivity injectChildrenExitpassActivity(ChildrenExitpassActivity activity) {
        // No bus is injected here.
        BaseActivityMembersInjector.injectPresenter(activity, new ChildrenPassPresenter());
        return activity;
    }

    @Override
    public void inject(ChildrenExitpassActivity childrenExitpassActivity) {
        injectChildrenExitpassActivity(childrenExitpassActivity);
    }



    private ChildHomeActivity1 injectChildHomeActivity1(ChildHomeActivity1 activity) {
        // Set up the same way as ChildHomeActivity, with a new ChildHomePresenter and the bus.
        BaseActivityMembersInjector.injectPresenter(activity, new ChildHomePresenter());
        ChildHomeActivity1_MembersInjector.injectMRxBus(activity, Preconditions.checkNotNullFromComponent(appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(ChildHomeActivity1 childHomeActivity1) {
        injectChildHomeActivity1(childHomeActivity1);
    }

    private ChildChapterActivity1 injectChildChapterActivity1(ChildChapterActivity1 activity) {
        // Mirrors injectChildChapterActivity: a new ChildChapterPresenter plus the bus.
        BaseActivityMembersInjector.injectPresenter(activity, new ChildChapterPresenter());
        ChildChapterActivity1MembersInjector.injectMBus(activity, Preconditions.checkNotNullFromComponent(
                appComponent.getDataManager()));
        return activity;
    }

    @Override
    public void inject(ChildChapterActivity1 childChapterActivity1) {
        injectChildChapterActivity1(childChapterActivity1);
    }
    /**
     * Both fields stay null until their setters are called. The setters can be called in any
     * order, and a second call replaces the earlier value.
     */
    public static final class ActivityComponentBuilder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private ActivityComponentBuilder() {
        }

        public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
            // checkNotNull throws NullPointerException at once, so a null module fails here
            // instead of later inside build.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
            // A null app component is rejected here in the same way.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class if a
            // setter was never called.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build call returns a new component with its own DoubleCheck caches, so two
            // components built from one builder do not share the cached Activity or Context.
            return new ActivityComponentImpl(activityModule, appComponent);
        }
    }
}
