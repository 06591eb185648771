// Stand-in for XTabLayout 1.1.x (not served by any registry): the tab strip calls this app makes, handed on to material TabLayout.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends FrameLayout {

    private final TabLayout tabLayout;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout attributes reach only the FrameLayout and the inner strip is always
        // scrollable, whereas XTabLayout reads its own tab attributes from the layout, including
        // the tab mode.
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                    l.onTabSelected(wrap(tab));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                    l.onTabUnselected(wrap(tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                    l.onTabReselected(wrap(tab));
                }
            }
        });
    }

    private static Tab wrap(TabLayout.Tab tab) {
        return tab.getTag() instanceof Tab ? (Tab) tab.getTag() : new Tab(tab);
    }

    public Tab newTab() {
        return new Tab(tabLayout.newTab());
    }

    /** The first tab added is selected without calling the listeners added so far. */
    public void addTab(Tab tab) {
        tabLayout.addTab(tab.tab);
    }

    public void removeAllTabs() {
        tabLayout.removeAllTabs();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    /** Marks tab round(position + positionOffset) without calling the listeners. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        // XTabLayout moves the indicator part of the way between two tabs by the offset, while
        // this stub jumps to the nearest whole tab.
        tabLayout.setScrollPosition(Math.round(position + positionOffset), 0f, updateSelectedText);
    }

    public static class Tab {
        final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
            tab.setTag(this);
        }

        public Tab setText(CharSequence text) {
            tab.setText(text);
            return this;
        }

        public int getPosition() {
            return tab.getPosition();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
