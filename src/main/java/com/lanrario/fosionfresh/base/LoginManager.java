/*
 * Login state backed by SPUtils: the stored user id decides whether someone is logged in, and the
 * user object is stored as JSON alongside its type. The singleton ignores the context it is given.
 */
package com.lanrario.fosionfresh.base;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lanrario.fosionfresh.constant.Constant;
import com.lanrario.fosionfresh.login.bean.UserBean;

/**
 * Login state and the cached user, kept in SPUtils; the Context may be null (adapters pass theirs
 * before it is set).
 */
public class LoginManager {

    private static final String USER = "user";
    private static LoginManager instance;

    /**
     * The context argument is never used, so any caller gets the same instance.
     */
    public static synchronized LoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public boolean isLogin() {
        // Only an id above zero counts as logged in.
        return getUserId() > 0;
    }

    public int getUserId() {
        return SPUtils.getInstance().getInt(Constant.USER_ID);
    }

    /**
     * A null user clears the cached user and type but keeps the id, so isLogin does not change.
     */
    public void saveUser(UserBean user) {
        if (user == null) {
            SPUtils.getInstance().remove(USER);
            SPUtils.getInstance().remove(Constant.USER_TYPE);
            return;
        }
        // Stored as Gson JSON and read back by getUserInfo; the type is also stored on its own.
        SPUtils.getInstance().put(USER, new Gson().toJson(user));
        SPUtils.getInstance().put(Constant.USER_TYPE, user.getType());
    }

    public UserBean getUserInfo() {
        String json = SPUtils.getInstance().getString(USER);
        // A missing or empty entry returns null instead of parsing.
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, UserBean.class);
    }

    /**
     * Removing the id along with the user and type is what ends the login for isLogin.
     */
    public void clearLoginState() {
        SPUtils.getInstance().remove(Constant.USER_ID);
        SPUtils.getInstance().remove(USER);
        SPUtils.getInstance().remove(Constant.USER_TYPE);
    }
}
