/*
 * Supplies the pages of a ViewPager, one VegetableFragment per position. Each fragment is built
 * from typeId3[position] and the same type1 and type2 for every page. The page count and titles
 * come from titles, so typeId3 must be at least as long as titles or getItem throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lanrario.fosionfresh.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanrario.fosionfresh.home.fragment.VegetableFragment;

public class VegetableRightFragmentAdapter extends FragmentStatePagerAdapter {
    int[] typeId3;
    String[] titles;
    int type1;
    int type2;

    /**
     * behavior is passed straight to FragmentStatePagerAdapter and decides whether off-screen
     * fragments are only started or also resumed.
     */
    public VegetableRightFragmentAdapter(@NonNull FragmentManager fm, int behavior,String[] titles,int[] typeId3,int type1,int type2) {
        super(fm, behavior);
        this.titles = titles;
        this.typeId3 = typeId3;
        this.type1 = type1;
        this.type2 = type2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The state adapter can destroy off-screen fragments and later ask for the same position
        // again, so a new fragment is built on each call instead of being cached here.
        return VegetableFragment.getFragment(typeId3[position],type1,type2);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only delegates, so the superclass still saves the fragment's state before it is removed.
        super.destroyItem(container, position, object);
    }
}
