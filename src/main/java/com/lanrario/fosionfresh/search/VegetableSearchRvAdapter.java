/*
 * Binds product rows in a search result list, with one of two row layouts chosen by each item's
 * type. For both types, convert loads the first of the comma-separated photo URLs with Glide,
 * clears the row's texts, then fills in the name, spec and prices from the first entry of the
 * item's spec list. The price shown depends on the "uType" value stored in SPUtils: "0" uses the
 * caichaung price and "1" uses the danwei price. Each price also appears divided by the sales unit
 * count as a per-unit line. Only type 0 rows register a click on their add button, and only when a
 * spec exists.
 */
package com.lanrario.fosionfresh.search;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.home.bean.VegetableHomeBean;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.OptionsUtil;

import java.util.List;

public class VegetableSearchRvAdapter extends BaseMultiItemQuickAdapter<VegetableHomeBean, BaseViewHolder> {

    /**
     * Registers a layout for each item type, and convert relies on the ids in the matching layout.
     * Type 1 rows fill the guige and kuang views. Type 0 rows fill price_guige and price_danjia
     * and also hold the type_one_add_iv button.
     */
    public VegetableSearchRvAdapter(List<VegetableHomeBean> data) {
        super(data);
        addItemType(0, R.layout.item_vegetable_right_lay1);
        addItemType(1, R.layout.item_vegetable_right_lay3);
    }

    @Override
    protected void convert(BaseViewHolder helper, VegetableHomeBean item) {
        // There is no default branch, so an item whose type is neither 0 nor 1 gets no binding
        // here.
        switch (item.getItemType()) {
            case 1:
                String photos1 = item.getPhotos();
                if (!TextUtils.isEmpty(photos1)) {
                    // Only the first URL is shown: for "a.jpg,b.jpg" the split gives ["a.jpg",
                    // "b.jpg"] and a.jpg is loaded.
                    if (photos1.contains(",")) {
                        String[] split = photos1.split(",");
                        String url = split[0];
                        Glide.with(mContext).load(url).apply(OptionsUtil.getDefaultOption()).into((ImageView) helper.getView(R.id.item_vegetable_name_iv));
                    } else {
                        Glide.with(mContext).load(photos1).apply(OptionsUtil.getDefaultOption()).into((ImageView) helper.getView(R.id.item_vegetable_name_iv));
                    }
                } else {
                    // Clearing the image keeps a recycled row from showing the previous product's
                    // picture when this item has no photos.
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.item_vegetable_name_iv));
                }
                // A recycled row first drops the texts of the product it showed before.
                helper.setText(R.id.item_vegetable_name_tv, "").setText(R.id.item_vegetable_guige_tv, "")
                        .setText(R.id.item_vegetable_kuang_tv, "").setText(R.id.item_vegetable_price_tv, "");
                double dw1 = 0;
                double dw2 = 0;
                int num = 0;
                String danwei = "";
                String guige = "";
                String name = item.getTitle();
                List<GoodsGuiGeBean> fsGoodsGuigeList = item.getFsGoodsGuigeList();
                // With a null or empty spec list, the row keeps its image state but all four texts
                // stay empty and no price is computed.
                if (fsGoodsGuigeList != null && fsGoodsGuigeList.size() > 0) {
                    GoodsGuiGeBean geBean = fsGoodsGuigeList.get(0);
                    dw1 = geBean.getDanweiPrice();
                    dw2 = geBean.getCaichaungPrice();
                    num = geBean.getXsdanweinum();
                    danwei = geBean.getXsdanwei();
                    guige = geBean.getGuige();
                    if (!TextUtils.isEmpty(name)) {
                        helper.setText(R.id.item_vegetable_name_tv, name);
                    }
                    if (!TextUtils.isEmpty(guige)) {
                        helper.setText(R.id.item_vegetable_guige_tv, guige);
                    }
                    // The stored type is read on every bind, so a change to it shows on rows bound
                    // afterwards. A value other than "0" or "1" leaves the kuang and price texts
                    // empty.
                    String uType = SPUtils.getInstance().getString("uType", "0");
                    switch (uType) {
                        case "0":
                            // The per-unit line is the total price over the sales unit count. With
                            // a price of 12 and a count of 3, it shows ￥, getDoubleString(4.0),
                            // "/", the unit, and a trailing 起.
                            helper.setText(R.id.item_vegetable_kuang_tv, "￥" + DoubleParseUtil.getDoubleString(dw2 / num) + "/" + danwei + "起");
                            helper.setText(R.id.item_vegetable_price_tv, DoubleParseUtil.getDoubleString(dw2));
                            break;
                        case "1":
                            helper.setText(R.id.item_vegetable_kuang_tv, "￥" + DoubleParseUtil.getDoubleString(dw1 / num) + "/" + danwei + "起");
                            helper.setText(R.id.item_vegetable_price_tv, DoubleParseUtil.getDoubleString(dw1));
                            break;
                    }
                }
                break;
            case 0:
                String photos = item.getPhotos();
                if (!TextUtils.isEmpty(photos)) {
                    if (photos.contains(",")) {
                        String[] split = photos.split(",");
                        String url = split[0];
                        Glide.with(mContext).load(url).apply(OptionsUtil.getDefaultOption()).into((ImageView) helper.getView(R.id.item_vegetable_name_iv));
                    } else {
                        Glide.with(mContext).load(photos).apply(OptionsUtil.getDefaultOption()).into((ImageView) helper.getView(R.id.item_vegetable_name_iv));
                    }
                } else {
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.item_vegetable_name_iv));
                }
                // This is the same reset as for type 1, but this layout keeps the spec and
                // per-unit price in the price_guige and price_danjia views.
                helper.setText(R.id.item_vegetable_name_tv, "").setText(R.id.item_vegetable_price_guige_tv, "")
                        .setText(R.id.item_vegetable_price_danjia_tv, "").setText(R.id.item_vegetable_price_tv, "");
                double dw = 0;
                double dw3 = 0;
                int num2 = 0;
                String danwei1 = "";
                String guige1 = "";
                String name1 = item.getTitle();
                List<GoodsGuiGeBean> fsGoodsGuigeList1 = item.getFsGoodsGuigeList();
                if (fsGoodsGuigeList1 != null && fsGoodsGuigeList1.size() > 0) {
                    GoodsGuiGeBean geBean = fsGoodsGuigeList1.get(0);
                    dw = geBean.getDanweiPrice();
                    dw3 = geBean.getCaichaungPrice();
                    num2 = geBean.getXsdanweinum();
                    danwei1 = geBean.getXsdanwei();
                    guige1 = geBean.getGuige();
                    if (!TextUtils.isEmpty(name1)) {
                        helper.setText(R.id.item_vegetable_name_tv, name1);
                    }
                    if (!TextUtils.isEmpty(guige1)) {
                        helper.setText(R.id.item_vegetable_price_guige_tv, guige1);
                    }
                    String uType = SPUtils.getInstance().getString("uType", "0");
                    switch (uType) {
                        case "0":
                            // Unlike the type 1 text, this per-unit line has no trailing 起.
                            helper.setText(R.id.item_vegetable_price_danjia_tv, "￥" + DoubleParseUtil.getDoubleString(dw3 / num2) + "/" + danwei1);
                            helper.setText(R.id.item_vegetable_price_tv, DoubleParseUtil.getDoubleString(dw3));
                            break;
                        case "1":
                            helper.setText(R.id.item_vegetable_price_danjia_tv, "￥" + DoubleParseUtil.getDoubleString(dw / num2) + "/" + danwei1);
                            helper.setText(R.id.item_vegetable_price_tv, DoubleParseUtil.getDoubleString(dw));
                            break;
                    }
                    // The child click for the add button is registered only inside the spec
                    // branch, so it is wired only for items that have at least one spec.
                    helper.addOnClickListener(R.id.type_one_add_iv);
                }
                break;
        }

    }
}
