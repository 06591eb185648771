/*
 * Shows one image URL per grid cell, loading it with Glide into item_my_order_grid_iv using the
 * shared default options from OptionsUtil.
 */
package com.lanrario.fosionfresh.order.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.util.OptionsUtil;

public class MyOrderItemImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyOrderItemImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        // The item string goes straight to Glide as the load source; any splitting of photo lists
        // has to happen before setNewData.
        Glide.with(mContext).load(item).apply(OptionsUtil.getDefaultOption())
                .into((ImageView) helper.getView(R.id.item_my_order_grid_iv));
    }
}
