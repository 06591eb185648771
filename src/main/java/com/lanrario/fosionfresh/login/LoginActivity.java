/*
 * Signs a user in with phone and password and routes to related screens. onClick receives taps
 * from six bound views: the eye toggles password visibility, the login button runs toLogin, and
 * the other four open FastLoginActivity, RegisterActivity, ForgetActivity or MainActivity. toLogin
 * checks the fields locally and postLogin sends them. On code 0 it stores the user id and opens
 * MainActivity; otherwise it either opens VerifyingActivity or shows the server message.
 */
package com.lanrario.fosionfresh.login;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lanrario.fosionfresh.MainActivity;
import com.lanrario.fosionfresh.R;
import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.LoginInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.login.bean.LoginBean;
import com.lanrario.fosionfresh.util.DialogUtil;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;
import com.lanrario.fosionfresh.util.MyToastUtil;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {

    /**
     * Set by LoginActivity_ViewBinding from the layout ids, and null after its unbind.
     */
    @BindView(R.id.login_phone_et)
    EditText etPhone;
    @BindView(R.id.login_pwd_et)
    EditText etPwd;
    @BindView(R.id.login_eye_iv)
    ImageView ivEye;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    /**
     * False means the password is hidden, so the first tap on the eye reveals it.
     */
    boolean isEyeOneOpen;

    @OnClick({R.id.login_bt, R.id.login_eye_iv, R.id.login_fast_bt, R.id.login_to_register_tv, R.id.login_to_forget_tv, R.id.login_to_see})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_bt:
                toLogin();
                break;
            case R.id.login_eye_iv:
                // setInputType can move the cursor, so setSelection puts it after the last
                // character again.
                if (isEyeOneOpen) {
                    isEyeOneOpen = false;
                    Glide.with(this).load(R.drawable.ic_paw_eye_close).into(ivEye);
                    //2.设置inputype
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    //5.设置光标位置
                    etPwd.setSelection(etPwd.getText().toString().length());
                } else {
                    isEyeOneOpen = true;
                    Glide.with(this).load(R.drawable.ic_paw_eye_open).into(ivEye);
                    //1.显示密码
                    //2.设置inputype
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    //5.设置光标位置
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
                break;
            case R.id.login_fast_bt:
                MyActivityUtil.jumpActivityNeedFinish(this, FastLoginActivity.class);
                break;
            case R.id.login_to_register_tv:
                MyActivityUtil.jumpActivity(this, RegisterActivity.class);

                break;
            case R.id.login_to_forget_tv:
                MyActivityUtil.jumpActivity(this, ForgetActivity.class);

                break;
            // This path opens MainActivity without signing in, so no uID is stored here.
            case R.id.login_to_see:
                MyActivityUtil.jumpActivityNeedFinish(this, MainActivity.class);

                break;


        }
    }


    /**
     * 去登陆
     */
    private void toLogin() {
        //1.获取手机号码
        String phone = etPhone.getText().toString().trim();
        //2.获取密码
        String pwd = etPwd.getText().toString().trim();
        //3.检验信息
        if (TextUtils.isEmpty(phone)) {
            // Both fields are trimmed before this check, so spaces alone count as empty. The phone
            // is checked first, so if both fields are empty only the phone message appears.
            MyToastUtil.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            MyToastUtil.showShort("请输入密码");
            return;
        }

        postLogin(phone, pwd);
    }

    /**
     * 请求登录
     */
    private void postLogin(String phone, String pwd) {
        // The loading dialog is hidden in both callback branches before any navigation or toast.
        DialogUtil.showLoading(this, "登陆中...");
        Call<LoginBean> call = MyHttpUtil.getApiClass(LoginInterface.class).postData(phone, pwd);
        call.enqueue(new MyHttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(Call<LoginBean> call, Object data) {
                LoginBean bean = (LoginBean) data;
                DialogUtil.hideLoading();
                if (bean != null) {
                    int code = bean.getCode();
                    // Code 0 means success: the user id is saved under the key uID in the default
                    // SPUtils store, then MainActivity opens.
                    if (code == 0) {
                        int userId = bean.getUserId();
                        SPUtils.getInstance().put("uID", userId);
                        MyActivityUtil.jumpActivityNeedFinish(LoginActivity.this, MainActivity.class);

                    } else {
                        // For any other code the message decides the route: a message containing
                        // 未审核 opens VerifyingActivity and anything else is shown as a toast.
                        // Example: code 1 with a message containing that text opens the verifying
                        // screen and shows no toast.
                        String msg = bean.getMsg();
                        if (msg.contains("未审核")) {
                            MyActivityUtil.jumpActivity(LoginActivity.this, VerifyingActivity.class);
                        } else {
                            MyToastUtil.showShort(msg);
                        }
                    }
                }
            }

            @Override
            public void onFail(Call<LoginBean> call, MyHttpCallBack.Error e, String msg) {
                // On failure only the dialog is hidden; nothing is shown and the user stays on
                // this screen.
                DialogUtil.hideLoading();
            }
        });
    }
}
