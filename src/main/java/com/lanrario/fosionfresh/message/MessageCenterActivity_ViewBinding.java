/*
 * Connects a MessageCenterActivity to its layout: the constructor finds the list and refresh views
 * by id, stores them in the activity's fields, and wires the back arrow to the activity's onClick.
 * unbind reverses this once, clearing those fields and the click listener.
 */
package com.lanrario.fosionfresh.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrario.fosionfresh.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View backIvClickView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // The window's decor view is the root that is searched, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;

    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
  }
}
