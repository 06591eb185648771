/*
 * Connects CarActivity's annotated fields to views in its layout and sends clicks from four of
 * them to CarActivity.onClick through debouncing listeners. The constructor fills the fields and
 * keeps each clicked view, so unbind can null the fields, detach the listeners and refuse a second
 * call.
 */
package com.lanrario.fosionfresh.car;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class CarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect that it has already run.
   */
  private CarActivity target;

  /**
   * These four views are kept only so that unbind can remove their listeners later.
   */
  private View managerClickView;

  private View buyClickView;

  private View allCbClickView;

  private View backClickView;

  @UiThread
  public CarActivity_ViewBinding(CarActivity target) {
    // Binds against the activity's decor view, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'rv'", RecyclerView.class);
    // This view is both stored in a field and given a click handler, so it is looked up once and
    // then cast to its type.
    view = Utils.findRequiredView(source, R.id.car_manager_tv, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.car_manager_tv, "field 'tvManager'", TextView.class);
    managerClickView = view;
    // Repeated taps within the debounce window are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_buy_bt, "field 'tvBottomBuy' and method 'onClick'");
    target.tvBottomBuy = Utils.castView(view, R.id.car_buy_bt, "field 'tvBottomBuy'", TextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCheckedView = Utils.findRequiredViewAsType(source, R.id.have_checked_ll, "field 'llCheckedView'", LinearLayout.class);
    target.tvCheckedNum = Utils.findRequiredViewAsType(source, R.id.car_checked_num_tv, "field 'tvCheckedNum'", TextView.class);
    target.tvCheckedPrice = Utils.findRequiredViewAsType(source, R.id.car_checked_all_price_tv, "field 'tvCheckedPrice'", TextView.class);
    target.tvYaJinPrice = Utils.findRequiredViewAsType(source, R.id.car_checked_all_yajin_tv, "field 'tvYaJinPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_bottom_cb, "field 'allCB' and method 'onClick'");
    target.allCB = Utils.castView(view, R.id.car_bottom_cb, "field 'allCB'", CheckBox.class);
    allCbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field and is only looked up to attach its click handler.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backClickView = view;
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
    CarActivity target = this.target;
    // A second call fails immediately instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvManager = null;
    target.tvBottomBuy = null;
    target.llCheckedView = null;
    target.tvCheckedNum = null;
    target.tvCheckedPrice = null;
    target.tvYaJinPrice = null;
    target.allCB = null;

    // The listeners are detached so the views no longer refer to this binding or the activity.
    managerClickView.setOnClickListener(null);
    managerClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    allCbClickView.setOnClickListener(null);
    allCbClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
