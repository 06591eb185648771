/*
 * Binds PhotoImageActivity's photoView for ButterKnife by finding the required head_iv view in the
 * given root, which defaults to the window's decor view, and casting it to PhotoView. unbind nulls
 * that field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.lanrario.fosionfresh.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanrario.fosionfresh.R;

public class PhotoImageActivity_ViewBinding implements Unbinder {
  private PhotoImageActivity target;

  @UiThread
  public PhotoImageActivity_ViewBinding(PhotoImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoImageActivity_ViewBinding(PhotoImageActivity target, View source) {
    this.target = target;

    // Throws if head_iv is absent from the layout or is not a PhotoView.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
