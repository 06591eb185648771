/*
 * Shows the result of a payment. initView copies the "type" and "price" intent extras into the two
 * bound labels, and the click handler either closes the screen or opens MainActivity.
 */
package com.lanrario.fosionfresh.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrario.fosionfresh.MainActivity;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.util.MyActivityUtil;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.pay_success_type)
    TextView tvType;
    @BindView(R.id.pay_success_price)
    TextView tvPrice;

    String type;
    String price;

    @Override
    public void initView() {
        // Extras are read by key, so the launching screen must put both values as strings under
        // exactly these names.
        type = getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price");
        tvPrice.setText("订单金额:￥" + price);
        tvType.setText("支付方式:" + type + "支付");
    }

    @OnClick({R.id.back_iv, R.id.pay_success_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.pay_success_bt:
                MyActivityUtil.jumpActivity(this, MainActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }
}
