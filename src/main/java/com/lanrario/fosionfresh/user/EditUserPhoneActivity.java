/*
 * Screen for changing the account's phone number from the old phone, the login password, a new
 * phone and an SMS code. Tapping get-code checks that the new phone field is filled, disables the
 * button, starts a 60-second countdown on mHandler and asks the server to send a code to the new
 * phone. Tapping confirm checks that all four fields are non-empty, shows a loading dialog and
 * posts them. A reply with code 0 closes the screen; any other code shows the server's message.
 */
package com.lanrario.fosionfresh.user;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.EditUserPhoneInterface;
import com.lanrario.fosionfresh.api.http.GetCodeInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.login.bean.CodeBean;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import retrofit2.Call;

/*
    重置手机号码
 */
public class EditUserPhoneActivity extends BaseActivity {


    @BindView(R.id.edit_old_phone_et)
    EditText etOldPhone;
    @BindView(R.id.edit_login_pwd_et)
    EditText etPwd;
    @BindView(R.id.edit_new_phone_et)
    EditText etNewPhone;
    @BindView(R.id.edit_phone_code_et)
    EditText etCode;
    @BindView(R.id.edit_get_code_tv)
    TextView tvCode;
    /**
     * Seconds left in the countdown. Each tick lowers it by one, and reaching 0 resets it to 60
     * for the next request.
     */
    int captchaTime = 60;
    /**
     * Created while the activity is constructed on the main thread, so countdown ticks run there
     * and may touch tvCode. onDestroy removes any pending tick.
     */
    Handler mHandler = new Handler();
    Runnable mRunnable;


    @Override
    public void initView() {

    }


    @OnClick({R.id.back_iv, R.id.edit_get_code_tv, R.id.edit_sure_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.edit_get_code_tv:
                getCaptchaTime();
                break;
            case R.id.edit_sure_tv:
                postCommit();
                break;
        }
    }

    private void postCommit() {
        String oldPhone = etOldPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        String newPhone = etNewPhone.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(oldPhone)) {
            MyToastUtil.showShort("请输入旧手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            MyToastUtil.showShort("请输入登陆密码");
            return;
        }
        if (TextUtils.isEmpty(newPhone)) {
            MyToastUtil.showShort("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            MyToastUtil.showShort("请输入验证码");
            return;
        }
        DialogUtil.showLoading(this, "请稍等...");
        // The arguments go as new phone, old phone, password, code. The loading dialog is hidden
        // in both the success and the failure callback.
        MyHttpUtil.getApiClass(EditUserPhoneInterface.class).postData(newPhone, oldPhone, pwd, code).enqueue(new MyHttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, Object o) {
                BaseBean bean = (BaseBean) o;
                DialogUtil.hideLoading();
                if (bean != null) {
                    // Code 0 counts as success. If the body is null, the loading dialog is hidden
                    // but no message is shown.
                    if (bean.getCode() == 0) {
                        MyToastUtil.showShort("修改成功");
                        finish();
                    } else {
                        MyToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(Call<BaseBean> call, MyHttpCallBack.Error error, String msg) {
                DialogUtil.hideLoading();
            }
        });

    }

    private void getCaptchaTime() {
        String phone = etNewPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MyToastUtil.showShort("请输入手机号");
            return;
        }
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Tracing from 60: the first tick, one second after the tap, shows 59, and later
                // ticks count down each second. The tick that reaches 0 re-enables the button with
                // resend text and resets the counter to 60, so a full countdown takes 60 seconds.
                captchaTime--;
                if (captchaTime == -1) {
                    mHandler.removeCallbacks(mRunnable);
                    return;
                }
                if (captchaTime <= 0) {
                    mHandler.removeCallbacks(mRunnable);
                    tvCode.setEnabled(true);
                    tvCode.setText("重新发送");
                    captchaTime = 60;
                    return;
                }
                tvCode.setText("已发送(" + captchaTime + ")s");
                tvCode.setEnabled(false);
                mHandler.postDelayed(this, 1000);
            }
        };
        // Disabled at once, so a second tap before the first tick starts no second countdown.
        tvCode.setEnabled(false);
        // The code request goes out right away, while the first countdown tick comes one second
        // later.
        mHandler.postDelayed(mRunnable, 1000);
        postPhoneCode();
    }

    private void postPhoneCode() {
        // The field is read again within the same call that just checked it, so this is the same
        // non-empty text.
        String phone = etNewPhone.getText().toString();
        MyHttpUtil.getApiClass(GetCodeInterface.class).postData(phone).enqueue(new MyHttpCallBack<CodeBean>() {
            @Override
            public void onSuccess(Call<CodeBean> call, Object o) {
                CodeBean bean = (CodeBean) o;
                if (bean != null && bean.getCode() == 0) {
                    MyToastUtil.showShort("成功发送验证码");
                } else {
                    MyToastUtil.showShort("发送验证码失败");
                }
            }

            // A failed request shows nothing and leaves the countdown running.
            @Override
            public void onFail(Call<CodeBean> call, MyHttpCallBack.Error error, String msg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler!= null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
