/*
 * Supplies LuckyDrawPresenter instances to Dagger: get builds a new presenter on each call through
 * newInstance, while the factory itself is a single lazily created instance held in
 * InstanceHolder.
 */
package com.welbeno.comicapp.mvp.lucky;

import dagger.internal.Factory;

public final class LuckyDrawPresenter_Factory implements Factory<LuckyDrawPresenter> {
  	@Override
	public LuckyDrawPresenter get() {
	return newInstance();
	}

	private static final class InstanceHolder {
		private static final LuckyDrawPresenter_Factory INSTANCE = new LuckyDrawPresenter_Factory();
	}

	public static LuckyDrawPresenter_Factory getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static LuckyDrawPresenter newInstance() {
		return new LuckyDrawPresenter();
	}
}
