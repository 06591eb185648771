/*
 * Connects ForgetActivity to its layout. The constructor looks up each view by id, stores typed
 * references in the activity's fields, and gives five views a click listener that forwards to
 * ForgetActivity.onClick. unbind undoes all of this, clearing the fields and the listeners, and
 * may run only once per binding.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ForgetActivity target;

  /**
   * Click views are kept so that unbind can remove their listeners; back_iv and register_commit
   * are held only for that and have no field on the activity.
   */
  private View tvTimeClickView;

  private View ivEye1ClickView;

  private View ivEye2ClickView;

  private View backIvClickView;

  private View registerCommitClickView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.register_phone_code_et, "field 'etCode'", EditText.class);
    // register_time is looked up once and used both as the tvTime field and as a click source, so
    // the description names both.
    view = Utils.findRequiredView(source, R.id.register_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.register_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    // The listener is ButterKnife's debouncing listener and passes the clicked view on; onClick
    // uses its id to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.register_pwd1_et, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.register_pwd2_et, "field 'etPwd2'", EditText.class);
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
    // back_iv has only a click binding, so it is found but neither cast nor stored on the
    // activity.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null.
    target.etPhone = null;
    target.etCode = null;
    target.tvTime = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.ivEye1 = null;
    target.ivEye2 = null;

    // Removing the listeners drops their references to the activity, and each click view is then
    // set to null.
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    ivEye1ClickView.setOnClickListener(null);
    ivEye1ClickView = null;
    ivEye2ClickView.setOnClickListener(null);
    ivEye2ClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    registerCommitClickView.setOnClickListener(null);
    registerCommitClickView = null;
  }
}
