/*
 * Base of the app's activities. onCreate sets the layout a subclass names, binds ButterKnife and
 * then calls the subclass's initView. Helpers inflate the empty-state views and hide the soft
 * keyboard.
 */
package com.lanrario.fosionfresh.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lanrario.fosionfresh.R;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before bind and initView, so the views exist when they are looked up.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public View getEmptyCarView() {
        // It inflates with a null parent, so the root's layout params are not applied; the caller
        // attaches the view.
        return LayoutInflater.from(this).inflate(R.layout.empty_car, null);
    }

    public View getEmptyOrderView() {
        return LayoutInflater.from(this).inflate(R.layout.empty_order, null);
    }

    public View getEmptyNoticeMessage() {
        return LayoutInflater.from(this).inflate(R.layout.empty_notice, null);
    }

    public View getEmptyAddView() {
        return LayoutInflater.from(this).inflate(R.layout.empty_address, null);
    }

    public void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }
}
