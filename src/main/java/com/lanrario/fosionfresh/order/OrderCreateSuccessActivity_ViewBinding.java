/*
 * Wires two views in the activity's layout, back_iv and pay_success_bt, to the activity's onClick
 * handler through debounced click listeners, and removes that wiring on unbind. The one-argument
 * constructor looks the views up under the window's decor view. Unbind may run only once per
 * binding, because a second call throws.
 */
package com.lanrario.fosionfresh.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class OrderCreateSuccessActivity_ViewBinding implements Unbinder {
  private OrderCreateSuccessActivity target;

  private View backIvClickView;

  private View paySuccessBtClickView;

  @UiThread
  public OrderCreateSuccessActivity_ViewBinding(OrderCreateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCreateSuccessActivity_ViewBinding(final OrderCreateSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception instead of returning null when the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_bt, "method 'onClick'");
    paySuccessBtClickView = view;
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
    // Clearing target first is what lets a repeated unbind be detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' references to the anonymous listeners that call back
    // into the activity.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    paySuccessBtClickView.setOnClickListener(null);
    paySuccessBtClickView = null;
  }
}
