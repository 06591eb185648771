/*
 * Connects the views of an OrderAginActivity to its fields and sends four clicks to its onClick:
 * both address entries, the back icon and the order button. The constructor looks everything up
 * under a root view. unbind clears the fields and detaches the listeners, and it may run only
 * once.
 */
package com.lanrario.fosionfresh.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class OrderAginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private OrderAginActivity target;

  private View vHaveAddressClickView;

  private View vNoAddressClickView;

  private View backIvClickView;

  private View toOrderPayBtClickView;

  @UiThread
  public OrderAginActivity_ViewBinding(OrderAginActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAginActivity_ViewBinding(final OrderAginActivity target, View source) {
    this.target = target;

    View view;
    // Each address view is both a field and a click target, so one lookup serves both and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.order_have_add_v, "field 'vHaveAddress' and method 'onClick'");
    // Assigned without a cast because the field's type is plain View.
    target.vHaveAddress = view;
    vHaveAddressClickView = view;
    // Each tap is debounced, then the view goes to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_add_address_fl, "field 'vNoAddress' and method 'onClick'");
    target.vNoAddress = view;
    vNoAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.order_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.order_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonAddress = Utils.findRequiredViewAsType(source, R.id.order_person_address, "field 'tvPersonAddress'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_all_num_tv, "field 'tvGoodsNum'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'tvAllPrice'", TextView.class);
    target.tvYaJinPrice = Utils.findRequiredViewAsType(source, R.id.order_ya_jin_tv, "field 'tvYaJinPrice'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'rv'", RecyclerView.class);
    target.tvPeiTime = Utils.findRequiredViewAsType(source, R.id.order_pei_song_tv, "field 'tvPeiTime'", TextView.class);
    // The back icon and the order button only get listeners; the activity has no fields for them.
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
    OrderAginActivity target = this.target;
    // Clearing target first makes a repeated call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHaveAddress = null;
    target.vNoAddress = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvPersonAddress = null;
    target.tvGoodsNum = null;
    target.tvAllPrice = null;
    target.tvYaJinPrice = null;
    target.rv = null;
    target.tvPeiTime = null;

    // Removing the listeners drops each view's reference to the activity that its listener
    // captured.
    vHaveAddressClickView.setOnClickListener(null);
    vHaveAddressClickView = null;
    vNoAddressClickView.setOnClickListener(null);
    vNoAddressClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    toOrderPayBtClickView.setOnClickListener(null);
    toOrderPayBtClickView = null;
  }
}
