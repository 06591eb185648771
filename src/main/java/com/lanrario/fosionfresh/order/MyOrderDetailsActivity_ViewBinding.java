/*
 * Connects the views of a MyOrderDetailsActivity to its fields and sends three clicks to its
 * onClick method. The constructor looks up each view by id under a root view and assigns it to the
 * activity. unbind later clears those fields and detaches the listeners. unbind may run once; a
 * second call throws.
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

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private MyOrderDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener, which captures the activity, from the same view
   * it was set on.
   */
  private View tvOrderBottomBtClickView;

  private View tvCancelOrderClickView;

  private View backIvClickView;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted text only names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.order_details_rv, "field 'rv'", RecyclerView.class);
    target.tvStateTop1 = Utils.findRequiredViewAsType(source, R.id.details_state_tv, "field 'tvStateTop1'", TextView.class);
    target.tvStateTop2 = Utils.findRequiredViewAsType(source, R.id.details_state_tv2, "field 'tvStateTop2'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.details_user_name_tv, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.details_user_phone_tv, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.details_user_addr_tv, "field 'tvUserAddress'", TextView.class);
    target.tvPsState = Utils.findRequiredViewAsType(source, R.id.details_ps_time_tv, "field 'tvPsState'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.details_order_bh_tv, "field 'tvOrderNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.details_order_xdsj_tv, "field 'tvCreateTime'", TextView.class);
    target.tvPsTime = Utils.findRequiredViewAsType(source, R.id.details_order_pssj_tv, "field 'tvPsTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.details_order_cjsj_tv, "field 'tvPayTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.details_order_state_tv, "field 'tvState'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_details_bottom_num_tv, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.order_details_bottom_money_price_tv, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsYaJinPrice = Utils.findRequiredViewAsType(source, R.id.order_details_bottom_yj_tv, "field 'tvGoodsYaJinPrice'", TextView.class);
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.details_order_bottom_bt, "field 'tvOrderBottomBt' and method 'onClick'");
    target.tvOrderBottomBt = Utils.castView(view, R.id.details_order_bottom_bt, "field 'tvOrderBottomBt'", TextView.class);
    tvOrderBottomBtClickView = view;
    // The debouncing listener keeps a quick double tap from calling onClick twice, then forwards
    // the tapped view to onClick, which must tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_order_bottom_cancel_bt, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.details_order_bottom_cancel_bt, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field in the activity; its view is kept here only so its listener can
    // be cleared.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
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
    MyOrderDetailsActivity target = this.target;
    // Clearing target before anything else makes any later call fail here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds its views, and code that reads these fields
    // gets null.
    target.rv = null;
    target.tvStateTop1 = null;
    target.tvStateTop2 = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvPsState = null;
    target.tvOrderNum = null;
    target.tvCreateTime = null;
    target.tvPsTime = null;
    target.tvPayTime = null;
    target.tvState = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.tvGoodsYaJinPrice = null;
    target.tvOrderBottomBt = null;
    target.tvCancelOrder = null;

    // Listeners are detached because each anonymous listener holds the activity through the
    // captured target.
    tvOrderBottomBtClickView.setOnClickListener(null);
    tvOrderBottomBtClickView = null;
    tvCancelOrderClickView.setOnClickListener(null);
    tvCancelOrderClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
  }
}
