/*
 * Keeps at most one loading dialog in static fields, so showing a new one first closes the old
 * one. hideLoading always resets both fields, even when it skips the dismiss.
 */
package com.lanrario.fosionfresh.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

    private static ProgressDialog dialog;
    private static Context owner;

    public static void showLoading(Context context, String msg) {
        hideLoading();
        // A finishing activity gets no dialog; the hideLoading call above has already cleared the
        // fields, so nothing is shown or remembered.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        // Remembered so that hideLoading can check whether this activity is destroyed before it
        // dismisses.
        owner = context;
        dialog.show();
    }

    /**
     * Does nothing when no loading dialog shows, and skips the dismiss once its activity is gone.
     */
    public static void hideLoading() {
        if (dialog != null) {
            boolean gone = owner instanceof Activity && ((Activity) owner).isDestroyed();
            if (!gone && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = null;
        owner = null;
    }
}
