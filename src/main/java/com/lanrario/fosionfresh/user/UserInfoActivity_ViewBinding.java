/*
 * Binds the views of a UserInfoActivity to its fields and its click handler. The constructor looks
 * up each view by id under the source view and stores the head image, name and phone views in the
 * activity's fields. It also sends clicks on six views to the activity's single onClick method. It
 * keeps its own references to those six clicked views, so that unbind can remove their listeners
 * and clear every field it set. unbind works only once after construction.
 */
package com.lanrario.fosionfresh.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.fosionfresh.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means unbind has already run, so a
   * second call throws.
   */
  private UserInfoActivity target;

  private View personHeadView;

  private View backView;

  private View userHeadFlView;

  private View userNameFlView;

  private View userPhoneFlView;

  private View userPwdFlView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no source given, the search starts at the activity's window decor view, so the
    // activity's content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // person_head is both a field and a click target, so it is found as a plain View and then
    // cast. findRequiredView throws, naming the description string, when the id is missing, so a
    // layout without that id stops binding here.
    view = Utils.findRequiredView(source, R.id.person_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.person_head, "field 'ivHead'", RoundedImageView.class);
    personHeadView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every bound view passes the clicked
    // view to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'tvPhone'", TextView.class);
    // back_iv and the four rows below are bound only for clicks and get no activity field. Each
    // View is kept only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head_fl, "method 'onClick'");
    userHeadFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_fl, "method 'onClick'");
    userNameFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_phone_fl, "method 'onClick'");
    userPhoneFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_pwd_fl, "method 'onClick'");
    userPwdFlView = view;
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets its views be released even if this binding object stays
    // referenced.
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;

    // Each listener is an anonymous class that holds target, so it is removed before the view
    // reference is dropped.
    personHeadView.setOnClickListener(null);
    personHeadView = null;
    backView.setOnClickListener(null);
    backView = null;
    userHeadFlView.setOnClickListener(null);
    userHeadFlView = null;
    userNameFlView.setOnClickListener(null);
    userNameFlView = null;
    userPhoneFlView.setOnClickListener(null);
    userPhoneFlView = null;
    userPwdFlView.setOnClickListener(null);
    userPwdFlView = null;
  }
}
