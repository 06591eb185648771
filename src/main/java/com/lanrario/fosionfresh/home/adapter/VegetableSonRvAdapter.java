/*
 * Binds one row per product specification in the nested list that VegetableRightRvAdapter fills.
 * Each row shows the specification text, a per-unit price and a total price, chosen by the "uType"
 * preference and the login state. Unlike the parent header, logged-out rows mask only the total
 * price and show the unit price formatted in full. A logged-in tap on the add icon calls postData,
 * which sends the user id, the specification id and quantity 1. On code 0 it shows a toast and
 * posts MyEventType(2) on the default EventBus.
 */
package com.lanrario.fosionfresh.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.AddGoodsCarInterface;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.event.MyEventType;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class VegetableSonRvAdapter extends BaseQuickAdapter<GoodsGuiGeBean, BaseViewHolder> {

    LoginManager manager;

    public VegetableSonRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsGuiGeBean item) {
        // The login manager is fetched again on every bind; the click listener reads it when
        // tapped.
        manager = LoginManager.getInstance(mContext);

        double caichaungPrice = item.getCaichaungPrice();
        double danweiPrice = item.getDanweiPrice();
        String guige = item.getGuige();
        String xsdanwei = item.getXsdanwei();
        int xsdanweinum = item.getXsdanweinum();
        // A missing preference counts as "0", so caichaungPrice is the default price shown.
        String uType = SPUtils.getInstance().getString("uType", "0");

        if (!TextUtils.isEmpty(guige)) {
            holder.setText(R.id.item_vegetable_name_tv,guige);
        }

        // A value other than "0" or "1" skips both branches and leaves the price views as they
        // were.
        if ("0".equals(uType)) {
            if (manager.isLogin()) {
                // For example 10.0 / 2 gives a unit price of 5 per xsdanwei.
                double divide = caichaungPrice / xsdanweinum;
                holder.setText(R.id.item_vegetable_kuang_tv, "￥" + DoubleParseUtil.getDoubleString(divide) + "/" + xsdanwei);
                holder.setText(R.id.item_vegetable_price_tv, DoubleParseUtil.getDoubleString(caichaungPrice));
            } else {
                /**
                 * 原价
                 */
                String oriPrice = String.valueOf(caichaungPrice);
                String sYuanPrice = String.valueOf(oriPrice.charAt(0));
                //22.6=>?2.6
                oriPrice = oriPrice.replaceFirst(sYuanPrice, "?");
                /**
                 * 单位价格
                 */
                double see = caichaungPrice / xsdanweinum;

                // Only the total is masked for logged-out users; this unit price is formatted in
                // full.
                holder.setText(R.id.item_vegetable_kuang_tv, "￥" +  DoubleParseUtil.getDoubleString(see) + "/" + xsdanwei);
                holder.setText(R.id.item_vegetable_price_tv, "" + oriPrice);
            }
        }else if ("1".equals(uType)){
            if (manager.isLogin()) {
                double divide = danweiPrice / xsdanweinum;
                holder.setText(R.id.item_vegetable_kuang_tv, "￥" + DoubleParseUtil.getDoubleString(divide) + "/" + xsdanwei);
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

                holder.setText(R.id.item_vegetable_kuang_tv, "￥" + DoubleParseUtil.getDoubleString(see) + "/" + xsdanwei);
                holder.setText(R.id.item_vegetable_price_tv, "" + oriPrice);
            }
        }

        // Set anew on each bind so the tap uses this row's current item. Taps while logged out do
        // nothing and give no message.
        holder.getView(R.id.add_car_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manager.isLogin()) {
                    int id = item.getId();
                    postData(id);
                }
            }
        });
    }

    /**
     * 把该规格商品加入购物车
     * @param guiGeId 商品规格id
     */
    private void postData(int guiGeId) {
        int userId = SPUtils.getInstance().getInt("uID");
        // Each tap sends one request for quantity 1, so repeated taps send repeated requests.
        Call<BaseBean> baseBeanCall = MyHttpUtil.getApiClass(AddGoodsCarInterface.class).postData(userId, guiGeId,1);
        baseBeanCall.enqueue(new MyHttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, Object data) {
                BaseBean bean = (BaseBean) data;
                // Code 0 means the cart accepted the item; any other code shows the server's
                // message instead.
                if (bean.getCode() == 0) {
                    MyToastUtil.showShort("成功加入购物车");
                    // Event type 2 is broadcast only on success, so subscribers react only when
                    // the cart actually changed.
                    EventBus.getDefault().post(new MyEventType(2));
                } else {
                    MyToastUtil.showShort(bean.getMsg());
                }
            }

            // Network or parse failures show their message, with no event.
            @Override
            public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String tips) {
                MyToastUtil.showShort(tips);
            }
        });
    }
}
