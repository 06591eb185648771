/*
 * Connects PayOrderActivity to its layout: the constructor finds each view by id, assigns the
 * check boxes and text views to the activity's fields, and gives six views a click listener that
 * forwards to the activity's single onClick. The one-argument constructor searches from the
 * window's decor view. Each clickable view is also kept in a field so unbind can detach its
 * listener; unbind then clears the fields and the target, and a second call throws.
 */
package com.lanrario.fosionfresh.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * Held only so unbind can remove the listeners; the two check boxes are both activity fields and
   * click sources.
   */
  private View cbWxClickView;

  private View cbAliClickView;

  private View payWxFlClickView;

  private View payAliFlClickView;

  private View backIvClickView;

  private View payBtClickView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing or, in
    // castView, when the view is not a CheckBox, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.pay_box_wx, "field 'cbWx' and method 'onClick'");
    target.cbWx = Utils.castView(view, R.id.pay_box_wx, "field 'cbWx'", CheckBox.class);
    cbWxClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onClick once instead of, for example, sending two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_box_zfb, "field 'cbAli' and method 'onClick'");
    target.cbAli = Utils.castView(view, R.id.pay_box_zfb, "field 'cbAli'", CheckBox.class);
    cbAliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_order_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.pay_order_price, "field 'tvPrice'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.pay_order_goods, "field 'tvGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_wx_fl, "method 'onClick'");
    payWxFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ali_fl, "method 'onClick'");
    payAliFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bt, "method 'onClick'");
    payBtClickView = view;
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
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWx = null;
    target.cbAli = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvGoods = null;

    // Listeners are removed before the references are dropped so the views can no longer call into
    // the released activity.
    cbWxClickView.setOnClickListener(null);
    cbWxClickView = null;
    cbAliClickView.setOnClickListener(null);
    cbAliClickView = null;
    payWxFlClickView.setOnClickListener(null);
    payWxFlClickView = null;
    payAliFlClickView.setOnClickListener(null);
    payAliFlClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    payBtClickView.setOnClickListener(null);
    payBtClickView = null;
  }
}
