/*
 * Lets a user reset a password by phone. The form collects a phone number, a verification code and
 * the new password twice, and sends them to the reset endpoint. Clicks on the five listed views
 * all arrive at onClick, which routes them to the code countdown, the two visibility toggles, the
 * submit path or finish. Requesting a code starts a one-second countdown on mHandler and sends the
 * code request in the same tap. Submitting runs the local checks in toCommit before postForget
 * sends the reset. captchaTime and mRunnable are shared between the tap handler and the ticks, and
 * onDestroy clears the handler so no tick runs after the activity is gone.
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
import com.lanrario.fosionfresh.api.http.ForgetPwdInterface;
import com.lanrario.fosionfresh.api.http.GetCodeInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.login.bean.CodeBean;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import retrofit2.Call;

public class ForgetActivity extends BaseActivity {

    /**
     * These views are filled in by the generated ForgetActivity_ViewBinding and are null after its
     * unbind, so code that touches them must run while the activity is bound.
     */
    @BindView(R.id.register_phone_et)
    EditText etPhone;
    @BindView(R.id.register_phone_code_et)
    EditText etCode;
    /**
     * The same view is both the countdown label and the tap target that requests a code, and its
     * enabled state decides whether another request can start.
     */
    @BindView(R.id.register_time)
    TextView tvTime;
    @BindView(R.id.register_pwd1_et)
    EditText etPwd1;
    @BindView(R.id.register_pwd2_et)
    EditText etPwd2;
    @BindView(R.id.regist_eye_iv1)
    ImageView ivEye1;
    @BindView(R.id.regist_eye_iv2)
    ImageView ivEye2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView() {

    }
    /**
     * Both flags start false, meaning the password is hidden, so the first tap on each eye reveals
     * its field.
     */
    boolean isEyeOneOpen;
    boolean isEyeTwoOpen;
    /**
     * Seconds left in the code countdown; each tick lowers it before reading it, and it is set
     * back to 60 when the countdown finishes.
     */
    int captchaTime = 60;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity; the ticks therefore run on the UI thread and may update views.
     */
    Handler mHandler = new Handler();
    /**
     * Holds the current countdown tick so that it can be removed; each code request replaces it
     * with a new Runnable.
     */
    Runnable mRunnable;

    @OnClick({R.id.back_iv, R.id.register_time, R.id.register_commit, R.id.regist_eye_iv1, R.id.regist_eye_iv2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.register_time:
                getCaptchaTime();
                break;
            case R.id.regist_eye_iv1:
                // Each eye keeps its own flag, icon and input type. setInputType can move the
                // cursor, so setSelection puts it back after the last character.
                if (isEyeOneOpen) {
                    isEyeOneOpen = false;
                    Glide.with(this).load(R.drawable.ic_paw_eye_close).into(ivEye1);
                    //2.设置inputype
                    etPwd1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    //5.设置光标位置
                    etPwd1.setSelection(etPwd1.getText().toString().length());
                } else {
                    isEyeOneOpen = true;
                    Glide.with(this).load(R.drawable.ic_paw_eye_open).into(ivEye1);
                    //1.显示密码
                    //2.设置inputype
                    etPwd1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    //5.设置光标位置
                    etPwd1.setSelection(etPwd1.getText().toString().length());
                }
                break;
            case R.id.regist_eye_iv2:
                if (isEyeTwoOpen) {
                    isEyeTwoOpen = false;
                    Glide.with(this).load(R.drawable.ic_paw_eye_close).into(ivEye2);
                    //2.设置inputype
                    etPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    //5.设置光标位置
                    etPwd2.setSelection(etPwd2.getText().toString().length());
                } else {
                    isEyeTwoOpen = true;
                    Glide.with(this).load(R.drawable.ic_paw_eye_open).into(ivEye2);
                    //1.显示密码
                    //2.设置inputype
                    etPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    //5.设置光标位置
                    etPwd2.setSelection(etPwd2.getText().toString().length());
                }
                break;

            case R.id.register_commit:
                toCommit();
                break;



        }
    }

    /**
     * The checks run in this order: phone, code, first password, second password, then match. The
     * first failure shows its toast and stops, so only one message appears per tap. Values are
     * trimmed, so a field holding only spaces counts as empty and surrounding spaces are never
     * sent.
     */
    private void toCommit() {
        //1.手机号码
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            MyToastUtil.showShort("请输入有效手机号");
            return;
        }

        //2.验证码
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            MyToastUtil.showShort("请输入验证码");
            return;
        }

        //3.登陆密码
        String pwd1 = etPwd1.getText().toString().trim();
        if (TextUtils.isEmpty(pwd1)) {
            MyToastUtil.showShort("请输入登录密码");
            return;
        }

        //4.确定登陆密码
        String pwd2 = etPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd2)) {
            MyToastUtil.showShort("请确认登录密码");
            return;
        }

        //5.两次密码是否一致
        if (!pwd1.equals(pwd2)) {
            MyToastUtil.showShort("密码前后不一致");
            return;
        }

        // The server checks the code against the one it sent to this phone.
        //请求重置密码接口
        postForget(phone, pwd2, code);
    }

    /**
     * Shows a loading dialog, then sends phone, password and code asynchronously; both callback
     * branches hide the dialog again.
     */
    private void postForget(String phone, String pwd, String code) {
        DialogUtil.showLoading(this, "请稍等...");
        Call<BaseBean> call = MyHttpUtil.getApiClass(ForgetPwdInterface.class).postData(phone, pwd, code);
        call.enqueue(new MyHttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, Object data) {
                BaseBean bean = (BaseBean) data;
                DialogUtil.hideLoading();
                // When a body arrives, the server's message is shown whatever the code, and only
                // code 0 closes the screen. Example: a response with code 1 toasts its msg and
                // leaves the form filled for another try.
                if (bean != null) {
                    int code = bean.getCode();
                    MyToastUtil.showShort(bean.getMsg());
                    if (code == 0) {
                        ForgetActivity.this.finish();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseBean> call, MyHttpCallBack.Error e, String msg) {
                // Only the dialog is hidden here; this activity shows no toast of its own when the
                // call fails.
                DialogUtil.hideLoading();
            }
        });
    }

    /**
     * 验证码倒计时
     */
    private void getCaptchaTime() {
        // Unlike toCommit, this check does not trim, so a phone field of spaces passes and is sent
        // untrimmed by postPhoneCode.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            MyToastUtil.showShort("请输入手机号");
            return;
        }
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Trace from 60: the first tick, one second after the tap, shows (59)s. Each later
                // tick lowers the count by one. The tick that reaches 0 re-enables the label,
                // shows the resend text and resets the count to 60 without reposting.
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
                    tvTime.setText("已发送" + "(" + captchaTime + ")s");
                    tvTime.setEnabled(false);
                    // Reposting this same Runnable keeps a single chain of ticks, which
                    // removeCallbacks with mRunnable can stop.
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        // Disabled at once, so a second tap before the first tick starts no second countdown.
        tvTime.setEnabled(false);
        // The countdown starts before the code request is sent and does not depend on its outcome.
        mHandler.postDelayed(mRunnable, 1000);

        //request phone code api
        postPhoneCode();
    }

    /**
     * No loading dialog is shown. The result only changes the toast, and a failed call does
     * nothing, so the countdown keeps running either way.
     */
    private void postPhoneCode() {
        String phone = etPhone.getText().toString();

        Call<CodeBean> call = MyHttpUtil.getApiClass(GetCodeInterface.class).postData(phone);
        call.enqueue(new MyHttpCallBack<CodeBean>() {

            @Override
            public void onSuccess(Call<CodeBean> call, Object data) {
                CodeBean bean = (CodeBean) data;
                // A null body and a nonzero code both report failure.
                if (bean != null && bean.getCode() == 0) {
                    MyToastUtil.showShort("成功发送验证码");
                } else {
                    MyToastUtil.showShort("发送验证码失败");
                }
            }

            @Override
            public void onFail(Call<CodeBean> call, MyHttpCallBack.Error e, String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, so no countdown
        // tick can run and touch views after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
