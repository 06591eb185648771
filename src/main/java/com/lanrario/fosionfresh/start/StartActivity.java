/*
 * Splash screen that either waits briefly and opens MainActivity or, until the user has agreed to
 * the terms, first shows an agreement dialog. The "xieyi" flag in SPUtils records the agreement.
 * When the flag is set, initView posts message 1000 after 1.5 s. The dialog's agree choice sets
 * the flag and posts the same message after 0.3 s. The handler starts MainActivity and finishes
 * this screen, and onDestroy drops any pending message.
 */
package com.lanrario.fosionfresh.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.lanrario.fosionfresh.MainActivity;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.login.AgreeActivity;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.view.AgreeCenterDialog;

public class StartActivity extends BaseActivity {

    @BindView(R.id.image_iv)
    ImageView iv;
    /**
     * The handler uses this for its login check. It is set in initView before any message can be
     * posted.
     */
    private LoginManager manager;

    @Override
    public void initView() {
        manager = LoginManager.getInstance(this);
        boolean agreed = SPUtils.getInstance().getBoolean("xieyi");
        if (agreed) {
            mHandler.sendEmptyMessageDelayed(1000, 1500);
        }else {
            showDialog();
        }

    }

    private void showDialog() {
        AgreeCenterDialog agreeDialog=new AgreeCenterDialog();
        agreeDialog.setClick(new AgreeCenterDialog.onItemClick() {
            @Override
            public void onItem(int type) {
                // Type 0 opens the agreement page and type 1 finishes this screen. Type 2 saves
                // the flag, so later launches skip the dialog, and then continues after 300 ms.
                if (type == 0) {
                    MyActivityUtil.jumpActivity(StartActivity.this, AgreeActivity.class);
                }else if (type == 1) {
                    finish();
                }else if (type == 2) {
                    SPUtils.getInstance().put("xieyi",true);
                    mHandler.sendEmptyMessageDelayed(1000,300);
                }
            }
        });
        agreeDialog.show(getSupportFragmentManager(), "dialog");
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1000) {
                if (manager.isLogin()) {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                }
                finish();
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
