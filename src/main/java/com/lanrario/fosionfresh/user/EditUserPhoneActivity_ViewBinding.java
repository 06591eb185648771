/*
 * Connects EditUserPhoneActivity's fields and click handler to its views. The constructor looks up
 * each required view by id under the given root, which is the window's decor view by default. It
 * stores the four edit fields and the code button into the activity. It also gives the code, back
 * and confirm views click listeners that forward to onClick, with rapid repeat taps debounced.
 * unbind nulls those fields and removes the listeners, and it may run only once.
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

public class EditUserPhoneActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, so null here marks the binding as already released.
   */
  private EditUserPhoneActivity target;

  private View backIvClickView;

  private View editSureTvClickView;

  private View tvCodeClickView;

  @UiThread
  public EditUserPhoneActivity_ViewBinding(EditUserPhoneActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserPhoneActivity_ViewBinding(final EditUserPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.edit_old_phone_et, "field 'etOldPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd_et, "field 'etPwd'", EditText.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone_et, "field 'etNewPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_code_et, "field 'etCode'", EditText.class);
    // The code button is both a field and a click target, so it is looked up once and then cast.
    // The back and confirm views are kept only so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.edit_get_code_tv, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.edit_get_code_tv, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    EditUserPhoneActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPhone = null;
    target.etPwd = null;
    target.etNewPhone = null;
    target.etCode = null;
    target.tvCode = null;

    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    editSureTvClickView.setOnClickListener(null);
    editSureTvClickView = null;
  }
}
