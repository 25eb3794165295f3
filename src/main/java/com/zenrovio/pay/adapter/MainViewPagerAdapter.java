/*
 * Supplies a fixed list of fragments to a ViewPager, one page per fragment, with optional page
 * titles. Titles set through setPageTileList are looked up by the same position as the fragment.
 * Without titles, the superclass title is returned.
 */
package com.zenrovio.pay.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrovio.pay.base.LazyBaseFragments;

import java.util.List;

public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private List<LazyBaseFragments> fragments;
    private List<String> mPageTileList;
    private FragmentManager fragmentManager;

    public MainViewPagerAdapter(FragmentManager fragmentManager, List<LazyBaseFragments> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
    }
    /**
     * Once set, this list must have at least as many entries as there are fragments, or
     * getPageTitle throws for the later positions.
     */
    public void setPageTileList(List<String> pageTitles) {
        this.mPageTileList = pageTitles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same instance for a position on every call. FragmentPagerAdapter calls this
        // only when it has no fragment for that position yet.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (this.mPageTileList != null) {
            return this.mPageTileList.get(position);
        }
        // When no titles were set, the superclass default is used.
        return super.getPageTitle(position);
    }


}
