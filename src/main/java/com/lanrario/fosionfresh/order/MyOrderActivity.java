/*
 * Hosts the order list as five titled pages in a ViewPager under an XTabLayout strip. It opens on
 * the tab index passed as the "pos" extra, or 0 if that extra is absent. The back arrow closes the
 * screen and the search icon opens the order search screen.
 */
package com.lanrario.fosionfresh.order;

import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.order.adapter.MyOrderFragmentAdapter;
import com.lanrario.fosionfresh.search.SearchOrderActivity;
import com.lanrario.fosionfresh.util.MyActivityUtil;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.my_order_tab)
    XTabLayout tab;
    @BindView(R.id.my_order_vp)
    ViewPager vp;
    public static final String[] titles = new String[]{"全部","待发货","待收货","待付款","已完成"};
    MyOrderFragmentAdapter adapter;
    int pos;

    @Override
    public void initView() {
        pos = getIntent().getIntExtra("pos",0);
        initTab();
    }

    private void initTab() {
        adapter = new MyOrderFragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, titles);
        vp.setAdapter(adapter);
        // The tab strip is set up after the adapter is attached, so it can take its tabs from the
        // pager.
        tab.setupWithViewPager(vp);
        // A limit of 4 keeps every other page of the five alive, so switching tabs does not
        // rebuild them.
        vp.setOffscreenPageLimit(4);
        vp.setCurrentItem(pos);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @OnClick({R.id.back_iv, R.id.search_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_iv:
                MyActivityUtil.jumpActivity(this,SearchOrderActivity.class);
                break;
        }
    }
}
