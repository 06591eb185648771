/*
 * Connects PaySuccessActivity to its layout. The constructor finds the two labels and the two
 * clickable views in the given root, stores the labels in the activity's fields and sends both
 * clicks to the activity's onClick; unbind undoes all of this. The one-argument form searches the
 * window's decor view, so the content view must already be set, or the required lookups throw.
 */
package com.lanrario.fosionfresh.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View backIvClickView;
    private View paySuccessBtClickView;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvType = Utils.findRequiredViewAsType(source, R.id.pay_success_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.pay_success_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backIvClickView = view;
        // The debouncing listener ignores repeat taps that arrive before the main thread
        // re-enables it, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_success_bt, "method 'onClick'");
        paySuccessBtClickView = view;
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
        PaySuccessActivity target = this.target;
        // Clearing target first makes a second unbind detectable: it throws here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.tvPrice = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener captures the activity and would otherwise keep it reachable from the view.
        backIvClickView.setOnClickListener(null);
        backIvClickView = null;
        paySuccessBtClickView.setOnClickListener(null);
        paySuccessBtClickView = null;
    }
}
