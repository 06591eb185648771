/*
 * Runs the registration screen, which collects a phone number, an SMS code, a password typed twice
 * and a sales type, then posts them to the register endpoint. Click events for every control
 * arrive in onClick, which finishes the screen, starts a code request, submits, opens the
 * agreement screen or toggles the view state. The code request and a 60-second countdown on the
 * code button start together and share a Handler. onDestroy clears that Handler. submit checks
 * each field in order and, only if all pass, calls register, which opens VerifyingActivity after a
 * zero result code.
 */
package com.lanrario.fosionfresh.login;

import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.GetCodeInterface;
import com.lanrario.fosionfresh.api.http.RegisterInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.login.bean.CodeBean;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import retrofit2.Call;

/**
 * <br>
 * description : 注册
 */

public class RegisterActivity extends BaseActivity {

    /**
     * Each view field is filled by RegisterActivity_ViewBinding before any click can reach
     * onClick, so onClick and submit read them without null checks.
     */
    @BindView(R.id.register_phone_et)
    EditText etPhone;
    @BindView(R.id.register_phone_code_et)
    EditText etCode;
    @BindView(R.id.register_pwd1_et)
    EditText etPwd1;
    @BindView(R.id.register_pwd2_et)
    EditText etPwd2;
    @BindView(R.id.register_time)
    TextView tvTimeCode;
    @BindView(R.id.regist_eye_iv1)
    ImageView ivEye1;
    @BindView(R.id.regist_eye_iv2)
    ImageView ivEye2;
    @BindView(R.id.register_type_sh_iv)
    ImageView ivType1;
    @BindView(R.id.register_type_qy_iv)
    ImageView ivType2;

    /**
     * False means the matching password field is masked; both fields start masked because a
     * boolean field defaults to false.
     */
    boolean isEyeOneOpen;
    boolean isEyeTwoOpen;

    // 销售类型 1
    // 销售类型 0
    String type="0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {

    }

    /**
     * All listed ids share this handler and are told apart by view id; an id not matched by a case
     * does nothing.
     */
    @OnClick({R.id.back_iv, R.id.register_commit, R.id.register_xie_yi, R.id.regist_eye_iv1,R.id.regist_eye_iv2,R.id.register_type_sh_iv,R.id.register_type_qy_iv,R.id.register_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.register_time:
                getCaptchaTime();
                break;
            case R.id.register_commit:
                submit();
                break;
            case R.id.register_xie_yi:
                MyActivityUtil.jumpActivity(this, AgreeActivity.class);
                break;
            // 切换密码显示状态1
            case R.id.regist_eye_iv1:
                // Each tap flips the flag, swaps the eye icon and switches between masked and
                // visible password input.
                if (isEyeOneOpen) {
                    isEyeOneOpen = false;
                    Glide.with(this).load(R.drawable.ic_paw_eye_close).into(ivEye1);
                    etPwd1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the current text.
                    etPwd1.setSelection(etPwd1.getText().toString().length());
                } else {
                    isEyeOneOpen = true;
                    Glide.with(this).load(R.drawable.ic_paw_eye_open).into(ivEye1);
                    etPwd1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPwd1.setSelection(etPwd1.getText().toString().length());
                }
                break;
            // 切换密码显示状态2
            case R.id.regist_eye_iv2:
                if (isEyeTwoOpen) {
                    isEyeTwoOpen = false;
                    Glide.with(this).load(R.drawable.ic_paw_eye_close).into(ivEye2);
                    etPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPwd2.setSelection(etPwd2.getText().toString().length());
                } else {
                    isEyeTwoOpen = true;
                    Glide.with(this).load(R.drawable.ic_paw_eye_open).into(ivEye2);
                    etPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPwd2.setSelection(etPwd2.getText().toString().length());
                }
                break;
            // 切换 销售类型
            case R.id.register_type_sh_iv:
                // Only the last tapped option counts: it sets type and marks its own icon checked
                // while clearing the other.
                type = "0";
                Glide.with(this).load(R.drawable.ic_register_checked).into(ivType1);
                Glide.with(this).load(R.drawable.ic_register_default_check).into(ivType2);
                break;
            case R.id.register_type_qy_iv:
                type = "1";
                Glide.with(this).load(R.drawable.ic_register_checked).into(ivType2);
                Glide.with(this).load(R.drawable.ic_register_default_check).into(ivType1);
                break;

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast, so only one
     * problem is reported per tap. Every value is trimmed, so input made only of spaces counts as
     * empty.
     */
    private void submit() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            MyToastUtil.showShort("请输入有效手机号");
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            MyToastUtil.showShort("请输入验证码");
            return;
        }
        String pwd1 = etPwd1.getText().toString().trim();
        if (TextUtils.isEmpty(pwd1)) {
            MyToastUtil.showShort("请输入登录密码");
            return;
        }
        String pwd2 = etPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd2)) {
            MyToastUtil.showShort("请确认登录密码");
            return;
        }
        // The comparison uses the trimmed values, so passwords differing only in leading or
        // trailing spaces count as equal.
        if (!pwd1.equals(pwd2)) {
            MyToastUtil.showShort("密码前后不一致");
            return;
        }
        // The server checks the code against the one it sent to this phone.
        register(phone, pwd1, type, code);
    }

    /**
     * Shows a loading dialog for the whole request; every callback path below hides it again.
     */
    private void register(String phone, String pwd, String type, String code) {
        DialogUtil.showLoading(this, "注册中...");
        MyHttpUtil.getApiClass(RegisterInterface.class).postData(phone, pwd,type, code).enqueue(new MyHttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, Object object) {
                BaseBean bean = (BaseBean) object;
                DialogUtil.hideLoading();
                if (bean != null) {
                    // A result code of 0 means success: VerifyingActivity is opened and this
                    // screen is finished. Any other code shows the server's message. A null body
                    // only hides the dialog.
                    if (bean.getCode() == 0) {
                        MyActivityUtil.jumpActivityNeedFinish(RegisterActivity.this, VerifyingActivity.class);
                    } else {
                        MyToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(Call<BaseBean> call, Error error, String msg) {
                // A failed request only hides the dialog and shows no message here.
                DialogUtil.hideLoading();
            }
        });
    }

    /**
     * The countdown runnable; it is rebuilt on each code request and removes itself from mHandler
     * to stop.
     */
    Runnable mRunnable;
    Handler mHandler = new Handler();
    /**
     * Seconds left on the code button; it is reset to 60 when a countdown ends normally.
     */
    int captchaTime = 60;

    /**
     * Needs a non-empty phone field. It schedules the first tick one second ahead and sends the
     * code request right away, without waiting for the countdown.
     */
    private void getCaptchaTime() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MyToastUtil.showShort("请输入手机号");
            return;
        }
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Trace from 60: the first tick shows 59 and reschedules itself, and the tick
                // after 1 reaches 0, so the display runs from 59 down to 1.
                captchaTime--;
                if (captchaTime == -1) {
                    mHandler.removeCallbacks(mRunnable);
                } else if (captchaTime <= 0) {
                    mHandler.removeCallbacks(mRunnable);
                    tvTimeCode.setEnabled(true);
                    tvTimeCode.setText("重新发送");
                    captchaTime = 60;
                } else {
                    tvTimeCode.setText("已发送(" + captchaTime + ")s");
                    tvTimeCode.setEnabled(false);

                    // Rescheduling `this` keeps exactly one tick pending while the count is above
                    // zero.
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        // Disabled at once, so a second tap before the first tick starts no second countdown.
        tvTimeCode.setEnabled(false);
        mHandler.postDelayed(mRunnable, 1000);

        postPhoneCode();
    }

    /**
     * Reads the phone field again, untrimmed, and toasts success only when the body is non-null
     * and its code is 0.
     */
    private void postPhoneCode() {
        //验证码
        String phone = etPhone.getText().toString();
        MyHttpUtil.getApiClass(GetCodeInterface.class).postData(phone).enqueue(new MyHttpCallBack<CodeBean>() {
            @Override
            public void onSuccess(Call<CodeBean> call, Object object) {
                CodeBean bean = (CodeBean) object;
                if (bean != null && bean.getCode() == 0) {
                    MyToastUtil.showShort("成功发送验证码");
                } else {
                    MyToastUtil.showShort("发送验证码失败");
                }
            }

            // A transport failure shows nothing, and the countdown already started keeps running.
            @Override
            public void onFail(Call<CodeBean> call, Error error, String msg) {
            }
        });
    }

    //清空倒计时，防止内存泄漏
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending callback and message, so no countdown tick
            // touches a view after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


}
