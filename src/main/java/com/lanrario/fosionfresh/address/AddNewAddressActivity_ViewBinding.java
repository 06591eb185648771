/*
 * Connects AddNewAddressActivity to its layout. The constructor looks up the four form views by id
 * and stores them in the activity's fields, then attaches click listeners to the back, region and
 * save views that forward to the activity's onClick. unbind releases all of these and may run only
 * once.
 */
package com.lanrario.fosionfresh.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  private AddNewAddressActivity target;

  private View backIvClickView;

  private View addAreaLlClickView;

  private View addSaveTvClickView;

  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.add_name_et, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.add_phone_et, "field 'etPhone'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.add_area_et, "field 'etArea'", TextView.class);
    target.etAreaDetails = Utils.findRequiredViewAsType(source, R.id.add_area_details_et, "field 'etAreaDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    // The view is kept so that unbind can remove this listener later.
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_area_ll, "method 'onClick'");
    addAreaLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_save_tv, "method 'onClick'");
    addSaveTvClickView = view;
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
    AddNewAddressActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etArea = null;
    target.etAreaDetails = null;

    // The listeners reach the activity through target.onClick, so removing them drops that
    // reference from the views.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    addAreaLlClickView.setOnClickListener(null);
    addAreaLlClickView = null;
    addSaveTvClickView.setOnClickListener(null);
    addSaveTvClickView = null;
  }
}
