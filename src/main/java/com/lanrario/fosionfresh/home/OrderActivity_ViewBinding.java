/*
 * Connects OrderActivity to its layout: finds each view by id, stores it in the matching field,
 * and sends clicks on four views to onClick through debouncing listeners. The constructor must run
 * after the content view exists, and unbind reverses both steps; calling unbind a second time
 * throws.
 */
package com.lanrario.fosionfresh.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a repeated call.
   */
  private OrderActivity target;

  /**
   * These four references exist so unbind can remove each view's click listener.
   */
  private View vHaveAddressClickView;

  private View vNoneAddressClickView;

  private View backIvClickView;

  private View toOrderPayBtClickView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches for ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method given in this text, when the id is not
    // in the layout.
    view = Utils.findRequiredView(source, R.id.order_have_add_v, "field 'vHaveAddress' and method 'onClick'");
    target.vHaveAddress = view;
    vHaveAddressClickView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_add_address_fl, "field 'vNoneAddress' and method 'onClick'");
    target.vNoneAddress = view;
    vNoneAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views need only a field; findRequiredViewAsType also checks the view's class.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.order_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.order_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonAddress = Utils.findRequiredViewAsType(source, R.id.order_person_address, "field 'tvPersonAddress'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_all_num_tv, "field 'tvGoodsNum'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'tvAllPrice'", TextView.class);
    target.tvYaJinPrice = Utils.findRequiredViewAsType(source, R.id.order_ya_jin_tv, "field 'tvYaJinPrice'", TextView.class);
    target.tvPeiTime = Utils.findRequiredViewAsType(source, R.id.order_pei_song_tv, "field 'tvPeiTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'rv'", RecyclerView.class);
    // back_iv and to_order_pay_bt have no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_order_pay_bt, "method 'onClick'");
    toOrderPayBtClickView = view;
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
    OrderActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHaveAddress = null;
    target.vNoneAddress = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvPersonAddress = null;
    target.tvGoodsNum = null;
    target.tvAllPrice = null;
    target.tvYaJinPrice = null;
    target.tvPeiTime = null;
    target.rv = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    vHaveAddressClickView.setOnClickListener(null);
    vHaveAddressClickView = null;
    vNoneAddressClickView.setOnClickListener(null);
    vNoneAddressClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    toOrderPayBtClickView.setOnClickListener(null);
    toOrderPayBtClickView = null;
  }
}
