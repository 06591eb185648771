/*
 * Binds one line of the bottom cart list, showing the goods title and quantity. It registers four
 * child views so that the list's item-child click listener handles car_bottom_jian_iv,
 * car_bottom_jia_iv, the quantity text and delete_tv.
 */
package com.lanrario.fosionfresh.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.car.CarListBean;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;

import java.util.List;

public class VegetableCarAdapter extends BaseQuickAdapter<CarListBean, BaseViewHolder> {

    public VegetableCarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean item) {
        int num = item.getNum();
        GoodsBean goodsBean = item.getFsGoods();
        if (goodsBean != null) {
            String title = goodsBean.getTitle();
            List<GoodsGuiGeBean> fsGoodsGuigeList = goodsBean.getFsGoodsGuigeList();
            if (fsGoodsGuigeList != null && fsGoodsGuigeList.size() > 0) {
                // The title is set only when the goods has at least one guige entry, and it is
                // followed by two spaces.
                helper.setText(R.id.bottom_car_name_tv,title + "  " );
            }
            helper.setText(R.id.car_bottom_num_tv, "" + num);
        }


        // BaseQuickAdapter passes clicks on these ids to the item-child click listener along with
        // the adapter position, so the owner can tell which line was tapped.
        helper.addOnClickListener(R.id.car_bottom_jian_iv)
                .addOnClickListener(R.id.car_bottom_jia_iv)
                .addOnClickListener(R.id.car_bottom_num_tv)
                .addOnClickListener(R.id.delete_tv);
    }
}
