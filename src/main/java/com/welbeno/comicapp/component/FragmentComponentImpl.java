/*
 * Fills fragments and dialogs with their presenter and event bus. A caller builds the component
 * with an ActivityComponent, then calls the inject overload for its screen type, which delegates
 * to a private helper. Each helper constructs a new presenter on every call, so none is reused
 * across injections. Most helpers also fetch the RxBus through the ActivityComponent's
 * getDataManager, failing with NullPointerException if that returns null. Bottom-sheet types go
 * through BottomSheetFragmentMembersInjector. The rest use BaseFragmentMembersInjector, or
 * BookShelfFragmentMembersInjector for the bookshelf.
 */
package com.welbeno.comicapp.component;

import com.welbeno.comicapp.base.BaseFragmentMembersInjector;
import com.welbeno.comicapp.base.BookShelfFragmentMembersInjector;
import com.welbeno.comicapp.base.BottomSheetFragmentMembersInjector;
import com.welbeno.comicapp.channel.presenter.ChannelPresenterImpl;
import com.welbeno.comicapp.mvp.bookDetail.bookDetailChanel.ChapterDetailPresenter;
import com.welbeno.comicapp.mvp.bookDetail.bookDetailChanel.ComicChapterDialog;
import com.welbeno.comicapp.mvp.bookchapter.AboutTaPresenter;
import com.welbeno.comicapp.mvp.bookchapter.UnlockChapterFragment;
import com.welbeno.comicapp.mvp.bookchapter.UnlockChapterFragment_MembersInjector;
import com.welbeno.comicapp.mvp.bookshelf.BookShelfFragment;
import com.welbeno.comicapp.mvp.bookshelf.BookShelfFragment_MembersInjector;
import com.welbeno.comicapp.mvp.bookshelf.BookShelfPresenter;
import com.welbeno.comicapp.mvp.category.CategoryPresenter;
import com.welbeno.comicapp.mvp.comicRecomment.ComicRecommentDialog;
import com.welbeno.comicapp.mvp.comicRecomment.RecommentPresenter;
import com.welbeno.comicapp.mvp.gengxin.channel.GengXinChannelFragment;
import com.welbeno.comicapp.mvp.gengxin.channel.GengXinChannelFragment_MembersInjector;
import com.welbeno.comicapp.mvp.gengxin.channel.GengXinChannelPresenter;
import com.welbeno.comicapp.mvp.gengxin.fragment.GengXinFragment;
import com.welbeno.comicapp.mvp.gengxin.fragment.GengXinFragment_MembersInjector;
import com.welbeno.comicapp.mvp.home.HomeDetailFragment;
import com.welbeno.comicapp.mvp.home.HomeDetailFragment_MembersInjector;
import com.welbeno.comicapp.mvp.home.HomePresenterFactory;
import com.welbeno.comicapp.mvp.home.channel.HomeComicCategoryFragment;
import com.welbeno.comicapp.mvp.home.channel.HomeComicCategoryFragment_MembersInjector;
import com.welbeno.comicapp.mvp.me.MeFragment;
import com.welbeno.comicapp.mvp.me.MeFragment_MembersInjector;
import com.welbeno.comicapp.mvp.me.MePresenter;
import com.welbeno.comicapp.mvp.preview.ComicPreviewFragment;
import com.welbeno.comicapp.mvp.preview.PreviewPresenter;
import com.welbeno.comicapp.mvp.rank.RankIndexFragment;
import com.welbeno.comicapp.mvp.rank.RankIndexFragment_MembersInjector;
import com.welbeno.comicapp.mvp.rank.RankIndexPresenter;
import com.welbeno.comicapp.mvp.rank.channel.RankChannelFragment;
import com.welbeno.comicapp.mvp.rank.channel.RankChannelFragment_MembersInjector;
import com.welbeno.comicapp.mvp.rank.channel.RankChannelPresenter;
import com.welbeno.comicapp.mvp.search.fragment.SearchComicFragment;
import com.welbeno.comicapp.mvp.search.fragment.SearchComicFragment_MembersInjector;
import com.welbeno.comicapp.mvp.search.fragment.SearchComicPresenter;
import com.welbeno.comicapp.mvp.settting.channel.AutoUnlockChannelFragment;
import com.welbeno.comicapp.mvp.settting.channel.AutoUnlockChannelFragment_MembersInjector;
import com.welbeno.comicapp.mvpchildren.childrenDetail.Chanel.ChildComicChapterDialog;

import dagger.internal.Preconditions;

public final class FragmentComponentImpl implements FragmentComponent {

    /**
     * The only state: the parent component that supplies the RxBus. The builder sets it once, and
     * it never changes afterwards.
     */
    private final ActivityComponent dependencies;

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    /**
     * Wraps the bus in a ChannelPresenterImpl. Only GengXinFragment uses it, and each injection
     * makes a new one.
     */
    private ChannelPresenterImpl createGengXinPresenter() {
        return new ChannelPresenterImpl(Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
    }

    /**
     * Here the presenter receives the bus through its constructor, unlike the no-argument
     * presenters built inline for most other screens.
     */
    private RankIndexPresenter createRankPresenter() {
        return new RankIndexPresenter(Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
    }

    /**
     * Private, so instances come only from FragmentComponentBuilder.build, which has already
     * checked that the dependency is non-null.
     */
    private FragmentComponentImpl(ActivityComponent dependenciesParam) {
        this.dependencies = dependenciesParam;
    }

    /**
     * The presenter comes from HomePresenterFactory.newPresenter rather than a constructor. The
     * bus goes into the fragment's own RxBus field.
     */
    private HomeDetailFragment injectHomeDetailFragment(HomeDetailFragment instance) {
        BaseFragmentMembersInjector.injectMPresenter(instance, HomePresenterFactory.newPresenter());
        HomeDetailFragment_MembersInjector.injectMRxBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));

        return instance;
    }

    /**
     * The public entry points only delegate. The instance each helper returns is discarded.
     */
    @Override
    public void inject(HomeDetailFragment fragment) {
        injectHomeDetailFragment(fragment);
    }

    @Override
    public void inject(BookShelfFragment fragment) {
        injectBookShelfFragment(fragment);
    }

    /**
     * BookShelfFragment sets its presenter through its own BookShelfFragmentMembersInjector rather
     * than the shared base injector.
     */
    private BookShelfFragment injectBookShelfFragment(BookShelfFragment instance) {
        BookShelfFragmentMembersInjector.injectMPresenter(instance, new BookShelfPresenter());
        BookShelfFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        return instance;
    }

    @Override
    public void inject(MeFragment fragment) {
        injectMeFragment(fragment);
    }

    @Override
    public void inject(GengXinFragment fragment) {
        injectGengXinFragment(fragment);
    }

    private MeFragment injectMeFragment(MeFragment instance) {
        // MePresenter takes no arguments, so only the fragment, not its presenter, receives the
        // bus.
        BaseFragmentMembersInjector.injectMPresenter(instance, new MePresenter());
        MeFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        return instance;
    }

    @Override
    public void inject(GengXinChannelFragment fragment) {
        injectGengXinChannelFragment(fragment);
    }

    @Override
    public void inject(SearchComicFragment fragment) {
        injectSearchComicFragment(fragment);
    }

    private GengXinFragment injectGengXinFragment(GengXinFragment instance) {
        BaseFragmentMembersInjector.injectMPresenter(instance, createGengXinPresenter());
        GengXinFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        return instance;
    }

    @Override
    public void inject(RankChannelFragment fragment) {
        injectRankChannelFragment(fragment);
    }

    @Override
    public void inject(RankIndexFragment fragment) {
        injectRankIndexFragment(fragment);
    }

    /**
     * Gets a plain GengXinChannelPresenter, not the bus-backed ChannelPresenterImpl that
     * GengXinFragment receives.
     */
    private GengXinChannelFragment injectGengXinChannelFragment(GengXinChannelFragment instance) {
        BaseFragmentMembersInjector.injectMPresenter(instance, new GengXinChannelPresenter());
        GengXinChannelFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        return instance;
    }

    @Override
    public void inject(HomeComicCategoryFragment fragment) {
        injectHomeComicCategoryFragment(fragment);
    }

    @Override
    public void inject(AutoUnlockChannelFragment fragment) {
        injectAutoUnlockChannelFragment(fragment);
    }

    /**
     * The bus is fetched twice and written to two fields, MBus and MRxBus. Because each write is a
     * separate getDataManager call, the two fields hold one object only if the parent returns the
     * same instance each time.
     */
    private SearchComicFragment injectSearchComicFragment(SearchComicFragment instance) {
        BaseFragmentMembersInjector.injectMPresenter(instance, new SearchComicPresenter());
        SearchComicFragment_MembersInjector.injectMBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        SearchComicFragment_MembersInjector.injectMRxBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        return instance;
    }

    @Override
    public void inject(ComicPreviewFragment fragment) {
        injectComicPreviewFragment(fragment);
    }

    @Override
    public void inject(ComicRecommentDialog dialog) {
        injectComicRecommentDialog(dialog);
    }

    @Override
    public void inject(ComicChapterDialog dialog) {
        injectComicChapterDialog(dialog);
    }

    private RankChannelFragment injectRankChannelFragment(RankChannelFragment instance) {
        BaseFragmentMembersInjector.injectMPresenter(instance, new RankChannelPresenter());
        RankChannelFragment_MembersInjector.injectMRxBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        return instance;
    }

    @Override
    public void inject(UnlockChapterFragment fragment) {
        injectUnlockChapterFragment(fragment);
    }

    @Override
    public void inject(ChildComicChapterDialog dialog) {
        injectChildComicChapterDialog(dialog);
    }


    /**
     * The fragment's MBus field and the presenter built by createRankPresenter each get the result
     * of a separate getDataManager call.
     */
    private RankIndexFragment injectRankIndexFragment(RankIndexFragment instance) {
        BaseFragmentMembersInjector.injectMPresenter(instance, createRankPresenter());
        RankIndexFragment_MembersInjector.injectMBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        return instance;
    }

    private HomeComicCategoryFragment injectHomeComicCategoryFragment(HomeComicCategoryFragment instance) {
        BaseFragmentMembersInjector.injectMPresenter(instance, new CategoryPresenter());
        HomeComicCategoryFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        return instance;
    }

    /**
     * Gets an AboutTaPresenter, the same presenter type UnlockChapterFragment receives, though
     * each injection makes its own instance.
     */
    private AutoUnlockChannelFragment injectAutoUnlockChannelFragment(AutoUnlockChannelFragment instance) {
        BaseFragmentMembersInjector.injectMPresenter(instance, new AboutTaPresenter());
        AutoUnlockChannelFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        return instance;
    }

    /**
     * Like the recommend-dialog, chapter-dialog and child chapter-dialog helpers, this sets only a
     * presenter through BottomSheetFragmentMembersInjector and never calls getDataManager.
     */
    private ComicPreviewFragment injectComicPreviewFragment(ComicPreviewFragment instance) {
        BottomSheetFragmentMembersInjector.injectMPresenter(instance, new PreviewPresenter());
        return instance;
    }

    private ComicRecommentDialog injectComicRecommentDialog(ComicRecommentDialog instance) {
        BottomSheetFragmentMembersInjector.injectMPresenter(instance, new RecommentPresenter());
        return instance;
    }

    private ComicChapterDialog injectComicChapterDialog(ComicChapterDialog instance) {
        BottomSheetFragmentMembersInjector.injectMPresenter(instance, new ChapterDetailPresenter());
        return instance;
    }

    /**
     * The one bottom-sheet type that also gets the bus, written after its AboutTaPresenter.
     */
    private UnlockChapterFragment injectUnlockChapterFragment(UnlockChapterFragment instance) {
        BottomSheetFragmentMembersInjector.injectMPresenter(instance, new AboutTaPresenter());
        UnlockChapterFragment_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDataManager()));
        return instance;
    }

    private ChildComicChapterDialog injectChildComicChapterDialog(ChildComicChapterDialog instance) {
        // Fully qualified because a different ChapterDetailPresenter, from the bookDetail package,
        // is already imported for ComicChapterDialog.
        BottomSheetFragmentMembersInjector.injectMPresenter(instance, new com.welbeno.comicapp.mvpchildren.childrenDetail.Chanel.ChapterDetailPresenter());
        return instance;
    }

    /**
     * Collects the required ActivityComponent. setDependencies must be called before build.
     */
    public static final class FragmentComponentBuilder {
        private ActivityComponent dependencies;

        public FragmentComponentBuilder setDependencies(ActivityComponent dependencies) {
            // Null is rejected here with NullPointerException, so a bad argument fails at the call
            // site.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }


        private FragmentComponentBuilder() {
        }


        public FragmentComponent build() {
            // If setDependencies was never called, this throws IllegalStateException naming
            // ActivityComponent. Otherwise it would build a component that fails on its first
            // getDataManager call.
            Preconditions.checkBuilderRequirement(dependencies, ActivityComponent.class);
            return new FragmentComponentImpl(dependencies);
        }
    }


}
