/*
 * Thin wrappers over startActivity: plain starts, starts that also finish the caller, and a start
 * that clears the task and finishes the rest. The Bundle variants copy its extras into the intent.
 */
package com.lanrario.fosionfresh.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;

public class MyActivityUtil {

    public static void jumpActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void jumpActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpActivityNeedFinish(Activity activity, Class<?> cls) {
        jumpActivity(activity, cls);
        // finish comes after startActivity, so the caller closes only once the next screen has
        // been requested.
        activity.finish();
    }

    public static void jumpActivityNeedFinish(Activity activity, Class<?> cls, Bundle bundle) {
        jumpActivity(activity, cls, bundle);
        activity.finish();
    }

    /**
     * Starts cls as the only activity left: every other one is finished.
     */
    public static void jumpActivityFinishOthers(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // CLEAR_TASK takes effect only together with NEW_TASK; with both set, the task is emptied
        // before cls starts in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Finishes every activity that ActivityUtils tracks, and then the caller itself, after the
        // new start has been requested.
        ActivityUtils.finishAllActivities();
        activity.finish();
    }
}
