/*
 * Lists VegetableOneTitle rows by their type1 text in a dialog. The checked row is selected and
 * green; every other row is deselected and uses base_text_color.
 */
package com.lanrario.fosionfresh.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.home.bean.VegetableOneTitle;

//一级分类适配器
public class VegetableDialogAdapter extends BaseQuickAdapter<VegetableOneTitle.RowsBean, BaseViewHolder> {
    public VegetableDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VegetableOneTitle.RowsBean item) {
        if (item != null) {
            helper.setText(R.id.dialog_text_tv,item.getType1());
            TextView tvName = helper.getView(R.id.dialog_text_tv);
            // Both branches set the selected state and the colour, so a recycled holder never
            // keeps the highlight of the row it showed before.
            if (item.isChecked()) {
                tvName.setSelected(true);
                tvName.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                tvName.setSelected(false);
                tvName.setTextColor(mContext.getResources().getColor(R.color.base_text_color));

            }
        }
    }
}
