/*
 * Shows the left-hand column of VegetableLeftBean titles. The checked item is marked by disabling
 * its TextView, while every other title stays enabled.
 */
package com.lanrario.fosionfresh.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.home.bean.VegetableLeftBean;

public class VegetableLeftAdapter extends BaseQuickAdapter<VegetableLeftBean, BaseViewHolder> {
    public VegetableLeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VegetableLeftBean item) {
        if (item != null) {
            helper.setText(R.id.left_item_tv, item.getTitle());
            TextView tvTitle = helper.getView(R.id.left_item_tv);
            // Each bind sets the enabled state in both directions, which is the same as
            // setEnabled(!item.isChecked()), so recycled holders cannot keep a stale state.
            if (item.isChecked()) {
                tvTitle.setEnabled(false);
            } else {
                tvTitle.setEnabled(true);
            }
        }
    }
}
