/*
 * Backs a fragment pager for search channels. Tab titles and the page count come from the channel
 * list, and pages come from a caller-supplied fragment list at the same index. setPrimaryItem
 * records which fragment is showing so getCurrentFragment can return it.
 */
package com.welbeno.comicapp.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.welbeno.comicapp.base.BaseFragment;
import com.welbeno.comicapp.bean.comic.channelModel;

import java.util.List;

public class SearchChannelPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * null until the pager first calls setPrimaryItem.
     */
    private BaseFragment currentFragment;
    private List<channelModel> channels;

    private List<BaseFragment> fragments;
    public SearchChannelPagerAdapter(FragmentManager fm, List<channelModel> channels, List<BaseFragment> fragments) {
        super(fm);
        this.channels = channels;
        this.fragments = fragments;
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        // The count follows channels, so fragments must hold at least as many entries, or getItem
        // throws on the extra indexes.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only reached when getCount is positive, so channels is non-null here.
        return channels.get(position).getName();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because getItem only returns BaseFragment instances.
        currentFragment = (BaseFragment) object;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged drop and rebuild all pages, so
        // new channel or fragment lists take effect.
        return PagerAdapter.POSITION_NONE;
    }
}
