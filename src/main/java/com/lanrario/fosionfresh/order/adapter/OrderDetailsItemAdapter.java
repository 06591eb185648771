/*
 * Binds one product line of an order: its quantity, name, first photo, spec, a line price chosen
 * by the stored user type and a crate line derived from the first spec entry. Purchase price is
 * used when uType is "0" and unit price when it is "1"; any other value leaves the price text
 * untouched. All spec-based fields come from the first GoodsGuiGeBean only.
 */
package com.lanrario.fosionfresh.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.OptionsUtil;

import java.util.List;

public class OrderDetailsItemAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public OrderDetailsItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        View vHaveKuang = helper.getView(R.id.v_have_kuang);
        View vNohaveKuang = helper.getView(R.id.v_nohave_kuang);
        //采购数量
        int buyNum = item.getBuyNum();
        // A missing "uType" preference defaults to "0", so an unset type gets purchase pricing.
        String uType = SPUtils.getInstance().getString("uType", "0");
        helper.setText(R.id.order_item_num_num_tv,"×" + buyNum);
        //商品名称
        String title = item.getTitle();
        //图片地址
        String photos = item.getPhotos();

        // Only the first of several comma-separated URLs is loaded; a null or single-URL photos
        // value goes to the else branch unchanged.
        if (photos != null && photos.contains(",")){
            String[] split = photos.split(",");

            Glide.with(mContext).load(split[0]).apply(OptionsUtil.getDefaultOption())
                    .into((ImageView) helper.getView(R.id.order_item_iv));
        }else {
            Glide.with(mContext).load(photos).apply(OptionsUtil.getDefaultOption())
                    .into((ImageView) helper.getView(R.id.order_item_iv));
        }

        // An empty title leaves the name view's text as it was before this bind.
        if (!TextUtils.isEmpty(title)){

            helper.setText(R.id.order_item_name_tv,title);
        }
        //箱数
        List<GoodsGuiGeBean> fsGoodsGuigeList = item.getFsGoodsGuigeList();
        // With no spec entries, none of the spec, price or crate views below are set and they keep
        // their earlier text.
        if (fsGoodsGuigeList != null && fsGoodsGuigeList.size() > 0){
            GoodsGuiGeBean goodsGuiGeBean = fsGoodsGuigeList.get(0);
            String guige = goodsGuiGeBean.getGuige();
            //箱子数量
            int xsdanweinum = goodsGuiGeBean.getXsdanweinum();
            //箱子押金
            double xsdanweiyajin = goodsGuiGeBean.getXsdanweiyajin();
            //箱子单位
            String xsdanwei = goodsGuiGeBean.getXsdanwei();

            // A deposit above zero shows the with-crate marker, and zero or less shows the
            // without-crate marker.
            if (xsdanweiyajin > 0){
                vNohaveKuang.setVisibility(View.GONE);
                vHaveKuang.setVisibility(View.VISIBLE);
            }else {
                vNohaveKuang.setVisibility(View.VISIBLE);
                vHaveKuang.setVisibility(View.GONE);
            }

            //商品规格
            if (!TextUtils.isEmpty(guige)){
                helper.setText(R.id.order_item_num_tv,guige);
            }
            //商品采购价格
            double caichaungPrice = goodsGuiGeBean.getCaichaungPrice();
            //商品单位价格
            double danweiPrice = goodsGuiGeBean.getDanweiPrice();

            // The line price is the per-item price times the quantity, so 12.5 × 3 shows "￥37.5"
            // after DoubleParseUtil formatting.
            if ("0".equals(uType)) {
                //采购用户
                helper.setText(R.id.order_item_num_price_tv, "￥" + DoubleParseUtil.getDoubleString(caichaungPrice * buyNum));
            } else if ("1".equals(uType)) {
                //单位用户
                helper.setText(R.id.order_item_num_price_tv, "￥" + DoubleParseUtil.getDoubleString(danweiPrice * buyNum));
            }
            //框数量
            helper.setText(R.id.order_kuang_num_tv,xsdanwei + "(￥" + DoubleParseUtil.getDoubleString(xsdanweiyajin)+"/"+ xsdanwei + ")");

            // The crate count is the quantity times crates per item, so 3 items at 2 crates each
            // shows "×6".
            helper.setText(R.id.order_kuang_num_num_tv,"×" + buyNum*xsdanweinum);

            // The deposit total is crates times deposit per crate, so 6 crates at 10.0 gives a
            // value of 60.0 before DoubleParseUtil formats it.
            helper.setText(R.id.order_kuang_num_price_tv,"￥" + DoubleParseUtil.getDoubleString(buyNum*xsdanweinum*xsdanweiyajin));
        }


    }
}
