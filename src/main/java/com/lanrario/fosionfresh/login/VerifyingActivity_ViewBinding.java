/*
 * Attaches click listeners for VerifyingActivity's two controls, both forwarding to its onClick.
 * No view is stored in an activity field, so unbind only detaches the listeners and clears the
 * references it keeps.
 */
package com.lanrario.fosionfresh.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class VerifyingActivity_ViewBinding implements Unbinder {
  private VerifyingActivity target;

  private View backIvClickView;

  private View verifySeeLlClickView;

  @UiThread
  public VerifyingActivity_ViewBinding(VerifyingActivity target) {
    // Binds against the decor view, so both ids must exist somewhere in the activity's window, or
    // the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyingActivity_ViewBinding(final VerifyingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_see_ll, "method 'onClick'");
    verifySeeLlClickView = view;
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
    VerifyingActivity target = this.target;
    // Bindings can be cleared only once; a repeat call throws IllegalStateException instead of
    // failing on the null click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    verifySeeLlClickView.setOnClickListener(null);
    verifySeeLlClickView = null;
  }
}
