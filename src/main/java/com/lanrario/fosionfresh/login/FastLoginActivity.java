/*
 * Login screen that uses a phone number and a texted code. The code button checks the phone,
 * starts a 60-second countdown on a main-thread Handler and requests a code. The login button
 * checks both fields and posts them. On success it stores the user id under "uID" and opens the
 * main screen. Other buttons switch to password login, registration, password reset, or enter the
 * main screen without logging in.
 */
package com.lanrario.fosionfresh.login;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lanrario.fosionfresh.MainActivity;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.FastLoginInterface;
import com.lanrario.fosionfresh.api.http.GetCodeInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.login.bean.CodeBean;
import com.lanrario.fosionfresh.login.bean.LoginBean;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import retrofit2.Call;

// 快捷登录界面
public class FastLoginActivity extends BaseActivity {

    @BindView(R.id.login_phone_et)
    EditText etPhone;

    @BindView(R.id.login_code_et)
    EditText etCode;

    @BindView(R.id.login_code_tv)
    TextView tvTime;

    /**
     * Seconds left in the countdown. It resets to 60 when the countdown ends.
     */
    int captchaTime = 60;
    Runnable mRunnable;
    /**
     * Created on the main thread, so the posted Runnable runs there and can update tvTime.
     */
    Handler mHandler = new Handler();

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_login;
    }

    @OnClick({R.id.login_bt,
            R.id.login_code_tv,
            R.id.login_fast_bt,
            R.id.login_to_register_tv,
            R.id.login_to_forget_tv,
            R.id.login_to_see})
    public void onClick(View view) {
        // Butter Knife routes every id in the annotation here, and the switch picks the action by
        // view id.
        switch (view.getId()) {
            case R.id.login_bt: //登录
                toLogin();
                break;
            case R.id.login_code_tv: //获取验证码
                getCaptchaTime();
                break;
            case R.id.login_fast_bt: //账号登录
                // Finishes this screen, so going back does not return to the code login.
                MyActivityUtil.jumpActivityNeedFinish(this, LoginActivity.class);
                break;
            case R.id.login_to_register_tv: //注册
                MyActivityUtil.jumpActivity(this, RegisterActivity.class);
                break;
            case R.id.login_to_forget_tv: //忘记密码
                MyActivityUtil.jumpActivity(FastLoginActivity.this, ForgetActivity.class);
                break;
            case R.id.login_to_see:
                MyActivityUtil.jumpActivityNeedFinish(FastLoginActivity.this, MainActivity.class);
                break;
        }
    }

    private void toLogin() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            MyToastUtil.showShort("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            MyToastUtil.showShort("请输入验证码");
            return;
        }

        // The server checks the code against the one it sent to this phone.
        login(phone, code);
    }

    private void login(String phone, String code) {
        // Shown before the request, and hidden in both onSuccess and onFail.
        DialogUtil.showLoading(FastLoginActivity.this, "登陆中...");
        MyHttpUtil.getApiClass(FastLoginInterface.class)
                .postData(phone, code)
                .enqueue(new MyHttpCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(Call<LoginBean> call, Object o) {
                        LoginBean result = (LoginBean) o;
                        DialogUtil.hideLoading();
                        if (result != null) {
                            int code = result.getCode();
                            if (code == 0) {
                                int userId = result.getUserId();
                                // Stored under the same "uID" key that VegetableFragment reads as
                                // the user id.
                                SPUtils.getInstance().put("uID", userId);
                                MyActivityUtil.jumpActivityNeedFinish(FastLoginActivity.this, MainActivity.class);
                            } else {
                                String msg = result.getMsg();
                                // A failure message containing "未审核" opens the verifying screen
                                // instead of a toast.
                                if (msg.contains("未审核")) { //登陆失败
                                    MyActivityUtil.jumpActivity(FastLoginActivity.this, VerifyingActivity.class);
                                } else { //登陆失败
                                    MyToastUtil.showShort(msg);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFail(Call<LoginBean> call, Error error, String msg) {
                        DialogUtil.hideLoading();
                    }
                });
    }

    private void getCaptchaTime() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            MyToastUtil.showShort("请输入手机号");
            return;
        }
        // Each tick lowers the count by one. From 59 down to 1 it shows the seconds left and
        // reposts itself one second later. At 0 it re-enables the button, shows the resend text
        // and resets the count to 60, so a full cycle takes about 60 ticks.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                captchaTime--;
                if (captchaTime == -1) {
                    mHandler.removeCallbacks(mRunnable);
                    return;
                }
                if (captchaTime <= 0) {
                    mHandler.removeCallbacks(mRunnable);
                    tvTime.setEnabled(true);
                    tvTime.setText("重新发送");
                    captchaTime = 60;
                } else {
                    tvTime.setText("已发送(" + captchaTime + ")s");
                    tvTime.setEnabled(false);
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        // Disabled at once, so a second tap before the first tick starts no second countdown.
        tvTime.setEnabled(false);
        // The first tick comes one second after the tap, so the first number shown is 59.
        mHandler.postDelayed(mRunnable, 1000);
        // The code is requested alongside the countdown; a failed request does not stop the
        // countdown.
        postPhoneCode();
    }

    private void postPhoneCode() {
        String phone = etPhone.getText().toString();
        MyHttpUtil.getApiClass(GetCodeInterface.class)
                .postData(phone)
                .enqueue(new MyHttpCallBack<CodeBean>() {
                    @Override
                    public void onSuccess(Call<CodeBean> call, Object o) {
                        CodeBean result = (CodeBean) o;
                        if (result != null) {
                            int code = result.getCode();
                            // Only the reply code decides which toast appears. An onFail shows
                            // nothing.
                            if (code == 0) {
                                MyToastUtil.showShort("成功发送验证码");
                            } else {
                                MyToastUtil.showShort("发送验证码失败");
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<CodeBean> call, Error error, String msg) {
                    }
                });
    }
}
