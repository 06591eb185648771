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
  private RegisterActivity target;

  private View view7f0801e4;

  private View view7f0801dd;

  private View view7f0801de;

  private View view7f0801e6;

  private View view7f0801e5;

  private View view7f08005b;

  private View view7f0801df;

  private View view7f0801e7;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.register_phone_code_et, "field 'etCode'", EditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.register_pwd1_et, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.register_pwd2_et, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_time, "field 'tvTimeCode' and method 'onClick'");
    target.tvTimeCode = Utils.castView(view, R.id.register_time, "field 'tvTimeCode'", TextView.class);
    view7f0801e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_eye_iv1, "field 'ivEye1' and method 'onClick'");
    target.ivEye1 = Utils.castView(view, R.id.regist_eye_iv1, "field 'ivEye1'", ImageView.class);
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_eye_iv2, "field 'ivEye2' and method 'onClick'");
    target.ivEye2 = Utils.castView(view, R.id.regist_eye_iv2, "field 'ivEye2'", ImageView.class);
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_type_sh_iv, "field 'ivType1' and method 'onClick'");
    target.ivType1 = Utils.castView(view, R.id.register_type_sh_iv, "field 'ivType1'", ImageView.class);
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_type_qy_iv, "field 'ivType2' and method 'onClick'");
    target.ivType2 = Utils.castView(view, R.id.register_type_qy_iv, "field 'ivType2'", ImageView.class);
    view7f0801e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_commit, "method 'onClick'");
    view7f0801df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_xie_yi, "method 'onClick'");
    view7f0801e7 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    view7f0801e4.setOnClickListener(null);
    view7f0801e4 = null;
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f0801df.setOnClickListener(null);
    view7f0801df = null;
    view7f0801e7.setOnClickListener(null);
    view7f0801e7 = null;
  }
}
