/*
 * Connects LoginActivity to its layout. The constructor finds each view by id, writes the three
 * typed fields into the activity, and gives six views a click listener that forwards to
 * LoginActivity.onClick. unbind reverses this by clearing those fields and listeners, and it can
 * be called only once per binding.
 */
package com.lanrario.fosionfresh.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Click views are kept only so that unbind can remove their listeners; five of the six have no
   * field on the activity.
   */
  private View ivEyeClickView;

  private View loginBtClickView;

  private View loginFastBtClickView;

  private View loginToRegisterTvClickView;

  private View loginToForgetTvClickView;

  private View loginToSeeClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'etPwd'", EditText.class);
    // login_eye_iv is looked up once and serves both as the ivEye field and as a click source.
    view = Utils.findRequiredView(source, R.id.login_eye_iv, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.login_eye_iv, "field 'ivEye'", ImageView.class);
    ivEyeClickView = view;
    // Every listener forwards the clicked view itself, and onClick tells the buttons apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with only a click binding are found but not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onClick'");
    loginBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_fast_bt, "method 'onClick'");
    loginFastBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_register_tv, "method 'onClick'");
    loginToRegisterTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_forget_tv, "method 'onClick'");
    loginToForgetTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_see, "method 'onClick'");
    loginToSeeClickView = view;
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
    LoginActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null.
    target.etPhone = null;
    target.etPwd = null;
    target.ivEye = null;

    // Removing each listener drops its reference to the activity before the held view is cleared.
    ivEyeClickView.setOnClickListener(null);
    ivEyeClickView = null;
    loginBtClickView.setOnClickListener(null);
    loginBtClickView = null;
    loginFastBtClickView.setOnClickListener(null);
    loginFastBtClickView = null;
    loginToRegisterTvClickView.setOnClickListener(null);
    loginToRegisterTvClickView = null;
    loginToForgetTvClickView.setOnClickListener(null);
    loginToForgetTvClickView = null;
    loginToSeeClickView.setOnClickListener(null);
    loginToSeeClickView = null;
  }
}
