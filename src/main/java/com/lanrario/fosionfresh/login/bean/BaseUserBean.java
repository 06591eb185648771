/*
 * Carries one UserBean under fsMarketUser beside BaseBean's fields, read through a getter only.
 */
package com.lanrario.fosionfresh.login.bean;

import com.lanrario.fosionfresh.base.BaseBean;

public class BaseUserBean extends BaseBean {

    private UserBean fsMarketUser;

    public UserBean getFsMarketUser() {
        return fsMarketUser;
    }
}
