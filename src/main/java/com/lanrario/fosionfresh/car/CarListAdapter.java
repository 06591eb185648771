/*
 * Binds one shopping-cart row from a CarListBean: quantity, checkbox state, first product image,
 * title, and figures from the goods' first GoodsGuiGeBean. The price shown depends on the user
 * type read from SPUtils under Constant.USER_TYPE: caichaungPrice for "0" and danweiPrice for "1".
 * Taps on the minus, plus, checkbox and count views are only registered here, and what they do is
 * decided elsewhere.
 */
package com.lanrario.fosionfresh.car;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.constant.Constant;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.OptionsUtil;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<CarListBean, BaseViewHolder> {

    public CarListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean item) {
        int num = item.getNum();
        TextView minusView = helper.getView(R.id.item_buy_num_jian_tv);
        View yajinLayout = helper.getView(R.id.ll_yajin);
        // The minus control uses the normal text colour only while the quantity is above 1, and
        // turns grey at 1 or below. For example, num 2 gives base_text_color and num 1 gives
        // cl_999999.
        if (num>1){
            minusView.setTextColor(mContext.getResources().getColor(R.color.base_text_color));
        }else {
            minusView.setTextColor(mContext.getResources().getColor(R.color.cl_999999));
        }
        helper.setText(R.id.item_buy_num_tv, item.getNum() + "");
        CheckBox cb = helper.getView(R.id.item_car_cb);
        // Checked state is taken from the bean on every bind, so a recycled row never keeps the
        // previous item's tick.
        cb.setChecked(item.isChecked());

        GoodsBean fsGoods = item.getFsGoods();
        String title = fsGoods.getTitle();
        String photos = fsGoods.getPhotos();
        // photos may hold several paths joined by commas, and only the first is loaded, e.g.
        // "a.jpg,b.jpg" loads "a.jpg". An empty value starts no load.
        if (!TextUtils.isEmpty(photos)){
            if (photos.contains(",")){
                String[] split = photos.split(",");
                String imgPath = split[0];
                Glide.with(mContext)
                        .load(imgPath)
                        .apply(OptionsUtil.getDefaultOption())
                        .into((ImageView) helper.getView(R.id.item_car_iv));
            }else {
                Glide.with(mContext)
                        .load(photos)
                        .apply(OptionsUtil.getDefaultOption())
                        .into((ImageView) helper.getView(R.id.item_car_iv));
            }
        }
        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.item_car_name_tv, title);
        }
        List<GoodsGuiGeBean> fsGoodsGuigeList = fsGoods.getFsGoodsGuigeList();
        // Only the first spec of the goods feeds the row's spec text, deposit line and price.
        if (fsGoodsGuigeList != null && fsGoodsGuigeList.size() > 0) {
            GoodsGuiGeBean guiGeBean = fsGoodsGuigeList.get(0);
            String guige = guiGeBean.getGuige();
            if (!TextUtils.isEmpty(guige)) {
                helper.setText(R.id.item_car_type_tv, guige);
            }
            double xsdanweiyajin = guiGeBean.getXsdanweiyajin();
            String xsdanwei = guiGeBean.getXsdanwei();
            // A positive deposit fills order_ya_tv with the unit name and the formatted deposit
            // per unit, and shows the deposit row. Otherwise the row is made INVISIBLE, which
            // keeps its space in the layout.
            if (xsdanweiyajin > 0.0){
                helper.setText(R.id.order_ya_tv,"售价不含"+xsdanwei+"钱,"+xsdanwei+"押金￥"+ DoubleParseUtil.getDoubleString(xsdanweiyajin)+"/"+xsdanwei);
                yajinLayout.setVisibility(View.VISIBLE);
            }else {
                yajinLayout.setVisibility(View.INVISIBLE);
            }
            double danweiPrice = guiGeBean.getDanweiPrice();
            double caichaungPrice = guiGeBean.getCaichaungPrice();
            String uType = SPUtils.getInstance().getString(Constant.USER_TYPE, "0");
            // With no default branch, a user type other than "0" or "1" leaves the price text as
            // it was.
            switch (uType){
                case "0":
                    helper.setText(R.id.item_car_price_tv, DoubleParseUtil.getDoubleString(caichaungPrice));
                    break;
                case "1":
                    helper.setText(R.id.item_car_price_tv, DoubleParseUtil.getDoubleString(danweiPrice));
                    break;
            }
        }else {
            // A recycled row shows no spec, price or deposit of the item bound before.
            helper.setText(R.id.item_car_type_tv, "").setText(R.id.item_car_price_tv, "");
            yajinLayout.setVisibility(View.INVISIBLE);
        }
        // These four ids are only registered as child-click targets; BaseQuickAdapter passes their
        // taps to the item-child click listener set on the adapter.
        helper.addOnClickListener(R.id.item_buy_num_jian_tv);
        helper.addOnClickListener(R.id.item_buy_num_jia_tv);
        helper.addOnClickListener(R.id.item_car_cb);
        helper.addOnClickListener(R.id.item_buy_num_tv);

    }
}
