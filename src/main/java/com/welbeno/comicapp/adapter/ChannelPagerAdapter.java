/*
 * Feeds a ViewPager with the given fragments and titles each page with the matching channel's
 * name. The channel list sets the count and the fragment list at the same index supplies each
 * page, so the two must correspond.
 */
package com.welbeno.comicapp.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.channelModel;

import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    private List<channelModel> channels;
    private final List<BaseFragment> fragments;

    public ChannelPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<channelModel> channels) {
        super(fm);
        this.channels = channels;
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        // A null channel list results in zero pages.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE drops and recreates every page whenever the data set changes.
        return POSITION_NONE;
    }
}
