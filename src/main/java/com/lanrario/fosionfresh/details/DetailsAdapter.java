/*
 * Renders each GoodsGuiGeBean as a selectable spec tile on the details screen, showing its name
 * and a per-unit price. The price divides caichaungPrice (user type "0") or danweiPrice (user type
 * "1") by xsdanweinum. A logged-in user sees it formatted by DoubleParseUtil; anyone else sees its
 * plain String.valueOf text with the first character replaced by "?". The bean's isChecked flag
 * drives the selected state and the text colours.
 */
package com.lanrario.fosionfresh.details;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.car.GoodsGuiGeBean;
import com.lanrario.fosionfresh.constant.Constant;
import com.lanrario.fosionfresh.util.DoubleParseUtil;

public class DetailsAdapter extends BaseQuickAdapter<GoodsGuiGeBean, BaseViewHolder> {
    /**
     * Login state is asked on every bind, so the same adapter shows masked or real prices
     * depending on the login state at that moment.
     */
    LoginManager mLogin = LoginManager.getInstance(mContext);

    public DetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsGuiGeBean item) {
        View groupView = helper.getView(R.id.fl_guige);
        TextView tvName = helper.getView(R.id.gui_ge_name);
        TextView tvPrice = helper.getView(R.id.gui_ge_price);
        String xsdanwei = item.getXsdanwei();//单位
        int xsdanweinum = item.getXsdanweinum();
        double caichaungPrice = item.getCaichaungPrice();
        double danweiPrice = item.getDanweiPrice();
        // Concatenating with "" shows a null spec as the text "null".
        helper.setText(R.id.gui_ge_name, item.getGuige() + "");
        String uType = SPUtils.getInstance().getString(Constant.USER_TYPE, "0");
        switch (uType) {
            case "0":
                // Worked example: caichaungPrice 30.0 and xsdanweinum 6 give 5.0. A divisor of 0
                // yields Infinity or NaN, not an exception.
                double singlePrice = caichaungPrice/xsdanweinum;
                if (mLogin.isLogin()) {
                    helper.setText(R.id.gui_ge_price,"￥"+ DoubleParseUtil.getDoubleString(singlePrice)+"/"+xsdanwei);
                }else {
                    // Masking example: 5.0 becomes "5.0", then "?.0", and is shown as "￥?.0/" plus
                    // the unit. This text comes from String.valueOf, not from DoubleParseUtil, so
                    // its digits can differ from the logged-in format.
                    String s = String.valueOf(singlePrice);//字符串
                    char c = s.charAt(0);//获取第一个char
                    String str = String.valueOf(c);//char转换String
                    helper.setText(R.id.gui_ge_price, "￥"+ s.replaceFirst(str, "?")+"/"+xsdanwei);
                }

                break;
            case "1":
                double singlePriceq = danweiPrice / xsdanweinum;
                if (mLogin.isLogin()) {
                    helper.setText(R.id.gui_ge_price,  "￥"+ DoubleParseUtil.getDoubleString(singlePriceq)+"/"+xsdanwei);
                }else {
                    String s = String.valueOf(singlePriceq);//字符串
                    char c = s.charAt(0);//获取第一个char
                    String str = String.valueOf(c);//char转换String
                    helper.setText(R.id.gui_ge_price, "￥"+ s.replaceFirst(str, "?")+"/"+xsdanwei);
                }
                break;
        }
        // Both branches set the selected state and both colours, so a recycled tile does not keep
        // the other state's look.
        if (item.isChecked()) {
            groupView.setSelected(true);
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            groupView.setSelected(false);
            tvName.setTextColor(mContext.getResources().getColor(R.color.base_text_color));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.cl_999999));
        }
    }
}
