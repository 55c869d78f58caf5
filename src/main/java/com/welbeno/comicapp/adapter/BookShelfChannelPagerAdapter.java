/*
 * Feeds a ViewPager with one bookshelf fragment per channel, titles each page with its channel
 * name, and remembers which fragment is currently primary. The page count comes from the channel
 * list, while the fragment for each page comes from the parallel fragment list at the same index.
 * The two lists therefore need the same length and order.
 */
package com.welbeno.comicapp.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welbeno.comicapp.base.BaseBookShelfFragment;
import com.welbeno.comicapp.bean.comic.channelModel;

import java.util.List;

public class BookShelfChannelPagerAdapter extends FragmentStatePagerAdapter {
    private List<channelModel> channels;
    private List<BaseBookShelfFragment> fragments;
    private BaseBookShelfFragment currentFragment;

    public BookShelfChannelPagerAdapter(FragmentManager fm, List<channelModel> channels, List<BaseBookShelfFragment> fragments) {
        super(fm);
        this.channels = channels;
        this.fragments = fragments;


    }

    public BaseBookShelfFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        // A null channel list gives zero pages rather than an exception.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as removed on
        // notifyDataSetChanged, so all pages are rebuilt after the lists change.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // This is updated whenever the pager picks its primary page; getCurrentFragment returns
        // null until the first call.
        currentFragment = (BaseBookShelfFragment) object;
    }

    @Override
    public BaseBookShelfFragment getItem(int position) {
        return fragments.get(position);
    }
}
