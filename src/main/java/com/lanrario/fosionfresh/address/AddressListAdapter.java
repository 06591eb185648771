/*
 * Fills each row of a saved-address list from one AddressListBean.RowsBean. Each row shows a name,
 * a phone, a combined area-and-address line and a default-address checkbox, and the checkbox, edit
 * and delete areas report their clicks back through the adapter.
 */
package com.lanrario.fosionfresh.address;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrario.fosionfresh.R;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.RowsBean, BaseViewHolder> {
    public AddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.RowsBean item) {
        if(item!=null){
            String address_name = item.getName();
            // Views are recycled, so an empty field is set to an empty string rather than skipped,
            // which would leave the previous row's text.
            if(!TextUtils.isEmpty(address_name)){
                helper.setText(R.id.address_name,address_name);
            }else {
                helper.setText(R.id.address_name,"");
            }
            String address_phone = item.getPhone();
            if(!TextUtils.isEmpty(address_phone)){
                helper.setText(R.id.address_phone,address_phone);
            }else {
                helper.setText(R.id.address_phone,"");
            }
            String address_area = item.getArea();
            String address_address = item.getAddr();
            // The address line appears only when the area is non-empty; area "A" and addr "B" give
            // "A B".
            if(!TextUtils.isEmpty(address_area)){
                helper.setText(R.id.address_address,address_area +" "+address_address);
            }else {
                helper.setText(R.id.address_address,"");
            }
            String isdefault = item.getIsdefault();
            // Only "1" ticks the box; any other value, empty or null, unticks it.
            if(!TextUtils.isEmpty(isdefault)){
                if("1".equals(isdefault)){
                    ((CheckBox)helper.getView(R.id.cb_address)).setChecked(true);
                }else {
                    ((CheckBox)helper.getView(R.id.cb_address)).setChecked(false);
                }
            }else {
                ((CheckBox)helper.getView(R.id.cb_address)).setChecked(false);
            }
            // These clicks go to the adapter's item-child click listener, which tells the three
            // areas apart by view id.
            helper.addOnClickListener(R.id.cb_address);
            helper.addOnClickListener(R.id.address_edit_ll);
            helper.addOnClickListener(R.id.address_delete_ll);
        }
    }
}
