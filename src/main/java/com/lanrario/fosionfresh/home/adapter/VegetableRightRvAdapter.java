/*
 * Binds vegetable product rows in two layouts, picked by item type: type 0 shows one product with
 * an add button, and type 1 embeds a nested list of all its specifications, which
 * VegetableSonRvAdapter renders. Both types load the first photo URL and the title, and the header
 * price comes from the first specification. Which price is shown depends on the "uType" preference
 * ("0" uses caichaungPrice, "1" uses danweiPrice) and on whether LoginManager reports a login.
 * Logged-out users see each price with its first character replaced by "?". One isOpen flag on the
 * adapter drives the expand toggle of every type-1 row.
 */
package com.lanrario.fosionfresh.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.home.bean.VegetableHomeBean;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.OptionsUtil;

import java.util.List;

public class VegetableRightRvAdapter extends BaseMultiItemQuickAdapter<VegetableHomeBean, BaseViewHolder> {

    /**
     * Held once per adapter, not per row, so every type-1 row's toggle reads and flips this same
     * flag.
     */
    boolean isOpen;
    LoginManager manager;

    public VegetableRightRvAdapter(List<VegetableHomeBean> data) {
        super(data);
        // The numbers 0 and 1 must match what VegetableHomeBean.getItemType() returns, since
        // convert switches on the same values.
        addItemType(0, R.layout.item_vegetable_right_lay);
        addItemType(1, R.layout.item_vegetable_right_lay2);
        manager = LoginManager.getInstance(mContext);
    }

    /**
     * Both item types show only the first entry of getFsGoodsGuigeList() in the row header. A null
     * or empty list leaves the price and specification views empty.
     */
    @Override
    protected void convert(BaseViewHolder holder, VegetableHomeBean data) {
        switch (data.getItemType()) {
            case 0:
                //不带规格
                String img = data.getPhotos();
                if (!TextUtils.isEmpty(img)) {
                    // A comma-separated photo string holds several URLs and only the first is
                    // loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
                    if (img.contains(",")) {
                        String[] split = img.split(",");
                        String split1 = split[0];
                        Glide.with(mContext).load(split1).apply(OptionsUtil.getDefaultOption()).into((ImageView) holder.getView(R.id.item_vegetable_name_iv));
                    } else {
                        Glide.with(mContext).load(img).apply(OptionsUtil.getDefaultOption()).into((ImageView) holder.getView(R.id.item_vegetable_name_iv));
                    }
                } else {
                    // Clearing the view stops a recycled row from keeping the image of the product
                    // it showed before.
                    Glide.with(mContext).clear((ImageView) holder.getView(R.id.item_vegetable_name_iv));
                }
                // A recycled row first drops the texts of the product it showed before.
                holder.setText(R.id.item_vegetable_name_tv, "").setText(R.id.item_vegetable_guige_tv, "")
                        .setText(R.id.item_vegetable_price_danjia_tv, "").setText(R.id.item_vegetable_kuang_tv, "")
                        .setText(R.id.item_vegetable_price_tv, "");

                String name = data.getTitle();
                if (!TextUtils.isEmpty(name)) {
                    holder.setText(R.id.item_vegetable_name_tv, name);
                }

                // With a null or empty list the row shows only image and name, and no add click is
                // registered.
                List<GoodsGuiGeBean> list = data.getFsGoodsGuigeList();
                if (list != null && list.size() > 0) {
                    GoodsGuiGeBean bean = list.get(0);
                    double danweiPrice = bean.getDanweiPrice();//大众价 大众单位
                    double caichaungPrice = bean.getCaichaungPrice();//菜场价 这里判断显示哪种价格
                    int xsdanweinum = bean.getXsdanweinum();//售价单位数量
                    String xsdanwei = bean.getXsdanwei();//售价单位
                    String guige = bean.getGuige();//规格
                    if (!TextUtils.isEmpty(guige)) {
                        holder.setText(R.id.item_vegetable_guige_tv, guige);
                    }
                    /**
                     * 有大众价和菜场价 的时候 显示当前版本的价格
                     */
                    String uType = SPUtils.getInstance().getString("uType", "0");

                    // A stored value other than "0" or "1" matches no case, so the price texts
                    // stay as the empty strings set above.
                    switch (uType) {
                        case "0"://菜场价
                            if (manager.isLogin()) {
                                /** 菜场价的 */
                                double divide3 = caichaungPrice / xsdanweinum;
                                // The unit price is the total divided by the count, e.g. 12.0 / 4
                                // = 3, shown as "￥" plus the formatted 3 plus "/" and xsdanwei.
                                holder.setText(R.id.item_vegetable_price_danjia_tv, "￥" + DoubleParseUtil.getDoubleString(divide3) + "/" + xsdanwei);
                                holder.setText(R.id.item_vegetable_price_tv, DoubleParseUtil.getDoubleString(caichaungPrice));
                            } else {
                                String oriPrice = String.valueOf(caichaungPrice);
                                String sYuanPrice = String.valueOf(oriPrice.charAt(0));
                                // String.valueOf gives raw double text such as "22.6"; its first
                                // character becomes the replaceFirst pattern, which first matches
                                // at index 0, giving "?2.6". The text is not run through
                                // DoubleParseUtil, so 5.0 shows as "?.0".
                                oriPrice = oriPrice.replaceFirst(sYuanPrice, "?");

                                /**
                                 * 单位价格
                                 */
                                double see = caichaungPrice / xsdanweinum;
                                // The per-unit value is masked the same way. With price 12.0 and
                                // count 4, the unit value is "3.0" and the label shows "?.0".
                                String seePrice = String.valueOf(see);
                                String sYuanSeePrice = String.valueOf(seePrice.charAt(0));
                                //遮住单价的首位字符
                                seePrice = seePrice.replaceFirst(sYuanSeePrice, "?");

                                holder.setText(R.id.item_vegetable_price_danjia_tv, "￥" + seePrice + "/" + xsdanwei);
                                holder.setText(R.id.item_vegetable_price_tv, "" + oriPrice);
                            }
                            break;
                        case "1"://大众价
                            if (manager.isLogin()) {
                                /**
                                 * 起价
                                 */
                                double divide2 = danweiPrice / xsdanweinum;

                                // The logged-in public-price branch writes the unit price to the
                                // danjia view, like the "0" branch.
                                holder.setText(R.id.item_vegetable_price_danjia_tv, "￥" + DoubleParseUtil.getDoubleString(divide2) + "/" + xsdanwei);
                                holder.setText(R.id.item_vegetable_price_tv, DoubleParseUtil.getDoubleString(danweiPrice));
                            } else {
                                /**
                                 * 原价
                                 */
                                String oriPrice = String.valueOf(danweiPrice);
                                String sYuanPrice = String.valueOf(oriPrice.charAt(0));
                                //22.6=>?2.6
                                oriPrice = oriPrice.replaceFirst(sYuanPrice, "?");
                                /**
                                 * 单位价格
                                 */
                                double see = danweiPrice / xsdanweinum;
                                String seePrice = String.valueOf(see);
                                String sYuanSeePrice = String.valueOf(seePrice.charAt(0));
                                //遮住单价的首位字符
                                seePrice = seePrice.replaceFirst(sYuanSeePrice, "?");

                                // The logged-out public-price branch writes the masked unit price
                                // to the kuang view with the "起" suffix, not to the danjia view
                                // that the logged-in branch uses.
                                holder.setText(R.id.item_vegetable_kuang_tv, "￥" + seePrice + "/" + xsdanwei + "起");
                                holder.setText(R.id.item_vegetable_price_tv, "" + oriPrice);
                            }
                            break;
                    }//利用baseQuickAdapter的addOnClickListener实现item内子view的点击事件

                    // This is reached only when a specification exists, so the add button gets its
                    // click registration only for rows with at least one specification.
                    holder.addOnClickListener(R.id.type_one_add_iv);//加号
                }
                break;

            case 1:
                //带规格
                RecyclerView rv = holder.getView(R.id.item_son_rv);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                // A fresh nested adapter is built on every bind and replaces the one the recycled
                // row held, so no specification list carries over from another product.
                VegetableSonRvAdapter adapter = new VegetableSonRvAdapter(R.layout.item_vegetable_in_son);
                rv.setAdapter(adapter);

                String img2 = data.getPhotos();
                if (!TextUtils.isEmpty(img2)) {
                    if (img2.contains(",")) {
                        String[] split = img2.split(",");
                        String split1 = split[0];
                        Glide.with(mContext).load(split1).apply(OptionsUtil.getDefaultOption()).into((ImageView) holder.getView(R.id.item_vegetable_name_iv));
                    } else {
                        Glide.with(mContext).load(img2).apply(OptionsUtil.getDefaultOption()).into((ImageView) holder.getView(R.id.item_vegetable_name_iv));
                    }
                } else {
                    Glide.with(mContext).clear((ImageView) holder.getView(R.id.item_vegetable_name_iv));
                }
                // Unlike type 0, this layout's danjia text is neither cleared nor written; every
                // price goes to the kuang and price views.
                holder.setText(R.id.item_vegetable_name_tv, "").setText(R.id.item_vegetable_guige_tv, "")
                        .setText(R.id.item_vegetable_kuang_tv, "").setText(R.id.item_vegetable_price_tv, "");
                String name2 = data.getTitle();
                if (!TextUtils.isEmpty(name2)) {
                    holder.setText(R.id.item_vegetable_name_tv, name2);
                }

                List<GoodsGuiGeBean> list2 = data.getFsGoodsGuigeList();
                if (list2 != null && list2.size() > 0) {
                    // The nested list gets every specification, while the header fields below use
                    // only the first one.
                    adapter.setNewData(list2);

                    GoodsGuiGeBean bean2 = list2.get(0);
                    double danweiPrice2 = bean2.getDanweiPrice();//大众价 大众单位
                    double caichaungPrice2 = bean2.getCaichaungPrice();//菜场价 这里判断显示哪种价格
                    int xsdanweinum2 = bean2.getXsdanweinum();//售价单位数量
                    String xsdanwei2 = bean2.getXsdanwei();//售价单位
                    String guige2 = bean2.getGuige();//规格

                    if (!TextUtils.isEmpty(guige2)) {
                        holder.setText(R.id.item_vegetable_guige_tv, guige2);
                    }

                    /**
                     * 有大众价和菜场价 的时候 显示当前版本的价格
                     */
                    String uType2 = SPUtils.getInstance().getString("uType", "0");
                    switch (uType2) {
                        case "0"://菜场价
                            if (manager.isLogin()) {
                                double divide3 = caichaungPrice2 / xsdanweinum2;
                                // Here even the logged-in unit price carries the "起" suffix, e.g.
                                // 20.0 / 4 gives "￥" + formatted 5 + "/" + unit + "起".
                                holder.setText(R.id.item_vegetable_kuang_tv, "￥" + DoubleParseUtil.getDoubleString(divide3) + "/" + xsdanwei2 + "起");
                                holder.setText(R.id.item_vegetable_price_tv, DoubleParseUtil.getDoubleString(caichaungPrice2));
                            } else {
                                /**
                                 * 原价
                                 */
                                String oriPrice = String.valueOf(caichaungPrice2);
                                // Same first-character masking as type 0: "22.6" becomes "?2.6".
                                String sYuanPrice = String.valueOf(oriPrice.charAt(0));
                                //22.6=>?2.6
                                oriPrice = oriPrice.replaceFirst(sYuanPrice, "?");
                                /**
                                 * 单位价格
                                 */
                                double see = caichaungPrice2 / xsdanweinum2;
                                String seePrice = String.valueOf(see);
                                String sYuanSeePrice = String.valueOf(seePrice.charAt(0));
                                //遮住单价的首位字符
                                seePrice = seePrice.replaceFirst(sYuanSeePrice, "?");

                                holder.setText(R.id.item_vegetable_kuang_tv, "￥" + seePrice + "/" + xsdanwei2 + "起");
                                holder.setText(R.id.item_vegetable_price_tv, "" + oriPrice);
                            }
                            break;
                        case "1"://大众价
                            if (manager.isLogin()) {
                                double divide2 = danweiPrice2 / xsdanweinum2;
                                holder.setText(R.id.item_vegetable_kuang_tv, "￥" + DoubleParseUtil.getDoubleString(divide2) + "/" + xsdanwei2 + "起");
                                // The total price view shows the full formatted danweiPrice, with
                                // no currency sign added here.
                                holder.setText(R.id.item_vegetable_price_tv, DoubleParseUtil.getDoubleString(danweiPrice2));
                            } else {
                                String oriPrice = String.valueOf(danweiPrice2);
                                String sYuanPrice = String.valueOf(oriPrice.charAt(0));
                                // For a public price of 8.5 this yields "?.5".
                                oriPrice = oriPrice.replaceFirst(sYuanPrice, "?");
                                /**
                                 * 单位价格
                                 */
                                double see = danweiPrice2 / xsdanweinum2;
                                String seePrice = String.valueOf(see);
                                String sYuanSeePrice = String.valueOf(seePrice.charAt(0));
                                //遮住单价的首位字符
                                seePrice = seePrice.replaceFirst(sYuanSeePrice, "?");

                                holder.setText(R.id.item_vegetable_kuang_tv, "￥" + seePrice + "/" + xsdanwei2 + "起");
                                holder.setText(R.id.item_vegetable_price_tv, "" + oriPrice);
                            }
                            break;
                    }
                }

                // The listener is replaced on each bind and captures this bind's rv, so a tap
                // shows or hides that row's nested list. Whether it opens depends on the shared
                // isOpen flag, which any earlier tap may have set.
                holder.getView(R.id.item_select_gui_ge_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //规格 下拉的 open
                        if (isOpen) {
                            isOpen = false;
                            // GONE rather than INVISIBLE, so the collapsed list takes no space in
                            // the row.
                            rv.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            isOpen = true;
                        }
                    }
                });

                break;
        }
    }
}
