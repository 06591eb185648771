/*
 * Butter Knife binding for AgreeActivity. The constructor finds the WebView and the back icon in
 * the window's decor view, or in a given root, and routes debounced back-icon clicks to onClick.
 * unbind clears these references and the listener.
 */
package com.lanrario.fosionfresh.login;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class AgreeActivity_ViewBinding implements Unbinder {
  private AgreeActivity target;

  private View backIvView;

  @UiThread
  public AgreeActivity_ViewBinding(AgreeActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeActivity_ViewBinding(final AgreeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming mWeb if the id is missing or is not a WebView.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.about_content_tv, "field 'mWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;

    // Removes the listener so the view no longer holds the activity through the inner class.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
