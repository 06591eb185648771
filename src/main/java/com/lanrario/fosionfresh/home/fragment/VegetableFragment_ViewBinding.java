/*
 * Fills the fragment's rv field from a root view that the caller supplies, and nulls it again in
 * unbind. unbind may run once; a second call throws.
 */
package com.lanrario.fosionfresh.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class VegetableFragment_ViewBinding implements Unbinder {
  private VegetableFragment target;

  @UiThread
  public VegetableFragment_ViewBinding(VegetableFragment target, View source) {
    this.target = target;

    // Throws right here if the layout has no vegetable_fragment_rv, or if that view is not a
    // RecyclerView, instead of failing later at first use.
    target.rv = Utils.findRequiredViewAsType(source, R.id.vegetable_fragment_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VegetableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
