/*
 * Wires SearchActivity to its layout. The constructor finds the input field, the result list and
 * the flex layout, stores them in the activity's fields, and attaches listeners that pass back and
 * search-icon clicks to the activity's onClick. unbind removes the listeners and nulls those
 * fields. The one-argument form searches the window's decor view, so the layout must already be
 * set.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lanrario.fosionfresh.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View backIvClickView;
    private View searchIvClickView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        // The target is kept so unbind can later null the same fields it fills here.
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'etInput'", EditText.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'rvResult'", RecyclerView.class);
        target.flex = Utils.findRequiredViewAsType(source, R.id.flex_lay, "field 'flex'", FlexboxLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backIvClickView = view;
        // Both listeners call the same onClick, which tells the back button from the search icon
        // by the clicked view's id.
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
        SearchActivity target = this.target;
        // A second call throws here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.rvResult = null;
        target.flex = null;

        // Removing the listeners releases the activity, which each anonymous listener captures
        // through the constructor parameter.
        backIvClickView.setOnClickListener(null);
        backIvClickView = null;
        searchIvClickView.setOnClickListener(null);
        searchIvClickView = null;
    }
}
