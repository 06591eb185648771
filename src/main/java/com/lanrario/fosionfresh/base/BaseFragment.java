/*
 * Base of the fragments. It inflates and binds the layout a subclass names and calls initView only
 * once per instance, then reuses that root view on later onCreateView calls.
 */
package com.lanrario.fosionfresh.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lanrario.fosionfresh.R;

public abstract class BaseFragment extends Fragment {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs once per instance (subclasses register EventBus there), so a recreated
        // view hierarchy reuses the first one.
        if (rootView == null) {
            rootView = inflater.inflate(getViewId(), container, false);
            ButterKnife.bind(this, rootView);
            initView();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    public abstract int getViewId();

    public abstract void initView();

    /**
     * getActivity must be non-null, so call this only while the fragment is attached.
     */
    public View getEmptyOrderView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.empty_order, null);
    }
}
