package com.lanrario.fosionfresh.view;

import android.view.View;
import android.widget.TextView;

import com.lanrario.fosionfresh.R;

/**
 * 联系客服: shows the phone set before show() (or the layout's own) and hands the shown number
 * back through onSure.
 */
public class ContactCenterDialog extends CenterDialog {

    TextView tvPhone;
    String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_contact_center;
    }

    @Override
    void initView(View view) {
        tvPhone = view.findViewById(R.id.dialog_content_tv);
        if (phone != null) {
            tvPhone.setText(phone);
        }
    }

    @Override
    String getSureValue() {
        return tvPhone.getText().toString();
    }
}
