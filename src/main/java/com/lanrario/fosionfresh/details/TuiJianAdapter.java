/*
 * Binds a recommended-goods card from a GoodsBean: first image, title, and the total and per-unit
 * price of its first spec. Which price is used follows the user type stored under
 * Constant.USER_TYPE ("0" caichaungPrice, "1" danweiPrice), and whether it is shown in full
 * follows LoginManager.isLogin(). Logged-in users get DoubleParseUtil formatting; others get
 * String.valueOf text with its first character masked as "?".
 */
package com.lanrario.fosionfresh.details;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.car.GoodsBean;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.constant.Constant;
import com.lanrario.fosionfresh.util.DoubleParseUtil;
import com.lanrario.fosionfresh.util.OptionsUtil;

import java.util.List;

public class TuiJianAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * Consulted on each bind, so masked or full prices follow the login state at the time the card
     * is bound.
     */
    LoginManager manager = LoginManager.getInstance(mContext);

    public TuiJianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        String photos = item.getPhotos();
        if (!TextUtils.isEmpty(photos)){
            // Only the first comma-separated path is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
            if (photos.contains(",")){
                String[] split = photos.split(",");
                String imgPath = split[0];
                Glide.with(mContext)
                        .load(imgPath)
                        .apply(OptionsUtil.getDefaultOption())
                        .into((ImageView) helper.getView(R.id.tui_item_iv));
            }else {
                Glide.with(mContext)
                        .load(photos)
                        .apply(OptionsUtil.getDefaultOption())
                        .into((ImageView) helper.getView(R.id.tui_item_iv));
            }
        }else {
            // Clearing the ImageView stops a recycled card from showing the previous goods' image
            // when this one has no photos.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.tui_item_iv));
        }
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)){
            helper.setText(R.id.tui_item_name,title);
        }
        List<GoodsGuiGeBean> fsGoodsGuigeList = item.getFsGoodsGuigeList();
        // With no spec, neither price text is touched, so a recycled card keeps what it showed
        // before. The same holds for an empty title and for a user type other than "0" or "1".
        if (fsGoodsGuigeList != null&&fsGoodsGuigeList.size()>0){
            GoodsGuiGeBean guiGeBean = fsGoodsGuigeList.get(0);
            String xsdanwei = guiGeBean.getXsdanwei();
            int xsdanweinum = guiGeBean.getXsdanweinum();
            double danweiPrice = guiGeBean.getDanweiPrice();
            double caichaungPrice = guiGeBean.getCaichaungPrice();
            String uType = SPUtils.getInstance().getString(Constant.USER_TYPE, "0");
            switch (uType){
                case "0":
                    if (manager.isLogin()){
                        // Per-unit price, e.g. caichaungPrice 12.0 over xsdanweinum 4 gives 3.0.
                        // It is shown with the ￥ sign and "/" plus the unit, while the total goes
                        // to tui_item_price without either.
                        double singlePrice = caichaungPrice / xsdanweinum;
                        helper.setText(R.id.tui_item_danjia,  "￥"+ DoubleParseUtil.getDoubleString(singlePrice)+"/"+xsdanwei);
                        helper.setText(R.id.tui_item_price, DoubleParseUtil.getDoubleString(caichaungPrice));
                    }else {
                        // Masking is applied to the raw total and per-unit values separately: 12.0
                        // becomes "?2.0" and 3.0 becomes "?.0". The total is shown without ￥.
                        String s = String.valueOf(caichaungPrice);//字符串
                        char c = s.charAt(0);//获取第一个char
                        String str = String.valueOf(c);//char转换String
                        String p = s.replaceFirst(str, "?");
                        double singlePrice = caichaungPrice / xsdanweinum;
                        String singPri = String.valueOf(singlePrice);
                        char ch = singPri.charAt(0);//获取第一个char
                        String sOne = String.valueOf(ch);//char转换String
                        helper.setText(R.id.tui_item_danjia, "￥"+ singPri.replaceFirst(sOne, "?")+"/"+xsdanwei);
                        helper.setText(R.id.tui_item_price, p);
                    }
                    break;
                case "1":
                    if (manager.isLogin()){
                        double singlePrice = danweiPrice / xsdanweinum;
                        helper.setText(R.id.tui_item_danjia,  "￥"+ DoubleParseUtil.getDoubleString(singlePrice)+"/"+xsdanwei);
                        helper.setText(R.id.tui_item_price, DoubleParseUtil.getDoubleString(danweiPrice));
                    }else {
                        // Same masking as for user type "0", applied to danweiPrice.
                        String s = String.valueOf(danweiPrice);//字符串
                        char c = s.charAt(0);//获取第一个char
                        String str = String.valueOf(c);//char转换String
                        String p = s.replaceFirst(str, "?");
                        double singlePrice = danweiPrice / xsdanweinum;
                        String singPri = String.valueOf(singlePrice);
                        char ch = singPri.charAt(0);//获取第一个char
                        String sOne = String.valueOf(ch);//char转换String
                        helper.setText(R.id.tui_item_danjia, "￥"+ singPri.replaceFirst(sOne, "?")+"/"+xsdanwei);
                        helper.setText(R.id.tui_item_price, p);
                    }
                    break;
            }

        }
    }
}
