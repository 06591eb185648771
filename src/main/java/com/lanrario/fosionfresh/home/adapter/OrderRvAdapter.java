/*
 * Fills one order-list row from a CarListBean: it loads the goods' first photo with Glide, sets
 * the title and the "×num" quantity, and reads only the first entry of the goods' guige list. That
 * entry supplies the spec text, the line price and a second row of xsdanwei figures. Which unit
 * price is used depends on the "uType" string saved in SPUtils, which defaults to "0".
 */
package com.lanrario.fosionfresh.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.car.CarListBean;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.OptionsUtil;

import java.util.List;

public class OrderRvAdapter extends BaseQuickAdapter<CarListBean, BaseViewHolder> {
    public OrderRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean item) {
        View haveKuang = helper.getView(R.id.v_have_kuang);
        View noHaveKuang = helper.getView(R.id.v_nohave_kuang);
        int num = item.getNum();
        // uType is read again on every bind, so a change saved in SPUtils shows up on rows drawn
        // later.
        String uType = SPUtils.getInstance().getString("uType", "0");
        helper.setText(R.id.order_item_num_num_tv, "×" + num);
        GoodsBean goodsBean = item.getFsGoods();
        if (goodsBean != null) {
            String title = goodsBean.getTitle();
            String photos = goodsBean.getPhotos();
            //图片处理
            if (!TextUtils.isEmpty(photos)) {
                // For "a.jpg,b.jpg" split gives ["a.jpg","b.jpg"] and only "a.jpg" is loaded; a
                // value without a comma is loaded whole.
                if (photos.contains(",")) {
                    String[] split = photos.split(",");
                    String photo = split[0];
                    Glide.with(mContext).load(photo).apply(OptionsUtil.getDefaultOption()).into((ImageView) helper.getView(R.id.order_item_iv));
                } else {
                    Glide.with(mContext).load(photos).apply(OptionsUtil.getDefaultOption()).into((ImageView) helper.getView(R.id.order_item_iv));
                }
            } else {
                // photos is empty or null here, but the load still runs, so the image view gets a
                // new request with the default options.
                Glide.with(mContext).load(photos).apply(OptionsUtil.getDefaultOption()).into((ImageView) helper.getView(R.id.order_item_iv));
            }

            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.order_item_name_tv, title);
            }
            List<GoodsGuiGeBean> fsGoodsGuigeList = goodsBean.getFsGoodsGuigeList();
            if (fsGoodsGuigeList != null && fsGoodsGuigeList.size() > 0) {
                GoodsGuiGeBean fsGoodsGuigeBean = fsGoodsGuigeList.get(0);
                String guige = fsGoodsGuigeBean.getGuige();
                if (!TextUtils.isEmpty(guige)) {
                    helper.setText(R.id.order_item_num_tv, guige);
                }
                double caichaungPrice = fsGoodsGuigeBean.getCaichaungPrice();
                double danweiPrice = fsGoodsGuigeBean.getDanweiPrice();
                int xsdanweinum = fsGoodsGuigeBean.getXsdanweinum();
                double xsdanweiyajin = fsGoodsGuigeBean.getXsdanweiyajin();
                String xsdanwei = fsGoodsGuigeBean.getXsdanwei();
                // Exactly one of the two frame views is visible: v_have_kuang when xsdanweiyajin
                // is positive, v_nohave_kuang otherwise.
                if (xsdanweiyajin > 0) {
                    noHaveKuang.setVisibility(View.GONE);
                    haveKuang.setVisibility(View.VISIBLE);
                } else {
                    noHaveKuang.setVisibility(View.VISIBLE);
                    haveKuang.setVisibility(View.GONE);
                }
                // "0" picks caichaungPrice and "1" picks danweiPrice; any other uType leaves the
                // price text unset. For example, num 3 with caichaungPrice 2.5 gives "￥" plus
                // getDoubleString(7.5).
                if ("0".equals(uType)) {
                    helper.setText(R.id.order_item_num_price_tv, "￥" + DoubleParseUtil.getDoubleString(caichaungPrice * num));
                } else if ("1".equals(uType)) {
                    helper.setText(R.id.order_item_num_price_tv, "￥" + DoubleParseUtil.getDoubleString(danweiPrice * num));
                }

                helper.setText(R.id.order_kuang_num_tv, xsdanwei + "(" +
                        "￥" + DoubleParseUtil.getDoubleString(xsdanweiyajin) + "/" + xsdanwei +")");
                // num times xsdanweinum is an int product; with num 3 and xsdanweinum 2 the row
                // shows "×6", and with xsdanweiyajin 5.0 the next line shows
                // getDoubleString(30.0).
                helper.setText(R.id.order_kuang_num_num_tv, "×" + (num * xsdanweinum));
                helper.setText(R.id.order_kuang_num_price_tv, "￥" + DoubleParseUtil.getDoubleString((num * xsdanweinum) * xsdanweiyajin));
            }
        }
    }
}
