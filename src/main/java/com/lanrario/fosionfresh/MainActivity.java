/*
 * Home screen: one button opens the vegetables screen, and the other opens user settings or login
 * depending on login state at click time. Whenever the screen resumes with a user logged in, it
 * fetches that user by id and stores the result through LoginManager.
 */
package com.lanrario.fosionfresh;

import android.view.View;

import com.lanrario.fosionfresh.api.MyHttpUtil;
import com.lanrario.fosionfresh.api.http.UserInfoInterface;
import com.lanrario.fosionfresh.base.BaseActivity;
import com.lanrario.fosionfresh.base.LoginManager;
import com.lanrario.fosionfresh.home.VegetablesActivity;
import com.lanrario.fosionfresh.login.LoginActivity;
import com.lanrario.fosionfresh.login.bean.BaseUserBean;
import com.lanrario.fosionfresh.user.UserSetActivity;
import com.lanrario.fosionfresh.util.MyActivityUtil;
import com.lanrario.fosionfresh.util.MyHttpCallBack;

import retrofit2.Call;

/**
 * 首页: opens shopping and the personal centre, and caches the logged-in user.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set in initView, which BaseActivity.onCreate calls, so it is ready before the first onResume
     * uses it.
     */
    LoginManager manager;

    @Override
    public void initView() {
        manager = LoginManager.getInstance(this);
        findViewById(R.id.main_vegetables_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyActivityUtil.jumpActivity(MainActivity.this, VegetablesActivity.class);
            }
        });
        findViewById(R.id.main_user_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manager.isLogin()) {
                    MyActivityUtil.jumpActivity(MainActivity.this, UserSetActivity.class);
                } else {
                    MyActivityUtil.jumpActivity(MainActivity.this, LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or settings refreshes the cached user.
        if (manager.isLogin()) {
            pullUser();
        }
    }

    private void pullUser() {
        // The user id is posted. Only a response with code 0 replaces the cached user, and a
        // failure is ignored, so the previously stored user stays.
        MyHttpUtil.getApiClass(UserInfoInterface.class).postData(manager.getUserId()).enqueue(new MyHttpCallBack<BaseUserBean>() {
            @Override
            public void onSuccess(Call<BaseUserBean> call, Object object) {
                BaseUserBean bean = (BaseUserBean) object;
                if (bean != null && bean.getCode() == 0) {
                    // saveUser with a null user removes the cached user and type instead of
                    // storing one.
                    manager.saveUser(bean.getFsMarketUser());
                }
            }

            @Override
            public void onFail(Call<BaseUserBean> call, Error error, String errorMsg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
