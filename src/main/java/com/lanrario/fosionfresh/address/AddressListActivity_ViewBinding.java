/*
 * Connects AddressListActivity to its layout. The constructor looks up the RecyclerView by id into
 * the rv field and wires the back and add-address views to the activity's onClick through
 * debouncing listeners. unbind clears the field and both listeners, and throws if the bindings
 * were already cleared.
 */
package com.lanrario.fosionfresh.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View backIvClickView;

  private View orderAddAddressFlClickView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Binds against the decor view so that ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if address_rv is missing or is not a RecyclerView, and the message names the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_add_address_fl, "method 'onClick'");
    orderAddAddressFlClickView = view;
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
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // The listeners reach the activity through target.onClick, so removing them drops that
    // reference from the views.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    orderAddAddressFlClickView.setOnClickListener(null);
    orderAddAddressFlClickView = null;
  }
}
