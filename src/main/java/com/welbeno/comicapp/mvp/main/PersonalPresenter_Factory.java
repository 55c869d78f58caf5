/*
 * Dagger factory for PersonalPresenter. create returns one shared factory held in a nested holder
 * class, built the first time that class is used. Each get or newInstance call builds a new
 * presenter, so presenters from this factory are not shared.
 */
package com.welbeno.comicapp.mvp.main;

import dagger.internal.Factory;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
    public static PersonalPresenter_Factory create() {
        return PersonalPresenter_Factory.InstanceHolder.INSTANCE;
    }

    public static PersonalPresenter newInstance() {
        return new PersonalPresenter();
    }

    @Override
    public PersonalPresenter get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final PersonalPresenter_Factory INSTANCE = new PersonalPresenter_Factory();
    }
}
