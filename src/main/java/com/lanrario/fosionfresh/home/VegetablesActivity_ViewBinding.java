/*
 * Binds views of a VegetablesActivity layout to the activity's fields and sends clicks from seven
 * views to the activity's one onClick method, as a ButterKnife Unbinder. The constructor looks up
 * every required id under the source view, casts it where the field has a type, and keeps each
 * view that gets a listener in a field of its own. unbind later reads those fields to null the
 * activity's view fields and detach every listener. It works only once: it nulls target first, so
 * a second call throws.
 */
package com.lanrario.fosionfresh.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanrario.fosionfresh.R;

public class VegetablesActivity_ViewBinding implements Unbinder {
  private VegetablesActivity target;

  /**
   * Each ...ClickView field is set only in the constructor and is read only by unbind, which
   * detaches its listener.
   */
  private View flSearchClickView;

  private View tvBuyBtClickView;

  private View tvCarStateClickView;

  private View backIvClickView;

  private View vegetableParentMoreIvClickView;

  private View vegetableCarIvClickView;

  private View vegetablePopDownIvClickView;

  @UiThread
  public VegetablesActivity_ViewBinding(VegetablesActivity target) {
    // Looking up ids under the decor view reaches everything in the activity's content, so
    // setContentView must already have run; any missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VegetablesActivity_ViewBinding(final VegetablesActivity target, View source) {
    this.target = target;

    View view;
    // search_fl is stored in a field and also gets a click handler, so it is kept in flSearchClickView
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.search_fl, "field 'flSearch' and method 'onClick'");
    target.flSearch = Utils.castView(view, R.id.search_fl, "field 'flSearch'", FrameLayout.class);
    flSearchClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabParent = Utils.findRequiredViewAsType(source, R.id.slid_parent_tab, "field 'tabParent'", XTabLayout.class);
    target.tabSon = Utils.findRequiredViewAsType(source, R.id.tab_son, "field 'tabSon'", TabLayout.class);
    target.llHavePrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llHavePrice'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.vegetable_price_tv, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vegetable_buy_bt, "field 'tvBuyBt' and method 'onClick'");
    target.tvBuyBt = Utils.castView(view, R.id.vegetable_buy_bt, "field 'tvBuyBt'", TextView.class);
    tvBuyBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarTopNum = Utils.findRequiredViewAsType(source, R.id.vegetable_car_num_tv, "field 'tvCarTopNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vegetable_car_state_tv, "field 'tvCarState' and method 'onClick'");
    target.tvCarState = Utils.castView(view, R.id.vegetable_car_state_tv, "field 'tvCarState'", TextView.class);
    tvCarStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vegetable_vp, "field 'mViewPager'", ViewPager.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.vegetable_left_rv, "field 'rvLeft'", RecyclerView.class);
    // back_iv has no field on the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vegetable_parent_more_iv, "method 'onClick'");
    vegetableParentMoreIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vegetable_car_iv, "method 'onClick'");
    vegetableCarIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vegetable_pop_down_iv, "method 'onClick'");
    vegetablePopDownIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VegetablesActivity target = this.target;
    // A null target means unbind already ran, so calling it twice is an error rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSearch = null;
    target.tabParent = null;
    target.tabSon = null;
    target.llHavePrice = null;
    target.tvPrice = null;
    target.tvBuyBt = null;
    target.tvCarTopNum = null;
    target.tvCarState = null;
    target.mViewPager = null;
    target.rvLeft = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding on to
    // the activity after unbind.
    flSearchClickView.setOnClickListener(null);
    flSearchClickView = null;
    tvBuyBtClickView.setOnClickListener(null);
    tvBuyBtClickView = null;
    tvCarStateClickView.setOnClickListener(null);
    tvCarStateClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    vegetableParentMoreIvClickView.setOnClickListener(null);
    vegetableParentMoreIvClickView = null;
    vegetableCarIvClickView.setOnClickListener(null);
    vegetableCarIvClickView = null;
    vegetablePopDownIvClickView.setOnClickListener(null);
    vegetablePopDownIvClickView = null;
  }
}
