package com.lanrario.fosionfresh.base;

/**
 * Loads on the first onResume: its pager resumes only the current page.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onLoadData();
        }
    }

    public abstract void onLoadData();
}
