/*
 * Declares the injector for fragments and dialogs. Each inject overload fills one screen type's
 * presenter and, for most types, its RxBus, using objects drawn from an ActivityComponent.
 * FragmentComponentImpl implements every overload, and its builder must be given that
 * ActivityComponent before build.
 */
package com.welbeno.comicapp.component;

import com.welbeno.comicapp.di.ActivityScope;
import com.welbeno.comicapp.mvp.bookDetail.bookDetailChanel.ComicChapterDialog;
import com.welbeno.comicapp.mvp.bookchapter.UnlockChapterFragment;
import com.welbeno.comicapp.mvp.bookshelf.BookShelfFragment;
import com.welbeno.comicapp.mvp.comicRecomment.ComicRecommentDialog;
import com.welbeno.comicapp.mvp.gengxin.channel.GengXinChannelFragment;
import com.welbeno.comicapp.mvp.gengxin.fragment.GengXinFragment;
import com.welbeno.comicapp.mvp.home.HomeDetailFragment;
import com.welbeno.comicapp.mvp.home.channel.HomeComicCategoryFragment;
import com.welbeno.comicapp.mvp.me.MeFragment;
import com.welbeno.comicapp.mvp.preview.ComicPreviewFragment;
import com.welbeno.comicapp.mvp.rank.RankIndexFragment;
import com.welbeno.comicapp.mvp.rank.channel.RankChannelFragment;
import com.welbeno.comicapp.mvp.search.fragment.SearchComicFragment;
import com.welbeno.comicapp.mvp.settting.channel.AutoUnlockChannelFragment;
import com.welbeno.comicapp.mvpchildren.childrenDetail.Chanel.ChildComicChapterDialog;

import dagger.Component;

/**
 * Scoped to the activity and dependent on ActivityComponent, so shared objects such as the RxBus
 * are read through that component's getters rather than through modules of this component.
 */
@ActivityScope
@Component(dependencies = ActivityComponent.class)
public interface FragmentComponent {

    void inject(HomeDetailFragment fragment);

    void inject(BookShelfFragment fragment);

    void inject(MeFragment fragment);

    void inject(GengXinFragment fragment);

    void inject(GengXinChannelFragment fragment);

    void inject(SearchComicFragment fragment);

    void inject(ComicPreviewFragment fragment);

    /**
     * Dialogs and bottom sheets share the same method name as fragments. Overload resolution picks
     * the variant matching the argument's static type at compile time.
     */
    void inject(ComicRecommentDialog dialog);

    void inject(ComicChapterDialog dialog);

    void inject(RankChannelFragment fragment);

    void inject(UnlockChapterFragment fragment);

    void inject(RankIndexFragment fragment);

    void inject(HomeComicCategoryFragment fragment);

    void inject(AutoUnlockChannelFragment fragment);

    void inject(ChildComicChapterDialog dialog);
}
