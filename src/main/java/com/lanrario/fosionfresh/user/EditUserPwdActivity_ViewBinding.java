/*
 * Binds EditUserPwdActivity's views for ButterKnife. The constructor finds each field's view by id
 * in the given root and casts it, and gives the back, code and confirm views a debouncing click
 * listener that forwards to target.onClick. It keeps those three views so unbind can remove their
 * listeners. unbind nulls both the activity's fields and its own, and a second call throws.
 */
package com.lanrario.fosionfresh.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class EditUserPwdActivity_ViewBinding implements Unbinder {
  private EditUserPwdActivity target;

  private View tvCodeClickView;

  private View backIvClickView;

  private View editSureTvClickView;

  @UiThread
  public EditUserPwdActivity_ViewBinding(EditUserPwdActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserPwdActivity_ViewBinding(final EditUserPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone_et, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_code_et, "field 'etCode'", EditText.class);
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd_et, "field 'etPwdNew'", EditText.class);
    target.etPwdNewTwo = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd2_et, "field 'etPwdNewTwo'", EditText.class);
    // One view is both the tvCode field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.edit_get_code_tv, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.edit_get_code_tv, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on the code button
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.edit_old_pwd_et, "field 'etOldPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sure_tv, "method 'onClick'");
    editSureTvClickView = view;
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
    EditUserPwdActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPwdNew = null;
    target.etPwdNewTwo = null;
    target.tvCode = null;
    target.etOldPwd = null;

    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    editSureTvClickView.setOnClickListener(null);
    editSureTvClickView = null;
  }
}
