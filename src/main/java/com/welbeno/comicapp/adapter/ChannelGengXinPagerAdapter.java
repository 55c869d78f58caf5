/*
 * Feeds a ViewPager with the given fragments and titles each page with the matching channel's
 * title. The count comes from the channel list and each page comes from the fragment list at the
 * same index, so both lists must line up.
 */
package com.welbeno.comicapp.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.GengXinChannelModel;

import java.util.List;

public class ChannelGengXinPagerAdapter extends FragmentStatePagerAdapter {
    private List<GengXinChannelModel> channels;
    private final List<BaseFragment> fragments;

    public ChannelGengXinPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<GengXinChannelModel> channels) {
        super(fm);
        this.channels = channels;
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        // A null channel list yields zero pages.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getTitle();
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be rebuilt whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }
}
