/*
 * Butter Knife binding for FastLoginActivity. The constructor looks up the two input fields and
 * the code button in the window's decor view, or in a given root, and gives six views a debounced
 * click listener that calls onClick with the clicked view. Each clickable view is kept in a field
 * so that unbind can detach its listener, after which the activity's view fields are cleared.
 */
package com.lanrario.fosionfresh.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class FastLoginActivity_ViewBinding implements Unbinder {
  private FastLoginActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can detach its listener.
   */
  private View codeTvView;

  private View loginBtView;

  private View loginFastBtView;

  private View toRegisterTvView;

  private View toForgetTvView;

  private View toSeeView;

  @UiThread
  public FastLoginActivity_ViewBinding(FastLoginActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastLoginActivity_ViewBinding(final FastLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'etCode'", EditText.class);
    // The same view is both the tvTime field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.login_code_tv, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.login_code_tv, "field 'tvTime'", TextView.class);
    codeTvView = view;
    // The debouncing listener drops a repeated click that follows right after another, before
    // passing the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onClick'");
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_fast_bt, "method 'onClick'");
    loginFastBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_register_tv, "method 'onClick'");
    toRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_forget_tv, "method 'onClick'");
    toForgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_see, "method 'onClick'");
    toSeeView = view;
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
    FastLoginActivity target = this.target;
    // Throws on a second call, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvTime = null;

    // Clearing each listener drops the inner class's hold on the activity.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    loginFastBtView.setOnClickListener(null);
    loginFastBtView = null;
    toRegisterTvView.setOnClickListener(null);
    toRegisterTvView = null;
    toForgetTvView.setOnClickListener(null);
    toForgetTvView = null;
    toSeeView.setOnClickListener(null);
    toSeeView = null;
  }
}
