/*
 * ButterKnife binding for the user screen: it fills eight view fields on the activity and hooks
 * fourteen views to the activity's single onClick, each through a DebouncingOnClickListener. This
 * binder also keeps each click view in its own field, because unbind needs those views to remove
 * their listeners. The constructor needs the layout in place, and unbind may run only once.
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

public class UserSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private UserSetActivity target;

  /**
   * This and the View fields below exist so that unbind can reach each clickable view and drop its
   * listener. Of these views, only the head image is also a target field.
   */
  private View setUserHeadIvView;

  private View backIvView;

  private View setTsFlView;

  private View setAddressFlView;

  private View setContractKfFlView;

  private View setMessageIvView;

  private View setAboutUsFlView;

  private View setOutTvView;

  private View setUserAgreeTvView;

  private View setUserAgreeTv2View;

  private View userOrderState0LlView;

  private View userOrderState1LlView;

  private View userOrderState2LlView;

  private View userOrderState3LlView;

  @UiThread
  public UserSetActivity_ViewBinding(UserSetActivity target) {
    // Delegates with the window's decor view as the search root, so every id below is looked up
    // across the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSetActivity_ViewBinding(final UserSetActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivHead field and the click handler. The description string goes
    // into the exception thrown when set_user_head_iv is absent.
    view = Utils.findRequiredView(source, R.id.set_user_head_iv, "field 'ivHead' and method 'onClick'");
    // Throws, naming ivHead, if the found view is not a RoundedImageView.
    target.ivHead = Utils.castView(view, R.id.set_user_head_iv, "field 'ivHead'", RoundedImageView.class);
    setUserHeadIvView = view;
    // The debouncing wrapper lets one click through, then ignores clicks until the main thread's
    // current pass ends. That flag is shared by every such listener, so a fast second tap on any
    // of these views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view forwards here with itself as p0, so onClick has to tell the fourteen
        // views apart by the view it receives.
        target.onClick(p0);
      }
    });
    // Field-only bindings with no listener; each throws if its id is missing or the view is not a
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.set_user_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.set_user_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.set_user_type_tv, "field 'tvType'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.set_phone_kefu, "field 'tvKefu'", TextView.class);
    // The three order-count fields come from ids named vegetable_car_num1_tv to
    // vegetable_car_num3_tv, and their numbers match one to one.
    target.tvOrderNum1 = Utils.findRequiredViewAsType(source, R.id.vegetable_car_num1_tv, "field 'tvOrderNum1'", TextView.class);
    target.tvOrderNum2 = Utils.findRequiredViewAsType(source, R.id.vegetable_car_num2_tv, "field 'tvOrderNum2'", TextView.class);
    target.tvOrderNum3 = Utils.findRequiredViewAsType(source, R.id.vegetable_car_num3_tv, "field 'tvOrderNum3'", TextView.class);
    // From here on each view is needed only for its click, so its description names the method and
    // no field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ts_fl, "method 'onClick'");
    setTsFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_address_fl, "method 'onClick'");
    setAddressFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_contract_kf_fl, "method 'onClick'");
    setContractKfFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_message_iv, "method 'onClick'");
    setMessageIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_us_fl, "method 'onClick'");
    setAboutUsFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_out_tv, "method 'onClick'");
    setOutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_user_agree_tv, "method 'onClick'");
    setUserAgreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_user_agree_tv2, "method 'onClick'");
    setUserAgreeTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four order-state rows are hooked the same way as the views above, each to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.user_order_state0_ll, "method 'onClick'");
    userOrderState0LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order_state1_ll, "method 'onClick'");
    userOrderState1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order_state2_ll, "method 'onClick'");
    userOrderState2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order_state3_ll, "method 'onClick'");
    userOrderState3LlView = view;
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
    UserSetActivity target = this.target;
    // Stops a second unbind, which would otherwise hit the view fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's bound fields are nulled first, so any code running after unbind must not
    // touch them.
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvKefu = null;
    target.tvOrderNum1 = null;
    target.tvOrderNum2 = null;
    target.tvOrderNum3 = null;

    // Each listener holds the activity through target, so it is detached before the view reference
    // is dropped. Skipping this would keep the activity reachable from the view.
    setUserHeadIvView.setOnClickListener(null);
    setUserHeadIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    setTsFlView.setOnClickListener(null);
    setTsFlView = null;
    setAddressFlView.setOnClickListener(null);
    setAddressFlView = null;
    setContractKfFlView.setOnClickListener(null);
    setContractKfFlView = null;
    setMessageIvView.setOnClickListener(null);
    setMessageIvView = null;
    setAboutUsFlView.setOnClickListener(null);
    setAboutUsFlView = null;
    setOutTvView.setOnClickListener(null);
    setOutTvView = null;
    setUserAgreeTvView.setOnClickListener(null);
    setUserAgreeTvView = null;
    setUserAgreeTv2View.setOnClickListener(null);
    setUserAgreeTv2View = null;
    userOrderState0LlView.setOnClickListener(null);
    userOrderState0LlView = null;
    userOrderState1LlView.setOnClickListener(null);
    userOrderState1LlView = null;
    userOrderState2LlView.setOnClickListener(null);
    userOrderState2LlView = null;
    userOrderState3LlView.setOnClickListener(null);
    userOrderState3LlView = null;
  }
}
