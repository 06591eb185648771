/*
 * Binds SearchOrderActivity's order list and search field from the given root into the activity's
 * fields. It forwards back and search-icon clicks to the activity's onClick through debounced
 * listeners. unbind detaches the listeners and nulls the fields and its own target.
 */
package com.lanrario.fosionfresh.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.fosionfresh.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
    private SearchOrderActivity target;

    private View backIvClickView;
    private View searchIvClickView;

    @UiThread
    public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
        // The decor view is the root of the whole window, so ids are looked up across the full
        // layout the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchOrderActivity_ViewBinding(SearchOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name if the view is missing or has the wrong
        // type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'rv'", RecyclerView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backIvClickView = view;
        // Both listeners call the same onClick, which tells back from search by the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_iv, "method 'onClick'");
        searchIvClickView = view;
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
        SearchOrderActivity target = this.target;
        // Because target is cleared first, a second unbind throws here instead of going on to null
        // views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.et = null;

        // Removing the listeners first releases the activity that each listener captured through
        // the constructor parameter.
        backIvClickView.setOnClickListener(null);
        backIvClickView = null;
        searchIvClickView.setOnClickListener(null);
        searchIvClickView = null;
    }
}
