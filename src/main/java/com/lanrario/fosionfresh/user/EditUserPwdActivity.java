/*
 * Screen for changing the account password: it collects phone, SMS code, old password and the new
 * password twice, checks them locally, then posts them and closes when the server answers with
 * code 0. A second path requests an SMS code and runs a 60-second countdown on the code button,
 * driven by a Runnable that reposts itself on mHandler once a second. captchaTime and mRunnable
 * are shared between getCaptchaTime and that Runnable. onDestroy clears the handler queue so no
 * tick touches the views after the screen is gone.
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
import com.lanrario.fosionfresh.api.http.EditUserPwdInterface;
import com.lanrario.fosionfresh.api.http.GetCodeInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.BaseBean;
import com.lanrario.fosionfresh.login.bean.CodeBean;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import retrofit2.Call;

public class EditUserPwdActivity extends BaseActivity {
    @BindView(R.id.edit_new_phone_et)
    EditText etPhone;
    @BindView(R.id.edit_phone_code_et)
    EditText etCode;
    @BindView(R.id.edit_new_pwd_et)
    EditText etPwdNew;
    @BindView(R.id.edit_new_pwd2_et)
    EditText etPwdNewTwo;
    @BindView(R.id.edit_get_code_tv)
    TextView tvCode;
    @BindView(R.id.edit_old_pwd_et)
    EditText etOldPwd;
    /**
     * Seconds left on the code countdown. Each tick decrements it before checking, so the button
     * shows 59 after the first second, and it is reset to 60 when the countdown ends.
     */
    int captchaTime = 60;
    /**
     * Created with the activity on the main thread, so the countdown Runnable can update tvCode
     * directly.
     */
    Handler mHandler = new Handler();
    /**
     * Replaced on every call to getCaptchaTime; the removeCallbacks calls inside the Runnable
     * refer to this field, not to the running instance.
     */
    Runnable mRunnable;
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_pwd;
    }

    @OnClick({R.id.back_iv,R.id.edit_get_code_tv,R.id.edit_sure_tv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_iv:finish();
                break;
            // tvCode is disabled while counting, so taps reach this case again only after the
            // countdown has ended.
            case R.id.edit_get_code_tv: getCaptchaTime();
                break;
            case R.id.edit_sure_tv:postEdit();
                break;
        }
    }

    /**
     * Reads all five fields trimmed and stops with a toast at the first empty one or at a mismatch
     * of the two new passwords. Only then does it show the loading dialog and post; both callbacks
     * hide that dialog.
     */
    private void postEdit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etPwdNew.getText().toString().trim();
        String newPwdTwo = etPwdNewTwo.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            MyToastUtil.showShort("请输入手机号");
            return;
        }
        if(TextUtils.isEmpty(code)){
            MyToastUtil.showShort("请输入验证码");
            return;
        }
        if(TextUtils.isEmpty(oldPwd)){
            MyToastUtil.showShort("请输入旧码");
            return;
        }
        if(TextUtils.isEmpty(newPwd)){
            MyToastUtil.showShort("请输入新密码");
            return;
        }
        if(TextUtils.isEmpty(newPwdTwo)){
            MyToastUtil.showShort("请确认新密码");
            return;
        }
        // Compared after trimming, so "abc " and "abc" count as the same password.
        if(!newPwd.equals(newPwdTwo)){
            MyToastUtil.showShort("密码前后不一致");
            return;
        }
        DialogUtil.showLoading(this,"请稍等...");
        MyHttpUtil.getApiClass(EditUserPwdInterface.class).postData(phone,oldPwd,newPwd,code)
                .enqueue(new MyHttpCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, Object o) {
                        BaseBean baseBean = (BaseBean) o;
                        DialogUtil.hideLoading();
                        if(baseBean!=null){
                            // Code 0 means success and closes the screen; any other code shows the
                            // server's message and leaves the fields filled for another try.
                            if(baseBean.getCode()==0){
                                MyToastUtil.showShort("修改成功");
                                finish();
                            }else {
                                MyToastUtil.showShort(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, Error error, String msg) {
                        DialogUtil.hideLoading();

                    }
                });
    }

    /**
     * Checks only that the phone is non-empty, untrimmed unlike postEdit. It then starts the
     * countdown and requests the code at the same time, without waiting for the request's result.
     */
    private void getCaptchaTime(){
        String phone = etPhone.getText().toString();
        if(TextUtils.isEmpty(phone)){
            MyToastUtil.showShort("请输入手机号");
            return;
        }
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // The decrement comes before the checks: from 60 the first tick shows 59, and the
                // tick that reaches 0 re-enables the button.
                --captchaTime;
                if(captchaTime == -1){
                    mHandler.removeCallbacks(mRunnable);
                    return;
                }
                // At 0 the button is re-enabled with retry text and the counter is reset to 60, so
                // the next tap starts a full countdown. Returning without reposting ends the
                // chain.
                if(captchaTime<=0){
                    mHandler.removeCallbacks(mRunnable);
                    tvCode.setEnabled(true);
                    tvCode.setText("重新发送");
                    captchaTime = 60;
                    return;
                }
                tvCode.setText("已发送("+captchaTime+")s");
                tvCode.setEnabled(false);
                // Reposts this same Runnable, which keeps the one-second chain going until the
                // counter reaches 0.
                mHandler.postDelayed(this,1000);
            }
        };
        // Disabled at once, so a second tap before the first tick starts no second countdown.
        tvCode.setEnabled(false);
        // The first tick runs one second from now. Starting at 60, the label counts from 59 down
        // to 1 over 59 ticks, and the 60th tick re-enables the button, 60 seconds after the tap.
        mHandler.postDelayed(mRunnable,1000);
        postPhoneCode();
    }
    /**
     *获取验证码
     */
    private void postPhoneCode(){
        // Reads the phone field again rather than taking the value checked by the caller.
        String phone = etPhone.getText().toString();
        MyHttpUtil.getApiClass(GetCodeInterface.class).postData(phone)
                .enqueue(new MyHttpCallBack<CodeBean>() {
                    @Override
                    public void onSuccess(Call<CodeBean> call, Object o) {
                        CodeBean codeBean = (CodeBean) o;
                        // A null body and a non-zero code both show the failure toast; the
                        // countdown started earlier keeps running either way.
                        if(codeBean!=null&&codeBean.getCode()==0){
                            MyToastUtil.showShort("成功发送验证码");
                        }else {
                            MyToastUtil.showShort("发送验证码失败");
                        }
                    }

                    @Override
                    public void onFail(Call<CodeBean> call,Error error, String msg) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every queued callback drops a pending countdown tick, which would otherwise run
        // after destruction and touch tvCode.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
