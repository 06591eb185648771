/*
 * Adds an int userId to BaseBean; it stays 0 if it is never set.
 */
package com.lanrario.fosionfresh.login.bean;

import com.lanrario.fosionfresh.base.BaseBean;

public class LoginBean extends BaseBean {

    private int userId;

    public int getUserId() {
        return userId;
    }
}
