/*
 * Shows the registration pending screen. Back closes it, and the other control opens MainActivity
 * and finishes this screen, so back from the main screen does not return here.
 */
package com.lanrario.fosionfresh.login;

import android.view.View;

import butterknife.OnClick;

import com.lanrario.fosionfresh.MainActivity;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.util.MyActivityUtil;

/**

 * description : 认证中
 */

public class VerifyingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_verifying;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.back_iv, R.id.verify_see_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // 进入首页
            case R.id.verify_see_ll:
                MyActivityUtil.jumpActivityNeedFinish(this, MainActivity.class);
                break;
        }
    }

}
