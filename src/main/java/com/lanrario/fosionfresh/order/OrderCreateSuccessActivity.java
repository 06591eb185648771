/*
 * A screen with a back icon that closes it and a button that opens MyOrderActivity through
 * jumpActivityNeedFinish; initView sets nothing up, so all of its content comes from the layout.
 */
package com.lanrario.fosionfresh.order;

import android.view.View;

import butterknife.OnClick;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.util.MyActivityUtil;

public class OrderCreateSuccessActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_create_success;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.back_iv, R.id.pay_success_bt})
    public void onClick(View view) {
        // Clicks are told apart by view id; any other id does nothing.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.pay_success_bt:
                MyActivityUtil.jumpActivityNeedFinish(this, MyOrderActivity.class);
                break;
        }
    }
}
