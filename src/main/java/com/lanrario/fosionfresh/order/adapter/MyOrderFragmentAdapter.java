/*
 * Supplies the pages of a tabbed order list: the page count and tab titles come from the titles
 * array, and each page is the fragment that MyOrderFragment.getFragment returns for that position.
 */
package com.lanrario.fosionfresh.order.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanrario.fosionfresh.order.fragment.MyOrderFragment;

public class MyOrderFragmentAdapter extends FragmentStatePagerAdapter {
    String[] titles;

    public MyOrderFragmentAdapter(@NonNull FragmentManager fm, int behavior, String[] titles) {
        super(fm, behavior);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return MyOrderFragment.getFragment(position);
    }

    @Override
    public int getCount() {
        // Titles must be non-null, and its length fixes the positions passed to getItem and
        // getPageTitle to 0 through length minus 1.
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
