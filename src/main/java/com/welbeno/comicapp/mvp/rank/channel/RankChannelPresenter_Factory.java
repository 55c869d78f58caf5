/*
 * Dagger factory for RankChannelPresenter, which takes no dependencies. One shared factory lives
 * in the lazily loaded InstanceHolder, and each get() still returns a new presenter.
 */
package com.welbeno.comicapp.mvp.rank.channel;

import dagger.internal.Factory;

public final class RankChannelPresenter_Factory implements Factory<RankChannelPresenter> {
  @Override
  public RankChannelPresenter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final RankChannelPresenter_Factory INSTANCE = new RankChannelPresenter_Factory();
  }

  public static RankChannelPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RankChannelPresenter newInstance() {
    return new RankChannelPresenter();
  }
}
