/*
 * Links a MyOrderActivity to its layout by looking up the tab strip and pager by id and storing
 * them in the activity's fields. It gives the back and search icons click listeners that both call
 * the activity's onClick with the clicked view, and onClick tells them apart by id. unbind clears
 * the fields and listeners and can run only once.
 */
package com.lanrario.fosionfresh.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lanrario.fosionfresh.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View backIvClickView;

  private View searchIvClickView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The search starts from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.my_order_tab, "field 'tab'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.my_order_vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not finish the screen or open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onClick'");
    searchIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;

    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    searchIvClickView.setOnClickListener(null);
    searchIvClickView = null;
  }
}
