/*
 * Connects RegisterActivity to its layout by looking up each view in a root view, storing the
 * typed views in the activity's fields and attaching click listeners. All eight clickable views
 * forward to the activity's single onClick. The references kept here let unbind clear the
 * activity's fields and detach every listener. The constructor must run before any click, and
 * unbind must run at most once.
 */
package com.lanrario.fosionfresh.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which also serves as the "already unbound"
   * marker.
   */
  private RegisterActivity target;

  /**
   * These click-view fields exist only so unbind can remove the listeners again; back_iv,
   * register_commit and register_xie_yi have no field in the activity.
   */
  private View tvTimeCodeClickView;

  private View ivEye1ClickView;

  private View ivEye2ClickView;

  private View ivType1ClickView;

  private View ivType2ClickView;

  private View backIvClickView;

  private View registerCommitClickView;

  private View registerXieYiClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type, so a layout
    // mismatch fails at bind time instead of later in submit.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.register_phone_code_et, "field 'etCode'", EditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.register_pwd1_et, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.register_pwd2_et, "field 'etPwd2'", EditText.class);
    // register_time is needed both as the tvTimeCode field and as a click source, so one lookup
    // serves both, with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.register_time, "field 'tvTimeCode' and method 'onClick'");
    target.tvTimeCode = Utils.castView(view, R.id.register_time, "field 'tvTimeCode'", TextView.class);
    tvTimeCodeClickView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_eye_iv1, "field 'ivEye1' and method 'onClick'");
    target.ivEye1 = Utils.castView(view, R.id.regist_eye_iv1, "field 'ivEye1'", ImageView.class);
    ivEye1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_eye_iv2, "field 'ivEye2' and method 'onClick'");
    target.ivEye2 = Utils.castView(view, R.id.regist_eye_iv2, "field 'ivEye2'", ImageView.class);
    ivEye2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_type_sh_iv, "field 'ivType1' and method 'onClick'");
    target.ivType1 = Utils.castView(view, R.id.register_type_sh_iv, "field 'ivType1'", ImageView.class);
    ivType1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_type_qy_iv, "field 'ivType2' and method 'onClick'");
    target.ivType2 = Utils.castView(view, R.id.register_type_qy_iv, "field 'ivType2'", ImageView.class);
    ivType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_commit, "method 'onClick'");
    registerCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_xie_yi, "method 'onClick'");
    registerXieYiClickView = view;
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
    RegisterActivity target = this.target;
    // A second unbind call throws rather than acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the object reads as unbound even while the
    // clearing below is still running.
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.tvTimeCode = null;
    target.ivEye1 = null;
    target.ivEye2 = null;
    target.ivType1 = null;
    target.ivType2 = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back to the activity.
    tvTimeCodeClickView.setOnClickListener(null);
    tvTimeCodeClickView = null;
    ivEye1ClickView.setOnClickListener(null);
    ivEye1ClickView = null;
    ivEye2ClickView.setOnClickListener(null);
    ivEye2ClickView = null;
    ivType1ClickView.setOnClickListener(null);
    ivType1ClickView = null;
    ivType2ClickView.setOnClickListener(null);
    ivType2ClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    registerCommitClickView.setOnClickListener(null);
    registerCommitClickView = null;
    registerXieYiClickView.setOnClickListener(null);
    registerXieYiClickView = null;
  }
}
